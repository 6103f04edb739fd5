/*
 * Hands out c_SkillsPacket objects by walking one chain linked through m__poolnxt that survives
 * between frames. m_MakePool creates the head with init, records the name, and registers an
 * instance whose constructor points the static cursor at that head. p_BeginFrame moves the cursor
 * back to c_SkillsPacket.m_pool, and m_Allocate advances it once per call.
 */
package uk.seltedor.nsfc;

class c_ScratchPool18 implements c_IPoolValidation
{
    // Fields
    static String m_poolName;
    static int m_allocationCount;
    static c_SkillsPacket m_pointer;
    static c_SkillsPacket m_buffer;

    // [Constructors]
    public final c_ScratchPool18 m_ScratchPool_new(c_SkillsPacket poolPointer)
    {
        m_pointer = poolPointer;
        return this;
    }

    public final c_ScratchPool18 m_ScratchPool_new2()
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
            c_ScratchPool18.m_buffer = c_SkillsPacket.m_pool;
            c_SkillsPacket.m_pool = c_ScratchPool18.m_pointer;
        }
        else
        {
            // Since m_MakePool leaves m_buffer null, each frame restarts on the same single chain.
            m_pointer = c_SkillsPacket.m_pool;
        }

        return 0;
    }

    // [Functions]
    public static c_SkillsPacket m_Allocate()
    {
        // If the cursor is at the last node, a new node is linked in and counted. The successor is
        // returned either way, never the head.
        if (m_pointer.m__poolnxt == null)
        {
            m_pointer.m__poolnxt = new c_SkillsPacket().init();
            m_allocationCount++;
        }

        m_pointer = (c_SkillsPacket) m_pointer.m__poolnxt;
        return m_pointer;
    }

    public static c_SkillsPacket m_MakePool(String name, int trigger)
    {
        c_SkillsPacket buffer = new c_SkillsPacket().init();

        m_poolName = name;

        c_ScratchPool18 validation = new c_ScratchPool18().m_ScratchPool_new(buffer);
        c_ScratchPoolHub.m_Register(validation, trigger);

        return buffer;
    }

}
