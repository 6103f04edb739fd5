/*
 * Keeps a string-keyed map of parsed chances and a current key that selects which one p_GetChance2
 * returns. Subclasses fill the map by walking the JSON root's node tree in p_InitWithNode.
 */
package uk.seltedor.nsfc;

abstract class c_ScriptedChanceContainer {
	String m_currentKey = bb_empty.g_emptyString;
	c_StringMap20 m_chances = (new c_StringMap20()).m_StringMap_new();
	
	public final c_ScriptedChanceContainer m_ScriptedChanceContainer_new(c_JsonObject t_root) {
		// Passes the root node of the JSON object's underlying map, and the subclass recursion
		// covers the rest of the tree.
		this.p_InitWithNode(t_root.getData().m_root);
		return this;
	}
	
	public final c_ScriptedChanceContainer m_ScriptedChanceContainer_new2() {
		return this;
	}
	public final c_ScriptedChance p_GetChance(String t_key){
		return this.m_chances.p_Get(t_key);
	}
	public final c_ScriptedChance p_GetChance2(){
		return this.p_GetChance(this.m_currentKey);
	}
	public abstract void p_InitWithNode(c_Node24 t_n) ;
	public final void p_SetCurrentKey(String t_key){
		this.m_currentKey = t_key;
	}
	/**
	 * The base type is 0; the training container returns 1 and the match container returns 2.
	 */
	public int p_GetType(){
		return 0;
	}
}
