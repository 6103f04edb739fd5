/*
 * Defines a pooled sound doodad whose six expressions are parsed from a tuple and evaluated on
 * each update to drive c_AudioManager. p_Parse parses the buffer and hands off to p_Configure4,
 * which fills a newly allocated instance from c_Phrase.m_parsed rather than this one. p_Update4
 * uses the third expression to choose between a looping call and a one-shot call.
 */
package uk.seltedor.nsfc;

class c_PlaySnd extends c_Doodad_X{
	static c_PlaySnd m__inst_pool;
	public c_PlaySnd() {}
	public final c_PlaySnd m_PlaySnd_new(){
		super.m_Doodad_X_new();
		m_exps=new c_Expression[6];
		return this;
	}
	public static c_PlaySnd m__Inst_CreatePool(){
		return new c_PlaySnd().m_PlaySnd_new();
	}
	public final c_Instantiatable p__Inst_Pool() {
		return c_PlaySnd.m__inst_pool;
	}
	public final c_Instantiatable p__Inst_Fact(){
		return new c_PlaySnd().m_PlaySnd_new();
	}
	public static c_PlaySnd m__Inst_Allocate(){
		if(c_PlaySnd.m__inst_pool.p_Alone()){
			return (c_PlaySnd)c_PlaySnd.m__inst_pool.p__Inst_Fact();
		}else{
			c_PlaySnd.m__inst_pool.m_nxt.m__flags=0;
			return (c_PlaySnd)c_PlaySnd.m__inst_pool.m_nxt.p_Remove3();
		}
	}
	static c_EX_Float m_exfOne;
	static c_EX_Float m_exfZero;
	static c_EX_Float m_exfNOne;
	public final int p_Configure4(){
		c_PlaySnd t_i=c_PlaySnd.m__Inst_Allocate();
		c_Phrase t_contents=c_Phrase.m_parsed.p_PopTupleContents();
		t_i.p_SetAllFlags(c_Language.m_Flags);
		// Only the first parameter has no default. Slots 3 and 4 are read only by p_Play, so a
		// looping sound ignores them.
		t_i.m_exps[0]=t_contents.p_PopParameter(null);
		t_i.m_exps[1]=t_contents.p_PopParameter(c_PlaySnd.m_exfOne);
		t_i.m_exps[2]=t_contents.p_PopParameter(c_EX_False.m_inst);
		t_i.m_exps[3]=t_contents.p_PopParameter(c_PlaySnd.m_exfZero);
		t_i.m_exps[4]=t_contents.p_PopParameter(c_PlaySnd.m_exfOne);
		t_i.m_exps[5]=t_contents.p_PopParameter(c_PlaySnd.m_exfNOne);
		t_i.p_ParseCaveats();
		c_Doodad.m_gelForDoodads().p_AppendDoodad(t_i);
		t_contents.p_Shelve();
		return 0;
	}
	public final int p_Parse(String t_line){
		c_Phrase.m_ParseFromBuffer(null);
		p_Configure4();
		return 0;
	}
	public final int p_Update4(c_Gel t_ge){
		if(m_exps[2].p_AsBool()){
			// Slot 5 is truncated to int in both branches.
			c_AudioManager.m_Get().p_PlayLoop(m_exps[0].p_AsString(),m_exps[1].p_AsFloat(),(int)m_exps[5].p_AsFloat(),true);
		}else{
			c_AudioManager.m_Get().p_Play(m_exps[0].p_AsString(),m_exps[1].p_AsFloat(),m_exps[3].p_AsFloat(),(int)m_exps[5].p_AsFloat(),true,m_exps[4].p_AsFloat());
		}
		return 0;
	}
}
