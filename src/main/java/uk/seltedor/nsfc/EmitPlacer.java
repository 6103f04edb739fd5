/*
 * A doodad that shifts a gel's transform by a start position and then rotates it by an angle. Both
 * values are copied from c_GelEmitter's static fields when links resolve. Parsing takes an
 * instance from the class pool, adds bit 2 to the language flags, appends it to the current doodad
 * gel and skips the rest of the line.
 */
package uk.seltedor.nsfc;

class EmitPlacer extends c_Doodad
{
	static EmitPlacer m__inst_pool;
	float m_x = .0f;
	float m_y = .0f;
	float m_angle = .0f;
	
	public final EmitPlacer m_EmitPlacer_new()
	{
		super.m_Doodad_new();
		return this;
	}
	
	public static EmitPlacer m__Inst_CreatePool()
	{
		return(new EmitPlacer().m_EmitPlacer_new());
	}
	
	@Override
	public c_Instantiatable p__Inst_Pool()
	{
		return(m__inst_pool);
	}
	
	@Override
	public c_Instantiatable p__Inst_Fact()
	{
		return(new EmitPlacer().m_EmitPlacer_new());
	}
	
	public static EmitPlacer m__Inst_Allocate()
	{
		EmitPlacer pool = m__inst_pool;
		EmitPlacer i;
		// When the pool reports alone, the factory builds a new instance. Otherwise the next
		// pooled entry has its flags cleared and is removed for reuse.
		if(pool.p_Alone())
		{
			i = (EmitPlacer)pool.p__Inst_Fact();
			
			
		}else{
			pool.m_nxt.m__flags = 0;
			i = (EmitPlacer)pool.m_nxt.p_Remove3();
			
		}
		return(i);
	}
	
	@Override
	public int p_Parse(String t_word)
	{
		EmitPlacer placer = EmitPlacer.m__Inst_Allocate();
		placer.p_SetAllFlags(c_Language.m_Flags | 2);
		c_Doodad.m_gelForDoodads().p_AppendDoodad(placer);
		c_ParseBuffer.m_NextLine();
		return 0;
	}
	
	@Override
	public int p_ResolveLinks()
	{
		// These are read at resolve time, so c_GelEmitter must hold them before this runs.
		m_x = c_GelEmitter.m_XStart;
		m_y = c_GelEmitter.m_YStart;
		m_angle = c_GelEmitter.m_Angle;
		super.p_ResolveLinks();
		return 0;
	}
	
	@Override
	public int p_Update4(c_Gel t_ge)
	{
		t_ge.m_trans.m_x += m_x;
		t_ge.m_trans.m_y += m_y;
		t_ge.m_trans.p_Rotate(m_angle);
		return 0;
	}
}
