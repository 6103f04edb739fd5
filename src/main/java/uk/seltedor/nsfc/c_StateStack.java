/*
 * Issues numbered state ids on a fixed 1500-entry stack. Push stacks a new id, modify replaces the
 * top with a new id, and pop restores the previous top.
 */
package uk.seltedor.nsfc;

class c_StateStack{
	int m_last = 0;
	int m_top = 0;
	
	int[] m_stack = new int[1500];
	int m_current = 0;
	
	public final c_StateStack m_StateStack_new(){
		return this;
	}
	
	final public int p_Modify2(){
		m_stack[m_top] = ++m_last;
		m_current = m_last;
		return 0;
	}
	
	final public int p_Pop(){
		m_current = m_stack[--m_top];
		return 0;
	}
	
	final public int p_Push22(){
		m_stack[++m_top] = ++m_last;
		m_current = m_last;
		return 0;
	}
}
