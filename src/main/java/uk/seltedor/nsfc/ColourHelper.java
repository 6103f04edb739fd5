/*
 * Pops one colour from a parsed tuple and assigns it to the current doodad gel's m_colour.
 */
package uk.seltedor.nsfc;

class ColourHelper extends c_SceneFactory{
	
	
	
	public final ColourHelper initColourHelper(){
		super.m_SceneFactory_new();
		
		
		return this;
	}
	
	@Override public final int p_Parse(String buffer){
		c_Phrase.m_ParseFromBuffer(null);
		c_Phrase data=c_Phrase.m_parsed.p_PopTupleContents();
		m_gelForDoodads.m_colour=data.p_PopColour(null);
		data.p_Shelve();
		return 0;
	}
}
