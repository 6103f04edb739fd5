/*
 * Abstract base for training objects kept in one static stack that each constructor pushes onto.
 * m_UpdateAll updates every object and shelves and removes those whose update returns true;
 * m_ShelveAll pops and shelves all.
 */
package uk.seltedor.nsfc;

abstract class c_ATrainingObject {
    static c_Stack42 m_gstack;
    c_GGadget m_gadg = null;

    public static void m_ShelveAll() {
        int t_len = m_gstack.p_Length2();
        for (int t_i = 0; t_i < t_len; t_i = t_i + 1) {
            c_ATrainingObject t_obj = m_gstack.p_Pop();
            t_obj.p_Shelve();
        }
    }

    public static void m_UpdateAll() {
        int t_len = m_gstack.p_Length2();
        for (int t_i = 0; t_i < t_len; t_i = t_i + 1) {
            c_ATrainingObject t_obj = m_gstack.p_Get6(t_i);
            if (t_obj.p_Update2()) {
                t_obj.p_Shelve();
                m_gstack.p_Remove(t_i);
                // Stepping back index and length after removal keeps the object shifted into slot
                // t_i from being skipped.
                t_i -= 1;
                t_len -= 1;
            }
        }
    }

    public final c_ATrainingObject m_ATrainingObject_new() {
        m_gstack.p_Push125(this);
        return this;
    }

    public abstract void p_Shelve();

    public abstract boolean p_Update2();
}
