/*
 * Per-frame scratch allocator for CameraSnapshot objects chained through m__poolnxt. Allocate
 * moves a static cursor along the chain, and only at the chain's end does it append a node and
 * count it, so nodes are reused across frames. MakeBufferedPool makes a head and a second buffer
 * chain, then registers a pool with the hub under a trigger. BeginFrame swaps the buffer with
 * CameraSnapshot.pool and rewinds the cursor to the new head, so the two chains alternate. All
 * state is static, so the class backs a single pool.
 */
package uk.seltedor.nsfc;

class ScratchPool implements c_IPoolValidation
{
	public final ScratchPool m_ScratchPool_new(CameraSnapshot t_pool)
	{
		// The constructor only points the shared cursor at the given head.
		ScratchPool.m_pointer=t_pool;
		return this;
	}

	public final ScratchPool m_ScratchPool_new2()
	{
		return this;
	}

	public static CameraSnapshot m_Allocate()
	{
		if(ScratchPool.m_pointer.m__poolnxt==null){
			ScratchPool.m_pointer.m__poolnxt=new CameraSnapshot().init2();
			// Counts growth of the chain, not the allocations handed out.
			ScratchPool.m_allocationCount+=1;
		}
		ScratchPool.m_pointer=ScratchPool.m_pointer.m__poolnxt;
		// Returns the node after the old cursor, so a chain's head is never handed out.
		return ScratchPool.m_pointer;
	}

	public static CameraSnapshot m_MakeBufferedPool(String t_name,int t_trigger){
		CameraSnapshot t_init=new CameraSnapshot().init2();
		ScratchPool.m_poolName=t_name;
		ScratchPool.m_buffer=new CameraSnapshot().init2();
		c_ScratchPoolHub.m_Register(new ScratchPool().m_ScratchPool_new(t_init),t_trigger);
		return t_init;
	}

	public final int p_BeginFrame()
	{
		if(ScratchPool.m_buffer!=null){
			ScratchPool.m_pointer=ScratchPool.m_buffer;
			// The old pool becomes the buffer, so its nodes are left as they are for one frame
			// while the other chain is reused.
			ScratchPool.m_buffer=CameraSnapshot.pool;
			CameraSnapshot.pool=ScratchPool.m_pointer;
		}else{
			ScratchPool.m_pointer=CameraSnapshot.pool;
		}
		return 0;
	}

	static CameraSnapshot m_pointer;
	static int m_allocationCount;
	static String m_poolName;
	static CameraSnapshot m_buffer;
}
