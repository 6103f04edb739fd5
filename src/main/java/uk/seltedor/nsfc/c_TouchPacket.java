/*
 * Queues per-gel touch tests in a singly linked list and resolves them in order into c_Gel's
 * per-touch slot arrays. p_Draw appends a packet after the static tail. m_ProcessAll detaches the
 * chain from the static head and walks it with p_Process2, which updates the pressed, grabbing,
 * swipeHit and buttonHit slots for m_index and then unlinks the packet. m_type picks the rule:
 * while the test hits, 4 presses and grabs, 0 and 3 press, 1 records a button hit and 2 records a
 * swipe hit; a failed type 3 test can release a press.
 */
package uk.seltedor.nsfc;

class c_TouchPacket extends c_RenderPacket {

    c_Gel m_gel = null;
    float m_tx = 0.0f, m_ty = 0.0f;
    float m_tsx = 0.0f, m_tsy = 0.0f;
    int m_type = 0;
    int m_index = 0;
    boolean m_mouse_over_test = false;
    
    public static int m_ProcessAll() {
        
        // The head acts as a sentinel, so real packets start at its m_nxt; the cast requires every
        // queued packet to be a c_TouchPacket.
        c_TouchPacket curr = (c_TouchPacket) m_head.m_nxt;
        // Detaching the chain before the walk leaves the head empty, so new packets do not join
        // the chain being processed.
        m_head.m_nxt = null;
        while (curr != null) {
            // Each step returns the successor that p_Process2 saved before unlinking, so the walk
            // ends at the packet whose m_nxt was null.
            curr = curr.p_Process2();
        }
        return 0;
    }
    
    public final c_TouchPacket m_TouchPacket_new() {
        super.m_RenderPacket_new();
        return this;
    }
    
    // Queues this packet at the end of the touch list.
    @Override
    public final int p_Draw() {

        // Clearing the link first makes this packet the end of the chain even if it carried a link
        // from an earlier queue.
        m_nxt = null;
        m_tail.m_nxt = this;
        m_tail = this;
      
        return 0;
    }
    
    public c_TouchPacket p_Process2() {
        
        boolean available = false;
        {
        	// A touch may only be taken while no gel holds the grab.
        	if (c_Gel.m_grabbed[m_index] == null)
        	{
        		available = true;
        	}
        }

        // The hit branches apply only when this packet's test found the touch over its gel.
        if (m_mouse_over_test == true)
        {
            if (m_type == 4)
            {
                if (available)
                {
                    c_Gel.m_pressed[m_index] = this.m_gel;
                    c_Gel.m_grabbing[m_index] = this.m_gel;
                    // A fresh press and grab discards any swipe owner for this touch.
                    c_Gel.m_swipeHit[m_index] = null;
                }
            }
            else if ((m_type == 0) || (m_type == 3))
            {
                if (available)
                {            
                    c_Gel.m_pressed[m_index] = this.m_gel;
                }
            }
            else if (m_type == 1)
            {
                // A button hit is taken on a new touch, or while the touch stays down on the gel
                // stored in m_buttonDown; unlike the other types it ignores whether a grab is
                // held.
                if (bb_touch.g_GTouchHit2(0) || (bb_touch.g_GTouchDown2(0) && (m_gel == c_Gel.m_buttonDown[m_index])))
                {
                    if (c_Gel.m_swipeHit[m_index] != null)
                    {
                        // The swipe owner is kept only if it is this gel or m_gel.p_IsAncestor
                        // accepts it.
                        if ((c_Gel.m_swipeHit[m_index] != m_gel) && (m_gel.p_IsAncestor(c_Gel.m_swipeHit[m_index]) == false))
                        {
                            c_Gel.m_swipeHit[m_index] = null;
                        }
                    }
                    if (c_Gel.m_pressed[m_index] != null)
                    {
                        // A press survives only if the two gels are the same or p_IsAncestor links
                        // them in either direction; otherwise both press and grab are dropped.
                        if ((c_Gel.m_pressed[m_index] != m_gel) &&
                                (m_gel.p_IsAncestor(c_Gel.m_pressed[m_index]) == false) &&
                                (c_Gel.m_pressed[m_index].p_IsAncestor(m_gel) == false))
                        {
                            c_Gel.m_pressed[m_index] = null;
                            c_Gel.m_grabbing[m_index] = null;
                        }
                    }
                    c_Gel.m_buttonHit[m_index] = m_gel;
                }
            }
            else if (m_type == 2)
            {
                if (available)
                {
                    c_Gel.m_swipeHit[m_index] = m_gel;
                }
            }
        }
        else if (m_type == 3)
        {
            if (c_Gel.m_pressed[m_index] == m_gel)
            {
                if (available)
                {
                    c_Gel.m_pressed[m_index] = null;
                }
            }
        }

        // The successor is read before the link is cleared, so the caller can continue and this
        // packet keeps no hold on the old chain.
        c_TouchPacket ptr = (c_TouchPacket) m_nxt;
        
        m_nxt = null;
            
        return ptr;
    }
    
    static c_RenderPacket m_tail;
    static c_RenderPacket m_head;
    static float m_touchx = 0.0f;
    static float m_touchy = 0.0f;
    static float m_mouseScroll = 0.0f;
    static c_TouchPacket m_pool;
}
