/*
 * Hands out pooled c_Sampler2D_Uniform objects from a linked chain, reusing them across frames.
 * The chain is linked through m__poolnxt. Every field is static, so all instances share one
 * cursor, name and spare chain. m_MakeBufferedPool creates the chain heads and registers an
 * instance with c_ScratchPoolHub under a trigger. The hub then calls p_BeginFrame to rewind the
 * cursor before m_Allocate is called again.
 */
package uk.seltedor.nsfc;

class c_ScratchPool7 implements c_IPoolValidation
{
	static int m_allocationCount;
	static c_Sampler2D_Uniform m_pointer;
	static String m_poolName;
	static c_Sampler2D_Uniform m_buffer;
	/**
	 * Needs m_pointer set first, or the dereference fails. It steps to the next node, appending
	 * and counting a new node only at the chain's end, so the head itself is never returned.
	 */
	public static c_Sampler2D_Uniform m_Allocate()
	{
		if (m_pointer.m__poolnxt == null)
		{
			m_pointer.m__poolnxt = new c_Sampler2D_Uniform().m_Sampler2D_Uniform_new();
			m_allocationCount += 1;
		} 
		m_pointer = (c_Sampler2D_Uniform)m_pointer.m__poolnxt;
		return m_pointer;
	}
	/**
	 * Only the instance's init sets the static m_pointer, so the cursor starts at the returned
	 * head.
	 */
	public static c_Sampler2D_Uniform m_MakeBufferedPool(String t_name, int t_trig)
	{
		c_Sampler2D_Uniform t_pool = new c_Sampler2D_Uniform().m_Sampler2D_Uniform_new();
		m_poolName = t_name;
		m_buffer = new c_Sampler2D_Uniform().m_Sampler2D_Uniform_new();
		c_ScratchPoolHub.m_Register((c_IPoolValidation)(new c_ScratchPool7().m_ScratchPool_new(t_pool)),t_trig);
		return t_pool;
	}
	public c_ScratchPool7() { 
	} 
	public final c_ScratchPool7 m_ScratchPool_new(c_Sampler2D_Uniform t_pool) {
		m_pointer = t_pool;
		return this;
	}
	public final c_ScratchPool7 m_ScratchPool_new2() {
		
		return this;
	}
	/**
	 * Swaps the spare chain with c_Sampler2D_Uniform.m_pool, so the two chains alternate. With
	 * spare B and pool P, the cursor and pool become B and the spare becomes P; next call they
	 * swap back. Objects handed out last frame therefore stay untouched for one more frame.
	 */
	public final int p_BeginFrame(){
		if (m_buffer != null)
		{
			m_pointer = m_buffer;
			m_buffer = c_Sampler2D_Uniform.m_pool;
			c_Sampler2D_Uniform.m_pool = m_pointer;
		}
		else
		{
			m_pointer = c_Sampler2D_Uniform.m_pool;
		}
		return 0;
	}
}
