/*
 * Named serial node that wraps exactly one child expression and forwards to it every value read
 * (float, int, string, colour) and every Set call. Parsing allocates from the pool, reads a ref
 * and one parameter, and parses tags. It then hands the node to the data policy under the current
 * parse parent and publishes whatever the policy returns as parselast. Subclasses reuse the same
 * single-child slot.
 */
package uk.seltedor.nsfc;

class c_Serial_Expression extends c_Serialisable{
	//Global.
	static c_Serial_Expression m__inst_pool;
	//Public.
	public static c_Serial_Expression m__Inst_Allocate(){
		if(m__inst_pool.p_Alone()){
			return (c_Serial_Expression)m__inst_pool.p__Inst_Fact();
		}
		m__inst_pool.m_nxt.m__flags=0;
		return (c_Serial_Expression)m__inst_pool.m_nxt.p_Remove3();
	}
	//Public.
	public static c_Serial_Expression m__Inst_CreatePool(){
		c_Serial_Expression t_inst=null;
		t_inst=(new c_Serial_Expression()).m_Serial_Expression_new();
		return t_inst;
	}
	//Public.
	public final c_Serial_Expression m_Serial_Expression_new(){
		super.m_Serialisable_new();
		// One slot only; every forwarding method reads m_children[0].
		m_children=new c_Expression[1];
		return this;
	}
	@Override
	public c_Expression p_Dereference(){
		return this;
	}
	@Override
	public final float p_AsFloat(){
		return m_children[0].p_AsFloat();
	}
	@Override
	public final int p_AsInt(){
		return m_children[0].p_AsInt();
	}
	@Override
	public final String p_AsString(){
		return m_children[0].p_AsString();
	}
	@Override
	public final c_GColour p_AsColour(){
		return m_children[0].p_AsColour();
	}
	@Override
	public int p_Parse(String t_word){
		c_Serial_Expression t_e=m__Inst_Allocate();
		c_Serialisable.m_parsing=t_e;
		t_e.p_SetPriority(c_Serialisable.m_datapolicy.p_DefaultPriority());
		c_Phrase t_p=c_Phrase.m_ParseFromBuffer(null).p_PopTupleContents();
		t_e.m_ref=t_p.p_PopString(bb_empty.g_emptyString);
		// c_EX_Null.m_inst is passed as the default for when the tuple supplies no parameter.
		t_e.m_children[0]=t_p.p_PopParameter(c_EX_Null.m_inst);
		t_e.p_ParseTags();
		c_Serialisable.m_parselast=c_Serialisable.m_datapolicy.p_SetContent2(c_Serialisable.m_parseparent,t_e);
		c_SerialPublicist.m_Publicise(c_Serialisable.m_parselast);
		t_p.p_Shelve();
		return 0;
	}
	@Override
	public int p_Set8(c_Expression t_exp){
		// Not final, unlike the other setters, so a subclass can intercept whole-expression
		// assignment.
		m_children[0].p_Set8(t_exp);
		return 0;
	}
	@Override
	public final int p_Set9(float t_val){
		m_children[0].p_Set9(t_val);
		return 0;
	}
	@Override
	public final int p_Set10(c_GColour t_col){
		m_children[0].p_Set10(t_col);
		return 0;
	}
	@Override
	public final int p_Set11(String t_str){
		m_children[0].p_Set11(t_str);
		return 0;
	}
	@Override
	public final int p_Set18(int t_v){
		m_children[0].p_Set18(t_v);
		return 0;
	}
	@Override
	public c_Instantiatable p__Inst_Fact(){
		c_Serial_Expression t_inst=null;
		t_inst=(new c_Serial_Expression()).m_Serial_Expression_new();
		return t_inst;
	}
	@Override
	public c_Instantiatable p__Inst_Pool(){
		return m__inst_pool;
	}
}
