package uk.seltedor.nsfc;

class c_Person_Player extends c_Person{
	int m_position;
	int m_trait;
	int m_side;
	int m_careerapps;
	static int m_CSEED_MASK_AGE;
	static int m_CSEED_MASK_RATING;
	static int m_CSEED_MASK_SIDE;
	static int m_CMASK_SIBLING;
	static int m_CMASK_GENERATION;
	static int m_CMASK_FAMILY;
	public final c_Person_Player m_Person_Player_new(){
		super.m_Person_new();
		return this;
	}
	static int m_sortby;
	public final int p_CardRating2(boolean t_checkPosition, boolean t_checkEnergy){
		return p_GetStarRating2(t_checkPosition,t_checkEnergy,true,-1,-1);
	}
	/**
	 * Rolls on a table chosen by position, and for midfielders by side; a roll outside the listed
	 * values leaves m_trait as it was. Always returns 0.
	 */
	public final int p_ChooseTrait(){
		if(m_position==0){
			int t_num=bb_various.g_MyRand(12);
			if(t_num==1){
				m_trait=1;
				return 0;
			}
			if(t_num==2){
				m_trait=3;
				return 0;
			}
			if(t_num==3){
				m_trait=5;
				return 0;
			}
			if(t_num==4){
				m_trait=9;
				return 0;
			}
			if(t_num==5){
				m_trait=10;
				return 0;
			}
			if(t_num==6){
				m_trait=11;
				return 0;
			}
			if(t_num==7){
				m_trait=20;
				return 0;
			}
			if(t_num==8){
				m_trait=21;
				return 0;
			}
			if(t_num==9){
				m_trait=22;
				return 0;
			}
			if(t_num==10){
				m_trait=23;
				return 0;
			}
			if(t_num==11){
				m_trait=24;
				return 0;
			}
			if(t_num==12){
				m_trait=25;
				return 0;
			}
		}else if(m_position==1){
			int t_num=bb_various.g_MyRand(16);
			if(t_num==1){
				m_trait=1;
				return 0;
			}
			if(t_num==2){
				m_trait=2;
				return 0;
			}
			if(t_num==3){
				m_trait=3;
				return 0;
			}
			if(t_num==4){
				m_trait=5;
				return 0;
			}
			if(t_num==5){
				m_trait=6;
				return 0;
			}
			if(t_num==6){
				m_trait=9;
				return 0;
			}
			if(t_num==7){
				m_trait=10;
				return 0;
			}
			if(t_num==8){
				m_trait=11;
				return 0;
			}
			if(t_num==9){
				m_trait=12;
				return 0;
			}
			if(t_num==10){
				m_trait=20;
				return 0;
			}
			if(t_num==11){
				m_trait=15;
				return 0;
			}
			if(t_num==12){
				m_trait=21;
				return 0;
			}
			if(t_num==13){
				m_trait=22;
				return 0;
			}
			if(t_num==14){
				m_trait=23;
				return 0;
			}
			if(t_num==15){
				m_trait=24;
				return 0;
			}
			if(t_num==16){
				m_trait=25;
				return 0;
			}
		}else if(m_position==2){
			// Sides 0, 2 and 3 use the 19-entry table, which lacks traits 13, 14 and 16.
			if(m_side==0 || m_side==2 || m_side==3){
				int t_num=bb_various.g_MyRand(19);
				if(t_num==1){
					m_trait=1;
					return 0;
				}
				if(t_num==2){
					m_trait=2;
					return 0;
				}
				if(t_num==3){
					m_trait=3;
					return 0;
				}//3
				if(t_num==4){
					m_trait=4;
					return 0;
				}//4
				if(t_num==5){
					m_trait=5;
					return 0;
				}//5
				if(t_num==6){
					m_trait=6;
					return 0;
				}//6
				if(t_num==7){
					m_trait=7;
					return 0;
				}//7
				if(t_num==8){
					m_trait=8;
					return 0;
				}//8
				if(t_num==9){
					m_trait=9;
					return 0;
				}//9
				if(t_num==10){
					m_trait=10;
					return 0;
				}//10
				if(t_num==11){
					m_trait=11;
					return 0;
				}//11
				if(t_num==12){
					m_trait=12;
					return 0;
				}//12
				if(t_num==13){
					m_trait=18;
					return 0;
				}//13
				if(t_num==14){
					m_trait=15;
					return 0;
				}//14
				if(t_num==15){
					m_trait=21;
					return 0;
				}//15
				if(t_num==16){
					m_trait=22;
					return 0;
				}//16
				if(t_num==17){
					m_trait=23;
					return 0;
				}//17
				if(t_num==18){
					m_trait=24;
					return 0;
				}//18
				if(t_num==19){
					m_trait=25;
					return 0;
				}//19
			}else{
				int t_num=bb_various.g_MyRand(22);
				if(t_num==1){
					m_trait=1;
					return 0;
				}
				if(t_num==2){
					m_trait=2;
					return 0;
				}
				if(t_num==3){
					m_trait=3;
					return 0;
				}//3
				if(t_num==4){
					m_trait=4;
					return 0;
				}//4
				if(t_num==5){
					m_trait=5;
					return 0;
				}//5
				if(t_num==6){
					m_trait=6;
					return 0;
				}//6
				if(t_num==7){
					m_trait=7;
					return 0;
				}//7
				if(t_num==8){
					m_trait=8;
					return 0;
				}//8
				if(t_num==9){
					m_trait=9;
					return 0;
				}//9
				if(t_num==10){
					m_trait=10;
					return 0;
				}//10
				if(t_num==11){
					m_trait=11;
					return 0;
				}//11
				if(t_num==12){
					m_trait=12;
					return 0;
				}//12
				if(t_num==13){
					m_trait=13;
					return 0;
				}//13
				if(t_num==14){
					m_trait=14;
					return 0;
				}//14
				if(t_num==15){
					m_trait=15;
					return 0;
				}//15
				if(t_num==16){
					m_trait=16;
					return 0;
				}//16
				if(t_num==17){
					m_trait=18;
					return 0;
				}//17
				if(t_num==18){
					m_trait=21;
					return 0;
				}//18
				if(t_num==19){
					m_trait=22;
					return 0;
				}//19
				if(t_num==20){
					m_trait=23;
					return 0;
				}//20
				if(t_num==21){
					m_trait=24;
					return 0;
				}//21
				if(t_num==22){
					m_trait=25;
					return 0;
				}//22
			}
		}else if(m_position==3){	
			int t_num=bb_various.g_MyRand(20);
			if(t_num==1){
				m_trait=1;
				return 0;
			}
			if(t_num==2){
				m_trait=2;
				return 0;
			}
			if(t_num==3){
				m_trait=3;
				return 0;
			}//3
			if(t_num==4){
				m_trait=4;
				return 0;
			}//4
			if(t_num==5){
				m_trait=5;
				return 0;
			}//5
			if(t_num==6){
				m_trait=6;
				return 0;
			}//6
			if(t_num==7){
				m_trait=7;
				return 0;
			}//7
			if(t_num==8){
				m_trait=8;
				return 0;
			}//8
			if(t_num==9){
				m_trait=9;
				return 0;
			}//9
			if(t_num==10){
				m_trait=10;
				return 0;
			}//10
			if(t_num==11){
				m_trait=11;
				return 0;
			}//11
			if(t_num==12){
				// On roll 12 forwards with sides 0, 2 or 3 get trait 7, all others trait 17.
				if(m_side==0 || m_side==2 || m_side==3){
					m_trait=7;
					return 0;
				}else{
					m_trait=17;
					return 0;
				}
			}//12
			if(t_num==13){
				m_trait=18;
				return 0;
			}//13
			if(t_num==14){
				m_trait=19;
				return 0;
			}//14
			if(t_num==15){
				m_trait=15;
				return 0;
			}//15
			if(t_num==16){
				m_trait=21;
				return 0;
			}//16
			if(t_num==17){
				m_trait=22;
				return 0;
			}//17
			if(t_num==18){
				m_trait=23;
				return 0;
			}//18
			if(t_num==19){
				m_trait=24;
				return 0;
			}//19
			if(t_num==20){
				m_trait=25;
				return 0;
			}//20
		}
		return 0;
	}
	
	/**
	 * Fires at most once per age change, since m_storedage is updated after the check; always
	 * returns false.
	 */
	public final boolean p_CheckMessages_Birthday(){
		int t_curage=p_GetAge();
		if(m_storedage!=t_curage){
			// Only turning 19 with a non-zero trait sends the unlocked-trait message.
			if(t_curage==19){				
				if(p_GetTrait(true)!=0){
					c_Messages.m_CreatePersonMessage(bb_.g_assistant,c_Messages.m_GetFormattedMessageString("MSGSOCIALMEDIUM_ASSISTANT_UNLOCKEDPLAYERTRAIT",new String[]{"$playername",p_GetName3(true,false)}),this,3,1);
				}
			}
			m_storedage=t_curage;
		}		
		return false;
	}
	
	public final boolean p_CheckTweets_Birthday(){
		if(p_IsBirthday()){
			int t_age=p_GetAge();
			// A 20th birthday with fewer than 10 career appearances gets the rookie message
			// instead of the plain birthday one.
			if(t_age==20 && m_careerapps<10){
				c_Messages.m_CreatePersonMessage(bb_.g_assistant,c_Messages.m_GetFormattedMessageString("MSGSOCIALMEDIUM_ASSISTANT_ROOKIENOMORE",new String[]{"$playername",p_GetName3(true,false),"$age",c_TextLTR.m_LTR2(t_age)}),this,3,1);
			}else{
				c_Messages.m_CreatePersonMessage(bb_.g_assistant,c_Messages.m_GetFormattedMessageString("MSGSOCIALMEDIUM_ASSISTANT_PLAYERBIRTHDAY",new String[]{"$playername",p_GetName3(true,false),"$age",c_TextLTR.m_LTR2(t_age)}),this,3,1);
			}
			
			c_Person_Player t_teammate=bb_.g_player.p_GetRandomPlayer();			
			// With no teammate, the player drawn himself, or a teammate who dislikes him, the
			// player tweets about his own birthday.
			if(t_teammate==null||t_teammate.m_id==m_id||t_teammate.p_DislikesTeammate(this)){
				c_Messages.m_CreateTweet(this,p_TweetRand("TWEET_PLAYER_BIRTHDAY",null,this,null,0),0,0.0f,null,true);
			}else{
				c_Messages.m_CreateTweet(t_teammate,t_teammate.p_TweetRand("TWEET_TEAMMATE_BIRTHDAY",null,this,null,0),0,0.0f,null,true);
			}		
			
			return true;
		}
		return false;
	}
	
	public final boolean p_CheckTweets_Other(){
		// Checks run in priority order and stop at the first that fires, so at most one goes out
		// per call.
		if(p_Tweet_UnhappyInjured()){
			return true;
		}
		if(p_Complaint_NotTraining()){
			return true;
		}
		if(p_Tweet_UnhappyTeammate()){
			return true;
		}
		return false;
	}
	public final boolean p_CheckUnhappyInjury(){
		// Needs both happiness under 33 and a non-zero injury.
		if(p_GetHappiness()<33 && m_injured!=0){
			return true;
		}
		return false;
	}
	/**
	 * Ratings outside 1..4 return 0.
	 */
	public static int m_GetMinimumSkillForRating(int t_rating){
		if(t_rating==4){
			return 90;
		}
		if(t_rating==3){
			return 75;
		}
		if(t_rating==2){
			return 50;
		}
		if(t_rating==1){
			return 25;
		}
		return 0;
	}
	// Mask with t_bits set bits starting at bit t_shift.
	public static int m_MakeMask(int t_shift,int t_bits){
		int t_p = t_shift + t_bits;
		int t_AllOnes=0xFFFFFFFF;
		// Java takes shift counts mod 32, so 1<<32 would be 1; when the field reaches bit 31 the
		// all-ones value is kept instead.
		if(t_p<32){
			t_AllOnes=(1 << (t_p))-1;
		}
		return t_AllOnes-((1 << (t_shift))-1);
	}
	public static int m_GetCurrentAgeById(int t_id){
		// Reseeds the shared generator from the id's age bits, so the same id always yields the
		// same value, and any random sequence the caller was in is reset.
		bb_random.g_Seed=m_CSEED_MASK_AGE&t_id;
		bb_random.g_Seed*=491;
		// Differs from m_GetStartAgeById only by adding the current game year minus one.
		int t_birthyear=bb_various.g_MyRand2(-950,-934) + m_GetGenerationById(t_id)*32 + bb_.g_player.m_date.p_GetYear()-1;
		// Parity of the family id divided by 11 adds 16, e.g. family 15 gives 15/11 = 1, odd, so
		// +16, while families 0..10 add nothing.
		if(((t_id&m_CMASK_FAMILY)/11 & 1)!=0){
			t_birthyear+=16;
		}
		return t_birthyear;
	}	
	public static int m_GetStartAgeById(int t_id){
		bb_random.g_Seed=m_CSEED_MASK_AGE&t_id;
		bb_random.g_Seed*=491;
		int t_birthyear=bb_various.g_MyRand2(-950,-934) + m_GetGenerationById(t_id)*32;
		if(((t_id&m_CMASK_FAMILY)/11 & 1)!=0){
			t_birthyear+=16;
		}
		return t_birthyear;
	}	
	/**
	 * The id packs the family in its low bits, the sibling from bit 23 and the generation from bit
	 * 27; each mask limits the shifted value to its field.
	 */
	public static int m_GetGenerationById(int t_id){
		return (t_id>>(27))&m_CMASK_GENERATION;
	}
	public static int m_GetFamilyIdById(int t_id){
		return (t_id>>(0))&m_CMASK_FAMILY;
	}	
	public static int m_GetSiblingById(int t_id){
		return (t_id>>(23))&m_CMASK_SIBLING;
	}	
	public static int m_GetPositionById(int t_id){
		// Family id mod 11 picks one of 11 round-robin slots, so the table must hold at least 11
		// entries.
		int t_fid=m_GetFamilyIdById(t_id) % 11;
		return m_posRoundRobin[t_fid];
	}	
	static int[] m_posRoundRobin;	
	public static int m_GetSideByIdAndPos(int t_id,int t_pos){
		int t_fid=m_GetFamilyIdById(t_id) % 11;
		int t_side=m_sideRoundRobin[t_fid];
		// Position 0 returns the table side directly and leaves the generator seed untouched.
		if(t_pos==0){
			return t_side;
		}
		
		//roll for it:
		bb_random.g_Seed=t_id&m_CSEED_MASK_SIDE;
		bb_random.g_Seed*=647;
		// Roll order matters for reproducibility: the 1-in-50 roll is always taken first, and the
		// 1-in-10 roll only when it misses.
		if(bb_various.g_MyRand(50)==1){
			// Side 6 reads as Left/Right/Centre in m_GetStringSide.
			t_side=6;
		}else if(bb_various.g_MyRand(10)==1){
			int t_rnd=bb_various.g_MyRand(10);
			// Rolls 6 and above pick the second combined side.
			if(t_rnd>5){
				t_rnd=1;
			}else{
				t_rnd=0;
			}
			// Single sides widen to a pair: left 0 to 3 or 4, right 2 to 3 or 5, centre 1 to 4 or
			// 5; sides 3 and above from the table pass unchanged.
			if(t_side==0){
				if(t_rnd==0){
					t_side=3;
				}else if(t_rnd==1){
					t_side=4;
				}
			}else if(t_side==2){
				if(t_rnd==0){
					t_side=3;
				}else if(t_rnd==1){
					t_side=5;
				}
			}else if(t_side==1){
				if(t_rnd==0){
					t_side=4;
				}else if(t_rnd==1){
					t_side=5;
				}
			}
		}
		return t_side;
	}
	
	public static int m_GetStarRatingById(int t_id){
		// Seeded from the rating bits, so the rating is fixed per id.
		bb_random.g_Seed=m_CSEED_MASK_RATING&t_id;
		bb_random.g_Seed*=83;
		// Each sibling index shifts the roll by 7, e.g. sibling 2 adds 14.
		return  bb_various.g_MyRand2(0,6) + m_GetSiblingById(t_id)*7;
	}
	static int[] m_sideRoundRobin;	
	/**
	 * Lookup order is squad, then archive; only an id found in neither is generated from the id.
	 */
	public static c_Person_Player m_GetPlayer(int t_id,int t_clubid){
		//get anything:
		c_Person_Player t_player=bb_.g_player.p_GetSquadPlayer(t_id);
		if(t_player!=null){
			return t_player;
		}
		//archived:
		if(bb_.g_player.p_IsInArchive(t_id)){
			return bb_.g_player.p_GetArchivedPlayer(t_id);
		}
		return m_GeneratePlayerById(t_id,t_clubid,0);
	}
	
	public static String m_GetStringPosition(int t_position,boolean t_short,boolean t_localiseLater,String t_code){
		if(!t_short){
			if(t_position==0){
				return bb_class_locale.g_LText("pos_Goalkeeper",t_localiseLater,bb_class_locale.g_LLCODE_NONE);
			}
			if(t_position==1){
				return bb_class_locale.g_LText("pos_Defender",t_localiseLater,bb_class_locale.g_LLCODE_NONE);
			}
			if(t_position==2){
				return bb_class_locale.g_LText("pos_Midfielder",t_localiseLater,bb_class_locale.g_LLCODE_NONE);
			}	
			if(t_position==3){
				return bb_class_locale.g_LText("pos_Forward",t_localiseLater,bb_class_locale.g_LLCODE_NONE);
			}
		}else{
			if(t_position==0){
				return bb_class_locale.g_LText("sla_Goalkeeper",t_localiseLater,bb_class_locale.g_LLCODE_NONE);
			}
			if(t_position==1){
				return bb_class_locale.g_LText("sla_Defender",t_localiseLater,bb_class_locale.g_LLCODE_NONE);
			}
			if(t_position==2){
				return bb_class_locale.g_LText("sla_Midfielder",t_localiseLater,bb_class_locale.g_LLCODE_NONE);
			}	
			if(t_position==3){
				return bb_class_locale.g_LText("sla_Forward",t_localiseLater,bb_class_locale.g_LLCODE_NONE);
			}
		}
		return "";
	}
	
	public static String m_GetStringSide(int t_side,boolean t_short,String t_shortSep){
		if(!t_short){
			if(t_side==0){
				return bb_class_locale.g_LText("side_Left",false,bb_class_locale.g_LLCODE_NONE);
			}
			if(t_side==1){
				return bb_class_locale.g_LText("side_Centre",false,bb_class_locale.g_LLCODE_NONE);
			}
			if(t_side==2){
				return bb_class_locale.g_LText("side_Right",false,bb_class_locale.g_LLCODE_NONE);
			}
			if(t_side==3){
				return bb_class_locale.g_LText("side_Left",false,bb_class_locale.g_LLCODE_NONE)+"/"+bb_class_locale.g_LText("side_Right",false,bb_class_locale.g_LLCODE_NONE);
			}			
			if(t_side==4){
				return bb_class_locale.g_LText("side_Left",false,bb_class_locale.g_LLCODE_NONE)+"/"+bb_class_locale.g_LText("side_Centre",false,bb_class_locale.g_LLCODE_NONE);
			}						
			if(t_side==5){
				return bb_class_locale.g_LText("side_Right",false,bb_class_locale.g_LLCODE_NONE)+"/"+bb_class_locale.g_LText("side_Centre",false,bb_class_locale.g_LLCODE_NONE);
			}						
			if(t_side==6){
				return bb_class_locale.g_LText("side_Left",false,bb_class_locale.g_LLCODE_NONE)+"/"+bb_class_locale.g_LText("side_Right",false,bb_class_locale.g_LLCODE_NONE)+"/"+bb_class_locale.g_LText("side_Centre",false,bb_class_locale.g_LLCODE_NONE);
			}									
		}else{
			if(t_side==0){
				return c_TextLTR.m_LTR(bb_class_locale.g_LText("sla_Left",false,bb_class_locale.g_LLCODE_NONE));
			}
			if(t_side==1){
				return c_TextLTR.m_LTR(bb_class_locale.g_LText("sla_Centre",false,bb_class_locale.g_LLCODE_NONE));
			}
			if(t_side==2){
				return c_TextLTR.m_LTR(bb_class_locale.g_LText("sla_Right",false,bb_class_locale.g_LLCODE_NONE));
			}
			if(t_side==3){
				return c_TextLTR.m_LTR(bb_class_locale.g_LText("sla_Left",false,bb_class_locale.g_LLCODE_NONE)+t_shortSep+bb_class_locale.g_LText("sla_Right",false,bb_class_locale.g_LLCODE_NONE));
			}			
			if(t_side==4){
				return c_TextLTR.m_LTR(bb_class_locale.g_LText("sla_Left",false,bb_class_locale.g_LLCODE_NONE)+t_shortSep+bb_class_locale.g_LText("sla_Centre",false,bb_class_locale.g_LLCODE_NONE));
			}						
			if(t_side==5){
				return c_TextLTR.m_LTR(bb_class_locale.g_LText("sla_Right",false,bb_class_locale.g_LLCODE_NONE)+t_shortSep+bb_class_locale.g_LText("sla_Centre",false,bb_class_locale.g_LLCODE_NONE));
			}						
			if(t_side==6){
				return c_TextLTR.m_LTR(bb_class_locale.g_LText("sla_Left",false,bb_class_locale.g_LLCODE_NONE)+t_shortSep+bb_class_locale.g_LText("sla_Right",false,bb_class_locale.g_LLCODE_NONE)+t_shortSep+bb_class_locale.g_LText("sla_Centre",false,bb_class_locale.g_LLCODE_NONE));
			}									
		}
		return "";
	}
	public static String m_GetStringPositionCombined(int t_position,int t_side,String t_posSep,String t_sideSep){
		if(t_position==0){
			return bb_class_locale.g_LText("sla_Goalkeeper",false,bb_class_locale.g_LLCODE_NONE);
		}else{
			// Goalkeepers get no side; other positions join the short position and short side with
			// t_posSep.
			return c_TextLTR.m_LTR(m_GetStringPosition(t_position,true,false,bb_class_locale.g_LLCODE_NONE)+t_posSep+m_GetStringSide(t_side,true,t_sideSep));
		}
	}
	public static int m_RandomSort(c_ArrayList10 t_lst,boolean t_reverse){
		for(int t_i=0;t_i<t_lst.p_Size();t_i+=1){
			t_lst.p_Get6(t_i).m_randnum=bb_various.g_MyRand(9999);
		}
		// Leaves the shared m_sortby set to 4 after the sort.
		m_sortby=4;
		t_lst.p_Sort2(t_reverse,null);
		return 0;
	}
	public static int m_RandomFamily(){
		// Returns a value in 0..1023.
		return bb_various.g_MyRand2(0,(1024)-1);
	}
}
