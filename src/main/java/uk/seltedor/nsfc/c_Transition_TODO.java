package uk.seltedor.nsfc;

/**
 * Transition whose Pump3 returns null on the first call, so it ends without pumping any
 * components.
 */
class c_Transition_TODO extends c_Transition_Base
{
    public final c_Transition_TODO m_Transition_TODO_new() {
        super.m_Transition_Base_new();
        return this;
    }
    public final c_Transition_Base p_Pump3(){
        return null;
    }
}
