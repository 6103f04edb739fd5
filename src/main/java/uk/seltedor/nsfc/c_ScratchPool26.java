/*
 * Supplies c_CachedTextPacketFR_StyleAtt objects by advancing a static cursor along a linked chain
 * of reused nodes, creating one only when none follows. m_MakeBufferedPool sets the name, head,
 * spare and cursor and registers with c_ScratchPoolHub, and p_BeginFrame then restarts allocation
 * each frame.
 */
package uk.seltedor.nsfc;

class c_ScratchPool26 implements c_IPoolValidation{
    static int m_allocationCount;
    static c_CachedTextPacketFR_StyleAtt m_buffer;
    static c_CachedTextPacketFR_StyleAtt m_pointer;
    static String m_poolName;

    public static c_CachedTextPacketFR_StyleAtt m_Allocate(){
        // Calling this before m_MakeBufferedPool or m_ScratchPool_new has set the cursor throws
        // NullPointerException here.
        if(m_pointer.m__poolnxt==null){
            m_pointer.m__poolnxt=new c_CachedTextPacketFR_StyleAtt().m_CachedTextPacketFR_StyleAtt_new();
            m_allocationCount+=1;
        }
        m_pointer=(c_CachedTextPacketFR_StyleAtt)m_pointer.m__poolnxt;
        return m_pointer;
    }
    public static c_CachedTextPacketFR_StyleAtt m_MakeBufferedPool(String t_name,int t_trig){
        c_CachedTextPacketFR_StyleAtt head=new c_CachedTextPacketFR_StyleAtt().m_CachedTextPacketFR_StyleAtt_new();
        m_poolName=t_name;
        m_buffer=new c_CachedTextPacketFR_StyleAtt().m_CachedTextPacketFR_StyleAtt_new();
        c_ScratchPool26 t_pool=new c_ScratchPool26().m_ScratchPool_new(head);
        c_ScratchPoolHub.m_Register(t_pool,t_trig);
        return head;
    }
    public final c_ScratchPool26 m_ScratchPool_new(c_CachedTextPacketFR_StyleAtt t_pool){
        m_pointer=t_pool;
        return this;
    }
    public final c_ScratchPool26 m_ScratchPool_new2(){
        return this;
    }
    @Override
    public final int p_BeginFrame(){
        // With a spare present, the chains trade places each frame, so the nodes handed out last
        // frame stay linked and are not reused until the frame after.
        if(m_buffer!=null){
            m_pointer=m_buffer;
            m_buffer= c_CachedTextPacketFR_StyleAtt.m_pool;
            c_CachedTextPacketFR_StyleAtt.m_pool=m_pointer;
        }else{
            m_pointer= c_CachedTextPacketFR_StyleAtt.m_pool;
        }
        return 0;
    }
}
