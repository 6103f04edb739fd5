/*
 * Doodad that rearms its chain when FTUE progress changes. Instances come from a static pool:
 * parsing pops a tuple from the shared buffer, allocates an instance, captures expressions into it
 * and shelves the phrase. On update, m_chain is rearmed with the given gel, if it is set, when the
 * FTUE is enabled and its step changed, or else when training is enabled and its training step
 * changed.
 */
package uk.seltedor.nsfc;

class c_FtueRearmer extends c_Doodad {
	static c_FtueRearmer m__inst_pool;

	public final c_FtueRearmer m_FtueRearmer_new() {
		super.m_Doodad_new();
		return this;
	}

	public static c_FtueRearmer m__Inst_CreatePool() {
		return new c_FtueRearmer().m_FtueRearmer_new();
	}

	@Override
	public final c_Instantiatable p__Inst_Pool() {
		return c_FtueRearmer.m__inst_pool;
	}

	@Override
	public final c_Instantiatable p__Inst_Fact() {
		return new c_FtueRearmer().m_FtueRearmer_new();
	}

	@Override
	public final int p_ImprintInstance() {
		super.p_ImprintInstance();
		c_FtueRearmer t_inst = (c_FtueRearmer) m_instance;
		return 0;
	}

	public static c_FtueRearmer m__Inst_Allocate() {
		// When the pool has no other node, the factory builds a new instance; otherwise the pool's
		// next node has its flags cleared and is unlinked for reuse.
		if (c_FtueRearmer.m__inst_pool.p_Alone()) {
			return (c_FtueRearmer) (c_FtueRearmer
					.m__inst_pool.p__Inst_Fact());
		} else {
			c_FtueRearmer.m__inst_pool.m_nxt.m__flags = 0;
			return (c_FtueRearmer) (c_FtueRearmer.m__inst_pool.m_nxt
					.p_Remove3());
		}
	}

	@Override
	public final int p_Parse(String t_word) {
		c_Phrase t_ph = c_Phrase.m_ParseFromBuffer(null)
				.p_PopTupleContents();
		c_FtueRearmer.m__Inst_Allocate().p_CaptureExps(0);
		t_ph.p_Shelve();
		return 0;
	}

	@Override
	public final int p_Update4(c_Gel t_ge) {
		// The training test runs only when this first condition fails, so the chain is rearmed at
		// most once per update.
		if (c_FTUE.m_Get().p_IsEnabled() && c_FTUE.m_Get().p_HasChangedStep()) {
			if (m_chain != null) {
				m_chain.p_Rearm(t_ge);
			}
		} else {
			if (c_FTUE.m_Get().p_IsTrainingEnabled()
					&& c_FTUE.m_Get().p_HasChangedTrainingStep()) {
				if (m_chain != null) {
					m_chain.p_Rearm(t_ge);
				}
			}
		}
		return 0;
	}
}
