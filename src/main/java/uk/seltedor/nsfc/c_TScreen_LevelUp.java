/*
 * Shows the level-up screen, either as a full screen or pushed onto the shell, as chosen by a
 * debug tweak. When the parity tweak is exactly 1, m_SetUpScreen picks a random bonus pack, and
 * m_ButtonBack awards it when the player leaves. m_packUid links the two calls, so the setup must
 * run before Back.
 */
package uk.seltedor.nsfc;

class c_TScreen_LevelUp {
    static String m_s_btn_Back;
    static String m_packUid;
    static c_TScreen m_screen;

    public static int m_AllowLevelUpPacks() {
        if (bb_generated.g_tPcParityGlobal_Enabled.m_value == 1.0f) {
            return 1;
        }
        return 0;
    }

    public static void m_ButtonBack() {
        // Clears the Player LevelUp tweak, then closes the screen the same way m_SetUpScreen
        // opened it.
        c_TweakValueFloat.m_Set("Player", "LevelUp", 0.0f);
        if (bb_generated.g_tDebug_LevelUpIsScreen.p_Output() == 1.0f) {
            c_TScreen_Home.m_SetUpScreen(new c_Transition_SlideFromLeft().m_Transition_SlideFromLeft_new(), false, false);
        } else {
            c_GShell.m_Pop("LevelUp");
        }
        if (m_AllowLevelUpPacks() != 0) {
            // The bonus pack may be either a soft or a hard card pack
            c_Product product = c_Store.m_Inst2().p_GetProduct(m_packUid);
            // The product is tried as a soft pack and then as a hard pack; a product of neither
            // type yields no card data and no award.
            c_ProductSoftCardPack softpack = bb_std_lang.as(c_ProductSoftCardPack.class, product);
            ProductHardCardPack hardpack = bb_std_lang.as(ProductHardCardPack.class, product);
            c_CardPackData cardpackdata = null;
            if (softpack != null) {
                cardpackdata = softpack.p_GetCardPackData();
            } else {
                if (hardpack != null) {
                    cardpackdata = hardpack.getCardPackData();
                }
            }
            if (cardpackdata != null) {
                bb_gamestate.g_player.p_AwardCardPack(m_packUid, cardpackdata);
            }
        }
    }

    public static int m_CreateScreen() {
        // Creates a new screen on each call; m_SetUpScreen calls it only when none exists yet.
        m_screen = c_TScreen.m_CreateScreen("LevelUp", bb_empty.g_emptyString);
        return 0;
    }

    public static int m_SetUpScreen() {
        if (m_screen == null) {
            m_CreateScreen();
        }
        if (bb_generated.g_tDebug_LevelUpIsScreen.p_Output() == 1.0f) {
            c_TScreen.m_SetActive("LevelUp", bb_empty.g_emptyString, false, 0, new c_Transition_SlideFromRight().m_Transition_SlideFromRight_new());
        } else {
            c_GShell.m_Push2("LevelUp", "LevelUp", false, true);
        }
        if (m_AllowLevelUpPacks() != 0) {
            // Pick one of the configured level-up packs at random
            String[] packnames = bb_std_lang.split(c_TweakValueString.m_Get("FuseParams", "LevelUpPacks").p_OutputString(), "|");
            m_packUid = packnames[bb_functions.g_Rand(0, bb_std_lang.length(packnames))];
            c_Product pack = c_Store.m_Inst2().p_GetProduct(m_packUid);
            pack.p_SetIconImgURL(bb_empty.g_emptyString);
            if (bb_gamestate.g_player.m_gender == 0) {
                pack.p_SetIconImgKey("Pack_Bonus_Male");
            } else {
                pack.p_SetIconImgKey("Pack_Bonus_Female");
            }
            c_UIScreen_LevelUp.m_SetPackBottom(pack.p_GetIconImgKey());
        }
        return 0;
    }

    public static int m_HitGadget(String gadgetId, String mainparam) {
        if (gadgetId.compareTo(m_s_btn_Back) == 0) {
            m_ButtonBack();
        }
        return 0;
    }
}
