/*
 * A group highlight, built without the list search or forceSelectOnly. It adds a durable
 * "CornerHint" sub-gadget, and ShowCornerHint sets that gadget's cornerHintVis variable to 1.
 * Nothing here sets it back to 0.
 */
package uk.seltedor.nsfc;

class c_ControllerHighlightInfoGroup extends c_ControllerHighlightInfo{
	c_GGadget m_cornerHint = null;
	public final c_ControllerHighlightInfoGroup m_ControllerHighlightInfoGroup_new(c_Gel parent,String animRef,float x,float y,float w,float h)
	{
		super.m_ControllerHighlightInfo_new(parent,animRef,x,y,w,h,false,false);
		this.m_cornerHint = this.m_highlight.p_CreateDurableSubGadget("CornerHint",0,0);
		return this;
	}

	public final c_ControllerHighlightInfoGroup m_ControllerHighlightInfoGroup_new2()
	{
		super.m_ControllerHighlightInfo_new2();
		return this;
	}

	@Override
	public final int p_ResolveLinks()
	{
		super.p_ResolveLinks();
		return 0;
	}

	public final void p_ShowCornerHint()
	{
		this.m_cornerHint.p_Var("cornerHintVis").p_Set18(1);
	}

}
