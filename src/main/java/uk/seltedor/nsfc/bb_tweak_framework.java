package uk.seltedor.nsfc;

class bb_tweak_framework {
	// The message and parameter of the last button a script sent.
	static c_TweakValueString g_tSystem_LastClickMessage;
	static c_TweakValueString g_tSystem_LastClickMessageParam;

	public static int g_Init_Tweak_Framework(boolean t_forExport, boolean t_forPreload) {
		return 0;
	}
}
