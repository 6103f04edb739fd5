/*
 * Hands out PostData objects by walking a chain linked through m__poolnxt. p_BeginFrame resets the
 * static cursor to PostData.pool, or swaps that head with m_buffer when one is set. m_Allocate
 * advances one node per call, creating nodes only at the chain's end.
 */
package uk.seltedor.nsfc;

class c_ScratchPool2 implements c_IPoolValidation
{
    // Fields
    static String m_poolName;
    static int m_allocationCount;
    static PostData m_pointer;
    static PostData m_buffer;

    // [Constructors]
    public final c_ScratchPool2 m_ScratchPool_new(PostData poolPointer)
    {
        m_pointer = poolPointer;
        return this;
    }

    public final c_ScratchPool2 m_ScratchPool_new2()
    {
        return this;
    }

    // [Methods]
    @Override
    public int p_BeginFrame()
    {
        if (m_buffer != null)
        {
            m_pointer = m_buffer;
            c_ScratchPool2.m_buffer = PostData.pool;
            PostData.pool = c_ScratchPool2.m_pointer;
        }
        else
        {
            m_pointer = PostData.pool;
        }

        return 0;
    }

    // [Functions]
    public static PostData m_Allocate()
    {
        // m_pointer must already be set, by m_ScratchPool_new or p_BeginFrame. Otherwise reading
        // m__poolnxt throws a NullPointerException.
        if (m_pointer.m__poolnxt == null)
        {
            m_pointer.m__poolnxt = new PostData().initPostData2();
            m_allocationCount++;
        }

        m_pointer = m_pointer.m__poolnxt;
        return m_pointer;
    }

}
