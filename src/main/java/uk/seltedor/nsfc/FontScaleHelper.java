/*
 * Parses a tuple of up to two floats and applies them as x and y scale to the gel that doodads
 * attach to. For a text gel, each value missing from the tuple keeps the current text scale. Any
 * other gel reports a non-fatal parse error but still has its transform scale set from the tuple.
 */
package uk.seltedor.nsfc;

class FontScaleHelper extends c_SceneFactory{
	public final FontScaleHelper m_FontScaleHelper_new(){
		super.m_SceneFactory_new();
		return this;
	}
	
	@Override public final int p_Parse(String t_word){
		
		c_Phrase.m_ParseFromBuffer(null);
		
		c_Phrase t_tup = c_Phrase.m_parsed.p_PopTupleContents();
		
		c_GelText t_gt = bb_std_lang.as(c_GelText.class,c_SceneFactory.m_gelForDoodads);
		if(t_gt != null){
			t_gt.m_xscale = t_tup.p_PopFloat(t_gt.m_xscale);
			t_gt.m_yscale = t_tup.p_PopFloat(t_gt.m_yscale);
			
		}else{
			c_Language.m_ParseError(" FontScale helper attached to a non-text Gel. Blame Chris P.",false);
			
			float t_xsF = t_tup.p_PopFloat(c_SceneFactory.m_gelForDoodads.m_trans.si);
			
			float t_ysF = t_tup.p_PopFloat(c_SceneFactory.m_gelForDoodads.m_trans.sj);
			
			c_SceneFactory.m_gelForDoodads.m_trans.setScale(t_xsF,t_ysF);
		}
		
		// The tuple is shelved on both paths, after all of its values have been popped.
		t_tup.p_Shelve();
		
		return 0;
	}
}
