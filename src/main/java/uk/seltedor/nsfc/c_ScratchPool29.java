/*
 * Provides c_NetRenderPacket nodes by stepping a shared cursor through a linked chain, growing it
 * on demand and keeping every node for later frames. m_MakeBufferedPool prepares the head, a spare
 * and registration, and p_BeginFrame swaps chains and rewinds.
 */
package uk.seltedor.nsfc;

class c_ScratchPool29 implements c_IPoolValidation{
    static int m_allocationCount;
    static c_NetRenderPacket m_buffer;
    static c_NetRenderPacket m_pointer;
    static String m_poolName;

    public static c_NetRenderPacket m_Allocate(){
        // Example: with the cursor at head and two linked nodes, the third call finds m__poolnxt
        // null, links a new node and raises m_allocationCount by one.
        if(m_pointer.m__poolnxt==null){
            m_pointer.m__poolnxt=new c_NetRenderPacket().m_NetRenderPacket_new();
            m_allocationCount+=1;
        }
        m_pointer=(c_NetRenderPacket)m_pointer.m__poolnxt;
        return m_pointer;
    }
    public static c_NetRenderPacket m_MakeBufferedPool(String t_name,int t_trig){
        c_NetRenderPacket head=new c_NetRenderPacket().m_NetRenderPacket_new();
        m_poolName=t_name;
        m_buffer=new c_NetRenderPacket().m_NetRenderPacket_new();
        // t_trig is passed to c_ScratchPoolHub unchanged.
        c_ScratchPool29 t_pool=new c_ScratchPool29().m_ScratchPool_new(head);
        c_ScratchPoolHub.m_Register(t_pool,t_trig);
        return head;
    }
    public final c_ScratchPool29 m_ScratchPool_new(c_NetRenderPacket t_pool){
        m_pointer=t_pool;
        return this;
    }
    public final c_ScratchPool29 m_ScratchPool_new2(){
        return this;
    }
    @Override
    public final int p_BeginFrame(){
        if(m_buffer!=null){
            m_pointer=m_buffer;
            m_buffer= c_NetRenderPacket.m_pool;
            c_NetRenderPacket.m_pool=m_pointer;
        }else{
            m_pointer= c_NetRenderPacket.m_pool;
        }
        return 0;
    }
}
