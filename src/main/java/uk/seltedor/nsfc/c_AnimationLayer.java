/*
 * Applies one animation layer of the current controller. p_Apply3 resolves the state from its link
 * on first use, records the previous times, then applies either the active transition or the state
 * at full weight. m_current is set only during that call so code run from it can reach this layer.
 * Pooling support copies the layer's state onto an instance, remaps references to instances and
 * clears them on shelving.
 */
package uk.seltedor.nsfc;

class c_AnimationLayer extends c_Instantiatable
{
	c_AnimationTransition m_activeTransition = null;
	float m_time = 0;
	c_GelAnimationState m_state = null;
	c_GelAnimationState m_outgoingState = null;
	float m_outgoingTime = 0;
	float m_lastTime = 0;
	float m_outgoingLastTime = 0;
	String m_stateLink = bb_empty.g_emptyString;
	float m_faceAtEnd = 0;
	boolean m_turnToFace = false;
	float m_turnRate = 0;
	float m_remainingRotation = 0;
	
	public c_AnimationLayer() { }
	
	public static c_AnimationLayer m__Inst_Allocate() {
		c_Instantiatable t_inst;
		if (m__inst_pool.p_Alone()) {
			t_inst = m__inst_pool.p__Inst_Fact();
		} else {
			m__inst_pool.m_nxt.m__flags = 0;
			t_inst = m__inst_pool.m_nxt.p_Remove3();
		}
		return (c_AnimationLayer) t_inst;
	}
	
	static c_AnimationLayer m__inst_pool;
	public static c_AnimationLayer m__Inst_CreatePool() {
		return new c_AnimationLayer().m_AnimationLayer_new();
	}
	
	static c_AnimationLayer m_current;
	public static c_AnimationLayer m__Inst_Of(c_AnimationLayer t_o) {
		if (t_o == null) {
			return null;
		} else {
			// Returns the instance made from this object when one exists, otherwise the object
			// itself.
			return t_o.m_instance != null ? (c_AnimationLayer)t_o.m_instance : t_o;
		}
	}
	
	public final c_AnimationLayer m_AnimationLayer_new() {
		super.m_Instantiatable_new();
		return this;
	}
	
	public final int p_Apply3() {
		c_AnimationLayer.m_current = this;
		if (this.m_state == null) {
			// The lookup uses the controller's static current, so that must be set whenever the
			// state is still unresolved; it is retried each call while it stays null.
			this.m_state = bb_std_lang.as(c_GelAnimationState.class, c_GelAnimationController.m_current.p_Find(m_stateLink));
		}
		// Previous times are saved before anything is applied so transitions and states can
		// compare the old and new times.
		this.m_lastTime = this.m_time;
		this.m_outgoingLastTime = this.m_outgoingTime;
		// An active transition takes priority; with neither a transition nor a state the layer
		// applies nothing.
		if (this.m_activeTransition != null) {
			
			this.m_activeTransition.p_Apply3();
		} else if (this.m_state != null) {
			
			this.m_state.p_Apply9(1.0f);
		}	
		c_AnimationLayer.m_current = null;
		return 0;
	}
	
	@Override
	public final int p_ImprintInstance() {
		super.p_ImprintInstance();
		c_AnimationLayer t_inst = (c_AnimationLayer) this.m_instance;
		t_inst.m_state = m_state;
		t_inst.m_activeTransition = m_activeTransition;
		t_inst.m_time = m_time;
		t_inst.m_outgoingState = m_outgoingState;
		t_inst.m_outgoingTime = m_outgoingTime;
		t_inst.m_stateLink = m_stateLink;
		return 0;
	}
	
	@Override
	public final c_Instantiatable p__Inst_Pool() {
		return m__inst_pool;
	}
	
	@Override
	public final c_Instantiatable p__Inst_Fact() {
		return new c_AnimationLayer().m_AnimationLayer_new();
	}
	
	@Override
	public final int p_ResolveLinks() {
		super.p_ResolveLinks();
		// References copied by p_ImprintInstance still point at template objects; each is swapped
		// for its instance, or kept when it has none.
		m_state = c_GelAnimationState.m__Inst_Of(m_state);
		m_activeTransition = c_AnimationTransition.m__Inst_Of(m_activeTransition);
		m_outgoingState = c_GelAnimationState.m__Inst_Of(m_outgoingState);
		return 0;
	}
	
	@Override
	public final int p_Shelve() {
		// References are dropped before the object goes back to the pool so a reused layer starts
		// without old state, transition or turn flag.
		m_state = null;
		m_outgoingState = null;
		m_activeTransition = null;
		m_turnToFace = false;
		super.p_Shelve();
		return 0;
	}
}
