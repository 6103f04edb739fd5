/*
 * Hands out c_UnsortedLayer objects from a pair of chains linked through m__poolnxt, using one
 * chain per frame in turn. m_MakeBufferedPool returns one head and keeps a second in m_buffer.
 * Each p_BeginFrame exchanges m_buffer with c_UnsortedLayer.m_pool and resets the static cursor,
 * and m_Allocate steps along the active chain, growing it when the next link is null.
 */
package uk.seltedor.nsfc;

class c_ScratchPool14 implements c_IPoolValidation
{
    // Fields
    static String m_poolName;
    static int m_allocationCount;
    static c_UnsortedLayer m_pointer;
    static c_UnsortedLayer m_buffer;

    // [Constructors]
    public final c_ScratchPool14 m_ScratchPool_new(c_UnsortedLayer poolPointer)
    {
        m_pointer = poolPointer;
        return this;
    }

    public final c_ScratchPool14 m_ScratchPool_new2()
    {
        return this;
    }

    // [Methods]
    @Override
    public final int p_BeginFrame()
    {
        if (m_buffer != null)
        {
            // Assigning the cursor first lets it carry the old buffer head into m_pool once
            // m_buffer has taken the old pool head.
            m_pointer = m_buffer;
            c_ScratchPool14.m_buffer = c_UnsortedLayer.m_pool;
            c_UnsortedLayer.m_pool = c_ScratchPool14.m_pointer;
        }
        else
        {
            m_pointer = c_UnsortedLayer.m_pool;
        }

        return 0;
    }

    // [Functions]
    public static c_UnsortedLayer m_Allocate()
    {
        // The head passed to the constructor is skipped. Results start at its successor.
        if (m_pointer.m__poolnxt == null)
        {
            m_pointer.m__poolnxt = new c_UnsortedLayer().m_UnsortedLayer_new();
            m_allocationCount++;
        }

        m_pointer = (c_UnsortedLayer) m_pointer.m__poolnxt;
        return m_pointer;
    }

    public static c_UnsortedLayer m_MakeBufferedPool(String name, int trigger)
    {
        c_UnsortedLayer buffer = new c_UnsortedLayer().m_UnsortedLayer_new();

        m_poolName = name;
        m_buffer = new c_UnsortedLayer().m_UnsortedLayer_new();

        c_ScratchPool14 validation = new c_ScratchPool14().m_ScratchPool_new(buffer);
        c_ScratchPoolHub.m_Register(validation, trigger);

        return buffer;
    }

}
