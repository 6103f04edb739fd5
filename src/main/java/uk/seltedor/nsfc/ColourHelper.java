package uk.seltedor.nsfc;

class ColourHelper extends SceneFactory{
	
	
	
	public final ColourHelper initColourHelper(){
		super.initSceneFactory();
		
		
		return this;
	}
	
	@Override public final int parse(String buffer){
		Phrase.parseFromBuffer(null);
		Phrase data=Phrase.parsed.popTupleContents();
		// Needs gelForDoodads set. Nothing checks it here.
		gelForDoodads.colour=data.popColour(null);
		data.shelve();
		return 0;
	}
}
