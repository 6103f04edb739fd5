package uk.seltedor.nsfc;

/**
 * The game's state: the career being played (g_player), the assistant, the clocks, the version
 * and data folder, and the frame timings.
 */
class bb_gamestate {
	static c_TPlayer g_player;
	static c_Person_Character g_assistant;
	static c_GameEngine g_maingame;
	static String[] g_appargs;
	static String g_gVersion;
	static String g_gLastVersion;
	static String g_gDatabaseFolder;
	static int g_gDebugMode;
	static int g_gDrawScl;
	static DateTime g_currentDateTime;
	static DateTime g_workingDateTime;
	static DateTime g_serverDateTime;
	// Seconds that the server clock runs ahead of the device clock.
	static int g_serverDateTimeDiff;
	static c_GameVariable g_tSettings_ButtonFlip;
	static String g_fuseparam_ad_config;
	static String g_fuse_consent_url;
	static int g_tmr;
	static int g_tmr_Update;
	static int g_tmr_Particle;
	static int g_tmr_Cards;
	static int g_tmr_Render;

	// Asks the device whether a connection is up; t_force marks the calls that must not rely on
	// an earlier answer, and every call asks afresh.
	public static boolean g_CheckIsOnline(boolean t_force) {
		return Skn3CheckOnline.IsOnline();
	}

	// Reads the device clock into g_currentDateTime and moves the server time along with it.
	public static int g_UpdateDateTime() {
		g_currentDateTime.reset(true);
		if (g_serverDateTime != null) {
			g_serverDateTime.setFrom(g_currentDateTime);
			g_serverDateTime.addSeconds(g_serverDateTimeDiff, true);
		}
		return 0;
	}

	public static int g_RequestTimeFromServer() {
		Fuseboxx.GetInstance().RequestTimeFromServer();
		return 0;
	}
}
