/*
 * Parsed command that clears a ball trail. Parse takes a pooled instance, consumes its tuple,
 * reads caveats and appends it to the doodad gel. On update it sets the gel's trail node index and
 * length to 0.
 */
package uk.seltedor.nsfc;

class c_ResetTrail extends c_Doodad {
	
	static c_ResetTrail m__inst_pool;
	
	public final c_ResetTrail m_ResetTrail_new () {
		super.m_Doodad_new();
		return this;
	}
	
	public static c_ResetTrail m__Inst_CreatePool() {
		return (new c_ResetTrail().m_ResetTrail_new());
	}
	
	@Override
	public final c_Instantiatable p__Inst_Pool() {
		return m__inst_pool;
	}
	
	@Override
	public final c_Instantiatable p__Inst_Fact() {
		return (new c_ResetTrail().m_ResetTrail_new());
	}
	
	/**
	 * Reuses the link after the pool head when there is one, clearing its flags; otherwise a new
	 * instance is built.
	 */
	public static c_ResetTrail m__Inst_Allocate() {
		c_ResetTrail i = m__inst_pool;
		if (i.p_Alone()) {
			return (c_ResetTrail) i.p__Inst_Fact();
		}
		i.m_nxt.m__flags = 0;
		return  (c_ResetTrail) i.m_nxt.p_Remove3();
	}
	
	@Override
	public final int p_Parse(String n) {
		c_Phrase.m_ParseFromBuffer(null);
		c_ResetTrail trq = m__Inst_Allocate();
		trq.p_SetAllFlags(c_Language.m_Flags);
		c_Phrase.m_parsed.p_PopTuple().p_Shelve();
		trq.p_ParseCaveats();
		c_Doodad.m_gelForDoodads().p_AppendDoodad(trq);
		return 0;
	}
	
	@Override
	public final int p_Update4(c_Gel ge) {
		// The gel this runs on is expected to be a trail-drawing gel.
		c_GelDrawTrail trail = bb_std_lang.as(c_GelDrawTrail.class, ge);
		trail.m_node_index = 0;
		trail.p_SetTrailLen(0);
		bb_std_lang.print("Ball trail reset");
		return 0;
	}
}
