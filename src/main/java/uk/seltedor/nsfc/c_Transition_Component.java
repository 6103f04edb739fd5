/*
 * An abstract piece of a transition that is bound to one screen. p_Pump3 advances it, and
 * c_Transition_Base treats a false return as not yet done.
 */
package uk.seltedor.nsfc;

abstract class c_Transition_Component {

    public final c_Transition_Component m_Transition_Component_new(c_GScreen scrn) {
        m_screen = scrn;
        return this;
    }

    public final c_Transition_Component m_Transition_Component_new2() {
        return this;
    }

    public abstract boolean p_Pump3();

    c_GScreen m_screen = null;
    
}
