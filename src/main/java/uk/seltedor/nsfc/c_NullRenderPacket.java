/*
 * Render packet subtype that adds nothing beyond running the base initializer.
 */
package uk.seltedor.nsfc;

class c_NullRenderPacket extends c_RenderPacket {
    public final c_NullRenderPacket m_NullRenderPacket_new() {
        super.m_RenderPacket_new();
        return this;
    }
}
