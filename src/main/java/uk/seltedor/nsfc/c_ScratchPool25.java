/*
 * Recycles c_TiledImagePacket objects from frame to frame. m_Allocate walks the m__poolnxt chain
 * from a cursor, and when it hits the end it adds a new node, counted in m_allocationCount.
 * m_MakeBufferedPool builds the head and a spare node and registers the pool, and p_BeginFrame
 * resets the cursor.
 */
package uk.seltedor.nsfc;

class c_ScratchPool25 implements c_IPoolValidation{
    static int m_allocationCount;
    static c_TiledImagePacket m_buffer;
    static c_TiledImagePacket m_pointer;
    static String m_poolName;

    public static c_TiledImagePacket m_Allocate(){
        // For example, three calls on a fresh chain create three nodes, while the same three calls
        // next frame on that chain create none.
        if(m_pointer.m__poolnxt==null){
            m_pointer.m__poolnxt=new c_TiledImagePacket().m_TiledImagePacket_new();
            m_allocationCount+=1;
        }
        m_pointer=(c_TiledImagePacket)m_pointer.m__poolnxt;
        return m_pointer;
    }
    public static c_TiledImagePacket m_MakeBufferedPool(String t_name,int t_trig){
        c_TiledImagePacket head=new c_TiledImagePacket().m_TiledImagePacket_new();
        m_poolName=t_name;
        m_buffer=new c_TiledImagePacket().m_TiledImagePacket_new();
        c_ScratchPool25 t_pool=new c_ScratchPool25().m_ScratchPool_new(head);
        c_ScratchPoolHub.m_Register(t_pool,t_trig);
        return head;
    }
    public final c_ScratchPool25 m_ScratchPool_new(c_TiledImagePacket t_pool){
        m_pointer=t_pool;
        return this;
    }
    public final c_ScratchPool25 m_ScratchPool_new2(){
        return this;
    }
    @Override
    public final int p_BeginFrame(){
        if(m_buffer!=null){
            m_pointer=m_buffer;
            m_buffer= c_TiledImagePacket.m_pool;
            c_TiledImagePacket.m_pool=m_pointer;
        }else{
            m_pointer= c_TiledImagePacket.m_pool;
        }
        return 0;
    }
}
