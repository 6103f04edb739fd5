/*
 * Lays out one dilemma choice panel per call, identified by which, and exposes helpers for the
 * dilemma tweaks: cash reward, bar progress, continue enabled and the selected choice.
 * setUpDilemma fills the text gadgets under "Root" plus which and chooses between a character
 * image and a face card. It then turns the dilemma's effects into reward gadgets and spaces them
 * down the rewards hook. All shared state lives in the generated tweaks and the per-slot gadgets.
 */
package uk.seltedor.nsfc;

class DilemmaScreen extends c_GScreen {
    static DilemmaScreen instPool;
    
    @Override
    public final int p_OnActive() {
        super.p_OnActive();
        return 0;
    }
    
    @Override
    public final int p_Shelve() {
        super.p_Shelve();
        return 0;
    }
    
    public static void setCashReward(int bux) {
        bb_generated.g_tDilemma_CashReward.m_value = bux;
    }
    
    /**
     * The key is built from which, so which 2 sets "BarProgress2". When snap is true,
     * "BarProgress2_Displayed" is set to the same value, so both values match straight away.
     */
    public static void setCircularBarProgress(int which, float progress, boolean snap) {
        bb_generated.g_tcDilemma.p_Set4("BarProgress" + which, progress);
        if (snap) {
            bb_generated.g_tcDilemma.p_Set4("BarProgress" + which + "_Displayed", progress);
        }
    }
    
    public static void setContinueEnabled(boolean enable) {
        bb_generated.g_tDilemma_ContinueEnabled.m_value = (float) (enable ? 1 : 0);
    }
    
    /**
     * Truncates the tweak's float output toward zero.
     */
    public static int getSelected() {
        return (int) bb_generated.g_tDilemma_Selected.p_Output();
    }
    
    public static void setUpDilemma(DilemmaData dilemma, int which) {
        c_GGadget ourroot = c_GGadget.m_CreateDisposable3("Root" + which, 0, 0);
        c_GGadget gadget = ourroot.p_CreateDisposableSubGadget("Type", 0, 0);
        gadget.p_SetText(dilemma.getTypeText());
        gadget = ourroot.p_CreateDisposableSubGadget("DescriptionTitle", 0, 0);
        gadget.p_SetText(dilemma.descriptionTitle);
        gadget = ourroot.p_CreateDisposableSubGadget("Description", 0, 0);
        gadget.p_SetText(dilemma.description);
        gadget = ourroot.p_CreateDisposableSubGadget("Character", 0, 0);
        String img = dilemma.getCharacterImageName();
        // An empty image name means no named picture; in that case the image gadget is hidden, and
        // if the dilemma has a person, their card is put in slot "DilemmaFace" plus which and
        // "CharacterFace" is shown instead.
        if (img.compareTo(bb_empty.g_emptyString) != 0) {
            gadget.p_SetElementImage(0, img);
            gadget.p_Show();
        } else {
            gadget.p_Hide();
            if (dilemma.person != null) {
                c_CardEngine.m_Get().p_SetSlotCard("DilemmaFace" + String.valueOf(which), dilemma.person.p_ToCard(), bb_empty.g_emptyString);
                gadget = ourroot.p_CreateDisposableSubGadget("CharacterFace", 0, 0);
                gadget.p_Show();
            }
        }
        c_GGadget hook = ourroot.p_CreateDisposableSubGadget("RewardsHook", 0, 0);
        // Effects are pushed in reverse order so that popping returns them from index 0 upward.
        // Each effect receives the remaining stack, so the order they are taken in matters.
        c_Stack54 leftovers = new c_Stack54().m_Stack_new();
        for (int i = dilemma.effects.p_Length2() - 1; i >= 0; i--) {
            leftovers.p_Push161(dilemma.effects.p_Get6(i));
        }
        c_Stack26 gadgsAttached = new c_Stack26().m_Stack_new();
        while (leftovers.p_Length2() > 0) {
            DilemmaEffectBase efx = leftovers.p_Pop();
            c_GGadget newg = efx.p_CreateGadget2(dilemma, leftovers);
            // Effects that return no gadget add nothing to the layout and are skipped.
            if (newg != null) {
                hook.p_AddLocalChild2(newg);
                gadgsAttached.p_Push78(newg);
            }
        }
        int totalh = 0;
        int numgags = gadgsAttached.p_Length2();
        for (int i = 0; i < numgags; i++) {
            totalh += gadgsAttached.p_Get6(i).p_H();
        }
        // Spread the reward gadgets evenly down the hook
        float currenty = (hook.p_H() - totalh) / (numgags + 1);
        int starty = (int) (hook.p_Y() + currenty);
        for (int i = 0; i < numgags; i++) {
            c_GGadget gag = gadgsAttached.p_Get6(i);
            int localstarty = starty;
            gag.m_root.m_trans.m_x = 0.0F;
            gag.m_root.m_trans.m_y = (float) localstarty;
            // The next top is this top plus this gadget's height plus one gap; in the example
            // above, the gadgets start at hook y + 60 and hook y + 180.
            starty = (int) ((float) localstarty + ((float) gag.p_H() + currenty));
            // Every reward gadget gets the hook's full width and height, plus the panel index,
            // through its variables.
            gag.p_Var("w").p_Set18(hook.p_W());
            gag.p_Var("h").p_Set18(hook.p_H());
            gag.p_Var("id").p_Set18(which);
        }
    }
    
    public final DilemmaScreen init() {
        this.m_GScreen_new();
        return this;
    }
    
    public static DilemmaScreen createPool() {
        return new DilemmaScreen().init();
    }
    
    @Override
    public final c_Instantiatable p__Inst_Pool() {
        return DilemmaScreen.instPool;
    }
    
    @Override
    public final c_Instantiatable p__Inst_Fact() {
        return new DilemmaScreen().init();
    }
}
