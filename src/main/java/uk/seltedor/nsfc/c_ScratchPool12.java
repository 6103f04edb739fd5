/*
 * Hands out c_Uniform_Mat4v objects from two reusable chains linked through m__poolnxt and
 * switches chain at each frame. m_MakeBufferedPool builds one head for the caller and a second in
 * m_buffer. p_BeginFrame swaps m_buffer with c_Uniform_Mat4v.m_pool and points the static cursor
 * at the new pool head, and m_Allocate then walks forward, adding nodes on demand.
 */
package uk.seltedor.nsfc;

class c_ScratchPool12 implements c_IPoolValidation
{
    // Fields
    static String m_poolName;
    static int m_allocationCount;
    static c_Uniform_Mat4v m_pointer;
    static c_Uniform_Mat4v m_buffer;

    // [Constructors]
    public final c_ScratchPool12 m_ScratchPool_new(c_Uniform_Mat4v poolPointer)
    {
        m_pointer = poolPointer;
        return this;
    }

    public final c_ScratchPool12 m_ScratchPool_new2()
    {
        return this;
    }

    // [Methods]
    @Override
    public final int p_BeginFrame()
    {
        // Say A is in m_pool and B is in m_buffer. This frame runs on B and parks A, and the next
        // frame runs on A again, so objects handed out in one frame are left alone during the
        // following one.
        if (m_buffer != null)
        {
            m_pointer = m_buffer;
            c_ScratchPool12.m_buffer = c_Uniform_Mat4v.m_pool;
            c_Uniform_Mat4v.m_pool = c_ScratchPool12.m_pointer;
        }
        else
        {
            m_pointer = c_Uniform_Mat4v.m_pool;
        }

        return 0;
    }

    // [Functions]
    public static c_Uniform_Mat4v m_Allocate()
    {
        // The chain only grows. m_allocationCount counts the nodes ever created, not the calls.
        if (m_pointer.m__poolnxt == null)
        {
            m_pointer.m__poolnxt = new c_Uniform_Mat4v().m_Uniform_Mat4v_new();
            m_allocationCount++;
        }

        m_pointer = (c_Uniform_Mat4v) m_pointer.m__poolnxt;
        return m_pointer;
    }

    public static c_Uniform_Mat4v m_MakeBufferedPool(String name, int trigger)
    {
        c_Uniform_Mat4v buffer = new c_Uniform_Mat4v().m_Uniform_Mat4v_new();

        m_poolName = name;
        m_buffer = new c_Uniform_Mat4v().m_Uniform_Mat4v_new();

        c_ScratchPool12 validation = new c_ScratchPool12().m_ScratchPool_new(buffer);
        c_ScratchPoolHub.m_Register(validation, trigger);

        return buffer;
    }

}
