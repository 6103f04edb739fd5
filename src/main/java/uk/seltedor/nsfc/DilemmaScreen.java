package uk.seltedor.nsfc;

class DilemmaScreen extends GScreen {
    static DilemmaScreen instPool;
    
    @Override
    public final int onActive() {
        super.onActive();
        return 0;
    }
    
    @Override
    public final int shelve() {
        super.shelve();
        return 0;
    }
    
    public static void setCashReward(int bux) {
        bb_generated.g_tDilemma_CashReward.m_value = bux;
    }
    
    /**
     * With snap, the "_Displayed" value is also set, so the shown bar matches at once. Without
     * snap, only the target value changes.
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
    
    public static int getSelected() {
        // The selection tweak is a float, truncated to int here.
        return (int) bb_generated.g_tDilemma_Selected.p_Output();
    }
    
    /**
     * which selects the panel "Root<which>" and the face slot "DilemmaFace<which>". It is also
     * stored as id on every reward gadget.
     */
    public static void setUpDilemma(DilemmaData dilemma, int which) {
        Gadget ourroot = Gadget.createDisposable("Root" + which, 0, 0);
        Gadget gadget = ourroot.createDisposableSubGadget("Type", 0, 0);
        gadget.setText(dilemma.getTypeText());
        gadget = ourroot.createDisposableSubGadget("DescriptionTitle", 0, 0);
        gadget.setText(dilemma.descriptionTitle);
        gadget = ourroot.createDisposableSubGadget("Description", 0, 0);
        gadget.setText(dilemma.description);
        gadget = ourroot.createDisposableSubGadget("Character", 0, 0);
        String img = dilemma.getCharacterImageName();
        // A non-empty image name shows a picture. Otherwise the person's card face is shown, and
        // with no person neither appears.
        if (img.compareTo(bb_empty.g_emptyString) != 0) {
            gadget.setElementImage(0, img);
            gadget.show();
        } else {
            gadget.hide();
            if (dilemma.person != null) {
                c_CardEngine.m_Get().p_SetSlotCard("DilemmaFace" + String.valueOf(which), dilemma.person.toCard(), bb_empty.g_emptyString);
                gadget = ourroot.createDisposableSubGadget("CharacterFace", 0, 0);
                gadget.show();
            }
        }
        Gadget hook = ourroot.createDisposableSubGadget("RewardsHook", 0, 0);
        EffectStack leftovers = new EffectStack().init();
        // Effects are pushed in reverse, so pop returns them in their original order.
        for (int i = dilemma.effects.length() - 1; i >= 0; i--) {
            leftovers.push(dilemma.effects.get(i));
        }
        GadgetStack gadgsAttached = new GadgetStack().init();
        while (leftovers.length() > 0) {
            DilemmaEffect efx = leftovers.pop();
            // createGadget receives the remaining stack and may consume further effects from it. A
            // null result adds no gadget.
            Gadget newg = efx.createGadget(dilemma, leftovers);
            if (newg != null) {
                hook.addLocalChild(newg);
                gadgsAttached.push(newg);
            }
        }
        int totalh = 0;
        int numgags = gadgsAttached.length();
        for (int i = 0; i < numgags; i++) {
            totalh += gadgsAttached.get(i).h();
        }
        // Spread the reward gadgets evenly down the hook
        float currenty = (hook.h() - totalh) / (numgags + 1);
        // Example: hook height 300 and two gadgets of 60 and 90 give totalh 150 and a gap of 150/3
        // = 50. Tops land at y+50 and y+160. With no gadgets the divisor is 1 and nothing is
        // placed. If totalh exceeds the hook height, the gap goes negative and gadgets overlap.
        int starty = (int) (hook.y() + currenty);
        for (int i = 0; i < numgags; i++) {
            Gadget gag = gadgsAttached.get(i);
            int localstarty = starty;
            gag.root.trans.x = 0.0F;
            gag.root.trans.y = (float) localstarty;
            // The next top is this top plus own height plus the gap, truncated to int on each
            // step.
            starty = (int) ((float) localstarty + ((float) gag.h() + currenty));
            // Every gadget receives the hook's full size, not its own height.
            gag.var("w").set(hook.w());
            gag.var("h").set(hook.h());
            gag.var("id").set(which);
        }
    }
    
    public final DilemmaScreen init() {
        this.initGScreen();
        return this;
    }
    
    public static DilemmaScreen createPool() {
        return new DilemmaScreen().init();
    }
    
    @Override
    public final c_Instantiatable getPool() {
        return DilemmaScreen.instPool;
    }
    
    @Override
    public final c_Instantiatable createInstance() {
        return new DilemmaScreen().init();
    }
}
