/*
 * Holds a mutable integer variable as an expression, converting it to float, string or bool on
 * demand and accepting assignments from another expression, a float, an int or a string. Instances
 * come from a static pool: allocation reuses the node linked after the pool head when there is
 * one, otherwise it builds a new one. p_ImprintInstance copies the current value into the instance
 * object set up by the base class.
 */
package uk.seltedor.nsfc;

class c_EX_VarInt extends c_Expression{
	static c_EX_VarInt m__inst_pool;
	int m_value=0;
	public static c_EX_VarInt m__Inst_Allocate()
	{ 
		c_Instantiatable p;
		// With nothing linked to the pool head a new instance is built; otherwise the next node
		// has its flags cleared and is unlinked for reuse.
		if(m__inst_pool.p_Alone()){
			p = m__inst_pool.p__Inst_Fact();
		}else{
			m__inst_pool.m_nxt.m__flags = 0;
			p = m__inst_pool.m_nxt.p_Remove3();
		}
		return (c_EX_VarInt)p; 
	}
	public static c_EX_VarInt m__Inst_CreatePool(){ return new c_EX_VarInt().m_EX_VarInt_new(); }	
	public final c_EX_VarInt m_EX_VarInt_new(){
		super.m_Expression_new();
		m_value=0;
		return this;
	}
	public final c_EX_VarInt m_EX_VarInt_new2(float t_val){
		super.m_Expression_new();
		// The cast truncates toward zero, e.g. 2.9 gives 2 and -2.9 gives -2.
		m_value=(int)t_val;
		return this;
	}
	@Override
	public final boolean p_IsConst(){
		return false;
	}
	@Override
	public final boolean p_Complete(){
		return true;
	}
	@Override
	public final float p_AsFloat(){
		return (float)m_value;
	}
	@Override
	public final String p_AsString(){
		return String.valueOf(m_value);
	}
	@Override
	public final boolean p_AsBool(){
		return m_value!=0;
	}
	@Override
	public final int p_Set8(c_Expression t_exp){
		m_value=t_exp.p_AsInt();
		return 0;
	}
	@Override
	public final int p_Set9(float t_val){
		m_value=(int)t_val;
		return 0;
	}
	@Override
	public final int p_Set18(int t_val){
		m_value=t_val;
		return 0;
	}
	@Override
	public final int p_Set11(String t_val){
		m_value=bb_numberparser.g_TryStrToInt(t_val);
		return 0;
	}
	@Override
	public final float p_Compare6(c_Expression t_with){
		// Sign of the result gives the ordering, e.g. value 3 compared with 5 gives -2.0.
		return (float)(m_value-t_with.p_AsInt());
	}
	@Override
	public final c_Instantiatable p__Inst_Fact(){
	    return new c_EX_VarInt().m_EX_VarInt_new();
	}
	@Override
	public final c_Instantiatable p__Inst_Pool(){
		return m__inst_pool;
	}
	@Override
	public final int p_ImprintInstance(){
		super.p_ImprintInstance();
		bb_std_lang.as(c_EX_VarInt.class,m_instance).m_value=m_value;
		return 0;
	}
}
