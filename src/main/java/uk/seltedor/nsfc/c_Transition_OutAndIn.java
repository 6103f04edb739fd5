package uk.seltedor.nsfc;

/**
 * Runs the out and in components together. Each Pump3 returns itself until both lists report done;
 * it then calls p_Finished and returns null.
 */
class c_Transition_OutAndIn extends c_Transition_Base
{
    public final c_Transition_OutAndIn m_Transition_OutAndIn_new() {
        super.m_Transition_Base_new();
        return this;
    }
    public final boolean p_FinishedInTransitions(){
        return true;
    }
    public final c_Transition_Base p_Pump3(){
        // Both lists are pumped on every call, with no short-circuit, so one list never waits for
        // the other.
        boolean t_outDone=p_PumpOutTransitions();
        boolean t_inDone=p_PumpInTransitions();
        if(t_outDone && t_inDone){
            p_Finished();
            return null;
        }
        return this;
    }
}
