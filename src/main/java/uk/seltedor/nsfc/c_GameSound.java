/*
 * Stores a sound's path, preload flag and screen name, loads the sample at once unless preloading
 * is requested, and keeps an upper-case stripped name.
 */
package uk.seltedor.nsfc;

class c_GameSound {
	boolean m_preLoad = false;
	String m_screenName = "";
	String m_path = "";
	Sound m_sound = null;
	String m_name = "";

	public final void p_Load3(String t_file, boolean t_preLoad, String t_screenName) {
		m_path = t_file;
		m_preLoad = t_preLoad;
		m_screenName = t_screenName;
		if (!(t_preLoad)) {
			// The extension check matches anywhere in the path; with no match ".ogg" is appended,
			// so "hit" loads "hit.ogg".
			if (t_file.indexOf(".wav") == -1 && t_file.indexOf(".ogg") == -1 && t_file.indexOf(".mp3") == -1 && t_file.indexOf(".m4a") == -1 && t_file.indexOf(".wma") == -1) {
				m_sound = bb_functions.g_LoadSoundSample(SoundBank.path + t_file + ".ogg");
			} else {
				m_sound = bb_functions.g_LoadSoundSample(SoundBank.path + t_file);
			}
		}
		m_name = bb_functions.g_StripAll(t_file.toUpperCase());
	}
}
