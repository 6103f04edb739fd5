/*
 * A stack of match players with a ring of five reusable temporaries. m_Tmp hands out m_working
 * entries in turn, wrapping after index 4, and clears each one first, so a sixth call reuses and
 * empties the stack from the first call. Ordering delegates to the players' p_Compare10.
 */
package uk.seltedor.nsfc;

class c_TMatchPlayerStack extends c_Stack35 {
    static c_TMatchPlayerStack[] m_working;
    static int m_workingIndex;
    public final c_TMatchPlayerStack m_TMatchPlayerStack_new(){
        super.m_Stack_new();
        return this;
    }
    public final c_TMatchPlayerStack m_TMatchPlayerStack_new2(c_TMatchPlayer[] t_data){
        super.m_Stack_new2(t_data);
        return this;
    }
    public static c_TMatchPlayerStack m_Tmp(){
        c_TMatchPlayerStack t_tmp=c_TMatchPlayerStack.m_working[c_TMatchPlayerStack.m_workingIndex];
        c_TMatchPlayerStack.m_workingIndex+=1;
        if(c_TMatchPlayerStack.m_workingIndex>=5){
            c_TMatchPlayerStack.m_workingIndex=0;
        }
        t_tmp.p_Clear();
        return t_tmp;
    }
    @Override
    public final int p_Compare11(c_TMatchPlayer t_lhs,c_TMatchPlayer t_rhs){
        return t_lhs.p_Compare10(t_rhs);
    }
}
