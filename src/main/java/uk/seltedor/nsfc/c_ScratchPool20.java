/*
 * Hands out c_StaticModelPacket objects from two chains linked through m__poolnxt that alternate
 * each frame. m_MakeBufferedPool creates a head for the caller and one for m_buffer, then
 * registers an instance with the trigger. p_BeginFrame trades m_buffer with
 * c_StaticModelPacket.m_pool and moves the static cursor to the new head, and m_Allocate steps
 * forward from there.
 */
package uk.seltedor.nsfc;

class c_ScratchPool20 implements c_IPoolValidation
{
    // Fields
    static String m_poolName;
    static int m_allocationCount;
    static c_StaticModelPacket m_pointer;
    static c_StaticModelPacket m_buffer;

    // [Constructors]
    public final c_ScratchPool20 m_ScratchPool_new(c_StaticModelPacket poolPointer)
    {
        m_pointer = poolPointer;
        return this;
    }

    public final c_ScratchPool20 m_ScratchPool_new2()
    {
        return this;
    }

    // [Methods]
    @Override
    public final int p_BeginFrame()
    {
        if (m_buffer != null)
        {
            // The swap means the chain filled in one frame is not reused until the frame after
            // next.
            m_pointer = m_buffer;
            c_ScratchPool20.m_buffer = c_StaticModelPacket.m_pool;
            c_StaticModelPacket.m_pool = c_ScratchPool20.m_pointer;
        }
        else
        {
            m_pointer = c_StaticModelPacket.m_pool;
        }

        return 0;
    }

    // [Functions]
    public static c_StaticModelPacket m_Allocate()
    {
        // The chain grows only when a frame needs more nodes than any earlier frame on that chain.
        // m_allocationCount adds up those creations across both chains.
        if (m_pointer.m__poolnxt == null)
        {
            m_pointer.m__poolnxt = new c_StaticModelPacket().m_StaticModelPacket_new();
            m_allocationCount++;
        }

        m_pointer = (c_StaticModelPacket) m_pointer.m__poolnxt;
        return m_pointer;
    }

    public static c_StaticModelPacket m_MakeBufferedPool(String name, int trigger)
    {
        c_StaticModelPacket buffer = new c_StaticModelPacket().m_StaticModelPacket_new();

        m_poolName = name;
        m_buffer = new c_StaticModelPacket().m_StaticModelPacket_new();

        c_ScratchPool20 validation = new c_ScratchPool20().m_ScratchPool_new(buffer);
        c_ScratchPoolHub.m_Register(validation, trigger);

        return buffer;
    }

}
