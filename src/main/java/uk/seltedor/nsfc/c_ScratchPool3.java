/*
 * Keeps a growable linked chain of c_ScissorRect objects and hands them out in order from a static
 * cursor, adding one only when the chain ends. Two chains, set up by m_MakeBufferedPool, trade
 * roles in p_BeginFrame.
 */
package uk.seltedor.nsfc;

class c_ScratchPool3 implements c_IPoolValidation{
    static int m_allocationCount;
    static c_ScissorRect m_buffer;
    static c_ScissorRect m_pointer;
    static String m_poolName;

    public static c_ScissorRect m_Allocate(){
        if(m_pointer.m__poolnxt==null){
            m_pointer.m__poolnxt=new c_ScissorRect().m_ScissorRect_new();
            m_allocationCount+=1;
        }
        // Leaves the cursor on the returned node, so each call yields a distinct node until the
        // next rewind.
        m_pointer=m_pointer.m__poolnxt;
        return m_pointer;
    }
    public static c_ScissorRect m_MakeBufferedPool(String t_name,int t_trig){
        c_ScissorRect head=new c_ScissorRect().m_ScissorRect_new();
        m_poolName=t_name;
        m_buffer=new c_ScissorRect().m_ScissorRect_new();
        c_ScratchPool3 t_pool=new c_ScratchPool3().m_ScratchPool_new(head);
        c_ScratchPoolHub.m_Register(t_pool,t_trig);
        return head;
    }
    public final c_ScratchPool3 m_ScratchPool_new(c_ScissorRect t_pool){
        m_pointer=t_pool;
        return this;
    }
    public final c_ScratchPool3 m_ScratchPool_new2(){
        return this;
    }
    @Override
    public final int p_BeginFrame(){
        if(m_buffer!=null){
            m_pointer=m_buffer;
            m_buffer= c_ScissorRect.m_pool;
            c_ScissorRect.m_pool=m_pointer;
        }else{
            m_pointer= c_ScissorRect.m_pool;
        }
        // The result is always 0.
        return 0;
    }
}
