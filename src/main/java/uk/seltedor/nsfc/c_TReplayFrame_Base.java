/*
 * Abstract base for replay frames, each storable as text or into a c_PeePok binary buffer.
 */
package uk.seltedor.nsfc;

abstract class c_TReplayFrame_Base
{
    public final c_TReplayFrame_Base m_TReplayFrame_Base_new() {
        return this;
    }
    
    public abstract String p_StoreFrame();
    
    public abstract String p_StoreFrame2(final c_PeePok p0);
    
    public abstract int p_GetPeePokSize();
}
