/*
 * Parses repeated groups of colour, x offset and y offset and turns each group into a style layer
 * on a text gel. Because of the walk below, only the chain's existing last layer is kept under the
 * new layers. The group read last becomes the head of the chain.
 */
package uk.seltedor.nsfc;

class FontStyleHelper extends c_SceneFactory{
	public final FontStyleHelper m_FontStyleHelper_new(){
		super.m_SceneFactory_new();
		return this;
	}
	
	@Override public final int p_Parse(String t_word){
		
		c_Phrase.m_ParseFromBuffer(null);
		
		c_Phrase t_tup = c_Phrase.m_parsed.p_PopTupleContents();
		
		c_GelText t_gt = bb_std_lang.as(c_GelText.class,c_SceneFactory.m_gelForDoodads);
		if(t_gt != null){
			
			// The gel's style must already be non-null, because the walk reads m_nxt straight
			// away.
			StyleElement t_se = t_gt.m_style;
			
			// start from the last element of the chain, then stack new layers on top
			while(t_se.m_nxt != null){
				t_se = t_se.m_nxt;
			}
			// For example, two groups A and B give the chain B, then A, then the old last layer.
			while(!t_tup.p_IsEmpty()){
				StyleElement t_nwstyle = new StyleElement().m_StyleElement_new();
				t_nwstyle.m_col = t_tup.p_PopColour(null);
				
				t_nwstyle.m_offX = t_tup.p_PopFloat(0.0f);
				
				t_nwstyle.m_offY = t_tup.p_PopFloat(0.0f);
				
				t_nwstyle.m_nxt = t_se;
				t_se = t_nwstyle;
			}
			t_gt.m_style = t_se;
			
		}else{
			c_Language.m_ParseError("Font Shadow command attached to non-text GEL",false);
		}
		
		t_tup.p_Shelve();
		
		return 0;
	}
}
