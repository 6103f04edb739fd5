/*
 * Runs the game's update thread, which stores its own id in the math classes' safe-thread fields
 * and then loops forever, syncing with the main thread before each frame's update pass and
 * late-render pass. The update pass drives input, services, GUI and the screen or match logic
 * picked by the engine's game state. A message stored through p_RequestMessage is shown on the
 * next update pass.
 */
package uk.seltedor.nsfc;

class UpdateThread extends c_Thread
{
	String m_pendingMessage = bb_empty.g_emptyString;
	
	@Override
	public final void DoSynchedIn()
	{
	}

	@Override
	public final void Run__UNSAFE__()
	{
		// Marks this thread in the m_safeThread fields of Mat4, Vec3 and Quaternion before any
		// frame runs.
		c_Mat4.m_safeThread = BBThread.CurrentThreadId();
		c_Vec3.m_safeThread = BBThread.CurrentThreadId();
		c_Quaternion.m_safeThread = BBThread.CurrentThreadId();
		BBThread.SetThreadPriority(0);
		// Update loop, synchronised with the main thread each frame.
		do {
			NotifyOut();
			SyncIn();	
			p_OnUpdate();
			p_OnRender_Late();
		} while (true);
	}

	public final UpdateThread m_UpdateThread_new()
	{
		super.m_Thread_new();
		return this;
	}

	public final int p_HandlePendingMessageRequest()
	{
		// An empty message means nothing is pending; a message other than the two consent names is
		// cleared below without showing anything.
		if (this.m_pendingMessage.compareTo(bb_empty.g_emptyString) == 0) {
			return 0;
		}
		String message = this.m_pendingMessage;
		if (message.compareTo("FUSECONSENT") == 0) {
			c_Messages.m_InstantMessage(bb_gamestate.g_assistant, "MSGFUSECONSENT_REQUEST", null, "WHATEVER", 19, new CallFuncManageConsent().init(), 0);
		} else if (message.compareTo("ATTCONSENT") == 0) {
			c_Messages.m_InstantMessage(bb_gamestate.g_assistant, "MSGATTCONSENT_REQUEST", null, "WHATEVER", 24, new CallFuncManageConsentATT().init(), 0);
		}
		// Cleared after handling, so each request is shown at most once.
		this.m_pendingMessage = bb_empty.g_emptyString;
		return 0;
	}

	public final int p_OnRender_Late()
	{	
		// Scratch pools are reset both before and after the late-render steps.
		c_ScratchPoolHub.m_Reset(4);
		c_NewGUI.m_PostRender();
		c_GUIInterface.get().renderLate();
		CrowdBuffer.processAll();
		bb_gel_framework2.g_PostRender_Gel_Framework();
		c_ScratchPoolHub.m_Reset(5);
		return 0;
	}

	public final int p_OnUpdate()
	{
		c_GameEngine.m_instance.p_BeginInputUpdate();
		p_HandlePendingMessageRequest();
		c_TQuickMessage.m_DrawAll();
		c_ScratchPoolHub.m_Reset(2);
		bb_gamestate.g_tmr = bb_app.g_Millisecs();
		bb_gamestate.g_UpdateDateTime();
		c_NewGUI.m_PreUpdate();
		AnalyticsHelper.getInstance().update();
		c_SocialHub.m_Instance2().p_Update2();
		c_CatalogueManager.m_Get().p_Update2();
		c_Steam.m_GetInstance().p_Update2();
		HeartbeatMonitor.inst().update(bb_gamestate.g_tmr);
		c_PumpStation.m_main.p_OnUpdate();
		int gamestate = c_GameEngine.m_gamestate;
		// State 1 runs engine set-up, 2 updates tweets and screens, and 3 also updates the match;
		// any other value skips this step.
		if (gamestate != 0) {
			if (gamestate == 1) {
				c_GameEngine.m_instance.p_DoSetUp();
			} else if (gamestate == 2) {
				Tweet.m_UpdateAll();
				c_TScreen.m_Update();
			} else if (gamestate == 3) {
				Tweet.m_UpdateAll();
				c_TScreen.m_Update();
				c_TMatch.m_Update();
			}
		}
		boolean logGelsUnderPointer = false;
		if (bb_input.g_KeyDown(73) != 0) {
			logGelsUnderPointer = true;
		}
		bb_guiscript.g_logGelsUnderPointer = logGelsUnderPointer;
		bb_gamestate.g_tmr_Update = bb_app.g_Millisecs() - bb_gamestate.g_tmr;
		bb_gamestate.g_tmr_Particle = bb_app.g_Millisecs() - bb_gamestate.g_tmr;
		c_CardEngine.m_Get().p_Update2();
		bb_gamestate.g_tmr_Cards = bb_app.g_Millisecs() - bb_gamestate.g_tmr;
		if (bb_input.g_KeyHit(27) != 0) {
			bb_sigui.g_OnBackButtonPressed();
		}
		c_NewGUI.m_PostUpdate();
		bb_asyncevent.g_UpdateAsyncEvents();
		c_GameSave.m_CheckQueue();
		Interstitial.checkQueue();
		c_ScratchPoolHub.m_Reset(3);
		// Closes the input update opened at the start of this pass, after every step that reads
		// input has run.
		c_GameEngine.m_instance.p_EndInputUpdate();
		return 0;
	}

	public final int p_RequestMessage(String message)
	{
		// Only one message is held, so a second request before the next update pass replaces the
		// first.
		m_pendingMessage = message;
		return 0;
	}
}
