/*
 * Extends the placer with depth. The start z is captured from c_GelEmitter alongside the inherited
 * x, y and angle. On update it is added to the gel's z, read through a billboard cast. Its own
 * pool and allocator make parsing yield EmitPlacer3D instances rather than plain placers.
 */
package uk.seltedor.nsfc;

class EmitPlacer3D extends EmitPlacer
{
	static EmitPlacer3D m__inst_pool;
	float m_z = .0f;
	
	public final EmitPlacer3D m_EmitPlacer3D_new()
	{
		super.m_EmitPlacer_new();
		return this;
	}
	
	public static EmitPlacer3D m__Inst_CreatePool()
	{
		return(new EmitPlacer3D().m_EmitPlacer3D_new());
	}
	
	@Override
	public final c_Instantiatable p__Inst_Pool()
	{
		return(m__inst_pool);
	}
	
	@Override
	public final c_Instantiatable p__Inst_Fact()
	{
		return(new EmitPlacer3D().m_EmitPlacer3D_new());
	}
	
	public static EmitPlacer3D m__Inst_Allocate()
	{
		EmitPlacer3D pool = m__inst_pool;
		EmitPlacer3D i;
		if(pool.p_Alone())
		{
			i = (EmitPlacer3D)pool.p__Inst_Fact();
			
			
		}else{
			pool.m_nxt.m__flags = 0;
			i = (EmitPlacer3D)pool.m_nxt.p_Remove3();
			
		}
		return(i);
	}
	
	@Override
	public final int p_Parse(String t_word)
	{
		EmitPlacer3D placer = EmitPlacer3D.m__Inst_Allocate();
		placer.p_SetAllFlags(c_Language.m_Flags | 2);
		c_Doodad.m_gelForDoodads().p_AppendDoodad(placer);
		c_ParseBuffer.m_NextLine();
		return 0;
	}
	
	@Override
	public final int p_ResolveLinks()
	{
		// z is taken first; the parent call then copies x, y and angle.
		m_z = c_GelEmitter.m_ZStart;
		super.p_ResolveLinks();
		return 0;
	}
	
	@Override
	public final int p_Update4(c_Gel t_ge)
	{
		// Any gel that is not a c_GelBillboard makes this cast throw ClassCastException.
		c_GelBillboard billboard = (c_GelBillboard)t_ge;
		t_ge.m_trans.m_x += m_x;
		t_ge.m_trans.m_y += m_y;
		billboard.m_z += m_z;
		t_ge.m_trans.p_Rotate(m_angle);
		return 0;
	}
}
