/*
 * Turns locale tags into text and expands deferred markers embedded in strings. g_LText either
 * wraps a tag as g_LLCODE_LOC + code + tag + g_LLCODE_END for later, or looks the tag up. The
 * lookup tries the c_TLocaleListener map first, then c_TLocale.m_mapLanguages, and otherwise
 * returns "@" plus the tag. g_LocaliseLater scans a string for such markers and replaces each one
 * with its looked-up text, recursing on whatever follows.
 */
package uk.seltedor.nsfc;

class bb_class_locale {
	static String g_LLCODE_END;
	static String g_LLCODE_LOC;
	static String g_LLCODE_LOWER;
	static String g_LLCODE_NONE;
	static String g_LLCODE_UPPER;
	public static String g_GetExternalLocaleText(String t_tag){
		String t_msg=c_CloudLocaleProvider.m_GetText(t_tag);
		// Text from the cloud provider is used when it is non-empty; an empty result falls back to
		// the local lookup.
		if(t_msg.compareTo(bb_empty.g_emptyString)!=0){
			return t_msg;
		}
		return g_LText(t_tag,false,g_LLCODE_NONE);
	}
	public static String g_GetLocaleText(String t_tag){
		return g_LText(t_tag,false,g_LLCODE_NONE);
	}
	public static String g_LText(String t_tag,boolean t_localiseLater,String t_code){
		if(t_localiseLater){
			return g_LLCODE_LOC+t_code+t_tag+g_LLCODE_END;
		}
		c_StringMap6 t_map=c_TLocaleListener.m_map.p_Get(t_tag);
		if((t_map)!=null){
			return t_map.p_Get(c_TLocaleListener.m_key);
		}
		StringObject t_val=null;
		if((c_TLocale.m_mapLanguages)!=null){
			t_val=c_TLocale.m_mapLanguages.p_Get(t_tag);
		}
		if((t_val)!=null){
			return t_val.p_ToString2();
		}
		return "@"+t_tag;
	}
	public static String g_LocaliseLater(String t_tag,int t_start){
		int t_i=t_tag.indexOf(g_LLCODE_LOC,t_start);
		// With no start marker, or with no end marker after one, the text from t_start onward is
		// returned unchanged.
		if(t_i<0){
			if(t_start==0){
				return t_tag;
			}
			return bb_std_lang.slice(t_tag,t_start);
		}
		int t_j=t_tag.indexOf(g_LLCODE_END,t_i);
		if(t_j<0){
			if(t_start==0){
				return t_tag;
			}
			return bb_std_lang.slice(t_tag,t_start);
		}
		// Reads the code as the character right after the marker start and the tag from t_i+2. The
		// layout therefore relies on a one-character start marker followed by a one-character
		// code.
		int t_sym=(int)t_tag.charAt(t_i+1);
		String t_str=g_LText(bb_std_lang.slice(t_tag,t_i+2,t_j),false,g_LLCODE_NONE);
		if(t_sym==(int)g_LLCODE_UPPER.charAt(0)){
			t_str=c_TLocale.m_ToUpper(t_str,c_TPlayer.m_opLanguage);
		}
		if(t_sym==(int)g_LLCODE_LOWER.charAt(0)){
			t_str=t_str.toLowerCase();
		}
		// Keeps the text before the marker, inserts the resolved text, then recurses from just
		// past the end marker to handle later markers.
		return bb_std_lang.slice(t_tag,t_start,t_i)+t_str+g_LocaliseLater(t_tag,t_j+1);
	}
}
