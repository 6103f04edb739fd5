package uk.seltedor.nsfc;

/**
 * Reads one integer from a parsed tuple and writes it to c_Physical.m_parsing.m_collisionLayer.
 */
class CollisionLayerHelper extends c_BufferParsable{
	
	
	
	public final CollisionLayerHelper initCollisionLayerHelper(){
		super.m_BufferParsable_new();
		
		
		return this;
	}
	
	@Override public final int p_Parse(String buffer){
		c_Phrase data=c_Phrase.m_ParseFromBuffer(null).p_PopTupleContents();
		// When the tuple has no integer, the layer falls back to 0.
		c_Physical.m_parsing.m_collisionLayer=data.p_PopInt(0);
		data.p_Shelve();
		return 0;
	}
}
