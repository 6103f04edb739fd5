/*
 * A node of a singly linked list of touch events, holding an event code, a data value and a
 * position. m_last and m_divider are static volatile node references, so writes to them are
 * visible across threads.
 */
package uk.seltedor.nsfc;

class c_TouchQueue {

    int m_event = 0;
    int m_data = 0;
    float m_x = 0.0f;
    float m_y = 0.0f;   
    c_TouchQueue m_nxt = null;
        
    public final c_TouchQueue m_TouchQueue_new(int touchEvent, int touchData, float touchX, float touchY) {
        m_event = touchEvent;
        m_data = touchData;
        m_x = touchX;
        m_y = touchY;        
        // A newly filled node always starts as the end of a chain.
        m_nxt = null;
        
        return this;
    }

    public final c_TouchQueue m_TouchQueue_new2() {
        return this;
    }

    volatile static c_TouchQueue m_last;
    volatile static c_TouchQueue m_divider;
}
