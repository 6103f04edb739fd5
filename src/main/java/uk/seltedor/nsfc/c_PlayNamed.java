/*
 * Pools and parses a doodad that plays a named channel. p_Parse takes a pooled or new instance and
 * fills its four expressions from the parsed tuple. It then appends that instance to the doodad
 * gel. Each p_Update4 evaluates the expressions and passes them to c_NamedChannel.m_Play.
 */
package uk.seltedor.nsfc;

class c_PlayNamed extends c_Doodad_X{
	static c_PlayNamed m__inst_pool;
	public c_PlayNamed() {}
	public final c_PlayNamed m_PlayNamed_new(){
		super.m_Doodad_X_new();
		m_exps=new c_Expression[4];
		return this;
	}
	public static c_PlayNamed m__Inst_CreatePool(){
		return new c_PlayNamed().m_PlayNamed_new();
	}
	public final c_Instantiatable p__Inst_Pool() {
		return c_PlayNamed.m__inst_pool;
	}
	public final c_Instantiatable p__Inst_Fact(){
		return new c_PlayNamed().m_PlayNamed_new();
	}
	/**
	 * When the pool holds other nodes, the node after the pool head is reused and its flags are
	 * reset to 0, so no flags carry over from its last use. A lone pool head means nothing is
	 * free, so the factory builds a fresh instance.
	 */
	public static c_PlayNamed m__Inst_Allocate(){
		if(c_PlayNamed.m__inst_pool.p_Alone()){
			return (c_PlayNamed)c_PlayNamed.m__inst_pool.p__Inst_Fact();
		}else{
			c_PlayNamed.m__inst_pool.m_nxt.m__flags=0;
			return (c_PlayNamed)c_PlayNamed.m__inst_pool.m_nxt.p_Remove3();
		}
	}
	public final int p_Parse(String t_line){
		// The new instance, not this one, receives the parsed expressions.
		c_PlayNamed t_i=c_PlayNamed.m__Inst_Allocate();
		t_i.p_SetAllFlags(c_Language.m_Flags);
		c_Phrase t_contents=c_Phrase.m_ParseFromBuffer(null).p_PopTupleContents();
		// Pops two strings and then two floats, in that order. A missing parameter takes the
		// default passed in.
		t_i.m_exps[0]=t_contents.p_PopParameter(c_EX_String.m_inst);
		t_i.m_exps[1]=t_contents.p_PopParameter(c_EX_String.m_inst);
		t_i.m_exps[2]=t_contents.p_PopParameter(c_EX_Float.m_one);
		t_i.m_exps[3]=t_contents.p_PopParameter(c_EX_Float.m_one);
		t_i.p_ParseCaveats();
		c_Doodad.m_gelForDoodads().p_AppendDoodad(t_i);
		t_contents.p_Shelve();
		return 0;
	}
	public final int p_Update4(c_Gel t_ge){
		c_NamedChannel.m_Play(m_exps[0].p_AsString(),m_exps[1].p_AsString(),m_exps[2].p_AsFloat(),(int)m_exps[3].p_AsFloat());
		return 0;
	}
}
