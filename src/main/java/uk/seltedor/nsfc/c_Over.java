/*
 * A branch driven by pointer position. p_Parse takes an instance from a free-list pool and leaves
 * it as the pending branch. p_Update4 then pumps the true chain while the first touch point lies
 * over the gel and the false chain otherwise, rearming the chain that stops running.
 */
package uk.seltedor.nsfc;

class c_Over extends c_Branch{
	static c_Over m__inst_pool;
	public static c_Over m__Inst_CreatePool(){
		return new c_Over().m_Over_new();
	}
	public final c_Over m_Over_new(){
		super.m_Branch_new();
		return this;
	}
	@Override
	public final c_Instantiatable p__Inst_Pool(){
		return c_Over.m__inst_pool;
	}
	@Override
	public final c_Instantiatable p__Inst_Fact(){
		return new c_Over().m_Over_new();
	}
	public static c_Over m__Inst_Allocate(){
		// An empty pool makes a fresh instance. Otherwise the first pooled node is reused after
		// its flags are reset to 0.
		if(m__inst_pool.p_Alone()){
			return (c_Over)m__inst_pool.p__Inst_Fact();
		}
		m__inst_pool.m_nxt.m__flags=0;
		return (c_Over)m__inst_pool.m_nxt.p_Remove3();
	}
	@Override
	public final int p_Parse(String t_word){
		c_Phrase.m_ParseFromBuffer(null);
		c_ParseBranch.m_PendingBranch=bb_std_lang.as(c_Over.class,m__Inst_Allocate().p_CaptureExps(0));
		return 0;
	}
	@Override
	public final int p_Update4(c_Gel t_ge){
		int t_overbtn=t_ge.p_MouseOver2(c_GelSheet.m_touch[0],c_GelSheet.m_touch[1],c_GelSheet.m_touch[0],c_GelSheet.m_touch[1]);
		if(t_overbtn!=0){
			p_SetFlags(16);
			if(m_trueChain!=null){
				m_trueChain.p_Pump2(t_ge);
			}
			if(m_falseChain!=null){
				m_falseChain.p_Rearm(t_ge);
			}
		}else{
			if(m_falseChain!=null){
				m_falseChain.p_Pump2(t_ge);
			}
			// Flag 16, set while the pointer is over the gel, marks that the true chain may have
			// run and needs rearming on leaving. When flag 8 is also set, flag 1 is cleared.
			if((p_GetFlags()&16)!=0){
				if(m_trueChain!=null){
					m_trueChain.p_Rearm(t_ge);
				}
				if((p_GetFlags()&8)!=0){
					p_ClearFlags(1);
				}
			}
		}
		return 0;
	}
}
