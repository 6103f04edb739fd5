/*
 * Holds one team-talk answer button; its state starts at 0, and p_Reveal sets it to 1 for a
 * positive answer or -1 otherwise.
 */
package uk.seltedor.nsfc;

class c_TeamTalkButton{
	int m_state;
	boolean m_ispositive;
	c_GGadget m_gadget;
	Point m_newpos;
	String m_btntxt;
	String m_rawtxt;
	public final c_TeamTalkButton m_TeamTalkButton_new(){
		m_state=0;
		m_ispositive=false;
		m_gadget=null;
		m_newpos=null;
		m_btntxt=bb_empty.g_emptyString;
		m_rawtxt=bb_empty.g_emptyString;
		return this;
	}
	public final int p_Reveal(){
		if(m_ispositive){
			m_state=1;
		}else{
			m_state=-1;
		}
		return 0;
	}
}
