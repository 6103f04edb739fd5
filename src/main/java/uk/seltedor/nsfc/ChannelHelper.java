/*
 * Parses a parameter tuple and hands its first parameter to the swipe panel at the root of the
 * current doodad chain.
 */
package uk.seltedor.nsfc;

class ChannelHelper extends c_SceneFactory{
	public final ChannelHelper init(){
		super.m_SceneFactory_new();
		return this;
	}	

	@Override
	public final int p_Parse(String label) {
		c_Phrase parms = c_Phrase.m_ParseFromBuffer(null).p_PopTupleContents();
		
		c_Doodad doodad = c_SceneFactory.m_gelForDoodads.m_doodad;
		if (doodad == null) {
			parms.p_Shelve();
			return 0;
		}
		
		//seek root of doodad chain
		for (; doodad.m_chain != null ; doodad = doodad.m_chain ) {
		}
		
		// A null cast result means the root is not a swipe panel, so no index is set.
		c_SwipePanel sp = bb_std_lang.as(c_SwipePanel.class, doodad);
		
		if (sp != null) {		
			sp.m_index = parms.p_PopParameter(null);
		}



		parms.p_Shelve();
		return 0;
	}
}
