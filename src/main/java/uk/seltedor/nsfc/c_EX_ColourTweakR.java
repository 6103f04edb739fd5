/*
 * Exposes the red channel of a tweak colour as an expression: reads return it as a float or
 * string, and setting writes another expression's float value into it. Instances come from a
 * static pool, so m_tvc starts null and must be supplied, through the one-argument constructor or
 * p_Init11, before any read or write.
 */
package uk.seltedor.nsfc;

class c_EX_ColourTweakR extends c_EX_Tweak{

	static c_EX_ColourTweakR m__inst_pool;
	

	c_TweakValueColour m_tvc=null;


	public final c_EX_ColourTweakR m_EX_ColourTweakR_new(c_TweakValueColour t){super.m_EX_Tweak_new();
		m_tvc=t;
		return this;
	}
	public final c_EX_ColourTweakR m_EX_ColourTweakR_new2(){
		super.m_EX_Tweak_new();
		return this;
	}
	
	@Override
	public final float p_AsFloat(){
		return m_tvc.m_col.r;
	}
	@Override
	public final String p_AsString(){
		return String.valueOf(m_tvc.m_col.r)+"";
	}
	public final c_EX_ColourTweakR p_Init11(c_TweakValueColour t){
		m_tvc=t;
		return this;
	}
	@Override
	public final int p_Set8(c_Expression e){
		m_tvc.m_col.r=e.p_AsFloat();
		return 0;
	}

	public static c_EX_ColourTweakR m__Inst_Allocate(){
		// Reuses the pooled entry after the head unless the head is alone, in which case it builds
		// a fresh instance; the reused entry's flags are cleared before it is unlinked.
		c_EX_ColourTweakR y=c_EX_ColourTweakR.m__inst_pool; if (y.p_Alone()) return ((c_EX_ColourTweakR )y.p__Inst_Fact());
		y.m_nxt.m__flags=0; return ((c_EX_ColourTweakR )y.m_nxt.p_Remove3()); }

	public static c_EX_ColourTweakR m__Inst_CreatePool(){ return new c_EX_ColourTweakR().m_EX_ColourTweakR_new2(); }
	@Override
	public final c_Instantiatable p__Inst_Pool(){ return c_EX_ColourTweakR.m__inst_pool; }
	@Override
	public final c_Instantiatable p__Inst_Fact(){ return new c_EX_ColourTweakR().m_EX_ColourTweakR_new2(); }
}
