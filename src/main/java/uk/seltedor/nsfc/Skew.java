/*
 * A doodad that writes a fixed skew into a gel's transform on each update. Parsing reads two
 * floats, each defaulting to 0, into a pooled instance. It sets flag bit 2 on top of the language
 * flags, reads caveats, and appends the instance to the gel receiving doodads. Imprinting copies
 * both values to the instance.
 */
package uk.seltedor.nsfc;

class Skew extends c_Doodad {
	
	static Skew m__inst_pool;

	float m_ox = 0;
	float m_oy = 0;
	
	public Skew init(){
		super.m_Doodad_new();
		return this;
	}
	
	public static Skew m__Inst_CreatePool(){
		return new Skew().init();
	}
	@Override
	public final c_Instantiatable p__Inst_Pool() {
		return m__inst_pool;
	}

	@Override
	public final c_Instantiatable p__Inst_Fact() {
		return new Skew().init();
	}

	@Override
	public final int p_ImprintInstance(){
		super.p_ImprintInstance();
		Skew dst = bb_std_lang.as(Skew.class, m_instance);
		dst.m_ox = m_ox;
		dst.m_oy = m_oy;
		return 0;
	}

	public static Skew m__Inst_Allocate(){
		if (m__inst_pool.p_Alone()) {
			return (Skew) m__inst_pool.p__Inst_Fact();
		}
		m__inst_pool.m_nxt.m__flags = 0;
		return (Skew) m__inst_pool.m_nxt.p_Remove3();
	}

	@Override
	public final int p_Parse(String s)
	{
	    c_Phrase.m_ParseFromBuffer(null);
	    Skew d = Skew.m__Inst_Allocate();
	    d.p_SetAllFlags(c_Language.m_Flags | 2);

	    c_Phrase p = c_Phrase.m_parsed.p_PopTupleContents();
	    d.m_ox = p.p_PopFloat(0.0f);
	    d.m_oy = p.p_PopFloat(0.0f);
	    d.p_ParseCaveats();
	    c_Doodad.m_gelForDoodads().p_AppendDoodad(d);
	    p.p_Shelve();
	    return 0;
	}

	@Override
	public final int p_Update4(c_Gel g)
	{
	    // Gels without a child are skipped. m_ox goes into jx and m_oy into iy, the cross terms of
	    // the axes, so x shifts with y and y shifts with x.
	    if (g.m_child==null) return 0;
	    g.m_trans.m_jx=m_ox;
	    g.m_trans.m_iy=m_oy;
	    return 0;
	}
}
