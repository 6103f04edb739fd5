/*
 * Handles an else-if by rewinding the parse buffer and parsing again with the pending branch
 * detached.
 */
package uk.seltedor.nsfc;

class c_ElifHelper extends c_SceneFactory{
	public final c_ElifHelper m_ElifHelper_new(){
		super.m_SceneFactory_new();
		return this;
	}
	@Override
	public final int p_Parse(String t_line){
		c_ParseBuffer.m_RewindTo("i");
		c_Branch t_b=c_ParseBranch.m_PendingBranch;
		c_ParseBranch.m_PendingBranch=null;
		c_ParseBuffer.m_Go();
		// The branch's chain after m_Go moves to its false side and the true chain is cleared.
		t_b.m_falseChain=t_b.m_chain;
		t_b.m_chain=null;
		c_ParseBranch.m_PendingBranch=null;
		c_ParseBuffer.m_earlyOut=false;
		return 0;
	}
}
