package uk.seltedor.nsfc;

class FacilityEditorScreen{
    
    static String ID;
    
    static Screen screen;
    static FacilityView facilities;
    static int gridStep;
    static boolean showGrid;

    /**
     * Skipped while the debug console is open, so typing there does not move the view. Offsets
     * move 10 per frame, or 1 while shift is held. The right arrow lowers X.
     */
    public static int update() {
        if (DebugConsole.isActive())return 0;

        float mul=10;
        // shift: fine movement
        if (Input.keyDown(16)!=0) mul /= 10;
        // numpad + / -: scale
        if (Input.keyHit(107)!=0) facilities.twkScale.value += 0.1f;
        if (Input.keyHit(109)!=0) facilities.twkScale.value -= 0.1f;
        // arrow keys: offset
        if (Input.keyDown(39)!=0) facilities.twkOffsetX.value -=mul;
        if (Input.keyDown(37)!=0) facilities.twkOffsetX.value +=mul;
        if (Input.keyDown(38)!=0) facilities.twkOffsetY.value +=mul;
        if (Input.keyDown(40)!=0) facilities.twkOffsetY.value-=mul;
        // numpad 0: reset view
        if (Input.keyHit(96)!=0) facilities.reset();
        // numpad 9 / 6: grid step
        if (Input.keyHit(105)!=0) gridStep = MathUtils.clamp(gridStep+10, 10 , 500);
        if (Input.keyHit(102)!=0) gridStep = MathUtils.clamp(gridStep-10, 10 , 500);
        // numpad *: toggle grid
        if (Input.keyHit(106)!=0) showGrid = !showGrid;

        
        return 0;
    }

    public static int createScreen() {
        screen = Screen.createScreen(ID, EmptyStrings.emptyString);
        facilities = new FacilityView().init();
        return 0;
    }

    public static int setUpScreen() {
        // The screen and its FacilityView are created on first use only.
        if (screen == null) createScreen();
        Screen.setActive(ID, EmptyStrings.emptyString, false, 0, new TransitionTodo().init());
        return 0;
    }

    public static int hitGadget(String id, String data) {
        return 0;
    }
    
}
