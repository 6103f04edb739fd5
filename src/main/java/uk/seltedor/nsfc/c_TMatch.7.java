package uk.seltedor.nsfc;

class c_TMatch{
	
	static float								m_skillsClampHuman;
	static float								m_skillsClampOpp;
	
	static int									m_leg1scr1;
	static int									m_leg1scr2;
	
	static int									m_half;
	static int									m_matchmin;
	static int									m_matchstate;
	static int									m_commstage;
	static int									m_commtime;

	static int									m_actiontype;
	
	static c_TBase_Team							m_myteam;
	static c_TBase_Team							m_oppteam;
	static c_TBase_Team							m_attackingteam;
	static c_TBase_Team							m_defendingteam;
	
	static c_TFixture							m_fixture;
	
	static int									m_training_level;
	
	static c_TBase_Team 						m_team1;
	static c_TBase_Team 						m_team2;
	
	static c_ScriptedChanceContainer		m_scriptedChances;
	static String 							m_scriptedChancesFilename;
	
	
	
	/**
	 * 6 is a match penalty, 26 a training penalty and 7 a shootout kick.
	 */
	public static boolean m_IsPenalty(){
		if (m_actiontype==6) return true;
		if (m_actiontype==26) return true;
		if (m_IsPenaltyShootout()==true) return true;
		return false;
	}	
	
	
	public static boolean m_IsPenaltyShootout(){
		if (m_actiontype==7) return true;
		return false;
	}
	
	/**
	 * Includes both penalty types, 6 and 26, but not the shootout, 7.
	 */
	public static boolean m_IsSetPiece(){
		if (m_actiontype==5) return true;
		if (m_actiontype==4) return true;
		if (m_actiontype==23) return true;
		if (m_actiontype==24) return true;
		if (m_actiontype==25)return true;
		if (m_actiontype==26)return true;
		if (m_actiontype==27) return true;
		if (m_actiontype==6)return true;
		return false;
	}
	
	/**
	 * True only from minute 85, when the chosen side is level or exactly one goal ahead. Example
	 * for the human side: 1-1 or 2-1 gives true, 3-1 or 0-1 gives false.
	 */
	public static boolean m_LateWinner(boolean t_forhumanteam){	// bool determines whether player team is gaining or opp team is gaining
		if (m_matchmin<85) return false;
		int scr1=m_fixture.m_score1;
		int scr2=m_fixture.m_score2;
		if (m_myteam==m_team2){
			scr1=m_fixture.m_score2;
			scr2=m_fixture.m_score1;
		}
		// scr1 is now always the human team's score
		if (t_forhumanteam==true){
			if (scr1<scr2) return false;
			scr2+=2;
			if (scr1<scr2) return true;
		}else{
			if (t_forhumanteam==false){
				if (scr2<scr1) return false;
				scr1+=2;
				if (scr2<scr1) return true;
			}
		}
		return false;
	}
	
	public static int m_IncidentTraitDive(c_Person_Player t_p){

		c_TMatchPlayer p=c_TMatchPlayer.m_GetPlayerById(t_p.m_id);
		if (p.p_InFirst11(true)==false) return 0;
		
		p.m_rating-=0.2F;
		
		m_SetMatchState(3,false);
		m_commtime=bb_app.g_Millisecs();		
		
		// temp switch attacker/defender for match text 
		m_attackingteam=m_oppteam;
		m_defendingteam=m_myteam;
		
		p.m_myteam.m_fouls++;
		// 1 awards a penalty and 2 waves play on. Any other value gives a card, and values above 2
		// also swap the trait tag in the text.
		int decision=bb_various.g_MyRand(4);
		c_MatchComment comm=m_MatchText("CMATCHTEXT_TRAITDIVE",p,null,null,null);
		if (decision>2) comm.p_ReplaceText(c_CommentData.m_TAG_TRAITPOS,c_CommentData.m_TAG_TRAITNEG,bb_empty.g_emptyString);
		c_TScreen_Match.m_UpdateCommentary(String.valueOf(m_matchmin),comm);

		if (decision==1){
			// penalty
			c_TScreen_Match.m_AddToQueue(m_MatchText("CMATCHTEXT_TRAITDIVE_PEN",null,null,null,null),bb_empty.g_emptyString);
			// The penalty is set up with m_myteam attacking, whichever side the diver plays for.
			m_attackingteam=m_myteam;
			m_defendingteam=m_oppteam;
			m_commstage=3;
			m_actiontype=6;
			c_AssistantComment.m_Create("ASSISTANTCOMMENT_DIVER_PEN",true,p,null,1,0);
		}else{
			if (decision==2){
				// no penalty
				c_TScreen_Match.m_AddToQueue(m_MatchText("CMATCHTEXT_TRAITDIVE_NOPEN",null,null,null,null),bb_empty.g_emptyString);
				m_commstage=0;
				c_AssistantComment.m_Create("ASSISTANTCOMMENT_DIVER_NOPEN",false,p,null,1,0);
			}else{
				// yellow/red
				int bantemp=t_p.m_ban;
				
				// Commentary stage 9 is set on every card path, first yellow included.
				m_commstage=9;
				p.m_yellowcard++;
				if (m_fixture.p_IsFriendly()==false) {
					t_p.m_yellows++;
					t_p.m_careeryellows++;
				}
				
				// m_yellowcard was raised above, so 1 means this is the first caution and 2 the
				// second.
				if (p.m_yellowcard==1){
					// one yellow
					String appendString="";
					
					comm=m_MatchText("CMATCHTEXT_TRAITDIVE_YELLOW",p,null,null,null);
					
					appendString+=",imgYellowCard";
					
					c_TScreen_Match.m_AddToQueue(comm.p_AppendText(appendString),bb_empty.g_emptyString);
					
					m_fixture.p_CardAwarded(p.m_pp.m_clubid==m_team1.m_id,p.m_pp.m_id,false,m_matchmin);
					c_AssistantComment.m_Create("ASSISTANTCOMMENT_DIVER_YELLOW",false,p,null,1,0);
				}else
				{
					if (p.m_yellowcard==2){
						// double yellows
						c_TScreen_Match.m_AddToQueue(m_MatchText("CMATCHTEXT_TRAITDIVE_YELLOW",p,null,null,null),bb_empty.g_emptyString);
						
						c_TScreen_Match.m_AddToQueue(m_MatchText("CMATCHTEXT_TRAITDIVE_2NDYELLOW",p,null,null,null).p_AppendText(",imgSecondYellow"),bb_empty.g_emptyString);
						// A second yellow bans for 1 match in a friendly and 3 otherwise; the
						// new-ban rule below adds one more outside friendlies, so 4 in all.
						if (m_fixture.p_IsFriendly()==true) t_p.m_ban+=1;
						else {
							t_p.m_ban+=3;
							int socialTeam=1;
							c_Messages.m_CreatePersonMessage(GameState.g_assistant, c_Messages.m_GetFormattedMessageString("MSGSOCIALMEDIUM_ASSISTANT_PLAYERBANNED2YELLOWS",new String[]{"$playername", t_p.p_GetName3(true,false), "$teamname", c_TextLTR.m_LTR(m_oppteam.m_name), "$teamnamehyperlinkid", String.valueOf(m_oppteam.m_id)}), t_p, 3, socialTeam);
						}
						m_fixture.p_CardAwarded(p.m_pp.m_clubid==m_team1.m_id,p.m_pp.m_id,true,m_matchmin);
						c_TScreen_Match.m_RequestTactics();
						c_AssistantComment.m_Create("ASSISTANTCOMMENT_DIVER_2NDYELLOW",false,p,null,1,0);
					}
				}
				
				// Bans on the 5th, 10th, 15th... season yellow. Friendlies never raise m_yellows,
				// so a friendly caution can still meet this test if the count already sits on a
				// multiple of 5.
				if ((t_p.m_yellows>0) && ((p.m_pp.m_yellows) % 5 ==0)) {
					// every fifth yellow brings a ban
					p.m_pp.m_ban+=1;
					m_fixture.p_CardAwarded(p.m_pp.m_clubid==m_team1.m_id,p.m_pp.m_id,true,m_matchmin);
					
					// only inform the human team, outside friendlies
					if ((p.m_humanteam==true)&&(m_fixture.p_IsFriendly()==false)){
						int socialTeam=1;
						c_Messages.m_CreatePersonMessage(GameState.g_assistant, c_Messages.m_GetFormattedMessageString("MSGSOCIALMEDIUM_ASSISTANT_PLAYERBANNED5YELLOWS",new String[]{"$playername", t_p.p_GetName3(true,false), "$teamname", c_TextLTR.m_LTR(m_oppteam.m_name), "$teamnamehyperlinkid", String.valueOf(m_oppteam.m_id)}), t_p, 3, socialTeam);
					}
				}
				
				// a ban that starts here lasts one more match outside friendlies
				if ((bantemp==0) && (t_p.m_ban>0)){
					if (m_fixture.p_IsFriendly()==false) t_p.m_ban++;
				}
				
			}
		}
				
		return 0;
		
	}
	
	public static int m_IncidentUnhappyPlayer(c_Person_Player t_p){
		
		c_TMatchPlayer p=c_TMatchPlayer.m_GetPlayerById(t_p.m_id);

		// only happens if 1st team player on pitch
		if (p.p_InFirst11(true)==false) return 0;
		
		p.m_rating -= 0.2F;
		
		// The other side is set as attacking, because the lapse gives them a shot on goal.
		if (p.m_humanteam==true){
			// oppteam (cpu) attacking/scorer
			m_attackingteam=m_oppteam;
			m_defendingteam=m_myteam;
		}else{
			// my team scorer
			m_attackingteam=m_myteam;
			m_defendingteam=m_oppteam;			
		}
		
		c_MatchComment comm;
		// selno 0 is the keeper, who gets keeper-specific text.
		if (t_p.m_selno==0) comm=m_MatchText("CMATCHTEXT_KEEPERUNHAPPY",p,null,null,null);
		else comm=m_MatchText("CMATCHTEXT_PLAYERUNHAPPY",p,null,null,null);
		c_TScreen_Match.m_UpdateCommentary(String.valueOf(m_matchmin),comm);
		c_TScreen_Match.m_AddToQueue(m_ChanceShoot(),bb_empty.g_emptyString);

		c_AssistantComment.m_Create("ASSISTANTCOMMENT_UNHAPPYPLAYER",false,p,null,1,0);
		return 0;
	}
	
	public static int m_IncidentYellow(c_Person_Player t_p){
		
		c_TMatchPlayer p=c_TMatchPlayer.m_GetPlayerById(t_p.m_id);
		if (p.p_InFirst11(true)==false) return 0;
		
		// temp switch attacker/defender for match text 
		if (p.m_humanteam==true){
			// player attacking oppoenents
			m_attackingteam=m_oppteam;
			m_defendingteam=m_myteam;
		}else{
			// opponents attacking player
			m_attackingteam=m_myteam;
			m_defendingteam=m_oppteam;
		}
		
		// A keeper is never cautioned here; the incident goes to the keeper red path instead.
		if (t_p.m_selno==0){
			m_IncidentKeeperRed(t_p);
			return 0;
		}else{
			p.m_myteam.m_fouls++;
			int bantemp=t_p.m_ban;

			m_SetMatchState(3,false);		
			m_commtime=bb_app.g_Millisecs();		

			c_MatchComment playcomm=null;
			c_MatchComment cardcomm=m_MatchText("CMATCHTEXT_CARD",null,null,null,null);
			// Read before the increment below, so 0 means this is the player's first card of the
			// match.
			if (p.m_yellowcard==0){
				c_TScreen_Match.m_UpdateCommentary(String.valueOf(m_matchmin),cardcomm);
				playcomm=m_MatchText("CMATCHTEXT_YELLOW",p,null,null,null);
				playcomm.p_AppendText(",imgYellowCard");
				m_commstage=0;
				m_fixture.p_CardAwarded(p.m_pp.m_clubid==m_team1.m_id,p.m_pp.m_id,false,m_matchmin);
			}else{
				c_TScreen_Match.m_UpdateCommentary(String.valueOf(m_matchmin),cardcomm);
				playcomm=m_MatchText("CMATCHTEXT_SECONDYELLOW",p,null,null,null);
				playcomm.p_AppendText(",imgSecondYellow");
				m_commstage=9;

				p.m_pp.m_ban ++;
				m_fixture.p_CardAwarded(p.m_pp.m_clubid==m_team1.m_id,p.m_pp.m_id,true,m_matchmin);
				if (p.m_humanteam==true){
					if (m_fixture.p_IsFriendly()==false) c_Messages.m_CreatePersonMessage(GameState.g_assistant, c_Messages.m_GetFormattedMessageString("MSGSOCIALMEDIUM_ASSISTANT_PLAYERBANNED2YELLOWS",new String[]{"$playername", t_p.p_GetName3(true,false), "$teamname", c_TextLTR.m_LTR(m_oppteam.m_name), "$teamnamehyperlinkid", String.valueOf(m_oppteam.m_id)}), t_p, 3, 1);
					c_TScreen_Match.m_RequestTactics();					
				}
			}
			c_TScreen_Match.m_AddToQueue(playcomm,bb_empty.g_emptyString);
			// Must come after the branch above, which reads the count from before this card.
			p.m_yellowcard++;
			if (m_fixture.p_IsFriendly()==false){
				p.m_pp.m_yellows++;
				p.m_pp.m_careeryellows++;
			}
						
			// Only a second yellow before minute 85 that leaves this side with fewer players than
			// the opponents adds the extra commentary.
			if ((m_matchmin < 85) && (p.m_yellowcard > 1)) {
				if (p.m_myteam.p_CountPlayersOnPitch() < p.p_GetOppTeam().p_CountPlayersOnPitch())
					c_TScreen_Match.m_AddToQueue(m_MatchText("CMATCHTEXT_LESSPLAYERS",null,null,null,null),bb_empty.g_emptyString);
			}

			// check for 5 cautions
			if ((p.m_pp.m_yellows>0) && ((p.m_pp.m_yellows) % 5 ==0)) {
				p.m_pp.m_ban+=1;
				m_fixture.p_CardAwarded(p.m_pp.m_clubid==m_team1.m_id,p.m_pp.m_id,true,m_matchmin);
					
				// only inform the human team, outside friendlies
				if ((p.m_humanteam==true) && (m_fixture.p_IsFriendly()==false)){
					c_Messages.m_CreatePersonMessage(GameState.g_assistant, c_Messages.m_GetFormattedMessageString("MSGSOCIALMEDIUM_ASSISTANT_PLAYERBANNED5YELLOWS",new String[]{"$playername", t_p.p_GetName3(true,false), "$teamname", c_TextLTR.m_LTR(m_oppteam.m_name), "$teamnamehyperlinkid", String.valueOf(m_oppteam.m_id)}), t_p, 3, 1);
				}
			}
			
			// a ban that starts here lasts one more match outside friendlies
			if ((bantemp==0) && (t_p.m_ban>0)){
				if (m_fixture.p_IsFriendly()==false) t_p.m_ban++;
			}

		}
		return 0;
	}
	
	public static int m_IncidentYoungPlayer(c_Person_Player t_p,boolean t_raw){

		c_TMatchPlayer p=c_TMatchPlayer.m_GetPlayerById(t_p.m_id);
		if (p.p_InFirst11(true)==false) return 0;

		// Only players rated 6.5 or below can have this incident.
		if (p.m_rating>6.5) return 0;
		
		p.m_rating-=0.2F;

		// temp switch attacker/defender for match text 
		if (p.m_humanteam==true){
			// oppteam (cpu) attacking/scorer
			m_attackingteam=m_oppteam;
			m_defendingteam=m_myteam;
		}else{
			// my team scorer
			m_attackingteam=m_myteam;
			m_defendingteam=m_oppteam;			
		}
		
		m_SetMatchState(3,false);
		c_MatchComment comm;
		if (p.p_IsInGoal()==true){
			if (t_raw==true) c_TScreen_Match.m_UpdateCommentary(String.valueOf(m_matchmin),m_MatchText("CMATCHTEXT_YOUNGPLAYER_RAW_GK",p,null,null,null));
			else c_TScreen_Match.m_UpdateCommentary(String.valueOf(m_matchmin),m_MatchText("CMATCHTEXT_YOUNGPLAYER_GK",p,null,null,null));
			comm=m_ChanceShoot();
		}else{
			if (t_raw==true){
				c_TScreen_Match.m_UpdateCommentary(String.valueOf(m_matchmin),m_MatchText("CMATCHTEXT_YOUNGPLAYER_RAW",p,null,null,null));
				comm=m_ChanceShoot();
			}else{
				int decision=bb_various.g_MyRand(5);
				if (decision==1) {
					c_TScreen_Match.m_UpdateCommentary(String.valueOf(m_matchmin),m_MatchText("CMATCHTEXT_YOUNGPLAYERFK",p,null,null,null));
					comm=m_ChanceFreeKick();
				} else {
					c_TScreen_Match.m_UpdateCommentary(String.valueOf(m_matchmin),m_MatchText("CMATCHTEXT_YOUNGPLAYER",p,null,null,null));
					comm=m_ChanceShoot();
				}
			}
		}
		c_TScreen_Match.m_AddToQueue(comm,bb_empty.g_emptyString);
		
		// Only players who started the match get an assistant comment. A raw player with 4 to 8
		// career appearances gets the rookie comment.
		if (p.m_subbedon==0) {
			if ((t_raw == true) && (t_p.m_careerapps < 4)){
				c_AssistantComment.m_Create("ASSISTANTCOMMENT_RAWPLAYER",false,p,null,1,0);
			}else if (t_p.m_careerapps < 9){
				c_AssistantComment.m_Create("ASSISTANTCOMMENT_ROOKIEPLAYER",false,p,null,1,0);
    		}
		}
		return 0;
	}
	
	public static void m_LoadScriptedMatchChances(){
		
		// The file is for the match about to be played. Example: 0 matches played loads
		// match1.json.
		int matchnum=GameState.g_player.p_GetMatchesPlayed(1)+1;
		m_scriptedChancesFilename="match"+String.valueOf(matchnum)+".json";
		c_ScriptedMatchChanceContainer ptr=c_ScriptedMatchChanceContainer.m_Load(c_FTUE.m_Get().p_GetScriptedChancesPathStack(),m_scriptedChancesFilename);
		m_scriptedChances=ptr;
		// With no file the clamp values keep whatever they held before.
		if (ptr==null) return;
		m_skillsClampHuman=ptr.m_skillsClampHuman;
		m_skillsClampOpp=ptr.m_skillsClampOpp;
		
	}
	
	public static int m_LoadTrainingData(int t_typ){
		bb_various.g_Applog("LoadTrainingData:"+String.valueOf(t_typ));
		String filename=null;
		String[] lines=bb_std_lang.emptyStringArray;
		// the file follows the current action type
		if (m_actiontype==33) filename="MyData/Training/Dribble_Zone.txt";
		else {
			if (m_actiontype==22) filename="MyData/Training/Dribble_Poles.txt";
			else {
				if (m_actiontype==21) filename="MyData/Training/Shooting.txt";
				else {
					if (m_actiontype==23) filename="MyData/Training/SetPiece_Shoot.txt";
					else {
						if (m_actiontype==24) filename="MyData/Training/SetPiece_Pass.txt";
						else{
							if (m_actiontype==25) filename="MyData/Training/SetPiece_Pass2.txt";
							else{
								if (m_actiontype==26) filename="MyData/Training/SetPiece_Penalty.txt";
								else{
									if (m_actiontype==27) filename="MyData/Training/SetPiece_Corner.txt";	// Corner
									else{
										if (m_actiontype==28) filename="MyData/Training/Passing.txt";
										else{
											if (m_actiontype==29) filename="MyData/Training/Heading_Pass.txt";
											else{
												if (m_actiontype==30) filename="MyData/Training/Heading_Shoot.txt";
												else{
													if (m_actiontype==31) filename="MyData/Training/Strength.txt";
													else{
														if (m_actiontype==32) filename="MyData/Training/Tackling.txt";
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}		

		// load training data
		if (filename!=null){
			String data=bb_app.g_LoadString(filename);
			lines=bb_std_lang.split(data,"\n");
		}
		
		boolean foundlevel=false;
		for(int n=0;n<lines.length;n++){
			String ln=lines[n];
			// Parsing starts at the first line holding the current level tag. It carries on until
			// the parser rejects a line or the file ends.
			if (ln.indexOf("LEVEL="+String.valueOf(m_training_level))!=-1) foundlevel=true;
			if (foundlevel==true){
				boolean found=m_ParseTrainingData(ln);
				if (found==false) break;		// stop once the parser rejects a line
			}
		}
		return 0;
	}
	
	public static int m_IsMatch(){
		// Returns the action type itself for values under 10, so a nonzero result marks match
		// play.
		if (m_actiontype<10) return m_actiontype;
		return 0;
	}

	public static int m_IsTraining(){
		return 0;
	}

	/**
	 * 1 only for a loaded container of type 1; with nothing loaded, 0.
	 */
	public static int m_IsTutorial(){
		if (m_scriptedChances==null) return 0;
		if (m_scriptedChances.p_GetType()==1) return 1;
		return 0;
	}

	/**
	 * 27 is the training corner.
	 */
	public static boolean m_IsCorner(){
		if (m_actiontype==5) return true;
		if (m_actiontype==27) return true;
		return false;
	}

	public static boolean m_IsFreeKick(){
		if (m_actiontype==4) return true;
		if (m_actiontype==23) return true;
		if (m_actiontype==24) return true;
		if (m_actiontype==25) return true;		
		return false;
	}

	/**
	 * True only for a loaded container of type 2.
	 */
	public static boolean m_IsFTUEMatch(){
		if (m_scriptedChances==null) return false;
		if (m_scriptedChances.p_GetType()==2) return true;
		return false;
	}

	public static boolean m_MatchInAction(){
		if (m_matchstate==7) return true;
		if (m_matchstate==9) return true;
		if (m_matchstate==10) return true;
		if (m_matchstate==11) return true;
		if (m_matchstate==12) return true;
		if (m_matchstate==14) return true;
		return false;
	}
	

	public static boolean m_MatchOver(){
		if (m_fixture.m_matchtype==1){
			if (m_half==3) {
				m_fixture.m_resulttype=1;
				return true;
			}
		}else if (m_fixture.m_matchtype==2){
			if (m_half==3) {
				m_fixture.m_resulttype=1;
				// A replay match is drawn at full time: the replay fixture is created and this
				// match still ends.
				if (m_fixture.m_score1==m_fixture.m_score2) m_fixture.p_CreateReplayFixture();					
				return true;			
			}
		}else if (m_fixture.m_matchtype==3){
			if (m_half==3){
				if (m_fixture.m_score1!=m_fixture.m_score2){
					m_fixture.m_resulttype=1;
					return true;
				}
			}else if (m_half==5){
				if (m_fixture.m_score1!=m_fixture.m_score2){
					m_fixture.m_resulttype=2;
					return true;
				}
			}
			// Reached whenever a cup match is not decided, including calls at any half other than
			// 3 or 5, so resulttype reads 3 until a later call decides it.
			m_fixture.m_resulttype=3;
			return false;
		}else if (m_fixture.m_matchtype==4){
			if (m_half==3) {
				m_fixture.m_resulttype=1;
				return true;
			}
			return false;
		}else if (m_fixture.m_matchtype==5){
			if (m_half==3){
				// Second leg of a two-legged tie: this fixture's team2 played as team1 in leg one,
				// so each aggregate adds m_leg1scr1 to score2 and m_leg1scr2 to score1. Example:
				// leg one 2-1 and this leg 1-1 gives 3 against 2, resulttype 5.
				if ((m_leg1scr1+m_fixture.m_score2) > (m_leg1scr2+m_fixture.m_score1)){
					m_fixture.m_resulttype=5;
					return true;					
				}else if ((m_leg1scr1+m_fixture.m_score2) < (m_leg1scr2+m_fixture.m_score1)){
					m_fixture.m_resulttype=5;
					return true;					
				}else{
					// Level on aggregate, so away goals count double: score2 and m_leg1scr2 were
					// scored away. Example: leg one 1-0 and this leg 2-1 gives 1+2=3 against
					// 0+2=2, resulttype 4. Leg one 2-1 and this leg 2-1 gives 4 against 4, so play
					// goes on.
					if ((m_leg1scr1+(m_fixture.m_score2*2)) > ((m_leg1scr2*2)+m_fixture.m_score1)){
						m_fixture.m_resulttype=4;
						return true;												
					}else if ((m_leg1scr1+(m_fixture.m_score2*2)) < ((m_leg1scr2*2)+m_fixture.m_score1)){
						m_fixture.m_resulttype=4;
						return true;												
					}else{
						// tie after 2nd leg, so extra time
						return false;
					}
				}
		
			}else if (m_half==5){
				// After extra time only the aggregate is compared, with no away-goals rule. A draw
				// sets resulttype 3 and the match goes on.
				if ((m_leg1scr1+m_fixture.m_score2) > (m_leg1scr2+m_fixture.m_score1)){
					m_fixture.m_resulttype=2;
					return true;					
				}else if ((m_leg1scr1+m_fixture.m_score2) < (m_leg1scr2+m_fixture.m_score1)){
					m_fixture.m_resulttype=2;
					return true;					
				}else{
					m_fixture.m_resulttype=3;
					return false;
				} 
			}
		}
		return false;
	}

}
