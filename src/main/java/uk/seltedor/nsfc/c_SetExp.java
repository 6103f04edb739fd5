/*
 * Parses a setexp entry that finds a target doodad by reference and, on each update, replaces one
 * of that target's expressions with a stored one. p_Parse takes a pooled instance, fills it from
 * the tuple and appends it to the gel currently collecting doodads. The target is looked up first
 * in that gel when the gel reference is "Self", and otherwise across the loading screen's
 * graphical elements matching the reference. p_ImprintInstance copies the target and index to the
 * instance, p_ResolveLinks swaps the target for its instance counterpart, and p_Shelve drops the
 * target.
 */
package uk.seltedor.nsfc;

class c_SetExp extends c_Doodad_1 {
	static c_SetExp m__inst_pool;

	c_Doodad m_target = null;
	int m_expIndex = 0;
	
	public final c_SetExp m_SetExp_new() {
		super.m_Doodad_1_new();
		return this;
	}

	public static c_SetExp m__Inst_CreatePool() {
		return new c_SetExp().m_SetExp_new();
	}

	@Override
	public final c_Instantiatable p__Inst_Pool() {
		return m__inst_pool;
	}

	@Override
	public final c_Instantiatable p__Inst_Fact() {
		return new c_SetExp().m_SetExp_new();
	}

	@Override
	public final int p_ImprintInstance() {
		super.p_ImprintInstance();
		c_SetExp t = bb_std_lang.as(c_SetExp.class, m_instance);
		t.m_target = m_target;
		t.m_expIndex = m_expIndex;
		return 0;
	}

	@Override
	public final int p_ResolveLinks() {
		super.p_ResolveLinks();
		// Runs after imprinting, so the copied target still points at the template doodad until it
		// is mapped here.
		m_target = c_Doodad.m__Inst_Of(m_target);
		return 0;
	}

	@Override
	public final int p_Shelve() {
		m_target = null;
		super.p_Shelve();
		return 0;
	}
	
	public static c_SetExp m__Inst_Allocate() {
		// When the pool reports p_Alone, a new instance comes from the factory; otherwise the
		// entry after the pool head has its flags cleared and is unlinked for reuse.
		if (m__inst_pool.p_Alone()) {
			return (c_SetExp)m__inst_pool.p__Inst_Fact();
		}
		m__inst_pool.m_nxt.m__flags = 0;
		return (c_SetExp)m__inst_pool.m_nxt.p_Remove3();
	}
	
	@Override
	public final int p_Parse(String fileType) {
		c_SetExp markerToStore = c_SetExp.m__Inst_Allocate();
		markerToStore.p_SetAllFlags(c_Language.m_Flags);
		c_Phrase p = c_Phrase.m_ParseFromBuffer(null).p_PopTupleContents();
		
		c_ListWithIndex2 possibleGels = new c_ListWithIndex2().m_ListWithIndex_new();

		// Tuple fields are popped in order: gel reference, doodad reference, expression index,
		// then the expression itself.
		String gelRef = p.p_PopString(bb_empty.g_emptyString);
		String ref = bb_gel.g_HashRef(p.p_PopString(bb_empty.g_emptyString));
		// compareTo returning 0 means an exact, case-sensitive match.
		if (gelRef.compareTo("Self") == 0) {
			if (c_Doodad.m_gelForDoodads().m_doodad != null) {
				markerToStore.m_target = c_Doodad.m_gelForDoodads().m_doodad.p_Find(ref);
			}
		}
		
		if (markerToStore.m_target == null) {
			c_GScreen.m_loading.getGraphicalElements(possibleGels, gelRef);

			c_Node32 node = possibleGels.p_FirstNode();
			if (node == null) {
				bb_disclog.g_DiscLog("ERROR: setexp: can't find a gel with ref " + gelRef);
			}
			// Stops at the first candidate gel whose doodads yield a match; if the list runs out,
			// it logs and the target stays null. With no candidates at all, both errors are
			// logged.
			while (markerToStore.m_target == null) {
				if (node == null) {
					bb_disclog.g_DiscLog("ERROR: setexp: can't find a doodad with ref " + ref);
					break;
				}
				if (node.p_Value().m_doodad != null) {
					markerToStore.m_target = node.p_Value().m_doodad.p_Find(ref);
				}
				node = node.p_NextNode();
			}
		}
		
		markerToStore.m_expIndex = p.p_PopInt(0);
		markerToStore.m_exps0 = p.p_PopParameter(null);

		c_Doodad.m_gelForDoodads().p_AppendDoodad(markerToStore);
		p.p_Shelve();
		return 0;
	}
	
	@Override
	public final int p_Update4(c_Gel g) {
		// A setexp whose doodad was not found at parse has no target and does nothing.
		if (m_target != null) {
			m_target.p_ReplaceExp(m_expIndex, m_exps0);
		}
		return 0;
	}
}
