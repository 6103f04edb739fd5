package uk.seltedor.nsfc;

class CollisionLayerHelper extends BufferParsable{
	
	
	
	public final CollisionLayerHelper initCollisionLayerHelper(){
		super.initBufferParsable();
		
		
		return this;
	}
	
	@Override public final int parse(String buffer){
		Phrase data=Phrase.parseFromBuffer(null).popTupleContents();
		// A missing value gives layer 0.
		Physical.parsing.collisionLayer=data.popInt(0);
		data.shelve();
		return 0;
	}
}
