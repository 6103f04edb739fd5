package uk.seltedor.nsfc;

/**
 * Double-buffered static scratch pool of c_Crowd3DPacket nodes chained by m__poolnxt.
 */
class c_ScratchPool19 implements c_IPoolValidation
{
    // Fields
    static String m_poolName;
    static int m_allocationCount;
    static c_Crowd3DPacket m_pointer;
    static c_Crowd3DPacket m_buffer;

    // [Constructors]
    public final c_ScratchPool19 m_ScratchPool_new(c_Crowd3DPacket poolPointer)
    {
        m_pointer = poolPointer;
        return this;
    }

    public final c_ScratchPool19 m_ScratchPool_new2()
    {
        return this;
    }

    // [Methods]
    @Override
    public final int p_BeginFrame()
    {
        if (m_buffer != null)
        {
            // A three-step swap: the old buffer head becomes the pool and allocation start, while
            // the old pool waits as the buffer.
            m_pointer = m_buffer;
            c_ScratchPool19.m_buffer = c_Crowd3DPacket.m_pool;
            c_Crowd3DPacket.m_pool = c_ScratchPool19.m_pointer;
        }
        else
        {
            m_pointer = c_Crowd3DPacket.m_pool;
        }

        return 0;
    }

    // [Functions]
    public static c_Crowd3DPacket m_Allocate()
    {
        // Needs a non-null m_pointer, set by the constructor or BeginFrame. Reused nodes keep
        // stale fields.
        if (m_pointer.m__poolnxt == null)
        {
            m_pointer.m__poolnxt = new c_Crowd3DPacket().m_Crowd3DPacket_new();
            m_allocationCount++;
        }

        m_pointer = (c_Crowd3DPacket) m_pointer.m__poolnxt;
        return m_pointer;
    }

    public static c_Crowd3DPacket m_MakeBufferedPool(String name, int validTooLong)
    {
        c_Crowd3DPacket buffer = new c_Crowd3DPacket().m_Crowd3DPacket_new();

        m_poolName = name;
        m_buffer = new c_Crowd3DPacket().m_Crowd3DPacket_new();

        c_ScratchPool19 validation = new c_ScratchPool19().m_ScratchPool_new(buffer);
        c_ScratchPoolHub.m_Register(validation, validTooLong);

        return buffer;
    }

}
