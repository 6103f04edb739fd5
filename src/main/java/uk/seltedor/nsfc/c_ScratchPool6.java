/*
 * Hands out c_ResetRenderPacket objects by advancing a static cursor along a chain of linked
 * nodes, creating nodes on demand and keeping them for reuse. m_MakeBufferedPool prepares the
 * chain and registers the pool, and p_BeginFrame rewinds allocation to a chain head.
 */
package uk.seltedor.nsfc;

class c_ScratchPool6 implements c_IPoolValidation{
    static int m_allocationCount;
    static c_ResetRenderPacket m_buffer;
    static c_ResetRenderPacket m_pointer;
    static String m_poolName;

    public static c_ResetRenderPacket m_Allocate(){
        if(m_pointer.m__poolnxt==null){
            // A call that runs past the end costs one new object, while any call within the
            // existing chain only moves the cursor.
            m_pointer.m__poolnxt=new c_ResetRenderPacket().m_ResetRenderPacket_new();
            m_allocationCount+=1;
        }
        m_pointer=(c_ResetRenderPacket)m_pointer.m__poolnxt;
        return m_pointer;
    }
    public static c_ResetRenderPacket m_MakeBufferedPool(String t_name,int t_trig){
        c_ResetRenderPacket head=new c_ResetRenderPacket().m_ResetRenderPacket_new();
        m_poolName=t_name;
        m_buffer=new c_ResetRenderPacket().m_ResetRenderPacket_new();
        c_ScratchPool6 t_pool=new c_ScratchPool6().m_ScratchPool_new(head);
        c_ScratchPoolHub.m_Register(t_pool,t_trig);
        return head;
    }
    public final c_ScratchPool6 m_ScratchPool_new(c_ResetRenderPacket t_pool){
        m_pointer=t_pool;
        return this;
    }
    public final c_ScratchPool6 m_ScratchPool_new2(){
        return this;
    }
    @Override
    public final int p_BeginFrame(){
        if(m_buffer!=null){
            // The cursor restarts at the spare chain's head, and the previous m_pool becomes the
            // spare for the next frame.
            m_pointer=m_buffer;
            m_buffer= c_ResetRenderPacket.m_pool;
            c_ResetRenderPacket.m_pool=m_pointer;
        }else{
            m_pointer= c_ResetRenderPacket.m_pool;
        }
        return 0;
    }
}
