/*
 * Lets a developer adjust a FacilityView's scale and offset tweaks and a guide grid from the
 * keyboard. createScreen builds the screen and the view, and setUpScreen creates them on first use
 * and then activates the screen. update reads keys each call and changes the tweak values
 * directly, so it needs createScreen to have run first.
 */
package uk.seltedor.nsfc;

class FacilityEditorScreen{
    
    static String ID;
    
    static c_TScreen screen;
    static FacilityView facilities;
    static int gridStep;
    static boolean showGrid;

    public static int update() {
        // While the debug console is active, all keys are left to it and nothing here changes.
        if (c_DebugConsole.m_IsActive())return 0;

        // Step size for the offset keys: 10 units per update, or 1 while shift is held (10 / 10).
        float mul=10;
        // shift: fine movement
        if (bb_input.g_KeyDown(16)!=0) mul /= 10;
        // numpad + / -: scale
        if (bb_input.g_KeyHit(107)!=0) facilities.m_twk_Scale.m_value += 0.1f;
        if (bb_input.g_KeyHit(109)!=0) facilities.m_twk_Scale.m_value -= 0.1f;
        // arrow keys: offset
        if (bb_input.g_KeyDown(39)!=0) facilities.m_twk_OffsetX.m_value -=mul;
        if (bb_input.g_KeyDown(37)!=0) facilities.m_twk_OffsetX.m_value +=mul;
        if (bb_input.g_KeyDown(38)!=0) facilities.m_twk_OffsetY.m_value +=mul;
        if (bb_input.g_KeyDown(40)!=0) facilities.m_twk_OffsetY.m_value-=mul;
        // numpad 0: reset view
        if (bb_input.g_KeyHit(96)!=0) facilities.p_Reset3();
        // numpad 9 / 6: grid step
        if (bb_input.g_KeyHit(105)!=0) gridStep = bb_math2.g_Clamp(gridStep+10, 10 , 500);
        if (bb_input.g_KeyHit(102)!=0) gridStep = bb_math2.g_Clamp(gridStep-10, 10 , 500);
        // numpad *: toggle grid
        if (bb_input.g_KeyHit(106)!=0) showGrid = !showGrid;

        
        return 0;
    }

    public static int createScreen() {
        screen = c_TScreen.m_CreateScreen(ID, bb_empty.g_emptyString);
        facilities = new FacilityView().m_FacilityView_new();
        return 0;
    }

    public static int setUpScreen() {
        if (screen == null) createScreen();
        c_TScreen.m_SetActive(ID, bb_empty.g_emptyString, false, 0, new c_Transition_TODO().m_Transition_TODO_new());
        return 0;
    }

    public static int hitGadget(String id, String data) {
        return 0;
    }
    
}
