/*
 * Builds a shared, sorted list of remarks about a finished match. m_MatchEnd runs each check in
 * turn, and each check reads team statistics, the result, squad mood or player records and calls
 * m_Create for each remark it wants. m_Create turns down a remark about a player who already has
 * one, lowers its priority once for each earlier player remark with the same tag, fills in its
 * text, and pushes it into the static list. The list is re-sorted after every push through
 * p_Compare12. m_ClearList is the only code here that removes entries.
 */
package uk.seltedor.nsfc;

class c_AssistantComment extends Object {
	/**
	 * Id of the player the remark concerns, copied from t_p1; it stays 0 for team-level remarks.
	 */
	int m_playerid = 0;
	/**
	 * Text key given to m_Create; later player remarks compare against it to count repeats of the
	 * same key.
	 */
	String m_tag = "";
	String m_text = "";
	boolean m_positive = false;
	/**
	 * Random value drawn in m_Create; it only breaks ties between remarks of equal priority.
	 */
	int m_randnum = 0;
	int m_priority = 0;
	/**
	 * Created on the first m_Create call and kept sorted after each insert, so it is null until a
	 * remark has been made.
	 */
	static c_AssistantCommentStack m_list_Comments;
	
	public final c_AssistantComment m_AssistantComment_new(){
		return this;
	}
	
	static public c_AssistantComment m_Create(String t_txt,boolean t_positive,c_TMatchPlayer t_p1,c_TMatchPlayer t_p2,int t_cpriority,int t_num){
		int t_priority2=0;
		if(m_list_Comments==null){
			m_list_Comments=new c_AssistantCommentStack().m_AssistantCommentStack_new();
		}
		// Only player remarks go through the scan, so team remarks keep t_cpriority however often
		// their tag repeats.
		if(t_p1!=null){
			t_priority2=t_cpriority;
			c_Enumerator18 p_obj=m_list_Comments.p_ObjectEnumerator();
			while(p_obj.p_HasNext()){
				c_AssistantComment t_comment=p_obj.p_NextObject();
				// A remark is rejected if any stored remark names either player, so each player
				// ends up with at most one stored remark.
				if(t_comment.m_playerid==t_p1.m_pp.m_id){
					return null;
				}
				if(t_p2!=null){
					if(t_comment.m_playerid==t_p2.m_pp.m_id){
						return null;
					}
				}
				// Example: with t_cpriority 1 and two stored remarks tagged
				// ASSISTANTCOMMENT_PLAYER_PASSES, a third gets priority -1.
				if(t_comment.m_tag.compareTo(t_txt)==0){
					t_priority2-=1;
				}
			}
		}else{
			t_priority2=t_cpriority;
		}
		final c_AssistantComment t_assistantcomment=new c_AssistantComment().m_AssistantComment_new();
		t_assistantcomment.m_tag=t_txt;
		String t_fulltxt=c_TMatch.m_MatchText(t_txt,t_p1,t_p2,null,null).p_GetText3();
		// The text key is resolved with the players filled in, then "$num" is replaced by t_num,
		// such as a goal total.
		t_fulltxt=bb_std_lang.replace(t_fulltxt,"$num",c_TextLTR.m_LTR2(t_num));
		t_assistantcomment.m_text=t_fulltxt;
		t_assistantcomment.m_positive=t_positive;
		t_assistantcomment.m_randnum=bb_various.g_MyRand(999);
		if(t_p1!=null){
			t_assistantcomment.m_playerid=t_p1.m_pp.m_id;
		}
		t_assistantcomment.m_priority=t_priority2;
		m_list_Comments.p_Push119(t_assistantcomment);
		// Sorting after every push keeps the list ordered no matter which check added the last
		// remark.
		m_list_Comments.p_Sort(false);
		return t_assistantcomment;
	}
	
	/**
	 * A higher priority compares greater. On equal priority, the smaller random number compares
	 * greater. Example: priorities 2 and 1 give 1, and equal priorities with random numbers 10 and
	 * 500 also give 1.
	 */
	public final int p_Compare12(c_AssistantComment t_other){
		if(m_priority>t_other.m_priority){
			return 1;
		}
		if(m_priority<t_other.m_priority){
			return -1;
		}
		if(m_randnum<t_other.m_randnum){
			return 1;
		}
		if(m_randnum>t_other.m_randnum){
			return -1;
		}
		return 0;
	}
	
	static public int m_CheckStatComments(){
		c_TMatchTeam t_team=c_TMatchTeam.m_GetTeam(true);
		c_TMatchTeam t_oteam=c_TMatchTeam.m_GetTeam(false);
		// The side must have more than 1.2 times the opponent's possession. Example: with 60
		// against 45, the bar is 54, so the remark is made.
		if(t_team.m_possession>t_oteam.m_possession*1.2f){
			m_Create("ASSISTANTCOMMENT_STATPOSSESSIONGOOD",true,null,null,1,0);
		}
		if(t_team.m_fouls>2 && t_team.m_fouls>t_oteam.m_fouls){
			m_Create("ASSISTANTCOMMENT_STATFOULS",false,null,null,1,0);
		}
		// The three shooting checks form one chain, so at most one of them fires. Example: 1 goal,
		// 9 shots and 4 on target fails the first test, since 4 is not above 4, then passes the
		// second, since 9 > 7, giving OFFTARGET.
		if(t_team.m_goals<3 && t_team.m_ontarget>4){
			m_Create("ASSISTANTCOMMENT_MISSEDCHANCES",false,null,null,1,0);
		}else{
			if(t_team.m_goals<2 && t_team.m_shots>t_team.m_ontarget+3){
				m_Create("ASSISTANTCOMMENT_OFFTARGET",false,null,null,1,0);
			}else{
				if(t_team.m_goals>1 && t_team.m_shots<t_team.m_ontarget+3){
					m_Create("ASSISTANTCOMMENT_GOODSHOOTING",true,null,null,1,0);
				}
			}
		}
		return 0;
	}
	
	static public int m_CheckSquadEnergyComments(){
		float t_teamenergy=bb_gamestate.g_player.p_GetSquadEnergy(true);
		if(t_teamenergy<40.0f){
			m_Create("ASSISTANTCOMMENT_TEAMLOWENERGY",false,null,null,1,0);
		}
		return 0;
	}
	
	/**
	 * A non-winning result, a draw or a loss, takes the else branch. There, very low happiness
	 * (under 35) is tested before merely low happiness (under 55), so only the stronger remark,
	 * with priority 2, is made.
	 */
	static public int m_CheckHappinessComments(){
		if(c_TMatch.m_fixture.p_GetWinningTeamId()==bb_gamestate.g_player.m_myclub.m_id){
			if(bb_gamestate.g_player.p_GetSquadHappiness(false)>70.0f){
				m_Create("ASSISTANTCOMMENT_HAPPYTEAM",true,null,null,0,0);
			}
		}else{
			if(bb_gamestate.g_player.p_GetSquadHappiness(false)<35.0f){
				m_Create("ASSISTANTCOMMENT_VERYUNHAPPYTEAM",false,null,null,2,0);
			}else{
				if(bb_gamestate.g_player.p_GetSquadHappiness(false)<55.0f){
					m_Create("ASSISTANTCOMMENT_UNHAPPYTEAM",false,null,null,1,0);
				}
			}
		}
		return 0;
	}
	
	static public int m_CheckResultComments(){
		// Friendlies return at once, so neither result remarks nor lead-change remarks are made
		// for them.
		if(c_TMatch.m_fixture.p_IsFriendly()==true){
			return 0;
		}
		// The value is 1 for a win, -1 for a loss and 0 otherwise. A 0 produces no result remark.
		int t_myresult=0;
		if(c_TMatch.m_fixture.p_GetWinningTeamId()==bb_gamestate.g_player.m_myclub.m_id){
			t_myresult=1;
		}else{
			if(c_TMatch.m_fixture.p_GetLosingTeamId()==bb_gamestate.g_player.m_myclub.m_id){
				t_myresult=-1;
			}
		}
		if(t_myresult==-1){
			m_Create("ASSISTANTCOMMENT_LOSS",false,null,null,0,0);
		}else{
			if(t_myresult==0){
			}else{
				if(t_myresult==1){
					if(c_TMatch.m_fixture.p_IsCup(true)==true){
						if(c_TMatch.m_fixture.p_IsCupFinal(false)==false){
							m_Create("ASSISTANTCOMMENT_WINCUPFIXTURE",true,null,null,2,0);
						}else{
							// Priority 9 puts a cup-final win above every other priority used in
							// this file.
							m_Create("ASSISTANTCOMMENT_WINCUPFINAL",true,null,null,9,0);
						}
					}else{
						m_Create("ASSISTANTCOMMENT_WIN",true,null,null,0,0);
					}
				}
			}
		}
		// Lead-change remarks are skipped when either extra-time value or penalty value is
		// non-zero. The late cases are tested first, so a lead lost after 75 minutes gets the
		// priority-2 late remark rather than the half-time one.
		if(c_TMatch.m_humanwinning_fullextratime!=0 || c_TMatch.m_humanwinning_penalties!=0){
		}else{
			if(c_TMatch.m_humanwinning_75mins>0 && c_TMatch.m_humanwinning_fulltime<0){
				m_Create("ASSISTANTCOMMENT_LOSTLEADLATE",false,null,null,2,0);
			}else{
				if(c_TMatch.m_humanwinning_fulltime<0 && c_TMatch.m_humanwinning_halftime>0){
					m_Create("ASSISTANTCOMMENT_LOSTLEAD",false,null,null,1,0);
				}else{
					if(c_TMatch.m_humanwinning_75mins<0 && c_TMatch.m_humanwinning_fulltime>0){
						m_Create("ASSISTANTCOMMENT_COMEBACKLATE",true,null,null,2,0);
					}else{
						if(c_TMatch.m_humanwinning_halftime<0 && c_TMatch.m_humanwinning_fulltime>0){
							m_Create("ASSISTANTCOMMENT_COMEBACK",true,null,null,1,0);
						}
					}
				}
			}
		}
		return 0;
	}
	
	static public int m_CheckFormComments(){
		if(c_TMatch.m_fixture.p_GetWinningTeamId()==bb_gamestate.g_player.m_myclub.m_id){
			// The good run needs entries 2, 3 and 4 of m_form all equal to 3. The bad run needs
			// all three below 3.
			if(bb_gamestate.g_player.m_myclub.m_form[4]==3 && bb_gamestate.g_player.m_myclub.m_form[3]==3 && bb_gamestate.g_player.m_myclub.m_form[2]==3){
				m_Create("ASSISTANTCOMMENT_GOODRUN",true,null,null,0,0);
			}
		}else{
			if(c_TMatch.m_fixture.p_GetLosingTeamId()==bb_gamestate.g_player.m_myclub.m_id){
				if(bb_gamestate.g_player.m_myclub.m_form[4]<3 && bb_gamestate.g_player.m_myclub.m_form[3]<3 && bb_gamestate.g_player.m_myclub.m_form[2]<3){
					m_Create("ASSISTANTCOMMENT_BADRUN",false,null,null,0,0);
				}
			}
		}
		return 0;
	}
	
	static public int m_CheckConcernComments(){
		int t_priority2=1;
		c_TMatchTeam t_team=c_TMatchTeam.m_GetTeam(true);
		int t_c_formconcerns=0;
		int t_c_developmentconcerns=0;
		int t_c_contractconcerns=0;
		int t_c_managementconcerns=0;
		c_Enumerator19 p_obj=t_team.m_list_squad.p_ObjectEnumerator();
		while(p_obj.p_HasNext()){
			c_TMatchPlayer t_mp=p_obj.p_NextObject();
			// Starters (selno under 11) and substituted-off players are counted for development,
			// contract and form concerns. All other squad members are counted only for management
			// concern. Each count must exceed 4, so at least five players are needed.
			if(t_mp.m_pp.m_selno<11 || t_mp.m_subbedoff!=0){
				if(t_mp.m_pp.p_GetPercentageConcern_Development()>50.0f){
					t_c_developmentconcerns+=1;
				}
				if(t_mp.m_pp.p_GetPercentageConcern_Contract()>50.0f){
					t_c_contractconcerns+=1;
				}
				if(t_mp.m_pp.p_GetPercentageConcern_Form()>50.0f){
					t_c_formconcerns+=1;
				}
			}else{
				if(t_mp.m_pp.p_GetPercentageConcern_Management(false)>50.0f){
					t_c_managementconcerns+=1;
				}
			}
		}
		if(t_c_managementconcerns>4){
			m_Create("ASSISTANTCOMMENT_CONCERNS_SELECTION",false,null,null,1,0);
		}
		// If the form remark is made, later concern remarks start at priority 0 so they rank below
		// it. Otherwise they start at 1. Each development remark then pushes contract one lower.
		// Example: a loss with 6 form, 5 development and 5 contract concerns gives priorities 1, 0
		// and -1.
		if(t_c_formconcerns>4){
			if(c_TMatch.m_fixture.p_GetWinningTeamId()!=bb_gamestate.g_player.m_myclub.m_id){
				m_Create("ASSISTANTCOMMENT_CONCERNS_FORM",false,null,null,1,0);
				t_priority2=0;
			}
		}else{
			t_priority2=1;
		}
		if(t_c_developmentconcerns>4){
			m_Create("ASSISTANTCOMMENT_CONCERNS_DEVELOPMENT",false,null,null,t_priority2,0);
			t_priority2-=1;
		}
		if(t_c_contractconcerns>4){
			m_Create("ASSISTANTCOMMENT_CONCERNS_CONTRACT",false,null,null,t_priority2,0);
		}
		return 0;
	}
	
	static public int m_CheckPlayerComments(){
		int t_priority=1;
		int t_negativepriority=0;
		c_TMatchTeam t_team=c_TMatchTeam.m_GetTeam(true);
		c_Enumerator19 p_obj=t_team.m_list_squad.p_ObjectEnumerator();
		while(p_obj.p_HasNext()){
			c_TMatchPlayer t_mp=p_obj.p_NextObject();
			// Players with selno 11 or above who were not substituted off get no remark.
			if(t_mp.m_pp.m_selno>=11 && t_mp.m_subbedoff==0){
			}else{
				String t_textcode="";
				boolean t_good=false;
				// The debut branch covers a first appearance for a player signed this year. A
				// rating from 5 to 6 inclusive hits the continue, and the player gets no remark.
				if(t_mp.m_pp.m_apps==1 && t_mp.m_pp.p_GetYearSigned()==bb_gamestate.g_player.m_date.p_GetYear()){
					if(t_mp.p_GetMatchRating2()>8.0f){
						t_good=true;
						t_textcode="ASSISTANTCOMMENT_PLAYERDEBUT_VGOOD";
					}else{
						if(t_mp.p_GetMatchRating2()>6.0f){
							t_good=true;
							t_textcode="ASSISTANTCOMMENT_PLAYERDEBUT_GOOD";
						}else{
							if(t_mp.p_GetMatchRating2()<5.0f){
								t_good=false;
								t_textcode="ASSISTANTCOMMENT_PLAYERDEBUT_POOR";
							}else{
								continue;
							}
						}
					}
				}else{
					if(t_mp.m_pp.p_IsRookie()==true && t_mp.m_pp.m_careerapps==9){
						t_good=true;
						t_textcode="ASSISTANTCOMMENT_ROOKIENOMORE";
					}else{
						if(t_mp.p_GetMatchRating2()>9.0f){
							t_good=true;
							t_textcode="ASSISTANTCOMMENT_PLAYERPERFORMANCE_GOOD";
						}else{
							if(t_mp.m_pp.m_apps>3 && t_mp.p_GetMatchRating2()>7.5f && t_mp.m_pp.p_GetAvgRating()>7.5f){
								t_good=true;
								t_textcode="ASSISTANTCOMMENT_PLAYERFORM_GOOD";
							}else{
								if(t_mp.p_GetMatchRating2()<4.0f){
									t_good=false;
									t_textcode="ASSISTANTCOMMENT_PLAYERPERFORMANCE_BAD";
								}else{
									if(t_mp.m_pp.m_apps>3 && t_mp.p_GetMatchRating2()<5.5f && t_mp.m_pp.p_GetAvgRating()<6.0f){
										t_good=false;
										t_textcode="ASSISTANTCOMMENT_PLAYERFORM_POOR";
									}else{
										// Goal and assist milestones fire when the player scored,
										// or assisted, in this match and the season total is a
										// positive multiple of 5. Example: reaching 10 goals gives
										// a remark whose $num is 10. t_priority is lowered even
										// when m_Create rejects the remark.
										if(t_mp.p_GetNumberOfStatGoals()>0 && t_mp.m_pp.m_goals>0 && t_mp.m_pp.m_goals%5==0){
											t_good=true;
											t_textcode="ASSISTANTCOMMENT_PLAYER_GOALS";
											c_AssistantComment.m_Create(t_textcode,t_good,t_mp,null,t_priority,t_mp.m_pp.m_goals);
											t_priority-=1;
											continue;
										}
										if(t_mp.m_stat_assists>0 && t_mp.m_pp.m_assists>0 && t_mp.m_pp.m_assists%5==0){
											t_good=true;
											t_textcode="ASSISTANTCOMMENT_PLAYER_ASSISTS";
											c_AssistantComment.m_Create(t_textcode,t_good,t_mp,null,t_priority,t_mp.m_pp.m_assists);
											t_priority-=1;
											continue;
										}
										if(t_mp.m_stat_passes>5 && bb_various.g_MyRand(3)==1){
											t_good=true;
											t_textcode="ASSISTANTCOMMENT_PLAYER_PASSES";
											c_AssistantComment.m_Create(t_textcode,t_good,t_mp,null,t_priority,t_mp.m_stat_passes);
											t_priority-=1;
											continue;
										}
										// Aging and potential remarks share their own counter,
										// starting at 0, so they sort below the milestone remarks
										// made with t_priority.
										if(t_mp.m_pp.p_GetAge()>30 && t_mp.m_pp.p_IsAGoalKeeper()==false && bb_various.g_MyRand(3)==1){
											t_good=false;
											t_textcode="ASSISTANTCOMMENT_PLAYERAGING";
											c_AssistantComment.m_Create(t_textcode,t_good,t_mp,null,t_negativepriority,0);
											t_negativepriority-=1;
											continue;
										}
										if(t_mp.m_pp.p_GetPotential()>t_mp.m_pp.p_GetStarRating2(false,false,false,-1,-1)+20 && bb_various.g_MyRand(3)==1){
											t_good=true;
											t_textcode="ASSISTANTCOMMENT_PLAYERPOTENTIAL";
											c_AssistantComment.m_Create(t_textcode,t_good,t_mp,null,t_negativepriority,0);
											t_negativepriority-=1;
											continue;
										}else{
											continue;
										}
									}
								}
							}
						}
					}
				}
				// Rating-based remarks always use priority 1 rather than the running counters.
				c_AssistantComment.m_Create(t_textcode,t_good,t_mp,null,1,0);
			}
		}
		return 0;
	}
	
	static public int m_ClearList(){
		// The list is built lazily, so this does nothing until some remark has been created.
		if(c_AssistantComment.m_list_Comments!=null){
			c_AssistantComment.m_list_Comments.p_Clear();
		}
		return 0;
	}
	
	static public int m_MatchEnd(){
		c_AssistantComment.m_CheckStatComments();
		c_AssistantComment.m_CheckStrengthComments();
		c_AssistantComment.m_CheckHappinessComments();
		c_AssistantComment.m_CheckSquadEnergyComments();
		c_AssistantComment.m_CheckResultComments();
		c_AssistantComment.m_CheckFormComments();
		c_AssistantComment.m_CheckConcernComments();
		c_AssistantComment.m_CheckPlayerComments();
		return 0;
	}
	
	/**
	 * diff below 1 means the human side was not ahead. In that case the weaknesses are tested;
	 * otherwise the strengths are. Example: a midfield of 50 against 48 still gives
	 * MIDFIELDLACKING, because 50 < 52.8.
	 */
	static public int m_CheckStrengthComments(){
		c_TMatchTeam t_team=c_TMatchTeam.m_GetTeam(true);
		c_TMatchTeam t_oteam=c_TMatchTeam.m_GetTeam(false);
		float t_defence=t_team.p_GetFormationStrength(1);
		float t_midfield=t_team.p_GetFormationStrength(2);
		float t_attack=t_team.p_GetFormationStrength(3);
		float t_odefence=t_oteam.p_GetFormationStrength(1);
		float t_omidfield=t_oteam.p_GetFormationStrength(2);
		float t_oattack=t_oteam.p_GetFormationStrength(3);
		int t_diff=c_TMatchTeam.m_GetHumanWinningBy();
		if(t_diff<1){
			if(t_midfield<t_omidfield*1.1f){
				m_Create("ASSISTANTCOMMENT_MIDFIELDLACKING",false,null,null,1,0);
			}else{
				if(t_defence<t_oattack*2.0f){
					m_Create("ASSISTANTCOMMENT_DEFENCELACKING",false,null,null,1,0);
				}else{
					if(t_team.m_goals<2 && t_attack<t_odefence*2.0f){
						m_Create("ASSISTANTCOMMENT_ATTACKLACKING",false,null,null,1,0);
					}
				}
			}
		}else{
			if(t_midfield>t_omidfield*1.1f){
				m_Create("ASSISTANTCOMMENT_MIDFIELDDOMINATED",true,null,null,1,0);
			}else{
				if(t_team.m_goals>1 && t_attack>t_odefence*2.0f){
					m_Create("ASSISTANTCOMMENT_ATTACKDOMINATED",true,null,null,1,0);
				}else{
					// A dominant defence alone is not enough: the side must also concede fewer
					// than 2 goals and outscore the opponent.
					if(t_defence>t_oattack*2.0f && t_oteam.m_goals<2){
						if(t_team.m_goals>t_oteam.m_goals){
							m_Create("ASSISTANTCOMMENT_DEFENCEDOMINATED",true,null,null,1,0);
						}
					}
				}
			}
		}
		return 0;
	}
}
