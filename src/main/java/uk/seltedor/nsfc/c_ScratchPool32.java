/*
 * Serves c_StrippedImagePacket objects from a linked chain of reusable nodes, stepping a static
 * cursor forward on each m_Allocate and appending only when the chain is used up. The fields are
 * static, so every instance and call shares one cursor, spare and count.
 */
package uk.seltedor.nsfc;

class c_ScratchPool32 implements c_IPoolValidation{
    static int m_allocationCount;
    static c_StrippedImagePacket m_buffer;
    static c_StrippedImagePacket m_pointer;
    static String m_poolName;

    public static c_StrippedImagePacket m_Allocate(){
        // This is reached only when more nodes are requested since the last rewind than this chain
        // already holds.
        if(m_pointer.m__poolnxt==null){
            m_pointer.m__poolnxt=new c_StrippedImagePacket().m_StrippedImagePacket_new();
            m_allocationCount+=1;
        }
        m_pointer=(c_StrippedImagePacket)m_pointer.m__poolnxt;
        return m_pointer;
    }
    public static c_StrippedImagePacket m_MakeBufferedPool(String t_name,int t_trig){
        c_StrippedImagePacket head=new c_StrippedImagePacket().m_StrippedImagePacket_new();
        m_poolName=t_name;
        m_buffer=new c_StrippedImagePacket().m_StrippedImagePacket_new();
        c_ScratchPool32 t_pool=new c_ScratchPool32().m_ScratchPool_new(head);
        c_ScratchPoolHub.m_Register(t_pool,t_trig);
        return head;
    }
    public final c_ScratchPool32 m_ScratchPool_new(c_StrippedImagePacket t_pool){
        m_pointer=t_pool;
        return this;
    }
    public final c_ScratchPool32 m_ScratchPool_new2(){
        return this;
    }
    @Override
    public final int p_BeginFrame(){
        if(m_buffer!=null){
            m_pointer=m_buffer;
            m_buffer= c_StrippedImagePacket.m_pool;
            c_StrippedImagePacket.m_pool=m_pointer;
        }else{
            // Without a spare, the same chain, c_StrippedImagePacket.m_pool, is reused from its
            // start every frame.
            m_pointer= c_StrippedImagePacket.m_pool;
        }
        return 0;
    }
}
