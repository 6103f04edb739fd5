/*
 * Reads and sets the force-drag flag on the "CardSlot" doodad of QgrCurrent.ref. It always uses
 * that reference rather than a bound one. The flag is read as a boolean, and the float and string
 * forms derive from it. Assignment converts its source with p_AsBool. When there is no such slot,
 * reads give false and writes are skipped.
 */
package uk.seltedor.nsfc;

class c_EX_Gel_CardSlot_ForceDrag extends c_EX_NonInstantiated
{
	static String m_TOKEN;
	
	public final c_EX_Gel_CardSlot_ForceDrag m_EX_Gel_CardSlot_ForceDrag_new()
	{
		super.m_EX_NonInstantiated_new();
		
		return this;
	}
	
	@Override
	public final String p_token()
	{
		return m_TOKEN;
	}
	
	static c_EX_Gel_CardSlot_ForceDrag m__inst_pool;
	static c_EX_Gel_CardSlot_ForceDrag m_inst;
	
	static public c_EX_Gel_CardSlot_ForceDrag m__Inst_CreatePool()
	{
		return new c_EX_Gel_CardSlot_ForceDrag().m_EX_Gel_CardSlot_ForceDrag_new();
	}
	
	@Override
	public final c_Instantiatable p__Inst_Pool()
	{
		return m__inst_pool;
	}
	
	@Override
	public final c_Instantiatable p__Inst_Fact()
	{
		return new c_EX_Gel_CardSlot_ForceDrag().m_EX_Gel_CardSlot_ForceDrag_new();
	}
	
	
	@Override
	public final boolean p_AsBool()
	{
		// The slot is looked up again on every call, so the result follows whatever reference is
		// current at that moment.
		c_CardSlot slot = bb_std_lang.as(c_CardSlot.class, QgrCurrent.ref.p_GetDoodad("CardSlot"));
		if(slot != null)
		{
			return slot.p_GetForceDrag();
		}
		
		return false;
	}
	
	@Override
	public final float p_AsFloat()
	{
		// True becomes 1 and false becomes 0.
		if(p_AsBool())
		{
			return 1;
		}
		
		return 0;
	}
	
	@Override
	public final String p_AsString()
	{
		if(p_AsBool())
		{
			return "true";
		}
		
		return "false";
	}
	
	/**
	 * Must hold the length of m_TOKEN before p_Make runs, because the cursor is advanced by this
	 * cached value.
	 */
	static int m_tokenLength;
	
	@Override
	public final c_Expression p_Make()
	{	
		c_Phrase.m_toke += m_tokenLength;
		
		return this;
	}
	
	@Override
	public final c_Expression p_Evaluate2()
	{
		// Evaluation gives the shared false constant, not the slot's flag.
		return c_EX_False.m_inst;
	}
	
	@Override
	public final int p_Set8(c_Expression from)
	{	
		// Without a CardSlot doodad the write has no effect and still returns 0.
		c_CardSlot slot = bb_std_lang.as(c_CardSlot.class, QgrCurrent.ref.p_GetDoodad("CardSlot"));
		if(slot != null)
		{
			slot.p_SetForceDrag(from.p_AsBool());
		}
		
		return 0;
	}
	
	@Override
	public final boolean p_Complete()
	{
		return true;
	}
}
