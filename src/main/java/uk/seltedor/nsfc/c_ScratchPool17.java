/*
 * Hands out c_ImagePacket objects from two chains linked through m__poolnxt, one per frame in
 * turn. The state is static. m_MakeBufferedPool makes a returned head and a second head in
 * m_buffer, and each p_BeginFrame exchanges m_buffer with c_ImagePacket.m_pool and puts the cursor
 * on the new pool head. m_Allocate walks from there, extending the chain when it runs out.
 */
package uk.seltedor.nsfc;

class c_ScratchPool17 implements c_IPoolValidation
{
    // Fields
    static String m_poolName;
    static int m_allocationCount;
    static c_ImagePacket m_pointer;
    static c_ImagePacket m_buffer;

    // [Constructors]
    public final c_ScratchPool17 m_ScratchPool_new(c_ImagePacket poolPointer)
    {
        m_pointer = poolPointer;
        return this;
    }

    public final c_ScratchPool17 m_ScratchPool_new2()
    {
        return this;
    }

    // [Methods]
    @Override
    public final int p_BeginFrame()
    {
        // This is only null when the pool was never given a spare head. In that case the cursor
        // just goes back to m_pool.
        if (m_buffer != null)
        {
            m_pointer = m_buffer;
            c_ScratchPool17.m_buffer = c_ImagePacket.m_pool;
            c_ImagePacket.m_pool = c_ScratchPool17.m_pointer;
        }
        else
        {
            m_pointer = c_ImagePacket.m_pool;
        }

        return 0;
    }

    // [Functions]
    public static c_ImagePacket m_Allocate()
    {
        // Nodes are never removed, so each chain keeps its longest frame's length.
        if (m_pointer.m__poolnxt == null)
        {
            m_pointer.m__poolnxt = new c_ImagePacket().m_ImagePacket_new();
            m_allocationCount++;
        }

        m_pointer = (c_ImagePacket) m_pointer.m__poolnxt;
        return m_pointer;
    }

    public static c_ImagePacket m_MakeBufferedPool(String name, int trigger)
    {
        c_ImagePacket buffer = new c_ImagePacket().m_ImagePacket_new();

        m_poolName = name;
        m_buffer = new c_ImagePacket().m_ImagePacket_new();

        c_ScratchPool17 validation = new c_ScratchPool17().m_ScratchPool_new(buffer);
        c_ScratchPoolHub.m_Register(validation, trigger);

        return buffer;
    }

}
