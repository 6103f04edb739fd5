/*
 * Makes a rectangle gel into a group that can be navigated with a controller. While controller UI
 * is enabled, PreDraw pushes the gel onto shared per-frame stacks and reads the selection and
 * group flags kept by ControllerUI. It then opens the group on OK, closes it on cancel, or queues
 * button packets, and writes 0, 1 or 3 into the "controlstate" variable. PostDraw pops the same
 * stacks and shows, hides or updates the highlights, so the two calls must stay paired around the
 * drawing of the children.
 */
package uk.seltedor.nsfc;

class c_GelControllerSelectableGroup extends c_GelRect {
	/**
	 * Reset to 0 at every PreDraw, set to 1 by PushSelectableGroup and to 2 by PopSelectableGroup,
	 * so those values last only until the next PreDraw.
	 */
	int m_state;
	String m_highlightAnimRef;
	float m_highlightX;
	float m_highlightY;
	float m_highlightW;
	float m_highlightH;
	boolean m_highlightCheckList;
	int m_linkId;
	String m_groupHighlightAnimRef;
	c_ControllerHighlightInfoGroup m_groupHighlightInfo;
	c_ControllerHighlightInfo m_highlightInfo;
	c_Expression m_statevar;
	/**
	 * Static and shared by all instances: PreDraw pushes a group and PostDraw pops it, so with
	 * nested groups the innermost one is on top.
	 */
	static c_Stack13 m_currentGroup;
	/**
	 * Kept parallel to m_currentGroup; each PreDraw pushes 0, and PostDraw updates highlights only
	 * when the count it pops is positive.
	 */
	static c_Stack15 m_currentGroupCount;
	static c_GelControllerSelectableGroup m__inst_pool;
	
	public c_GelControllerSelectableGroup() {
		super();
		this.m_state = 0;
		this.m_highlightAnimRef = bb_empty.g_emptyString;
		this.m_highlightX = 0.0f;
		this.m_highlightY = 0.0f;
		this.m_highlightW = 0.0f;
		this.m_highlightH = 0.0f;
		this.m_highlightCheckList = false;
		this.m_linkId = 0;
		this.m_groupHighlightAnimRef = bb_empty.g_emptyString;
		this.m_groupHighlightInfo = null;
		this.m_highlightInfo = null;
		this.m_statevar = null;
	}
	/**
	 * Reuses a pooled instance when the pool head has another entry after it, clearing that
	 * entry's flags before unlinking it; otherwise builds a fresh one through the factory.
	 */
	static public c_GelControllerSelectableGroup m__Inst_Allocate() {
		c_GelControllerSelectableGroup m__inst_out;
		c_GelControllerSelectableGroup m__inst_in = m__inst_pool;
		if (m__inst_in.p_Alone()) {
			m__inst_out = (c_GelControllerSelectableGroup)m__inst_in.p__Inst_Fact();
		} else {
			m__inst_in.m_nxt.m__flags = 0;
			m__inst_out = (c_GelControllerSelectableGroup)m__inst_in.m_nxt.p_Remove3();
		}
		return m__inst_out;
	}
	static public c_GelControllerSelectableGroup m__Inst_CreatePool() {
		return (new c_GelControllerSelectableGroup()).m_GelControllerSelectableGroup_new();
	}
	public final c_GelControllerSelectableGroup m_GelControllerSelectableGroup_new() {
		super.m_GelRect_new();
		return this;
	}
	@Override
	public final int p_ImprintInstance() {
		super.p_ImprintInstance();
		// m_instance is the copy being made from this template; its highlight helpers are cleared
		// so the copy builds its own in PreDraw and does not share the template's.
		c_GelControllerSelectableGroup t_g = bb_std_lang.as(c_GelControllerSelectableGroup.class, this.m_instance);
		t_g.m_groupHighlightInfo = null;
		t_g.m_highlightInfo = null;
		t_g.m_highlightAnimRef = this.m_highlightAnimRef;
		t_g.m_highlightX = this.m_highlightX;
		t_g.m_highlightY = this.m_highlightY;
		t_g.m_highlightW = this.m_highlightW;
		t_g.m_highlightH = this.m_highlightH;
		t_g.m_highlightCheckList = this.m_highlightCheckList;
		t_g.m_groupHighlightAnimRef = this.m_groupHighlightAnimRef;
		t_g.m_linkId = this.m_linkId;
		t_g.m_state = 0;
		// Looked up only when variables exist; ResolveLinks later passes the result through
		// c_Expression.m__Inst_Of.
		t_g.m_statevar = (this.m_variables != null ? this.p_variablesGet("controlstate") : null);
		return 0;
	}
	@Override
	public final int p_ResolveLinks() {
		super.p_ResolveLinks();
		if (this.m_groupHighlightInfo != null) {
			this.m_groupHighlightInfo.p_ResolveLinks();
		}
		if (this.m_highlightInfo != null) {
			this.m_highlightInfo.p_ResolveLinks();
		}
		this.m_statevar = c_Expression.m__Inst_Of(this.m_statevar);
		return 0;
	}
	@Override
	public final int p_PreDraw() {
		super.p_PreDraw();
		// The highlight helpers are built lazily on the first PreDraw, from the values copied in
		// ImprintInstance.
		if (this.m_groupHighlightInfo == null) {
			this.m_groupHighlightInfo = (new c_ControllerHighlightInfoGroup()).m_ControllerHighlightInfoGroup_new(this, this.m_groupHighlightAnimRef, this.m_highlightX, this.m_highlightY, this.m_highlightW, this.m_highlightH);
		}
		if (this.m_highlightInfo == null) {
			this.m_highlightInfo = (new c_ControllerHighlightInfo()).m_ControllerHighlightInfo_new(this, this.m_highlightAnimRef, this.m_highlightX, this.m_highlightY, this.m_highlightW, this.m_highlightH, this.m_highlightCheckList, false);
		}
		this.m_state = 0;
		if (!ControllerUI.enabled()) {
			return 0;
		}
		// Pushed only while controller UI is enabled; PostDraw checks the same condition before it
		// pops, which keeps both stacks balanced.
		c_GelControllerSelectableGroup.m_currentGroup.p_Push39(this);
		c_GelControllerSelectableGroup.m_currentGroupCount.p_Push45(0);
		// value handed to the script: 0 not selected, 1 selected, 3 selected as an open group
		int t_controlState = 1;
		if (ControllerUI.containsSelectedFlag(this)) {
			if (!ControllerUI.containsGroupFlag(this)) {
				// When this gel is the selected one and OK is held or was just hit, a press packet
				// (type 1) and then a release packet (type 0) are queued; otherwise, if the OK
				// button-down record belongs to this gel, the group is opened.
				if (ControllerUI.isSelectedGel(this) && (ControllerUI.isButtonDown(ControllerUI.m_BTN_OK) || ControllerUI.wasButtonHit(ControllerUI.m_BTN_OK))) {
					c_ControllerPacket t_packet = c_RenderPool4.m_AllocateAndQueueTouch();
					t_packet.m_gel = this;
					t_packet.m_button = ControllerUI.m_BTN_OK;
					t_packet.m_type = 1;
					t_packet.m_actionIsGlobal = false;
					c_ControllerPacket t2_packet = c_RenderPool4.m_AllocateAndQueueTouch();
					t2_packet.m_gel = this;
					t2_packet.m_button = ControllerUI.m_BTN_OK;
					t2_packet.m_actionIsGlobal = false;
					t2_packet.m_type = 0;
				} else if (ControllerUI.buttonDownData[ControllerUI.m_BTN_OK].gel == this) {
					m_PushSelectableGroup(this);
					Post.send("CTRLSelectGroup_Enter", bb_empty.g_emptyString);
				}
			} else {
				// An open group pushes itself onto currentSelectedGroup on each PreDraw. Cancel
				// acts only for the innermost open group (the top of lastSelectedGelGroup) and
				// mirrors the OK path; otherwise, a cancel button-down record owned by this gel
				// closes the group.
				ControllerUI.currentSelectedGroup.p_Push39(this);
				if (ControllerUI.lastSelectedGelGroup.p_Top() == this && (ControllerUI.isButtonDown(ControllerUI.m_BTN_CAN) || ControllerUI.wasButtonHit(ControllerUI.m_BTN_CAN))) {
					c_ControllerPacket t3_packet = c_RenderPool4.m_AllocateAndQueueTouch();
					t3_packet.m_gel = this;
					t3_packet.m_button = ControllerUI.m_BTN_CAN;
					t3_packet.m_type = 1;
					t3_packet.m_actionIsGlobal = false;
					c_ControllerPacket t4_packet = c_RenderPool4.m_AllocateAndQueueTouch();
					t4_packet.m_gel = this;
					t4_packet.m_button = ControllerUI.m_BTN_CAN;
					t4_packet.m_actionIsGlobal = false;
					t4_packet.m_type = 0;
				} else if (ControllerUI.buttonDownData[ControllerUI.m_BTN_CAN].gel == this) {
					m_PopSelectableGroup(this, true);
					Post.send("CTRLSelectGroup_Exit", bb_empty.g_emptyString);
				}
				t_controlState = 3;
			}
		} else {
			t_controlState = 0;
		}
		if (this.m_statevar != null) {
			this.m_statevar.p_Set18(t_controlState);
		}
		return 0;
	}
	@Override
	public final int p_PostDraw() {
		super.p_PostDraw();
		if (!ControllerUI.enabled()) {
			return 0;
		}
		// The length check avoids popping an empty stack, and the count stack is popped alongside
		// so both keep the same depth.
		if (c_GelControllerSelectableGroup.m_currentGroup.p_Length2() > 0) {
			c_GelControllerSelectableGroup.m_currentGroup.p_Pop();
			if (c_GelControllerSelectableGroup.m_currentGroupCount.p_Pop() > 0) {
				// The group box is shown for an open group while any group is selected, and only
				// the innermost group gets the corner hint.
				if (ControllerUI.lastSelectedGelGroup.p_Length2() > 0 && ControllerUI.containsGroupFlag(this)) {
					this.m_groupHighlightInfo.p_Show();
					if (ControllerUI.lastSelectedGelGroup.p_Top() == this) {
						this.m_groupHighlightInfo.p_ShowCornerHint();
					}
				} else {
					this.m_groupHighlightInfo.p_Hide();
				}
				this.m_highlightInfo.p_Update4(this);
			}
		}
		return 0;
	}
	@Override
	public final c_Instantiatable p__Inst_Fact() {
		return (new c_GelControllerSelectableGroup()).m_GelControllerSelectableGroup_new();
	}
	/**
	 * Opens a group: sets its flag, records it on both ControllerUI stacks and queues a type 4
	 * packet tagged with the shell being rendered.
	 */
	static public void m_PushSelectableGroup(c_GelControllerSelectableGroup t_group) {
		ControllerUI.addGroupFlag(t_group);
		t_group.m_state = 1;
		ControllerUI.currentSelectedGroup.p_Push39(t_group);
		ControllerUI.lastSelectedGelGroup.p_Push39(t_group);
		c_ControllerPacket t_packet = c_RenderPool4.m_AllocateAndQueueTouch();
		t_packet.m_type = 4;
		t_packet.m_shell = c_GShell.m_currentRenderShell;
	}
	/**
	 * Pops the top of both stacks without checking that it is t_group, so callers must pass the
	 * innermost open group; t_clear decides whether a type 4 packet is queued.
	 */
	static public void m_PopSelectableGroup(c_GelControllerSelectableGroup t_group, boolean t_clear) {
		ControllerUI.removeGroupFlag(t_group);
		t_group.m_state = 2;
		ControllerUI.currentSelectedGroup.p_Pop();
		ControllerUI.lastSelectedGelGroup.p_Pop();
		if (t_clear) {
			c_ControllerPacket t_packet = c_RenderPool4.m_AllocateAndQueueTouch();
			t_packet.m_type = 4;
			t_packet.m_shell = c_GShell.m_currentRenderShell;
		}
	}
	@Override
	public final c_Instantiatable p__Inst_Pool() {
		return c_GelControllerSelectableGroup.m__inst_pool;
	}
}
