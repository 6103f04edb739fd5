/*
 * Sets a text gel's font size from the first tuple value, truncated to an int, so 12.7 becomes 12
 * and a missing value gives 0. Any other gel gets a non-fatal parse error.
 */
package uk.seltedor.nsfc;

class FontSizeHelperFR extends c_SceneFactory{
	public final FontSizeHelperFR m_FontSizeHelperFR_new(){
		super.m_SceneFactory_new();
		return this;
	}
	
	@Override public final int p_Parse(String t_word){
		
		c_Phrase.m_ParseFromBuffer(null);
		
		c_Phrase t_tup = c_Phrase.m_parsed.p_PopTupleContents();
		
		c_GelText t_gt = bb_std_lang.as(c_GelText.class,c_SceneFactory.m_gelForDoodads);
		if(t_gt != null){
			t_gt.m_fntsize = (int)t_tup.p_PopFloat(0.0f);
		}else{
			c_Language.m_ParseError("Fontsize attached to non-text GEL",false);
		}
		
		t_tup.p_Shelve();
		
		return 0;
	}
}
