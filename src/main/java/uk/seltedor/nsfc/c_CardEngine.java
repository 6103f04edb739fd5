/*
 * Runs card drag-and-drop for the UI as a singleton created by m_Init and fetched with m_Get. Each
 * frame, p_Update2 detects swipes and watches the press or stick button. While a card is held it
 * calls p_UpdateFocus and p_UpdateDraggable. On release it calls p_Drop, which swaps, combines or
 * triggers an action slot. Otherwise it sends the card back through p_MoveCardToSlot, whose
 * animated clone p_UpdateDroppable finishes with p_EndDrop. Shell blockers decide whether a shell
 * may act, and the listener stored under that shell's current screen name can veto each step.
 * p_RefreshDraggable and p_RefreshDroppable must supply the gels before any drag starts, because
 * the Card3D fields stay null until then.
 */
package uk.seltedor.nsfc;

import static uk.seltedor.nsfc.bb_app.g_Millisecs;
import static uk.seltedor.nsfc.bb_cardengine.g_JOY_OK;
import static uk.seltedor.nsfc.bb_empty.g_emptyString;
import static uk.seltedor.nsfc.bb_generated.g_tCardEngine_DragScale;
import static uk.seltedor.nsfc.bb_input.g_JoyDown;
import static uk.seltedor.nsfc.bb_input.g_JoyX;
import static uk.seltedor.nsfc.bb_input.g_JoyY;
import static uk.seltedor.nsfc.bb_math2.g_Abs2;
import static uk.seltedor.nsfc.bb_math2.g_Clamp2;
import static uk.seltedor.nsfc.bb_math3.g_CompareDistance;
import static uk.seltedor.nsfc.bb_parsable_framework.g_Language_UIScript;
import static uk.seltedor.nsfc.bb_std_lang.as;
import static uk.seltedor.nsfc.bb_std_lang.error;
import static uk.seltedor.nsfc.bb_std_lang.print;
import static uk.seltedor.nsfc.bb_touch.g_GTouchDown2;
import static uk.seltedor.nsfc.bb_touch.g_GTouchHit2;
import static uk.seltedor.nsfc.bb_virtualdisplay.g_VTouchX;
import static uk.seltedor.nsfc.bb_virtualdisplay.g_VTouchY;

class c_CardEngine {
	/**
	 * Listener that p_DisableDragAndDrop registers under a context, so that context's listener
	 * answers the drag checks.
	 */
	static DragAndDropDisabler m_dragAndDropDisabler;
	/**
	 * Set only by m_Init; m_Get returns null before that call.
	 */
	static c_CardEngine m_instance;
	
	c_CardEngineTweaks m_tweaks = null;

	/////////////////////////////////////////////// SLOTS
	
	c_StringMap9 m_shellBlockers = new c_StringMap9().m_StringMap_new();
	/**
	 * Slot data keyed by slot id; entries are created on demand by p_SetSlotCard, including
	 * through p_GetSlot.
	 */
	c_StringMap11 m_slots = new c_StringMap11().m_StringMap_new();
	/**
	 * Keyed by the context passed to p_AddListener2; the Notify methods look it up using the
	 * current screen name that p_CardActionAllowed returns.
	 */
	c_StringMap15 m_listeners = new c_StringMap15().m_StringMap_new();
	/**
	 * Non-null exactly while a drag is in progress; p_Update2 uses it to choose between drag
	 * updates and idle handling.
	 */
	c_CardSlot m_draggedSlot = null;
	/**
	 * Slot receiving a card during the return or swap animation; null means no drop is pending
	 * (p_HasEndedDropping).
	 */
	c_CardSlot m_droppedSlot = null;
	c_CardInstantiator m_instantiator = new c_CardInstantiator().m_CardInstantiator_new();
	boolean m_isSwiping = false;
	
	/////////////////////////////////////////////// DRAGGING
	
	DragCardAction m_dragAction = new DragCardAction().init();
	/**
	 * Set by p_Flush and cleared at the end of p_Update2; while set, p_Drag refuses and p_Drop
	 * skips its cleanup.
	 */
	boolean m_flushed = false;
	/**
	 * Gel and 3D wrapper showing the card under the finger; both are replaced together by
	 * p_RefreshDraggable.
	 */
	c_Gel m_draggable = null;
	Card3D m_draggable3D = null;
	/**
	 * Starts as the dragged slot itself, so releasing without reaching another slot just re-shows
	 * the original card.
	 */
	c_CardSlot m_focusedSlot = null;
	/**
	 * Frames of focus left: p_FocusSlot resets it to 5 and p_UpdateFocus subtracts 1, so a slot
	 * that stops reporting loses focus on the sixth update (4,3,2,1,0,-1).
	 */
	float m_focustime = 0.0f;
	/**
	 * Distance at which the focused slot was reported; another slot takes focus only at a distance
	 * less than or equal to this.
	 */
	float m_focusdist = 0.0f;
	/**
	 * When set, p_UpdateDraggable pins the card to this slot's position and scale instead of the
	 * pointer.
	 */
	c_CardSlot m_snappedSlot = null;
	
	/////////////////////////////////////////////// DROPPING
	
	c_Gel m_droppable = null;
	Card3D m_droppable3D = null;
	
	/////////////////////////////////////////////// SWIPING
	
	float m_swipeInitX = 0.0f;
	float m_swipeInitY = 0.0f;
	
	/////////////////////////////////////////////// ACTION CARDS
	
	CardActionSlot m_action = null;
	/**
	 * Slot the card came from when it hit an action slot; p_ConsumeAction can send the card back
	 * here.
	 */
	c_CardSlot m_actionedSlot = null;

	public static c_CardEngine m_Get(){
		return m_instance;
	}
	
	public static void m_Init(){
		m_instance = new c_CardEngine().m_CardEngine_new();
	}
	
	public final c_CardEngine m_CardEngine_new(){
		// Associates each UI script name, ending in an open bracket, with a new instance of the
		// matching card gadget or condition.
		g_Language_UIScript.p_Set5("Card_Slot(",new c_CardSlot().m_CardSlot_new());
		g_Language_UIScript.p_Set5("Card_Slot_HD(",new c_CardSlot_HD().m_CardSlot_HD_new());
		g_Language_UIScript.p_Set5("Card_Highlight(",new c_CardHighlight().m_CardHighlight_new());
		g_Language_UIScript.p_Set5("Card_Draggable(",new CardDraggable().construct());
		g_Language_UIScript.p_Set5("Card_Droppable(",new c_CardDroppable().m_CardDroppable_new());
		g_Language_UIScript.p_Set5("Card_ActionSlot(",new CardActionSlot().init());
		g_Language_UIScript.p_Set5("Card_AreaSlot(",new CardAreaSlot().construct());
		g_Language_UIScript.p_Set5("Card_SellAreaSlot(",new c_CardSellAreaSlot().m_CardSellAreaSlot_new());
		g_Language_UIScript.p_Set5("Card_Face(",new c_CardFace().m_CardFace_new());
		g_Language_UIScript.p_Set5("Card_Face_HD(",new c_CardFace_HD().m_CardFace_HD_new());
		g_Language_UIScript.p_Set5("Card_Pos_Highlight(",new c_CardPosHighlight().m_CardPosHighlight_new());
		g_Language_UIScript.p_Set5("Card_OutOfPos(",new c_CardOutOfPos().m_CardOutOfPos_new());
		g_Language_UIScript.p_Set5("Flippable_Player_Card_Slot(",new c_FlippablePlayerCardSlot().m_FlippablePlayerCardSlot_new());
		g_Language_UIScript.p_Set5("Flippable_Staff_Card_Slot(",new c_FlippableStaffCardSlot().m_FlippableStaffCardSlot_new());
		g_Language_UIScript.p_Set5("CanApplyDraggedCard(",new CanApplyDraggedCard().init());
		
		m_tweaks = new c_CardEngineTweaks().m_CardEngineTweaks_new();
		// Counts shells in list order; each blocker stores its position, and the blocking rules
		// compare these positions.
		int i = 0;
		c_GShell.m_SetActive("FlyingCard", "carddraganddrop", false, true);
		c_Node9 t_node=c_GShell.m_shellList.p_FirstNode();
		while(t_node!=null){
			c_Shell shell = as(c_Shell.class,t_node.p_Value());
			m_shellBlockers.p_Add10(shell.name,new c_CardShellBlocker().m_CardShellBlocker_new(i));
			i += 1;
			t_node=t_node.p_NextNode();
		}
		return this;
	}
	
	public final void p_AddListener2(String t_context,c_CardEngineListener t_l){
		m_listeners.p_Set47(t_context,t_l);
	}
	
	public final void p_AddShellOnlyScreen(String t_shellName,String t_screenName,int t_blockType){
		// Works only for shells that were in c_GShell.m_shellList when the engine was built,
		// because blockers are created only in the constructor.
		m_shellBlockers.p_Get(t_shellName).p_AddScreen(t_screenName,t_blockType);
	}
	
	/**
	 * Returns the shell's current screen name when no blocker vetoes, and the empty string when
	 * the shell has no current screen or is blocked. Callers treat the empty string as denial and
	 * use the name as the listener key.
	 */
	public final String p_CardActionAllowed(String t_shellName){
		c_GScreen screen = c_GShell.m_GetCurrent(t_shellName);
		if(screen==null){
			print("No such screen: "+t_shellName);
			return g_emptyString;
		}
		String t_screenName = screen.name;
		// Allowed when the blocker tree is empty or when every blocker node passes.
		if(!(m_shellBlockers.m_root!=null && !p_CardActionAllowed_ShellOnlyScreens(t_shellName,t_screenName,m_shellBlockers.m_root))){
			return t_screenName;
		}else{
			return g_emptyString;
		}
	}
	
	/**
	 * Walks the blocker tree left, right, then the node itself, returning false at the first veto.
	 * For each shell with a current screen, it reads that screen's block type. Type 2 refuses
	 * action shells with a higher index, type 1 refuses those with a lower index, and type 3
	 * refuses everything except that exact shell and screen. Example: a blocker at index 2 showing
	 * a type 2 screen refuses a shell at index 4 but allows index 1.
	 */
	public final boolean p_CardActionAllowed_ShellOnlyScreens(String t_actionShell,String t_actionScreen,c_Node23 t_c){
		boolean t_allow=false;
		if(t_c.m_left!=null){
			t_allow=p_CardActionAllowed_ShellOnlyScreens(t_actionShell,t_actionScreen,t_c.m_left);
		}else{
			t_allow=true;
		}
		if(!t_allow){
			return false;
		}
		if(t_c.m_right!=null){
			t_allow=p_CardActionAllowed_ShellOnlyScreens(t_actionShell,t_actionScreen,t_c.m_right);
		}
		if(!t_allow){
			return false;
		}
		c_GScreen t_screen=c_GShell.m_GetCurrent(t_c.p_Key());
		if(t_screen!=null){
			int t_onScreenBlock=t_c.p_Value().p_TryGetScreenBlock(t_screen.name);
			// Requires the acting shell to have a blocker entry.
			int t_shellIndex=m_shellBlockers.p_Get(t_actionShell).p_GetShellIndex();
			if(t_onScreenBlock==2){
				if(t_shellIndex>t_c.p_Value().p_GetShellIndex()){
					return false;
				}
			}else{
				if(t_onScreenBlock==3){
					if(t_actionShell.compareTo(t_c.p_Key())!=0 || t_actionScreen.compareTo(t_screen.name)!=0){
						return false;
					}
				}else{
					if(t_onScreenBlock==1){
						if(t_shellIndex<t_c.p_Value().p_GetShellIndex()){
							return false;
						}
					}
				}
			}
		}
		return true;
	}
	
	/**
	 * A release within 200 ms of the press counts as a tap; the return value reports only the
	 * timing, not the listener's answer.
	 */
	public final boolean p_CheckTap(c_CardSlot t_slot){
		if(g_Millisecs()-m_dragAction.initTime<200.0f){
			p_NotifyTap(t_slot);
			return true;
		}else{
			return false;
		}
	}
	
	public final boolean p_Combine2(c_CardSlot t_focused,c_CardSlot t_dropped){
		print(" >>> Combining!: "+t_focused.p_GetSlotData().p_GetId()+" & "+t_dropped.p_GetSlotData().p_GetId()+", notifying "+c_GShell.m_GetCurrent2().name);
		// The action message is closed before the listener runs, whether or not the combine is
		// accepted.
		c_TScreen_CardActionMessage.m_FocusLost();
		c_TScreen_CardActionMessage.m_Close(true);
		if(p_NotifyCombine(t_focused,t_dropped)){
			if(m_draggable!=null){
				// The used-card effect spawns only when the listener accepts, at the current
				// draggable position.
				c_TScreen_CommonUI.m_SpawnCardUsedEmitter(m_draggable.m_trans.m_x,m_draggable.m_trans.m_y);
			}
			return true;
		}else{
			return false;
		}
	}
	
	/**
	 * When t_returnToSlot is set, the card held by m_draggable3D animates from the action slot
	 * back to m_actionedSlot. The action slot's card is then cleared either way.
	 */
	public final void p_ConsumeAction(boolean t_returnToSlot){
		if(m_action!=null && m_action.p_GetSlotData()!=null){
			if(t_returnToSlot){
				p_MoveCardToSlot(m_draggable3D.getCard(),m_actionedSlot,m_action);
			}
			m_action.p_GetSlotData().p_SetCard2(null,true);
			m_action.p_RefreshCard();
			m_action=null;
		}
	}
	
	public final void p_DisableDragAndDrop(String t_context){
		p_AddListener2(t_context,m_dragAndDropDisabler);
	}
	
	/**
	 * Called from p_Drop when the card was released over a slot other than its source. For an
	 * ordinary slot, it combines when that slot accepts the dragged filter and the listener
	 * agrees. Otherwise it swaps, and a refused swap or combine sends the card home. For an action
	 * slot, it records the source slot and runs the action with the dragged slot's id.
	 */
	public final void p_DoFocusAction(){
		CardActionSlot t_action=as(CardActionSlot.class,m_focusedSlot);
		m_action = t_action;
		if(t_action==null){
			m_focusedSlot.p_SetFocus(true,true);
			m_focusedSlot.p_SetFocus(false,false);
			if(!m_focusedSlot.p_GetSlotData().p_IsCombinable(m_draggedSlot.p_GetSlotData().p_GetFilter()) || !p_NotifyCheckCombinable2(m_focusedSlot,m_draggedSlot)){
				if(!p_Swap(m_focusedSlot,m_draggedSlot)){
					p_MoveCardToSlot(m_draggedSlot.p_GetCardGel(),m_draggedSlot,null);
				}
			}else{
				if(!p_Combine2(m_focusedSlot,m_draggedSlot)){
					p_MoveCardToSlot(m_draggedSlot.p_GetCardGel(),m_draggedSlot,null);
				}
			}
		}else{
			m_actionedSlot = m_draggedSlot;
			// Card-setting actions copy the card into the action slot and end the drop without
			// sending the card home.
			if(t_action.setsCard){
				m_action.p_GetSlotData().p_SetCard2(m_draggedSlot.p_GetSlotData().p_GetCard(),true);
				m_action.p_RefreshCard();
				p_NotifyDropEnded(m_draggedSlot);
			}else{
				// A non-consuming action whose listener accepts the combination leaves the card
				// where it is; in every other case the card returns to its source.
				if(!t_action.consumesCard && p_NotifyCheckCombinable2(m_focusedSlot,m_draggedSlot)){
				}else{
					p_MoveCardToSlot(m_draggedSlot.p_GetCardGel(),m_draggedSlot,null);
				}
			}
			m_action.runAction(m_draggedSlot.p_GetSlotData().p_GetId());
		}
	}
	
	/**
	 * Exchanges the cards of two slots. If the focused slot held a card, its old gel is captured
	 * before being replaced by a clone of the dragged card (on the alias slot when one exists).
	 * That old gel then animates from the focused slot to the source slot. An empty focused slot
	 * turns the swap into a move that empties the source.
	 */
	public final void p_DoSwap(c_CardSlot t_focused,c_CardSlot t_dropped){
		c_Card t_focusedCard = t_focused.p_GetSlotData().p_GetCard();
		t_focused.p_GetSlotData().p_SetCard2(t_dropped.p_GetSlotData().p_GetCard(),false);
		if(t_focusedCard!=null){
			c_Gel t_focusedGel = t_focused.p_GetCardGel();
			if(t_focused.m_aliasOf!=null){
				t_focused.m_aliasOf.p_SetCard(as(c_Gel.class,m_draggable3D.getCard().p_Clone()));
			}else{
				t_focused.p_SetCard(as(c_Gel.class,m_draggable3D.getCard().p_Clone()));
			}
			t_dropped.p_GetSlotData().p_SetCard2(t_focusedCard,false);
			p_MoveCardToSlot(t_focusedGel,t_dropped,t_focused);
		}else{
			t_dropped.p_GetSlotData().p_SetCard2(null,true);
		}
		t_focused.p_Drop();
	}
	
	/**
	 * Starts a drag only when the slot is not an action slot, is not mid-drop, has listener
	 * approval, and no flush happened this frame. It then hides the slot's gel, shows a clone at
	 * drag scale, and places it at the slot (controller) or the pointer (touch).
	 */
	public final boolean p_Drag(c_CardSlot t_slot){
		if(as(CardActionSlot.class,t_slot)!=null){
			return false;
		}else{
			if(t_slot==m_droppedSlot){
				return false;
			}else{
				if(!p_NotifyDrag(t_slot)){
					return false;
				}else{
					if(m_flushed){
						return false;
					}else{
						m_draggedSlot = t_slot;
						if(m_draggedSlot.p_GetCardGel()!=null){
							m_draggedSlot.p_GetCardGel().p_Hide();
						}
						if(m_draggable==null){
							error("Engine couldn't instantiate DraggedCard");
						}
						m_draggable3D.reset();
						m_draggable3D.setCard(as(c_Gel.class,t_slot.p_GetCardGel().p_Clone()),true);
						m_draggable3D.p_SetScale2(g_tCardEngine_DragScale.p_Output());
						c_TScreen_CardActionMessage.m_SetUpScreen(t_slot.p_GetSlotData().p_GetCard());
						// Focus begins on the source slot, so p_Drop's release-in-place branch
						// applies until another slot takes focus.
						m_focusedSlot = t_slot;
						t_slot.p_OnFocusLost(m_draggedSlot.p_GetSlotData().p_GetCard());
						if(ControllerUI.enabled()){
							m_draggable.p_SetPosition(t_slot.m_slotX,t_slot.m_slotY);
							m_draggable3D.setPosition(new Point().init((int)(m_draggable.m_trans.m_x),(int)(m_draggable.m_trans.m_y)),true);
						}else{
							m_draggable.p_SetPosition(c_TScreen.m_mx,c_TScreen.m_my);
							m_draggable3D.setPosition(new Point().init((int)(c_TScreen.m_mx),(int)(c_TScreen.m_my)),true);
						}
						// Tweak values publish the dragged card's position for other UI to read.
						m_tweaks.m_draggingCardX.m_value = m_draggable.m_trans.m_x;
						m_tweaks.m_draggingCardY.m_value = m_draggable.m_trans.m_y;
						m_tweaks.m_soldCard.m_value = 0.0f;
						m_draggable.p_Show();
						return true;
					}
				}
			}
		}
	}

	/**
	 * Three release cases: over another slot, the focus action runs; with no focus, the card
	 * animates home; on its own slot, the original gel reappears. If the focus action set an
	 * action and a flush happened meanwhile, it returns at once because p_Flush already cleared
	 * the state.
	 */
	public final void p_Drop(){
		if(m_focusedSlot!=null && m_focusedSlot!=m_draggedSlot){
			p_DoFocusAction();
			if(m_action!=null && m_flushed){
				return;
			}
		}else{
			if(m_focusedSlot==null){
				if(!m_flushed){
					p_MoveCardToSlot(m_draggedSlot.p_GetCardGel(),m_draggedSlot,null);
				}
			}else{
				if(!m_flushed){
					if(m_draggedSlot.p_GetCardGel()!=null){
						m_draggedSlot.p_GetCardGel().p_Show();
					}
					m_draggedSlot.m_focusing = false;
				}
			}
		}
		// Skipped after a flush, since p_Flush already removed the dragged card and cleared the
		// slot.
		if(!m_flushed){
			c_TScreen_CardActionMessage.m_DroppedCard(m_draggedSlot.p_GetSlotData().p_GetCard());
			m_draggable3D.removeCard();
			m_draggable.p_Hide();
			m_draggedSlot = null;
			m_snappedSlot = null;
		}
	}
	
	/**
	 * Places a clone of the card3d's card into m_droppedSlot, or into its alias, and then clears
	 * it. t_dropped is used only for the listener notification. Every caller here passes
	 * m_droppedSlot for both.
	 */
	public final void p_EndDrop(Card3D t_card3d,c_CardSlot t_dropped){
		t_card3d.trySetDragging(false);
		c_CardSlot t_inserted = m_droppedSlot;
		if(m_droppedSlot.m_aliasOf!=null){
			t_inserted = m_droppedSlot.m_aliasOf;
		}
		t_inserted.p_SetCard(as(c_Gel.class,t_card3d.getCard().p_Clone()));
		m_droppedSlot = null;
		t_card3d.removeCard();
		m_droppable.p_Hide();
		p_NotifyDropEnded(t_dropped);
		print(">>> Drop Ended!");
		c_TScreen_CardActionMessage.m_Close(true);
	}
	
	/**
	 * Abandons any drag and drop in progress without returning cards to slots. The m_flushed flag
	 * blocks new drags and drop cleanup until the end of the next p_Update2.
	 */
	public final void p_Flush(){
		print(" >>> CARD ENGINE FLUSH!");
		if(m_focusedSlot!=null && m_draggedSlot!=null){
			m_focusedSlot.p_OnFocusLost(m_draggedSlot.p_GetSlotData().p_GetCard());
		}
		if(m_draggedSlot!=null){
			c_TScreen_CardActionMessage.m_DroppedCard(m_draggedSlot.p_GetSlotData().p_GetCard());
			m_draggable3D.removeCard();
			m_draggedSlot = null;
		}
		if(m_droppedSlot!=null){
			m_droppable3D.removeCard();
			m_droppedSlot = null;
		}
		m_focusedSlot = null;
		m_snappedSlot = null;
		m_focustime = 0.0f;
		m_flushed = true;
	}
	
	public final void p_FocusLost(c_CardSlot t_slot){
		print(" >>> FocusLost");
		m_snappedSlot = null;
		t_slot.p_SetFocus(false,false);
		c_TScreen_CardActionMessage.m_FocusLost();
	}
	
	/**
	 * Called by slots during a drag with their distance. Re-reporting the focused slot refreshes
	 * the timer. Another slot wins only if it is at least as close and its shell allows card
	 * actions. The old focus is dropped before the newcomer is checked, so a closer but unsuitable
	 * slot can clear focus without taking it.
	 */
	public final void p_FocusSlot(c_CardSlot t_slot,int t_dist){
		if(m_draggedSlot==null){
			return;
		}else{
			if(!t_slot.m_visible){
				return;
			}
		}
		// The previous time is kept so a disabled slot does not extend the focus timer.
		float t_prevtime=m_focustime;
		m_focustime=5.0f;
		if(t_slot==m_focusedSlot){
			m_focusdist=t_dist;
			return;
		}else{
			if(t_slot==m_draggedSlot){
				return;
			}
		}
		if(m_focusedSlot!=null){
			if(t_dist<=m_focusdist){
				if(p_CardActionAllowed(t_slot.p_GetSlotData().p_GetShell()).compareTo(g_emptyString)!=0){
					m_focusedSlot.p_OnFocusLost(m_draggedSlot.p_GetSlotData().p_GetCard());
					p_FocusLost(m_focusedSlot);
					m_focusedSlot=null;
				}else{
					return;
				}
			}else{
				return;
			}
		}
		if(!t_slot.p_IsEnabled()){
			m_focustime=t_prevtime;
			return;
		}
		// A slot qualifies if it is switchable (the dragged data accepts the slot's filter and the
		// listener agrees) or combinable (the slot accepts the dragged filter and the listener
		// agrees).
		if(!m_draggedSlot.p_GetSlotData().p_IsSwitchable(t_slot.p_GetSlotData().p_GetFilter()) || !p_NotifyCheckSwitchable2(t_slot,m_draggedSlot)){
			if(!t_slot.p_GetSlotData().p_IsCombinable(m_draggedSlot.p_GetSlotData().p_GetFilter()) || !p_NotifyCheckCombinable2(t_slot,m_draggedSlot)){
				print("Actually, it is not switchable or combinable");
				return;
			}
		}
		m_focusedSlot=t_slot;
		m_focusdist=t_dist;
		t_slot.p_OnFocusSet(m_draggedSlot.p_GetSlotData().p_GetCard());
		// Ordinary slots holding a card get the focus highlight; empty ones, and action slots, can
		// instead snap the card if m_snaps is set.
		if(as(CardActionSlot.class,t_slot)==null){
			if(t_slot.p_GetSlotData().p_GetCard()!=null){
				t_slot.p_SetFocus(true,false);
			}else{
				if(t_slot.m_snaps){
					m_snappedSlot = t_slot;
				}
			}
		}else{
			if(t_slot.m_snaps){
				m_snappedSlot = t_slot;
			}
		}
		c_TScreen_CardActionMessage.focusSet2(m_focusedSlot,m_draggedSlot);
	}
	
	public final c_Gel p_GetDraggable(){
		return m_draggable;
	}
	
	public final Card3D p_GetDraggable3D(){
		return m_draggable3D;
	}
	
	public final c_CardSlot p_GetDraggedSlot(){
		return m_draggedSlot;
	}
	
	public final c_CardSlotData p_GetDraggedSlotData(){
		if(m_draggedSlot!=null){
			return m_draggedSlot.p_GetSlotData();
		}else{
			return null;
		}
	}
	
	public final c_CardSlot p_GetDroppedSlot(){
		return m_droppedSlot;
	}
	
	public final c_CardSlot p_GetFocusedSlot(){
		return m_focusedSlot;
	}
	
	/**
	 * Creates empty slot data with an empty filter for an unknown id, so any id gets an entry.
	 */
	public final c_CardSlotData p_GetSlot(String t_id){
		if(!m_slots.p_Contains(t_id)){
			m_Get().p_SetSlotCard(t_id,null,g_emptyString);
		}
		return m_slots.p_Get(t_id);
	}
	
	public final c_CardEngineTweaks p_GetTweaks(){
		return m_tweaks;
	}
	
	public final boolean p_HasEndedDropping(){
		return m_droppedSlot==null;
	}
	
	public final c_GGadget p_InstantiateCardBack(c_CardSlotData t_slotData){
		if(t_slotData==null){
			return null;
		}
		if(t_slotData.p_GetCard()!=null){
			return m_instantiator.p_GetCardBack(t_slotData);
		}else{
			return null;
		}
	}
	
	public final c_GGadget p_InstantiateCardBack2(String t_slotId){
		c_CardSlotData t_slotData = p_GetSlot(t_slotId);
		if(t_slotData!=null && t_slotData.p_GetCard()!=null){
			return p_InstantiateCardBack(t_slotData);
		}else{
			return null;
		}
	}
	
	public final c_GGadget p_InstantiateFace(c_CardSlotData t_slotData,boolean t_hd){
		if(t_slotData==null){
			return null;
		}
		return m_instantiator.p_GetFace(t_slotData,t_hd);
	}
	
	/**
	 * A locked slot gets the locked gadget whether or not it holds a card; an unlocked empty slot
	 * yields null.
	 */
	public final c_GGadget p_InstantiateSlot(c_CardSlotData t_slotData,boolean t_hd){
		if(t_slotData==null){
			return null;
		}
		if(t_slotData.p_IsLocked()){
			return m_instantiator.p_GetLocked(t_slotData.p_GetShell());
		}else{
			if(t_slotData.p_GetCard()!=null){
				return m_instantiator.p_GetCard2(t_slotData,t_hd);
			}else{
				return null;
			}
		}
	}
	
	public final c_GGadget p_InstantiateSlot2(String t_slotId,boolean t_hd){
		c_CardSlotData t_slotData = p_GetSlot(t_slotId);
		if(t_slotData!=null){
			return p_InstantiateSlot(t_slotData,t_hd);
		}else{
			return null;
		}
	}
	
	public final boolean p_IsSwiping(){
		return m_isSwiping;
	}
	
	/**
	 * Sends a card gel to a slot. It does nothing while the default shell's stack is empty, and
	 * finishes any pending drop first so only one return animation runs. With swapAnim on and a
	 * visible target, a clone flies from t_fromSlot, or from the current drag position, to the
	 * slot over 0.2 and p_UpdateDroppable completes it. Otherwise the drop ends at once using the
	 * dragged card.
	 */
	public final void p_MoveCardToSlot(c_Gel t_card,c_CardSlot t_slot,c_CardSlot t_fromSlot){
		if(c_GShell.m_shellMapGet(c_GShell.m_defaultGShell).stack.p_IsEmpty()){
			return;
		}
		if(m_droppedSlot!=null){
			p_EndDrop(m_droppable3D,m_droppedSlot);
		}
		m_droppable3D.removeCard();
		m_droppable3D.reset();
		m_droppedSlot = t_slot;
		if(p_GetTweaks().m_swapAnim.m_value!=0.0f && t_slot.m_gel!=null && t_slot.m_gel.p_IsVisible(true)!=0){
			Point t_from;
			if(t_fromSlot!=null){
				t_from = t_fromSlot.p_GetPosition();
			}else{
				t_from = m_draggable3D.getPositionPoint();
			}
			Point t_to = t_slot.p_GetPosition();
			m_droppable3D.setCard(as(c_Gel.class,t_card.p_Clone()),true);
			m_droppable3D.setPosition(t_from,true);
			m_droppable3D.moveTo(t_to,null,0.2f);
			m_droppable.p_Show();
		}else{
			p_EndDrop(m_draggable3D,m_droppedSlot);
		}
	}
	
	/**
	 * Each Notify method denies when the shell is blocked and allows when no listener is
	 * registered for the returned screen name; otherwise the listener decides.
	 */
	public final boolean p_NotifyCheckCombinable(c_CardSlotData t_focused,c_CardSlotData t_dropped){
		String t_allowedShell = p_CardActionAllowed(t_focused.p_GetShell());
		if(t_allowedShell.compareTo(g_emptyString)==0){
			return false;
		}
		return !m_listeners.p_Contains(t_allowedShell) || m_listeners.p_Get(t_allowedShell).p_CheckCombinable(t_focused,t_dropped);
	}
	
	public final boolean p_NotifyCheckCombinable2(c_CardSlot t_focused,c_CardSlot t_dropped){
		return p_NotifyCheckCombinable(t_focused.p_GetSlotData(),t_dropped.p_GetSlotData());
	}
	
	public final boolean p_NotifyCheckSwitchable(c_CardSlotData t_focused,c_CardSlotData t_dropped){
		String t_allowedShell = p_CardActionAllowed(t_focused.p_GetShell());
		if(t_allowedShell.compareTo(g_emptyString)==0){
			return false;
		}
		return !m_listeners.p_Contains(t_allowedShell) || m_listeners.p_Get(t_allowedShell).p_CheckSwitchable(t_focused,t_dropped);
	}
	
	public final boolean p_NotifyCheckSwitchable2(c_CardSlot t_focused,c_CardSlot t_dropped){
		return p_NotifyCheckSwitchable(t_focused.p_GetSlotData(),t_dropped.p_GetSlotData());
	}
	
	public final boolean p_NotifyCombine(c_CardSlot t_focused,c_CardSlot t_dropped){
		String t_allowedShell = p_CardActionAllowed(t_focused.p_GetSlotData().p_GetShell());
		if(t_allowedShell.compareTo(g_emptyString)==0){
			return false;
		}
		if(t_dropped.p_GetSlotData()!=null && t_dropped.p_GetSlotData().p_GetCard()!=null){
			// Card usage is recorded before the listener answers, so it is logged even when the
			// combine is refused.
			AnalyticsHelper.getInstance().cardUsed(t_dropped.p_GetSlotData().p_GetCard());
		}
		return !m_listeners.p_Contains(t_allowedShell) || m_listeners.p_Get(t_allowedShell).p_OnCombine(t_focused.p_GetSlotData(),t_dropped.p_GetSlotData());
	}
	
	public final boolean p_NotifyDrag(c_CardSlot t_dragged){
		String t_shell = t_dragged.p_GetSlotData().p_GetShell();
		String t_allowedShell = p_CardActionAllowed(t_shell);
		if(t_allowedShell.compareTo(g_emptyString)==0){
			return false;
		}
		if(!m_listeners.p_Contains(t_allowedShell) || m_listeners.p_Get(t_allowedShell).p_OnDrag(t_dragged.p_GetSlotData())){
		}else{
			print("Listener for "+t_allowedShell+" in shell: "+t_shell+" has prevented card drag");
			return false;
		}
		return true;
	}
	
	/**
	 * Unlike the other Notify methods, this returns nothing and silently skips when no listener is
	 * registered.
	 */
	public final void p_NotifyDropEnded(c_CardSlot t_dropped){
		String t_allowedShell = p_CardActionAllowed(t_dropped.p_GetSlotData().p_GetShell());
		if(t_allowedShell.compareTo(g_emptyString)==0){
			return;
		}
		if(m_listeners.p_Contains(t_allowedShell)){
			m_listeners.p_Get(t_allowedShell).p_OnDropEnded(t_dropped.p_GetSlotData());
		}
	}
	
	public final boolean p_NotifySwap(c_CardSlot t_focused,c_CardSlot t_dropped){
		String t_allowedShell = p_CardActionAllowed(t_focused.p_GetSlotData().p_GetShell());
		if(t_allowedShell.compareTo(g_emptyString)==0){
			return false;
		}
		return !m_listeners.p_Contains(t_allowedShell) || m_listeners.p_Get(t_allowedShell).p_OnSwap(t_focused.p_GetSlotData(),t_dropped.p_GetSlotData());
	}
	
	/**
	 * A missing listener is logged but still counts as allowed.
	 */
	public final boolean p_NotifyTap(c_CardSlot t_dragged){
		String t_shell = t_dragged.p_GetSlotData().p_GetShell();
		String t_allowedShell = p_CardActionAllowed(t_shell);
		if(t_allowedShell.compareTo(g_emptyString)==0){
			return false;
		}
		if(m_listeners.p_Contains(t_allowedShell)){
			if(m_listeners.p_Get(t_allowedShell).p_OnTap(t_dragged.p_GetSlotData())){
			}else{
				print("Listener for "+t_allowedShell+" in shell: "+t_shell+" has prevented card tap");
				return false;
			}
		}else{
			print("NO LISTENER FOR:"+t_allowedShell+" ON SHELL "+t_shell);
		}
		return true;
	}
	
	/**
	 * Called while a slot is pressed. When idle, the first press arms the drag timer for this
	 * slot. Later presses on the same slot start the drag once the hold time passes without
	 * scrolling. During a drag, drop or swipe, only slots with m_focusByPress react, by requesting
	 * focus.
	 */
	public final void p_PressedSlot(c_CardSlot t_slot){
		if(m_draggedSlot==null && p_HasEndedDropping() && !p_IsSwiping()){
			if(t_slot.p_GetSlotData().p_GetCard()!=null && t_slot.p_GetCardGel()!=null){
				if(m_dragAction.slot!=t_slot){
					m_dragAction.initDrag(t_slot);
				}else{
					if(!m_dragAction.isScrolling() && m_dragAction.dragTimePassed()){
						p_Drag(t_slot);
					}
				}
			}
		}else{
			if(t_slot.m_focusByPress){
				p_FocusSlot(t_slot,(int)(t_slot.p_GetFocusDist()));
			}
		}
	}
	
	/**
	 * The Card3D wrapper is rebuilt only when the gel changes, so repeated calls with the same gel
	 * keep its animation state.
	 */
	public final void p_RefreshDraggable(c_Gel t_d){
		if(m_draggable!=t_d){
			m_draggable=t_d;
			m_draggable3D=new Card3D().init(m_draggable);
		}
	}
	
	public final void p_RefreshDroppable(c_Gel t_d){
		if(m_droppable!=t_d){
			m_droppable=t_d;
			m_droppable3D=new Card3D().init(m_droppable);
		}
	}
	
	/**
	 * Publishes the drag state to tweak values; a positive value also disables the controller UI.
	 */
	public final void p_SetDraggingCard(float t_dragging,String t_slot){
		m_tweaks.m_draggingCard.m_value = t_dragging;
		m_tweaks.m_draggingSlot.m_value = t_slot;
		if(t_dragging>0.0f){
			ControllerUI.disableAll();
		}
	}
	
	/**
	 * Updates or creates the slot's data, replaces the filter only when one is given, and always
	 * marks the data changed.
	 */
	public final c_CardSlotData p_SetSlotCard(String t_id,c_Card t_card,String t_filter){
		if(m_slots.p_Contains(t_id)){
			m_slots.p_Get(t_id).p_SetCard2(t_card,true);
		}else{
			m_slots.p_Set41(t_id,new c_CardSlotData().m_CardSlotData_new(t_id,g_emptyString,t_card));
		}
		c_CardSlotData t_slotData = m_slots.p_Get(t_id);
		if(t_filter.length()!=0){
			t_slotData.p_SetFilter(t_filter);
		}
		t_slotData.p_MarkChanged();
		return t_slotData;
	}
	
	public final boolean p_Swap(c_CardSlot t_focused,c_CardSlot t_dropped){
		print(" >>> Swapping: "+t_focused.p_GetSlotData().p_GetId()+" & "+t_dropped.p_GetSlotData().p_GetId()+", notifying "+c_GShell.m_GetCurrent2().name);
		if(p_NotifySwap(t_focused,t_dropped)){
			p_DoSwap(t_focused,t_dropped);
			c_TScreen_CardActionMessage.m_FocusLost();
			c_TScreen_CardActionMessage.m_Close(true);
			return true;
		}else{
			print(" >>> Swapping prevented by listener");
			return false;
		}
	}
	
	/**
	 * Per-frame driver. Swipe state is recomputed only for touch. A held drag updates focus and
	 * position, and a release drops it. When idle, a release with a pending press becomes a tap
	 * unless it scrolled or swiped.
	 */
	public final void p_Update2(){

		// DETECT IF YOU'RE SWIPING
		
		if(ControllerUI.enabled()){
			m_isSwiping = false;
		}else{
			if(g_GTouchHit2(0)){
				m_isSwiping = false;
				m_swipeInitX = c_TScreen.m_mx;
				m_swipeInitY = c_TScreen.m_my;
			}else{
				if(g_GTouchDown2(0) && !m_isSwiping){
					// Once set, swiping stays on until the next touch-down or release resets it.
					m_isSwiping = g_CompareDistance(m_swipeInitX,m_swipeInitY,c_TScreen.m_mx,c_TScreen.m_my,30.0f)>0.0f;
				}
			}
		}
		
		if(m_draggedSlot!=null){
			
			// UPDATE DRAGGING
			if(ControllerUI.enabled() && (g_JoyDown(g_JOY_OK,0)!=0) || !ControllerUI.enabled() && g_GTouchDown2(0)){
				p_UpdateFocus();
				p_UpdateDraggable();
				p_SetDraggingCard(1.0f,m_draggedSlot.p_GetSlotData().p_GetId());
			}else{
				p_Drop();
				ControllerUI.disableAll();
			}
		}else{
			// Release means no OK button held or pending in controller mode, or no touch and no
			// pressed gel in touch mode.
			if(ControllerUI.enabled() && !ControllerUI.isButtonDown(ControllerUI.m_BTN_OK) && !ControllerUI.buttonPressedData[ControllerUI.m_BTN_OK].exists() || !ControllerUI.enabled() && (!g_GTouchDown2(0) && c_Gel.m_pressed[0]==null)){
				if(m_dragAction.slot!=null){
					if(!m_dragAction.isScrolling() && !p_IsSwiping()){
						print("TAP");
						p_CheckTap(m_dragAction.slot);
					}else{
						print("NOTAP");
					}
					// Cleared whether or not a tap fired, so the next press re-arms the drag
					// timer.
					m_dragAction.slot = null;
				}
				m_isSwiping = false;
			}
			p_SetDraggingCard(0.0f,g_emptyString);
		}
		// Drop animations advance every frame, even when no drag is active.
		p_UpdateDroppable();
		if(m_flushed){
			m_flushed = false;
		}
	}
	
	/**
	 * Snapped: uses the slot's baked position and scale, unzoomed. Controller: the stick moves the
	 * card past a 0.2 dead zone, with Y inverted; for example x=100, stick 0.5 and speed 20 give
	 * x=110, then x and y are clamped. Touch: follows the virtual touch point. Unsnapped cards
	 * ease toward the focused slot's scale or the default drag scale.
	 */
	public final void p_UpdateDraggable(){
		Point t_targetPos;
		if(m_snappedSlot!=null){
			c_GelRect t_slotRect = as(c_GelRect.class,m_snappedSlot.m_gel);
			t_targetPos = new Point().init((int)(t_slotRect.m_bakedTrans.m_x),(int)(t_slotRect.m_bakedTrans.m_y));
			m_draggable3D.setZoomed(false);
			m_draggable3D.setScale(m_snappedSlot.m_gel.m_trans.si,m_snappedSlot.m_gel.m_trans.sj);
		}else{
			if(ControllerUI.enabled()){
				t_targetPos = new Point().init((int)(m_draggable.m_trans.m_x),(int)(m_draggable.m_trans.m_y));
				if(g_Abs2(g_JoyX(0,0))>0.2f){
					t_targetPos.x = (int)(t_targetPos.x+g_JoyX(0,0)*m_tweaks.m_joyDragSpeed.p_Output());
				}
				if(g_Abs2(g_JoyY(0,0))>0.2f){
					t_targetPos.y = (int)(t_targetPos.y-g_JoyY(0,0)*m_tweaks.m_joyDragSpeed.p_Output());
				}
				t_targetPos.x = (int)(g_Clamp2(t_targetPos.x,c_VirtualDisplay.m_Display.m_device_ss_LeftEdge,c_VirtualDisplay.m_Display.m_device_ss_Width));
				t_targetPos.y = (int)(g_Clamp2(t_targetPos.y,c_VirtualDisplay.m_Display.m_device_ss_TopEdge,c_VirtualDisplay.m_Display.m_device_ss_Height));
			}else{
				t_targetPos = new Point().init((int)(g_VTouchX(0,false)),(int)(g_VTouchY(0,false)));
			}
			float t_dScale;
			if(m_focusedSlot!=null){
				t_dScale = m_focusedSlot.p_GetFocusedScale();
			}else{
				t_dScale = g_tCardEngine_DragScale.p_Output();
			}
			m_draggable3D.setZoomed(true);
			m_draggable3D.lerpScale2(t_dScale);
		}
		m_draggable.p_SetPosition(t_targetPos.x,t_targetPos.y);
		m_tweaks.m_draggingCardX.m_value = t_targetPos.x;
		m_tweaks.m_draggingCardY.m_value = t_targetPos.y;
		m_draggable3D.setPosition(t_targetPos,false);
		m_draggable3D.update();
		// Set on every dragging frame; nothing in this class sets it back.
		c_TweakValueFloat.m_Set("PageSystem","Enabled",0.0f);
	}
	
	/**
	 * Keeps the droppable gel on the animated position and finishes the drop once movement ends.
	 */
	public final void p_UpdateDroppable(){
		if(m_droppedSlot!=null){
			m_droppable3D.update();
			m_droppable.p_SetPosition(m_droppable3D.getPosition().m_x,m_droppable3D.getPosition().m_y);
			if(m_droppable3D.hasEndMoving()){
				p_EndDrop(m_droppable3D,m_droppedSlot);
			}
		}
	}
	
	public final void p_UpdateFocus(){
		// Decrements before comparing, so with focustime 0 the result is -1 and focus is lost in
		// this call.
		float t_remainingTime = m_focustime -= 1.0f;
		if(m_focusedSlot!=null && t_remainingTime<0.0f){
			if(m_draggedSlot!=null){
				m_focusedSlot.p_OnFocusLost(m_draggedSlot.p_GetSlotData().p_GetCard());
			}
			p_FocusLost(m_focusedSlot);
			m_focusedSlot=null;
		}
	}
}
