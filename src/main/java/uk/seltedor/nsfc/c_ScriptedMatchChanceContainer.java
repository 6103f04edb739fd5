/*
 * Loads a match-scenario JSON file located through a path stack. The container builds one
 * c_ScriptedMatchChance per numeric key and reads skill clamp values from a "GameControls" entry.
 */
package uk.seltedor.nsfc;

class c_ScriptedMatchChanceContainer extends c_ScriptedChanceContainer {
	/**
	 * Both clamps stay at 100 unless a GameControls entry sets them.
	 */
	float m_skillsClampHuman = 100.0f;
	float m_skillsClampOpp = 100.0f;
	/**
	 * Returns null when the file does not exist, or after reporting a JSON parse error through
	 * bb_std_lang.error.
	 */
	public final static c_ScriptedMatchChanceContainer m_Load(c_PathStack t_path, String t_jsonName) {
		if (t_path.p_Exists(t_jsonName) == false) {
			return null;
		}
		String t_path2 = t_path.p_FindFile(t_jsonName);
		
		String t_jsonData;
		try {
			t_jsonData = bb_app.g_LoadString(t_path2);
			return (new c_ScriptedMatchChanceContainer()).m_ScriptedMatchChanceContainer_new((new c_JsonObject()).initJsonObject3(t_jsonData));
			
		} catch (JsonError t_e) {
			bb_std_lang.error("Error processing Scripted Match json - corrupt json data");
			return null;
		}
	}
	
	
	public final c_ScriptedMatchChanceContainer m_ScriptedMatchChanceContainer_new(c_JsonObject t_root) {
		super.m_ScriptedChanceContainer_new(t_root);
		return this;
	}
	
	public final c_ScriptedMatchChanceContainer m_ScriptedMatchChanceContainer_new2() {
		super.m_ScriptedChanceContainer_new2();
		return this;
	}
	@Override
	public final void p_InitWithNode(c_Node24 t_n){
		// Visits the left subtree, then the right subtree, then this node. Results go into a keyed
		// map, so the visiting order does not change the contents.
		if (t_n.m_left != null) {
			this.p_InitWithNode(t_n.m_left);
		}
		if (t_n.m_right != null) {
			this.p_InitWithNode(t_n.m_right);
		}
		if (t_n.p_Key().compareTo("GameControls")==0) {
			c_JsonObject t_jsonObj = bb_std_lang.as(c_JsonObject.class,t_n.p_Value());
			this.m_skillsClampHuman = t_jsonObj.p_GetFloat2("skillsClampHuman", (float)(100));
			this.m_skillsClampOpp = t_jsonObj.p_GetFloat2("skillsClampOpp", (float)(100));
		} else {
			// The key is trimmed, parsed as an integer and turned back into a string, so " 07" is
			// stored as "7". Any key other than GameControls must be numeric, or Integer.parseInt
			// throws NumberFormatException.
			this.m_chances.p_Set57(String.valueOf(Integer.parseInt(t_n.p_Key().trim())),(new c_ScriptedMatchChance()).m_ScriptedMatchChance_new(bb_std_lang.as(c_JsonObject.class,t_n.p_Value())));
		}
	}
	
	@Override
	public int p_GetType(){
		return 2;
	}
}
