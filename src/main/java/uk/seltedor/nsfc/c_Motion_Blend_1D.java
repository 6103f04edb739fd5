/*
 * Blends child motions along one axis. The blend expression's value picks the two children whose
 * interpolation points bracket it. Each of those two children is applied with the weight split
 * linearly between them. Children sit in a singly linked chain through m_chain, appended in parse
 * order, and the bracket search relies on that chain rising in interpolation point. The blend
 * value is re-read only on non-outgoing calls and is cached in m_lastBlendValue, which both
 * p_Apply2 and p_GetTimeScale update.
 */
package uk.seltedor.nsfc;

class c_Motion_Blend_1D extends c_Motion_Blend{
	public final c_Motion_Blend_1D m_Motion_Blend_1D_new(){
		super.m_Motion_Blend_new();
		return this;
	}
	c_Expression m_blendControl=null;
	c_Motion m_subChain=null;
	/**
	 * Takes the child's interpolation point from the next float of the parameters (default 0),
	 * then walks to the last link and appends the child there. The returned 0 carries no result.
	 */
	public final int p_AddMotion(c_Motion t_m,c_Phrase t_params){
		t_m.m_interpolationPoint=t_params.p_PopFloat(0.0f);
		if((m_subChain)==null){
			m_subChain=t_m;
		}else{
			c_Motion t_end=m_subChain;
			while((t_end.m_chain)!=null){
				t_end=t_end.m_chain;
			}
			t_end.m_chain=t_m;
		}
		return 0;
	}
	float m_lastBlendValue=.0f;
	public final float p_Apply2(float t_lastTime,float t_normTime,float t_weight,float t_facingWeight,boolean t_outgoing){
		// Outgoing calls keep the cached blend value, so a motion being faded out stays at the
		// value it last had while active.
		if(!t_outgoing){
			m_lastBlendValue=m_blendControl.p_AsFloat();
		}
		// Find the motions on either side of the blend value
		c_Motion t_last=null;
		c_Motion t__Nxt=m_subChain;
		// Leaves t_last on the highest point at or below the value and t__Nxt on the next one, or
		// null past the end. With points 0, 1, 2 and value 1.5, t_last sits at 1 and t__Nxt at 2.
		while(t__Nxt.m_interpolationPoint<=m_lastBlendValue){
			t_last=t__Nxt;
			t__Nxt=t__Nxt.m_chain;
			if(t__Nxt==null){
				break;
			}
		}
		// Below the first point or at or past the last, only the nearest end child runs at full
		// weight, so the blend clamps instead of extrapolating.
		if(t_last==null){
			return t__Nxt.p_Apply2(t_lastTime,t_normTime,t_weight,t_facingWeight,t_outgoing);
		}else{
			if(t__Nxt==null){
				return t_last.p_Apply2(t_lastTime,t_normTime,t_weight,t_facingWeight,t_outgoing);
			}
		}
		// With points 1 and 2 and value 1.25, f2 = 0.25 and f1 = 0.75, so the lower child gets
		// three quarters of both weights. The children's returned facing values are summed.
		float t_f2=(m_lastBlendValue-t_last.m_interpolationPoint)/((t__Nxt.m_interpolationPoint-t_last.m_interpolationPoint));
		float t_f1=1.0f-t_f2;
		return t_last.p_Apply2(t_lastTime,t_normTime,t_weight*t_f1,t_facingWeight*t_f1,t_outgoing)+t__Nxt.p_Apply2(t_lastTime,t_normTime,t_weight*t_f2,t_facingWeight*t_f2,t_outgoing);
	}
	/**
	 * Uses the same bracket search and linear split as p_Apply2, summing each child's weighted
	 * time scale.
	 */
	public final float p_GetTimeScale(float t_weight,boolean t_outgoing){
		if(!t_outgoing){
			m_lastBlendValue=m_blendControl.p_AsFloat();
		}
		// Find the motions on either side of the blend value
		c_Motion t_last=null;
		c_Motion t__Nxt=m_subChain;
		while(t__Nxt.m_interpolationPoint<=m_lastBlendValue){
			t_last=t__Nxt;
			t__Nxt=t__Nxt.m_chain;
			if(t__Nxt==null){
				break;
			}
		}
		if(t_last==null){
			return t__Nxt.p_GetTimeScale(t_weight,t_outgoing);
		}else{
			if(t__Nxt==null){
				return t_last.p_GetTimeScale(t_weight,t_outgoing);
			}
		}
		float t_f2=(m_lastBlendValue-t_last.m_interpolationPoint)/((t__Nxt.m_interpolationPoint-t_last.m_interpolationPoint));
		float t_f1=1.0f-t_f2;
		return t_last.p_GetTimeScale(t_weight*t_f1,t_outgoing)+t__Nxt.p_GetTimeScale(t_weight*t_f2,t_outgoing);
	}
	public final int p_ImprintInstance(){
		super.p_ImprintInstance();
		// Hands the same expression and chain references to the instance, then has each
		// instantiate once.
		c_Motion_Blend_1D t_b=((c_Motion_Blend_1D)m_instance);
		t_b.m_blendControl=m_blendControl;
		t_b.m_subChain=m_subChain;
		m_blendControl.p_InstantiateOnce();
		m_subChain.p_InstantiateOnce();
		return 0;
	}
	public final int p_Parse(String t_word){
		// Reads the tuple, takes the blend control (default a zero float constant), then parses
		// the child motions into a pooled instance before shelving the phrase.
		c_Phrase t_phrase=c_Phrase.m_ParseFromBuffer(null).p_PopTupleContents();
		c_Motion_Blend_1D t_m=m__Inst_Allocate();
		t_m.m_blendControl=t_phrase.p_PopParameter(c_EX_Float.m_zero);
		p_ParseChildMotions(t_m,t_phrase);
		t_phrase.p_Shelve();
		return 0;
	}
	public final int p_ResolveLinks(){
		super.p_ResolveLinks();
		// Replaces both references with their instance counterparts.
		m_blendControl=c_Expression.m__Inst_Of(m_blendControl);
		m_subChain=c_Motion.m__Inst_Of(m_subChain);
		return 0;
	}
	public final int p_Shelve(){
		super.p_Shelve();
		if((m_blendControl)!=null){
			m_blendControl.p_Shelve();
		}
		m_blendControl=null;
		if((m_subChain)!=null){
			m_subChain.p_Shelve();
		}
		m_subChain=null;
		return 0;
	}
	static c_Motion_Blend_1D m__inst_pool;
	public final c_Instantiatable p__Inst_Fact(){
		return new c_Motion_Blend_1D().m_Motion_Blend_1D_new();
	}
	public final c_Instantiatable p__Inst_Pool(){
		return c_Motion_Blend_1D.m__inst_pool;
	}
	/**
	 * Reuses the node after the pool head when the pool is not alone, clearing its flags before
	 * unlinking it. Otherwise it builds a fresh one through the factory.
	 */
	public static c_Motion_Blend_1D m__Inst_Allocate(){
		if(m__inst_pool.p_Alone()){
			return ((c_Motion_Blend_1D)m__inst_pool.p__Inst_Fact());
		}
		m__inst_pool.m_nxt.m__flags=0;
		return ((c_Motion_Blend_1D)m__inst_pool.m_nxt.p_Remove3());
	}
	public static c_Motion_Blend_1D m__Inst_CreatePool(){
		return new c_Motion_Blend_1D().m_Motion_Blend_1D_new();
	}
}
