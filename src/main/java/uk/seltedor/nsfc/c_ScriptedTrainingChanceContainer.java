/*
 * Loads a training-scenario JSON file the same way as the match container and turns every key of
 * the root into a c_ScriptedTrainingChance. There is no GameControls special case.
 */
package uk.seltedor.nsfc;

class c_ScriptedTrainingChanceContainer extends c_ScriptedChanceContainer {
	
	public static c_ScriptedTrainingChanceContainer m_Load(c_PathStack t_path, String t_jsonName) {
		if (t_path.p_Exists(t_jsonName) == false) {
			return null;
		}
		String t_path2 = t_path.p_FindFile(t_jsonName);
		
		String t_jsonData;
		try {
			t_jsonData = bb_app.g_LoadString(t_path2);
			return (new c_ScriptedTrainingChanceContainer()).m_ScriptedTrainingChanceContainer_new((new c_JsonObject()).initJsonObject3(t_jsonData));
			
		} catch (JsonError t_e) {
			bb_std_lang.error("Error processing Scripted Training json - corrupt json data");
			return null;
		}
	}
	
	
	public final c_ScriptedTrainingChanceContainer m_ScriptedTrainingChanceContainer_new(c_JsonObject t_root) {
		super.m_ScriptedChanceContainer_new(t_root);
		return this;
	}
	
	public final c_ScriptedTrainingChanceContainer m_ScriptedTrainingChanceContainer_new2() {
		super.m_ScriptedChanceContainer_new2();
		return this;
	}
	@Override
	public final void p_InitWithNode(c_Node24 t_n){
		if (t_n.m_left != null) {
			this.p_InitWithNode(t_n.m_left);
		}
		if (t_n.m_right != null) {
			this.p_InitWithNode(t_n.m_right);
		}
		// Every key must parse as an integer after trimming, or NumberFormatException is thrown.
		// Keys such as "3" and " 3" collapse to "3", and the later visit overwrites the earlier
		// one.
		this.m_chances.p_Set57(String.valueOf(Integer.parseInt(t_n.p_Key().trim())),(new c_ScriptedTrainingChance()).m_ScriptedTrainingChance_new(bb_std_lang.as(c_JsonObject.class,t_n.p_Value())));
	}
	
	@Override
	public int p_GetType(){
		// Type 1 identifies training containers.
		return 1;
	}
}
