/*
 * Wraps a linked list of ball replay frames with its own counter. Frames are appended at the tail
 * and taken from the head, and m_count stays in step with the list only when changes go through
 * these methods.
 */
package uk.seltedor.nsfc;

class c_ReplayFrameList extends Object
{
	//Field _list:List<cTReplayFrame_Ball> 
	c_List38 m_list=new c_List38().m_List_new();
	
	//Field _count:Int 
	int m_count=0;
	
	public final c_ReplayFrameList m_ReplayFrameList_new()
	{
		return this;
	}//end
	
	public final void p_AddLast59(c_TReplayFrame_Ball tframe)
	{
		this.m_list.p_AddLast59(tframe);
		this.m_count += 1;
	}//end
	
	public final int p_Count()
	{
		return this.m_count;
	}//end
	
	public final c_Node71 p_FirstNode()
	{
		return this.m_list.p_FirstNode();
	}//end
	
	/**
	 * Walks from the head until the position matches, so lookup cost grows with the index. A
	 * negative index or one past the end returns null.
	 */
	public final c_TReplayFrame_Ball p_Get6(int index)
	{
		c_Node71 tnode = this.m_list.p_FirstNode();
		int count = 0;
		while(tnode!=null){
			if(index==count){
				return tnode.p_Value();
			}
			count += 1;
			tnode = tnode.p_NextNode();
		}
		return null;
	}//end
	
	/**
	 * An empty list returns null and leaves the count unchanged, so m_count never drops below
	 * zero.
	 */
	public final c_TReplayFrame_Ball p_RemoveFirst2()
	{
		if(this.m_count>0){
			this.m_count -= 1;
			return this.m_list.p_RemoveFirst2();
		}
		return null;
	}//end
	
	public final void p_Reset3()
	{
		this.m_list.p_Clear();
		this.m_count = 0;
	}//end
}
