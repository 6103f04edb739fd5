/*
 * Hands out c_PhysicsObject objects by walking a single chain linked through m__poolnxt, reused
 * every frame. m_MakePool builds the head, names the pool, and registers an instance, whose
 * constructor sets the static cursor to that head. p_BeginFrame rewinds the cursor to
 * c_PhysicsObject.m_pool, and m_Allocate returns successive nodes after it.
 */
package uk.seltedor.nsfc;

class c_ScratchPool21 implements c_IPoolValidation
{
    // Fields
    static String m_poolName;
    static int m_allocationCount;
    static c_PhysicsObject m_pointer;
    static c_PhysicsObject m_buffer;

    // [Constructors]
    public final c_ScratchPool21 m_ScratchPool_new(c_PhysicsObject poolPointer)
    {
        m_pointer = poolPointer;
        return this;
    }

    public final c_ScratchPool21 m_ScratchPool_new2()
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
            c_ScratchPool21.m_buffer = c_PhysicsObject.m_pool;
            c_PhysicsObject.m_pool = c_ScratchPool21.m_pointer;
        }
        else
        {
            // Without a buffer, every frame restarts on the same chain, so last frame's nodes are
            // handed out again.
            m_pointer = c_PhysicsObject.m_pool;
        }

        return 0;
    }

    // [Functions]
    public static c_PhysicsObject m_Allocate()
    {
        // The head is skipped. The first call after a rewind returns the node after it, which is
        // created and counted if it is missing.
        if (m_pointer.m__poolnxt == null)
        {
            m_pointer.m__poolnxt = new c_PhysicsObject().m_PhysicsObject_new();
            m_allocationCount++;
        }

        m_pointer = m_pointer.m__poolnxt;
        return m_pointer;
    }

    public static c_PhysicsObject m_MakePool(String name, int trigger)
    {
        c_PhysicsObject buffer = new c_PhysicsObject().m_PhysicsObject_new();

        m_poolName = name;

        c_ScratchPool21 validation = new c_ScratchPool21().m_ScratchPool_new(buffer);
        c_ScratchPoolHub.m_Register(validation, trigger);

        return buffer;
    }

}
