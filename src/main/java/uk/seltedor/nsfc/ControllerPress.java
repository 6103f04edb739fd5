/*
 * A parsed branch that fires when a named controller button is pressed on its gel. It can be
 * limited to the selected gel. p_Parse reads the button expression and the selected-only flag,
 * then registers the branch as pending. On each update, p_Update4 queues a type-0 packet while the
 * button is held. It then pumps the true or false chain, depending on whether ControllerUI
 * recorded this gel as the press target.
 */
package uk.seltedor.nsfc;

class ControllerPress extends Branch1{
    ControllerPress(){
    }
	static ControllerPress m__inst_pool;
	boolean m_selectedOnly=false;
	public static ControllerPress m__Inst_Allocate(){
		ControllerPress t_pool=m__inst_pool;
		c_Instantiatable t_inst;
		if(t_pool.p_Alone()){
			t_inst=t_pool.p__Inst_Fact();
		}else{
			t_pool.m_nxt.m__flags=0;
			t_inst=t_pool.m_nxt.p_Remove3();
		}
		return (ControllerPress)t_inst;
	}
	public static ControllerPress m__Inst_CreatePool(){
		return (new ControllerPress()).m_ControllerPress_new();
	}
	public final ControllerPress m_ControllerPress_new(){
		super.m_Branch_1_new();
		return this;
	}
	@Override public final int p_ImprintInstance(){
		super.p_ImprintInstance();
		ControllerPress t_gfi=bb_std_lang.as(ControllerPress.class,m_instance);
		t_gfi.m_selectedOnly=m_selectedOnly;
		return 0;
	}
	@Override public final int p_Parse(String t_word){
		c_Phrase t_p=c_Phrase.m_ParseFromBuffer(null).p_PopTupleContents();
		ControllerPress t_d=m__Inst_Allocate();
		c_ParseBranch.m_PendingBranch=t_d;
		t_d.p_SetAllFlags(c_Language.m_Flags);
		t_d.m_exps0=t_p.p_PopParameter(null);
		// Defaults to true when the phrase gives no value, so a bare press only reacts on the
		// selected gel.
		t_d.m_selectedOnly=t_p.p_PopBool(true);
		m_gelForDoodads().p_AppendDoodad(t_d);
		t_p.p_Shelve();
		return 0;
	}
	@Override public final int p_Update4(c_Gel t_ge){
		if(!ControllerUI.enabled()){
			return 0;
		}
		int t_b=ControllerUI.stringToIndex(m_exps0.p_AsString());
		// With m_selectedOnly false the packet is marked global, so the press applies without
		// selection.
		if(t_ge.p_IsHidden()==0 && (!m_selectedOnly || ControllerUI.isSelectedGel(t_ge)) && ControllerUI.isButtonDown(t_b)){
			c_ControllerPacket t_newPk=c_RenderPool4.m_AllocateAndQueueTouch();
			t_newPk.m_gel=t_ge;
			t_newPk.m_button=t_b;
			t_newPk.m_actionIsGlobal=!m_selectedOnly;
			t_newPk.m_type=0;
		}
		// The recorded target gel, not the held state, decides which chain runs.
		if(ControllerUI.buttonPressedData[t_b].gel==t_ge){
			if(!m_selectedOnly || ControllerUI.isSelectedGel(t_ge)){
				p_SetFlags(16);
				if(m_trueChain!=null){
					m_trueChain.p_Pump2(t_ge);
				}
				if(m_falseChain!=null){
					m_falseChain.p_Rearm(t_ge);
				}
			}else{
				// A press recorded for this gel while it is not selected is discarded, so it
				// cannot fire later.
				ControllerUI.buttonPressedData[t_b].clear();
			}
		}else{
			if(m_falseChain!=null){
				m_falseChain.p_Pump2(t_ge);
			}
			// Flag 16 marks that the true chain ran earlier, so only then is it rearmed.
			if((p_GetFlags() & 16)!=0){
				if(m_trueChain!=null){
					m_trueChain.p_Rearm(t_ge);
				}
				if((p_GetFlags() & 8)!=0){
					p_ClearFlags(1);
				}
			}
		}
		return 0;
	}
	@Override public final c_Instantiatable p__Inst_Fact(){
		return (new ControllerPress()).m_ControllerPress_new();
	}
	@Override public final c_Instantiatable p__Inst_Pool(){
		return m__inst_pool;
	}
}
