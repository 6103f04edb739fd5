/*
 * Hands out c_TouchPacket objects from one reusable chain linked through m__poolnxt, so later
 * frames reuse nodes made in earlier ones. All state is static and shared by every instance.
 * m_MakePool builds the chain's head and registers an instance, p_BeginFrame moves the cursor back
 * to c_TouchPacket.m_pool, and each m_Allocate call steps one node forward.
 */
package uk.seltedor.nsfc;

class c_ScratchPool11 implements c_IPoolValidation
{
    // Fields
    static String m_poolName;
    static int m_allocationCount;
    static c_TouchPacket m_pointer;
    static c_TouchPacket m_buffer;

    // [Constructors]
    public final c_ScratchPool11 m_ScratchPool_new(c_TouchPacket poolPointer)
    {
        m_pointer = poolPointer;
        return this;
    }

    public final c_ScratchPool11 m_ScratchPool_new2()
    {
        return this;
    }

    // [Methods]
    @Override
    public final int p_BeginFrame()
    {
        if (m_buffer != null)
        {
            m_pointer = m_buffer;
            c_ScratchPool11.m_buffer = c_TouchPacket.m_pool;
            c_TouchPacket.m_pool = c_ScratchPool11.m_pointer;
        }
        else
        {
            // m_MakePool leaves m_buffer null, so this branch simply rewinds the cursor to the
            // shared head.
            m_pointer = c_TouchPacket.m_pool;
        }

        return 0;
    }

    // [Functions]
    public static c_TouchPacket m_Allocate()
    {
        // The head is never returned. Three calls after a rewind return nodes one to three, and
        // m_allocationCount reaches 3 only the first time.
        if (m_pointer.m__poolnxt == null)
        {
            m_pointer.m__poolnxt = new c_TouchPacket().m_TouchPacket_new();
            m_allocationCount++;
        }

        m_pointer = (c_TouchPacket) m_pointer.m__poolnxt;
        return m_pointer;
    }

    public static c_TouchPacket m_MakePool(String name, int trigger)
    {
        c_TouchPacket buffer = new c_TouchPacket().m_TouchPacket_new();

        m_poolName = name;

        c_ScratchPool11 validation = new c_ScratchPool11().m_ScratchPool_new(buffer);
        c_ScratchPoolHub.m_Register(validation, trigger);

        return buffer;
    }

}
