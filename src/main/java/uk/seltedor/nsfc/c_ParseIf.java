/*
 * Handles a conditional block. The condition is popped from the tuple phrase with
 * m_stringAsBoolConvention set to 1 for that pop only; an empty or null phrase counts as false. A
 * true branch runs through m_Go, and a false branch skips lines, counting nested if/endif, until
 * the matching endif or an else at the same level, whose lines then run through m_Go.
 */
package uk.seltedor.nsfc;

class c_ParseIf extends c_BufferParsable{
	static String m_s_if;
	static String m_s_endif;
	static String m_s_else;
	public final c_ParseIf m_ParseIf_new(){
		super.m_BufferParsable_new();
		return this;
	}
	@Override
	public final int p_Parse(String t_p){
		c_Phrase t_ph=c_Phrase.m_ParseFromBuffer(null).p_PopTupleContents();
		int t_depth=1;
		c_Phrase.m_stringAsBoolConvention=1;
		boolean t_condition=false;
		if(t_ph!=null){
			if(!t_ph.p_IsEmpty()){
				t_condition=t_ph.p_PopBool(false);
			}
			t_ph.p_Shelve();
		}
		c_Phrase.m_stringAsBoolConvention=0;
		if(t_condition){
			c_ParseBuffer.m_Go();
			c_ParseBuffer.m_earlyOut=false;
			// When c_ParseStop.m_reason is 1, the rest of the block up to the matching endif is
			// skipped. Depth starts at 1 and the loop ends after consuming the endif that brings
			// it to 0.
			if(c_ParseStop.m_reason==1){
				do{
					if(c_ParseBuffer.m_CompareAt(m_s_endif)==0){
						t_depth-=1;
					}else if(c_ParseBuffer.m_CompareAt(m_s_if)==0){
						t_depth+=1;
					}
					c_ParseBuffer.m_NextLine();
					c_ParseBuffer.m_Trim();
				}while(!(t_depth<=0));
			}
		}else{
			c_ParseBuffer.m_Trim();
			boolean t_stop=true;
			do{
				if(c_ParseBuffer.m_CompareAt(m_s_endif)==0){
					t_depth-=1;
				}else if(c_ParseBuffer.m_CompareAt(m_s_if)==0){
					t_depth+=1;
				}else if(t_depth==1 && c_ParseBuffer.m_CompareAt(m_s_else)==0){
					t_stop=false;
				}
				c_ParseBuffer.m_NextLine();
				c_ParseBuffer.m_Trim();
			}while(!(t_depth<=0 || !t_stop));
			// A depth of 0 means the endif came before any else, so nothing runs.
			if(t_depth==0){
				return 0;
			}
			c_ParseBuffer.m_Go();
			c_ParseBuffer.m_earlyOut=false;
		}
		return 0;
	}
}
