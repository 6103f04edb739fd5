/*
 * A parsed function branch. Parse takes a pooled instance, captures its expressions and hashes the
 * first one, the name, into m_ref so that Find can match it. Invoke binds call arguments to the
 * parameter expressions and then runs the body chain.
 */
package uk.seltedor.nsfc;

class c_Func extends BranchX{
	String m_ref="";
	static boolean m_parsingFunction;
	static c_Func m__inst_pool;
	public final c_Func m_Func_new(){
		super.m_Branch_X_new();
		return this;
	}
	public static c_Func m__Inst_CreatePool(){
		return (new c_Func().m_Func_new());
	}
	public final c_Instantiatable p__Inst_Pool(){
		return m__inst_pool;
	}
	public final c_Instantiatable p__Inst_Fact(){
		return (new c_Func().m_Func_new());
	}
	public static c_Func m__Inst_Allocate(){
		// Reuses the instance queued after the pool head, clearing its flags, or builds a fresh
		// one when the pool is empty. m__inst_pool must be set beforehand.
		if(m__inst_pool.p_Alone()){
			return (c_Func)m__inst_pool.p__Inst_Fact();
		}
		m__inst_pool.m_nxt.m__flags=0;
		return (c_Func)m__inst_pool.m_nxt.p_Remove3();
	}
	public final int p_Parse(String t_line){
		c_Phrase.m_ParseFromBuffer(null);
		c_Func t_f=bb_std_lang.as(c_Func.class,m__Inst_Allocate().p_CaptureExps(-1));
		c_ParseBranch.m_PendingBranch=t_f;
		c_Expression t_fname=t_f.p_GetExp(0);
		String t_fnstr=t_fname.p_AsString();
		String t_ref=bb_gel.g_HashRef(t_fnstr);
		t_f.m_ref=t_ref;
		t_f.p_SetAllFlags(0);
		m_parsingFunction=true;
		return 0;
	}
	public final int p_ImprintInstance(){
		super.p_ImprintInstance();
		c_Func t_f=bb_std_lang.as(c_Func.class,this.m_instance);
		t_f.m_ref=this.m_ref;
		return 0;
	}
	public final int p_Update4(c_Gel t_ge){
		if(m_trueChain!=null){
			m_trueChain.p_Pump2(t_ge);
		}
		return 0;
	}
	public final c_Doodad p_Find(String t_ref){
		if(m_ref.compareTo(t_ref)==0){
			return this;
		}
		return super.p_Find(t_ref);
	}
	public final int p_Invoke(c_Gel t_ge,c_Expression[] t_exps,int t_first){
		int t_n=bb_std_lang.length(t_exps);
		int t_p=bb_std_lang.length(this.m_exps);
		// Parameters start at index 1 because index 0 holds the name. With parameters a and b,
		// call values x, y, z and t_first 1, a gets y and b gets z.
		for(int t_i=1;t_i<t_p;t_i=t_i+1){
			if(t_first>=t_n){
				break;
			}
			c_Expression t_pname=this.m_exps[t_i];
			c_Expression t_pval=t_exps[t_first];
			t_pname.p_Set8(t_pval);
			t_first=t_first+1;
		}
		if(m_trueChain!=null){
			m_trueChain.p_Pump2(t_ge);
		}
		return 0;
	}
}
