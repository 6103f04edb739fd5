/*
 * A numeric literal holding one float. Reads and comparisons all come from m_value: it reads true
 * when nonzero, and Compare6 returns the plain difference. The three static fields hold shared
 * instances of this class.
 */
package uk.seltedor.nsfc;

class c_EX_Float extends c_EX_NonInstantiated
{
	float m_value=.0f;
	public final c_EX_Float m_EX_Float_new(){
		super.m_EX_NonInstantiated_new();
		m_value=.0f;
		return this;
	}
	public final c_EX_Float m_EX_Float_new2(float t_f){
		super.m_EX_NonInstantiated_new();
		m_value=t_f;
		return this;
	}
	public final boolean p_AsBool(){
		// Any nonzero value is true, including fractions, so 0.5 reads true and -0.0 reads false.
		return m_value!=.0f;
	}
	public final float p_AsFloat(){
		return m_value;
	}
	public final String p_AsString(){
		// Text formatting is delegated to g_StringIntOrFloat with the stored value.
		return bb_math3.g_StringIntOrFloat(p_AsFloat());
	}
	public final float p_Compare6(c_Expression t_with){
		// Positive when this value is larger; for example, 2.5 against 1 gives 1.5.
		return m_value-t_with.p_AsFloat();
	}
	public final boolean p_Complete(){
		return true;
	}
	public final c_EX_Float p_Init8(float t_f){
		// Overwrites the value of an existing instance and returns it, so a pooled instance can be
		// reused and chained.
		m_value=t_f;
		return this;
	}
	public final boolean p_IsConst(){
		return true;
	}
	static c_EX_Float m__inst_pool;
	public final c_Instantiatable p__Inst_Pool(){
    	return m__inst_pool;
	}
	public final c_Instantiatable p__Inst_Fact(){
    	return new c_EX_Float().m_EX_Float_new();
	}
	public static c_EX_Float m__Inst_CreatePool(){
    	return new c_EX_Float().m_EX_Float_new();
	}
	public c_EX_Float(){
	}
	static c_EX_Float m_negone;
	static c_EX_Float m_zero;
	static c_EX_Float m_one;
}
