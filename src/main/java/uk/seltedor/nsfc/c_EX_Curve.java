/*
 * Evaluates a cubic curve of t, the first of three following operands, shaped by the second and
 * third. The ends are fixed: t = 0 always gives 0 and t = 1 always gives 1, whatever the shaping
 * values. Truth truncates the result to an int, and baking does nothing.
 */
package uk.seltedor.nsfc;

class c_EX_Curve extends c_Expression_3{

	static String  m_TOKEN; static c_EX_Curve  m__inst_pool; static c_EX_Curve  m_inst; static int  m_tokenLength;
	
	public static c_EX_Curve  m__Inst_Allocate(){
		c_EX_Curve y=c_EX_Curve.m__inst_pool; if (y.p_Alone()) return ((c_EX_Curve )y.p__Inst_Fact());
		y.m_nxt.m__flags=0; return ((c_EX_Curve )y.m_nxt.p_Remove3()); }
	
	public static c_EX_Curve  m__Inst_CreatePool(){ return new c_EX_Curve().m_EX_Curve_new();}
	
	public final c_EX_Curve m_EX_Curve_new(){super.m_Expression_3_new();
		return this;
	}


	@Override
	public final boolean p_AsBool(){
	// Truncation means values between -1 and 1, such as 0.5, count as false.
	return ((int) (p_AsFloat())!=0);
	}

	@Override
	public final int p_Bake2(c_PooledNode2 nd){
		return 0;
	}

	
	
	// cubic curve over t in [0,1] shaped by the second and third children
	@Override
	public final float p_AsFloat(){
		float t=m_children0.p_AsFloat();
		float t0=t;
		float y=((m_children1.p_AsFloat())+(1));
		float t1=1-t;
		float y1=(((1-(m_children2.p_AsFloat())))*(t1)+(1));
		// With t = 0.5 and both shaping operands 0: y = 1, t1 = 0.5, y1 = 1*0.5+1 = 1.5, so the
		// result is 0.5*0.5*0.5*1 + 1.5*0.5*0.5 = 0.125 + 0.375 = 0.5.
		return (((t1)*(t1)*(t)*(y))+((y1)*(t0)*(t)));
	}
	

	
	@Override
	public final String p_AsString(){
		return String.valueOf(p_AsFloat());
	}
	
	
	@Override
	public final c_Expression p_Make(){
		c_Phrase.m_toke+=c_EX_Curve.m_tokenLength;
		return c_EX_Curve.m__Inst_Allocate();
	}


	@Override
	public final int p_ParamsAfter() {
		return 3;
	}

	@Override
	public final c_Instantiatable p__Inst_Fact(){ return new c_EX_Curve().m_EX_Curve_new(); }
	
	@Override
	public final c_Instantiatable  p__Inst_Pool(){ return c_EX_Curve.m__inst_pool; }
	
	@Override
	public final String  p_token(){ return c_EX_Curve.m_TOKEN; }

	
}
