/*
 * Recycles c_RenderToTexturePacket objects: each m_Allocate takes the next node of a linked chain
 * behind a shared cursor and grows the chain when none is left. m_MakeBufferedPool sets up a head,
 * a spare and hub registration, and p_BeginFrame swaps the two chains.
 */
package uk.seltedor.nsfc;

class c_ScratchPool5 implements c_IPoolValidation{
    static int m_allocationCount;
    static c_RenderToTexturePacket m_buffer;
    static c_RenderToTexturePacket m_pointer;
    static String m_poolName;

    public static c_RenderToTexturePacket m_Allocate(){
        if(m_pointer.m__poolnxt==null){
            m_pointer.m__poolnxt=new c_RenderToTexturePacket().m_RenderToTexturePacket_new();
            // Nothing in this class resets the count, so it totals the nodes added to both chains
            // over the pool's life.
            m_allocationCount+=1;
        }
        m_pointer=(c_RenderToTexturePacket)m_pointer.m__poolnxt;
        return m_pointer;
    }
    public static c_RenderToTexturePacket m_MakeBufferedPool(String t_name,int t_trig){
        c_RenderToTexturePacket head=new c_RenderToTexturePacket().m_RenderToTexturePacket_new();
        m_poolName=t_name;
        m_buffer=new c_RenderToTexturePacket().m_RenderToTexturePacket_new();
        c_ScratchPool5 t_pool=new c_ScratchPool5().m_ScratchPool_new(head);
        c_ScratchPoolHub.m_Register(t_pool,t_trig);
        return head;
    }
    public final c_ScratchPool5 m_ScratchPool_new(c_RenderToTexturePacket t_pool){
        m_pointer=t_pool;
        return this;
    }
    /**
     * Unlike m_ScratchPool_new, this leaves the cursor unchanged.
     */
    public final c_ScratchPool5 m_ScratchPool_new2(){
        return this;
    }
    @Override
    public final int p_BeginFrame(){
        if(m_buffer!=null){
            m_pointer=m_buffer;
            m_buffer= c_RenderToTexturePacket.m_pool;
            c_RenderToTexturePacket.m_pool=m_pointer;
        }else{
            m_pointer= c_RenderToTexturePacket.m_pool;
        }
        return 0;
    }
}
