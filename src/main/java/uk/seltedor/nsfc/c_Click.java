/*
 * Branch doodad that turns a press and release on a gel into a GUI message. While touch 0 is down
 * or just hit inside the clip, each update queues a touch packet for the gel's mouse-over
 * handling. Once the touch is released, if this gel is recorded as down for the indexed button,
 * the true chain runs and a message is sent using the first two expressions. Parsing captures
 * three expressions and stores the instance as the pending branch.
 */
package uk.seltedor.nsfc;

class c_Click extends BranchX{
	public final c_Click m_Click_new(){
		super.m_Branch_X_new();
		return this;
	}
	public final int p_Update4(c_Gel t_g){
		boolean t_cond;
		boolean t_cond2;
		boolean t_cond3;
		
		c_TouchPacket t_packet;
		// A gel with flag bit 1 set does nothing here.
		if((t_g.p_GetFlags() & 1)!=0){
			return 0;
		}
		// t_cond ends true only when touch 0 is neither held nor newly hit.
		t_cond=!bb_touch.g_GTouchDown2(0);
		if(t_cond){
			t_cond2=bb_touch.g_GTouchHit2(0);
			t_cond=!t_cond2;
		}
		if(t_cond){
			// m_exps[2] is the button index, truncated from float; e.g. 1.0 reads m_buttonDown[1].
			if(c_Gel.m_buttonDown[(int)m_exps[2].p_AsFloat()]==t_g){
				if(m_trueChain!=null){
					m_trueChain.p_Pump2(t_g);
					m_trueChain.p_Rearm(t_g);
				}
				// The push and pop must stay paired around the send.
				bb_gui_frameworks.g_PushRenderTimeVolatiles();
				c_GUIInterface.get().sendMessage(m_exps[0].p_AsString(),m_exps[1].p_AsString());
				bb_gui_frameworks.g_PopRenderTimeVolatiles();
			}
		}else{
			t_cond3=bb_touch.g_GTouchWithinClip();
			if(t_cond3){
				t_packet=c_RenderPool3.m_AllocateAndQueueTouch();
				t_packet.m_gel=t_g;
				// Current and start positions come from the shared touch arrays on c_GelSheet.
				t_packet.m_tx=c_GelSheet.m_touch[0];
				t_packet.m_ty=c_GelSheet.m_touch[1];
				t_packet.m_tsx=c_GelSheet.m_touchStart[0];
				t_packet.m_tsy=c_GelSheet.m_touchStart[1];
				t_packet.m_type=1;
				t_packet.m_index=(int)m_exps[2].p_AsFloat();
				t_g.p_MouseOver3(t_packet);
			}
		}
		return 0;
	}
	/**
	 * Replaces the message's second argument with a string literal, shelving any previous
	 * expression first.
	 */
	public final int p_SetParam(String t_p){
		if(m_exps[1]!=null){
			m_exps[1].p_Shelve();
		}
		m_exps[1]=(new c_EX_String().m_EX_String_new(t_p));
		return 0;
	}
	static c_Click m__inst_pool;
	public static c_Click m__Inst_CreatePool(){
		return (new c_Click().m_Click_new());
	}
	public final c_Instantiatable p__Inst_Pool(){
		return m__inst_pool;
	}
	public final c_Instantiatable p__Inst_Fact(){
		return (new c_Click().m_Click_new());
	}
	public static c_Click m__Inst_Allocate(){
		c_Click t_pool=m__inst_pool;
		// Reuse a pooled instance when one is available
		if(t_pool.p_Alone()){
			return (c_Click)t_pool.p__Inst_Fact();
		}
		t_pool.m_nxt.m__flags=0;
		return (c_Click)t_pool.m_nxt.p_Remove3();
	}
	public final int p_Parse(String t_pat){
		c_Click t_cmd;
		
		c_Phrase.m_ParseFromBuffer(null);
		t_cmd=c_Click.m__Inst_Allocate();
		c_ParseBranch.m_PendingBranch=bb_std_lang.as(c_Branch.class,t_cmd.p_CaptureExps(3));
		return 0;
	}
}
