/*
 * Hands out c_AnimModelPacket objects from two chains linked through m__poolnxt, one used per
 * frame in turn. m_MakeBufferedPool builds both heads with init and keeps one in m_buffer.
 * p_BeginFrame swaps that head with c_AnimModelPacket.m_pool and points the static cursor at the
 * new pool head, and m_Allocate advances through the chain, adding nodes when it reaches the end.
 */
package uk.seltedor.nsfc;

class c_ScratchPool22 implements c_IPoolValidation
{
    // Fields
    static String m_poolName;
    static int m_allocationCount;
    static c_AnimModelPacket m_pointer;
    static c_AnimModelPacket m_buffer;

    // [Constructors]
    public final c_ScratchPool22 m_ScratchPool_new(c_AnimModelPacket poolPointer)
    {
        m_pointer = poolPointer;
        return this;
    }

    public final c_ScratchPool22 m_ScratchPool_new2()
    {
        return this;
    }

    // [Methods]
    @Override
    public final int p_BeginFrame()
    {
        if (m_buffer != null)
        {
            // The cursor holds the old buffer head while m_buffer takes the old pool head, so no
            // extra local variable is needed.
            m_pointer = m_buffer;
            c_ScratchPool22.m_buffer = c_AnimModelPacket.m_pool;
            c_AnimModelPacket.m_pool = c_ScratchPool22.m_pointer;
        }
        else
        {
            m_pointer = c_AnimModelPacket.m_pool;
        }

        return 0;
    }

    // [Functions]
    public static c_AnimModelPacket m_Allocate()
    {
        // Each call returns the next node after the cursor. Two calls on a chain that has only its
        // head create two nodes and add 2 to the count.
        if (m_pointer.m__poolnxt == null)
        {
            m_pointer.m__poolnxt = new c_AnimModelPacket().init();
            m_allocationCount++;
        }

        m_pointer = (c_AnimModelPacket) m_pointer.m__poolnxt;
        return m_pointer;
    }

    public static c_AnimModelPacket m_MakeBufferedPool(String name, int trigger)
    {
        c_AnimModelPacket buffer = new c_AnimModelPacket().init();

        m_poolName = name;
        m_buffer = new c_AnimModelPacket().init();

        c_ScratchPool22 validation = new c_ScratchPool22().m_ScratchPool_new(buffer);
        c_ScratchPoolHub.m_Register(validation, trigger);

        return buffer;
    }

}
