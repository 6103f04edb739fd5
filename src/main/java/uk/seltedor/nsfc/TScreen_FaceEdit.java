/*
 * Runs a face-editing screen that shows one random player card in the FaceEdit slot while a forced
 * face prototype is set. setUpScreen records whether it was given a prototype, and buttonQuit uses
 * that flag to return to the face generator or to close the screen. The forced prototype is static
 * state on c_FaceInstantiator, so quitting clears it.
 */
package uk.seltedor.nsfc;

class TScreen_FaceEdit {
	static String closeButtonName;
	static String openButtonName;
	static String refreshButtonName;
	static String showInfoName;
	static String screenId;
	static boolean backToFaceGen;
	static c_TScreen screen;

	public static int createScreen() {
		if (screen != null) {
			return 0;
		}
		screen = c_TScreen.m_CreateScreen(screenId, bb_empty.g_emptyString);
		return 0;
	}

	/**
	 * The forced prototype is set before the random card is assigned to the slot; passing null
	 * leaves no prototype forced.
	 */
	public static int refreshFace(c_FacePrototype t_proto) {
		c_CardSlotData slot = c_CardEngine.m_Get().p_GetSlot("FaceEdit");
		c_FaceInstantiator.m_forcedPrototype = t_proto;
		slot.p_SetCard2(bb_cardengine.g_GetRandomPlayerCard(), true);
		return 0;
	}

	/**
	 * A given prototype is wrapped in a new c_EditFacePrototype rather than used directly, and
	 * backToFaceGen makes quitting reopen the face generator with default.txt.
	 */
	public static int setUpScreen(c_FacePrototype t_proto) {
		if (screen == null) {
			createScreen();
		}
		c_TScreen.m_SetActive(screenId, bb_empty.g_emptyString, true, 0, null);
		c_FaceInstantiator.m_InitPrototypes();
		if (t_proto != null) {
			backToFaceGen = true;
			refreshFace(new c_EditFacePrototype().m_EditFacePrototype_new(t_proto));
		} else {
			backToFaceGen = false;
			refreshFace(null);
		}
		return 0;
	}

	public static int buttonQuit() {
		c_FaceInstantiator.m_forcedPrototype = null;
		if (backToFaceGen) {
			TScreen_FaceGen.setUpScreen("default.txt");
		} else {
			c_FaceInstantiator.m_InitPrototypes();
			c_TScreen.m_SetActive(bb_empty.g_emptyString, bb_empty.g_emptyString, false, 1, null);
		}
		return 0;
	}

	/**
	 * Toggles the gadget named after the card id plus "Info": it is shown when hidden and hidden
	 * otherwise.
	 */
	public static int showCardInfo(String t_id) {
		c_GGadget gadget = c_GGadget.m_CreateDisposable3(String.join("", t_id, "Info"), 0, 0);
		if (gadget.m_root.p_IsHidden() != 0) {
			gadget.p_Show();
			bb_random.g_Seed = bb_std_lang.as(c_PlayerCard.class, c_CardEngine.m_Get().p_GetSlot(t_id).p_GetCard()).p_GetPlayer().m_faceseed;
			bb_random.g_Seed = bb_app.g_Millisecs();
		} else {
			gadget.p_Hide();
		}
		return 0;
	}

	/**
	 * The refresh button always builds a new c_EditFacePrototype from null, not from the prototype
	 * passed to setUpScreen.
	 */
	public static int hitGadget(String t_name, String t_value) {
		int result = 0;
		if ((t_name.compareTo(openButtonName) == 0)) {
			setUpScreen(null);
		} else if ((t_name.compareTo(closeButtonName) == 0)) {
			buttonQuit();
		} else if ((t_name.compareTo(refreshButtonName) == 0)) {
			refreshFace((new c_EditFacePrototype().m_EditFacePrototype_new(null)));
		} else if ((t_name.compareTo(showInfoName) == 0)) {
			showCardInfo(t_value);
		}
		return result;
	}
}
