/*
 * Hands out c_PaperPacket objects from a pair of chains linked through m__poolnxt that take turns
 * by frame. m_MakeBufferedPool returns one head and stores another in m_buffer, and registers an
 * instance with the trigger. p_BeginFrame swaps m_buffer with c_PaperPacket.m_pool and restarts
 * the static cursor, and m_Allocate hands out the following nodes one by one.
 */
package uk.seltedor.nsfc;

class c_ScratchPool23 implements c_IPoolValidation
{
    // Fields
    static String m_poolName;
    static int m_allocationCount;
    static c_PaperPacket m_pointer;
    static c_PaperPacket m_buffer;

    // [Constructors]
    public final c_ScratchPool23 m_ScratchPool_new(c_PaperPacket poolPointer)
    {
        m_pointer = poolPointer;
        return this;
    }

    public final c_ScratchPool23 m_ScratchPool_new2()
    {
        return this;
    }

    // [Methods]
    @Override
    public final int p_BeginFrame()
    {
        // m_buffer is non-null after m_MakeBufferedPool, so each frame takes the swap path.
        if (m_buffer != null)
        {
            m_pointer = m_buffer;
            c_ScratchPool23.m_buffer = c_PaperPacket.m_pool;
            c_PaperPacket.m_pool = c_ScratchPool23.m_pointer;
        }
        else
        {
            m_pointer = c_PaperPacket.m_pool;
        }

        return 0;
    }

    // [Functions]
    public static c_PaperPacket m_Allocate()
    {
        // Nodes persist, so a chain only grows to the largest number of calls made in one of its
        // frames.
        if (m_pointer.m__poolnxt == null)
        {
            m_pointer.m__poolnxt = new c_PaperPacket().m_PaperPacket_new();
            m_allocationCount++;
        }

        m_pointer = (c_PaperPacket) m_pointer.m__poolnxt;
        return m_pointer;
    }

    public static c_PaperPacket m_MakeBufferedPool(String name, int trigger)
    {
        c_PaperPacket buffer = new c_PaperPacket().m_PaperPacket_new();

        m_poolName = name;
        m_buffer = new c_PaperPacket().m_PaperPacket_new();

        c_ScratchPool23 validation = new c_ScratchPool23().m_ScratchPool_new(buffer);
        c_ScratchPoolHub.m_Register(validation, trigger);

        return buffer;
    }

}
