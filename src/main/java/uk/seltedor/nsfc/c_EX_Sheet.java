/*
 * Pooled expression node whose factory and pool-creation method both build an instance the same
 * way. It also holds a static property map.
 */
package uk.seltedor.nsfc;

class c_EX_Sheet extends c_Expression {
	static c_StringMap5 m_propertyMap;

	static c_EX_Sheet m__inst_pool;

	public final c_EX_Sheet m_EX_Sheet_new() {
		super.m_Expression_new();
		return this;
	}

	@Override
	public c_Instantiatable p__Inst_Fact(){
	  return new c_EX_Sheet().m_EX_Sheet_new();
	}
	
	public static c_EX_Sheet m__Inst_CreatePool(){
	  return new c_EX_Sheet().m_EX_Sheet_new();
	}

	@Override
	public c_Instantiatable p__Inst_Pool(){
	  return m__inst_pool;
	}
}
