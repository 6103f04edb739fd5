/*
 * Holds a mutable string variable as an expression, parsing it on demand into a float, bool or
 * colour and comparing it with other expressions as text. Nodes are pooled, and p_ImprintInstance
 * copies the string into the instance object set up by the base class.
 */
package uk.seltedor.nsfc;

class c_EX_VarString extends c_Expression{
	static c_EX_VarString m__inst_pool;
	String m_value=bb_empty.g_emptyString;
	/**
	 * One colour shared by every p_AsColour call; it is overwritten on each call, so a kept result
	 * changes on the next call.
	 */
	static c_GColour m_tmpCol;
	public static c_EX_VarString m__Inst_Allocate()
	{ 
		c_Instantiatable p;
		if(m__inst_pool.p_Alone()){
			p = m__inst_pool.p__Inst_Fact();
		}else{
			m__inst_pool.m_nxt.m__flags = 0;
			p = m__inst_pool.m_nxt.p_Remove3();
		}
		return (c_EX_VarString)p; 
	}
	public static c_EX_VarString m__Inst_CreatePool(){ return new c_EX_VarString().m_EX_VarString_new(); }	
	public final c_EX_VarString m_EX_VarString_new(){
		super.m_Expression_new();
		// Pool and factory instances start as "0", so p_AsFloat on a fresh one gives 0.
		m_value="0";
		return this;
	}
	public final c_EX_VarString m_EX_VarString_new2(String t_val){
		super.m_Expression_new();
		m_value=t_val;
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
		// Whitespace is trimmed first; non-numeric text such as "abc" makes Float.parseFloat throw
		// NumberFormatException.
		return Float.parseFloat(m_value.trim());
	}
	@Override
	public final String p_AsString(){
		return m_value;
	}
	@Override
	public final boolean p_AsBool(){
		if(m_value.length()==0)
		{
			return false;
		}
		// Only the first character is tested, so "True", "t" and "tomato" are true while "yes" and
		// "1" are false.
		return m_value.charAt(0)=='T' || m_value.charAt(0)=='t';
	}
	@Override
	public final c_GColour p_AsColour(){
		m_tmpCol.p_SetFromString(m_value,0,-1);
		return m_tmpCol;
	}
	@Override
	public final float p_Compare6(c_Expression t_with){
		// Character-by-character ordering, so "10" sorts before "9" and gives a negative result.
		return (float)m_value.compareTo(t_with.p_AsString());
	}
	@Override
	public final int p_Set8(c_Expression t_exp){
		m_value=t_exp.p_AsString();
		return 0;
	}
	@Override
	public final int p_Set11(String t_val){
		m_value=t_val;
		return 0;
	}
	@Override
	public final c_Instantiatable p__Inst_Fact(){
	    return new c_EX_VarString().m_EX_VarString_new();
	}
	@Override
	public final c_Instantiatable p__Inst_Pool(){
		return m__inst_pool;
	}
	@Override
	public final int p_ImprintInstance(){
		super.p_ImprintInstance();
		bb_std_lang.as(c_EX_VarString.class,m_instance).m_value=m_value;
		return 0;
	}
}
