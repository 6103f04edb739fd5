/*
 * String map of screens whose keys are uppercased on store and on lookup, so "Title" and "TITLE"
 * name the same entry.
 */
package uk.seltedor.nsfc;

class c_Screens extends c_StringMap2
{
	public c_Screens() { 
	} 
	public final c_Screens m_Screens_new(){
		super.m_StringMap_new();
		return this;
	}
	public final boolean p_Set2(String t_key, Screen t_value){
		return super.p_Set2(t_key.toUpperCase(),t_value);
	}
	/**
	 * With debug on it prints every stored key first. A missing screen triggers the assertion
	 * message naming the uppercased key.
	 */
	public final Screen p_Find(String t_name){
		String t_key = t_name.toUpperCase();
		if (bb_framework.g_diddyGame.m_debugOn)
		{
			c_KeyEnumerator4 t_=p_Keys().p_ObjectEnumerator();
			while(t_.p_HasNext()){
				String t_k=t_.p_NextObject();
				bb_std_lang.print(t_k + " is stored in the Screens map.");
			}
		}
		Screen t_screen = p_Get(t_key);
		bb_assert.g_AssertNotNull((Object)(t_screen),"Screen '" + t_key + "' not found in the Screens map");
		return t_screen;
	}
}
