/*
 * Runs the out components first and the in components only after the out list is empty. Pump3
 * returns itself while work remains and returns null once the in components report done.
 */
package uk.seltedor.nsfc;

class c_Transition_OutThenIn extends c_Transition_Base
{
    public final c_Transition_OutThenIn m_Transition_OutThenIn_new() {
        super.m_Transition_Base_new();
        return this;
    }
    public boolean p_FinishedOutTransitions(){
        // Emptying the out list is what lets Pump3 move on to the in phase.
        m_outTransitions.p_Clear();
        c_GShell.m_SetVisible("PrevGameScreen",false);
        // GameScreen visibility is restored from the transition manager's stored flag.
        c_GShell.m_SetVisible("GameScreen",c_TransitionManager.m_Get().m_gameScreenVis);
        return true;
    }
    public final c_Transition_Base p_Pump3(){
        if(m_outTransitions.p_Length2()>0){
            p_PumpOutTransitions();
            return this;
        }
        // Returns null on completion without calling p_Finished, unlike the out-and-in variant.
        if(p_PumpInTransitions()){
            return null;
        }
        return this;
    }
    public c_GScreen p_Setup5(String t_screenName,boolean t_push,int t_popCount){
        c_GScreen t_scrn=super.p_Setup5(t_screenName,t_push,t_popCount);
        c_NewGUI.m_SetGameScreenVis(false,false);
        return t_scrn;
    }
}
