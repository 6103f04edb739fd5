/*
 * Tiled image packet subtype that adds only its own static pool slot; drawing and preprocessing
 * are inherited unchanged.
 */
package uk.seltedor.nsfc;

class c_TiledSlicedImagePacket extends c_TiledImagePacket
{
    
    static c_TiledSlicedImagePacket m_pool;
    
    public final c_TiledSlicedImagePacket m_TiledSlicedImagePacket_new()
    {
        super.m_TiledImagePacket_new();
        return this;
    }
    
}
