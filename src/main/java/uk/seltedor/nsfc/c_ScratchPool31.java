/*
 * Hands out c_TiledSlicedImagePacket objects from a shared linked chain that grows to the most
 * nodes ever requested between rewinds. m_MakeBufferedPool names the pool, creates the head and a
 * spare, aims the cursor at the head and registers with c_ScratchPoolHub.
 */
package uk.seltedor.nsfc;

class c_ScratchPool31 implements c_IPoolValidation{
    static int m_allocationCount;
    static c_TiledSlicedImagePacket m_buffer;
    static c_TiledSlicedImagePacket m_pointer;
    static String m_poolName;

    public static c_TiledSlicedImagePacket m_Allocate(){
        if(m_pointer.m__poolnxt==null){
            m_pointer.m__poolnxt=new c_TiledSlicedImagePacket().m_TiledSlicedImagePacket_new();
            m_allocationCount+=1;
        }
        m_pointer=(c_TiledSlicedImagePacket)m_pointer.m__poolnxt;
        return m_pointer;
    }
    public static c_TiledSlicedImagePacket m_MakeBufferedPool(String t_name,int t_trig){
        c_TiledSlicedImagePacket head=new c_TiledSlicedImagePacket().m_TiledSlicedImagePacket_new();
        m_poolName=t_name;
        m_buffer=new c_TiledSlicedImagePacket().m_TiledSlicedImagePacket_new();
        // Constructing the instance points the static cursor at head, and the method itself
        // returns head, the start of the chain.
        c_ScratchPool31 t_pool=new c_ScratchPool31().m_ScratchPool_new(head);
        c_ScratchPoolHub.m_Register(t_pool,t_trig);
        return head;
    }
    public final c_ScratchPool31 m_ScratchPool_new(c_TiledSlicedImagePacket t_pool){
        m_pointer=t_pool;
        return this;
    }
    public final c_ScratchPool31 m_ScratchPool_new2(){
        return this;
    }
    @Override
    public final int p_BeginFrame(){
        // With chains A as m_pool and B as m_buffer, one call leaves m_pool as B, m_buffer as A
        // and the cursor on B, and the next call reverses this.
        if(m_buffer!=null){
            m_pointer=m_buffer;
            m_buffer= c_TiledSlicedImagePacket.m_pool;
            c_TiledSlicedImagePacket.m_pool=m_pointer;
        }else{
            m_pointer= c_TiledSlicedImagePacket.m_pool;
        }
        return 0;
    }
}
