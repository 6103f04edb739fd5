/*
 * A render packet that applies scissor and sheet state, then passes its colour and its two clear
 * flags to bb_ogles2rend.g_Rend_Cls when drawn.
 */
package uk.seltedor.nsfc;

class c_ClsPacket extends c_RenderPacket {
    boolean m_clearscreen = false;
    c_GColour m_col = new c_GColour().initEmpty();
    boolean m_cleardepth = false;
    
    public c_ClsPacket() {}
    
    public final c_ClsPacket m_ClsPacket_new() {
        super.m_RenderPacket_new();
        return this;
    }
    
    public final int p_Draw() {
        p_ScissorAndSheet();
        bb_ogles2rend.g_Rend_Cls(this.m_col, this.m_cleardepth, this.m_clearscreen);
        return 0;
    }
    
    public final int p_Preprocess() {
        return -3;
    }

    static c_ClsPacket m_pool;
    
}
