/*
 * Binds a scripted layout node to a card slot's data and keeps the displayed card in step with it.
 * p_Parse reads the script arguments, p_SetUpSlotData fetches the engine's slot data by id, and
 * p_ImprintInstance copies the settings to each live instance. Each p_Update4 call then records
 * the gel and its screen position, rebuilds the card gel when the data's change counter moves on,
 * eases the card's scale toward its focus target and checks for presses. Dragging, dropping and
 * focusing are all gated on state held by the shared c_CardEngine.
 */
package uk.seltedor.nsfc;

class c_CardSlot extends c_Branch{
	String m_slotId;
	c_CardSlotData m_slotData;
	String m_slotFilter;
	String m_slotCombinations;
	boolean m_forceDrag;
	boolean m_focusing;
	boolean m_dropped;
	c_Gel m_card;
	c_Gel m_gel;
	boolean m_snaps;
	int m_changeCounter;
	boolean m_focusByPress;
	/**
	 * When set, p_GetCardGel and p_GetSlotData read from this slot instead, and p_SetCard does
	 * nothing.
	 */
	c_CardSlot m_aliasOf;
	int m_dragDelay;
	boolean m_visible;
	c_ControllerHighlightInfo m_highlightInfo;
	c_Expression m_updateHighlight;
	float m_slotX;
	float m_slotY;

	c_CardSlot(){
		this.m_slotId = bb_empty.g_emptyString;
		this.m_slotData = null;
		this.m_slotFilter = bb_empty.g_emptyString;
		this.m_slotCombinations = bb_empty.g_emptyString;
		this.m_forceDrag = false;
		this.m_focusing = false;
		this.m_dropped = false;
		this.m_card = null;
		this.m_gel = null;
		this.m_snaps = false;
		// Starts at -1 while slot data counters start at 0, so the first update always sees a
		// change and builds the card.
		this.m_changeCounter = -1;
		this.m_focusByPress = false;
		this.m_aliasOf = null;
		this.m_dragDelay = 0;
		this.m_visible = false;
		this.m_highlightInfo = null;
		this.m_updateHighlight = null;
		this.m_slotX = .0f;
		this.m_slotY = .0f;
	}
	/**
	 * When p_Alone reports true, a new instance comes from the factory; otherwise the node after
	 * the pool head has its flags cleared and is unlinked for reuse.
	 */
	public static c_CardSlot m__Inst_Allocate(){
		c_Instantiatable _return;
		if(c_CardSlot.m__inst_pool.p_Alone()){
			_return=c_CardSlot.m__inst_pool.p__Inst_Fact();
		}else{
			c_CardSlot.m__inst_pool.m_nxt.m__flags=0;
			_return=c_CardSlot.m__inst_pool.m_nxt.p_Remove3();
		}
		return(c_CardSlot)_return;
	}
	public static c_CardSlot m__Inst_CreatePool(){
		return new c_CardSlot().m_CardSlot_new();
	}
	public final c_CardSlot m_CardSlot_new(){
		super.m_Branch_new();
		return this;
	}
	public final boolean p_CanDrag(){
		// Only one slot can be dragged at a time, and an empty slot cannot be dragged.
		if(c_CardEngine.m_Get().p_GetDraggedSlot()!=null){
			return false;
		}
		if(!c_CardEngine.m_Get().p_HasEndedDropping() || this.m_slotData.p_GetCard()==null){
			return false;
		}
		return true;
	}
	public final boolean p_CanFocus(){
		if(!c_CardEngine.m_Get().p_HasEndedDropping()){
			return false;
		}
		if(c_CardEngine.m_Get().p_GetDraggedSlot()==this){
			return false;
		}
		return true;
	}
	public final boolean p_CanInstantiate(){
		// Skipping the dragged or dropped slot keeps its card gel from being replaced while it is
		// still moving.
		if(!this.m_slotData.p_HasChanged(this.m_changeCounter) || this.m_slotData.p_GetCard()==null){
			return false;
		}
		if(c_CardEngine.m_Get().p_GetDraggedSlot()==this){
			return false;
		}
		if(c_CardEngine.m_Get().p_GetDroppedSlot()==this){
			return false;
		}
		return true;
	}
	/**
	 * Pressing a card that can be dragged hands it to the engine and fires the true chain;
	 * otherwise the slot may become a focus target. The return value is always 0.
	 */
	public final int p_CheckInteractions(c_Gel t_ge){
		//interaction with instantiated card 
		if(this.p_CanDrag()){
			//touch event - dragging
			if(this.p_IsPressed(t_ge) || this.m_forceDrag){
				c_CardEngine.m_Get().p_PressedSlot(this);
				if(this.m_trueChain!=null){
					this.m_trueChain.p_Pump2(t_ge);
					this.m_trueChain.p_Rearm(t_ge);
				}
			}
		}else{
			//touch event - focusing
			if(this.p_CanFocus()){
				// Without focus-by-press, focus follows how close the dragged card is; with it,
				// the dragged-card point must be over the gel (controller) or the touch must be
				// over it and held down (touch).
				if(!this.m_focusByPress){
					this.p_TryFocusSlot(t_ge);
				}else{
					if(ControllerUI.enabled()){
						c_CardEngineTweaks t_t=c_CardEngine.m_Get().p_GetTweaks();
						if(t_ge.p_PointOver(t_t.m_draggingCardX.p_Output(),t_t.m_draggingCardY.p_Output(),.0f)==0){
							return 0;
						}
					}else{
						Point t_TCenter=c_GUIInterface.get().getTouchPosition();
						int t_b=t_ge.p_MouseOver2(t_TCenter.x,t_TCenter.y,t_TCenter.x,t_TCenter.y);
						if(t_b==0 || bb_input.g_TouchDown(0)==0){
							return 0;
						}
					}
					c_CardEngine.m_Get().p_PressedSlot(this);
				}
			}
		}
		return 0;
	}
	public final void p_Drop(){
		this.m_dropped=true;
	}
	public final c_Gel p_GetCardGel(){
		if(this.m_aliasOf!=null){
			return this.m_aliasOf.m_card;
		}
		return this.m_card;
	}
	/**
	 * Gives 0 before any gel is set, which is under the 2500 limit in p_TryFocusSlot.
	 */
	public final float p_GetFocusDist(){
		if(this.m_gel==null){
			return 0.0f;
		}
		c_CardEngineTweaks t_t=c_CardEngine.m_Get().p_GetTweaks();
		return bb_math3.g_GetDistanceSq(t_t.m_draggingCardX.p_Output(),t_t.m_draggingCardY.p_Output(),this.m_gel.m_bakedTrans.m_x,this.m_gel.m_bakedTrans.m_y);
	}
	public float p_GetFocusedScale(){
		return bb_generated.g_tCardEngine_DragScale.p_Output();
	}
	public final boolean p_GetForceDrag(){
		return this.m_forceDrag;
	}
	public final Point p_GetPosition(){
		// Casts m_gel to c_GelRect and truncates the baked position to whole units.
		c_GelRect t_gr=bb_std_lang.as(c_GelRect.class,this.m_gel);
		return new Point().init((int)t_gr.m_bakedTrans.m_x,(int)t_gr.m_bakedTrans.m_y);
	}
	public final c_CardSlotData p_GetSlotData(){
		if(this.m_aliasOf!=null){
			return this.m_aliasOf.m_slotData;
		}
		return this.m_slotData;
	}
	@Override
	public int p_ImprintInstance(){
		super.p_ImprintInstance();
		c_CardSlot t_inst=bb_std_lang.as(c_CardSlot.class,this.m_instance);
		t_inst.m_focusing=false;
		t_inst.m_dropped=false;
		t_inst.m_card=null;
		t_inst.m_gel=null;
		t_inst.m_snaps=this.m_snaps;
		t_inst.m_changeCounter=-1;
		t_inst.m_focusByPress=this.m_focusByPress;
		t_inst.m_aliasOf=this.m_aliasOf;
		t_inst.m_dragDelay=this.m_dragDelay;
		t_inst.m_visible=false;
		t_inst.m_highlightInfo=null;
		t_inst.m_updateHighlight=this.m_updateHighlight;
		t_inst.m_slotId=this.m_slotId;
		t_inst.m_slotFilter=this.m_slotFilter;
		t_inst.m_slotCombinations=this.m_slotCombinations;
		t_inst.m_slotX=this.m_slotX;
		t_inst.m_slotY=this.m_slotY;
		t_inst.p_SetUpSlotData();
		return 0;
	}
	/**
	 * Takes the old card out of t_ge first. Returns false without slot data, or when the engine
	 * gives no gadget or a gadget with no root.
	 */
	public final boolean p_InstantiateCard(c_Gel t_ge){
		//remove existing gel
		if(this.m_card!=null){
			t_ge.p_RemoveLocalChild(this.m_card);
		}
		if(this.m_slotData==null){
			return false;
		}
		//create gel and insert it in slot
		c_GGadget t_ggadget=c_CardEngine.m_Get().p_InstantiateSlot(this.m_slotData,this.p_NeedsHighDetail());
		if(t_ggadget==null || t_ggadget.m_root==null){
			bb_std_lang.print("Something went wrong");
			return false;
		}
		this.p_SetCard(t_ggadget.m_root);
		// A card that was just dropped starts at the focus scale, and p_Update4 then eases it
		// toward its target.
		if(this.m_dropped){
			this.m_card.m_trans.p_SetScale2(c_CardEngine.m_Get().p_GetTweaks().m_focusScale.m_value);
			this.m_dropped=false;
		}
		return true;
	}
	/**
	 * Missing slot data counts as enabled. Locked or disabled data turns the slot off before gel
	 * visibility is checked.
	 */
	public final boolean p_IsEnabled(){
		if(this.m_slotData==null){
			return true;
		}
		if(this.m_slotData.p_IsLocked()){
			return false;
		}
		if(!this.m_slotData.p_IsEnabled()){
			return false;
		}
		return this.m_gel.p_IsVisible(true)!=0;
	}
	public final boolean p_IsPressed(c_Gel t_ge){
		//Only register presses if we're visible
		if(t_ge.p_IsHidden()==0){
			if(ControllerUI.enabled()){
				// OK counts when this gel is selected and OK was just hit, or when OK is held and
				// the press record points at this gel. Only then is a controller packet queued.
				boolean t_a=ControllerUI.isSelectedGel(t_ge) && (ControllerUI.wasButtonHit(ControllerUI.m_BTN_OK) || ControllerUI.isButtonDown(ControllerUI.m_BTN_OK) && ControllerUI.buttonPressedData[ControllerUI.m_BTN_OK].gel==t_ge);
				if(t_a){
					c_ControllerPacket t_p2=c_RenderPool4.m_AllocateAndQueueTouch();
					t_p2.m_gel=t_ge;
					t_p2.m_button=ControllerUI.m_BTN_OK;
					t_p2.m_actionIsGlobal=false;
					t_p2.m_type=0;
				}
				// The result depends only on the press record, even when no packet was queued.
				return ControllerUI.buttonPressedData[ControllerUI.m_BTN_OK].gel==t_ge;
			}else{
				// While touch 0 is down inside the clip, a touch packet with the current and start
				// positions is queued and passed to p_MouseOver3, and then c_Gel.m_pressed[0] is
				// checked.
				if(bb_touch.g_GTouchDown2(0) && bb_touch.g_GTouchWithinClip()){
					c_TouchPacket t_p=c_RenderPool3.m_AllocateAndQueueTouch();
					t_p.m_gel=t_ge;
					t_p.m_tx=c_GelSheet.m_touch[0];
					t_p.m_ty=c_GelSheet.m_touch[1];
					t_p.m_tsx=c_GelSheet.m_touchStart[0];
					t_p.m_tsy=c_GelSheet.m_touchStart[1];
					t_p.m_type=0;
					t_p.m_index=0;
					t_ge.p_MouseOver3(t_p);
				}
				if(c_Gel.m_pressed[0]==t_ge){
					return true;
				}
			}
		}
		return false;
	}
	public boolean p_NeedsHighDetail(){
		return false;
	}
	public void p_OnFocusLost(c_Card t_c){
		bb_generated.g_tCardEngine_FocusString.m_value=bb_empty.g_emptyString;
	}
	public void p_OnFocusSet(c_Card t_c){
		bb_generated.g_tCardEngine_FocusString.m_value=bb_empty.g_emptyString;
	}
	@Override
	public int p_Parse(String t_word){
		// Takes the new slot from this class's pool and makes it the pending branch before the
		// arguments are applied. Caveats are parsed and the slot is added as a doodad before the
		// parameter phrase is shelved.
		c_CardSlot t_b=c_CardSlot.m__Inst_Allocate();
		t_b.p_SetAllFlags(c_Language.m_Flags);
		c_Phrase t_params=c_Phrase.m_ParseFromBuffer(null).p_PopTupleContents();
		c_ParseBranch.m_PendingBranch=t_b;
		p_ParseSlot(t_b,t_params);
		t_b.p_ParseCaveats();
		c_Doodad.m_gelForDoodads().p_AppendDoodad(t_b);
		t_params.p_Shelve();
		return 0;
	}
	/**
	 * Arguments are popped in a fixed order: id, filter, combinations, snaps, focus-by-press, drag
	 * delay, highlight expression. Any that are missing take the given defaults, and the highlight
	 * defaults to an always-true expression.
	 */
	public final int p_ParseSlot(c_CardSlot t_slot,c_Phrase t_params){
		t_slot.m_slotId=t_params.p_PopString(bb_empty.g_emptyString);
		t_slot.m_slotFilter=t_params.p_PopString(bb_empty.g_emptyString);
		t_slot.m_slotCombinations=t_params.p_PopString(bb_empty.g_emptyString);
		t_slot.m_snaps=t_params.p_PopBool(false);
		t_slot.m_focusByPress=t_params.p_PopBool(false);
		t_slot.m_dragDelay=t_params.p_PopInt(0);
		t_slot.m_updateHighlight=t_params.p_PopParameter(new c_EX_True().m_EX_True_new());
		t_slot.p_SetUpSlotData();
		return 0;
	}
	/**
	 * Bumps the data's counter so the next p_Update4 rebuilds the card.
	 */
	public void p_RefreshCard(){
		this.m_slotData.p_MarkChanged();
	}
	@Override
	public int p_ResolveLinks(){
		super.p_ResolveLinks();
		if(this.m_highlightInfo!=null){
			this.m_highlightInfo.p_ResolveLinks();
		}
		this.m_updateHighlight=c_Expression.m__Inst_Of(this.m_updateHighlight);
		return 0;
	}
	/**
	 * Needs m_gel to be set already, which p_Update4 does. The old card is detached before the new
	 * one is attached, and null simply clears the slot.
	 */
	public final int p_SetCard(c_Gel t_c){
		//can't set card on an aliased slot
		if(this.m_aliasOf!=null){
			return 0;
		}
		if(this.m_card!=null){
			this.m_gel.p_RemoveChildNode(this.m_card);
		}
		this.m_card=t_c;
		if(t_c!=null){
			this.m_gel.p_AddLocalChild(t_c);
		}
		return 0;
	}
	public final void p_SetFocus(boolean t_focus,boolean t_instant){
		// An instant change sets the scale straight away; otherwise p_Update4 eases it there over
		// later frames.
		if(t_instant){
			if(this.m_card!=null){
				this.m_card.m_trans.p_SetScale2(t_focus ? c_CardEngine.m_Get().p_GetTweaks().m_focusScale.m_value : 1.0f);
			}
		}
		this.m_focusing=t_focus;
	}
	public final void p_SetForceDrag(boolean t_value){
		this.m_forceDrag=t_value;
	}
	public final int p_SetSlotData(c_CardSlotData t_data){
		this.m_slotData=t_data;
		return 0;
	}
	public final void p_SetUpSlotData(){
		c_CardEngine t_ci=c_CardEngine.m_Get();
		// Writes this slot's filter and combinations onto the data fetched by id, overwriting
		// whatever it held before.
		this.m_slotData=t_ci.p_GetSlot(this.m_slotId);
		this.m_slotData.p_SetFilter(this.m_slotFilter);
		this.m_slotData.p_SetCombinations(this.m_slotCombinations);
	}
	public void p_TryFocusSlot(c_Gel t_ge){
		float t_dist=this.p_GetFocusDist();
		// Example: a focus distance of 2499.7 passes and reaches the engine as 2499.
		if(t_dist<2500.0f){
			c_CardEngine.m_Get().p_FocusSlot(this,(int)t_dist);
		}
	}
	@Override
	public int p_Update4(c_Gel t_ge){
		this.m_gel=t_ge;
		Camera t_cam=c_RenderState.m_current_camera;
		c_Vec3 t_pos=c_Vec3.m_Tmp();
		t_cam.projview.p_Project(c_Vec3.m_Tmp2(this.m_gel.m_bakedTrans.m_x,this.m_gel.m_bakedTrans.m_y,.0f),t_pos);
		// Maps the projected position to device pixels. Example: with a width of 1000, x = 0.5 and
		// a left edge of 0, this gives 500 + 250 = 750.
		this.m_slotX=c_VirtualDisplay.m_Display.m_device_ss_Width/2.0f+c_VirtualDisplay.m_Display.m_device_ss_Width/2.0f*t_pos.m_x+c_VirtualDisplay.m_Display.m_device_ss_LeftEdge;
		// Y is flipped: with a height of 600, y = 0.5 and a top edge of 0, this gives 300 - 150 =
		// 150.
		this.m_slotY=c_VirtualDisplay.m_Display.m_device_ss_Height/2.0f-c_VirtualDisplay.m_Display.m_device_ss_Height/2.0f*t_pos.m_y+c_VirtualDisplay.m_Display.m_device_ss_TopEdge;
		this.p_UpdateVisible();
		//Instantiate card from slot data if needed
		if(this.p_CanInstantiate() && this.p_InstantiateCard(t_ge)){
			this.m_slotData.p_SetInstantiated(true);
			this.m_changeCounter=this.m_slotData.p_GetChangeCounter();
		}
		if(this.m_card!=null && this.m_slotData!=null && this.m_slotData.p_IsEnabled() && this.m_updateHighlight.p_AsBool()){
			// Created once and sized to the gel, offset by half its width and height.
			if(this.m_highlightInfo==null){
				this.m_highlightInfo=new c_ControllerHighlightInfo().m_ControllerHighlightInfo_new(t_ge,"CTRLBasicSelected",-t_ge.p_Width()/2.0f,-t_ge.p_Height()/2.0f,8.0f,8.0f,true,false);
			}
			// The highlight is not updated while this slot is being dragged or while the
			// dragging-card tweak is nonzero.
			if(c_CardEngine.m_Get().p_GetDraggedSlot()!=this && c_CardEngine.m_Get().p_GetTweaks().m_draggingCard.p_Output()==.0f){
				this.m_highlightInfo.p_Update4(t_ge);
			}
		}
		//scale card up/down towards its focus scale
		if(this.m_card!=null){
			//don't render empty cards
			if(this.m_slotData.p_GetCard()==null){
				t_ge.p_RemoveLocalChild(this.m_card);
			}
			GTransform t_trans=this.m_card.m_trans;
			float t_f=this.m_card.m_trans.si;
			float t_f2;
			c_TweakValueFloat t_t;
			if(this.m_focusing){
				t_f2=c_CardEngine.m_Get().p_GetTweaks().m_focusScale.m_value;
				t_t=c_CardEngine.m_Get().p_GetTweaks().m_focusScaleUpSpeed;
			}else{
				t_f2=1.0f;
				t_t=c_CardEngine.m_Get().p_GetTweaks().m_focusScaleDownSpeed;
			}
			// Blends the current scale si toward the target, using the up or down speed tweak as
			// the factor, once per update.
			t_trans.p_SetScale2(bb_functions.g_Lerp(t_f,t_f2,t_t.m_value));
		}
		this.p_CheckInteractions(t_ge);
		return 0;
	}
	public final void p_UpdateVisible(){
		c_ScissorRect t_myRect=c_ScratchPool3.m_Allocate();
		// The rectangle is scaled by the baked ix and jy factors and then clipped to the current
		// scissor. An empty result marks the slot as not visible.
		t_myRect.set(this.m_gel.m_bakedTrans.m_x-this.m_gel.m_hx*this.m_gel.m_bakedTrans.m_ix,this.m_gel.m_bakedTrans.m_y-this.m_gel.m_hy*this.m_gel.m_bakedTrans.m_jy,this.m_gel.p_Width()*this.m_gel.m_bakedTrans.m_ix,this.m_gel.p_Height()*this.m_gel.m_bakedTrans.m_jy);
		t_myRect.intersect(c_RenderState.m_current_scissor);
		this.m_visible=!t_myRect.empty;
	}
	@Override
	public c_Instantiatable p__Inst_Fact(){
		return new c_CardSlot().m_CardSlot_new();
	}
	@Override
	public c_Instantiatable p__Inst_Pool(){
		return c_CardSlot.m__inst_pool;
	}
	static c_CardSlot m__inst_pool;
}
