package uk.seltedor.nsfc;

class CombineModelsFactory extends c_SceneFactory{
	
	
	public final CombineModelsFactory initCombineModelsFactory(){
		super.m_SceneFactory_new();
		
		
		return this;
	}
	
	@Override public final int p_Parse(String buffer){
		c_Phrase data=c_Phrase.m_ParseFromBuffer(null).p_PopTupleContents();
		GelCombineModels comb=GelCombineModels.allocate();
		// A missing name gives the empty string.
		comb.modelName=data.p_PopString(bb_empty.g_emptyString);
		// Appended before shelving.
		appendToScreen(comb);
		data.p_Shelve();
		return 0;
	}
}
