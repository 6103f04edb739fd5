/*
 * Wraps the state of touch 0 behind c_ITouchInterface. p_Update2 must run once per tick, because
 * p_GetTouchReleased compares the two stored down states. The position getters copy c_TScreen's
 * coordinates into two static Points and return those same objects on every call.
 */
package uk.seltedor.nsfc;

class c_TouchInterface implements c_ITouchInterface {

	int m_currentTickTouchDown = 0;
	int m_lastTickTouchDown = 0;
	
    @Override
    public final int p_GetTouchDown()
    {
        return bb_input.g_TouchDown(0);
    }	
	@Override
	public final void p_Update2() {
		// The old value must be saved before it is overwritten; otherwise both fields would match
		// and a release could never be seen.
		m_lastTickTouchDown = m_currentTickTouchDown;
		m_currentTickTouchDown = p_GetTouchDown();
	}
	
    @Override
    public final Point p_GetTouchPosition()
    {
        // The int cast truncates toward zero, so a coordinate of 12.9 becomes 12.
        m_touchpoint.x = (int) c_TScreen.m_mx;
        m_touchpoint.y = (int) c_TScreen.m_my;
        return m_touchpoint;
    }    
    
    @Override
    public final Point p_GetTouchStartPosition()
    {
        m_touchstart.x = (int) c_TScreen.m_mstartx;
        m_touchstart.y = (int) c_TScreen.m_mstarty;
        return m_touchstart;
    }        
    
    @Override
    public final int p_GetTouchHit()
    {
        return bb_input.g_TouchHit(0);
    }

    // Released means down on the previous tick and up on this one.
    @Override
    public final int p_GetTouchReleased() {
    	if (m_lastTickTouchDown != 0 && m_currentTickTouchDown == 0) { return 1; } else { return 0; }
    }
    
    public final c_TouchInterface m_TouchInterface_new()
    {
        return this;
    }
    
    /**
     * Shared by every instance, so each call overwrites the Point that an earlier call returned.
     */
    static Point m_touchpoint;
    static Point m_touchstart;
    
}
