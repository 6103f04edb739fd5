package uk.seltedor.nsfc;

class c_Person_Player extends c_Person{
	int m_ban=0;
	float[] m_skill=new float[5];
	float[] m_potential=new float[5];
	int m_injurycarddate=0;
	int m_appealcarddate=0;//date a card was used to reduce the ban
	int m_lastcomplaint_date=0;//last time they complained about something (so they don't constantly nag you)
	float[] m_form;
	float m_avgRating;//running total of match ratings
	int m_avgRatingCount;
	float m_careerAvgRating;//running total of match ratings over the career
	int m_careerAvgRatingCount;
	public final boolean p_Tweet_UnhappyRef(c_TBase_Team t_oppclub){
		// At most one complaint per 28 after the last one, and both random rolls must pass: the
		// happiness roll and a trouble-maker roll over 200.
		if(GameState.g_player.m_date.m_sdate>m_lastcomplaint_date+28 && bb_various.g_MyRand(100)<p_GetHappiness() && bb_various.g_MyRand(200)<p_GetTroubleMakerPercentage()){
			m_lastcomplaint_date=GameState.g_player.m_date.m_sdate;
			c_Messages.m_CreateTweet(this, p_TweetRand("TWEET_PLAYER_UNHAPPY_REF", t_oppclub, null, null,0), 3, -bb_various.g_MyRand(3), null, true);
			return true;
		}
		return false;
	}
	public final boolean p_Tweet_UnhappyTeammate(){
		if(GameState.g_player.m_date.m_sdate>m_lastcomplaint_date+28 && bb_various.g_MyRand(75)<p_GetHappiness() && bb_various.g_MyRand(200)<p_GetTroubleMakerPercentage()){
			c_IDepEnumerator6 t_enumerator=p_GetListDislikePeople(1).p_ObjectEnumerator();
			while(t_enumerator.p_HasNext()){
				c_Person_Player t_teammate=t_enumerator.p_NextObject();
				// Only the first disliked teammate is ever looked at, because every path through
				// the body returns. An injured first teammate ends the attempt with no tweet.
				if(t_teammate.m_injured!=0){
					return false;
				}
				String t_r;
				// The first matching concern wins, in this order: development, contract, then
				// selection.
				if(p_GetPercentageConcern_Development()<40.0f && t_teammate.p_GetPercentageConcern_Development()>60.0f){
					t_r="TWEET_PLAYER_UNHAPPY_TEAMMATE_DEVELOPMENT";
				}
				else if(p_GetPercentageConcern_Contract()<40.0f && t_teammate.p_GetPercentageConcern_Contract()>60.0f){
					t_r="TWEET_PLAYER_UNHAPPY_TEAMMATE_CONTRACT";
				}
				else if(p_GetPercentageConcern_Management(true)<40.0f && t_teammate.p_GetPercentageConcern_Management(false)>60.0f){
					t_r="TWEET_PLAYER_UNHAPPY_TEAMMATE_SELECTION";
				}
				else{
					t_r="TWEET_PLAYER_UNHAPPY_TEAMMATE_GENERAL";
				}
				c_Messages.m_CreateTweet(this, p_TweetRand(t_r, null, t_teammate, null,0), 1, -bb_various.g_MyRand(3), t_teammate, true);
				// The complaint date is stamped only when a tweet is actually sent.
				m_lastcomplaint_date=GameState.g_player.m_date.m_sdate;
				return true;
			}
		}
		return false;
	}
	/**
	 * Both sums and both counts move together, so sum/count gives each average.
	 */
	public final void p_UpdateAvgRating(float t_rating){
		m_avgRating+=t_rating;
		m_avgRatingCount+=1;
		m_careerAvgRating+=t_rating;
		m_careerAvgRatingCount+=1;
	}
	/**
	 * The ban never goes below zero, and this always returns 0. Only a finished ban or a card use
	 * sends a message.
	 */
	public final int p_UpdateBan(int t_amt, boolean t_usingcard){
		m_ban+=t_amt;
		if(m_ban<0){
			m_ban=0;
		}
		if(m_ban==0){
			m_appealcarddate=0;
			if(!t_usingcard){
				c_Messages.m_CreatePersonMessage(GameState.g_assistant, c_Messages.m_GetFormattedMessageString("MSGSOCIALMEDIUM_ASSISTANT_PLAYERCOMPLETEDBAN", new String[]{"$playername", p_GetName3(true, false)}), this, 3, 1);
			}
			else{
				c_Messages.m_CreatePersonMessage(GameState.g_assistant, c_Messages.m_GetFormattedMessageString("MSGSOCIALMEDIUM_ASSISTANT_PLAYERCOMPLETEDBANCARD", new String[]{"$playername", p_GetName3(true, false)}), this, 3, 1);
			}
		}
		else{
			if(!t_usingcard){
				return 0;
			}
			m_appealcarddate=GameState.g_player.m_date.m_sdate;
			c_Messages.m_CreatePersonMessage(GameState.g_assistant, c_Messages.m_GetFormattedMessageString("MSGSOCIALMEDIUM_ASSISTANT_PLAYERBANREDUCED", new String[]{"$playername", p_GetName3(true, false), "$num", c_TextLTR.m_LTR2(m_ban)}), this, 3, 1);
		}
		return 0;
	}
	public final int p_UpdateForm(float t_frm){
		// Form is clamped to 1..10 and kept in 5 slots, with the oldest in slot 0; [5,6,7,8,9]
		// plus 12 gives [6,7,8,9,10].
		float t_clamped=bb_various.g_ValidateMinMaxFloat(t_frm,1.0f,10.0f);
		//shift the form history one place towards the start and append the newest value
		for(int t_i=0;t_i<=3;t_i=t_i+1){
			m_form[t_i]=m_form[t_i+1];
		}
		m_form[4]=t_clamped;
		return 0;
	}
	public final int p_UpdateInjury(int t_amt, boolean t_usingcard){
		m_injured+=t_amt;
		if(m_injured<0){
			m_injured=0;
		}
		if(m_injured==0){
			// Recovering counts as a complaint, so the 28-day quiet spell starts again from now.
			m_lastcomplaint_date=GameState.g_player.m_date.m_sdate;
			m_injurycarddate=0;
			c_Messages.m_CreatePersonMessage(GameState.g_player.p_GetPhysio(), c_Messages.m_GetFormattedMessageString("MSGSOCIALMEDIUM_PHYSIO_PLAYERRECOVEREDFROMINJURY", new String[]{"$playername", p_GetName3(true, false)}), this, 3, 1);
		}
		else if(t_usingcard){
			m_injurycarddate=GameState.g_player.m_date.m_sdate;
		}
		return 0;
	}
	public final int p_UpdatePotential(float t_amt, int t_skilltype){
		bb_various.g_Applog("UpdatePotential: "+p_GetName3(true, false)+" + "+bb_various.g_GetFloatAsString(t_amt, 1));
		// t_skilltype must be 0..4, and the result is clamped to 1..20.
		m_potential[t_skilltype]=bb_various.g_ValidateMinMaxFloat(m_potential[t_skilltype]+t_amt,1.0f,20.0f);
		if(p_GetPotentialRemaining()==0){
			m_missedtraining=0.0f;
		}
		return 0;
	}
	public final int p_UpdateSkill2(float t_amt, int t_skilltype, boolean t_checkQualityAchievement){
		bb_various.g_Applog("UpdateSkill: "+p_GetName3(true, false)+" + "+bb_various.g_GetFloatAsString(t_amt, 1));
		// The colour is read before and after the change, so any change of colour fires the
		// matching achievement and the squad check.
		int t_colour_before=p_GetCardColourId();
		m_skill[t_skilltype]=bb_various.g_ValidateMinMaxFloat(m_skill[t_skilltype]+t_amt,1.0f,20.0f);
		int t_colour_after=p_GetCardColourId();
		if(p_GetPotentialRemaining()==0){
			m_missedtraining=0.0f;
		}
		if(t_checkQualityAchievement){
			if(t_colour_before!=t_colour_after){
				if(t_colour_after==4){
					c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("UpgradeAPlayerToBlack",1.0f,false);
				}
				else if(t_colour_after==3){
					c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("UpgradeAPlayerToGold",1.0f,false);
				}
				else if(t_colour_after==2){
					c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("UpgradeAPlayerToSilver",1.0f,false);
				}
				else if(t_colour_after==1){
					c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("UpgradeAPlayerToBronze",1.0f,false);
				}
				GameState.g_player.p_CheckSquadAchievements();
			}
		}
		return 0;
	}
}
