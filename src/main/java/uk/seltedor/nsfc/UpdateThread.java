package uk.seltedor.nsfc;

/**
 * Runs update then late render each pass, syncing with another thread first.
 */
class UpdateThread extends Thread
{
	String m_pendingMessage = Empty.g_emptyString;
	
	@Override
	public final void DoSynchedIn()
	{
	}

	@Override
	public final void Run__UNSAFE__()
	{
		// Records this thread's id in each math type before the loop uses them.
		Matrix4.m_safeThread = BBThread.CurrentThreadId();
		Vec3.m_safeThread = BBThread.CurrentThreadId();
		Quaternion.m_safeThread = BBThread.CurrentThreadId();
		BBThread.SetThreadPriority(0);
		// Update loop, synchronised with the main thread each frame.
		do {
			// The loop never exits; each pass notifies and syncs before updating.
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
		// Empty means no request; the field is cleared afterwards, so each request is handled once
		// and unknown ones are dropped.
		if (this.m_pendingMessage.compareTo(Empty.g_emptyString) == 0) {
			return 0;
		}
		String message = this.m_pendingMessage;
		if (message.compareTo("FUSECONSENT") == 0) {
			Messages.m_InstantMessage(Game.g_assistant, "MSGFUSECONSENT_REQUEST", null, "WHATEVER", 19, new CallFuncManageConsent().m_CallFunc_ManageConsent_new(), 0);
		} else if (message.compareTo("ATTCONSENT") == 0) {
			Messages.m_InstantMessage(Game.g_assistant, "MSGATTCONSENT_REQUEST", null, "WHATEVER", 24, new CallFuncManageConsentATT().m_CallFunc_ManageConsentATT_new(), 0);
		}
		this.m_pendingMessage = Empty.g_emptyString;
		return 0;
	}

	public final int p_OnRender_Late()
	{	
		// Scratch pools 4 and 5 bracket the late render, as 2 and 3 bracket the update body.
		ScratchPoolHub.m_Reset(4);
		NewGUI.m_PostRender();
		GUIInterface.m_Get().p_Render_Late();
		CrowdBuffer.m_ProcessAll();
		GelFramework2.g_PostRender_Gel_Framework();
		ScratchPoolHub.m_Reset(5);
		return 0;
	}

	public final int p_OnUpdate()
	{
		GameEngine.m_instance.p_BeginInputUpdate();
		p_HandlePendingMessageRequest();
		TQuickMessage.m_DrawAll();
		ScratchPoolHub.m_Reset(2);
		Game.g_tmr = App.g_Millisecs();
		Game.g_UpdateDateTime();
		NewGUI.m_PreUpdate();
		AnalyticsHelper.m_GetInstance().p_Update2();
		SocialHub.m_Instance2().p_Update2();
		CatalogueManager.m_Get().p_Update2();
		Steam.m_GetInstance().p_Update2();
		HeartbeatMonitor.m_inst().p_update(Game.g_tmr);
		PumpStation.m_main.p_OnUpdate();
		int gamestate = GameEngine.m_gamestate;
		// Gamestate 0 does nothing here; 1 runs set-up, 2 updates screens, 3 also updates the
		// match.
		if (gamestate != 0) {
			if (gamestate == 1) {
				GameEngine.m_instance.p_DoSetUp();
			} else if (gamestate == 2) {
				Tweet.m_UpdateAll();
				TScreen.m_Update();
			} else if (gamestate == 3) {
				Tweet.m_UpdateAll();
				TScreen.m_Update();
				TMatch.m_Update();
			}
		}
		// Set every frame, so logging lasts only while key 73 is held.
		boolean logGelsUnderPointer = false;
		if (Input.g_KeyDown(73) != 0) {
			logGelsUnderPointer = true;
		}
		GuiScript.g_logGelsUnderPointer = logGelsUnderPointer;
		// All three timings start from g_tmr, so the card timing includes the update time before
		// it.
		Game.g_tmr_Update = App.g_Millisecs() - Game.g_tmr;
		Game.g_tmr_Particle = App.g_Millisecs() - Game.g_tmr;
		CardEngine.m_Get().p_Update2();
		Game.g_tmr_Cards = App.g_Millisecs() - Game.g_tmr;
		if (Input.g_KeyHit(27) != 0) {
			SigUi.g_OnBackButtonPressed();
		}
		NewGUI.m_PostUpdate();
		AsyncEvent.g_UpdateAsyncEvents();
		GameSave.m_CheckQueue();
		Interstitial.m_CheckQueue();
		ScratchPoolHub.m_Reset(3);
		GameEngine.m_instance.p_EndInputUpdate();
		return 0;
	}

	/**
	 * Only the latest request is kept; it is handled in the next update.
	 */
	public final int p_RequestMessage(String message)
	{
		m_pendingMessage = message;
		return 0;
	}
}
