/*
 * Decides whether a queued interstitial ad is shown. onCreate stamps tick, resets session time and
 * cooldown, and loads thresholds through grabValues. enqueue keeps one placement name and
 * overwrites any earlier one. checkQueue, called repeatedly, advances the timers by the seconds
 * since tick, consumes the queue and then gates display on tutorial state, ad removal, cooldown,
 * session delay, install grace, a random roll and a configuration value. onResume re-stamps tick,
 * so time spent suspended is not added.
 */
package uk.seltedor.nsfc;

class Interstitial {
	static int gametimeGrace;
	static int sessionDelay;
	static int cooldownLength;
	static float showRate;
	static int tick;
	static String queued;
	
	public static int onSuspend() {
		return 0;
	}

	public static int onResume() {
		// Moving tick to now makes the next checkQueue delta exclude the suspended time.
		tick=bb_app.g_Millisecs()/1000;
		return 0;
	}
	
	public static int enqueue(String resolveString) {
		queued = resolveString;
		return 0;
	}
	
	public static int checkQueue() {
		// Integer division gives whole seconds, for example 61500 ms becomes 61, so each delta is
		// a whole number of seconds.
		int t_nowTime = bb_app.g_Millisecs()/1000;
		float t_delta = (float)(t_nowTime - tick);
		bb_generated.g_tInterstitial_GameTime.m_value = bb_generated.g_tInterstitial_GameTime.m_value + t_delta;
		bb_generated.g_tInterstitial_SessionTime.m_value = bb_generated.g_tInterstitial_SessionTime.m_value + t_delta;
		// Cooldown drops only while positive and can go below zero, for example 1 minus a delta of
		// 2 gives -1, which still counts as off.
		if (bb_generated.g_tInterstitial_Cooldown.m_value > 0.0f) {
			bb_generated.g_tInterstitial_Cooldown.m_value = bb_generated.g_tInterstitial_Cooldown.m_value - t_delta;
		}
		tick = t_nowTime;
		
		// queued must be non-null here, so enqueue or other setup must run first.
		if (queued.length() == 0) {
			return 0;
		}
		String t_toShow = queued;
		// The queue is cleared before the gates run, so a rejected request is dropped rather than
		// retried.
		queued = bb_empty.g_emptyString;
		
		// Requests made while the first-time flow is enabled but incomplete are discarded.
		if (bb_generated.g_tFtue_Enabled.m_value == 1.0 && bb_generated.g_tFtue_Complete.m_value == 0.0) {
			return 0;
		}
		
		if (c_TPlayer.m_removedAds != 0) {
			return 0;
		}
		
		bb_lang.g_DebugPrint("Ad placement requested: " + t_toShow);
		
		String t_debugString = "";
		
		// The first failing timer sets the reason that is logged at the end.
		if (bb_generated.g_tInterstitial_Cooldown.m_value > 0.0f) {
			t_debugString = "On cooldown.";
		}
		else if (bb_generated.g_tInterstitial_SessionTime.m_value < (float)sessionDelay) {
			t_debugString = "Too early in session.";
		}
		else if (bb_generated.g_tInterstitial_GameTime.m_value < (float)gametimeGrace) {
			t_debugString = "Too early after install.";
		}
		else {
			bb_lang.g_DebugPrint("All timers off cooldown.");
			
			// The request is dropped when the random roll exceeds showRate, which defaults to 0.9.
			if (bb_random.g_Rnd() > showRate) {
				return 0;
			}
			
			String t_urlName = c_SocialHub.m_Instance2().p_GetGameConfigurationValue(t_toShow, bb_empty.g_emptyString);
			// The placement's configuration value must be exactly "ALL_DEVICES". Any other value
			// is reported in the log.
			if (t_urlName.compareTo("ALL_DEVICES")==0) {
				if (bb_gamestate.g_CheckIsOnline(false)) {
					bb_lang.g_DebugPrint("Online.");
					// Show a real ad unless the fake one is enabled online and wins the override roll.
					if (bb_generated.g_tFakeInterstitial_OnlineEnabled.p_Output() != 1.0
							|| !(bb_random.g_Rnd2(0.0f, 1.0f) < bb_generated.g_tFakeInterstitial_OnlineOverrideChance.p_Output())) {
						if (c_SocialHub.m_Instance2().p_IsAdAvailable()) {
							bb_lang.g_DebugPrint("Ad available - showing.");
							c_SocialHub.m_Instance2().p_DisplayAd();
							// Only a real ad restarts the cooldown, and it restarts from the
							// configured length.
							bb_generated.g_tInterstitial_Cooldown.m_value = (float)cooldownLength;
						}
						
						// Online, this returns even when no ad is available, so the fake screen is
						// not used as a fallback.
						return 0;
					}
				} else {
					// Offline, the fake ad appears only when the offline flag outputs exactly 1.0.
					if (!(bb_generated.g_tFakeInterstitial_OfflineEnabled.p_Output() == 1.0)) {
						return 0;
					}
				}
				// This is reached when the online override roll wins or the offline fake is
				// enabled, and the cooldown is not started.
				FakeAdScreen.setUpScreen();
				return 0;
			} else {
				t_debugString = "Fuse parameter " + t_toShow + " not set: " + t_urlName;
			}
		}
		
		bb_lang.g_DebugPrint(t_debugString);
		
		return 0;
	}
	
	public static int grabValues() {
		// Defaults apply when a key is missing: 1200 seconds of grace, no session delay, a
		// 30-second cooldown and a 0.9 chance.
		gametimeGrace = c_SocialHub.m_Instance2().p_GetGameConfigurationInt("Interstitial_Grace", 1200);
		sessionDelay = c_SocialHub.m_Instance2().p_GetGameConfigurationInt("Interstitial_Session", 0);
		cooldownLength = c_SocialHub.m_Instance2().p_GetGameConfigurationInt("Interstitial_Cooldown", 30);
		showRate = c_SocialHub.m_Instance2().p_GetGameConfigurationFloat("Interstitial_Chance", 0.9f);
		bb_lang.g_DebugPrint("Interstial Values:");
		bb_lang.g_DebugPrint("Grace: " + String.valueOf(gametimeGrace));
		bb_lang.g_DebugPrint("Session: " + String.valueOf(sessionDelay));
		bb_lang.g_DebugPrint("Cooldown: " + String.valueOf(cooldownLength));
		bb_lang.g_DebugPrint("Rate: " + String.valueOf(showRate));
		
		return 0;
	}
	
	public static int onCreate() {
		// Game time is not reset here, unlike session time and cooldown.
		tick = bb_app.g_Millisecs()/1000;
		bb_generated.g_tInterstitial_SessionTime.m_value = 0.0f;
		bb_generated.g_tInterstitial_Cooldown.m_value = 0.0f;
		grabValues();
		return 0;
	}
	
	public static int preload() {
		c_SocialHub.m_Instance2().p_ForcePreloadAd();
		return 0;
	}

}
