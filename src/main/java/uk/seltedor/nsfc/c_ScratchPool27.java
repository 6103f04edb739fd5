/*
 * Reuses c_ClsPacket objects across frames through a linked chain walked by a static cursor,
 * creating nodes only when the chain is exhausted. All instances share the static fields, so a
 * second m_MakeBufferedPool call replaces the name, spare and cursor.
 */
package uk.seltedor.nsfc;

class c_ScratchPool27 implements c_IPoolValidation{
    static int m_allocationCount;
    static c_ClsPacket m_buffer;
    static c_ClsPacket m_pointer;
    static String m_poolName;

    public static c_ClsPacket m_Allocate(){
        if(m_pointer.m__poolnxt==null){
            m_pointer.m__poolnxt=new c_ClsPacket().m_ClsPacket_new();
            // The count covers only nodes added here, not the head and spare built in
            // m_MakeBufferedPool.
            m_allocationCount+=1;
        }
        m_pointer=(c_ClsPacket)m_pointer.m__poolnxt;
        return m_pointer;
    }
    public static c_ClsPacket m_MakeBufferedPool(String t_name,int t_trig){
        c_ClsPacket head=new c_ClsPacket().m_ClsPacket_new();
        m_poolName=t_name;
        m_buffer=new c_ClsPacket().m_ClsPacket_new();
        c_ScratchPool27 t_pool=new c_ScratchPool27().m_ScratchPool_new(head);
        c_ScratchPoolHub.m_Register(t_pool,t_trig);
        return head;
    }
    public final c_ScratchPool27 m_ScratchPool_new(c_ClsPacket t_pool){
        m_pointer=t_pool;
        return this;
    }
    public final c_ScratchPool27 m_ScratchPool_new2(){
        return this;
    }
    @Override
    public final int p_BeginFrame(){
        if(m_buffer!=null){
            m_pointer=m_buffer;
            m_buffer= c_ClsPacket.m_pool;
            c_ClsPacket.m_pool=m_pointer;
        }else{
            // With no spare chain, the cursor simply rewinds to the head of c_ClsPacket.m_pool.
            m_pointer= c_ClsPacket.m_pool;
        }
        return 0;
    }
}
