/*
 * Int stack over c_Stack15 that starts empty or from an int array, with p_Equals8 matching
 * elements by plain value.
 */
package uk.seltedor.nsfc;

class c_IntStack extends c_Stack15{
	public final c_IntStack m_IntStack_new(int[] t_data){
		super.m_Stack_new2(t_data);
		return this;
	}
	public final c_IntStack m_IntStack_new2(){
		super.m_Stack_new();
		return this;
	}
	@Override
	public final boolean p_Equals8(int t_lhs,int t_rhs){
		return t_lhs==t_rhs;
	}
}
