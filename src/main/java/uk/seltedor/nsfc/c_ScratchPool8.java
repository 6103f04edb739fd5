/*
 * Keeps a reusable chain of c_Uniform_1F objects, linked through m_pool_nxt. The statics are
 * shared by every instance. m_MakeBufferedPool builds two chain heads and registers with
 * c_ScratchPoolHub, whose p_BeginFrame call rewinds the shared cursor.
 */
package uk.seltedor.nsfc;

class c_ScratchPool8 implements c_IPoolValidation
{
	static int m_allocationCount;
	static c_Uniform_1F m_pointer;
	static String m_poolName;
	static c_Uniform_1F m_buffer;
	/**
	 * m_pointer must be non-null. It advances one node, creating and counting a node only when the
	 * chain runs out.
	 */
	public static c_Uniform_1F m_Allocate()
	{
		if (m_pointer.m__poolnxt == null)
		{
			m_pointer.m__poolnxt = new c_Uniform_1F().m_Uniform_1F_new();
			m_allocationCount += 1;
		} 
		m_pointer = (c_Uniform_1F)m_pointer.m__poolnxt;
		return m_pointer;
	}
	public static c_Uniform_1F m_MakeBufferedPool(String t_name, int t_trig)
	{
		c_Uniform_1F t_pool = new c_Uniform_1F().m_Uniform_1F_new();
		m_poolName = t_name;
		m_buffer = new c_Uniform_1F().m_Uniform_1F_new();
		c_ScratchPoolHub.m_Register((c_IPoolValidation)(new c_ScratchPool8().m_ScratchPool_new(t_pool)),t_trig);
		return t_pool;
	}
	public c_ScratchPool8() { 
	} 
	public final c_ScratchPool8 m_ScratchPool_new(c_Uniform_1F t_pool) {
		m_pointer = t_pool;
		return this;
	}
	public final c_ScratchPool8 m_ScratchPool_new2() {
		
		return this;
	}
	/**
	 * Alternates the two chains by swapping m_buffer with c_Uniform_1F.m_pool. The last frame's
	 * objects remain valid until the frame after; without a spare it simply rewinds to m_pool.
	 */
	public final int p_BeginFrame(){
		if (m_buffer != null)
		{
			m_pointer = m_buffer;
			m_buffer = c_Uniform_1F.m_pool;
			c_Uniform_1F.m_pool = m_pointer;
		}
		else
		{
			m_pointer = c_Uniform_1F.m_pool;
		}
		return 0;
	}
}
