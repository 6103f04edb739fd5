package uk.seltedor.nsfc;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Singleton bridge between the game and Firebase Analytics. Consent turns analytics collection on
 * or off.
 */
class Firebase {
	static Firebase s_instance;

	public static Firebase GetInstance() {
		if (s_instance == null) {
			s_instance = new Firebase();
		}
		return s_instance;
	}

	private FirebaseAnalytics Analytics() {
		return FirebaseAnalytics.getInstance(BBAndroidGame.AndroidGame().GetActivity());
	}

	public void StartSession() {
		Analytics();
	}

	public void SetConsent(boolean consent) {
		Analytics().setAnalyticsCollectionEnabled(consent);
	}
}
