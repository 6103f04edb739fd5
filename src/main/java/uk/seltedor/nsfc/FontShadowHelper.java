/*
 * Parses two floats as the x and y offset of the first layer in a text gel's style chain. A
 * missing value keeps the current offset. When both offsets end up exactly zero, that layer is
 * unlinked and the next layer becomes the style.
 */
package uk.seltedor.nsfc;

class FontShadowHelper extends c_SceneFactory{
	public final FontShadowHelper m_FontShadowHelper_new(){
		super.m_SceneFactory_new();
		return this;
	}
	
	@Override public final int p_Parse(String t_word){
		
		c_Phrase.m_ParseFromBuffer(null);
		
		c_Phrase t_tup = c_Phrase.m_parsed.p_PopTupleContents();
		
		c_GelText t_gt = bb_std_lang.as(c_GelText.class,c_SceneFactory.m_gelForDoodads);
		// Requiring a following layer means the unlink below always leaves a non-null style.
		if(t_gt != null && t_gt.m_style != null && t_gt.m_style.m_nxt != null){
			t_gt.m_style.m_offX = t_tup.p_PopFloat(t_gt.m_style.m_offX);
			t_gt.m_style.m_offY = t_tup.p_PopFloat(t_gt.m_style.m_offY);
			// a zero offset drops the shadow layer
			if(t_gt.m_style.m_offX == 0.0f) {
				if(t_gt.m_style.m_offY == 0.0f) {
					t_gt.m_style = t_gt.m_style.m_nxt;
				}
			}
		}else{
			c_Language.m_ParseError("Font Shadow command attached to non-text GEL",false);
		}
		
		t_tup.p_Shelve();
		
		return 0;
	}
}
