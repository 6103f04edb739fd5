/*
 * Base type for runnable actions; subclasses override the empty p_Run.
 */
package uk.seltedor.nsfc;

abstract class c_Action {
    float m_delay=.0f;

    public final c_Action m_Action_new(){
        return this;
    }

    public void p_Run(){
    }
}
