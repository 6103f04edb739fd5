/*
 * Hands out c_FlushRangeRenderPacket objects from two chains linked through m__poolnxt, which take
 * turns frame by frame. m_MakeBufferedPool creates a head for the caller plus a spare head in
 * m_buffer, then registers an instance, whose constructor sets the shared static cursor.
 * p_BeginFrame swaps the spare with c_FlushRangeRenderPacket.m_pool, and m_Allocate walks the
 * chain now in m_pool.
 */
package uk.seltedor.nsfc;

class c_ScratchPool15 implements c_IPoolValidation
{
    // Fields
    static String m_poolName;
    static int m_allocationCount;
    static c_FlushRangeRenderPacket m_pointer;
    static c_FlushRangeRenderPacket m_buffer;

    // [Constructors]
    public final c_ScratchPool15 m_ScratchPool_new(c_FlushRangeRenderPacket poolPointer)
    {
        m_pointer = poolPointer;
        return this;
    }

    public final c_ScratchPool15 m_ScratchPool_new2()
    {
        return this;
    }

    // [Methods]
    @Override
    public final int p_BeginFrame()
    {
        if (m_buffer != null)
        {
            // With A in m_pool and B in m_buffer, after this block the cursor and m_pool are both
            // B and m_buffer is A. The next call reverses this.
            m_pointer = m_buffer;
            c_ScratchPool15.m_buffer = c_FlushRangeRenderPacket.m_pool;
            c_FlushRangeRenderPacket.m_pool = c_ScratchPool15.m_pointer;
        }
        else
        {
            m_pointer = c_FlushRangeRenderPacket.m_pool;
        }

        return 0;
    }

    // [Functions]
    public static c_FlushRangeRenderPacket m_Allocate()
    {
        // A node is created only at the chain's end, so m_allocationCount tracks how long the
        // chain has grown, not how many calls were made.
        if (m_pointer.m__poolnxt == null)
        {
            m_pointer.m__poolnxt = new c_FlushRangeRenderPacket().m_FlushRangeRenderPacket_new();
            m_allocationCount++;
        }

        m_pointer = (c_FlushRangeRenderPacket) m_pointer.m__poolnxt;
        return m_pointer;
    }

    public static c_FlushRangeRenderPacket m_MakeBufferedPool(String name, int trigger)
    {
        c_FlushRangeRenderPacket buffer = new c_FlushRangeRenderPacket().m_FlushRangeRenderPacket_new();

        m_poolName = name;
        m_buffer = new c_FlushRangeRenderPacket().m_FlushRangeRenderPacket_new();

        c_ScratchPool15 validation = new c_ScratchPool15().m_ScratchPool_new(buffer);
        c_ScratchPoolHub.m_Register(validation, trigger);

        return buffer;
    }

}
