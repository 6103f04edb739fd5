/*
 * Hands out c_CachedTextPacketFR objects from two alternating chains linked through m__poolnxt.
 * m_MakeBufferedPool sets up both heads, one returned and one in m_buffer, and registers an
 * instance with the trigger. At each p_BeginFrame the two heads trade places with
 * c_CachedTextPacketFR.m_pool, and the static cursor restarts there. m_Allocate then moves forward
 * one node per call.
 */
package uk.seltedor.nsfc;

class c_ScratchPool16 implements c_IPoolValidation
{
    // Fields
    static String m_poolName;
    static int m_allocationCount;
    static c_CachedTextPacketFR m_pointer;
    static c_CachedTextPacketFR m_buffer;

    // [Constructors]
    public final c_ScratchPool16 m_ScratchPool_new(c_CachedTextPacketFR poolPointer)
    {
        m_pointer = poolPointer;
        return this;
    }

    public final c_ScratchPool16 m_ScratchPool_new2()
    {
        return this;
    }

    // [Methods]
    @Override
    public final int p_BeginFrame()
    {
        // Swapping keeps the previous frame's objects out of reach for one frame before they are
        // reused.
        if (m_buffer != null)
        {
            m_pointer = m_buffer;
            c_ScratchPool16.m_buffer = c_CachedTextPacketFR.m_pool;
            c_CachedTextPacketFR.m_pool = c_ScratchPool16.m_pointer;
        }
        else
        {
            m_pointer = c_CachedTextPacketFR.m_pool;
        }

        return 0;
    }

    // [Functions]
    public static c_CachedTextPacketFR m_Allocate()
    {
        // For example, five calls after a rewind on a chain of three nodes reuse those three and
        // add two, so m_allocationCount goes up by 2.
        if (m_pointer.m__poolnxt == null)
        {
            m_pointer.m__poolnxt = new c_CachedTextPacketFR().m_CachedTextPacketFR_new();
            m_allocationCount++;
        }

        m_pointer = (c_CachedTextPacketFR) m_pointer.m__poolnxt;
        return m_pointer;
    }

    public static c_CachedTextPacketFR m_MakeBufferedPool(String name, int trigger)
    {
        c_CachedTextPacketFR buffer = new c_CachedTextPacketFR().m_CachedTextPacketFR_new();

        m_poolName = name;
        m_buffer = new c_CachedTextPacketFR().m_CachedTextPacketFR_new();

        c_ScratchPool16 validation = new c_ScratchPool16().m_ScratchPool_new(buffer);
        c_ScratchPoolHub.m_Register(validation, trigger);

        return buffer;
    }

}
