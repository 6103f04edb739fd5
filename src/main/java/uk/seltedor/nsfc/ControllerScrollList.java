/*
 * A parsed branch that scrolls a named scroll doodad from the second joystick axis pair. p_Parse
 * resolves the doodad by name and reads a speed. p_ResolveLinks swaps it for its instance, and
 * p_Shelve drops it. On each update, p_Update4 maps a strong stick deflection to a button index
 * and queues a packet for it. When ControllerUI reports this gel as that button's target, it
 * pushes the doodad and pumps the true chain; otherwise it pumps the false chain.
 * p_QueueForceViewPacket reports the contents position to the selectable system, both each frame
 * while the top group is in state 1 and once when scrolling stops.
 */
package uk.seltedor.nsfc;

class ControllerScrollList extends c_Branch{
    ControllerScrollList(){
    }
	static ControllerScrollList m__inst_pool;
	/**
	 * These statics are shared by every instance, so a block or working button set by one list
	 * affects all of them.
	 */
	static int m_workingButton;
	static boolean m_xBlocked;
	static boolean m_yBlocked;
	c_ScrollDoodad m_scrollDoodad=null;
	float m_scrollSpeed=.0f;
	boolean m_active=false;
	public static ControllerScrollList m__Inst_Allocate(){
		ControllerScrollList t_pool=m__inst_pool;
		c_Instantiatable t_inst;
		if(t_pool.p_Alone()){
			t_inst=t_pool.p__Inst_Fact();
		}else{
			t_pool.m_nxt.m__flags=0;
			t_inst=t_pool.m_nxt.p_Remove3();
		}
		return (ControllerScrollList)t_inst;
	}
	public static ControllerScrollList m__Inst_CreatePool(){
		return (new ControllerScrollList()).m_ControllerScrollList_new();
	}
	public static ControllerScrollList m__Inst_Of(ControllerScrollList t_other){
		if(t_other==null){
			return null;
		}
		if(t_other.m_instance!=null){
			return ((ControllerScrollList)t_other.m_instance);
		}
		return t_other;
	}
	public final ControllerScrollList m_ControllerScrollList_new(){
		super.m_Branch_new();
		return this;
	}
	@Override public final int p_ImprintInstance(){
		super.p_ImprintInstance();
		ControllerScrollList t_gfi=bb_std_lang.as(ControllerScrollList.class,m_instance);
		t_gfi.m_scrollDoodad=m_scrollDoodad;
		t_gfi.m_scrollSpeed=m_scrollSpeed;
		return 0;
	}
	@Override public final int p_Parse(String t_word){
		c_Phrase t_p=c_Phrase.m_ParseFromBuffer(null).p_PopTupleContents();
		ControllerScrollList t_d=m__Inst_Allocate();
		c_ParseBranch.m_PendingBranch=t_d;
		t_d.p_SetAllFlags(c_Language.m_Flags);
		t_d.m_scrollDoodad=bb_std_lang.as(c_ScrollDoodad.class,m_gelForDoodads().p_GetDoodad(t_p.p_PopString(bb_empty.g_emptyString)));
		// Scroll speed defaults to 20 and is passed to p_Push38 with a sign that depends on the
		// button.
		t_d.m_scrollSpeed=t_p.p_PopFloat(20.0f);
		t_d.p_ParseCaveats();
		m_gelForDoodads().p_AppendDoodad(t_d);
		t_p.p_Shelve();
		return 0;
	}
	public final void p_QueueForceViewPacket(c_Gel t_ge,boolean t_disableSelectable){
		c_ControllerPacket t_newPk;
		if(m_scrollDoodad.p_GetDirection()==1){
			t_newPk=c_ControllerPacket.m_QueueSelectablePacket(t_ge,9,m_scrollDoodad.p_ContentsPos(),0.0f);
		}else{
			t_newPk=c_ControllerPacket.m_QueueSelectablePacket(t_ge,9,0.0f,m_scrollDoodad.p_ContentsPos());
		}
		// Mouse-over testing is requested unless the scroll doodad is a SnappingList.
		t_newPk.m_mouse_over_test=(bb_std_lang.as(SnappingList.class,m_scrollDoodad)==null);
		if(t_disableSelectable){
			ControllerUI.disableSelectable();
		}
	}
	@Override public final int p_ResolveLinks(){
		super.p_ResolveLinks();
		m_scrollDoodad=m_scrollDoodad.p_Inst_Of();
		return 0;
	}
	@Override public final int p_Shelve(){
		// Nulled before the base shelve so a pooled instance keeps no link to another doodad.
		m_scrollDoodad=null;
		super.p_Shelve();
		return 0;
	}
	@Override public final int p_Update4(c_Gel t_ge){
		int t_b;
		// m_active and over-scroll are reset every frame; they change only when this list is
		// eligible or actively pushing.
		m_active=false;
		m_scrollDoodad.p_EnableOverScroll(true);
		if(!ControllerUI.enabled()){
			return 0;
		}
		if(m_xBlocked && m_scrollDoodad.p_GetDirection()==1){
			return 0;
		}
		if(m_yBlocked && m_scrollDoodad.p_GetDirection()==2){
			return 0;
		}
		c_GelControllerSelectableGroup t_csg=null;
		if(c_GelControllerSelectableGroup.m_currentGroup.p_Length2()>0){
			t_csg=c_GelControllerSelectableGroup.m_currentGroup.p_Top();
		}
		if(t_csg!=null && t_csg.m_state==1){
			p_QueueForceViewPacket(t_ge,true);
		}
		// Runs only for a visible gel when no group was last selected, or when the last selected
		// group is the current top group.
		if(t_ge.p_IsHidden()==0 && (ControllerUI.lastSelectedGelGroup.p_Length2()==0 || (ControllerUI.lastSelectedGelGroup.p_Length2()>0 && c_GelControllerSelectableGroup.m_currentGroup.p_Length2()>0 && ControllerUI.lastSelectedGelGroup.p_Top()==c_GelControllerSelectableGroup.m_currentGroup.p_Top()))){
			m_active=true;
			m_workingButton=-1;
			// Direction 1 reads the X axis and direction 2 the Y axis, each with a ±0.8 dead zone;
			// for example, X at 0.9 gives button 17 and X at -0.85 gives 15.
			if(m_scrollDoodad.p_GetDirection()==1){
				if(ControllerUI.joyXRawState[1]>=0.8f){
					m_workingButton=17;
				}else{
					if(ControllerUI.joyXRawState[1]<=-0.8f){
						m_workingButton=15;
					}
				}
			}else{
				if(m_scrollDoodad.p_GetDirection()==2){
					if(ControllerUI.joyYRawState[1]<=-0.8f){
						m_workingButton=18;
					}else{
						if(ControllerUI.joyYRawState[1]>=0.8f){
							m_workingButton=16;
						}
					}
				}
			}
			if(m_workingButton>=0){
				c_ControllerPacket t_newPk=c_RenderPool4.m_AllocateAndQueueTouch();
				t_newPk.m_gel=t_ge;
				t_newPk.m_button=m_workingButton;
				t_newPk.m_actionIsGlobal=true;
				t_newPk.m_type=0;
				if(ControllerUI.buttonPressedData[m_workingButton].gel==t_ge){
					ControllerUI.disableSelectable();
					t_b=m_workingButton;
					// Buttons 15 and 16 push by +m_scrollSpeed, 17 and 18 by its negative; at the
					// default 20, X at 0.9 pushes by -20.
					if(t_b==15 || t_b==16){
						m_scrollDoodad.p_Push38(m_scrollSpeed);
					}else{
						m_scrollDoodad.p_Push38(-m_scrollSpeed);
					}
					// Over-scroll stays off only for frames in which the stick is pushing.
					m_scrollDoodad.p_EnableOverScroll(false);
					p_SetFlags(16);
					if(m_trueChain!=null){
						m_trueChain.p_Pump2(t_ge);
					}
					if(m_falseChain!=null){
						m_falseChain.p_Rearm(t_ge);
					}
					// Returning here skips the false chain and the flag-16 release handling below
					// while scrolling continues.
					return 0;
				}
			}
		}
		if(m_falseChain!=null){
			m_falseChain.p_Pump2(t_ge);
		}
		// Flag 16 still set means scrolling happened earlier but not this frame, so the view is
		// reported once, the true chain is rearmed, and the flag is cleared so this runs only once
		// per release.
		if((p_GetFlags() & 16)!=0){
			p_QueueForceViewPacket(t_ge,true);
			if(m_trueChain!=null){
				m_trueChain.p_Rearm(t_ge);
			}
			p_ClearFlags(16);
		}
		return 0;
	}
	@Override public final c_Instantiatable p__Inst_Fact(){
		return (new ControllerScrollList()).m_ControllerScrollList_new();
	}
	@Override public final c_Instantiatable p__Inst_Pool(){
		return m__inst_pool;
	}
}
