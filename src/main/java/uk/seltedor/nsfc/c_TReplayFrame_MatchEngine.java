/*
 * Records the camera offset for one replay frame. It can be built from a point, from text fields
 * or from a c_PeePok stream, and is stored back to text or binary in x, y order.
 */
package uk.seltedor.nsfc;

class c_TReplayFrame_MatchEngine extends c_TReplayFrame_Base
{
    c_TMyPoint m_cameraOffset = null;
    
    public final c_TReplayFrame_MatchEngine m_TReplayFrame_MatchEngine_new(final c_TMyPoint t_cameraOffset) {
        super.m_TReplayFrame_Base_new();
        // Keeps a point made by c_TMyPoint.m_Create from the given coordinates, rather than
        // keeping t_cameraOffset itself.
        this.m_cameraOffset = c_TMyPoint.m_Create(t_cameraOffset.m_x, t_cameraOffset.m_y);
        return this;
    }
    
    public final c_TReplayFrame_MatchEngine m_TReplayFrame_MatchEngine_new2(final String[] t_frameInfo) {
        super.m_TReplayFrame_Base_new();
        this.m_cameraOffset = c_TMyPoint.m_Create(Float.parseFloat(t_frameInfo[0].trim()), Float.parseFloat(t_frameInfo[1].trim()));
        return this;
    }
    
    public final c_TReplayFrame_MatchEngine m_TReplayFrame_MatchEngine_new3(final c_PeePok t_pp) {
        // Creates a zero point, then overwrites x and then y from the stream, matching the order
        // in which p_StoreFrame2 pokes them.
        super.m_TReplayFrame_Base_new();
        (this.m_cameraOffset = c_TMyPoint.m_Create(0.0f, 0.0f)).m_x = t_pp.peekFloat();
        this.m_cameraOffset.m_y = t_pp.peekFloat();
        return this;
    }
    
    public final c_TReplayFrame_MatchEngine m_TReplayFrame_MatchEngine_new4() {
        // Leaves m_cameraOffset null, so it must be assigned before p_StoreFrame or p_StoreFrame2
        // dereference it.
        super.m_TReplayFrame_Base_new();
        return this;
    }
    
    @Override
    public final int p_GetPeePokSize() {
        // Two 4-byte floats, so 2 × 4 = 8.
        return 8;
    }
    
    @Override
    public final String p_StoreFrame() {
        final c_StringStack t_s = new c_StringStack().m_StringStack_new2();
        t_s.p_Push26(String.valueOf(this.m_cameraOffset.m_x));
        t_s.p_Push26(String.valueOf(this.m_cameraOffset.m_y));
        return t_s.p_Join(c_TReplayContainer.m_CFIELD_SEP);
    }
    
    @Override
    public final String p_StoreFrame2(final c_PeePok t_pp) {
        t_pp.pokeFloat(this.m_cameraOffset.m_x);
        t_pp.pokeFloat(this.m_cameraOffset.m_y);
        return "";
    }
}
