/*
 * List of boxed ints; p_ContainsInt unboxes the first m_size elements in order and compares each
 * with the value.
 */
package uk.seltedor.nsfc;

class c_IntArrayList extends c_ArrayList11
{
    public final c_IntArrayList m_IntArrayList_new(){
        super.m_ArrayList_new();
        return this;
    }
    public final boolean p_ContainsInt(int val){
        for(int t_i=0;t_i<m_size;t_i=t_i+1){
            if(bb_boxes.g_UnboxInt(m_elements[t_i])==val){return true;}
        }
        return false;
    }
}
