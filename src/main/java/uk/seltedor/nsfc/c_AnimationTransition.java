/*
 * A doodad that moves an animation layer to a destination state with an eased crossfade. p_Update4
 * looks up the destination by name on the current controller, saves the layer's current state as
 * the outgoing one and registers itself as the layer's active transition. p_Apply3 then switches
 * the layer's state and blends outgoing and incoming states by an eased weight until the weight
 * reaches zero, when p_Complete clears the active transition and applies the state at full weight.
 * A non-negative m_layerIndex selects a controller layer by index; otherwise the current layer is
 * used.
 */
package uk.seltedor.nsfc;

class c_AnimationTransition extends c_Doodad
{
	int m_layerIndex;
	c_GelAnimationState m_dest_state;
	float m_dest_time;
	float m_duration;
	float m_powerIn;
	float m_powerOut;
	String m_stateLink;
	static c_AnimationTransition m__inst_pool;
	/**
	 * Reuses a pooled instance when the pool holds one, clearing its flags first; otherwise
	 * creates a new one through p__Inst_Fact.
	 */
	public static c_AnimationTransition m__Inst_Allocate()
	{
		c_Instantiatable t_inst;
		if(m__inst_pool.p_Alone())
		{
			t_inst = m__inst_pool.p__Inst_Fact();
		}else{
			m__inst_pool.m_nxt.m__flags = 0;
			t_inst = m__inst_pool.m_nxt.p_Remove3();
		}
		return (c_AnimationTransition)t_inst;
	}
	public static c_AnimationTransition m__Inst_CreatePool()
	{
		return new c_AnimationTransition().m_AnimationTransition_new2();
	}
	public static c_AnimationTransition m__Inst_Of(c_AnimationTransition t_of)
	{
		if(t_of == null)return null;
		// Maps a template to its live instance when one exists, else returns the argument itself.
		if(t_of.m_instance != null)t_of = (c_AnimationTransition)t_of.m_instance;
		return t_of;
	}
	public c_AnimationTransition()
	{
		m_layerIndex = 0;
		m_dest_state = null;
		m_dest_time = 0.0f;
		m_duration = 0.0f;
		m_powerIn = 1.0f;
		m_powerOut = 1.0f;
		m_stateLink = bb_empty.g_emptyString;
	}
	public final c_AnimationTransition m_AnimationTransition_new(int t_layerIndex)
	{
		super.m_Doodad_new();
		this.m_layerIndex = t_layerIndex;
		return this;
	}
	public final c_AnimationTransition m_AnimationTransition_new2()
	{
		super.m_Doodad_new();
		return this;
	}
	public final int p_ImprintInstance()
	{
		super.p_ImprintInstance();
		c_AnimationTransition t_o = (c_AnimationTransition)(m_instance);
		// The copy gets a null destination, so it looks up its own state by m_stateLink on its
		// first update.
		t_o.m_dest_state = null;
		t_o.m_dest_time = this.m_dest_time;
		t_o.m_duration = this.m_duration;
		t_o.m_chain = this.m_chain;
		t_o.m_layerIndex = this.m_layerIndex;
		t_o.m_powerIn = this.m_powerIn;
		t_o.m_powerOut = this.m_powerOut;
		if(m_chain != null)
		{
			m_chain.p_InstantiateOnce();
		}
		t_o.m_stateLink = this.m_stateLink;
		return 0;
	}
	public final int p_Shelve()
	{
		m_dest_state = null;
		super.p_Shelve();
		return 0;
	}
	public final int p_Update4(c_Gel t_ge)
	{
		c_AnimationLayer t_l = c_AnimationLayer.m_current;
		if(m_layerIndex >= 0)
		{
			t_l = c_GelAnimationController.m_current.m_layers[m_layerIndex];
		}
		if(m_dest_state == null)
		{
			// The lookup runs only while unresolved; if the name is not found, every update
			// returns early and the layer is left untouched.
			m_dest_state = bb_std_lang.as(c_GelAnimationState.class,c_GelAnimationController.m_current.p_Find(m_stateLink));
		}
		if(m_dest_state == null)
		{
			return 0;
		}
		c_AnimationTransition t_activeTransition = t_l.m_activeTransition;
		boolean t_newTransitionWillChangeDestinations = false;
		if(t_activeTransition != null && t_activeTransition.m_duration > 0.0f)
		{
			// Fraction of the active transition still remaining, for example dest_time 2, time
			// 1.2, duration 1 gives 0.8. Above 0.5 the existing outgoing snapshot is kept and the
			// new transition blends from it instead of from the half-reached state.
			float t_activeDelta2 = (t_activeTransition.m_dest_time - t_l.m_time) / t_activeTransition.m_duration;
			t_newTransitionWillChangeDestinations = t_activeDelta2 > 0.5f;
		}
		if(!t_newTransitionWillChangeDestinations)
		{
			t_l.m_outgoingState = t_l.m_state;
			t_l.m_outgoingTime = t_l.m_time;
			t_l.m_outgoingLastTime = t_l.m_lastTime;
		}
		t_l.m_activeTransition = this;
		return 0;
	}
	public final void p_Apply3()
	{
		c_AnimationLayer t_l = c_AnimationLayer.m_current;
		if(m_layerIndex >= 0)
		{
			t_l = c_GelAnimationController.m_current.m_layers[m_layerIndex];
		}
		// On the first apply the layer time is set to dest_time minus duration, so the remaining
		// fraction starts at 1. For example, dest_time 1.5 and duration 0.5 give time 1.0 and a
		// fraction of 1.
		if(t_l.m_state != m_dest_state)
		{
			t_l.m_state = m_dest_state;
			if(m_dest_state.m_doodad != null)
			{
				m_dest_state.m_doodad.p_Rearm(m_dest_state);
			}
			t_l.m_time = m_dest_time - m_duration;
			t_l.m_lastTime = t_l.m_time;
		}
		// A zero duration completes at once, which also avoids dividing by zero below.
		if(m_duration == 0.0f)
		{
			p_Complete();
			return;
		}
		float t_local0 = (m_dest_time - t_l.m_time) / m_duration;
		float t_delta;
		// A fraction at or below zero means the layer time has reached dest_time, so the weight is
		// 0 and the transition completes.
		if(t_local0 <= 0.0f)
		{
			t_delta = 0.0f;
		}else{
			t_delta = p_GetLerp2(t_local0);
		}
		if(t_delta <= 0.0f)
		{
			p_Complete();
		}else{
			if(t_l.m_outgoingState != null)
			{
				t_l.m_outgoingState.p_ApplyOutgoing(t_delta);
			}
			// The outgoing state gets the weight delta and the new state 1 - delta. At fraction 1
			// the outgoing state is fully shown.
			t_l.m_state.p_Apply9(1.0f - t_delta);
		}
	}
	public final void p_Complete()
	{
		c_AnimationLayer t_l = c_AnimationLayer.m_current;
		if(m_layerIndex >= 0)
		{
			t_l = c_GelAnimationController.m_current.m_layers[m_layerIndex];
		}
		t_l.m_activeTransition = null;
		t_l.m_state.p_Apply9(1.0f);
	}
	public final int p_Parse(String t_word)
	{
		c_Phrase t_phrase = c_Phrase.m_ParseFromBuffer(null).p_PopTupleContents();
		m_parsing = m__Inst_Allocate();
		// Whether the tuple starts with a layer index depends on this factory instance's own
		// m_layerIndex. With a negative index nothing is read and the parsed transition uses the
		// current layer.
		m_parsing.m_layerIndex = m_layerIndex >= 0?t_phrase.p_PopInt(0):-1;
		m_parsing.m_stateLink = t_phrase.p_PopString(bb_empty.g_emptyString);
		m_parsing.m_duration = t_phrase.p_PopFloat(0.0f);
		m_parsing.m_dest_time = t_phrase.p_PopFloat(0.0f);
		// Clamping dest_time to at least the duration keeps the starting time non-negative for
		// non-negative durations. For example, duration 0.5 and dest_time 0.2 become dest_time 0.5
		// and a start time of 0.
		if(m_parsing.m_dest_time < m_parsing.m_duration)
		{
			m_parsing.m_dest_time = m_parsing.m_duration;
		}
		// With the default x of -1, powerIn is 0 and powerOut is 1 - (-1) = 2. A second value
		// overrides only powerOut.
		float t_x = t_phrase.p_PopFloat(-1.0f);
		m_parsing.m_powerIn = t_x + 1.0f;
		m_parsing.m_powerOut = 1.0f - t_phrase.p_PopFloat(t_x);
		m_parsing.p_SetAllFlags(c_Language.m_Flags);
		m_parsing.p_ParseCaveats();
		c_Doodad.m_gelForDoodads().p_AppendDoodad(m_parsing);
		t_phrase.p_Shelve();
		return 0;
	}
	/**
	 * A cubic that maps 0 to 0 and 1 to 1 for any powers. With powerIn 0 and powerOut 2 it becomes
	 * 3x² - 2x³, so x 0.5 gives 0 + (2·0.5 + 1)·0.25 = 0.5.
	 */
	public final float p_GetLerp2(float t_x)
	{
		float t_S = 1.0f - t_x;
		float t_SS = t_S * t_S;
		float t_x1 = t_SS * t_x * m_powerIn;
		float t_x2 = (m_powerOut * t_S + 1.0f) * t_x * t_x;
		return t_x1 + t_x2;
	}
	public c_Instantiatable p__Inst_Fact()
	{
		return new c_AnimationTransition().m_AnimationTransition_new2();
	}
	public c_Instantiatable p__Inst_Pool()
	{
		return m__inst_pool;
	}
	static c_AnimationTransition m_parsing;
}
