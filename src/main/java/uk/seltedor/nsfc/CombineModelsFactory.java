/*
 * Parses a model name from a tuple and appends a new combine-models gel carrying that name to the
 * screen being built.
 */
package uk.seltedor.nsfc;

class CombineModelsFactory extends c_SceneFactory{
	
	
	public final CombineModelsFactory initCombineModelsFactory(){
		super.m_SceneFactory_new();
		
		
		return this;
	}
	
	@Override public final int p_Parse(String buffer){
		c_Phrase data=c_Phrase.m_ParseFromBuffer(null).p_PopTupleContents();
		c_GelCombineModels comb=c_GelCombineModels.m__Inst_Allocate();
		// A missing name leaves the gel's model name as the empty string.
		comb.m_modelName=data.p_PopString(bb_empty.g_emptyString);
		m_AppendToScreen(comb);
		data.p_Shelve();
		return 0;
	}
}
