/*
 * Base type for a single named tweak held in a category, keeping shared metadata (name, display
 * name, tooltip, version, dependency list and save flags). Its static helpers resolve a category
 * and key through c_Tweaks. Subclasses override the clone and save-string hooks, whose base
 * versions return null, empty or 0, and must implement p_SetFrom.
 */
package uk.seltedor.nsfc;

abstract class c_TweakValue  {
	String m_name;
	boolean m_preallocated;
	int m_saveLocally;
	int m_version;
	String m_displayName;
	c_List4 m_dependencies;
	String m_ToolTip;
	
	c_TweakValue() {	
		m_name=bb_empty.g_emptyString;
		m_preallocated=false;
		// m_saveLocally defaults to -1; the colour subclass's p_Clone copies it along with
		// m_version.
		m_saveLocally=-1;
		m_version=0;
		m_displayName=bb_empty.g_emptyString;
		m_dependencies=new c_List4().m_List_new();
		m_ToolTip=bb_empty.g_emptyString;
	}
	
	public static c_TweakValue m_Get(String category, String key) {
		return c_Tweaks.get(category,key);
	}
	
	public static c_TweakValue m_Get2(c_TweakCategory category, String key) {
		return c_Tweaks.get(category,key);
	}
	
	public String p_SaveString() {
		return bb_empty.g_emptyString;
	}
	
	/**
	 * Yields "." plus the version, e.g. ".3" for version 3, only when the static
	 * m_includeVersionNumbersInSave flag is set; otherwise it returns the empty string.
	 */
	public final String p_VersionString() {
		String result=bb_empty.g_emptyString;
		if(c_TweakValue.m_includeVersionNumbersInSave) {
			result="."+String.valueOf(this.m_version);
		}
		return result;
	}
	/**
	 * Writes the same suffix into a builder: char 46 is '.', followed by the version number.
	 */
	public final int p_VersionString2(c_StringBuilder buf) {
		if(c_TweakValue.m_includeVersionNumbersInSave) {
			buf.p_AppendChar(46);
			buf.p_Append(this.m_version);
		}
		return 0;
	}
	/**
	 * Matches the category against a start/end range of a char-code array, then matches the key
	 * the same way within that category; returns null if either lookup finds nothing.
	 */
	public static c_TweakValue m_GetFromCharsRange(int[] category, int start_category, int end_category, int[] key, int start_key, int end_key) {
		c_TweakValue result=null;
		c_Node8 t_categoryNode=c_Tweaks.categories.p_GetNodeMatchingRange2(category,start_category,end_category);
		if(t_categoryNode!=null) {
			c_Node8 t_tweakValueNode=((c_TweakCategory)t_categoryNode.p_Value()).m_tweaks.p_GetNodeMatchingRange2(key,start_key,end_key);
			if(t_tweakValueNode!=null) {
				result=(c_TweakValue)t_tweakValueNode.p_Value();
			}
		}
		return result;
	}
	public final c_TweakValue m_TweakValue_new() {
		return this;
	}
	
	public c_TweakValue p_Clone() {
		return null;
	}
	public int p_SaveString2(c_StringBuilder buf) {
		return 0;
	}
	public abstract int p_SetFrom(c_TweakValue v2);
	static boolean m_logging;
	static boolean m_includeVersionNumbersInSave;
}
