/*
 * Reads a collider description from a parsed tuple into the shared c_Physical.m_parsing record.
 * The first parameter names the shape, and the values after it fill the fields for that shape. The
 * trigger mode given at construction is written before the shape is checked, so it is set even for
 * an unknown shape.
 */
package uk.seltedor.nsfc;

class ColliderHelper extends c_BufferParsable{
	int triggersolid;
	
	/**
	 * The mode is copied into m_trigger on every parse; initColliderHelperDefault leaves it at 0.
	 */
	public final ColliderHelper initColliderHelper(int mode){
		super.m_BufferParsable_new();
		this.triggersolid=mode;
		return this;
	}
	
	public final ColliderHelper initColliderHelperDefault(){
		super.m_BufferParsable_new();
		return this;
	}
	
	@Override public final int p_Parse(String buffer){
		c_Phrase data=c_Phrase.m_ParseFromBuffer(null).p_PopTupleContents();
		c_EX_TempExp type=bb_std_lang.as(c_EX_TempExp.class,data.p_PopTempParameter(null));
		c_Physical.m_parsing.m_trigger=this.triggersolid;
		// Shape codes written to m_collider are Plane 1, Sphere 2, Hoop 3, Net 4 and AABB 5. An
		// unrecognised name leaves m_collider unchanged.
		if(type.p_CompareString("Plane")==0){
			
			float n_i=data.p_PopFloat(0);
			float n_j=data.p_PopFloat(0);
			float n_k=data.p_PopFloat(0);
			// The scale is the reciprocal of the length. An all-zero normal makes it
			// infinite.
			float n_len=1/(float)Math.sqrt((n_i*n_i)+(n_j*n_j)+(n_k*n_k));
			// The normal is stored at unit length. For example, (0,3,4) has length 5, so the scale
			// is 0.2 and the result is (0,0.6,0.8).
			c_Physical.m_parsing.m_normal.p_Set30(n_i*n_len,n_j*n_len,n_k*n_len);
			c_Physical.m_parsing.m_collider=1;
			
		}else if(type.p_CompareString("Sphere")==0){
			c_Physical.m_parsing.m_radius=data.p_PopFloat(0);
			c_Physical.m_parsing.m_collider=2;
			
		}else if(type.p_CompareString("Net")==0){
			c_Physical.m_parsing.m_radius=data.p_PopFloat(0);
			c_Physical.m_parsing.m_collider=4;
			
		}else if(type.p_CompareString("Hoop")==0){
			c_Physical.m_parsing.m_radius=data.p_PopFloat(0);
			// The second Hoop value goes into normal.m_x, and it falls back to 5 when it is
			// absent.
			c_Physical.m_parsing.m_normal.m_x=data.p_PopFloat(5);
			c_Physical.m_parsing.m_collider=3;
			
		}else if(type.p_CompareString("AABB")==0){
			
			float n_i=data.p_PopFloat(0);
			float n_j=data.p_PopFloat(0);
			float n_k=data.p_PopFloat(0);
			// Unlike Plane, these three values are stored as given, without normalising.
			c_Physical.m_parsing.m_normal.p_Set30(n_i,n_j,n_k);
			c_Physical.m_parsing.m_collider=5;
			
		}
		data.p_Shelve();
		return 0;
	}
}
