/*
 * Stack of strings, created from a given array or empty, that joins its first m_length entries
 * with a separator.
 */
package uk.seltedor.nsfc;

class c_StringStack extends c_Stack9{
	public final c_StringStack m_StringStack_new(String[] t_data){
		super.m_Stack_new2(t_data);
		return this;
	}
	public final c_StringStack m_StringStack_new2(){
		super.m_Stack_new();
		return this;
	}
	public final String p_Join(String t_separator){
		String t_s="";
		for(int t_i=0;t_i<this.m_length;t_i=t_i+1){
			// The separator goes only between entries, so "a","b" with "," gives "a,b", and an
			// empty stack gives "".
			if(t_i>0){
				t_s=t_s+t_separator;
			}
			t_s=t_s+this.m_data[t_i];
		}
		return t_s;
	}
}
