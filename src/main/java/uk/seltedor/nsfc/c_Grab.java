/*
 * Parses a grab command into a pooled press node. Each update turns a touch hit on a gel into a
 * queued touch packet. It then pumps the true chain while that gel holds the grab slot named by
 * the first expression, and the false chain otherwise.
 */
package uk.seltedor.nsfc;

class c_Grab extends Press{
	static c_Grab m__inst_pool;
	public final c_Grab m_Grab_new(){
		super.initPress2();
		return this;
	}
	public static c_Grab m__Inst_CreatePool(){
		return (new c_Grab()).m_Grab_new();
	}
	public final c_Instantiatable p__Inst_Pool(){
		return m__inst_pool;
	}
	public final c_Instantiatable p__Inst_Fact(){
		return (new c_Grab()).m_Grab_new();
	}
	/**
	 * Reuses the node after the pool head, clearing its flags before unlinking it, or builds a
	 * fresh one when p_Alone reports true.
	 */
	public static c_Grab m__Inst_Allocate(){
		c_Grab t_pool=m__inst_pool;
		if(t_pool.p_Alone()){
			return (c_Grab)t_pool.p__Inst_Fact();
		}
		t_pool.m_nxt.m__flags=0;
		return (c_Grab)t_pool.m_nxt.p_Remove3();
	}
	public final int p_Parse(String t_word){
		c_Phrase.m_ParseFromBuffer(null);
		c_Grab t_p=bb_std_lang.as(c_Grab.class, m__Inst_Allocate().p_CaptureExps(1));
		t_p.onpress=1;
		c_ParseBranch.m_PendingBranch=t_p;
		return 0;
	}
	public final int p_Update4(c_Gel t_ge){
		int t_i=(int)this.m_exps0.p_AsFloat();
		if((t_ge.p_GetFlags()&1)==0 && bb_touch.g_GTouchHit2(0) && bb_touch.g_GTouchWithinClip()){
			c_TouchPacket t_q=c_RenderPool3.m_AllocateAndQueueTouch();
			t_q.m_gel=t_ge;
			t_q.m_tx=c_GelSheet.m_touch[0];
			t_q.m_ty=c_GelSheet.m_touch[1];
			t_q.m_tsx=c_GelSheet.m_touchStart[0];
			t_q.m_tsy=c_GelSheet.m_touchStart[1];
			t_q.m_type=4;
			t_q.m_index=t_i;
			t_ge.p_MouseOver3(t_q);
		}
		boolean t_isGrabbed=((c_Gel.m_grabbed[t_i]==t_ge?1:0)!=0);
		if(t_isGrabbed){
			p_SetFlags(16);
			if(this.m_trueChain!=null){
				this.m_trueChain.p_Pump2(t_ge);
			}
			if(this.m_falseChain!=null){
				this.m_falseChain.p_Rearm(t_ge);
			}
		}else{
			if(this.m_falseChain!=null){
				this.m_falseChain.p_Pump2(t_ge);
			}
			// Flag 16 records that a grab was seen. After release the true chain is rearmed, and
			// flag 1 is cleared only when flag 8 is also set.
			if((this.p_GetFlags()&16)!=0){
				if(this.m_trueChain!=null){
					this.m_trueChain.p_Rearm(t_ge);
				}
				if((this.p_GetFlags()&8)!=0){
					this.p_ClearFlags(1);
				}
			}
		}
		return 0;
	}
}
