/*
 * Hands out c_ControllerPacket objects by walking a chain linked through m__poolnxt that is kept
 * across frames. The fields are static, so one cursor serves the whole class. m_MakePool creates
 * the head and registers an instance with the given trigger, p_BeginFrame resets the cursor to
 * c_ControllerPacket.m_pool, and m_Allocate advances it, creating a node only where the chain
 * ends.
 */
package uk.seltedor.nsfc;

class c_ScratchPool13 implements c_IPoolValidation
{
    // Fields
    static String m_poolName;
    static int m_allocationCount;
    static c_ControllerPacket m_pointer;
    static c_ControllerPacket m_buffer;

    // [Constructors]
    public final c_ScratchPool13 m_ScratchPool_new(c_ControllerPacket poolPointer)
    {
        m_pointer = poolPointer;
        return this;
    }

    public final c_ScratchPool13 m_ScratchPool_new2()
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
            c_ScratchPool13.m_buffer = c_ControllerPacket.m_pool;
            c_ControllerPacket.m_pool = c_ScratchPool13.m_pointer;
        }
        else
        {
            // m_buffer stays null after m_MakePool, so the cursor just returns to the shared head.
            m_pointer = c_ControllerPacket.m_pool;
        }

        return 0;
    }

    // [Functions]
    public static c_ControllerPacket m_Allocate()
    {
        // Two calls in a first frame create two nodes and count 2. A later frame needing two
        // creates none.
        if (m_pointer.m__poolnxt == null)
        {
            m_pointer.m__poolnxt = new c_ControllerPacket().m_ControllerPacket_new();
            m_allocationCount++;
        }

        m_pointer = (c_ControllerPacket) m_pointer.m__poolnxt;
        return m_pointer;
    }

    public static c_ControllerPacket m_MakePool(String name, int trigger)
    {
        c_ControllerPacket buffer = new c_ControllerPacket().m_ControllerPacket_new();

        m_poolName = name;

        c_ScratchPool13 validation = new c_ScratchPool13().m_ScratchPool_new(buffer);
        c_ScratchPoolHub.m_Register(validation, trigger);

        return buffer;
    }

}
