/*
 * Builds a durable highlight gadget over a parent gel and keeps its controller state current. The
 * constructor sizes and places the highlight from the parent. It can also search up to five
 * ancestors for a scrolling or snapping list that owns the parent. Each update, while the
 * controller is enabled and the gel is visible, does two things. It first queues a selectable
 * packet, type 6 when ControllerUI says to show the highlight and type 2 otherwise. It then moves
 * any owning list so the selected element comes into view. ResolveLinks remaps the stored gel and
 * list references to their instance counterparts.
 */
package uk.seltedor.nsfc;

class c_ControllerHighlightInfo{
	static String m_HIGHLIGHT_REF;
	c_Gel m_listElement = null;
	c_ScrollingList m_scrollingList = null;
	SnappingList m_snappingList = null;
	c_GGadget m_highlight = null;
	boolean m_forceSelectOnly = false;
	public final c_ControllerHighlightInfo m_ControllerHighlightInfo_new(c_Gel parent,String animRef,float x,float y,float w,float h,boolean checkList,boolean forceSelectOnly)
	{
		// The disposable template is cloned into a durable gadget, and only that clone is kept.
		this.m_highlight = c_GTemplate.createDisposable2(c_GShell.m_currentRenderShell,animRef,0,0).p_CloneDurable();
		this.m_highlight.m_root.p_Hide();
		this.m_highlight.m_root.p_SetParent(parent);
		// Copying the parent's transform lines the highlight up with its parent before it is
		// offset.
		this.m_highlight.m_root.m_trans.p_Clone3(parent.m_trans);
		this.m_highlight.m_root.m_ref = bb_gel.g_HashRef(c_ControllerHighlightInfo.m_HIGHLIGHT_REF);
		// Positions from the parent's centre plus the offset: with width 100 and x 4, the x
		// position is 54.
		this.m_highlight.p_SetPosition2((parent.p_Width() / 2.0f) + x,(parent.p_Height() / 2.0f) + y,true);
		// Width is divided by the scale si, then w is added: width 100 with si 2 and w 6 gives 56.
		this.m_highlight.p_Var("w").p_Set9((parent.p_Width() / parent.m_trans.si) + w);
		this.m_highlight.p_Var("h").p_Set9((parent.p_Height() / parent.m_trans.sj) + h);
		this.m_forceSelectOnly = forceSelectOnly;
		c_Gel t_currentElement = parent;
		int t_count = 0;
		// listElement follows one step behind the search. If a list is found on an ancestor, it is
		// that ancestor's child; if the list is on the parent itself, it stays the parent.
		this.m_listElement = t_currentElement;
		// walk up at most five ancestors looking for an owning scrolling or snapping list
		while(checkList && t_currentElement != null && this.m_scrollingList == null && this.m_snappingList == null && t_count < 5){
			// The scan stops at the first doodad in the parent's chain that casts to either list
			// type.
			for(c_Doodad t_d = t_currentElement.m_doodad;t_d != null && this.m_scrollingList == null && this.m_snappingList == null;t_d = t_d.m_chain){
				this.m_scrollingList = bb_std_lang.as(c_ScrollingList.class,t_d);
				this.m_snappingList = bb_std_lang.as(SnappingList.class,t_d);
			}
			if(this.m_scrollingList != null || this.m_snappingList != null){
				break;
			}
			this.m_listElement = t_currentElement;
			t_currentElement = bb_std_lang.as(c_Gel.class,t_currentElement.m_parent);
			t_count += 1;
		}
		return this;
	}

	public final c_ControllerHighlightInfo m_ControllerHighlightInfo_new2()
	{
		return this;
	}

	public final void p_CheckList(c_Gel ge)
	{
		if(this.m_scrollingList != null || this.m_snappingList != null){
			c_Gel t_parent = bb_std_lang.as(c_Gel.class,this.m_listElement.m_parent);
			// The count starts at -1, so the first visible sibling is position 0. With hidden A,
			// then B, then listElement C, the position is 1.
			int t_pos = -1;
			c_InstantiatableNode t_c = t_parent.m_child;
			// index of the list element among the visible siblings
			while(t_c != null){
				c_Gel t_cg = bb_std_lang.as(c_Gel.class,t_c);
				if(t_cg.p_IsHidden() == 0){
					t_pos += 1;
					if(t_cg == this.m_listElement){
						break;
					}
				}
				t_c = t_c.m_rsib;
				// The child ring is circular through m_rsib, so the walk stops when it returns to
				// the first child.
				if(t_c == t_parent.m_child){
					break;
				}
			}
			if(ControllerUI.isSelectedGel(ge)){
				int t_response = 0;
				if(this.m_scrollingList != null){
					// Sums local offsets from ge up to and including listElement, giving ge's
					// position in the coordinates of listElement's parent.
					float t_absx = 0.0f;
					float t_absy = 0.0f;
					c_Gel t_currentElement = ge;
					while(t_currentElement != null){
						t_absx += t_currentElement.m_trans.m_x;
						t_absy += t_currentElement.m_trans.m_y;
						if(t_currentElement == this.m_listElement){
							break;
						}
						t_currentElement = bb_std_lang.as(c_Gel.class,t_currentElement.m_parent);
					}
					// A response of 0 leaves the list still. A response of -1 scrolls with mode 3,
					// and any other non-zero response uses mode 1.
					t_response = this.m_scrollingList.p_ChildVisible(ge,t_absx,t_absy);
				}else{
					if(this.m_snappingList != null){
						t_response = 1;
					}
				}
				if(this.m_scrollingList != null && t_response != 0){
					if(t_response == -1){
						this.m_scrollingList.p_ScrollTo(t_pos,3,false,20.0f);
					}else{
						this.m_scrollingList.p_ScrollTo(t_pos,1,false,20.0f);
					}
				}else{
					if(this.m_snappingList != null){
						this.m_snappingList.scrollToChild = t_pos;
					}
				}
			}else{
				// Once this element loses selection, a scroll still aimed at its position is
				// cancelled.
				if(this.m_scrollingList != null && t_pos == this.m_scrollingList.m_scrollToChild){
					this.m_scrollingList.p_ResetScrolling();
				}
			}
		}
	}

	public final void p_Hide()
	{
		// Unlike the root's p_Hide, this only sets the "vis" variable to 0.
		this.m_highlight.p_Var("vis").p_Set18(0);
	}

	public int p_ResolveLinks()
	{
		this.m_listElement = c_Gel.m__Inst_Of(this.m_listElement);
		this.m_scrollingList = c_ScrollingList.m__Inst_Of(this.m_scrollingList);
		this.m_snappingList = SnappingList.m__Inst_Of(this.m_snappingList);
		return 0;
	}

	public final void p_Show()
	{
		this.m_highlight.p_Var("vis").p_Set18(1);
	}

	public final int p_Update4(c_Gel ge)
	{
		if(!ControllerUI.enabled()){
			return 0;
		}
		if(ge.p_IsHidden() != 0){
			return 0;
		}
		this.p_UpdateHighlightGel(ge);
		this.p_CheckList(ge);
		return 0;
	}

	public final void p_UpdateHighlightGel(c_Gel ge)
	{
		// Increments the top count of the current group, for example [2,5] becomes [2,6]. An empty
		// stack is left alone.
		if(c_GelControllerSelectableGroup.m_currentGroupCount.p_Length2() > 0){
			c_GelControllerSelectableGroup.m_currentGroupCount.p_Set13(c_GelControllerSelectableGroup.m_currentGroupCount.p_Length2() - 1,c_GelControllerSelectableGroup.m_currentGroupCount.p_Top() + 1);
		}
		c_ControllerPacket t_rp;
		// The highlight is shown here but never hidden; hiding must happen through p_Hide.
		if(ControllerUI.showHighlight(ge)){
			t_rp = c_ControllerPacket.m_QueueSelectablePacket(ge,6,0.0f,0.0f);
			this.p_Show();
		}else{
			t_rp = c_ControllerPacket.m_QueueSelectablePacket(ge,2,0.0f,0.0f);
		}
		t_rp.m_shell = c_GShell.m_currentRenderShell;
		// Carries the forceSelectOnly choice made at construction into the packet.
		t_rp.m_mouse_over_test = this.m_forceSelectOnly;
	}

}
