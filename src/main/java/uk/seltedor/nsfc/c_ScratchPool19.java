/*
 * Hands out Crowd3DPacket objects from two chains linked through m__poolnxt that alternate by
 * frame. m_MakeBufferedPool builds the returned head and a spare in m_buffer, both via init.
 * p_BeginFrame swaps the spare with Crowd3DPacket.pool and resets the static cursor to the new
 * pool head, and m_Allocate walks the active chain, growing it on demand.
 */
package uk.seltedor.nsfc;

class c_ScratchPool19 implements c_IPoolValidation
{
    // Fields
    static String m_poolName;
    static int m_allocationCount;
    static Crowd3DPacket m_pointer;
    static Crowd3DPacket m_buffer;

    // [Constructors]
    public final c_ScratchPool19 m_ScratchPool_new(Crowd3DPacket poolPointer)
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
            // After this block m_pool holds the head that was the spare and m_buffer holds the
            // head that was in use, so the two chains serve alternate frames.
            m_pointer = m_buffer;
            c_ScratchPool19.m_buffer = Crowd3DPacket.pool;
            Crowd3DPacket.pool = c_ScratchPool19.m_pointer;
        }
        else
        {
            m_pointer = Crowd3DPacket.pool;
        }

        return 0;
    }

    // [Functions]
    public static Crowd3DPacket m_Allocate()
    {
        // The cursor must not be null here. It is set by the constructor or by p_BeginFrame.
        if (m_pointer.m__poolnxt == null)
        {
            m_pointer.m__poolnxt = new Crowd3DPacket().init();
            m_allocationCount++;
        }

        m_pointer = (Crowd3DPacket) m_pointer.m__poolnxt;
        return m_pointer;
    }

    public static Crowd3DPacket m_MakeBufferedPool(String name, int trigger)
    {
        Crowd3DPacket buffer = new Crowd3DPacket().init();

        m_poolName = name;
        m_buffer = new Crowd3DPacket().init();

        c_ScratchPool19 validation = new c_ScratchPool19().m_ScratchPool_new(buffer);
        c_ScratchPoolHub.m_Register(validation, trigger);

        return buffer;
    }

}
