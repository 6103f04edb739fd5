package uk.seltedor.nsfc;

import com.flurry.android.FlurryAgent;

import java.util.HashMap;

/**
 * Singleton bridge between c_FlurryComponent and the Flurry analytics SDK.
 */
class BBFlurry {
	static BBFlurry s_instance;

	public static BBFlurry GetFlurry() {
		if (s_instance == null) {
			s_instance = new BBFlurry();
		}
		return s_instance;
	}

	public void onStartSession(String apiKey) {
		FlurryAgent.onStartSession(BBAndroidGame.AndroidGame().GetActivity(), apiKey);
	}

	public void onEndSession() {
		FlurryAgent.onEndSession(BBAndroidGame.AndroidGame().GetActivity());
	}

	public void logEvent(String name) {
		FlurryAgent.logEvent(name);
	}

	/**
	 * params alternates names and values, e.g. {"level","3","won","Yes"}; a trailing name without
	 * a value is dropped.
	 */
	public void logEvent(String name, String[] params) {
		HashMap<String, String> map = new HashMap<String, String>();
		for (int i = 0; i + 1 < params.length; i += 2) {
			map.put(params[i], params[i + 1]);
		}
		FlurryAgent.logEvent(name, map);
	}
}
