package uk.seltedor.nsfc;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import java.util.Locale;

/**
 * Device queries and store links on Android's own API.
 */
class CoreUtils {
	static CoreUtils s_instance;

	public static CoreUtils GetInstance() {
		if (s_instance == null) {
			s_instance = new CoreUtils();
		}
		return s_instance;
	}

	/** The device's locale as language and region, e.g. "en_GB", or the language alone. */
	public static String GetLanguageCode() {
		return Locale.getDefault().toString();
	}

	/**
	 * Opens the game's page in the device's app store for rating. Returns false when no store app
	 * can open it.
	 */
	public boolean RateAppDialog() {
		Activity activity = BBAndroidGame.AndroidGame().GetActivity();
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			activity.startActivity(intent);
			return true;
		} catch (ActivityNotFoundException e) {
			return false;
		}
	}
}
