/*
 * Runs a screen of ten replay slots. It loads each slot's saved info into a container and finds
 * its button, and shows the selected slot's fixture, time and badges. In save mode it saves the
 * current match into a slot; in load-chances mode it loads a stored replay into the match engine.
 * Init15 must run first: it sets the shell, clears screenshot state, builds the slots, selects
 * slot 0 and starts the chain of static screenshots. OnScreenshotRendered moves that chain through
 * the filled slots, and then motion screenshots for the selected slot follow, gated by the
 * twk_MotionFramesSet value.
 */
package uk.seltedor.nsfc;

class c_ReplayViewerController
{
	String m_shell = bb_empty.g_emptyString;
	String m_screenName = bb_empty.g_emptyString;
	/**
	 * When non-null the screen is in save mode: OnReplay saves into a slot and the hint text uses
	 * Replay_Save.
	 */
	c_TReplayContainer m_savingContainer = null;
	/**
	 * When true, OnReplay on a filled slot loads it as a match chance and ExitFromReplay restores
	 * the game state.
	 */
	boolean m_allowLoadChances = false;
	
	/**
	 * Frame used for every static screenshot; Init15 sets it to 0.
	 */
	int m_screenshotFrame = 0;
	/**
	 * Becomes true once every filled slot has had its static screenshot rendered; until then
	 * motion requests are only queued.
	 */
	boolean m_staticFramesSet = false;
	/**
	 * Pending motion frame to render after the static pass, or -1 for none.
	 */
	int m_queueMotionFrame = 0;
	
	c_TweakValueFloat m_twk_MotionFramesSet = null;
	c_GGadget m_replayInfo = null;

	c_GGadget[] m_replayButtons = new c_GGadget[10] ;
	/**
	 * Indexed by slot 0..9; a null entry is an empty slot or one whose info could not be loaded.
	 */
	c_TReplayContainer[] m_replays =  new c_TReplayContainer[10] ;

	c_GGadget m_screenshotManager = null;
	/**
	 * Slot whose static screenshot is being rendered; after the pass it is clamped to 9.
	 */
	int m_screenshotIndex = 0;
	
public final c_ReplayViewerController m_ReplayViewerController_new()
{
	return this;
}

/**
 * Reads the filename from m_replays[index], so the slot must be filled. It then rebuilds the slots
 * without hiding screenshot roots and reselects last so the info panel drops the deleted entry.
 */
public final boolean p_DeleteReplay (int index,  int last )
{
	c_ReplaySave.m_Delete(index, (m_replays[index]).m_filename);
	p_SetUpReplays(false);
	p_OnSelected(last);
	return true;
}

public final void p_ExitFromReplay()
{
	// Only load-chances mode restores state 2 and clears the match teams; in save mode leaving the
	// replay changes nothing.
	if (m_allowLoadChances) 
	{
		c_GameEngine.m_gamestate = 2;
		c_TMatch.m_SetMatchState(2, true);
		c_TMatchTeam.m_ClearAll();
	}
}

public final void p_Init15(final String shell, final String scrnName, final String category, final c_TReplayContainer saveContainer, final boolean loadChances) 
{
	m_shell = shell;
	m_screenName = scrnName;
	m_savingContainer = saveContainer;
	m_allowLoadChances = loadChances;
	// Must come before SetUpReplays, which reads each slot's info through GetInfo.
	c_ReplaySave.m_SetUpInfo();
	m_screenshotFrame = 0;
	m_staticFramesSet = false;
	m_queueMotionFrame = - 1;
	
	m_twk_MotionFramesSet = c_TweakValueFloat.m_Get(category, "ReplayMotionFramesSet");
	// Threshold for motion frames: with 0, frame 0 is skipped and frame 1 is rendered.
	m_twk_MotionFramesSet.m_value = (float) (0);
	p_SetUpReplays(true);
	// Needs m_replayInfo and m_replays, which SetUpReplays has just created.
	p_OnSelected( 0 );

	// advance to the first slot that holds a replay
	m_screenshotIndex = - 1;
	// Starting at -1 makes the first increment test slot 0. With slots 0 and 1 empty and slot 2
	// filled, the index ends at 2; with all empty it ends at 10 and no screenshot starts.
	do
	{
		m_screenshotIndex++;
	} while  (m_screenshotIndex < 10 && m_replays [(m_screenshotIndex)] == null ) ;

	if ( m_screenshotIndex < 10 && m_replays [(m_screenshotIndex)] != null) 
	{
		final c_TReplayContainer container = m_replays [(m_screenshotIndex)];
		// Starts the static chain with a name built from the slot, such as
		// "$MATCHSCREENSHOT2_STATIC" for slot 2; OnScreenshotRendered continues it from
		// m_screenshotIndex.
		container.m_screenshotContainer.p_SetUpScreenshot(c_GShell.m_GetCurrent(shell), m_screenshotManager, "$MATCHSCREENSHOT" + String.valueOf( m_screenshotIndex) + "_STATIC", m_screenshotFrame, container);
	} // if
}

public final void p_OnClose()
{
	// A fresh array drops every container before the save info is reset.
	m_replays = new c_TReplayContainer[10];
	c_ReplaySave.m_Reset();
}

public final void p_OnDelete (int which)
{
	// Deletion is not done here: a deletable slot only opens an assistant confirmation whose
	// callback carries the slot and screen name.
	if (!c_ReplaySave.m_CanDelete(which )) return;
	c_Messages.m_InstantMessage(bb_gamestate.g_assistant, "MSGINSTANT_ASSISTANT_REPLAYDELETE", null, bb_empty.g_emptyString, 0, new c_CallFunc_ReplayDelete().m_CallFunc_ReplayDelete_new( which,m_screenName), 3);
}

/**
 * Frames at or below the threshold are ignored. Before the static pass ends, only the latest frame
 * is kept: frames 2 then 3 leave 3 queued. Afterwards it renders for the selected slot, or hides
 * the manager if that slot is empty.
 */
public final void p_OnRenderMotionScreenshot (int currentSelected, int frame )
{
	
	if ((float) (frame) > m_twk_MotionFramesSet.m_value) 
	{
		if (!m_staticFramesSet) 
		{
			m_queueMotionFrame = frame ;
		} 
		else 
		{
			if ((m_replays [(currentSelected)] != null )) 
			{
				m_screenshotManager.p_Show();
				c_TReplayContainer container = m_replays [(currentSelected)];
				container.m_screenshotContainer.p_SetUpScreenshot(c_GShell.m_GetCurrent(m_shell), m_screenshotManager, "$MATCHSCREENSHOT" + String.valueOf( frame) + "_MOTION", frame, container);
			} else {
				m_screenshotManager.p_Hide();
			}
		}
	}
}

/**
 * Returns true only when a match chance was loaded. If load-chances mode meets an empty slot, it
 * falls through to the save path when save mode is also set.
 */
public final boolean p_OnReplay (int currentSelected )
{
	
	if (m_allowLoadChances 
		&&
	(	m_replays [(currentSelected)] != null		))
	{	
		p_SetUpMatchChance(currentSelected);
		return true;
	} 
	else 
	{
		if ((m_savingContainer != null )) 
		{
			int saveOn = currentSelected;
			// A slot beyond the info length is clamped to the last one: with length 10, slot 12
			// saves into 9.
			if (currentSelected >=c_ReplaySave.m_GetInfoLength() ) 
			{
				saveOn =c_ReplaySave.m_GetInfoLength() - 1;        // setting to final replay
			} 
			else if (c_ReplaySave.m_GetInfo(saveOn ).compareTo(bb_empty.g_emptyString) != 0) 
			{
				// An occupied slot is not saved directly; the overwrite confirmation's callback
				// gets the slot and screen name, and false is returned.
				c_Messages.m_InstantMessage(bb_gamestate.g_assistant, "MSGINSTANT_ASSISTANT_REPLAYEXISTS", null, bb_empty.g_emptyString, 0, new CallFuncReplayOverwrite().init( saveOn, m_screenName), 3);
				return false;
			}

			p_SaveReplay( saveOn );
		} // if
	} // if
	// The save path also returns false, even after a save was scheduled.
	return false;
}

public final void p_OnScreenshotRendered (int currentSelected)
{
		
	// After the static pass, each rendered motion screenshot raises the threshold by one, so frame
	// 1 done makes frame 2 the next accepted.
	if ((m_staticFramesSet )) 
	{
		m_twk_MotionFramesSet.m_value++;
		m_queueMotionFrame = - 1;
		m_screenshotManager.p_Hide();
		return;
	} // if

	// Reveals the screenshot root of the slot whose static image just finished.
	if ((m_screenshotIndex >= 0 
		&&
		m_screenshotIndex < 10
		&&
		m_replays [(m_screenshotIndex)] != null)) 
	{
		c_GGadget root = (m_replayButtons [(m_screenshotIndex)]).p_CreateDisposableSubGadget("ScreenshotRoot", 0, 0);
		root.p_Show();
	} // if
	
	// Skips empty slots: from slot 2 with 3 to 5 empty and 6 filled, the index becomes 6.
	do
	{
		m_screenshotIndex++;
	} while  (m_screenshotIndex < 10 && m_replays [(m_screenshotIndex)] == null ) ;

	if ((m_screenshotIndex >= 10 )) 
	{
		// Keeps the index inside the arrays once no filled slot is left.
		m_screenshotIndex = 10 - 1;
		m_screenshotManager.p_Hide();
		m_staticFramesSet = true ;
		if ((m_queueMotionFrame >= 0 )) 
		{
			// staticFramesSet is already true here, so the queued frame is rendered instead of
			// queued again.
			p_OnRenderMotionScreenshot(currentSelected, m_queueMotionFrame);
		} // if
		return;
	} // if

	final c_TReplayContainer container = m_replays [(m_screenshotIndex)];
	container.m_screenshotContainer.p_SetUpScreenshot(c_GShell.m_GetCurrent(m_shell), m_screenshotManager, "$MATCHSCREENSHOT" + String.valueOf( m_screenshotIndex) + "_STATIC", m_screenshotFrame, container);
}

/**
 * Refreshes the info panel for a slot. A filled slot shows "home - away" and its timestamp, with
 * hint Replay_Save in save mode or select_View otherwise. An empty slot shows Replay_Empty and
 * hides both badges.
 */
public final void p_OnSelected (int currentSelected)
{
	// Badge roots are sub-gadgets of ReplayInfo, so they can be shown or hidden as a unit.
	c_GGadget homeBadgeRoot = (c_GGadget.m_CreateDisposable2(m_shell, "ReplayInfo", 0, 0)).p_CreateDisposableSubGadget("HomeTeamBadge", 0, 0);
	c_GGadget awayBadgeRoot = (c_GGadget.m_CreateDisposable2(m_shell, "ReplayInfo", 0, 0)).p_CreateDisposableSubGadget("AwayTeamBadge", 0, 0); 
	c_TReplayContainer container = m_replays [(currentSelected)];
	if ( container != null ) 
	{
		// Both clubs are looked up, but only the side that is not the player's own is drawn from
		// these.
		c_TClub	home = c_TClub.m_SelectById(container.m_homeId, false);;
		c_TClub	away = c_TClub.m_SelectById(container.m_awayId, false);;
		if (m_savingContainer != null) 
		{
			p_SetReplayInfo(container.m_name, c_TextLTR.m_LTR(container.m_homeTeamName + " - " + container.m_awayTeamName), c_TextLTR.m_LTR(container.m_timeStamp), bb_class_locale.g_LText("Replay_Save", false, bb_class_locale.g_LLCODE_NONE));
		} 
		else 
		{
			p_SetReplayInfo(container.m_name, c_TextLTR.m_LTR(container.m_homeTeamName + " - " + container.m_awayTeamName), c_TextLTR.m_LTR(container.m_timeStamp), bb_class_locale.g_LText("select_View", false, bb_class_locale.g_LLCODE_NONE));
		} // if
		// The player's own club is drawn on the side given by playerAtHome, and the opponent on
		// the other.
		if ((container.m_playerAtHome)) 
		{
			(new c_BadgeController().m_BadgeController_new( m_shell, "HomeTeamBadge" , null)).p_GenerateBadge2(bb_gamestate.g_player.m_myclub);
			(new c_BadgeController().m_BadgeController_new( m_shell, "AwayTeamBadge" , null)).p_GenerateBadge2(away);
		} 
		else 
		{
			(new c_BadgeController().m_BadgeController_new( m_shell, "HomeTeamBadge" , null)).p_GenerateBadge2(home);
			(new c_BadgeController().m_BadgeController_new( m_shell, "AwayTeamBadge" , null)).p_GenerateBadge2(bb_gamestate.g_player.m_myclub);
		} // if
		homeBadgeRoot.p_Show();
		awayBadgeRoot.p_Show();
	} 
	else 
	{
		if ((m_savingContainer != null )) 
		{
			p_SetReplayInfo(bb_empty.g_emptyString, bb_class_locale.g_LText("Replay_Empty", false, bb_class_locale.g_LLCODE_NONE), bb_empty.g_emptyString, bb_class_locale.g_LText("Replay_Save", false, bb_class_locale.g_LLCODE_NONE));
		} 
		else 
		{
			p_SetReplayInfo(bb_empty.g_emptyString, bb_class_locale.g_LText("Replay_Empty", false, bb_class_locale.g_LLCODE_NONE), bb_empty.g_emptyString, bb_empty.g_emptyString);
		} // if
		homeBadgeRoot.p_Hide();
		awayBadgeRoot.p_Hide();
	} // if
	
	// Selecting resets the threshold and queue, so motion screenshots start over for the new slot.
	m_twk_MotionFramesSet.m_value = (float) (0);
	m_queueMotionFrame = - 1;
}

/**
 * Schedules a delayed fade labelled "loading". The out action gets the saving container and slot,
 * and the speeds come from the generated tweaks. Returns false without scheduling when not in save
 * mode.
 */
public final boolean p_SaveReplay (int saveOn )
{
	if ((m_savingContainer != null )) 
	{
		c_TransitionManager.m_Get().p_Transition_Delayed(
			new c_Transition_Delayed_Fade().m_Transition_Delayed_Fade_new(
				new c_Transition_Delayed_SaveReplay_OutAction().m_Transition_Delayed_SaveReplay_OutAction_new(m_savingContainer, saveOn),  
				new c_Transition_Delayed_SaveReplay_InAction().m_Transition_Delayed_SaveReplay_InAction_new(), 
				bb_generated.g_tTransitionFade_SaveReplayFadeInSpeed.m_value, 
				bb_generated.g_tTransitionFade_SaveReplayFadeOutSpeed.m_value
			),
		"loading", false, 0);
		return true;
	} // if
	return false;
}

/**
 * Sets the fixture and time text on ReplayInfo's sub-gadgets and stores the button name in the
 * ReplayHint tweak.
 */
public final void p_SetReplayInfo (final String name, final String info, final String time, final String	buttonName)
{
String inf = info;
String tim = time;
String bnm = buttonName;
	(m_replayInfo.p_CreateDisposableSubGadget("FixtureInfo", 0, 0)).p_SetText(inf);
	(m_replayInfo.p_CreateDisposableSubGadget("TimeStamp", 0, 0)).p_SetText(tim);
	bb_generated.g_tManager_ReplayHint.m_value = bnm;
}

public final void p_SetUpMatchChance (int currentSelected)
{
	// Returns if state 3 is already set, so a second request does not reload the replay.
	if (c_GameEngine.m_gamestate == 3) 
	{
		return;
	} // if
	
	// Both buffer ids are reset to 0 before the players are loaded.
	AMatchPlayer_Footballer.m_bufferId = AMatchPlayer_Goalkeeper.m_bufferId = 0;
	
	final c_TReplayContainer container = m_replays [(currentSelected)];
	final c_PeePok in = new c_PeePok().init(container.m_filename);
	c_GameEngine.m_gamestate = 3;
	c_MatchEngine.m_SetUp_External( container );
	// The version is read once and passed to every loader.
	final int version = in.peekInt();		
	// Engine, ball and players read in turn from the same stream, so this order must match the
	// file's layout.
	container.p_LoadMatchEngine( version, in );
	container.p_LoadBall( version, in );
	container.p_LoadPlayers( version, in );

	c_TMatch.m_SetMatchState(11, true);

	// The HUD timeline runs from 0 to the replay length for both end and total.
	c_UIScreen_MatchHUD.m_SetReplayStartTime( 0 );
	c_UIScreen_MatchHUD.m_SetReplayCurrentTime( 0 );
	c_UIScreen_MatchHUD.m_SetReplayEndTime( c_MatchEngine.m_GetReplayLength() );
	c_UIScreen_MatchHUD.m_SetReplayTotalTime( c_MatchEngine.m_GetReplayLength() );
}

/**
 * Rebuilds each of the ten buttons and containers from ReplaySave info. firstTime hides every
 * screenshot root so each appears only after its static screenshot renders.
 */
public final void p_SetUpReplays (boolean firstTime)
{
	boolean foundAtLeastOne = false;
	m_replayInfo = c_GGadget.m_CreateDurable2( m_shell, "ReplayInfo", 0, 0);

	for (int i = 0; i < 10; i++) 
	{
		m_replayButtons [(i)]  = c_GGadget.m_CreateDurable2(m_shell, "Replay" + String.valueOf( i), 0, 0);
		// A slot with no button gadget is skipped and its m_replays entry is left as it was.
		if ((m_replayButtons [(i)] != null)) 
		{
			c_GGadget screenshotRoot = (m_replayButtons [(i)]).p_CreateDisposableSubGadget("ScreenshotRoot", 0, 0);
			if (firstTime) 
			{
				screenshotRoot.p_Hide();
			}

			String s =c_ReplaySave.m_GetInfo(i);
			if (s.compareTo(bb_empty.g_emptyString) != 0) 
			{
				m_replays [(i)] = c_TReplayContainer.m_LoadInfo2(s);
				// Info that fails to load is cleared in ReplaySave, so the slot counts as empty
				// now and on later rebuilds.
				if ((m_replays [(i)] == null )) 
				{
					s = bb_empty.g_emptyString;
					c_ReplaySave.m_SetInfo( i, s);
				}
			} // if

			if (s.compareTo(bb_empty.g_emptyString) == 0) 
			{
				m_replays [(i)] = null;
				screenshotRoot.p_Hide();
			} 
			else 
			{
				foundAtLeastOne = true;
			} // if
		} // if
	}
	
	m_screenshotManager = c_GGadget.m_CreateDurable2(m_shell, "ScreenshotManager", 0, 0);
	// The screenshot manager is shown only if at least one slot holds a replay.
	if (!foundAtLeastOne) 
	{
		m_screenshotManager.p_Hide();
	} 
	else 
	{
		m_screenshotManager.p_Show();
	} // if
}
}
