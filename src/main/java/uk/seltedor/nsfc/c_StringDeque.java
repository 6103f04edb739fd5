/*
 * A deque of strings; both constructors hand off to c_Deque2, the second seeding it from an array.
 */
package uk.seltedor.nsfc;

class c_StringDeque extends c_Deque2{
	public final c_StringDeque m_StringDeque_new(){
		super.m_Deque_new();
		return this;
	}
	public final c_StringDeque m_StringDeque_new2(String[] t_data){
		super.m_Deque_new2(t_data);
		return this;
	}
}
