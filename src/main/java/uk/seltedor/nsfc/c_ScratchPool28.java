/*
 * Pools c_SortedLayer objects in a singly linked chain. m_Allocate returns the node after a static
 * cursor and appends a fresh one when none exists, so the chain grows to the largest demand and is
 * then reused. p_BeginFrame resets the cursor at each frame start.
 */
package uk.seltedor.nsfc;

class c_ScratchPool28 implements c_IPoolValidation{
    static int m_allocationCount;
    static c_SortedLayer m_buffer;
    static c_SortedLayer m_pointer;
    static String m_poolName;

    public static c_SortedLayer m_Allocate(){
        if(m_pointer.m__poolnxt==null){
            m_pointer.m__poolnxt=new c_SortedLayer().m_SortedLayer_new();
            m_allocationCount+=1;
        }
        m_pointer=(c_SortedLayer)m_pointer.m__poolnxt;
        return m_pointer;
    }
    public static c_SortedLayer m_MakeBufferedPool(String t_name,int t_trig){
        c_SortedLayer head=new c_SortedLayer().m_SortedLayer_new();
        m_poolName=t_name;
        m_buffer=new c_SortedLayer().m_SortedLayer_new();
        // The constructor stores head as the shared cursor, so allocation begins with the node
        // after head.
        c_ScratchPool28 t_pool=new c_ScratchPool28().m_ScratchPool_new(head);
        c_ScratchPoolHub.m_Register(t_pool,t_trig);
        return head;
    }
    public final c_ScratchPool28 m_ScratchPool_new(c_SortedLayer t_pool){
        m_pointer=t_pool;
        return this;
    }
    public final c_ScratchPool28 m_ScratchPool_new2(){
        return this;
    }
    @Override
    public final int p_BeginFrame(){
        if(m_buffer!=null){
            m_pointer=m_buffer;
            // The chain just used is parked in m_buffer and becomes the cursor's chain again two
            // frames later.
            m_buffer= c_SortedLayer.m_pool;
            c_SortedLayer.m_pool=m_pointer;
        }else{
            m_pointer= c_SortedLayer.m_pool;
        }
        return 0;
    }
}
