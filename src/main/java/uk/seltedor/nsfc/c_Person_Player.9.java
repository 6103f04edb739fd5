package uk.seltedor.nsfc;

class c_Person_Player extends c_Person{
	int m_position;
	int m_prospect;
	float[] m_skill = new float[5];
	int m_side;
	int m_goals;
	int m_lastcomplaint_date;
	int m_apps;
	c_TBid m_transferbid;
	public final int p_StartTraining(c_CoachingCard t_cc)
	{
		bb_various.g_Applog((("StartTraining:"+bb_various.g_GetStringSkill(t_cc.m_attributetype,false,false))+" Energy:")+String.valueOf(t_cc.m_energycost));
		// The card is removed and a save queued before any effect, so every path consumes it,
		// including an unknown attribute type.
		GameState.g_player.m_list_coachingcards.p_Remove13(t_cc);
		GameState.g_player.p_QueueQuickSave(true);
		int t_am=0;
		// Types 0 to 4 index m_skill; type 10 changes m_side instead, so both guards keep it from
		// indexing past the five-entry array.
		if(t_cc.m_attributetype!=10){
			t_am=(int)((m_skill[t_cc.m_attributetype]+1.0f)/2.0f);
			bb_various.g_ValidateMinMax(t_am,1,10);
		}
		this.m_missedtraining=0.0f;
		this.p_UpdateEnergy(-t_cc.m_energycost);
		this.p_AffectHappiness(10.0f);
		int t_amt=t_cc.p_GetSkillBoostForPlayer2(this);
		int t_poten=0;
		if(t_cc.m_attributetype!=10){
			// Only the toast uses this; the full t_amt still goes to UpdateSkill2. Example: boost
			// 3, potential 8, skill 6.7 gives min(3, 8-6) = +2.
			t_poten=bb_math2.g_Min(t_amt,this.p_GetPotentialBySkill(t_cc.m_attributetype)-(int)this.m_skill[t_cc.m_attributetype]);
		}
		// Types 3 and 4 count as fitness cards (target 12, UseFitnessCard). Types 0, 1 and 2 count
		// as skill cards (target 11, UseSkillCard). Types 1 and 2 reach that shared tail by
		// falling out of the branches.
		int t_2=t_cc.m_attributetype;
		if(t_2==1){
			this.p_UpdateSkill2(t_amt,1,true);
			c_TQuickMessage.m_Create(0,0,c_TLocale.m_ToUpper(bb_various.g_GetStringSkill(1,false,m_position==0),c_TPlayer.m_opLanguage)+" +"+String.valueOf(t_poten),2000,2,null,1.0f,"FFFFFF");
		}else{
			if(t_2==2){
				this.p_UpdateSkill2(t_amt,2,true);
				c_TQuickMessage.m_Create(0,0,c_TLocale.m_ToUpper(bb_various.g_GetStringSkill(2,false,m_position==0),c_TPlayer.m_opLanguage)+" +"+String.valueOf(t_poten),2000,2,null,1.0f,"FFFFFF");
			}else{
				if(t_2==3){
					this.p_UpdateSkill2(t_amt,3,true);
					c_TQuickMessage.m_Create(0,0,c_TLocale.m_ToUpper(bb_various.g_GetStringSkill(3,false,m_position==0),c_TPlayer.m_opLanguage)+" +"+String.valueOf(t_poten),2000,2,null,1.0f,"FFFFFF");
					bb_data_sounds.g_PostSound(c_AudioData_General.m_POSITIVE);
					c_BoardTarget.m_IncrementCompleted(12,0,0,false);
					c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("UseFitnessCard",1.0f,false);
					GameState.g_player.p_QueueQuickSave(true);
					return 0;
				}else{
					if(t_2==4){
						this.p_UpdateSkill2(t_amt,4,true);
						c_TQuickMessage.m_Create(0,0,c_TLocale.m_ToUpper(bb_various.g_GetStringSkill(4,false,m_position==0),c_TPlayer.m_opLanguage)+" +"+String.valueOf(t_poten),2000,2,null,1.0f,"FFFFFF");
						bb_data_sounds.g_PostSound(c_AudioData_General.m_POSITIVE);
						c_BoardTarget.m_IncrementCompleted(12,0,0,false);
						c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("UseFitnessCard",1.0f,false);
						GameState.g_player.p_QueueQuickSave(true);
						return 0;
					}else{
						if(t_2==0){
							this.p_UpdateSkill2(t_amt,0,true);
							c_TQuickMessage.m_Create(0,0,c_TLocale.m_ToUpper(bb_various.g_GetStringSkill(0,false,m_position==0),c_TPlayer.m_opLanguage)+" +"+String.valueOf(t_poten),2000,2,null,1.0f,"FFFFFF");
							bb_data_sounds.g_PostSound(c_AudioData_General.m_POSITIVE);
							c_BoardTarget.m_IncrementCompleted(11,0,0,false);
							c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("UseSkillCard",1.0f,false);
							GameState.g_player.p_QueueQuickSave(true);
							return 0;
						}else{
							if(t_2==10){
								// A negative result leaves m_side unchanged.
								int t_xside=t_cc.p_GetAdditionalSideBoost(this.m_side);
								if(t_xside>=0){
									this.m_side=t_xside;
								}
								c_TQuickMessage.m_Create(0,0,c_TLocale.m_ToUpper(bb_various.g_GetStringSkill(10,false,m_position==0),c_TPlayer.m_opLanguage),2000,2,null,1.0f,"FFFFFF");
								bb_data_sounds.g_PostSound(c_AudioData_General.m_POSITIVE);
								GameState.g_player.p_QueueQuickSave(true);
								return 0;
							}else{
								// Any other type returns here with energy, happiness and missed
								// training already applied, but no sound or progress.
								return 0;
							}
						}
					}
				}
			}
		}
		bb_data_sounds.g_PostSound(c_AudioData_General.m_POSITIVE);
		c_BoardTarget.m_IncrementCompleted(11,0,0,false);
		c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("UseSkillCard",1.0f,false);
		GameState.g_player.p_QueueQuickSave(true);
		return 0;
	}
	@Override
	public final c_Card p_ToCard()
	{
		return new c_PlayerCard().m_PlayerCard_new(this);
	}
	public final boolean p_Transfer_BoardWantToSell()
	{
		// m_transferbid is read without a null check, so a bid must exist. All three conditions
		// must hold, and the squad must have more than 21 available players.
		if(p_GetStarRating2(false,false,false,-1,-1)>GameState.g_player.m_myclub.p_GetGeneralPlayerRatingForClub() && this.m_transferbid.p_GetOffer()>p_GetValue() && GameState.g_player.p_CountAvailablePlayers()>21){
			return true;
		}
		return false;
	}
	public final boolean p_Transfer_IsFanFavourite()
	{
		// Example: average rating 7.5 gives 75, so flamboyance must exceed 75.
		return p_GetAvgRating()*10.0f+(float)this.m_flamboyance>150.0f;
	}
	public final boolean p_Transfer_PlayerIsPopular()
	{
		if(this.p_GetListLikedBy(4).p_Size()>3){
			return true;
		}
		return false;
	}
	public final boolean p_Transfer_PlayerIsUnpopular()
	{
		if(this.p_GetListLikedBy(3).p_IsEmpty()){
			return true;
		}
		return false;
	}
	public final boolean p_Transfer_PlayerWantsToMove()
	{
		if(this.m_transferbid==null){
			return false;
		}
		c_TClub t_bidclub=c_TClub.m_SelectById(this.m_transferbid.m_clubid,false);
		if(t_bidclub==null){
			return false;
		}
		c_TCompetition t_myleague=t_bidclub.p_GetActualLeague(false);
		c_TCompetition t_plleague=GameState.g_player.m_myclub.p_GetActualLeague(false);
		if(t_myleague==null || t_plleague==null){
			return false;
		}
		// The bid club's league level number is at least two below the player's club's level
		// number.
		if(t_myleague.m_level<t_plleague.m_level-1){
			return true;
		}
		// One level number below, in the top half of its division (with 20 teams, position under
		// 10), and at least as highly rated.
		if(t_myleague.m_level==t_plleague.m_level-1 && (float)t_myleague.p_GetTeamPosition(t_bidclub.m_id)<(float)t_myleague.p_CountTeamsInDivision()*0.5f && t_bidclub.p_GetGeneralPlayerRatingForClub()>=GameState.g_player.m_myclub.p_GetGeneralPlayerRatingForClub()){
			return true;
		}
		// A rating lead of 15 or more is enough regardless of league.
		if(t_bidclub.p_GetGeneralPlayerRatingForClub()>=GameState.g_player.m_myclub.p_GetGeneralPlayerRatingForClub()+15.0f){
			return true;
		}
		// Positions are compared even when the two leagues differ; the bid club must sit more than
		// three places higher numerically.
		if(t_bidclub.p_GetGeneralPlayerRatingForClub()>=GameState.g_player.m_myclub.p_GetGeneralPlayerRatingForClub() && t_myleague.p_GetTeamPosition(t_bidclub.m_id)<t_plleague.p_GetTeamPosition(GameState.g_player.m_myclub.m_id)-3){
			return true;
		}
		return false;
	}
	public final int p_Transfer_RejectedBid()
	{
		// Unlike Transfer_WithdrawOffer, this queues a save after clearing the bid.
		this.p_NotTransferred_UpdateRelationship();
		this.m_transferbid=null;
		GameState.g_player.p_QueueQuickSave(true);
		return 0;
	}
	public final int p_Transfer_WithdrawOffer()
	{
		if(this.m_transferbid==null){
			return 0;
		}
		c_TClub t_bidclub=c_TClub.m_SelectById(this.m_transferbid.m_clubid,false);
		// The chairman message needs the club to resolve; the relationship update and bid clearing
		// happen either way.
		if(t_bidclub!=null){
			c_Messages.m_InstantMessage(c_Person_Character.m_CreateChairmanForClub(this.m_transferbid.m_clubid,0),c_Messages.m_GetFormattedMessageString("MSGINSTANT_CHAIRMAN_TRANSFEROFFER_WITHDRAWN",new String[]{"$offerclubname",c_TextLTR.m_LTR(t_bidclub.m_tla),"$playername",this.p_GetName3(true,false)}),null,bb_empty.g_emptyString,1,null,0);
		}
		this.p_NotTransferred_UpdateRelationship();
		this.m_transferbid=null;
		return 0;
	}
	public final boolean p_TryCard_Appeal(c_ManagerCard t_mc,String t_cardSlotId)
	{
		// Codes 6 and 7 are reported by the assistant, 10 and 11 by the player. Any other code is
		// treated as success and applies the card.
		int t_res=this.p_GetCardFailure_Appeal(t_mc);
		if(t_res==6){
			c_Messages.m_InstantMessage(GameState.g_assistant,"MSGINSTANT_ASSISTANT_APPEALCARD_NOBAN",null,bb_empty.g_emptyString,1,null,0);
			return false;
		}else{
			if(t_res==7){
				c_Messages.m_InstantMessage(GameState.g_assistant,"MSGINSTANT_ASSISTANT_APPEALCARDTOOSOON",null,bb_empty.g_emptyString,1,null,0);
				return false;
			}
		}
		int t_1=t_res;
		if(t_1==10){
			c_Messages.m_InstantMessage(this,"MSGINSTANT_PERSON_CARDFAIL_RETIRED",null,bb_empty.g_emptyString,1,null,0);
			return false;
		}else{
			if(t_1==11){
				c_Messages.m_InstantMessage(this,"MSGINSTANT_OTHERPLAYER_CARDFAIL_NOTINSQUAD",null,bb_empty.g_emptyString,1,null,0);
				return false;
			}
		}
		this.p_DoCard_Appeal(t_mc,t_cardSlotId);
		return true;
	}
	public final boolean p_TryCard_Physio(c_ManagerCard t_mc,String t_cardSlotId)
	{
		// Codes 4 and 5 are reported by the physio, 10 and 11 by the player. Any other code
		// applies the card.
		int t_res=this.p_GetCardFailure_Physio(t_mc);
		if(t_res==4){
			c_Messages.m_InstantMessage(GameState.g_player.p_GetPhysio(),"MSGINSTANT_PHYSIO_HEALINGCARD_UNINJURED",null,bb_empty.g_emptyString,1,null,0);
			return false;
		}else{
			if(t_res==5){
				c_Messages.m_InstantMessage(GameState.g_player.p_GetPhysio(),"MSGINSTANT_PHYSIO_HEALINGCARD_TOOSOON",null,bb_empty.g_emptyString,1,null,0);
				return false;
			}
		}
		int t_1=t_res;
		if(t_1==10){
			c_Messages.m_InstantMessage(this,"MSGINSTANT_PERSON_CARDFAIL_RETIRED",null,bb_empty.g_emptyString,1,null,0);
			return false;
		}else{
			if(t_1==11){
				c_Messages.m_InstantMessage(this,"MSGINSTANT_OTHERPLAYER_CARDFAIL_NOTINSQUAD",null,bb_empty.g_emptyString,1,null,0);
				return false;
			}
		}
		this.p_DoCard_Physio(t_mc,t_cardSlotId);
		return true;
	}
	public final int p_TweetPlayerSoldShock(c_Person_Player t_p)
	{
		c_Messages.m_CreateTweet(this,p_TweetRand("TWEET_PLAYER_PLAYERSOLDSHOCK",null,t_p,null,0),bb_various.g_MyRand(3),-bb_various.g_MyRand(5),null,true);
		return 0;
	}
	public final int p_TweetStaffSackedShock(c_Person_Staff t_s)
	{
		// Staff types outside 0 to 4 keep the generic coach tweet.
		String t_id="TWEET_PLAYER_SACKEDCOACH";
		int t_1=t_s.m_stafftype;
		if(t_1==0){
			t_id="TWEET_PLAYER_SACKEDSKILLSCOACH";
		}else{
			if(t_1==1){
				t_id="TWEET_PLAYER_SACKEDFITNESSCOACH";
			}else{
				if(t_1==2){
					t_id="TWEET_PLAYER_SACKEDYOUTHCOACH";
				}else{
					if(t_1==4){
						t_id="TWEET_PLAYER_SACKEDPHYSIO";
					}else{
						if(t_1==3){
							t_id="TWEET_PLAYER_SACKEDSCOUT";
						}
					}
				}
			}
		}
		c_Messages.m_CreateTweet(this,p_TweetRand(t_id,null,null,t_s,0),bb_various.g_MyRand(3),-bb_various.g_MyRand(5),null,true);
		return 0;
	}
	public final int p_Tweet_Assists(int t_a)
	{
		bb_std_lang.print("Tweet_Assists");
		c_Messages.m_CreateTweet(this,p_TweetRand("TWEET_PLAYER_ASSISTS",null,null,null,t_a),1,1.0f,null,true);
		return 0;
	}
	public final int p_Tweet_CupFinalWin()
	{
		c_Messages.m_CreateTweet(this,p_TweetRand("TWEET_PLAYER_CUPFINAL_WIN",null,null,null,0),1,1.0f,null,true);
		return 0;
	}
	public final int p_Tweet_Debut(int t_g,int t_a,boolean t_starman)
	{
		bb_std_lang.print("Tweet_Debut");
		if(t_g==1){
			c_Messages.m_CreateTweet(this,p_TweetRand("TWEET_PLAYER_DEBUT_GOAL",null,null,null,0),1,1.0f,null,true);
		}else{
			if(t_g>1){
				c_Messages.m_CreateTweet(this,p_TweetRand("TWEET_PLAYER_DEBUT_GOALS",null,null,null,t_g),1,1.0f,null,true);
			}else{
				if(t_a==1){
					c_Messages.m_CreateTweet(this,p_TweetRand("TWEET_PLAYER_DEBUT_ASSIST",null,null,null,0),1,1.0f,null,true);
				}else{
					if(t_a>1){
						c_Messages.m_CreateTweet(this,p_TweetRand("TWEET_PLAYER_DEBUT_ASSISTS",null,null,null,t_a),1,1.0f,null,true);
					}else{
						if(t_starman){
							c_Messages.m_CreateTweet(this,p_TweetRand("TWEET_PLAYER_DEBUT_STARMAN",null,null,null,0),1,1.0f,null,true);
						}else{
							c_Messages.m_CreateTweet(this,p_TweetRand("TWEET_PLAYER_DEBUT",null,null,null,0),1,1.0f,null,true);
						}
					}
				}
			}
		}
		return 0;
	}
	public final int p_Tweet_GoalMilestone()
	{
		bb_std_lang.print("Tweet_GoalMilestone");
		// The goal count fills the tweet's number, and $apps is substituted afterwards.
		c_Messages.m_CreateTweet(this,c_Messages.m_GetFormattedMessageString(p_TweetRand("TWEET_PLAYER_GOALMILESTONE",null,null,null,this.m_goals),new String[]{"$apps",c_TextLTR.m_LTR2(this.m_apps)}),1,1.0f,null,true);
		return 0;
	}
	public final int p_Tweet_Hattrick(int t_g)
	{
		bb_std_lang.print("Tweet_Hattrick");
		// Exactly three uses the base text with no count; any other value passes the count.
		if(t_g==3){
			c_Messages.m_CreateTweet(this,p_TweetRand("TWEET_PLAYER_HATTRICK",null,null,null,0),1,1.0f,null,true);
		}else{
			c_Messages.m_CreateTweet(this,p_TweetRand("TWEET_PLAYER_HATTRICK_PLUS",null,null,null,t_g),1,1.0f,null,true);
		}
		return 0;
	}
	public final int p_Tweet_MOTM()
	{
		bb_std_lang.print("Tweet_MOTM");
		c_Messages.m_CreateTweet(this,p_TweetRand("TWEET_PLAYER_STARMAN",null,null,null,0),1,1.0f,null,true);
		return 0;
	}
	public final int p_Tweet_NewSigning()
	{
		bb_std_lang.print("Tweet_NewSigning");
		// Prospect 1 is youth, 2 or 3 is the plain signing, and any other value uses the transfer
		// text with the club from m_clubid.
		if(this.m_prospect==1){
			c_Messages.m_CreateTweet(this,p_TweetRand("TWEET_PLAYER_NEWSIGNING_YOUTH",null,null,null,0),1,1.0f,null,true);
		}else{
			if(this.m_prospect==2 || this.m_prospect==3){
				c_Messages.m_CreateTweet(this,p_TweetRand("TWEET_PLAYER_NEWSIGNING",null,null,null,0),1,1.0f,null,true);
			}else{
				c_Messages.m_CreateTweet(this,p_TweetRand("TWEET_PLAYER_NEWSIGNING_TRANSFER",c_TClub.m_SelectById(this.m_clubid,false),null,null,0),1,1.0f,null,true);
			}
		}
		return 0;
	}
	public final boolean p_Tweet_PartingShot()
	{
		float t_happy=this.p_GetHappiness();
		// Below 34 can give an angry tweet, with development concern checked before management.
		// Above 66 gives a happy tweet. Only an angry tweet returns true.
		if(t_happy<34.0f){
			// Each check rolls its own threshold between 10 and 50.
			if(this.p_GetPercentageConcern_Development()>90.0f && this.p_GetTroubleMakerPercentage()>(float)bb_various.g_MyRand2(10,50)){
				c_Messages.m_CreateTweet(this,p_TweetRand("TWEET_PLAYER_DEPARTUREANGRY_DEVELOPMENT",null,null,null,0),6,-5.0f,null,true);
				return true;
			}
			if(this.p_GetPercentageConcern_Management(false)>90.0f && this.p_GetTroubleMakerPercentage()>(float)bb_various.g_MyRand2(10,50)){
				c_Messages.m_CreateTweet(this,p_TweetRand("TWEET_PLAYER_DEPARTUREANGRY_SELECTION",null,null,null,0),6,-5.0f,null,true);
				return true;
			}
		}else{
			if(t_happy>66.0f){
				c_Messages.m_CreateTweet(this,p_TweetRand("TWEET_PLAYER_DEPARTURE_HAPPY",null,null,null,0),0,0.0f,null,true);
			}
		}
		return false;
	}
	public final int p_Tweet_UnhappyFavouritsm(c_Person_Player t_pp)
	{
		c_Messages.m_CreateTweet(this,p_TweetRand("TWEET_PLAYER_FAVOURITISM",null,t_pp,null,0),0,0.0f,null,true);
		return 0;
	}
	public final boolean p_Tweet_UnhappyInjured()
	{
		// Complaints need more than 28 days since m_lastcomplaint_date, a field shared with
		// Tweet_UnhappyIssue. A roll of MyRand(150) must also fall below flamboyance.
		if(GameState.g_player.m_date.m_sdate<=this.m_lastcomplaint_date+28 || !this.p_CheckUnhappyInjury() || (float)bb_various.g_MyRand(150)>=this.m_flamboyance){
			return false;
		}
		this.m_lastcomplaint_date=GameState.g_player.m_date.m_sdate;
		// Below 2 gives the ending message, 5 or more the long one, and 2 to 4 the soon one.
		if(this.m_injured<2){
			c_Messages.m_CreateTweet(this,p_TweetRand("TWEET_PLAYER_UNHAPPY_INJURYEND",null,null,null,this.m_injured),0,0.0f,null,true);
		}else{
			if(this.m_injured>=5){
				c_Messages.m_CreateTweet(this,p_TweetRand("TWEET_PLAYER_UNHAPPY_INJURYLONG",null,null,null,this.m_injured),0,0.0f,null,true);
			}else{
				c_Messages.m_CreateTweet(this,p_TweetRand("TWEET_PLAYER_UNHAPPY_INJURYSOON",null,null,null,this.m_injured),0,0.0f,null,true);
			}
		}
		return false;
	}
	public final boolean p_Tweet_UnhappyIssue()
	{
		// Concern must exceed 75, and a MyRand(400) roll must fall below the troublemaker
		// percentage.
		if(GameState.g_player.m_date.m_sdate<=this.m_lastcomplaint_date+28 || this.p_GetPercentageConcern_All()<=75.0f || (float)bb_various.g_MyRand(400)>=this.p_GetTroubleMakerPercentage()){
			return false;
		}
		bb_std_lang.print("Tweet_UnhappyIssue: Happiness="+String.valueOf(this.p_GetHappiness()));
		this.m_lastcomplaint_date=GameState.g_player.m_date.m_sdate;
		// m_lastcomplaint_date is already stamped, so an issue type outside 1 to 6 still starts
		// the 28-day cooldown without tweeting.
		int t_i=this.p_GetIssueType();
		String t_id="";
		if(t_i==1){
			t_id="TWEET_PLAYER_ISSUE_DRUGS";
		}else{
			if(t_i==2){
				t_id="TWEET_PLAYER_ISSUE_DOPING";
			}else{
				if(t_i==3){
					t_id="TWEET_PLAYER_ISSUE_ALCOHOL";
				}else{
					if(t_i==4){
						t_id="TWEET_PLAYER_ISSUE_GAMBLING";
					}else{
						if(t_i==5){
							t_id="TWEET_PLAYER_ISSUE_SEXADDICT";
						}else{
							if(t_i==6){
								t_id="TWEET_PLAYER_ISSUE_VIOLENT";
							}else{
								return false;
							}
						}
					}
				}
			}
		}
		c_Messages.m_CreateTweet(this,p_TweetRand(t_id,null,null,null,0),0,0.0f,null,true);
		return true;
	}
	public final boolean p_Tweet_UnhappyLoss(c_TBase_Team t_oppclub)
	{
		c_Messages.m_CreateTweet(this,p_TweetRand("TWEET_PLAYER_UNHAPPY_LOSS",t_oppclub,null,null,0),0,0.0f,null,true);
		// Always returns true.
		return true;
	}
}
