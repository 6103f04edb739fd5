/*
 * A spinner doodad whose spin and angular drag come from c_GelEmitter when links resolve. These
 * values are then used by c_Spinner's own resolve.
 */
package uk.seltedor.nsfc;

class EmitSpinner extends c_Spinner
{
	static EmitSpinner m__inst_pool;
	
	public final EmitSpinner m_EmitSpinner_new()
	{
		super.m_Spinner_new2();
		return this;
	}
	
	public static EmitSpinner m__Inst_CreatePool()
	{
		return(new EmitSpinner().m_EmitSpinner_new());
	}
	
	@Override
	public final c_Instantiatable p__Inst_Pool()
	{
		return(m__inst_pool);
	}
	
	@Override
	public final c_Instantiatable p__Inst_Fact()
	{
		return(new EmitSpinner().m_EmitSpinner_new());
	}
	
	public static EmitSpinner m__Inst_Allocate()
	{
		EmitSpinner pool = m__inst_pool;
		EmitSpinner i;
		if(pool.p_Alone())
		{
			i = (EmitSpinner)pool.p__Inst_Fact();
			
			
		}else{
			pool.m_nxt.m__flags = 0;
			i = (EmitSpinner)pool.m_nxt.p_Remove3();
			
		}
		return(i);
	}
	
	@Override
	public final int p_Parse(String t_word)
	{
		EmitSpinner spinner = EmitSpinner.m__Inst_Allocate();
		// The language flags are used as they are, without the bit 2 that the placer and size
		// doodads add.
		spinner.p_SetAllFlags(c_Language.m_Flags);
		c_Doodad.m_gelForDoodads().p_AppendDoodad(spinner);
		c_ParseBuffer.m_NextLine();
		return 0;
	}
	
	@Override
	public final int p_ResolveLinks()
	{
		m_spin = c_GelEmitter.m_Spin;
		m_angularDrag = c_GelEmitter.m_AngularDrag;
		super.p_ResolveLinks();
		return 0;
	}
}
