/*
 * Per-frame scratch allocator for Uniform_4F objects linked through m__poolnxt. A static cursor
 * walks the chain, and new nodes are added and counted only past its end. MakeBufferedPool creates
 * a head and a spare buffer chain, then registers the pool with the hub for a trigger. BeginFrame
 * swaps that buffer with Uniform_4F.m_pool and resets the cursor to the new head. Without a buffer
 * it just rewinds to m_pool.
 */
package uk.seltedor.nsfc;

class ScratchPool10 implements c_IPoolValidation
{
	public final ScratchPool10 m_ScratchPool_new(Uniform_4F t_pool)
	{
		// Sets the shared cursor, so constructing a second pool redirects all allocation.
		ScratchPool10.m_pointer=t_pool;
		return this;
	}

	public final ScratchPool10 m_ScratchPool_new2()
	{
		return this;
	}

	public static Uniform_4F m_Allocate()
	{
		if(ScratchPool10.m_pointer.m__poolnxt==null){
			ScratchPool10.m_pointer.m__poolnxt=new Uniform_4F().m_Uniform_4F_new();
			ScratchPool10.m_allocationCount+=1;
		}
		// The cast is needed because the link field is typed more broadly than Uniform_4F.
		ScratchPool10.m_pointer=(Uniform_4F)ScratchPool10.m_pointer.m__poolnxt;
		return ScratchPool10.m_pointer;
	}

	public static Uniform_4F m_MakeBufferedPool(String t_name,int t_trigger){
		Uniform_4F t_init=new Uniform_4F().m_Uniform_4F_new();
		ScratchPool10.m_poolName=t_name;
		ScratchPool10.m_buffer=new Uniform_4F().m_Uniform_4F_new();
		c_ScratchPoolHub.m_Register(new ScratchPool10().m_ScratchPool_new(t_init),t_trigger);
		return t_init;
	}

	public final int p_BeginFrame()
	{
		if(ScratchPool10.m_buffer!=null){
			ScratchPool10.m_pointer=ScratchPool10.m_buffer;
			ScratchPool10.m_buffer=Uniform_4F.m_pool;
			Uniform_4F.m_pool=ScratchPool10.m_pointer;
		}else{
			// Without a buffer the same chain is rewound and reused every frame.
			ScratchPool10.m_pointer=Uniform_4F.m_pool;
		}
		return 0;
	}

	static Uniform_4F m_pointer;
	static int m_allocationCount;
	static String m_poolName;
	static Uniform_4F m_buffer;
}
