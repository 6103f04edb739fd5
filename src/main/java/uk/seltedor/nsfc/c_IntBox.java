/*
 * Mutable holder for one int; the no-argument constructor leaves the value at 0.
 */
package uk.seltedor.nsfc;

class c_IntBox
{
    int m_value=0;
    public final c_IntBox m_IntBox_new(int t_value){
        m_value=t_value;
        return this;
    }
    public final c_IntBox m_IntBox_new2(){
        return this;
    }
    public final int p_ToInt(){
        return m_value;
    }
}
