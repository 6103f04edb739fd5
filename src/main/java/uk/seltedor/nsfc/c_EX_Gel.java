/*
 * Serves as the base expression for gel-bound values, with its own instance pool and a static
 * property-name map.
 */
package uk.seltedor.nsfc;

class c_EX_Gel extends c_Expression{
	static c_EX_Gel m__inst_pool;
	public c_Instantiatable p__Inst_Pool(){
		return m__inst_pool;
	}
	public c_Instantiatable p__Inst_Fact(){
		return new c_EX_Gel().m_EX_Gel_new();
	}
	static c_StringMap5 m_propertyMap;
	public final c_EX_Gel m_EX_Gel_new(){
		super.m_Expression_new();
		return this;
	}
	public static c_EX_Gel m__Inst_CreatePool(){
		return new c_EX_Gel().m_EX_Gel_new();
	}
}
