package uk.seltedor.nsfc;

/**
 * The block of a branch command. A branch doodad (Iff, Click, OnMessage, ...) leaves itself in
 * m_PendingBranch; the block that follows it is parsed here, the doodads it appends (they chain
 * on behind the branch) becoming the branch's true chain, or its false chain when the true one
 * is set already (an else block). The branch stays pending afterwards for an else or elif.
 */
class c_ParseBranch extends c_BufferParsable
{
	static c_Branch m_PendingBranch;
	public final c_ParseBranch m_ParseBranch_new(){
		super.m_BufferParsable_new();
		return this;
	}
	public final int p_Parse(String t_word){
		c_Branch t_b=m_PendingBranch;
		m_PendingBranch=null;
		if(t_b==null){
			c_Language.m_ParseError("Branch block with no branch command before it",false);
		}
		c_ParseBuffer.m_Go();
		c_ParseBuffer.m_earlyOut=false;
		if(t_b!=null){
			if(t_b.m_trueChain==null){
				t_b.m_trueChain=t_b.m_chain;
			}else{
				t_b.m_falseChain=t_b.m_chain;
			}
			t_b.m_chain=null;
		}
		m_PendingBranch=t_b;
		return 0;
	}
}
