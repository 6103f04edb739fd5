/*
 * Named float value with a scale factor. Whole-value reads (AsFloat, AsInt, AsString) return value
 * times scale. Indexed reads return the raw value at index 0, and zero or the empty string at any
 * other index. p_Evaluate2 wraps the raw value in a new c_EX_Float. Every setter writes only
 * m_value; the scale is set only when parsing.
 */
package uk.seltedor.nsfc;

class c_Serial_Float extends c_Serialisable{
	//Global.
	static c_Serial_Float m__inst_pool;
	//Field.
	float m_value=.0f;
	//Field.
	float m_scale=1.0f;
	//Public.
	public static c_Serial_Float m__Inst_Allocate(){
		if(m__inst_pool.p_Alone()){
			return (c_Serial_Float)m__inst_pool.p__Inst_Fact();
		}
		m__inst_pool.m_nxt.m__flags=0;
		return (c_Serial_Float)m__inst_pool.m_nxt.p_Remove3();
	}
	//Public.
	public static c_Serial_Float m__Inst_CreatePool(){
		c_Serial_Float t_inst=null;
		t_inst=(new c_Serial_Float()).m_Serial_Float_new();
		return t_inst;
	}
	//Public.
	public final c_Serial_Float m_Serial_Float_new(){
		super.m_Serialisable_new();
		return this;
	}
	@Override
	public final c_Expression p_Evaluate2(){
		// Uses the raw value, so a scale other than 1 is not reflected in the result.
		return (new c_EX_Float()).m_EX_Float_new2(m_value);
	}
	@Override
	public final float p_AsFloat(){
		// Example: value 3 and scale 0.5 give 1.5.
		return m_value*m_scale;
	}
	@Override
	public final float p_AsFloat2(int t_index){
		// Indexed access ignores the scale and treats the value as a one-element array.
		return t_index==0 ? m_value : 0.0f;
	}
	@Override
	public final int p_AsInt(){
		// The cast truncates toward zero: value 7 with scale 0.5 gives 3, and -7 gives -3.
		return (int)(m_value*m_scale);
	}
	@Override
	public final int p_AsInt2(int t_index){
		return t_index==0 ? (int)m_value : 0;
	}
	@Override
	public final String p_AsString(){
		return bb_math3.g_StringIntOrFloat(m_value*m_scale);
	}
	@Override
	public final String p_AsString2(int t_index){
		return t_index==0 ? bb_math3.g_StringIntOrFloat(m_value) : bb_empty.g_emptyString;
	}
	@Override
	public final int p_Set11(String t_str){
		// Replaces only the raw value; the scale is kept.
		m_value=bb_numberparser.g_TryStrToFloat(t_str);
		return 0;
	}
	@Override
	public final int p_Parse(String t_word){
		c_Serial_Float t_e=m__Inst_Allocate();
		c_Serialisable.m_parsing=t_e;
		t_e.p_SetPriority(c_Serialisable.m_datapolicy.p_DefaultPriority());
		c_Phrase t_p=c_Phrase.m_ParseFromBuffer(null).p_PopTupleContents();
		t_e.m_ref=t_p.p_PopString(bb_empty.g_emptyString);
		t_e.m_value=t_p.p_PopFloat(.0f);
		// The scale is optional in the tuple and defaults to 1.
		t_e.m_scale=t_p.p_PopFloat(1.0f);
		t_e.p_ParseTags();
		c_Serialisable.m_parselast=c_Serialisable.m_datapolicy.p_SetContent2(c_Serialisable.m_parseparent,(c_Serialisable)t_e);
		c_SerialPublicist.m_Publicise(c_Serialisable.m_parselast);
		t_p.p_Shelve();
		return 0;
	}
	@Override
	public final int p_Set9(float t_val){
		m_value=t_val;
		return 0;
	}
	@Override
	public final int p_Set18(int t_val){
		m_value=(float)(t_val);
		return 0;
	}
	@Override
	public final int p_Set8(c_Expression t_exp){
		// Takes the other expression's float reading, so copying from another c_Serial_Float
		// stores that one's scaled value as this one's raw value.
		m_value=t_exp.p_AsFloat();
		return 0;
	}
	@Override
	public final c_Instantiatable p__Inst_Fact(){
		c_Serial_Float t_inst=null;
		t_inst=(new c_Serial_Float()).m_Serial_Float_new();
		return t_inst;
	}
	@Override
	public final c_Instantiatable p__Inst_Pool(){
		return m__inst_pool;
	}
}
