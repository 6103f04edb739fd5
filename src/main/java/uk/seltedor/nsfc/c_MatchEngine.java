/*
 * Runs a football match chance as a set of static routines. Setup methods build the two match
 * teams and reset camera and replay state. CreateIncident stages each chance, UpdateMatch advances
 * play once per tick, and UpdateReplay plays recorded frames back. Game time moves through
 * m_gamespeed and m_updatecount, and a simulation step and replay frame are recorded only when the
 * whole-number part of m_updatecount rises. The camera target m_pdesired is smoothed towards the
 * ball or a chosen player, copied into m_poffset, then pushed into the pitch tweak values and the
 * engine camera. One of the SetUp methods must run first, because it creates m_gmatchengine, the
 * camera points and the replay lists that later calls use without null checks.
 */
package uk.seltedor.nsfc;

/**
 * All state lives in static fields shared by every caller, so each setup call overwrites whatever
 * the previous match left behind.
 */
class c_MatchEngine
{
	/**
	 * Rebuilt by SetUp_Common, SetUp_External and every CreateIncident; used here for world/screen
	 * conversion and for placing the camera.
	 */
	static c_AMatchEngine m_gmatchengine;
	/**
	 * Camera target held in negated world coordinates, so a ball at x=100 gives -100. It is
	 * smoothed on each update and is also the value stored in each camera replay frame.
	 */
	static c_TMyPoint m_pdesired;
	/**
	 * Offset actually applied to the camera. It is copied from m_pdesired after smoothing and then
	 * read by UpdateCamera and UpdateTweaks.
	 */
	static c_TMyPoint m_poffset;
	/**
	 * Extra shift added to m_pdesired on every UpdateOffset call; SetUp_Common sets it to zero.
	 */
	static c_TMyPoint m_pdesiredOffset;
	static boolean m_rotateStadium;
	static String m_ID;
	static String m_SHELL;
	static c_TweakValueFloat m_twk_OffsetX;
	static c_TweakValueFloat m_twk_OffsetY;
	static c_TweakValueFloat m_twk_Scale;
	/**
	 * Fractional game clock advanced by m_gamespeed. A simulation step runs when its whole part
	 * passes m_lastupdatecount, so a speed of 0.5 gives one step every second tick.
	 */
	static float m_updatecount;
	static int m_lastupdatecount;
	/**
	 * Capped at 1.0. Negative values stop the clock while the speed climbs by CGAMESPEED_ACCEL.
	 * CreateIncident sets -25 and FreezeGameplay sets -0.35.
	 */
	static float m_gamespeed;
	/**
	 * Current camera zoom. UpdateCamera uses it as the divisor of the camera distance, and
	 * StartReplay/EndReplay swap it with m_matchzoom and m_replayzoom.
	 */
	static float m_zoom;
	static float m_matchzoom;
	static float m_replayzoom;
	/**
	 * Fractional replay position. It can sit as low as -25 as a lead-in before frame 0.
	 */
	static float m_replayframe;
	static boolean m_replayPaused;
	static int m_t_incidenttime;
	/**
	 * Match state saved by StartReplay and restored by EndReplay.
	 */
	static int m_prereplaystate;
	/**
	 * Match state captured by CreateIncident and restored by EndAction before it decides what
	 * comes next.
	 */
	static int m_prevMatchState;
	/**
	 * Random seed at the start of the latest incident. It is kept with the other m_last fields so
	 * the inputs of that incident are on record.
	 */
	static int m_lastIncidentSeed;
	/**
	 * A nonzero value makes EndAction stage a corner instead of ending the chance.
	 */
	static int m_forcecorner;
	/**
	 * A non-null point makes EndAction stage a free kick, or a penalty when the point is inside
	 * the penalty box.
	 */
	static c_TMyPoint m_forcefreekick;
	static int m_lastForcecorner;
	static c_TMyPoint m_lastForcefreekick;
	static c_TMatchPlayer m_lastSelectPlayer;
	static boolean m_offerreplay;
	static c_TReplayContainer m_replayContainer;
	/**
	 * Screen pushed back by CreateIncident in preference to creating the match screen by its ID.
	 */
	static c_GScreen m_cachedPopScreen;
	/**
	 * When set, the camera follows this player instead of the ball.
	 */
	static c_TMatchPlayer m_pforceFocusOnPlayer;
	static int m_opZoom;
	static int m_opKickSkills;
	/**
	 * Camera targets, one per simulation step. They are recorded alongside the teams' and ball's
	 * own replay frames and trimmed together with them.
	 */
	static c_ReplayFrameList3 m_lReplayFrames;
	static boolean m_ftueControllingEndChance;
	static boolean m_ftueEnablePostChanceButtons;
	/**
	 * Only hides the match HUD; no match state is reset here.
	 */
	public static int m_Stop(){
		c_TScreen_MatchHUD.m_Hide();
		return 0;
	}
	/**
	 * Builds a normal match. The player's club, in either slot, becomes the human side. The other
	 * side gets a negative handicap of 11 minus the adjusted star level: level 7 gives -4, and
	 * level 11 or higher gives 0.
	 */
	public static int m_SetUp_Normal(){
		m_SetUp_Common();
		float t_handicap=0.0f;
		if(bb_gamestate.g_player.p_GetAdjustedStarLevel()<11){
			t_handicap=(float)(11-bb_gamestate.g_player.p_GetAdjustedStarLevel());
		}
		c_TMatchTeam t_gmatchteam1=null;
		c_TMatchTeam t_gmatchteam2=null;
		if(c_TMatch.m_team1.m_id==bb_gamestate.g_player.m_myclub.m_id){
			t_gmatchteam1=new c_TMatchTeam().m_TMatchTeam_new2(c_TMatch.m_team1,true,0);
			t_gmatchteam2=new c_TMatchTeam().m_TMatchTeam_new2(c_TMatch.m_team2,false,(int)(-t_handicap));
		}else{
			t_gmatchteam1=new c_TMatchTeam().m_TMatchTeam_new2(c_TMatch.m_team1,false,(int)(-t_handicap));
			t_gmatchteam2=new c_TMatchTeam().m_TMatchTeam_new2(c_TMatch.m_team2,true,0);
		}
		c_TMatchTeam.m_SetTeams(t_gmatchteam1,t_gmatchteam2);
		// Replaces the empty container that SetUp_Common just created with one bound to these two
		// teams.
		m_replayContainer=new c_TReplayContainer().m_TReplayContainer_new2(t_gmatchteam1,t_gmatchteam2);
		return 0;
	}
	/**
	 * Shared reset for every setup path: camera points, focus player, flags, match control and
	 * player setup are cleared, and the engine, replay list and replay container are created
	 * fresh.
	 */
	public static void m_SetUp_Common(){
		m_lastSelectPlayer=null;
		bb_various.g_Applog("MatchEngine.SetUp");
		m_pdesired=c_TMyPoint.m_Create(0.0f,0.0f);
		m_poffset=c_TMyPoint.m_Create(0.0f,0.0f);
		m_pdesiredOffset=c_TMyPoint.m_Create(0.0f,0.0f);
		m_pforceFocusOnPlayer=null;
		m_rotateStadium=false;
		m_ftueControllingEndChance=false;
		m_ftueEnablePostChanceButtons=true;
		c_TMatchControl.m_Reset(true);
		c_TMatchPlayer.m_SetUp();
		// With zero acceleration, the negative game speed set by CreateIncident stays put until
		// UnFreezeGameplay or other code raises it.
		bb_class_matchenginesoccer.g_CGAMESPEED_ACCEL=0.0f;
		// For action type 22, the current zoom is saved as the match zoom before the zoom is
		// forced to 1.5.
		if(c_TMatch.m_actiontype==22){
			m_matchzoom=m_zoom;
			m_zoom=1.5f;
		}
		m_SetUpTweaks();
		m_gmatchengine=new c_AMatchEngine().m_AMatchEngine_new();
		m_lReplayFrames=new c_ReplayFrameList3().m_ReplayFrameList_new();
		m_replayContainer=new c_TReplayContainer().m_TReplayContainer_new();
		c_TexturePrep.m_Reset();
		m_ResetMatchTweaks();
	}
	/**
	 * Sets up a scripted training chance. It loads the scripted chances, builds both clubs and
	 * teams from the chance data, stages incident 34, and sets the game and match states before
	 * applying the chance's training lines and controls.
	 */
	public static void m_SetUp_FTUETraining(int t_chanceId){
		m_SetUp_Common();
		// Reloads only when nothing is loaded, the loaded container is of another type, or it came
		// from another file, so repeated calls reuse the loaded chances.
		if(c_TMatch.m_scriptedChances==null || c_TMatch.m_scriptedChances.p_GetType()!=1 || c_TMatch.m_scriptedChancesFilename.compareTo("training.json")!=0){
			c_TMatch.m_scriptedChancesFilename="training.json";
			c_TMatch.m_scriptedChances=c_ScriptedTrainingChanceContainer.m_Load(c_FTUE.m_Get().p_GetScriptedChancesPathStack(),c_TMatch.m_scriptedChancesFilename);
		}
		c_TMatch.m_scriptedChances.p_SetCurrentKey(String.valueOf(t_chanceId));
		c_TMatch.m_isScriptedChance=true;
		final c_ScriptedTrainingChance t_stc=bb_std_lang.as(c_ScriptedTrainingChance.class,c_TMatch.m_scriptedChances.p_GetChance(String.valueOf(t_chanceId)));
		c_TMatch.m_skillDifficultyMod=1.0f;
		c_TMatch.m_skillsClampOpp=100.0f;
		c_TMatch.m_skillsClampHuman=100.0f;
		c_TMatch.m_team1=c_TClub.m_SelectById(9998,false);
		c_TMatch.m_team1.m_awaykit=0;
		t_stc.p_TryParsePersonPlayers(c_TMatch.m_team1,true);
		c_TMatch.m_team2=c_TClub.m_SelectById(9999,false);
		c_TMatch.m_team2.m_awaykit=0;
		t_stc.p_TryParsePersonPlayers(c_TMatch.m_team2,false);
		c_TMatch.m_myteam=c_TMatch.m_team1;
		c_TMatch.m_oppteam=c_TMatch.m_team2;
		c_TMatchTeam t_gmatchteam1=new c_TMatchTeam().m_TMatchTeam_new(c_TMatch.m_team1);
		t_gmatchteam1.m_humanteam=true;
		t_gmatchteam1.m_formation=c_TFormation.m_Create(1);
		t_stc.p_TryParsePlayers(t_gmatchteam1);
		c_TMatchTeam t_gmatchteam2=new c_TMatchTeam().m_TMatchTeam_new(c_TMatch.m_team2);
		t_gmatchteam2.m_humanteam=false;
		t_gmatchteam2.m_formation=c_TFormation.m_Create(1);
		t_stc.p_TryParsePlayers(t_gmatchteam2);
		c_TMatchTeam.m_SetTeams(t_gmatchteam1,t_gmatchteam2);
		// The incident is created after SetTeams, because CreateIncident resets and places the
		// players of the teams registered there.
		m_CreateIncident(34,null,false);
		c_GameEngine.m_gamestate=3;
		c_TMatch.m_SetMatchState(7,true);
		c_TMatch.m_TrySetShowShootDirection(-2,true);
		c_GGadget t_training=c_GGadget.m_CreateDisposable3("TrainingHook",0,0);
		t_stc.p_TryParseTrainingLines(t_training,"GameScreen");
		t_stc.p_TryParseGameControls();
		t_stc.p_TryParseTouchControls();
	}
	/**
	 * Prepares playback of a replay held in an external container. Both clubs get their kits and
	 * colours from the container, and the side the player was on is marked human. The HUD is then
	 * shown in replay mode with replay controls enabled.
	 */
	public static void m_SetUp_External(c_TReplayContainer t_repContainer){
		m_SetUp_Common();
		c_TScreen.m_SetActive(m_ID,bb_empty.g_emptyString,true,0,null);
		m_replayContainer=t_repContainer;
		// Replay zoom is halfway between the minimum camera zoom and 1.0: a minimum of 0.5 gives
		// 0.75.
		m_replayzoom=bb_generated.g_tMatch_MinCameraZoom.p_Output()+(1.0f-bb_generated.g_tMatch_MinCameraZoom.p_Output())*0.5f;
		m_replayframe=-25.0f;
		c_TClub t_tClub=c_TClub.m_SelectById(m_replayContainer.m_homeId,false);
		t_tClub.m_awaykit=t_repContainer.m_homeAwayKit;
		t_tClub.m_keeperawaykit=t_repContainer.m_homeKeeperAwayKit;
		c_TClub t_tClub2=c_TClub.m_SelectById(m_replayContainer.m_awayId,false);
		t_tClub2.m_awaykit=t_repContainer.m_awayAwayKit;
		t_tClub2.m_keeperawaykit=t_repContainer.m_awayKeeperAwayKit;
		c_TMatchTeam t_gmatchteam1=new c_TMatchTeam().m_TMatchTeam_new(t_tClub);
		c_TMatchTeam t_gmatchteam2=new c_TMatchTeam().m_TMatchTeam_new(t_tClub2);
		t_gmatchteam1.m_kitstyle=t_repContainer.m_homeKitStyle;
		t_gmatchteam1.m_shirtcol1=t_repContainer.m_homeShirtCol1;
		t_gmatchteam1.m_shirtcol2=t_repContainer.m_homeShirtCol2;
		t_gmatchteam1.m_shortcol=t_repContainer.m_homeShortsCol;
		t_gmatchteam1.m_keeperkitstyle=t_repContainer.m_homeKeeperKitStyle;
		t_gmatchteam1.m_keepershirtcol1=t_repContainer.m_homeKeeperShirtCol1;
		t_gmatchteam1.m_keepershirtcol2=t_repContainer.m_homeKeeperShirtCol2;
		t_gmatchteam1.m_keepershortcol=t_repContainer.m_homeKeeperShortsCol;
		t_gmatchteam2.m_kitstyle=t_repContainer.m_awayKitStyle;
		t_gmatchteam2.m_shirtcol1=t_repContainer.m_awayShirtCol1;
		t_gmatchteam2.m_shirtcol2=t_repContainer.m_awayShirtCol2;
		t_gmatchteam2.m_shortcol=t_repContainer.m_awayShortsCol;
		t_gmatchteam2.m_keeperkitstyle=t_repContainer.m_awayKeeperKitStyle;
		t_gmatchteam2.m_keepershirtcol1=t_repContainer.m_awayKeeperShirtCol1;
		t_gmatchteam2.m_keepershirtcol2=t_repContainer.m_awayKeeperShirtCol2;
		t_gmatchteam2.m_keepershortcol=t_repContainer.m_awayKeeperShortsCol;
		if(t_repContainer.m_playerAtHome){
			t_gmatchteam1.m_humanteam=true;
		}else{
			t_gmatchteam2.m_humanteam=true;
		}
		c_TMatchTeam.m_SetTeams(t_gmatchteam1,t_gmatchteam2);
		// Action type -1 is set here for this replay-only path.
		c_TMatch.m_actiontype=-1;
		// The engine is rebuilt against the screen made active above.
		m_gmatchengine=new c_AMatchEngine().m_AMatchEngine_new2(c_GShell.m_GetCurrent2());
		c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("ShareAReplay",1.0f,false);
		c_TMatch.m_TrySetShowShootDirection(-2,true);
		c_TScreen_MatchHUD.m_Show(true);
		c_UIScreen_MatchHUD.m_SetReplay(true);
		c_UIScreen_MatchHUD.m_ShowReplayControlsEnabled(true);
	}
	/**
	 * Binds the tweak fields to the pitch tweak globals, so UpdateTweaks writes camera offset and
	 * zoom into them.
	 */
	public static int m_SetUpTweaks(){
		m_twk_OffsetX=bb_generated.g_tPitch_OffsetX;
		m_twk_OffsetY=bb_generated.g_tPitch_OffsetY;
		m_twk_Scale=bb_generated.g_tPitch_Scale;
		return 0;
	}
	/**
	 * Moves a world point so that its screen position lies at least t_buffer pixels inside the
	 * device area; null is ignored. Screen x of -1..1 maps from the left to the right edge, and y
	 * is flipped. Example: width 1000, left edge 0 and screen x 1.2 give 500+600=1100 pixels,
	 * which a 50 buffer clamps to 950. Only x and y are written back.
	 */
	public static void m_ClampPointInView(c_Vec3 t_pt,float t_buffer){
		if(t_pt==null){
			return;
		}
		c_Vec3 t_scrPt=m_gmatchengine.p_WorldToScreen(t_pt);
		float t_gPitch_device_ss_Width_HALF=c_VirtualDisplay.m_Display.m_device_ss_Width/2.0f;
		float t_gPitch_device_ss_Height_HALF=c_VirtualDisplay.m_Display.m_device_ss_Height/2.0f;
		float t_xscr=c_VirtualDisplay.m_Display.m_device_ss_LeftEdge+t_gPitch_device_ss_Width_HALF+t_scrPt.m_x*t_gPitch_device_ss_Width_HALF;
		float t_yscr=c_VirtualDisplay.m_Display.m_device_ss_TopEdge+t_gPitch_device_ss_Height_HALF-t_scrPt.m_y*t_gPitch_device_ss_Height_HALF;
		t_xscr=bb_math2.g_Clamp2(t_xscr,c_VirtualDisplay.m_Display.m_device_ss_LeftEdge+t_buffer,c_VirtualDisplay.m_Display.m_device_ss_LeftEdge+c_VirtualDisplay.m_Display.m_device_ss_Width-t_buffer);
		t_yscr=bb_math2.g_Clamp2(t_yscr,c_VirtualDisplay.m_Display.m_device_ss_TopEdge+t_buffer,c_VirtualDisplay.m_Display.m_device_ss_TopEdge+c_VirtualDisplay.m_Display.m_device_ss_Height-t_buffer);
		c_Vec3 t_final=m_gmatchengine.p_ScreenToWorld(t_xscr,t_yscr);
		t_pt.m_x=t_final.m_x;
		t_pt.m_y=t_final.m_y;
	}
	/**
	 * True when the screen position of a world point lies at least t_buffer pixels inside the
	 * device area, the same bounds that ClampPointInView moves a point into.
	 */
	public static boolean m_IsPointInView(c_Vec3 t_pt,float t_buffer){
		if(t_pt==null){
			return false;
		}
		c_Vec3 t_scrPt=m_gmatchengine.p_WorldToScreen(t_pt);
		float t_halfW=c_VirtualDisplay.m_Display.m_device_ss_Width/2.0f;
		float t_halfH=c_VirtualDisplay.m_Display.m_device_ss_Height/2.0f;
		float t_xscr=c_VirtualDisplay.m_Display.m_device_ss_LeftEdge+t_halfW+t_scrPt.m_x*t_halfW;
		float t_yscr=c_VirtualDisplay.m_Display.m_device_ss_TopEdge+t_halfH-t_scrPt.m_y*t_halfH;
		if(t_xscr<c_VirtualDisplay.m_Display.m_device_ss_LeftEdge+t_buffer || t_xscr>c_VirtualDisplay.m_Display.m_device_ss_LeftEdge+c_VirtualDisplay.m_Display.m_device_ss_Width-t_buffer){
			return false;
		}
		if(t_yscr<c_VirtualDisplay.m_Display.m_device_ss_TopEdge+t_buffer || t_yscr>c_VirtualDisplay.m_Display.m_device_ss_TopEdge+c_VirtualDisplay.m_Display.m_device_ss_Height-t_buffer){
			return false;
		}
		return true;
	}
	/**
	 * A retry replays the last incident of match play, so it is offered in a match chance and not
	 * in a replay loaded from outside (action type -1) or a penalty shootout.
	 */
	public static boolean m_IsRetryEnabled(){
		return c_TMatch.m_IsMatch()>0 && !c_TMatch.m_IsPenaltyShootout();
	}
	/**
	 * Number of recorded replay frames; playback runs from frame 0 to this length less one.
	 */
	public static int m_GetReplayLength(){
		return bb_class_matchenginesoccer.g_activeball.m_lReplayFrames.p_Count();
	}
	/**
	 * Stages a new chance of the given type. It records the incident's inputs, makes the match
	 * screen current, rebuilds the engine and resets teams, ball and splines. It then updates team
	 * statistics, resets the game clock and replay data, places the players and snaps the camera
	 * onto the ball.
	 */
	public static int m_CreateIncident(int t_incidenttype,c_TMatchPlayer t_selectplayer,boolean t_fromCommentary){
		// The seed and previous state are read before any of the resets below run.
		m_lastIncidentSeed=bb_random.g_Seed;
		m_prevMatchState=c_TMatch.m_matchstate;
		c_TMatch.m_actiontype=t_incidenttype;
		m_lastForcecorner=m_forcecorner;
		m_lastForcefreekick=m_forcefreekick;
		m_lastSelectPlayer=t_selectplayer;
		bb_various.g_Applog("CreateIncident:"+String.valueOf(t_incidenttype));
		c_GScreen t_oldScrn=c_GShell.m_GetCurrent("GameScreen");
		// The match screen is pushed only when the top GameScreen is missing or is a different
		// screen.
		if(t_oldScrn==null || t_oldScrn.name.compareTo(m_ID)!=0){
			if(m_cachedPopScreen!=null){
				c_GShell.m_Push(m_SHELL,m_cachedPopScreen,true);
			}else{
				c_GShell.m_Push2(m_SHELL,m_ID,false,true);
			}
		}
		m_gmatchengine=new c_AMatchEngine().m_AMatchEngine_new2(c_GShell.m_GetCurrent2());
		c_TMatchTeam.m_ReleaseAll();
		c_CRomSpline.m_Shelve();
		c_ATrainingObject.m_ShelveAll();
		TapBall3D.chanceReset();
		m_ResetMatchTweaks();
		if(c_TMatch.m_IsTraining()!=0){
			c_TMatch.m_CreateTraining(t_incidenttype);
		}
		c_TFootball.m_Reset(t_incidenttype,t_selectplayer,false);
		c_TMatchTeam.m_ResetPlayersAll();
		c_CRomSpline.m_SetUp();
		c_TMatchTeam t_gmatchteam1=c_TMatchTeam.m_GetTeam(true);
		c_TMatchTeam t_gmatchteam2=c_TMatchTeam.m_GetTeam(false);
		// Counted on the team from GetTeam(true). Types 1, 2, 3 and 8 add a chance. Type 4 also
		// adds a free kick and an opponent foul, type 5 a corner, and type 6 a penalty and an
		// opponent foul. Other types leave statistics unchanged.
		if(t_incidenttype==1 || t_incidenttype==8 || t_incidenttype==2 || t_incidenttype==3){
			t_gmatchteam1.m_chances++;
		}else{
			if(t_incidenttype==4){
				t_gmatchteam1.m_chances++;
				t_gmatchteam2.m_fouls++;
				t_gmatchteam1.m_freekicks++;
			}else{
				if(t_incidenttype==5){
					t_gmatchteam1.m_chances++;
					t_gmatchteam1.m_corners++;
				}else{
					if(t_incidenttype==6){
						t_gmatchteam1.m_chances++;
						t_gmatchteam2.m_fouls++;
						t_gmatchteam1.m_penalties++;
					}
				}
			}
		}
		// With the count at 0 and the speed at -25, no simulation step runs until the speed climbs
		// above zero or UnFreezeGameplay lifts it.
		m_updatecount=0.0f;
		m_lastupdatecount=0;
		m_gamespeed=-25.0f;
		m_t_incidenttime=bb_app.g_Millisecs();
		m_offerreplay=false;
		m_replayContainer.m_name=bb_empty.g_emptyString;
		m_lReplayFrames.p_Reset3();
		m_ftueControllingEndChance=false;
		m_ftueEnablePostChanceButtons=true;
		// In state 14 or for action 32, play is unfrozen at once at full speed.
		if(c_TMatch.m_matchstate==14 || c_TMatch.m_actiontype==32){
			m_UnFreezeGameplay(1.0f);
		}
		c_TMatchTeam.m_ClearPassToPointsAll();
		c_TMatchPlayer.m_ClearPathsAndWaypointsAll();
		// Collision radius is 76.8, or 38.4 for set pieces. Tutorials use 230.4, and that check
		// comes last, so it wins over the set-piece value.
		float t_rad=76.8f;
		if(c_TMatch.m_IsSetPiece()){
			t_rad=38.4f;
		}
		if(c_TMatch.m_IsTutorial()!=0){
			t_rad=230.4f;
		}
		c_TMatchPlayer.m_CheckCollisionsAll((int)(t_rad));
		c_TMatchPlayer.m_ResetOffsideAll();
		c_TMatchTeam.m_UpdateFundamentalsAll(10,false,true);
		// Camera target is set straight to the negated ball position and the applied offset is
		// zeroed, before the final UpdateOffset below.
		m_pdesired.p_Set48(-bb_class_matchenginesoccer.g_activeball.m_x,-bb_class_matchenginesoccer.g_activeball.m_y);
		m_poffset.p_Set48(0.0f,0.0f);
		bb_class_matchenginesoccer.g_activeball.p_ResetControllingPlayerStartPosition(c_TMatch.m_GetNextTrainingTarget());
		if(c_TMatch.m_fixture!=null){
			c_TScreen_MatchHUD.m_Show(false);
		}
		if(c_TMatch.m_IsTraining()!=0){
			c_TScreen_TrainingHUD.m_Show();
		}
		if(c_TMatch.m_IsFTUEMatch()){
			c_ScriptedChance t_sc=c_TMatch.m_scriptedChances.p_GetChance2();
			if(t_sc!=null){
				t_sc.p_TryParseGameControls();
				t_sc.p_TryParseTouchControls();
			}
		}
		// For penalties, marking is updated first so each player's desired position is current
		// when they are placed on it.
		if(c_TMatch.m_IsPenalty()){
			c_TMatchTeam.m_UpdateMarkingAll();
			int t_index=0;
			int t_count=c_TMatchPlayer.m_gstack.p_Length2();
			while(t_index<t_count){
				c_TMatchPlayer t_player=c_TMatchPlayer.m_gstack.p_Get6(t_index);
				t_index+=1;
				// Place each player straight at their desired position
				t_player.p_UpdateDesiredPosition();
				t_player.m_x=t_player.m_mydes.m_x;
				t_player.m_y=t_player.m_mydes.m_y;
				if(t_player.m_gplayer!=null){
					t_player.m_gplayer.p_Update2();
				}
			}
		}else{
			int t_index=0;
			int t_count=c_TMatchPlayer.m_gstack.p_Length2();
			while(t_index<t_count){
				c_TMatchPlayer t_player=c_TMatchPlayer.m_gstack.p_Get6(t_index);
				t_index+=1;
				if(t_player.m_gplayer!=null){
					t_player.m_gplayer.p_Update2();
				}
			}
		}
		// Called with a groove of 1.0, where per-tick play uses 0.96.
		m_UpdateOffset(1.0f);
		if(t_fromCommentary){
			bb_data_sounds.g_PostSound(c_AudioData_Match.m_WEATHER_START);
			bb_data_sounds.g_PostSound(c_AudioData_Match.m_CROWD_FILL_CANCEL);
		}
		return 0;
	}
	/**
	 * Undoes StartReplay: zoom and camera tilt come back from the values it saved, and the current
	 * zoom is kept as the next replay zoom. The replay frame is left on the last frame and the
	 * incident timer restarts.
	 */
	public static int m_EndReplay(){
		bb_various.g_Applog("EndReplay");
		m_replayzoom=m_zoom;
		m_zoom=m_matchzoom;
		bb_generated.g_tPitch_CameraXRotation.m_value=bb_generated.g_tPitch_CameraXRotationCache.m_value;
		c_TMatch.m_SetMatchState(m_prereplaystate,false);
		m_replayframe=(float)(bb_class_matchenginesoccer.g_activeball.m_lReplayFrames.p_Count()-1);
		m_t_incidenttime=bb_app.g_Millisecs();
		return 0;
	}
	/**
	 * Enters replay state 11. It saves the match state, zoom and camera tilt for EndReplay, tilts
	 * the camera to -60, clears paths and pass targets, and pauses the teams. It starts at the -25
	 * lead-in frame.
	 */
	public static int m_StartReplay(){
		bb_various.g_Applog("StartReplay");
		m_replayzoom=bb_generated.g_tMatch_MinCameraZoom.p_Output()+(1.0f-bb_generated.g_tMatch_MinCameraZoom.p_Output())*0.5f;
		m_matchzoom=m_zoom;
		m_zoom=m_replayzoom;
		m_offerreplay=false;
		bb_generated.g_tPitch_CameraXRotationCache.m_value=bb_generated.g_tPitch_CameraXRotation.m_value;
		bb_generated.g_tPitch_CameraXRotation.m_value=-60.0f;
		m_ResetMatchTweaks();
		bb_class_matchenginesoccer.g_activeball.m_alph=-1.0f;
		c_TMatchPlayer.m_ClearPathsAndWaypointsAll();
		c_TMatchTeam.m_ClearPassToPointsAll();
		c_TMatchTeam.m_PauseAll();
		m_prereplaystate=c_TMatch.m_matchstate;
		c_TMatch.m_SetMatchState(11,false);
		c_TMatch.m_TrySetShowShootDirection(-2,true);
		m_replayframe=-25.0f;
		return 0;
	}
	/**
	 * Closes the current chance. The state saved by CreateIncident comes back, then a forced
	 * corner or free kick is staged as a new incident. If neither is set, queued comments are
	 * added and a wipe transition ends the chance.
	 */
	public static int m_EndAction(){
		bb_std_lang.print("EndAction!!!!!!!!--- Pop!");
		if(c_TMatch.m_IsFTUEMatch()){
			c_TMatch.m_scriptedChances.p_SetCurrentKey(bb_empty.g_emptyString);
			c_TMatch.m_isScriptedChance=false;
		}
		c_TMatch.m_matchstate=m_prevMatchState;
		if(m_forcecorner!=0){
			m_CreateIncident(5,null,false);
		}else{
			if(m_forcefreekick!=null){
				int t_incidenttype=4;
				// The free-kick point is cast to int for the penalty-box test; a nonzero result
				// turns the free kick (4) into a penalty (6).
				int t_insidePen=c_TPitch.m_InsidePenaltyBox((int)m_forcefreekick.m_x,(int)m_forcefreekick.m_y,-1,0);
				if(t_insidePen!=0){
					t_incidenttype=6;
				}
				m_CreateIncident(t_incidenttype,null,false);
			}else{
				c_TScreen_Match.m_AddQueuedMatchComments();
				c_Transition_Delayed_Wipe t_wipe=new c_Transition_Delayed_Wipe().m_Transition_Delayed_Wipe_new(new c_Transition_Delayed_EndChance_OutAction().m_Transition_Delayed_EndChance_OutAction_new(),new c_Transition_Delayed_EndChance_InAction().m_Transition_Delayed_EndChance_InAction_new());
				c_TransitionManager.m_Get().p_Transition_Delayed(t_wipe,bb_empty.g_emptyString,false,0);
			}
		}
		return 0;
	}
	public static boolean m_GetReplayPaused(){
		return m_replayPaused;
	}
	public static int m_SetReplayPaused(boolean t_value){
		m_replayPaused=t_value;
		return 0;
	}
	public static float m_GetReplayFrame(){
		return m_replayframe;
	}
	public static void m_SetReplayFrame(float t_value){
		m_replayframe=t_value;
	}
	/**
	 * Wraps to frame 0, not to the -25 lead-in, once the ball's frame count is reached. With 50
	 * frames, 49.5 + 1 = 50.5 becomes 0.
	 */
	public static void m_IncreaseReplayFrame(float t_value){
		m_replayframe+=t_value;
		if(m_replayframe>=(float)(bb_class_matchenginesoccer.g_activeball.m_lReplayFrames.p_Count())){
			m_replayframe=0.0f;
		}
	}
	/**
	 * One tick of live play. State 12 ends the action instead of updating. When no screen
	 * transition is running, match control is updated, and state 10 stops the tick there. Teams,
	 * ball, training, camera and replay recording follow in a fixed order.
	 */
	public static int m_UpdateMatch(){
		c_TPitch.m_Update();
		if(c_TMatch.m_matchstate==12){
			m_EndAction();
			return 0;
		}
		if(bb_class_matchenginesoccer.g_activeball==null){
			bb_class_matchenginesoccer.g_activeball=c_TFootball.m_GetActiveBall();
		}
		if(bb_generated.g_tScreenTransition_Active.p_Output()==0.0f){
			if(c_TMatch.m_matchstate!=10){
				c_TMatchControl.m_Update();
			}
			if(c_TMatch.m_matchstate==10){
				return 0;
			}
		}
		m_UpdateGameSpeed();
		c_TMatchTeam.m_UpdateBakedPositionsAll();
		c_TFootball.m_UpdateBakedPositionsAll();
		boolean t_recordreplayframe=false;
		boolean t_removefirstframe=false;
		// Example: the clock moving from 2.7 to 3.2 runs a full step; moving from 3.2 to 3.7 only
		// pauses the teams and refreshes ball gadgets.
		if((int)(m_updatecount)>m_lastupdatecount){
			m_lastupdatecount=(int)(m_updatecount);
			// Keep the replay buffer bounded by dropping the oldest frame
			if(c_TMatch.m_matchstate==14 && m_lReplayFrames.p_Count()>100 || m_lReplayFrames.p_Count()>1850){
				t_removefirstframe=true;
			}
			t_recordreplayframe=true;
			c_TMatchTeam.m_Update(true);
			// The oldest frame is dropped before each new one is recorded, so team, ball and
			// camera frame lists stay the same length.
			if(t_removefirstframe){
				c_TMatchTeam.m_RemoveFirstReplayFrameAll();
			}
			c_TMatchTeam.m_RecordReplayFrameAll();
			c_TFootball.m_UpdateAll();
			if(t_removefirstframe){
				c_TFootball.m_RemoveFirstReplayFrameAll();
			}
			c_TFootball.m_RecordReplayFrameAll();
		}else{
			c_TMatchTeam.m_Update(false);
			c_TMatchTeam.m_PauseAll();
			c_TFootball.m_UpdateAllGadgets(true);
		}
		c_TMatchTeam.m_UpdateLastPositionsAll();
		c_TFootball.m_UpdateLastPositionsAll();
		if(c_TMatch.m_IsTraining()!=0){
			c_TMatch.m_UpdateTraining();
		}
		m_UpdateOffset(0.96f);
		// The camera frame is recorded after UpdateOffset, so it holds this tick's target.
		if(t_recordreplayframe){
			if(t_removefirstframe){
				m_lReplayFrames.p_RemoveFirst2();
			}
			m_RecordReplayFrame();
		}
		if(c_TMatch.m_IsTutorial()!=0){
			c_ATrainingObject.m_UpdateAll();
		}
		return 0;
	}
	/**
	 * Advances the game clock. Nothing happens in state 7, or in state 14 while a swap kicker is
	 * set.
	 */
	public static int m_UpdateGameSpeed(){
		if(c_TMatch.m_matchstate!=7 && (c_TMatch.m_matchstate!=14 || c_TMatchTeam.m_swapkicker==null)){
			// The clock holds while a human ball carrier outside the goal is jumping with no pass
			// target set.
			if(bb_class_matchenginesoccer.g_activeball.m_alive && bb_class_matchenginesoccer.g_activeball.m_controlledby!=null && bb_class_matchenginesoccer.g_activeball.m_controlledby.m_humanteam && !bb_class_matchenginesoccer.g_activeball.m_controlledby.p_IsInGoal() && bb_class_matchenginesoccer.g_activeball.m_controlledby.p_IsJumping() && bb_class_matchenginesoccer.g_activeball.m_controlledby.m_myteam.m_passtoplayer==null && bb_class_matchenginesoccer.g_activeball.m_controlledby.m_myteam.m_passtopoint==null){
				return 0;
			}
			// The clock also holds while touch mode 1 or 2 has lasted over 250 ms with the ball
			// alive.
			if(bb_class_matchenginesoccer.g_activeball.m_alive && (c_TMatchTouch.m_touching==1 || c_TMatchTouch.m_touching==2) && bb_app.g_Millisecs()>c_TMatchTouch.m_touchtime+250){
				return 0;
			}
			float t_lastgamespeed=m_gamespeed;
			m_gamespeed+=bb_class_matchenginesoccer.g_CGAMESPEED_ACCEL;
			// Example: from -0.35 with an acceleration of 0.05, the speed reaches 0 after 7 ticks.
			// Only positive speeds add to the update count.
			if(m_gamespeed>1.0f){
				m_gamespeed=1.0f;
			}
			if(m_gamespeed>0.0f){
				m_updatecount+=m_gamespeed;
			}
			// On the tick the speed crosses from negative into 0..1, a trapping ball controller
			// has its velocity zeroed.
			if(t_lastgamespeed<0.0f && m_gamespeed>=0.0f && m_gamespeed<1.0f){
				if(bb_class_matchenginesoccer.g_activeball.m_controlledby!=null && bb_class_matchenginesoccer.g_activeball.m_controlledby.p_IsTrapping()){
					bb_class_matchenginesoccer.g_activeball.m_controlledby.m_xvel=0.0f;
					bb_class_matchenginesoccer.g_activeball.m_controlledby.m_yvel=0.0f;
				}
			}
		}
		return 0;
	}
	/**
	 * Chooses the camera target. A forced focus player comes first. Otherwise the target changes
	 * only in states 9, 7 and 14: the scorer when the ball has come to rest in the goal, the ball
	 * for a corner in state 14, a point ahead of the ball for a human carrier or last toucher, the
	 * ball when alive or on the pitch, and otherwise where the ball died.
	 */
	public static int m_UpdateOffset(float t_groove){
		c_TMatchPlayer t_selectedPlayer_p=null;
		if(m_pforceFocusOnPlayer!=null){
			m_pdesired.m_x=bb_various.g_SmoothGroove(-m_pforceFocusOnPlayer.m_x,m_pdesired.m_x,t_groove);
			m_pdesired.m_y=bb_various.g_SmoothGroove(-m_pforceFocusOnPlayer.m_y,m_pdesired.m_y,t_groove);
		}else{
			if(c_TMatch.m_matchstate==9 || c_TMatch.m_matchstate==7 || c_TMatch.m_matchstate==14){
				if(bb_class_matchenginesoccer.g_activeball.m_ingoal!=0 && bb_class_matchenginesoccer.g_activeball.p_GetVelocitySqrd2(false)<0.01f && bb_class_matchenginesoccer.g_activeball.m_goalscoredby!=null){
					m_pdesired.m_x=bb_various.g_SmoothGroove(-bb_class_matchenginesoccer.g_activeball.m_goalscoredby.m_x,m_pdesired.m_x,t_groove);
					m_pdesired.m_y=bb_various.g_SmoothGroove(-bb_class_matchenginesoccer.g_activeball.m_goalscoredby.m_y,m_pdesired.m_y,t_groove);
				}else{
					if(c_TMatch.m_matchstate==11){
						m_pdesired.m_x=bb_various.g_SmoothGroove(-bb_class_matchenginesoccer.g_activeball.m_x,m_pdesired.m_x,t_groove);
						m_pdesired.m_y=bb_various.g_SmoothGroove(-bb_class_matchenginesoccer.g_activeball.m_y,m_pdesired.m_y,t_groove);
					}else{
						if(c_TMatch.m_matchstate==14 && c_TMatch.m_actiontype==5){
							if(bb_class_matchenginesoccer.g_activeball.m_setpiece_x>0.0f){
								// Here x is blended against a fixed 627.2, on the side opposite
								// the set-piece x sign, instead of against the previous target.
								m_pdesired.m_x=bb_various.g_SmoothGroove(-bb_class_matchenginesoccer.g_activeball.m_x,-627.2f,t_groove);
							}else{
								m_pdesired.m_x=bb_various.g_SmoothGroove(-bb_class_matchenginesoccer.g_activeball.m_x,627.2f,t_groove);
							}
							m_pdesired.m_y=bb_various.g_SmoothGroove(-bb_class_matchenginesoccer.g_activeball.m_y,m_pdesired.m_y,t_groove);
						}else{
							boolean t_onpitch=(bb_class_matchenginesoccer.g_activeball.p_OnPitch(false)==1)?true:false;
							if(bb_class_matchenginesoccer.g_activeball.m_controlledby!=null && bb_class_matchenginesoccer.g_activeball.m_controlledby.m_humanteam){
								t_selectedPlayer_p=bb_class_matchenginesoccer.g_activeball.m_controlledby;
							}else{
								if(bb_class_matchenginesoccer.g_activeball.m_lasttouchedby!=null && bb_class_matchenginesoccer.g_activeball.m_lasttouchedby.m_humanteam && (bb_class_matchenginesoccer.g_activeball.m_alive || t_onpitch)){
									t_selectedPlayer_p=bb_class_matchenginesoccer.g_activeball.m_lasttouchedby;
								}
							}
							if(t_selectedPlayer_p!=null){
								// Look slightly ahead of the ball towards the opponent's goal
								m_pdesired.m_x=bb_various.g_SmoothGroove(-bb_class_matchenginesoccer.g_activeball.m_x-(float)(Math.cos(t_selectedPlayer_p.m_directiontogoal_opp*bb_std_lang.D2R))*c_TPitch.m_YardsToPixels(5.0f),m_pdesired.m_x,t_groove);
								m_pdesired.m_y=bb_various.g_SmoothGroove(-bb_class_matchenginesoccer.g_activeball.m_y-(float)(Math.sin(t_selectedPlayer_p.m_directiontogoal_opp*bb_std_lang.D2R))*c_TPitch.m_YardsToPixels(5.0f),m_pdesired.m_y,t_groove);
							}else{
								if(bb_class_matchenginesoccer.g_activeball.m_alive || t_onpitch){
									m_pdesired.m_x=bb_various.g_SmoothGroove(-bb_class_matchenginesoccer.g_activeball.m_x,m_pdesired.m_x,t_groove);
									m_pdesired.m_y=bb_various.g_SmoothGroove(-bb_class_matchenginesoccer.g_activeball.m_y,m_pdesired.m_y,t_groove);
								}else{
									m_pdesired.m_x=bb_various.g_SmoothGroove(-bb_class_matchenginesoccer.g_activeball.m_diex,m_pdesired.m_x,t_groove);
									m_pdesired.m_y=bb_various.g_SmoothGroove(-bb_class_matchenginesoccer.g_activeball.m_diey,m_pdesired.m_y,t_groove);
								}
							}
						}
					}
				}
			}
		}
		// The extra offset is added after smoothing, then copied into the applied offset.
		m_pdesired.p_Add32(m_pdesiredOffset);
		m_poffset.p_Set48(m_pdesired.m_x,m_pdesired.m_y);
		m_UpdateCamera();
		m_UpdateTweaks();
		return 0;
	}
	public static int m_UpdateTweaks(){
		m_twk_OffsetX.m_value=m_poffset.m_x;
		m_twk_OffsetY.m_value=m_poffset.m_y;
		m_twk_Scale.m_value=m_zoom;
		return 0;
	}
	/**
	 * While a screen transition plays, teams and ball keep stepping, but only once an engine
	 * exists.
	 */
	public static void m_UpdateTransition(){
		if(m_gmatchengine!=null){
			c_TMatchTeam.m_Update(true);
			c_TFootball.m_UpdateAll();
		}
	}
	/**
	 * One tick of replay playback. The stored frame is kept within -25 and the last frame index,
	 * and ball and players are posed from the clamped index. The camera follows that frame, then
	 * the frame advances unless paused.
	 */
	public static int m_UpdateReplay(){
		c_TMatchControl.m_Update();
		c_TPitch.m_Update();
		// With 40 frames, -30 becomes -25 and 45 becomes 39.
		m_replayframe=bb_various.g_ValidateMinMaxFloat(m_replayframe,-25.0f,(float)(bb_class_matchenginesoccer.g_activeball.m_lReplayFrames.p_Count()-1));
		// The stored frame may stay negative as a lead-in; only the index used is clamped to valid frames
		float t_clampedFrame=bb_various.g_ValidateMinMaxFloat(m_replayframe,0.0f,(float)(bb_class_matchenginesoccer.g_activeball.m_lReplayFrames.p_Count()-1));
		int t_frameIndex=(int)(t_clampedFrame);
		if(bb_class_matchenginesoccer.g_activeball.p_UpdateReplay(t_frameIndex)){
			c_TMatchPlayer.m_UpdateReplayAll(t_frameIndex);
		}
		m_UpdateReplayFrame(t_frameIndex,m_replayframe);
		if(!m_GetReplayPaused()){
			m_IncreaseReplayFrame(1.0f);
		}
		return 0;
	}
	/**
	 * Places an orbit camera at a distance of 6000/zoom, tilted by the X rotation and turned by
	 * the Z rotation. Example: zoom 1.5 and a tilt of -60 give distance 4000, z about -3464 and y
	 * 2000 before turning. Negating the offset again puts the camera over the real target point.
	 */
	public static void m_UpdateCamera(){
		float t_camx=bb_generated.g_tPitch_CameraXRotation.m_value;
		float t_camz=bb_generated.g_tPitch_CameraZRotation.m_value;
		float t_dist=6000.0f/m_zoom;
		float t_zpos=(float)(Math.sin(t_camx*bb_std_lang.D2R))*t_dist;
		float t_ypos=(float)(Math.cos(t_camx*bb_std_lang.D2R))*t_dist;
		float t_xpos=-t_ypos*(float)(Math.sin(t_camz*bb_std_lang.D2R));
		t_ypos=t_ypos*(float)(Math.cos(t_camz*bb_std_lang.D2R));
		float t_xOffset=-m_poffset.m_x;
		float t_yOffset=-m_poffset.m_y;
		t_xpos+=t_xOffset;
		t_ypos+=t_yOffset;
		bb_generated.g_tPitch_CameraXPosition.m_value=t_xpos;
		bb_generated.g_tPitch_CameraYPosition.m_value=t_ypos;
		bb_generated.g_tPitch_CameraZPosition.m_value=t_zpos;
		m_gmatchengine.p_SetCameraPosition(t_xpos,t_ypos,t_zpos);
		m_gmatchengine.p_SetCameraEuler(t_camx,t_camz,0.0f);
	}
	/**
	 * The index is capped to the last camera frame. Smoothing uses 0.1 while the replay frame is
	 * below 1 and 0.9 after that.
	 */
	public static void m_UpdateReplayFrame(int t_f,float t_repFrame){
		t_f=bb_math2.g_Min(t_f,m_lReplayFrames.p_Count()-1);
		c_TReplayFrame_MatchEngine t_frame=m_lReplayFrames.p_Get6(t_f);
		float t_alph=0.9f;
		if(t_repFrame<1.0f){
			t_alph=0.1f;
		}
		m_pdesired.m_x=bb_various.g_SmoothGroove(t_frame.m_cameraOffset.m_x,m_pdesired.m_x,t_alph);
		m_pdesired.m_y=bb_various.g_SmoothGroove(t_frame.m_cameraOffset.m_y,m_pdesired.m_y,t_alph);
		m_poffset.p_Set49(m_pdesired);
		m_UpdateCamera();
		m_UpdateTweaks();
	}
	public static void m_RecordReplayFrame(){
		m_lReplayFrames.p_AddLast62(new c_TReplayFrame_MatchEngine().m_TReplayFrame_MatchEngine_new(m_pdesired));
	}
	/**
	 * Hides player names, clears the shoot direction and sets the camera Z rotation to zero.
	 */
	public static void m_ResetMatchTweaks(){
		bb_generated.g_tPitch_ShowPlayerNames.m_value=0.0f;
		c_TMatch.m_TrySetShowShootDirection(0,false);
		bb_generated.g_tPitch_CameraZRotation.m_value=0.0f;
	}
	/**
	 * In replay state the back button exits the replay, unless the recording-screen tweak is
	 * nonzero.
	 */
	public static void m_OnAndroidBackButton(){
		if(c_TMatch.m_matchstate==11){
			if(bb_generated.g_tMatchHUD_IsRecordingScreen.p_Output()==0.0f){
				c_TScreen_MatchHUD.m_OnButtonExitReplay();
			}
		}
	}
	/**
	 * Raising a zero count to 1 makes the next UpdateMatch run a step at once, since the whole
	 * part then exceeds a last count of 0. The speed is raised to at least the given value and
	 * never lowered. The state becomes 9 unless it is 14.
	 */
	public static int m_UnFreezeGameplay(float t_unfreezespeed){
		if(m_updatecount==0.0f){
			m_updatecount=1.0f;
		}
		if(m_gamespeed<t_unfreezespeed){
			m_gamespeed=t_unfreezespeed;
		}
		bb_generated.g_tPitch_ShowPlayerNames.m_value=-1.0f;
		c_TMatch.m_TrySetShowShootDirection(-1,false);
		if(c_TMatch.m_matchstate!=14){
			c_TMatch.m_matchstate=9;
		}
		return 0;
	}
	/**
	 * Leaves the update count alone, so the clock stops until acceleration brings the speed back
	 * above zero.
	 */
	public static int m_FreezeGameplay(){
		bb_std_lang.print("FreezeGameplay");
		m_gamespeed=-0.35f;
		return 0;
	}
}
