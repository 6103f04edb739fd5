/*
 * Drives a scroll-indicator gel from a scroll doodad, and switches between two branch chains when
 * one flag bit of a swipe panel changes. Parse reads two pairs of element-list name and id to find
 * the scroll doodad and the swipe panel, then reads the hide option, the minimum height and a push
 * parameter, and appends the branch to the current gel. Each Update4 sizes and positions the gel
 * from the doodad's display, contents and position values, and may push the doodad. It then pumps
 * or rearms the true and false chains by the panel's bit 16, compared with its value on the
 * previous frame.
 */
package uk.seltedor.nsfc;

class c_ScrollIndicatorBranch extends Branch1{
	static c_ScrollIndicatorBranch m__inst_pool;
	public static c_ScrollIndicatorBranch m__Inst_Allocate(){
		// When the pool reports itself alone, a new instance comes from the factory; otherwise the
		// pool's next neighbour is taken.
		if(m__inst_pool.p_Alone()){
			return (c_ScrollIndicatorBranch)m__inst_pool.p__Inst_Fact();
		}
		// Reuse the next pooled instance
		m__inst_pool.m_nxt.m__flags=0;
		c_ScrollIndicatorBranch m__obj=(c_ScrollIndicatorBranch)m__inst_pool.m_nxt.p_Remove3();
		return m__obj;
	}
	public static c_ScrollIndicatorBranch m__Inst_CreatePool(){
		return new c_ScrollIndicatorBranch().m_ScrollIndicatorBranch_new();
	}
	c_ScrollDoodad m_scrollDoodad;
	c_SwipePanel m_swipePanel;
	float m_originalHeight;
	boolean m_hideWhenFull;
	int m_lastPanelFlags;
	float m_minimumHeight;
	public final c_ScrollIndicatorBranch m_ScrollIndicatorBranch_new(){
		super.m_Branch_1_new();
		m_scrollDoodad=null;
		m_swipePanel=null;
		m_originalHeight=0.0f;
		m_hideWhenFull=false;
		m_lastPanelFlags=0;
		m_minimumHeight=0.0f;
		return this;
	}
	@Override
	public final int p_ImprintInstance(){
		super.p_ImprintInstance();
		c_ScrollIndicatorBranch m__otherInst=bb_std_lang.as(c_ScrollIndicatorBranch.class,m_instance);
		m__otherInst.m_scrollDoodad=m_scrollDoodad;
		m__otherInst.m_swipePanel=m_swipePanel;
		m__otherInst.m_originalHeight=m_originalHeight;
		m__otherInst.m_hideWhenFull=m_hideWhenFull;
		// Reads the panel's live flags rather than copying the stored value, so the new instance's
		// first Update4 compares against the current bit 16 state.
		m__otherInst.m_lastPanelFlags=m_swipePanel.p_GetFlags();
		m__otherInst.m_minimumHeight=m_minimumHeight;
		return 0;
	}
	@Override
	public final int p_Parse(String t_word){
		c_Phrase t_phrase=c_Phrase.m_ParseFromBuffer(null).p_PopTupleContents();
		c_ScrollIndicatorBranch t_b=c_ScrollIndicatorBranch.m__Inst_Allocate();
		c_ParseBranch.m_PendingBranch=t_b;
		t_b.p_SetAllFlags(c_Language.m_Flags);
		c_Branch t_pb=c_ParseBranch.m_PendingBranch;
		c_ListWithIndex2 t_gels=new c_ListWithIndex2().m_ListWithIndex_new();
		// The phrase is read in order: list name and id for the scroll doodad, then for the swipe
		// panel, then the hide flag, minimum height (default 20) and push parameter (default
		// zero).
		c_GScreen.m_loading.getGraphicalElements(t_gels,t_phrase.p_PopString(bb_empty.g_emptyString));
		String t_id=bb_gel.g_HashRef(t_phrase.p_PopString(bb_empty.g_emptyString));
		c_Node32 t_node=t_gels.p_FirstNode();
		// Walks the listed elements until one's doodad finds the id as a scroll doodad; the first
		// match wins.
		while(t_b.m_scrollDoodad==null){
			if(t_node.p_Value().m_doodad!=null){
				t_b.m_scrollDoodad=bb_std_lang.as(c_ScrollDoodad.class,t_node.p_Value().m_doodad.p_Find(t_id));
			}
			t_node=t_node.p_NextNode();
		}
		t_gels.p_Clear();
		c_GScreen.m_loading.getGraphicalElements(t_gels,t_phrase.p_PopString(bb_empty.g_emptyString));
		t_id=bb_gel.g_HashRef(t_phrase.p_PopString(bb_empty.g_emptyString));
		t_node=t_gels.p_FirstNode();
		while(t_b.m_swipePanel==null){
			if(t_node.p_Value().m_doodad!=null){
				t_b.m_swipePanel=bb_std_lang.as(c_SwipePanel.class,t_node.p_Value().m_doodad.p_Find(t_id));
			}
			t_node=t_node.p_NextNode();
		}
		t_b.m_hideWhenFull=t_phrase.p_PopBool(false);
		t_b.m_minimumHeight=t_phrase.p_PopFloat(20.0f);
		t_b.m_exps0=t_phrase.p_PopParameter(c_EX_Float.m_zero);
		t_b.m_lastPanelFlags=t_b.m_swipePanel.p_GetFlags();
		// The height of the gel receiving doodads is kept as the full track length used for sizing
		// and positioning.
		t_b.m_originalHeight=c_Doodad.m_gelForDoodads().p_Height();
		t_b.p_ParseCaveats();
		c_Doodad.m_gelForDoodads().p_AppendDoodad(t_b);
		t_phrase.p_Shelve();
		return 0;
	}
	@Override
	public final int p_ResolveLinks(){
		super.p_ResolveLinks();
		// Links made at parse time refer to templates; these lines swap them for their instance
		// counterparts.
		m_scrollDoodad=m_scrollDoodad.p_Inst_Of();
		m_swipePanel=c_SwipePanel.m__Inst_Of(m_swipePanel);
		return 0;
	}
	@Override
	public final int p_Shelve(){
		// References are cleared before the base shelve returns the object for reuse.
		m_scrollDoodad=null;
		m_swipePanel=null;
		super.p_Shelve();
		return 0;
	}
	@Override
	public final int p_Update4(c_Gel t_ge){
		if(m_scrollDoodad.p_DisplaySize()>=m_scrollDoodad.p_ContentsSize()){
			t_ge.m_trans.m_y=0.0f;
			t_ge.p_SetHeight(bb_math2.g_Max2(m_minimumHeight,m_originalHeight));
			if(m_hideWhenFull){
				t_ge.p_Hide();
			}
		}else{
			// The thumb height is proportional to the visible share of the contents; with track
			// 100, display 200 and contents 800 it is max(20, 25) = 25.
			t_ge.p_SetHeight(bb_math2.g_Max2(m_minimumHeight,m_originalHeight*m_scrollDoodad.p_DisplaySize()/m_scrollDoodad.p_ContentsSize()));
			float t_diff=m_scrollDoodad.p_ContentsSize()-m_scrollDoodad.p_DisplaySize();
			float t_sd=m_exps0.p_AsFloat();
			if(t_sd!=0.0f){
				// Scales the push from track units to content units: push 2, contents overflow 600
				// and free track 75 give 16.
				t_sd=t_sd*t_diff/(m_originalHeight-t_ge.p_Height());
				m_scrollDoodad.p_Push38(t_sd);
			}
			// Position maps the scroll fraction onto the free track: contents position 300 of 600
			// with free track 75 gives 37.5, clamped to 0..75.
			t_ge.m_trans.m_y=bb_math2.g_Clamp2((m_originalHeight-t_ge.p_Height())*(m_scrollDoodad.p_ContentsPos()/t_diff),0.0f,m_originalHeight-t_ge.p_Height());
			if(m_hideWhenFull){
				t_ge.p_Show();
			}
		}
		if((m_swipePanel.p_GetFlags()&16)!=0){
			// The chain that has just become inactive is rearmed only on the frame bit 16 changes,
			// and then the active chain is pumped.
			if(m_falseChain!=null && (m_lastPanelFlags&16)==0){
				m_falseChain.p_Rearm(t_ge);
			}
			if(m_trueChain!=null){
				m_trueChain.p_Pump2(t_ge);
			}
		}else{
			if(m_trueChain!=null && (m_lastPanelFlags&16)!=0){
				m_trueChain.p_Rearm(t_ge);
			}
			if(m_falseChain!=null){
				m_falseChain.p_Pump2(t_ge);
			}
		}
		// Stored each frame so that the next update can detect a change in bit 16.
		m_lastPanelFlags=m_swipePanel.p_GetFlags();
		return 0;
	}
	@Override
	public final c_Instantiatable p__Inst_Fact(){
		return (new c_ScrollIndicatorBranch().m_ScrollIndicatorBranch_new());
	}
	@Override
	public final c_Instantiatable p__Inst_Pool(){
		return (c_ScrollIndicatorBranch.m__inst_pool);
	}
}
