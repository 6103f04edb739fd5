/*
 * Runs the code-redemption screen around a single text box. CreateScreen must run first, since the
 * other methods use the box it makes. Redeem trims the typed text and hands it to c_CodeRedeem.
 * The result code then leads to a card pack award, a reset message, or an assistant error message.
 * Opening and closing go through the DOL controller, and HitGadget forwards every gadget message
 * to that controller after its own dispatch.
 */
package uk.seltedor.nsfc;

class c_TScreen_RedeemCode {


	static c_TScreen m_screen;
	static c_TInputBox m_inp_CodeF;

	static c_DOLController_RedeemCode m_DOLController;

	static String m_SHELL;



	static String m_s_btn_Open;
	static String m_s_btn_Close;
	static String m_s_loseFocus;
	static String m_s_inp_Code_HIT;
	static String m_s_btn_Redeem;
	static String m_s_btn_Clear;

	public static void m_Update(){
		// Keystrokes are only fed to the box while it is taking input.
		if(m_inp_CodeF.m_gettinginput!=0) m_inp_CodeF.p_Update2();
	}

	public static int m_OnButtonBack(int t_force){
		// Focus is dropped before closing; any nonzero t_force becomes true for Close, and the
		// close button passes 1.
		m_inp_CodeF.p_LoseFocus(false);

		// DOL Hook
		m_DOLController.p_Close(t_force != 0);
		return 0;
	}

	public static int m_CreateScreen(){
		ShowCodeF.sing.p_Tickle();

		m_screen = c_TScreen.m_CreateScreen("redeemcode", bb_empty.g_emptyString);
		// The box sits at x 608 (30 + 578), y 32, with a size of 512 by 64.
		m_inp_CodeF = c_TInputBox.m_CreateInputBox("redeemcode.inp_CodeF", 30 + 578, 32, 512, 64, 1, 0, "FFFFFF", "000000", 24, 1, 0, bb_class_locale.g_LText("First Name", false, bb_class_locale.g_LLCODE_NONE), 4, "", "");
		m_inp_CodeF.m_listener = new CodeFInputBoxListener().m_CodeFInputBoxListener_new();

		return 0;
	}



	public static void m_OnCloseStart(){
		// Only when the formation match screen is current, its team-talk area is refreshed with
		// the player's count of manager card 101, along with the NRG cards area.
		if(c_GShell.m_GetCurrent("GameScreen").name.compareTo(FormationMatchScreen.id)==0){
			c_UIScreen_Match.m_UpdateTeamTalkArea(c_UIScreen_Match.m_GetTeamTalkAreaEnabled()==1, bb_gamestate.g_player.p_CountManagerCards(101));
			c_TScreen_Match.m_UpdateNRGCardsArea();
		}
	}

	public static int m_SetUpScreen(){
		bb_std_lang.print("SetUpScreen:: Existing..");

		// A second open while the redeem screen is already current does nothing, so the DOL screen
		// is not initialised twice.
		if (c_GShell.m_GetCurrent(m_SHELL) != null && c_GShell.m_GetCurrent(m_SHELL).name.compareTo("redeemcode") == 0)
			return 0;

		// If the controller fails to initialise the screen, setup stops before Refresh.
		if (!m_DOLController.p_InitializeDOLScreen())
			return 0;

		m_Refresh();

		return 0;
	}

	public static void m_Refresh(){
	}

	public static void m_MessageRedeemFailed (String t_msg){
	    c_Messages.m_InstantMessage(bb_gamestate.g_assistant, t_msg, null,"", 1, null, 0);

    }
    public static void m_AwardPack(String packName){
        // The box is cleared before the lookup, so it ends up empty whether the award works or
        // fails.
        m_inp_CodeF.m_txt = "";
        c_Product isProduct = c_Store.m_Inst2().p_GetProduct(packName);

	    // The store hands back the shared null product for unknown names, so the check compares by
	    // identity.
	    if (c_ProductNull.m_Inst2() == isProduct){
            bb_std_lang.print("AwardPack error! packName[" + packName + "] not a product!");
	        m_MessageRedeemFailed("MSGINSTANT_ASSISTANT_codes_ERROR_BADCODE");
	        return;
        }

        // The as() call yields null for products that are not soft card packs; that case reaches
        // the same bad-code message as a pack with no data.
        c_ProductSoftCardPack cardPackProduct = bb_std_lang.as(c_ProductSoftCardPack.class, isProduct);
        c_CardPackData cardPackData = null;
        if (cardPackProduct != null){
            cardPackData = cardPackProduct.p_GetCardPackData();
            }

        if (cardPackData == null){
            bb_std_lang.print("AwardPack error! packName[" + packName + "] not a product!");
            m_MessageRedeemFailed("MSGINSTANT_ASSISTANT_codes_ERROR_BADCODE");
            return;
        }

        c_AwardCardPack ap = new c_AwardCardPack().m_AwardCardPack_new(cardPackData);
        ap.p_Award();
    }

    public static void m_MessageCapAwarded(){
        m_inp_CodeF.m_txt = "";
	    c_Messages.m_InstantMessage(bb_gamestate.g_assistant, "MSGINSTANT_ASSISTANT_codes_RESET", null, "", 1, null, 0);

	    // Progress is saved straight away after the reset is awarded.
	    bb_gamestate.g_player.p_QuickSave(false);
    }

	static public void m_OnButtonRedeem(){
		String code = m_inp_CodeF.m_txt;
		// Surrounding spaces are removed so a padded code is looked up by its core text.
		code = code.trim();
		m_inp_CodeF.p_LoseFocus(false);

		bb_std_lang.print("Trying to redeem code: [" + code + "]");
		int res = c_CodeRedeem.m_RedeemCode(code);

		// Any result code not listed here produces no message.
		if (res == c_CodeRedeem.m_RES_OK_PACK){
			m_AwardPack(c_CodeRedeem.m_GetCodePackName(code));
		} else if ((res == c_CodeRedeem.m_RES_OK_CAP)){
				m_MessageCapAwarded();
			} else if ((res == c_CodeRedeem.m_RES_FAIL_BADCODE)){
					m_MessageRedeemFailed("MSGINSTANT_ASSISTANT_codes_ERROR_BADCODE");
				} else if ((res == c_CodeRedeem.m_RES_FAIL_CODEUSED)){
						m_MessageRedeemFailed("MSGINSTANT_ASSISTANT_codes_ERROR_CODEUSED");
					} else if ((res == c_CodeRedeem.m_RES_FAIL_PACKUSED)){
							m_MessageRedeemFailed("MSGINSTANT_ASSISTANT_codes_ERROR_PACKUSED");
						} else if ((res == c_CodeRedeem.m_RES_FAIL_LIMIT)){
								m_MessageRedeemFailed("MSGINSTANT_ASSISTANT_codes_ERROR_LIMIT");
							}
	}

	static public int m_CodeFHit(){
		m_inp_CodeF.p_SetFocus2();

		return 0;
	}

	static public void m_OnButtonClear(){

		int focusedItem = c_UIScreen_RedeemCode.m_GetFocusedItem();

		// 1 is the code text box
		if (focusedItem == 1)
		{
			m_inp_CodeF.p_Clear();
		}
	}

	static public int m_LoseFocus(){
		m_inp_CodeF.p_LoseFocus(false);

		return 0;
	}

	static public int m_HitGadget(final String t_name,final String t_param){
		if(t_name.compareTo(m_s_btn_Open)==0){
			m_SetUpScreen();
		}else if(t_name.compareTo(m_s_btn_Close)==0){
			m_OnButtonBack(1);
		}else if (t_name.compareTo(m_s_btn_Redeem) == 0){
			m_OnButtonRedeem();
		}else if (t_name.compareTo(m_s_inp_Code_HIT) == 0){
			m_CodeFHit();
		}else if(t_name.compareTo(m_s_btn_Clear)==0){
			m_OnButtonClear();
    	}else if(t_name.compareTo(m_s_loseFocus)==0){
    		m_LoseFocus();
    	}

		// Every gadget message, matched or not, also goes to the controller whenever one is set.
		if(m_DOLController!=null){
			m_DOLController.p_ProcessMessage(t_name,t_param);
		}

		return 0;
	}
}
