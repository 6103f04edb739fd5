package uk.seltedor.nsfc;

// debug console tweak values

class bb_debugconsole{

	/**
	 * Not initialised here, so both stay null until something assigns them.
	 */
	static c_TweakValueString g_tDebug_CurrentCommand;
	static c_TweakValueString g_tDebug_CurrentCommandDisplay;

}
