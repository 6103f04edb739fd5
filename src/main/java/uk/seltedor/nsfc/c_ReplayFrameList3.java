/*
 * Counted wrapper around a list of match-engine replay frames. c_ReplayScreenshot_Container reads
 * it through c_MatchEngine.m_lReplayFrames, using p_Count to choose sample positions and
 * p_FirstNode to walk to them.
 */
package uk.seltedor.nsfc;

class c_ReplayFrameList3 extends Object
{
	//Field _list:List<cTReplayFrame_MatchEngine> 
	c_List40 m_list=new c_List40().m_List_new();
	
	//Field _count:Int 
	int m_count=0;
	
	public final c_ReplayFrameList3 m_ReplayFrameList_new()
	{
		return this;
	}//end
	
	public final void p_AddLast62(c_TReplayFrame_MatchEngine tframe)
	{
		this.m_list.p_AddLast62(tframe);
		this.m_count += 1;
	}//end
	
	public final int p_Count()
	{
		return this.m_count;
	}//end
	
	public final c_Node76 p_FirstNode()
	{
		return this.m_list.p_FirstNode();
	}//end
	
	/**
	 * Counts nodes from zero. For a list of 3, index 2 returns the last frame and index 3 returns
	 * null.
	 */
	public final c_TReplayFrame_MatchEngine p_Get6(int index)
	{
		c_Node76 tnode = this.m_list.p_FirstNode();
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
	 * Null on empty, otherwise the head frame, with the count reduced first.
	 */
	public final c_TReplayFrame_MatchEngine p_RemoveFirst2()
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
