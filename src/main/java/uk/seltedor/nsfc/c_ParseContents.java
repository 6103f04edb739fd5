/*
 * Runs a nested contents block. The last parsed serialisable becomes the parent, its ref is pushed
 * on c_SerialPublicist, and m_Go parses the block; afterwards the parent and the last item are
 * restored.
 */
package uk.seltedor.nsfc;

class c_ParseContents extends c_BufferParsable{
	public final c_ParseContents m_ParseContents_new(){
		super.m_BufferParsable_new();
		return this;
	}
	@Override
	public final int p_Parse(String t_p){
		c_Serialisable t_bu=c_Serialisable.m_parseparent;
		c_Serialisable.m_parseparent=c_Serialisable.m_parselast;
		c_SerialPublicist.m_Push(c_Serialisable.m_parseparent.m_ref);
		c_ParseBuffer.m_Go();
		// The flag is cleared so the enclosing m_Go does not also stop early.
		c_ParseBuffer.m_earlyOut=false;
		c_SerialPublicist.m_Pop(c_Serialisable.m_parseparent.m_ref);
		// The block's owner becomes the last parsed item again for whatever follows at the outer
		// level.
		c_Serialisable.m_parselast=c_Serialisable.m_parseparent;
		c_Serialisable.m_parseparent=t_bu;
		return 0;
	}
}
