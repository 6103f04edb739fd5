/*
 * Reuses c_SlicedImagePacket objects between frames. m_Allocate steps along the m__poolnxt links
 * and creates a node only past the end, while m_allocationCount records how many were made that
 * way. State is static and shared, and allocation needs the cursor set by m_MakeBufferedPool
 * first.
 */
package uk.seltedor.nsfc;

class c_ScratchPool30 implements c_IPoolValidation{
    static int m_allocationCount;
    static c_SlicedImagePacket m_buffer;
    static c_SlicedImagePacket m_pointer;
    static String m_poolName;

    public static c_SlicedImagePacket m_Allocate(){
        if(m_pointer.m__poolnxt==null){
            m_pointer.m__poolnxt=new c_SlicedImagePacket().m_SlicedImagePacket_new();
            m_allocationCount+=1;
        }
        m_pointer=(c_SlicedImagePacket)m_pointer.m__poolnxt;
        return m_pointer;
    }
    public static c_SlicedImagePacket m_MakeBufferedPool(String t_name,int t_trig){
        c_SlicedImagePacket head=new c_SlicedImagePacket().m_SlicedImagePacket_new();
        m_poolName=t_name;
        // The separate spare node starts a second chain and makes m_buffer non-null, so
        // p_BeginFrame swaps chains rather than just rewinding.
        m_buffer=new c_SlicedImagePacket().m_SlicedImagePacket_new();
        c_ScratchPool30 t_pool=new c_ScratchPool30().m_ScratchPool_new(head);
        c_ScratchPoolHub.m_Register(t_pool,t_trig);
        return head;
    }
    public final c_ScratchPool30 m_ScratchPool_new(c_SlicedImagePacket t_pool){
        m_pointer=t_pool;
        return this;
    }
    public final c_ScratchPool30 m_ScratchPool_new2(){
        return this;
    }
    @Override
    public final int p_BeginFrame(){
        if(m_buffer!=null){
            m_pointer=m_buffer;
            m_buffer= c_SlicedImagePacket.m_pool;
            c_SlicedImagePacket.m_pool=m_pointer;
        }else{
            m_pointer= c_SlicedImagePacket.m_pool;
        }
        return 0;
    }
}
