/*
 * Handles category directive lines. Every call first reads the comma-separated parameters from the
 * shared parse buffer. "POPCAT:" then restores the current category from m_catstack. Any other
 * line selects the category named by the first parameter, creating it and registering it in
 * m_categories on first use, and applies the option keywords in the second parameter. The fields
 * are static, so the current category carries over from line to line.
 */
package uk.seltedor.nsfc;

class c_ParseCategory extends c_BufferParsable{
	static CategoryStack m_catstack;
	static c_Category m_currentcat;
	static c_StringMap5 m_categories;
	public final c_ParseCategory m_ParseCategory_new(){
		super.m_BufferParsable_new();
		return this;
	}
	public static c_Category m_categoriesGet(String t_cat){
		return (c_Category)m_categories.p_Get(t_cat);
	}
	@Override
	public final int p_Parse(String t_line){
		String[] t_parms=c_LegacyParser.m_ParseParamsFromBuffer(0,0, ",");
		if(t_line.compareTo("PUSHCAT:")==0){
			// PUSHCAT: saves the current category but does not return, so the line's first
			// parameter still selects the new current category.
			m_catstack.p_Push93(m_currentcat);
		}
		if(t_line.compareTo("POPCAT:")==0){
			m_currentcat=m_catstack.p_Pop();
			return 0;
		}
		m_currentcat=m_categoriesGet(t_parms[0]);
		if(!((m_currentcat)!=null)){
			m_currentcat=new c_Category().m_Category_new();
			m_currentcat.m_name=t_parms[0];
			m_categories.p_Set5(t_parms[0],m_currentcat);
		}
		// Keywords are matched as substrings. EXC (flag 1) is honoured only when RLE is absent,
		// while SIMPLE (2), NOTRIM (8) and VOL (4) are tested independently of each other.
		if(bb_std_lang.length(t_parms)>=2){
			if(t_parms[1].indexOf("RLE" ,0)!=-1){
				m_currentcat.m_rleSettings=new c_RLESettings().m_RLESettings_new();
				if(bb_std_lang.length(t_parms)>=3){
					m_currentcat.m_rleSettings.m_paletteSize=(int)(c_MathUtils.m_EvalFloat2(t_parms[2],0));
					if(bb_std_lang.length(t_parms)>=4){
						m_currentcat.m_rleSettings.m_alphaQuant=(int)(c_MathUtils.m_EvalFloat2(t_parms[3],0));
						if(bb_std_lang.length(t_parms)>=5){
							m_currentcat.m_rleSettings.m_alphaThreshold=(int)(c_MathUtils.m_EvalFloat2(t_parms[4],0));
						}
					}
				}
			}else if(t_parms[1].indexOf("EXC" ,0)!=-1){
				m_currentcat.m_flags|=1;
			}
			if(t_parms[1].indexOf("SIMPLE" ,0)!=-1){
				m_currentcat.m_flags|=2;
			}
			if(t_parms[1].indexOf("NOTRIM" ,0)!=-1){
				m_currentcat.m_flags|=8;
			}
			if(t_parms[1].indexOf("VOL" ,0)!=-1){
				m_currentcat.m_flags|=4;
			}
			if(t_parms[1].indexOf("PACK" ,0)!=-1 && bb_std_lang.length(t_parms)>=3){
				m_currentcat.m_packName=t_parms[2];
			}
		}
		return 0;
	}
}
