package uk.seltedor.nsfc;

class CombineModelsFactory extends SceneFactory{
	
	
	public final CombineModelsFactory initCombineModelsFactory(){
		super.initSceneFactory();
		
		
		return this;
	}
	
	@Override public final int parse(String buffer){
		Phrase data=Phrase.parseFromBuffer(null).popTupleContents();
		GelCombineModels comb=GelCombineModels.allocate();
		// A missing name gives the empty string.
		comb.modelName=data.popString(bb_empty.g_emptyString);
		// Appended before shelving.
		appendToScreen(comb);
		data.shelve();
		return 0;
	}
}
