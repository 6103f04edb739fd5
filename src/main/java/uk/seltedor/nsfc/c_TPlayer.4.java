package uk.seltedor.nsfc;

//{{{ CLASS ...
/** Holds the human player's club, staff, squad, facilities and cards.
 */
class c_TPlayer
	{
	//{{{ Constants
	public static  final int FACILITY_LIMIT=12;
	//}}}
	
	//{{{ Declarations
    c_Person_Staff[] m_coach=new c_Person_Staff[5];

	c_TClub m_myclub=null;
	int m_clubid=0;
	/** Facility codes (among others):
	 * 1: STADIUM
	 * 6: TRAINING GROUND
	 * 7: FITNESS CENTRE
	 * 8: YOUTH ACADEMY
	 * 9: MEDICAL UNIT
	 * 10: CLUB SHOP
	 * 11: SCOUTS OFFICE
	 * */
	int[] m_facilities=new int[FACILITY_LIMIT];
	
    c_ArrayList10 m_list_squad=null;/** players of the club, including youth, scouted and free agent prospects. */
    c_ArrayList27 m_list_characters=null;
	
    /**
     * Monthly wins count toward the Win20Trophies total.
     */
    int m_managerMonthWins=0;
   
    /** Holds list of collected Manager Cards */
    c_ArrayList31 m_list_managercards=null;
    c_ArrayList32 m_list_staffboostcards=null;
    /**
     * These hold the last types drawn, so the random creators never give the same type twice in a
     * row.
     */
    int m_laststaffboostcardtype=0;
    int m_lastmanagercardtype=0;
    //}}}
	
	//{{{ p_CheckTransferWindow ...
	/** Check status of Transfer window and send a message if necessary 
	 */
	public final int p_CheckTransferWindow()
		{
		boolean before=this.p_TransferWindowIsOpen(true);
		boolean now=this.p_TransferWindowIsOpen(false);
		// Both fixtures are read below, so a previous fixture must exist when the window state
		// changes, and a next fixture when the closing check runs.
		c_TFixture prev=this.p_GetPrevFixture();
		c_TFixture next=this.p_GetNextFixture();
		bb_.g_player.p_GetRandomFan();
		int prio=1;
		c_CallFunc_TransferUpsell cf=null;
		
		// An active upsell raises all three messages to priority 18 and attaches its callback.
		if (c_UpsellHelper.m_Get().p_IsUpsellActive(c_UpsellTypes.m_TRANSFERUPSELL))
			{
			prio=18;
			cf=new c_CallFunc_TransferUpsell().m_CallFunc_TransferUpsell_new();
			}
		// Only one message is sent per call. The closed and opened checks look at the previous
		// fixture's competition, while the closing check looks at the next fixture's.
		if ((before==true && now==false) && (prev.m_compid==this.m_myclub.m_leagueid))
			{
			//window just closed, in main league
			c_Messages.m_InstantMessage(bb_.g_assistant,"MSGINSTANT_ASSISTANT_TRANSFERWINDOWCLOSED", null,bb_empty.g_emptyString,prio, cf,0);
			}
		else if ((before==false && now==true) && (prev.m_compid==this.m_myclub.m_leagueid))
			{
			//window has just opened, in main league
			c_Messages.m_InstantMessage(bb_.g_assistant,"MSGINSTANT_ASSISTANT_WINDOWOPEN", null,bb_empty.g_emptyString,prio, cf,0);
			}
		else if ((now==true) && (this.p_TransferWindowRemaining(false)==1) && (next.m_compid==this.m_myclub.m_leagueid))
			{
			//window is open, only 1 game left, and it's in main league
			c_Messages.m_InstantMessage(bb_.g_assistant,"MSGINSTANT_ASSISTANT_WINDOWCLOSING", null,bb_empty.g_emptyString,prio, cf,0);
			}
		return 0;
		}
	//}}}
	
	//{{{ p_CheckTrophyAchievements ...
	/** Update the trophy achievements from the medals and manager awards won. */
    public final void p_CheckTrophyAchievements()
        {
		int mcup=c_TrophyLog.m_CountMedalsByType(1,0);
		int mworldcup=c_TrophyLog.m_CountMedalsByType(3,0);
		int mcontcup=c_TrophyLog.m_CountMedalsByType(4,0);
		int moy=this.p_GetManagerSeasonWinCount();		
		
		//send out the update achievements
		if (mworldcup>0) c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("WinCupTournament",1.0f,false);
		c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("Win10CupTrophies",mworldcup,false);
		if (mcontcup>0) c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("WinContClubTournament",1.0f,false);
		c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("Win10ContClubTournaments",mcontcup,false);
		if (moy>0) c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("WinManagerOfYear",1.0f,false);
		// The total adds every medal count, season wins and monthly wins. For example, 2 cups, 1
		// world cup, 0 continental, 1 season award and 3 months give 7.
		c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("Win20Trophies",mcup+mworldcup+mcontcup+p_GetManagerSeasonWinCount()+m_managerMonthWins,false);
		}
	//}}}
	
	//{{{ p_ContractExpired_Staff ...
	/** Remove the given member of staff whose contract has expired. */
	public final int p_ContractExpired_Staff(c_Person_Staff t_ps)
		{		
		int i=0;
		// Only the first matching slot is cleared. The card slot is emptied and the person
		// refreshed even if no coach matched.
		for(i=0;i<5;i++)		
			if (m_coach[i]==t_ps) {m_coach[i]=null;break;}
		c_CardEngine.m_Get().p_SetSlotCard(t_ps.m_currentSlot,null,bb_empty.g_emptyString);
        c_Messages.m_RefreshStoredPerson(t_ps.m_id,2,true,true);		
		this.p_QueueQuickSave(true);
		return 0;
		}
	//}}}
	
	//{{{ p_CountAvailableKeepers ...
	/** Count goalkeepers available for selection. */
	public final int p_CountAvailableKeepers()
    	{
    	int result=0;
		c_IDepEnumerator6 enp=m_list_squad.p_ObjectEnumerator();
    	c_Person_Player p=null;
    	while (enp.p_HasNext()==true)
    		{
    		p=enp.p_NextObject();
    		//only main players count
    		if (p.m_prospect!=0)
    			continue;
    			
    		// Position 0 is counted as goalkeeper, and prospects are skipped.
    		if ((p.m_injured==0) && (p.m_position==0)
            	&& (p.m_ban==0))
    			result++;
    		}
    		
    	return result;
    	}
	//}}}

	//{{{ p_CountAvailablePlayers ...
	/** Count players available for selection. */
	public final int p_CountAvailablePlayers()
    	{
    	int result=0;
		c_IDepEnumerator6 enp=m_list_squad.p_ObjectEnumerator();
    	c_Person_Player p=null;
    	while (enp.p_HasNext()==true)
    		{
    		p=enp.p_NextObject();
    		//only main players can play
    		if (p.m_prospect!=0)
    			continue;
    			
    		if ((p.m_injured==0) && (p.m_ban==0))
    			result++;
    		}
    		
    	return result;
    	}
	//}}}
	
	//{{{ p_CountManagerCards ...
	public final int p_CountManagerCards(int t_typ)
		{
		int result=0;
		c_IDepEnumerator19 enc=this.m_list_managercards.p_ObjectEnumerator();
		while (enc.p_HasNext())
			{
			if (enc.p_NextObject().m_cardtype==t_typ)
				result++;
			}
		
		return result;
		}
	//}}}
	
	//{{{ p_CountPlayersByPosition ...
	/** Count players in the squad (excl. youth/scout players) by their position. */
	public final int p_CountPlayersByPosition(int t_pos, boolean t_available_only,boolean t_unavailable_only, int t_include_side)
    	{
    	int result=0;
    	c_IDepEnumerator6 enm=this.m_list_squad.p_ObjectEnumerator();
    	c_Person_Player p=null;
    	while (enm.p_HasNext()==true)
    		{
    		p=enm.p_NextObject();
    		//only main players count
    		if (p.m_prospect>0)
    			continue;
    		//check side
    		if (t_include_side>-1)
    			{
    			if (t_include_side==0)
    				{
					// Sides 3, 4 and 5 each count under two of the filters 0, 1 and 2, and side 6
					// counts under every filter. For example, filter 0 accepts sides 0, 3, 4 and
					// 6. A filter of -1, or any value not listed, counts every side.
					if ((p.m_side!=0) && (p.m_side!=4) &&
							(p.m_side!=3) && (p.m_side!=6))
						continue;
    				}
    			else if (t_include_side==1)
    				{
					if ((p.m_side!=1) && (p.m_side!=4) &&
							(p.m_side!=5) && (p.m_side!=6))
						continue;
    				}
    			else if (t_include_side==2)
    				{
					if ((p.m_side!=2) && (p.m_side!=5) &&
							(p.m_side!=3) && (p.m_side!=6))
						continue;
					}
				else if (t_include_side==3)
					{
					if ((p.m_side!=3) &&  (p.m_side!=6))
						continue;
					}
				else if (t_include_side==5)
					{
					if ((p.m_side!=5) &&  (p.m_side!=6))
						continue;
					}					
				else if (t_include_side==4)
					{
					if ((p.m_side!=4) && (p.m_side!=6))
						continue;
					}					
				else if (t_include_side==6)
					{
					if (p.m_side!=6)
						continue;
					}					

                }
            		
    		// The available filter takes precedence, so if both flags are set, only available
    		// players are counted.
    		if (t_available_only==true)
    			{
    			if ((p.m_injured!=0) || (p.m_ban!=0))
    				continue;
                }
    		else if (t_unavailable_only==true)
    			{
    			if ((p.m_injured!=0) || (p.m_ban!=0))
    			{}
    			else
    				continue;
                }
            
            //count
    		if (p.m_position==t_pos)
            	result++;
    		}
    	
    	return result;
    	}
	//}}}
    
	//{{{ p_CountSquad ...
	/** Count squad players of the included kinds (normal, youth, scouted, free agents). */
	public final int p_CountSquad(boolean t_inc_normal, boolean t_inc_youth, boolean t_inc_scout, boolean t_inc_freeAgent, boolean t_available_only,boolean t_unavailable_only)
    	{
    	int result=0;
    	int i=0;
    	c_Person_Player p=null;
    	for(i=0;i<m_list_squad.p_Size();i++)
    		{
    		p=m_list_squad.p_Get6(i);
    		// Any prospect value other than 1, 2 or 3 counts as the normal squad.
    		if ((p.m_prospect!=1) && (p.m_prospect!=2) && (p.m_prospect!=3))
    			{	
    			//only count normal squad
    			if (t_inc_normal==false)
    				continue;
    			}
    		if (p.m_prospect==1)
    			{	
    			//only count youth squad
    			if (t_inc_youth==false)
    				continue;
    			}
    		if (p.m_prospect==2)
    			{	
    			//only count scouts
    			if (t_inc_scout==false)
    				continue;
    			}
    		if (p.m_prospect==3)
    			{	
    			//only count free agents
    			if (t_inc_freeAgent==false)
    				continue;
    			}
    		
    		if (t_available_only==true)
    			{
    			if ((p.m_injured!=0) || (p.m_ban!=0))
    				continue;
                }
        	else if (t_unavailable_only==true)
        		{
        		if ((p.m_injured!=0) || (p.m_ban!=0))
        		{}
        		else
        			continue;
                }
            
            //count
    		result+=1;
    		}
    	
    	return result;
    	}
	//}}}
    
	//{{{ p_CountStaff ...
	/** Count how many staff are currently hired. */
	public final int p_CountStaff()
		{
		int result=0;
		
		int i=0;
		for(i=0;i<5;i++)
			{
			if (m_coach[i]!=null)
				result++;
			}
		return result;
		}
	//}}}
		
	//{{{ p_CreateCharacters ...
	/** Create fixed characters, IF they are not there already...
	 */
	public final int p_CreateCharacters()
		{
		int x=0;

		if(this.m_list_characters==null)
			this.m_list_characters=new c_ArrayList27().m_ArrayList_new();

		//do not bother if they already exist
		if (this.m_list_characters.p_IsEmpty()==false)
			return 0;

		//seed by club id so the same characters are created each time
		bb_random.g_Seed=this.m_clubid;
		
		//default staff
		m_list_characters.p_AddLast42(c_Person_Character.m_CreateCharacter(1));							
		// The seed above is the club id, so the same club always gets the same characters. This
		// only holds if the creation order and count stay the same: 1, 5, 3, ten of type 2, then
		// 4, 7, 8, sixteen in all. The reseed from the clock below keeps later randomness from
		// following the club id.
		m_list_characters.p_AddLast42(c_Person_Character.m_CreateCharacter(5));							
		m_list_characters.p_AddLast42(c_Person_Character.m_CreateCharacter(3));							
		for(x=1;x<=10;x++)
			m_list_characters.p_AddLast42(c_Person_Character.m_CreateCharacter(2));							
		m_list_characters.p_AddLast42(c_Person_Character.m_CreateCharacter(4));	
		m_list_characters.p_AddLast42(c_Person_Character.m_CreateCharacter(7));							
		m_list_characters.p_AddLast42(c_Person_Character.m_CreateCharacter(8));							
		
		c_IDepEnumerator14 ec=this.m_list_characters.p_ObjectEnumerator();
		while (ec.p_HasNext()==true)			
			{
			c_Person_Character tcd=ec.p_NextObject();			
			bb_std_lang.print(tcd.p_GetStringCharacterType()+": "+tcd.p_GetName3(true,false));
			}
		
		//randomise the seed again
		bb_random.g_Seed=bb_app.g_Millisecs();
		
		return 0;
		}
	//}}}

	//{{{ p_CreateFacilityBuiltMessage ...
	/** Create new message if facility has just been finished. */
	public final int p_CreateFacilityBuiltMessage(int t_fac)
    	{
    	//skip if FTUE mode
    	if (c_FTUE.m_Get().p_IsEnabled()==true)
    		return 0;
    		
    	int lx=0;
    	// t_fac indexes the facility array, so it must be 0 to 11.
    	lx=this.m_facilities[t_fac];
    	// For the training ground and fitness centre, level 1 sends nothing and level 2 sends its
    	// own message. Higher levels fall through to the generic upgrade message below.
    	if (t_fac==6)
    		{
    		if (lx==1)
    			return 0;    			
    		else if (lx==2)
    			{
    		    c_Messages.m_InstantMessage(this.p_GetCharacterByType(4), "MSGINSTANT_BUILDER_ACQUIRED_TRAININGGROUNDLEVEL2", null,bb_empty.g_emptyString,1, null,0);
	    		return 0;
    			}
	    	}
    	else if (t_fac==7)
    		{
    		if (lx==1)
    			return 0;
    		else if (lx==2)
    			{
    		    c_Messages.m_InstantMessage(this.p_GetCharacterByType(4), "MSGINSTANT_BUILDER_ACQUIRED_FITNESSCENTRE", null,bb_empty.g_emptyString,1, null,0);
    		    return 0;
    			}
    		}
    	else if (t_fac==9)
    		{
    		if (lx==1)
    			{
    		    c_Messages.m_InstantMessage(this.p_GetCharacterByType(4), "MSGINSTANT_BUILDER_ACQUIRED_MEDICALUNIT", null,bb_empty.g_emptyString,1, null,0);
    		    return 0;
    			}
    		}
    	else if (t_fac==11)
    		{
    		if (lx==1)
    			{
    		    c_Messages.m_InstantMessage(this.p_GetCharacterByType(4), "MSGINSTANT_BUILDER_ACQUIRED_SCOUTSOFFICE", null,bb_empty.g_emptyString,1, null,0);
    		    return 0;
    			}
    		}
    	else if (t_fac==8)
    		{
    		if (lx==1)
    			{
    		    c_Messages.m_InstantMessage(this.p_GetCharacterByType(4), "MSGINSTANT_BUILDER_ACQUIRED_YOUTHACADEMY", null,bb_empty.g_emptyString,1, null,0);
    		    return 0;
    			}
    		}
    	else if (t_fac==10)
    		{
    		if (lx==1)
    			{
    		    c_Messages.m_InstantMessage(this.p_GetCharacterByType(4), "MSGINSTANT_BUILDER_ACQUIRED_CLUBSHOP", null,bb_empty.g_emptyString,1, null,0);
    		    return 0;
    			}
    		}
    		
		// Every facility and level not handled above gets the generic upgrade message. The
		// exception is facilities 1 to 4 at level 6: only the stadium then sends its own message,
		// and 2 to 4 send nothing.
		if (((t_fac!=1) && (t_fac!=2) && (t_fac!=4) && (t_fac!=3)) || (lx!=6))
			{
		    String fcilistr=c_Messages.m_GetFormattedMessageString("MSGINSTANT_BUILDER_ACQUIRED_UPGRADE",new String[]{"$facilityname", this.p_GetStringFacilityName(t_fac,true)});
		    c_Messages.m_InstantMessage(this.p_GetCharacterByType(4), fcilistr, null,bb_empty.g_emptyString,1, null,0);
		    return 0;
			}
		
		if (t_fac==1)
			{
			//ready for a new stadium
		    c_Messages.m_InstantMessage(this.p_GetCharacterByType(4), "MSGINSTANT_BUILDER_ACQUIRED_STADIUMT6", null,bb_empty.g_emptyString,1, null,0);
			}
		return 0;
    	}
	//}}}	
	
	//{{{ p_CreateManagerCard ...
	/** Forces the creation of a manager card of the given type.
		*/
	public final c_Card p_CreateManagerCard(int t_typ,boolean t_show)
		{
		c_ManagerCard card=null;
		if (t_typ==102)
			card=new c_ManagerCard().m_ManagerCard_new(102,0,1);
		else if (t_typ==103)
			card=new c_ManagerCard().m_ManagerCard_new(103,0,0);
		else if (t_typ==104)
			card=new c_ManagerCard().m_ManagerCard_new(104,0,20);
		else if (t_typ==101)
			card=new c_ManagerCard().m_ManagerCard_new(101,0,0);
		else if (t_typ==105)
			card=new c_ManagerCard().m_ManagerCard_new(105,bb_various.g_GetRandomAmountNRG(),0);
		
		// Unlike the random version, this does not update the last manager card type.
		bb_.g_player.m_list_managercards.p_AddLast51(card);
		if (t_show==true)	
			c_TScreen_NewCard.m_ShowCard(card,bb_empty.g_emptyString,bb_empty.g_emptyString,null);
		
		return card;
		}
	//}}}	
	
	//{{{ p_CreateRandomClubNews ...
	/** Choose a 3rd party club and create a relevant tweet for it. */
	public final void p_CreateRandomClubNews()
		{
		//SortBy.
		c_TClub.m_SortListByRandom(false,bb_app.g_Millisecs());
		c_TClub tc=null;
		c_IDepEnumerator16 ec=c_TClub.m_glist.p_ObjectEnumerator();
		while (ec.p_HasNext()==true)
			{
			c_TClub club=ec.p_NextObject();
			// The shuffled list gives a random rival from the player's own league, never the
			// player's own club.
			if(club.m_id==this.m_clubid) {} else if(club.m_leagueid==this.m_myclub.m_leagueid) {tc=club; break;}
			}
		
		if (tc!=null)
			{
			c_Person pc=bb_.g_player.p_GetCharacterByType(3);
			int rx=bb_various.g_MyRand(2);
			String tid="";
		    if (rx==1)
		        {
		        // Strength stays within 10 to 95 either way. A roll other than 1 or 2 changes
		        // nothing and sends no tweet.
		        tc.m_strength=bb_various.g_ValidateMinMax(tc.m_strength+1,10,95);
		        tid="TWEET_PRESS_RANDOMCLUBBOOST";
		        c_Messages.m_CreateTweet(pc,pc.p_TweetRand(tid, tc,null,null,0),0, 0.0f,null,true);
		        }
		    else if (rx==2)
		        {
		        tc.m_strength=bb_various.g_ValidateMinMax(tc.m_strength-1,10,95);
		        tid="TWEET_PRESS_RANDOMCLUBCRISIS";
		        c_Messages.m_CreateTweet(pc,pc.p_TweetRand(tid, tc,null,null,0),0, 0.0f,null,true);
		        }
			}
		
		//SortBy ID
		c_TClub.m_SortListBy(1, false);
		
		return;
		}
	//}}}
	
	//{{{ p_CreateRandomManagerCard ...
	/**
	 * Creates a new managercard of a random type
	 */
	public final c_Card p_CreateRandomManagerCard(boolean t_show, boolean t_resetSeed)
		{
		if (t_resetSeed) bb_random.g_Seed=bb_app.g_Millisecs();
		c_ManagerCard card=null;
		
		// These two fixed picks come before any random draw and skip the no-repeat rule. One card
		// 101 is kept while board target type 10 remains, and one card 103 while type 9 remains.
		if (this.p_CountManagerCards(101)<1 && c_BoardTarget.m_CheckTargetTypeRemains(10)==true)
			card=new c_ManagerCard().m_ManagerCard_new(101,0,0);
		else if (this.p_CountManagerCards(103)<1 && c_BoardTarget.m_CheckTargetTypeRemains(9)==true)
			card=new c_ManagerCard().m_ManagerCard_new(103,0,0);
		else
			{
			//pick again until the type differs from the last card
			do{
			// Type 105 comes from rolls 1, 2 and the fallback on 7. Type 101 comes from 3, 4 and
			// the fallback on 8. Card 103 is capped at five owned, 102 at three and 104 at three,
			// because the checks allow up to 4, 2 and 2 already held.
			int rx=bb_various.g_MyRand(9);
			if (rx==1)
				card=new c_ManagerCard().m_ManagerCard_new(105,bb_various.g_GetRandomAmountNRG(),0);
			else if (rx==2)
				card=new c_ManagerCard().m_ManagerCard_new(105,bb_various.g_GetRandomAmountNRG(),0);
			else if (rx==3)
				card=new c_ManagerCard().m_ManagerCard_new(101,0,0);
			else if (rx==4)
				card=new c_ManagerCard().m_ManagerCard_new(101,0,0);
			else if (rx==5)
				return this.p_CreateRandomStaffBoostCard(t_show,false);
			else if (rx==6)
				return this.p_CreateRandomStaffBoostCard(t_show,false);
			else if (rx==7)
				{
				if (this.p_CountManagerCards(103)<=4)
					card=new c_ManagerCard().m_ManagerCard_new(103,0,0);
				else
					card=new c_ManagerCard().m_ManagerCard_new(105,bb_various.g_GetRandomAmountNRG(),0);
				}
			else if (rx==8)
				{
				if (this.p_CountManagerCards(102)<=2)
					card=new c_ManagerCard().m_ManagerCard_new(102,0,1);
				else
					card=new c_ManagerCard().m_ManagerCard_new(101,0,0);
				}
			else if (rx==9)
				{
				if (this.p_CountManagerCards(104)>2)
					return this.p_CreateRandomStaffBoostCard(t_show,false);
				else
					card=new c_ManagerCard().m_ManagerCard_new(104,0,20);
				}
				
			}while (card.m_cardtype==this.m_lastmanagercardtype);
			}
		
		// Only manager cards get here. The staff boost returns above leave the last manager type
		// unchanged and add nothing to the manager card list.
		this.m_lastmanagercardtype=card.m_cardtype;
		bb_.g_player.m_list_managercards.p_AddLast51(card);
		if (t_show==true)
			c_TScreen_NewCard.m_ShowCard(card,bb_empty.g_emptyString,bb_empty.g_emptyString,null);
		
		return card;
		}
	//}}}
	
	//{{{ p_CreateRandomManagerCards ...
	/**
	 * Creates a number of manager cards of random types
	 */
	public final c_Card[] p_CreateRandomManagerCards(int t_count, boolean t_show, boolean t_resetSeed)
		{
		if (t_resetSeed) bb_random.g_Seed=bb_app.g_Millisecs();
		int i=0;
		c_Card card=null;
		c_Card[] cards=new c_Card[t_count];
		for(i=0;i<t_count;i++)
			{
			// Passes false so the seed set once above is not reset for every card; reseeding from
			// the clock each time could restart the same sequence within one millisecond. The pick
			// can also return a staff boost card, so the array may hold both kinds.
			card=this.p_CreateRandomManagerCard(false,false);
			cards[i]=card;
            }
		if (t_show==true)
				c_TScreen_NewCard.m_ShowCards(cards,bb_empty.g_emptyString,bb_empty.g_emptyString,null,0);
		
		return cards;
		}
	//}}}	
    
    //{{{ p_CreateRandomStaffBoostCard ...
	/**
	 * Creates a new staffboostcards of a random type 
	 */
	public final c_Card p_CreateRandomStaffBoostCard(boolean t_show, boolean t_resetSeed)
		{
		if (t_resetSeed) bb_random.g_Seed=bb_app.g_Millisecs();
		c_StaffBoostCard card=null;
		int rx=0;
		
		// The loop ends only when a skill differs from the last one, so at least two skills must
		// be possible.
		do{
			rx=c_StaffBoostCard.m_GetRandomSkill(); 
		}while (rx==this.m_laststaffboostcardtype);
		
		this.m_laststaffboostcardtype=rx;
		card=new c_StaffBoostCard().m_StaffBoostCard_new(rx,1,c_StaffBoostCard.m_CalculateQuality(rx));
		this.m_list_staffboostcards.p_AddLast52(card);
		if (t_show==true)
			c_TScreen_NewCard.m_ShowCard(card,bb_empty.g_emptyString,bb_empty.g_emptyString, null);		
		
		return card;
		}
	//}}}
	
	//{{{ p_CreateRandomStaffBoostCards ...
	/**
	 * Creates a number of staffboostcards of random types
	 */
	public final c_Card[] p_CreateRandomStaffBoostCards(int t_count, boolean t_show, boolean t_resetSeed)
		{
		if (t_resetSeed) bb_random.g_Seed=bb_app.g_Millisecs();
		int i=0;
		c_Card card=null;
		c_Card[] cards=new c_Card[t_count];
		for(i=0;i<t_count;i++)
			{
			card=this.p_CreateRandomStaffBoostCard(false,false);
			cards[i]=card;
            }
		if (t_show==true)    
			c_TScreen_NewCard.m_ShowCards(cards,bb_empty.g_emptyString,bb_empty.g_emptyString,null,0);
		return cards;
		}
	//}}}	
	
	//{{{ p_CreateStaffBoostCard ...
	/**
	 * Creates a new staffboostcard of the given type 
	 */
	public final c_Card p_CreateStaffBoostCard(int t_type,boolean t_show)
		{
		c_StaffBoostCard card=null;
		
		// Unlike the random version, this does not update the last staff boost type, so the next
		// random card may repeat it.
		card=new c_StaffBoostCard().m_StaffBoostCard_new(t_type,1,c_StaffBoostCard.m_CalculateQuality(t_type));
		this.m_list_staffboostcards.p_AddLast52(card);
		if (t_show==true)
			c_TScreen_NewCard.m_ShowCard(card,bb_empty.g_emptyString,bb_empty.g_emptyString, null);
		return card;
		}
	//}}}
	
	//{{{ p_CreateTransferOffer ...
	/** Create new transfer offer for the given player. */
	public final void p_CreateTransferOffer(c_Person_Player t_p)
		{
		//show offer
		int bidvalue=bb_various.g_RoundAmount((int)(t_p.p_GetValue()*t_p.p_GetAvgRating()*0.25f));
		// The base bid above is a quarter of value times average rating, rounded: value 1,000,000
		// at rating 6 gives 1,500,000 before rounding. For rookies it is then multiplied by
		// potential over star rating. Both are whole numbers, so the division truncates: 5/2
		// multiplies by 2, and a potential below the star rating zeroes the bid. A star rating of
		// 0 throws ArithmeticException.
		if (t_p.p_IsRookie()==true)
		bidvalue=bidvalue*(t_p.p_GetPotential()/t_p.p_StarRating());
		
		// A null bid means no offer was made, and no message is shown.
		t_p.m_transferbid=c_TBid.m_CreateNewBid(0, t_p, bidvalue);
		//show messages/bid
		if (t_p.m_transferbid!=null)
		    {
			c_Messages.m_InstantMessage(c_Person_Character.m_CreateChairmanForClub(t_p.m_transferbid.m_clubid,100),t_p.p_GetTransferOfferMessage(),null,bb_empty.g_emptyString,23,new c_CallFunc_TransferOffer().m_CallFunc_TransferOffer_new(t_p),1);
			}
		}
	//}}}

	//{{{ p_DisruptiveTweet ...
	public final int p_DisruptiveTweet(float t_relationship, float t_amt)
        {
        // The relationship is truncated to an int (2.9 becomes 2), and the amount is applied as a
        // loss.
        this.p_UpdateRelationship((int)t_relationship,(-t_amt),"Disruptive Tweet",true);
        return 0;
        }
	//}}}	

	//{{{ CLASS ENDS
	}
	//}}}

//}}}
