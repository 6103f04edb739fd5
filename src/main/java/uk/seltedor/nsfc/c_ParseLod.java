/*
 * Tracks the current LOD ranges keyed by name ("Smooth", "Res", "Category") and a registry of
 * category names mapped to indices. m_rleSettings and m_catflags hold per-category data at those
 * indices. Each instance is configured by m_isCategory, m_isPush and m_isPop, which select between
 * LOD and category directives and between pushing and popping the category stack. All of this
 * state is static and shared across instances.
 */
package uk.seltedor.nsfc;

class c_ParseLod extends c_BufferParsable{
	static c_StringMap5 m_currentLods;
	static c_RLESettings[] m_rleSettings;
	static int[] m_catflags;
	static int[] m_CategoryStack;
	static int m_catstacktop;
	static int m_categoryCount;
	static c_StringMap7 m_categoryNames;
	boolean m_isCategory=false;
	boolean m_isPop=false;
	boolean m_isPush=false;
	/**
	 * Assigns the next index to the name and grows both per-category arrays by 10 when the count
	 * exceeds the settings array. For example, with a length of 10, adding the 11th name makes the
	 * count 11 and resizes to 20.
	 */
	public static int m_AddCategoryName(String t_name2){
		m_categoryNames.p_Add6(t_name2,m_categoryCount);
		m_categoryCount+=1;
		if(m_categoryCount>bb_std_lang.length(m_rleSettings)){
			m_rleSettings=bb_std_lang.resize(m_rleSettings,bb_std_lang.length(m_rleSettings)+10, c_RLESettings.class);
			m_catflags=bb_std_lang.resize(m_catflags,bb_std_lang.length(m_catflags)+10, int.class);
		}
		return 0;
	}
	/**
	 * Replaces the map, so every key returns to a default range and any extra keys set by LOD
	 * lines are dropped.
	 */
	public static int m_ClearLods(){
		m_currentLods=(new c_StringMap5()).m_StringMap_new();
		m_currentLods.p_Add("Smooth",(new c_LodRange()).m_LodRange_new());
		m_currentLods.p_Add("Res",(new c_LodRange()).m_LodRange_new());
		m_currentLods.p_Add("Category",(new c_LodRange()).m_LodRange_new());
		return 0;
	}
	public static c_LodRange m_Get(String t_key){
		return (c_LodRange)m_currentLods.p_Get(t_key);
	}
	@Override
	public final int p_Parse(String t_p){
		String[] t_parms=c_LegacyParser.m_ParseParamsFromBuffer(0,0, ",");
		if(m_isCategory){
			p_ParseCategory(t_parms);
		}else{
			p_ParseLOD(t_parms);
		}
		return 0;
	}
	public final int p_ParseCategory(String[] t_parms){
		// Category directives have no effect unless image usage data is being generated.
		if(!ImageUsageDepot.m_generateImageUsageData){
			return 0;
		}
		// A pop restores the Category range from the saved low value. A push saves the current low
		// value before the new category is selected on the same line.
		if(m_isPop){
			m_catstacktop-=1;
			m_currentLods.p_Set5("Category",(new c_LodRange()).m_LodRange_new2(m_CategoryStack[m_catstacktop]));
		}else{
			if(m_isPush){
				m_CategoryStack[m_catstacktop]=m_Get("Category").m_low;
				m_catstacktop+=1;
			}
			// An empty first parameter resets Category to a default range; any push above has
			// already happened.
			if(bb_std_lang.length(t_parms)==0 || t_parms[0].length()==0){
				m_currentLods.p_Set5("Category",(new c_LodRange()).m_LodRange_new());
				return 0;
			}
			if(bb_std_lang.length(t_parms)>=1){
				if(!m_categoryNames.p_Contains(t_parms[0])){
					m_AddCategoryName(t_parms[0]);
				}
				m_currentLods.p_Set5("Category",(new c_LodRange()).m_LodRange_new2(m_categoryNames.p_Get(t_parms[0])));
			}
			if(bb_std_lang.length(t_parms)>=2){
				int t_cat2=0;
				// Settings are stored at the category just selected. RLE and EXC exclude each
				// other, and SIMPLE is tested independently; matching is by substring.
				if(t_parms[1].indexOf("RLE" ,0)!=-1){
					t_cat2=m_Get("Category").m_low;
					m_rleSettings[t_cat2]=new c_RLESettings().m_RLESettings_new();
					if(bb_std_lang.length(t_parms)>=3){
						m_rleSettings[t_cat2].m_paletteSize=(int)(c_MathUtils.m_EvalFloat2(t_parms[2],0));
						if(bb_std_lang.length(t_parms)>=4){
							m_rleSettings[t_cat2].m_alphaQuant=(int)(c_MathUtils.m_EvalFloat2(t_parms[3],0));
							if(bb_std_lang.length(t_parms)>=5){
								m_rleSettings[t_cat2].m_alphaThreshold=(int)(c_MathUtils.m_EvalFloat2(t_parms[4],0));
							}
						}
					}
				}else if(t_parms[1].indexOf("EXC" ,0)!=-1){
					int[] t_flags=m_catflags;
					int t_catIndex=m_Get("Category").m_low;
					t_flags[t_catIndex]|=1;
				}
				if(t_parms[1].indexOf("SIMPLE" ,0)!=-1){
					int[] t_flags=m_catflags;
					int t_catIndex=m_Get("Category").m_low;
					t_flags[t_catIndex]|=2;
				}
			}
		}
		return 0;
	}
	/**
	 * With no parameters, every range is cleared; with one, that key gets a default range. Two or
	 * three parameters set the key from one or two evaluated numbers, truncated to int. Four or
	 * more parameters change nothing.
	 */
	public final int p_ParseLOD(String[] t_parms){
		if(bb_std_lang.length(t_parms)==0 || t_parms[0].length()==0){
			m_ClearLods();
			return 0;
		}
		if(bb_std_lang.length(t_parms)==1){
			m_currentLods.p_Set5(t_parms[0],(new c_LodRange()).m_LodRange_new());
			return 0;
		}
		if(bb_std_lang.length(t_parms)==2){
			m_currentLods.p_Set5(t_parms[0],(new c_LodRange()).m_LodRange_new2((int)(c_MathUtils.m_EvalFloat2(t_parms[1],0))));
		}
		if(bb_std_lang.length(t_parms)==3){
			m_currentLods.p_Set5(t_parms[0],(new c_LodRange()).m_LodRange_new3((int)(c_MathUtils.m_EvalFloat2(t_parms[1],0)),(int)(c_MathUtils.m_EvalFloat2(t_parms[2],0))));
		}
		return 0;
	}
}
