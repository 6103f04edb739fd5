/*
 * Implements a pooled branch that reacts to a named controller button on a visible gel. Parse
 * makes the new object the pending branch and stores the first phrase parameter as the button
 * expression. It also reads selectedOnly, which defaults to true. Each update maps that
 * expression's string to a button index. While the button is down or was hit, it queues a type 1
 * packet carrying the gel and the button. Once neither holds, and buttonDownData for that button
 * still names this gel, it pumps the true chain and then rearms it.
 */
package uk.seltedor.nsfc;

class c_ControllerClick extends Branch1{
	static c_ControllerClick m__inst_pool;
	boolean m_selectedOnly = false;
	public static c_ControllerClick m__Inst_Allocate()
	{
		c_Instantiatable t_inst;
		// reuse a pooled instance when one is free, otherwise create a new one
		if(m__inst_pool.p_Alone()){
			t_inst = m__inst_pool.p__Inst_Fact();
		}else{
			m__inst_pool.m_nxt.m__flags = 0;
			t_inst = m__inst_pool.m_nxt.p_Remove3();
		}
		return (c_ControllerClick)t_inst;
	}

	public static c_ControllerClick m__Inst_CreatePool()
	{
		return (new c_ControllerClick()).m_ControllerClick_new();
	}

	public final c_ControllerClick m_ControllerClick_new()
	{
		super.m_Branch_1_new();
		return this;
	}

	@Override
	public final int p_ImprintInstance()
	{
		super.p_ImprintInstance();
		bb_std_lang.as(c_ControllerClick.class,m_instance).m_selectedOnly = this.m_selectedOnly;
		return 0;
	}

	@Override
	public final int p_Parse(String t_word)
	{
		c_Phrase t_phrase = c_Phrase.m_ParseFromBuffer(null).p_PopTupleContents();
		c_ControllerClick t_ca = m__Inst_Allocate();
		// The branch becomes pending before its fields are filled, unlike HasSelectedGroup, which
		// sets it after appending.
		c_ParseBranch.m_PendingBranch = t_ca;
		t_ca.p_SetAllFlags(c_Language.m_Flags);
		t_ca.m_exps0 = t_phrase.p_PopParameter(null);
		t_ca.m_selectedOnly = t_phrase.p_PopBool(true);
		c_Doodad.m_gelForDoodads().p_AppendDoodad(t_ca);
		t_phrase.p_Shelve();
		return 0;
	}

	@Override
	public final int p_Update4(c_Gel t_ge)
	{
		if(!ControllerUI.enabled()){
			return 0;
		}
		if(t_ge.p_IsHidden() != 0){
			return 0;
		}
		if(!m_selectedOnly || ControllerUI.isSelectedGel(t_ge)){
			// The expression is converted on every update, so the button it names is looked up
			// fresh each time.
			int t_b = ControllerUI.stringToIndex(m_exps0.p_AsString());
			if(ControllerUI.isButtonDown(t_b) || ControllerUI.wasButtonHit(t_b)){
				c_ControllerPacket t_rp = c_RenderPool4.m_AllocateAndQueueTouch();
				t_rp.m_gel = t_ge;
				t_rp.m_button = t_b;
				// The action is global only when it is not limited to the selected gel.
				t_rp.m_actionIsGlobal = !m_selectedOnly;
				t_rp.m_type = 1;
			}else if(ControllerUI.buttonDownData[t_b].gel == t_ge){
				if(m_trueChain != null){
					m_trueChain.p_Pump2(t_ge);
					// Rearming after the pump lets the chain fire again on a later press.
					m_trueChain.p_Rearm(t_ge);
				}
			}
		}
		return 0;
	}

	@Override
	public final c_Instantiatable p__Inst_Pool()
	{
		return m__inst_pool;
	}

	@Override
	public final c_Instantiatable p__Inst_Fact()
	{
		return (new c_ControllerClick()).m_ControllerClick_new();
	}

}
