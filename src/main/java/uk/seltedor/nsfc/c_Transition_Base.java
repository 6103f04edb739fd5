/*
 * Base for screen transitions on the "GameScreen" shell, using a second "PrevGameScreen" shell to
 * keep the outgoing screen shown. p_Setup5 raises the ScreenTransition Active tweak, pops screens,
 * parks the last popped one and gets the next screen; subclasses then add in and out components.
 * p_PumpOutTransitions and p_PumpInTransitions pump every component on each call and report
 * completion through overridable p_Finished hooks. The in hook calls p_Finished, which lowers the
 * tweak, posts "screenTransition.finished" and restores the stack.
 */
package uk.seltedor.nsfc;

abstract class c_Transition_Base {

    public final c_Transition_Base m_Transition_Base_new() {
        return this;
    }
    
    // Moves the current screen to the "PrevGameScreen" shell and brings up the next one.
    public c_GScreen p_Setup5(String screen, boolean push, int pop) {
        c_TweakValueFloat.m_Set("ScreenTransition", "Active", 1.0f);
        m_pushGScreen = push;
        m_popGScreenCount = pop;
        // With an empty stack nothing is popped or parked, and m_prevScreen keeps its old value,
        // which is null after p_Finished.
        if (c_GShell.m_Get("GameScreen").stack.p_Length2() > 0) {
            // Discards pop - 1 screens, then parks the next one: pop 3 discards two and parks the
            // third, and pop 0 or 1 discards none but still parks the top screen.
            for (int i = 0; i < pop - 1; i++) {
                c_GShell.m_Get("GameScreen").stack.p_Pop();
            }
            m_prevScreen = c_GShell.m_Get("GameScreen").stack.p_Pop();
            c_GShell.m_Get("PrevGameScreen").stack.p_Push48(m_prevScreen);
            c_GShell.m_SetVisible("PrevGameScreen", true);
        }
        // Same choice as the direct path: push the new screen, keep the stack top when popping,
        // otherwise set the screen active.
        m_nextScreen = (m_pushGScreen ?
            c_GShell.m_Push2("GameScreen", screen, false, true) :
            (m_popGScreenCount > 0 ?
                c_GShell.m_Get("GameScreen").stack.p_Top() :
                c_GShell.m_SetActive("GameScreen", screen, false, true)
            )
        );
        return m_nextScreen;
    }
    
    public final void p_AddInTransition(c_Transition_Component t) {
        m_inTransitions.p_Push146(t);
    }
    
    public final void p_AddOutTransition(c_Transition_Component t) {
        m_outTransitions.p_Push146(t);
    }
    
    public abstract c_Transition_Base p_Pump3();
    
    public boolean p_PumpInTransitions() {
        boolean done = true;
        // Every component is pumped on each call even after one reports unfinished, so all of them
        // advance together.
        for (int i = 0; i < m_inTransitions.p_Length2(); i++) {
            if (m_inTransitions.p_Get6(i).p_Pump3() == false) {
                done = false;
            }
        }
        // Completion goes through the hook, which can still hold the phase open by returning
        // false.
        if (done) {
            return p_FinishedInTransitions();
        } else {
            return false;
        }
    }

    public void p_HitGadget(String gadget, String param) {
    }
    
    public boolean p_PumpOutTransitions() {
        boolean done = true;
        for (int i = 0; i < m_outTransitions.p_Length2(); i++) {
            if (m_outTransitions.p_Get6(i).p_Pump3() == false) {
                done = false;
            }
        }
        if (done) {
            return p_FinishedOutTransitions();
        } else {
            return false;
        }
    }
    
    public boolean p_FinishedOutTransitions() {
        return true;
    }
    
    public boolean p_FinishedInTransitions() {
        p_Finished();
        return true;
    }
    
    public final void p_Finished() {
        c_TweakValueFloat.m_Set("ScreenTransition", "Active", 0.0f);
        Post.send("screenTransition.finished", bb_empty.g_emptyString);
        // Only a push without pops restores the parked screen; it is inserted at index Length - 1,
        // so with only the new screen present it goes in at index 0, before it.
        if ((m_pushGScreen == true) && (m_popGScreenCount == 0)) {
            // Put the previous screen back underneath the pushed one.
            c_Shell screenShell = c_GShell.m_Get("GameScreen");
            screenShell.stack.p_Insert5(screenShell.stack.p_Length2() - 1, c_GShell.m_Get("PrevGameScreen").stack.p_Pop());
        }
        // Cleared in every case, so after a pop the parked screen is dropped rather than restored.
        c_GShell.m_ClearShell("PrevGameScreen");
        m_prevScreen = null;
        m_nextScreen = null;
    }
    
    c_GScreen m_prevScreen = null;
    c_GScreen m_nextScreen = null;
    
    boolean m_pushGScreen = false;
    int m_popGScreenCount = 0;
    
    c_Stack49 m_outTransitions = new c_Stack49().m_Stack_new();
    c_Stack49 m_inTransitions = new c_Stack49().m_Stack_new();
    
}
