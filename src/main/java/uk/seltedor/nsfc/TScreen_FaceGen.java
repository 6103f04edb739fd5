/*
 * Runs a face-generator screen that fills card slots Generated0 to Generated32 with random player
 * cards while a prototype loaded from protoFile is forced. setUpScreen stores the file name before
 * setting up the instantiator, because refreshFaces reads it. The refresh button regenerates all
 * slots, and quit clears the forced prototype and returns to the home screen.
 */
package uk.seltedor.nsfc;

class TScreen_FaceGen {
	static String quitButtonName;
	static String refreshButtonName;
	static String showInfoName;
	static String screenId;
	static String showEditName;
	static String protoFile;
	static c_TScreen screen;

	public static int createScreen() {
		if (screen != null) {
			return 0;
		}
		screen = c_TScreen.m_CreateScreen(screenId, bb_empty.g_emptyString);
		return 0;
	}

	/**
	 * Reloads defaults, builds a prototype from the stored file name and forces it, then refills
	 * 33 slots, indices 0 through 32 inclusive.
	 */
	public static int refreshFaces() {
		c_FaceInstantiator.m_LoadDefault();
		String file = protoFile;
		c_FaceInstantiator.m_forcedPrototype = new c_FacePrototype().m_FacePrototype_new(file);
		UIScreenFaceGen.setFileName(file);
		int slotIndex = 0;
		while (slotIndex <= 32) {
			c_CardEngine.m_Get().p_GetSlot(String.join("", "Generated", String.valueOf(slotIndex))).p_SetCard2(bb_cardengine.g_GetRandomPlayerCard(), true);
			slotIndex = slotIndex + 1;
		}
		return 0;
	}

	public static void setUpInstantiator() {
		c_FaceInstantiator.m_InitPrototypes();
		refreshFaces();
	}

	public static int setUpScreen(String t_protoFile) {
		if (screen == null) {
			createScreen();
		}
		c_TScreen.m_SetActive(screenId, bb_empty.g_emptyString, false, 0, ((new c_Transition_TODO().m_Transition_TODO_new())));
		protoFile = t_protoFile;
		setUpInstantiator();
		return 0;
	}

	/**
	 * The forced prototype is static, so it is cleared and prototypes reinitialised before the
	 * home screen is set up.
	 */
	public static int buttonQuit() {
		c_FaceInstantiator.m_forcedPrototype = null;
		c_FaceInstantiator.m_InitPrototypes();
		c_TScreen_Home.m_SetUpScreen(new c_Transition_TODO().m_Transition_TODO_new(), false, false);
		return 0;
	}

	public static int showCardInfo(String t_id) {
		c_GGadget gadget = c_GGadget.m_CreateDisposable3(String.join("", t_id, "Info"), 0, 0);
		if (gadget.m_root.p_IsHidden() != 0) {
			gadget.p_Show();
		} else {
			gadget.p_Hide();
		}
		return 0;
	}

	/**
	 * Routes by exact name match; the info and edit actions take the card's slot id from the
	 * gadget value. Always returns 0.
	 */
	public static int hitGadget(String t_name, String t_value) {
		int result = 0;
		if ((t_name.compareTo(quitButtonName) == 0)) {
			buttonQuit();
		} else if ((t_name.compareTo(refreshButtonName) == 0)) {
			refreshFaces();
		} else if ((t_name.compareTo(showInfoName) == 0)) {
			showCardInfo(t_value);
		} else if ((t_name.compareTo(showEditName) == 0)) {
			editCard(t_value);
		}
		return result;
	}

	public static int editCard(String t_id) {
		return 0;
	}
}
