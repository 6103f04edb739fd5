/*
 * Resolves a tweak definition keyed "cat.name" from the cloud game configuration first, then from
 * the fake config table, and returns an empty string when neither holds the key.
 */
package uk.seltedor.nsfc;

class c_CloudThenFakeTweakService implements c_ITweakService {
    public final c_CloudThenFakeTweakService m_CloudThenFakeTweakService_new() {
        return this;
    }
    
    public final String p_GetTweakDefinition(String t_cat, String t_name) {
        String t_ret = "";
        // For example, cat "Store" and name "Pack" give the key "Store.Pack".
        String t_key = t_cat + "." + t_name;
        
        //regular values sent from cloud
        if (c_Cloud.m_HasGameConfigurationValue(t_key)) {
            t_ret = c_Cloud.m_GetGameConfigurationString(t_key, "");
        }
        
        //fake values
        else if (c_FakeConfigComponent.m_table.p_Contains(t_key)) {
            t_ret = c_FakeConfigComponent.m_table.p_Get(t_key);
        }
        
        return t_ret;
    }
    
}
