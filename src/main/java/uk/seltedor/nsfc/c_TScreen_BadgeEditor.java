/*
 * Runs the badge editor screen: gadget hits are routed to handlers that edit one shared badge
 * controller (m_badge) built from the player's saved badge code, while the static state tracks the
 * selected layer, drag offsets and whether anything changed. m_CreateScreen and then m_SetUpScreen
 * must run before any handler, since every handler dereferences m_badge. Layer 0 means the
 * background, with its mask, frame and background colour; layers 1 to 4 hold designs that can be
 * moved, scaled and rotated. Saving writes the badge code back to the player, either directly,
 * through a free use, or after a store purchase.
 */
package uk.seltedor.nsfc;

class c_TScreen_BadgeEditor {
	
	static String m_SHELL;
	static String m_ID;
	static c_TScreen m_screen;
	
	static DOLControllerBadgeEditor m_DOLController;
	
	static String m_s_badgeeditor;
	static String m_s_btn_Layer;
	static String m_s_btn_Design;
	static String m_s_btn_Mask;
	static String m_s_btn_ScaleUp;
	static String m_s_btn_ScaleDown;
	static String m_s_btn_RotateLeft;
	static String m_s_btn_RotateRight;
	static String m_s_btn_SetColour;
	static String m_s_btn_OpenPresets;
	static String m_s_btn_Close;
	static String m_s_btn_Randomise;
	static String m_s_btn_ClearAll;
	static String m_s_grabbing;
	static String m_s_controllergrabbing;
	static String m_s_resetgrabbing;
	static String m_s_btn_Buy;
	static String m_s_scrollToDesign;

	
	/**
	 * Selected layer: 0 is the background, which has no position and cannot be rotated; 1 to 4 are
	 * design layers.
	 */
	static int m_layer;
	
	/**
	 * Cleared only after a purchase succeeds, so the automatic close skips the confirmation
	 * dialog.
	 */
	static boolean m_showExitMessage;
	
	static c_BadgeController m_badge;
	/**
	 * Unscaled size of the selected layer's shape, used by m_ClampLayerPosition; zero for the
	 * background or an empty layer.
	 */
	static int m_layerW, m_layerH;
	/**
	 * During a pointer drag this is the grab point relative to the layer; during a joystick drag
	 * it is the layer's own position.
	 */
	static float m_drag_offx,m_drag_offy;
	static boolean m_changesMade;
	
	/**
	 * A gadget is only compared against the editor's button names when it starts with the editor
	 * prefix, and at most one handler runs. Every message, matched or not, is then passed to the
	 * DOL controller, and the method always returns 0.
	 */
	public static int m_HitGadget(String gadget, String data) {
		
		if(gadget.startsWith(m_s_badgeeditor)) {
			if(gadget.compareTo(m_s_btn_Layer) == 0) {
				m_OnButtonLayer(bb_numberparser.g_TryStrToInt(data));
			} else
			if(gadget.compareTo(m_s_btn_Design) == 0) {
				m_OnButtonDesign(data);
			} else
			if(gadget.compareTo(m_s_btn_Mask) == 0) {
				m_OnButtonMask(""+bb_numberparser.g_TryStrToInt(data));
			} else
			if(gadget.compareTo(m_s_btn_ScaleUp) == 0) {
				// Each press scales by 2 percent, so one press up followed by one press down
				// leaves a factor of 1.02 × 0.98 = 0.9996, not exactly 1.
				m_OnButtonScale(1.02f);
			} else
			if(gadget.compareTo(m_s_btn_ScaleDown) == 0) {
				m_OnButtonScale(0.98f);
			} else
			if(gadget.compareTo(m_s_btn_RotateLeft) == 0) {
				m_OnButtonRotate(-10);
			} else
			if(gadget.compareTo(m_s_btn_RotateRight) == 0) {
				m_OnButtonRotate(10);
			} else
			if(gadget.compareTo(m_s_btn_SetColour) == 0) {
				m_OnButtonSetColour(data);
			} else
			if(gadget.compareTo(m_s_btn_Randomise) == 0) {
				m_OnButtonRandomise();
			} else
			if(gadget.compareTo(m_s_btn_ClearAll) == 0) {
				m_OnButtonClearAll();
			} else
			if(gadget.compareTo(m_s_btn_OpenPresets) == 0) {
				m_OnButtonOpenPresets();
			} else
			if(gadget.compareTo(m_s_grabbing) == 0) {
				m_OnGrabbing();
			} else
			if(gadget.compareTo(m_s_controllergrabbing) == 0) {
				m_OnControllerGrabbing();
			} else
			if(gadget.compareTo(m_s_resetgrabbing) == 0) {
				m_OnResetGrabbing();
			} else
			if(gadget.compareTo(m_s_btn_Buy) == 0) {
				m_OnButtonBuy();
			} else
			if(gadget.compareTo(m_s_btn_Close) == 0) {
				m_OnButtonClose(true);
			} else
			if(gadget.compareTo(m_s_scrollToDesign) == 0) {
				// Integer.parseInt throws NumberFormatException on non-numeric data, unlike the
				// other handlers, which use g_TryStrToInt.
				m_OnScrollToDesign(Integer.parseInt(data.trim()));
			}
		}
		
		if (m_DOLController != null) {
			m_DOLController.p_ProcessMessage(gadget, data);
		}
		return 0;
	}
	
	public static int m_CreateScreen() {
		m_screen = c_TScreen.m_CreateScreen(m_ID, bb_empty.g_emptyString);
		return 0;
	}
	
	/**
	 * If the DOL screen fails to initialise, this returns before touching any editor state.
	 * m_OnButtonLayer(0) runs on the fresh, empty controller, and the player's badge is generated
	 * after it.
	 */
	public static int m_SetUpScreen() {
		if (!m_DOLController.p_InitializeDOLScreen()) {
			return 0;
		}
		m_badge = new c_BadgeController().m_BadgeController_new(m_SHELL,"BigBadge",null);
		m_showExitMessage = true;
		m_changesMade = false;
		m_OnButtonLayer(0);
		String BadgeCode;
		BadgeCode = bb_gamestate.g_player.m_badge;
		m_badge.p_GenerateBadge(BadgeCode);
		m_badge.p_Refresh();
		m_Refresh(true);
		// Design layers 1 to 4 are reported to the UI at index i + 1, and an empty or missing
		// design becomes "-1".
		for (int i = 1; i <= 4; i ++) {
			String design = m_badge.p_GetLayerDesignId(i);
			if (design.compareTo(c_BadgeController.m_NO_DESIGN) == 0 || design.compareTo(bb_empty.g_emptyString) == 0) design = "-1";
			c_UIScreen_BadgeEditor.m_SetCTRLSelectedDesign(i + 1, design);
		}
		c_UIScreen_BadgeEditor.m_ScrollToMaskButton(bb_numberparser.g_TryStrToInt(m_badge.p_GetLayerDesignId(m_layer)));
		return 0;
	}
	
	public static void m_OnButtonClose(boolean force) {
		m_DOLController.p_Close(force);
	}
	
	/**
	 * Both branches end by syncing the colour picker to the new layer. The background reports its
	 * design id as a number and zeroes the layer size, so the clamp treats it as a point.
	 */
	public static int m_OnButtonLayer(int newLayer) {
		m_layer = newLayer;
		c_UIScreen_BadgeEditor.m_SetSelectedLayer(m_layer);
		if (m_layer > 0) {
			String design = m_badge.p_GetLayerDesignId(m_layer);
			if (design.compareTo(c_BadgeController.m_NO_DESIGN) == 0 || design.compareTo(bb_empty.g_emptyString) == 0) design = "-1";
			c_UIScreen_BadgeEditor.m_SetDesignStyle(design);
			m_SetLayerSize();
			m_ClampLayerPosition();
		} else {
			c_UIScreen_BadgeEditor.m_SetBadgeStyle(bb_numberparser.g_TryStrToInt(m_badge.p_GetLayerDesignId(m_layer)));
			m_layerW = m_layerH = 0;
		}
		m_RefreshColour();
		return 0;
	}
	
	/**
	 * Replaces the whole controller with one built from the preset code, instead of editing the
	 * current one. It then re-selects the same layer so the UI styles and layer size match the new
	 * badge.
	 */
	public static void m_OnSelectedPreset(String preset) {
		m_badge = new c_BadgeController().m_BadgeController_new(m_SHELL, "BigBadge", null);
		m_badge.p_GenerateBadge(preset);
		m_OnButtonLayer(m_layer);
		m_changesMade = true;
	}
	
	public static int m_OnButtonDesign(String newDesign) {
		// This is a string comparison, not a numeric one: "-1" sorts before "0" because '-' comes
		// before '0', so "-1" clears the layer. Any id that starts with a digit sets the design.
		if (newDesign.compareTo("0") < 0) {
			m_badge.p_ClearLayer2(m_layer);
		} else {
			m_badge.p_SetDesign2(m_layer, newDesign);
			m_SetLayerSize();
			m_ClampLayerPosition();
		}
		m_badge.p_Refresh();
		m_changesMade = true;
		return 0;
	}
	
	public static int m_OnButtonMask(String mask) {
		m_badge.p_SetMask(mask);
		// The mask and the frame always receive the same id.
		m_badge.p_SetFrame(mask);
		m_badge.p_Refresh();
		m_changesMade = true;
		return 0;
	}
	
	public static int m_OnButtonScale(float byAmount) {
		if (m_layer == 0) {
			m_badge.p_ScaleMask(byAmount);
		} else {
			// The clamp runs after scaling because a larger layer changes the bounds that the
			// clamp tests.
			m_badge.p_ScaleLayer(m_layer, byAmount);
			m_ClampLayerPosition();
		}
		m_badge.p_Refresh();
		m_changesMade = true;
		return 0;
	}
	
	public static int m_OnButtonRotate(float byAmount) {
		if (m_layer == 0) return 0;
		m_badge.p_RotateLayer(m_layer, byAmount);
		m_ClampLayerPosition();
		m_badge.p_Refresh();
		m_changesMade = true;
		return 0;
	}
	
	public static void m_OnButtonSetColour(String colour) {
		// The picker is updated from the same string first, so its shown colour matches what is
		// applied.
		c_UIScreen_BadgeEditor.m_GetSelectedColourTwk().m_col.p_SetFromString(colour, 0, -1);
		if (m_layer > 0) {
			m_badge.p_SetLayerColour(m_layer, colour);
		} else {
			m_badge.p_SetBgColour(colour);
		}
		m_badge.p_Refresh();
		m_changesMade = true;
	}
	
	public static void m_OnButtonRandomise() {
		// Reseeding with the current milliseconds makes each press produce a different badge. Slot
		// 0 of the generated array is the background root, and slots 1 onward are design layers. A
		// null slot clears that layer, and an empty design id leaves the fresh controller's layer
		// untouched.
		bb_random.g_Seed = bb_app.g_Millisecs();
		m_badge = new c_BadgeController().m_BadgeController_new(m_SHELL, "BigBadge", null);
		c_BadgeLayer[] theBadge = c_BadgeGenerator.m_Get().p_GetRandomBadge();
		c_BadgeRoot background = bb_std_lang.as(c_BadgeRoot.class, theBadge[0]);
		String mask = background.p_GetRandomMask();
		m_badge.p_SetMask(mask);
		m_badge.p_SetFrame(mask);
		m_badge.p_SetBgColour(c_UIScreen_BadgeEditor.m_GetRandomBackgroundColour().p_ToString2());
		for (int i = 1; i < bb_std_lang.length(theBadge); i ++) {
			if (theBadge[i] == null) {
				m_badge.p_ClearLayer2(i);
			} else {
				c_BadgeDesign design = bb_std_lang.as(c_BadgeDesign.class, theBadge[i]);
				String designId = design.p_GetRandomDesign();
				if (designId.compareTo(bb_empty.g_emptyString) != 0) {
					c_Gel layer = m_badge.p_GetLayer(i);
					// The layer's scale is read before the design is set, and the design's x and y
					// offsets are multiplied by it. Example: scale 0.5 and design x 40 move the
					// layer by 20. The steps run in a fixed order: rotate, then translate, then
					// scale.
					float maskFitScale = layer.m_trans.si;
					m_badge.m_layersids[i] = designId;
					m_badge.p_SetDesign(layer, m_badge.p_GetDesign(designId), false);
					layer.p_SetColour3(c_UIScreen_BadgeEditor.m_GetRandomLayerColour().p_ToString2());
					layer.m_trans.p_Rotate(design.m_angle);
					layer.m_trans.m_x += design.m_x * maskFitScale;
					layer.m_trans.m_y += design.m_y * maskFitScale;
					layer.m_trans.p_Scale(design.m_scale, design.m_scale);
				}
			}
		}
		// The mask is scaled only after all layers are placed, using the background's scale.
		m_badge.p_ScaleMask(background.m_scale);
		m_badge.p_Refresh();
		m_OnButtonLayer(m_layer);
		m_changesMade = true;
	}	
	
	public static void m_OnButtonClearAll() {
		// Resets the background to mask and frame "1", scale 1 and white. Layers 1 to 4 get a zero
		// position, scale 1, angle 0 and white colour, and their children are removed.
		m_badge.p_SetMask("1");
		m_badge.p_SetFrame("1");
		m_badge.p_SetMaskScale(1);
		m_badge.p_SetBgColour("#FFFFFFFF");
		for (int i = 1; i < 5; i ++) {
			c_Gel layer = m_badge.p_GetLayer(i);
			layer.m_trans.m_x = layer.m_trans.m_y = 0;
			layer.m_trans.p_SetScale2(1);
			layer.m_trans.p_SetAngle(0);
			layer.p_SetColour3("#FFFFFFFF");
			layer.p_ClearChildren();
		}
		m_OnButtonLayer(m_layer);
		m_badge.p_Refresh();
		m_changesMade = true;
	}
	
	public static void m_OnButtonOpenPresets() {
		c_TScreen_BadgeEditorPresets.m_SetUpScreen(m_ID);
	}
	
	// Drags the selected layer along with the pointer
	public static int m_OnGrabbing() {
		if (m_layer == 0) return 0;
		c_Gel gelLayer = m_badge.p_GetLayer(m_layer);
		if (c_UIScreen_BadgeEditor.m_IsNewDrag()) {
			m_drag_offx = c_TScreen.m_mx - m_badge.m_badgeRoot.m_root.m_bakedTrans.m_x - gelLayer.m_trans.m_x;
			m_drag_offy = c_TScreen.m_my - m_badge.m_badgeRoot.m_root.m_bakedTrans.m_y - gelLayer.m_trans.m_y;
		}
		gelLayer.p_SetPosition(c_TScreen.m_mx - m_badge.m_badgeRoot.m_root.m_bakedTrans.m_x - m_drag_offx, c_TScreen.m_my - m_badge.m_badgeRoot.m_root.m_bakedTrans.m_y - m_drag_offy);
		m_ClampLayerPosition();
		m_badge.p_Refresh();
		m_changesMade = true;
		return 0;
	}
	
	// Moves the selected layer with the joystick
	public static int m_OnControllerGrabbing() {
		if (m_layer == 0) return 0;
		c_Gel gelLayer = m_badge.p_GetLayer(m_layer);
		if (c_UIScreen_BadgeEditor.m_IsNewDrag()) {
			m_drag_offx = gelLayer.m_trans.m_x;
			m_drag_offy = gelLayer.m_trans.m_y;
		}
		m_drag_offx += bb_input.g_JoyX(1, 0) * c_UIScreen_BadgeEditor.m_GetJoyDragSpeed();
		m_drag_offy -= bb_input.g_JoyY(1, 0) * c_UIScreen_BadgeEditor.m_GetJoyDragSpeed();
		gelLayer.p_SetPosition(m_drag_offx, m_drag_offy);
		m_ClampLayerPosition();
		m_drag_offx = gelLayer.m_trans.m_x;
		m_drag_offy = gelLayer.m_trans.m_y;
		m_badge.p_Refresh();
		m_changesMade = true;
		return 0;
	}
	
	public static int m_OnResetGrabbing() {
		if (m_layer == 0) return 0;
		c_Gel gelLayer = m_badge.p_GetLayer(m_layer);
		gelLayer.p_SetPosition(0, 0);
		m_ClampLayerPosition();
		m_badge.p_Refresh();
		m_changesMade = true;
		return 0;
	}
	
	/**
	 * The size defaults to the first content child. The loop then walks that child's sibling ring
	 * looking for a shape whose unhashed ref is "HD", and stops on null or on returning to the
	 * start. With no child, both sizes stay 0.
	 */
	public static void m_SetLayerSize() {
		m_layerW = m_layerH = 0;
		c_Gel _root = m_badge.p_GetLayer(m_layer);
		if (_root.m_child == null) return;
		c_Gel content = (c_Gel) _root.p_GetChild(0).m_child;
		if (content == null) return;
		c_Gel shape = content;
		m_layerW = (int) shape.p_Width();
		m_layerH = (int) shape.p_Height();
		do { // try to get shape size (string match HD)
			String ref = bb_gel.g_UnHashRef(shape.m_ref);
			if (ref.compareTo("HD") == 0) {
				m_layerW = (int) shape.p_Width();
				m_layerH = (int) shape.p_Height();
				break;
			}
			shape = (c_Gel) shape.m_rsib;
		} while (shape != null && shape != content);
	}
	
	// Keeps the layer's bounds overlapping the badge area
	public static void m_ClampLayerPosition() {
		c_Gel _root = m_badge.p_GetLayer(m_layer);
		float x = _root.m_trans.m_x;
		float y = _root.m_trans.m_y;
		int miny = (int) (y - (m_layerH / 2)*_root.m_trans.sj);
		int maxy = (int) (y + (m_layerH / 2)*_root.m_trans.sj);
		int minx = (int) (x - (m_layerW / 2)*_root.m_trans.si);
		int maxx = (int) (x + (m_layerW / 2)*_root.m_trans.si);
		if (m_layer == 4) {
			minx -= 140;
			maxx -= 140;
			miny -= 140;
			maxy -= 140;
		}
		if (maxx < -150) {
			x += -maxx - 150;
			m_drag_offx = c_TScreen.m_mx - m_badge.m_badgeRoot.m_root.m_bakedTrans.m_x - x;
		} else if (minx > 150) {
			x -= minx - 150;
			m_drag_offx = c_TScreen.m_mx - m_badge.m_badgeRoot.m_root.m_bakedTrans.m_x - x;
		}
		if (maxy < -150) {
			y += -maxy - 150;
			m_drag_offy = c_TScreen.m_my - m_badge.m_badgeRoot.m_root.m_bakedTrans.m_y - y;
		} else if (miny > 150) {
			y -= miny - 150;
			m_drag_offy = c_TScreen.m_my - m_badge.m_badgeRoot.m_root.m_bakedTrans.m_y - y;
		}
		_root.p_SetPosition(x, y);
	}
	
	public static int m_RefreshColour() {
		if (m_layer > 0) {
			c_UIScreen_BadgeEditor.m_GetSelectedColourTwk().m_col.p_SetFromString(m_badge.p_GetLayerColour(m_layer), 0, -1);
		} else {
			c_UIScreen_BadgeEditor.m_GetSelectedColourTwk().m_col.p_SetFromString(m_badge.p_GetBgColour(), 0, -1);
		}
		return 0;
	}
	
	/**
	 * Returns false and opens a confirmation message when unsaved changes exist and the exit
	 * message is enabled. Otherwise it returns true and the close goes ahead.
	 */
	public static boolean m_OnCloseStart() {
		if (m_showExitMessage && m_ChangesMade2()) {
			c_UIScreen_BadgeEditor.m_SetDialogState(bb_empty.g_emptyString);
			CallFuncConfirmEditorExit onConfirm = new CallFuncConfirmEditorExit().callFuncConfirmEditorExitNew(m_ID);
			c_Messages.m_InstantMessage(null, "MSGINSTANT_ASSISTANT_CONFIRMBADGECHANGES", null, bb_empty.g_emptyString, 0, onConfirm, 3);
			return false;
		} else {
			return true;
		}
	}
	
	public static boolean m_ChangesMade2() {
		return m_changesMade;
	}
	
	/**
	 * Copies the pending save code to the player, clears it, queues a career save and regenerates
	 * two club master badges. The screen closes without confirmation only if it is still the top
	 * screen.
	 */
	public static void m_OnPurchaseSuccess(boolean closeScreen) {
		c_UIScreen_BadgeEditor.m_SetEditedBadge(0);
		bb_gamestate.g_player.m_badge = c_UIScreen_BadgeEditor.m_GetBadgeSaveCode();
		c_UIScreen_BadgeEditor.m_SetBadgeSaveCode(bb_empty.g_emptyString);
		bb_gamestate.g_player.p_QueueSaveCareer(true);
		new c_BadgeController().m_BadgeController_new("CardPrep","PlayerClubMasterBadge",null).p_GenerateBadge2(bb_gamestate.g_player.m_myclub);
		new c_BadgeController().m_BadgeController_new("CardPrep","StadiumClubMasterBadge",null).p_GenerateBadge2(bb_gamestate.g_player.m_myclub);
		if (closeScreen && bb_generated.g_tDynamicOverlay_CurrentTopScreen.p_OutputString().compareTo(m_ID) == 0) {
			m_showExitMessage = false; // prevents the message asking for confirmation
			m_OnButtonClose(false);
		}
	}
	
	/**
	 * The button label is chosen in this order: a save label if the editor is unlocked, then a
	 * free label if a free badge use remains, then the ChangeBadge price. Next comes "Buy" plus
	 * the UnlimitedEditor price, which also shows a hint when welcome is true. If neither product
	 * exists, the label is empty.
	 */
	public static void m_Refresh(boolean welcome) {
		String buyButtonText = bb_empty.g_emptyString;
		if (c_TPlayer.m_unlockedEditor != 0) {
			buyButtonText = bb_class_locale.g_LText("replay_SAVE_new", false, bb_class_locale.g_LLCODE_NONE);
		} else {
			if (c_FreeEditorHelper.m_CanUse(c_FreeEditorHelper.m_TYPE_BADGE)) buyButtonText = bb_class_locale.g_LText("Store_Free", false, bb_class_locale.g_LLCODE_NONE);
			else {
				c_Product purchaseBadge = c_Store.m_Inst2().p_GetProduct("ChangeBadge");
				c_Product purchaseAll = c_Store.m_Inst2().p_GetProduct("UnlimitedEditor");
				if (purchaseBadge != c_ProductNull.m_Inst2()) {
					buyButtonText = purchaseBadge.p_GetPriceString();
					if (purchaseAll != c_ProductNull.m_Inst2()) {
						bb_generated.g_tContextHint_BadgeEditorEnabled.m_value = 1.0F;
					}
				} else if (purchaseAll != c_ProductNull.m_Inst2()) {
					buyButtonText = bb_class_locale.g_LText("Buy", false, bb_class_locale.g_LLCODE_NONE) + " " + purchaseAll.p_GetPriceString();
					if (welcome) {
						c_Messages.m_InstantMessage(bb_gamestate.g_assistant, "MSGINSTANT_ASSISTANT_HINTPURCHASEEDITOR", null, bb_empty.g_emptyString, 1, null, 0);
					}
				}
			}
		}
		c_UIScreen_BadgeEditor.m_SetBuyButtonText(buyButtonText);
	}
	
	public static void m_OnButtonBuy() {
		// An unlocked editor saves even with no changes; otherwise at least one change is
		// required. On the store path, UnlimitedEditor is bought only when ChangeBadge is missing
		// and UnlimitedEditor exists. The game is quick-saved before each purchase starts, and
		// this path does not call m_OnPurchaseSuccess itself.
		if (c_TPlayer.m_unlockedEditor != 0 || m_ChangesMade2()) {
			c_UIScreen_BadgeEditor.m_SetBadgeSaveCode(m_badge.p_GetBadgeCode());
			c_UIScreen_BadgeEditor.m_SetEditedBadge(1);
			if (c_TPlayer.m_unlockedEditor != 0) {
				m_OnPurchaseSuccess(true);
			} else if (c_FreeEditorHelper.m_CanUse(c_FreeEditorHelper.m_TYPE_BADGE)) {
				c_FreeEditorHelper.m_ConsumeUse(c_FreeEditorHelper.m_TYPE_BADGE);
				m_OnPurchaseSuccess(true);
			} else {
				if (c_Store.m_Inst2().p_GetProduct("ChangeBadge") == c_ProductNull.m_Inst2() 
					&& c_Store.m_Inst2().p_GetProduct("UnlimitedEditor") != c_ProductNull.m_Inst2()) {
					bb_gamestate.g_player.p_QuickSave(false);
					c_Store.m_Inst2().p_BeginPurchase("UnlimitedEditor");
				} else {
					bb_gamestate.g_player.p_QuickSave(false);
					c_Store.m_Inst2().p_BeginPurchase("ChangeBadge");
				}
			}
		} else {
			c_Messages.m_InstantMessage(bb_gamestate.g_assistant, "MSGINSTANT_ASSISTANT_IAPFAIL_NOCHANGES", null, bb_empty.g_emptyString, 1, null, 0);
		}
	}
	
	public static void m_OnScrollToDesign(int layer) {
		String design = m_badge.p_GetLayerDesignId(layer);
		if (design.compareTo(c_BadgeController.m_NO_DESIGN) == 0 || design.compareTo(bb_empty.g_emptyString) == 0) design = "-1";
		c_UIScreen_BadgeEditor.m_ScrollToDesignButton(design);
	}
}
