/*
 * Cloud command record holding a type, file, URL and state.
 */
package uk.seltedor.nsfc;

class c_CloudCommand implements c_IDepComparable{
	int m_type=0;
	String m_file="";
	String m_url="";
	int m_state=0;
	public final c_CloudCommand m_CloudCommand_new(){
		return this;
	}
	/**
	 * Returns 1 when this type is at least the other's, else 0; e.g. types 2 and 2 give 1, and 1
	 * and 2 give 0; it never returns a negative value.
	 */
	public final int p_Compare8(Object t_with){
		c_CloudCommand t_ccwith=(c_CloudCommand)t_with;
		if(m_type>=t_ccwith.m_type){
			return 1;
		}
		return 0;
	}
}
