/*
 * Looks up text for a key, first in the DLC map under the current locale key, then in the main
 * map; unknown keys return "@" plus the key.
 */
package uk.seltedor.nsfc;

class bb_localelistener {
    public static String g_Localise(String s) {
        c_StringMap6 dlcEntry = c_GLocaleListener.m_dlcmap.p_Get(s);
        if (dlcEntry != null) {
            return dlcEntry.p_Get(c_GLocaleListener.m_key);
        }
        StringObject mainEntry = c_GLocaleListener.m_mainmap.p_Get(s);
        return mainEntry != null ? mainEntry.p_ToString2() : "@" + s;
    }
}
