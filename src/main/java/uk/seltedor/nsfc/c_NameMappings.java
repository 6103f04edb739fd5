/*
 * Translates names for a target language code using two lists of string maps, one general and one
 * for last names. Each list is rebuilt from a tab-separated text file. A reload clears the
 * existing maps and adds new ones until the list holds m_maxMaps. It then fills some of maps 0 to
 * 3: each entry is keyed by a name from another column and gives the target column's name. A
 * lookup returns the first map's hit, or the input unchanged. The list must end up with at least
 * four maps, because the fallback branches write index 3.
 */
package uk.seltedor.nsfc;

class c_NameMappings{
    static c_ArrayList13 m_mappings;
	static c_ArrayList13 m_mappingsLastName;
	static int m_maxMaps;

	public static String m_GetMappedName(String cn) {
        // Map order matters: when a name is a key in several maps, the earliest map wins.
        return m_FindMapped(m_mappings, cn);
	}

	/** The first of the maps that holds cn gives its mapping; cn itself when none does. */
	private static String m_FindMapped(c_ArrayList13 maps, String cn) {
        c_IDepEnumerator8 it = maps.p_ObjectEnumerator();
        while (it.p_HasNext()) {
            c_StringMap6 p = it.p_NextObject();
            if (p.p_Contains(cn)) {
                return p.p_Get(cn);
            }
        }
        return cn;
	}

	/**
	 * This searches m_mappingsLastName in the same way m_GetMappedName searches m_mappings.
	 */
	public static String m_GetMappedLastName(String cn){
		return m_FindMapped(m_mappingsLastName, cn);
	}

	public static void m_ReloadMappings(int lang){
		// Both tables are rebuilt for the same language code, each from its own file.
		m_ReloadMappingsGeneral(lang);
		m_ReloadMappingsLastName(lang);
	}

	public static void m_ReloadMappingsGeneral(int lang){
		bb_std_lang.print("ReloadMappings started. Target lang [" + String.valueOf(lang) + "]");
		String content = bb_app.g_LoadString("MyData/Names/NameMappings.txt");
		String[] lines = bb_std_lang.split(content,"\n");
		String l = "";
		String[] parts = new String[0];
		String cn = "";
		String ge = "";
		String eg = "";
		String itit = "";
		String itfr = "";
		String itpt = "";
		int numLines = bb_std_lang.length(lines);
		c_IDepEnumerator8 it = m_mappings.p_ObjectEnumerator();
		int i = 0;
		// Clearing keeps the existing map objects, and i counts them so that only the shortfall
		// below m_maxMaps is added.
		while(it.p_HasNext()){
			it.p_NextObject().p_Clear();
			i+=1;
		}
		if(i<m_maxMaps){
			for(int index = 0;index<m_maxMaps-i;index=index+1){
				m_mappings.p_AddLast21(new c_StringMap6().m_StringMap_new());
			}
		}
		for(int j = 0;j<numLines;j=j+1){
			// Stripping \r stops it from sticking to the last column. Blank lines and lines
			// starting with // are skipped.
			l = bb_std_lang.replace(lines[j],"\r",bb_empty.g_emptyString);
			if(l.compareTo(bb_empty.g_emptyString)!=0 && (!(l.startsWith("//")))){
				// Each line holds six tab-separated name columns
				parts = bb_std_lang.split(l,"\t");
				// A line with the wrong column count is logged and skipped, and loading carries on
				// with the next line.
				if(bb_std_lang.length(parts)!=6){
					bb_std_lang.print(" Invalid name mapping [" + l + "]");
				}
				else{
					cn = parts[0];
					ge = parts[1];
					eg = parts[2];
					itit = parts[3];
					itfr = parts[4];
					itpt = parts[5];
					// For a known code, map 0 keys column 0 and map 1 keys another column, both
					// pointing to that code's column. For example, with code 13, the line
					// a,b,c,d,e,f maps a to b and c to b. Any other code maps columns 1, 2, 4 and
					// 5 back to column 0 in maps 0 to 3.
					if(lang==13){
						m_mappings.p_Get6(0).p_Set19(cn,ge);
						m_mappings.p_Get6(1).p_Set19(eg,ge);
					}
					else {
                        if (lang == 14) {
                            m_mappings.p_Get6(0).p_Set19(cn, eg);
                            m_mappings.p_Get6(1).p_Set19(ge, eg);
                        } else {
                            if (lang == 12) {
                                m_mappings.p_Get6(0).p_Set19(cn, itit);
                                m_mappings.p_Get6(1).p_Set19(eg, itit);
                            } else {
                                if (lang == 10) {
                                    m_mappings.p_Get6(0).p_Set19(cn, itfr);
                                    m_mappings.p_Get6(1).p_Set19(itpt, itfr);
                                } else {
                                    if (lang == 15) {
                                        m_mappings.p_Get6(0).p_Set19(cn, itpt);
                                        m_mappings.p_Get6(1).p_Set19(itfr, itpt);
                                    } else {
                                        m_mappings.p_Get6(0).p_Set19(ge, cn);
                                        m_mappings.p_Get6(1).p_Set19(eg, cn);
                                        m_mappings.p_Get6(2).p_Set19(itfr, cn);
                                        m_mappings.p_Get6(3).p_Set19(itpt, cn);
                                    }
                                }
                            }
                        }
                    }
				}
			}
		}
		return;
	}

	public static void m_ReloadMappingsLastName(int lang){
		bb_std_lang.print("ReloadMappingsLastName started. Target lang [" + String.valueOf(lang) + "]");
		String content = bb_app.g_LoadString("MyData/Names/NameMappingsLastName.txt");
		String[] lines = bb_std_lang.split(content,"\n");
		String l = "";
		String[] parts = new String[0];
		String cn = "";
		String ge = "";
		String it = "";
		int numLines = bb_std_lang.length(lines);
		c_IDepEnumerator8 mappingsLastName2 = m_mappingsLastName.p_ObjectEnumerator();
		int i = 0;
		while(mappingsLastName2.p_HasNext()){
			mappingsLastName2.p_NextObject().p_Clear();
			i+=1;
		}
		if(i<m_maxMaps){
			for(int index = 0;index<m_maxMaps-i;index=index+1){
				m_mappingsLastName.p_AddLast21(new c_StringMap6().m_StringMap_new());
			}
		}
		for(int j = 0;j<numLines;j=j+1){
			l = bb_std_lang.replace(lines[j],"\r",bb_empty.g_emptyString);
			if(l.compareTo(bb_empty.g_emptyString)!=0 && (!(l.startsWith("//")))){
				// Each line holds three tab-separated name columns
				parts = bb_std_lang.split(l,"\t");
				if(bb_std_lang.length(parts)!=3){
					bb_std_lang.print(" Invalid lastname mapping [" + l + "]");
				}
				else{
					cn = parts[0];
					ge = parts[1];
					it = parts[2];
					// Codes 10 and 15 target columns 1 and 2 through maps 0 and 1. Any other code
					// fills only maps 2 and 3, mapping columns 1 and 2 back to column 0, so maps 0
					// and 1 stay empty.
					if(lang==10){
						m_mappingsLastName.p_Get6(0).p_Set19(cn,ge);
						m_mappingsLastName.p_Get6(1).p_Set19(it,ge);
					}
					else {
                        if (lang == 15) {
                            m_mappingsLastName.p_Get6(0).p_Set19(cn, it);
                            m_mappingsLastName.p_Get6(1).p_Set19(ge, it);
                        } else {
                            m_mappingsLastName.p_Get6(2).p_Set19(ge, cn);
                            m_mappingsLastName.p_Get6(3).p_Set19(it, cn);
                        }
                    }
				}
			}
		}
		return;
	}
}
