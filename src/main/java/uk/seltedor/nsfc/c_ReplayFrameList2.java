/*
 * Same counted wrapper as the ball version, holding player replay frames in the list type
 * c_List39.
 */
package uk.seltedor.nsfc;

class c_ReplayFrameList2 extends Object
{
	//Field _list:List<cTReplayFrame_Player> 
	c_List39 m_list=new c_List39().m_List_new();
	
	//Field _count:Int 
	int m_count=0;
	
	public final c_ReplayFrameList2 m_ReplayFrameList_new()
	{
		return this;
	}//end
	
	public final void p_AddLast61(c_TReplayFrame_Player tframe)
	{
		this.m_list.p_AddLast61(tframe);
		this.m_count += 1;
	}//end
	
	public final int p_Count()
	{
		return this.m_count;
	}//end
	
	public final c_Node72 p_FirstNode()
	{
		return this.m_list.p_FirstNode();
	}//end
	
	/**
	 * The linear walk makes reading every frame by index quadratic, so callers iterating all
	 * frames can start from p_FirstNode and follow p_NextNode instead. Out of range returns null.
	 */
	public final c_TReplayFrame_Player p_Get6(int index)
	{
		c_Node72 tnode = this.m_list.p_FirstNode();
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
	 * Decrements only when frames remain, so removing from an empty list yields null without
	 * corrupting the count.
	 */
	public final c_TReplayFrame_Player p_RemoveFirst2()
	{
		if(this.m_count>0){
			this.m_count -= 1;
			return this.m_list.p_RemoveFirst2();
		}
		return null;
	}//end
	
	/**
	 * Clearing the list and zeroing the count together keeps p_Count consistent with the nodes.
	 */
	public final void p_Reset3()
	{
		this.m_list.p_Clear();
		this.m_count = 0;
	}//end
}
