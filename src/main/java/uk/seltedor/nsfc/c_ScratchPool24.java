/*
 * Hands out c_BillboardPacket objects from a linked chain, one per m_Allocate call, adding a node
 * only when the chain runs short. Every field is static and shared by all instances.
 * m_MakeBufferedPool must run before m_Allocate, and p_BeginFrame rewinds the cursor at each frame
 * start.
 */
package uk.seltedor.nsfc;

class c_ScratchPool24 implements c_IPoolValidation{
    static int m_allocationCount;
    static c_BillboardPacket m_buffer;
    static c_BillboardPacket m_pointer;
    static String m_poolName;

    public static c_BillboardPacket m_Allocate(){
        // The cursor moves before it is returned, so the chain head itself is never handed out.
        if(m_pointer.m__poolnxt==null){
            m_pointer.m__poolnxt=new c_BillboardPacket().m_BillboardPacket_new();
            m_allocationCount+=1;
        }
        m_pointer=(c_BillboardPacket)m_pointer.m__poolnxt;
        return m_pointer;
    }
    public static c_BillboardPacket m_MakeBufferedPool(String t_name,int t_trig){
        c_BillboardPacket head=new c_BillboardPacket().m_BillboardPacket_new();
        m_poolName=t_name;
        m_buffer=new c_BillboardPacket().m_BillboardPacket_new();
        c_ScratchPool24 t_pool=new c_ScratchPool24().m_ScratchPool_new(head);
        c_ScratchPoolHub.m_Register(t_pool,t_trig);
        return head;
    }
    public final c_ScratchPool24 m_ScratchPool_new(c_BillboardPacket t_pool){
        m_pointer=t_pool;
        return this;
    }
    public final c_ScratchPool24 m_ScratchPool_new2(){
        return this;
    }
    @Override
    public final int p_BeginFrame(){
        if(m_buffer!=null){
            // The two chains trade places: the spare becomes c_BillboardPacket.m_pool, and the old
            // one waits as next frame's spare.
            m_pointer=m_buffer;
            m_buffer= c_BillboardPacket.m_pool;
            c_BillboardPacket.m_pool=m_pointer;
        }else{
            m_pointer= c_BillboardPacket.m_pool;
        }
        return 0;
    }
}
