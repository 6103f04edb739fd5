/*
 * Returns cloud config text stored under "tag.key", defaulting to an empty string.
 */
package uk.seltedor.nsfc;

class c_CloudLocaleProvider {
    
    static String m_key;
    
    public static String m_GetText(String t_tag) {
        return c_Cloud.m_GetGameConfigurationString(t_tag + "." + c_CloudLocaleProvider.m_key, "");
    }
    
}
