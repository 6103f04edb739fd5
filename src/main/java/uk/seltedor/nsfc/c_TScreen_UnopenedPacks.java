/*
 * Shows an overlay listing card packs the user holds but has not opened, and opens the selected
 * one. m_SetUpScreen creates the screen on first use, hides the carousel, activates the
 * ShopOverlay shell and rebuilds the card list. Open looks up the selected product and awards its
 * pack data, and Back clears the overlay shell.
 */
package uk.seltedor.nsfc;

class c_TScreen_UnopenedPacks {
    static c_TScreen m_screen;
    static String m_ID;
    static String m_s_btn_Open;
    static String m_s_btn_Back;

    public static void m_OnButtonBack() {
        c_GShell.m_ClearShell("ShopOverlay");
    }

    /**
     * Does nothing when no pack is selected. The product is tried as a soft pack first and then as
     * a hard pack; if neither yields pack data, nothing is awarded.
     */
    public static void m_OnButtonOpen() {
        final String p_OutputString = bb_generated.g_tUnopenedPack_SelectedUId.p_OutputString();
        if (p_OutputString.length() > 0) {
            final c_Product product = c_Store.m_Inst2().p_GetProduct(p_OutputString);
            final c_ProductSoftCardPack softPack = bb_std_lang.as(c_ProductSoftCardPack.class, product);
            final ProductHardCardPack hardPack = bb_std_lang.as(ProductHardCardPack.class, product);
            c_CardPackData p_GetCardPackData = null;
            if (softPack != null) {
                p_GetCardPackData = softPack.p_GetCardPackData();
            }
            else if (hardPack != null) {
                p_GetCardPackData = hardPack.getCardPackData();
            }
            if (p_GetCardPackData != null) {
                new c_AwardCardPack().m_AwardCardPack_new(p_GetCardPackData).p_Award();
            }
        }
    }

    public static int m_HitGadget(final String name, final String param) {
        if (name.compareTo(m_s_btn_Back) == 0) {
            m_OnButtonBack();
        }
        else if (name.compareTo(m_s_btn_Open) == 0) {
            m_OnButtonOpen();
        }
        return 0;
    }

    public static int m_CreateScreen() {
        m_screen = c_TScreen.m_CreateScreen(m_ID, bb_empty.g_emptyString);
        return 0;
    }

    public static int m_SetUpScreen() {
        if (m_screen == null) {
            m_CreateScreen();
        }
        c_TScreen_CommonUI.m_carousel.hide(true);
        c_GShell.m_SetActive("ShopOverlay", m_ID, false, true);
        // Clearing before setup keeps cards from an earlier visit from piling up.
        c_UIScreen_UnopenedPacks.m_ClearCards();
        c_UIScreen_UnopenedPacks.m_SetUpCards();
        return 0;
    }
}
