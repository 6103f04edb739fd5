/*
 * Parses a tuple of key, path and an optional flag, and registers a new static model under that
 * key unless one already exists.
 */
package uk.seltedor.nsfc;

class c_StaticModel_Factory extends c_BufferParsable{
	public final c_StaticModel_Factory m_StaticModel_Factory_new(){
		super.m_BufferParsable_new();
		return this;
	}
	@Override public final int p_Parse(String phrase){
		c_Phrase g=c_Phrase.m_ParseFromBuffer(null).p_PopTupleContents();
		String k=g.p_PopString(bb_empty.g_emptyString);
		if(c_StaticModel.m_mapGet(k)!=null){
			// p_Shelve is called on both return paths.
			g.p_Shelve();
			return 0;
		}
		String p=g.p_PopString(bb_empty.g_emptyString);
		c_StaticModel m=c_StaticModel.m_mapGet(k);
		if(m!=null){
			m.p_Discard2();
		}else{
			m=new c_StaticModel().m_StaticModel_new(k,p);
		}
		// A true flag gives policy 3, so triangles and vertex arrays stay in memory after upload;
		// false or absent keeps neither.
		if(g.p_PopBool(false)){
			m.m_datapolicy=3;
		}else{
			m.m_datapolicy=0;
		}
		c_StaticModel.m_map.p_Set5(k,m);
		g.p_Shelve();
		return 0;
	}
}
