/*
 * Pools c_UniformSet objects on a linked chain that m_Allocate walks forward from a static cursor,
 * creating and counting a node when it reaches the end. m_MakeBufferedPool must be called first,
 * and p_BeginFrame starts each frame over from a chain head.
 */
package uk.seltedor.nsfc;

class c_ScratchPool4 implements c_IPoolValidation{
    static int m_allocationCount;
    static c_UniformSet m_buffer;
    static c_UniformSet m_pointer;
    static String m_poolName;

    public static c_UniformSet m_Allocate(){
        if(m_pointer.m__poolnxt==null){
            m_pointer.m__poolnxt=new c_UniformSet().m_UniformSet_new();
            m_allocationCount+=1;
        }
        m_pointer=m_pointer.m__poolnxt;
        return m_pointer;
    }
    public static c_UniformSet m_MakeBufferedPool(String t_name,int t_trig){
        c_UniformSet head=new c_UniformSet().m_UniformSet_new();
        m_poolName=t_name;
        m_buffer=new c_UniformSet().m_UniformSet_new();
        c_ScratchPool4 t_pool=new c_ScratchPool4().m_ScratchPool_new(head);
        c_ScratchPoolHub.m_Register(t_pool,t_trig);
        return head;
    }
    public final c_ScratchPool4 m_ScratchPool_new(c_UniformSet t_pool){
        // An instance call sets the shared static cursor, so creating any instance this way moves
        // allocation for every user.
        m_pointer=t_pool;
        return this;
    }
    public final c_ScratchPool4 m_ScratchPool_new2(){
        return this;
    }
    @Override
    public final int p_BeginFrame(){
        if(m_buffer!=null){
            m_pointer=m_buffer;
            m_buffer= c_UniformSet.m_pool;
            c_UniformSet.m_pool=m_pointer;
        }else{
            m_pointer= c_UniformSet.m_pool;
        }
        return 0;
    }
}
