/*
 * Tween curve node whose float value mixes the global Tweener.m_tween progress with its first two
 * children. It reports itself as non-constant, and its p_Set8 and p_Bake2 do nothing and return 0.
 */
package uk.seltedor.nsfc;

class c_EX_NLTween extends c_ExpressionWithVariableTuple{

	public final c_EX_NLTween m_EX_NLTween_new(){
		super.m_ExpressionWithVariableTuple_new();
		return this;
	}

	@Override
	public final String p_token(){
		return c_EX_NLTween.m_TOKEN;
	}

	static c_EX_NLTween m__inst_pool;
	static c_EX_NLTween m_inst;
	static String m_TOKEN;
	static int m_tokenLength;

	public static c_EX_NLTween m__Inst_CreatePool(){
		return new c_EX_NLTween().m_EX_NLTween_new();
	}

	@Override
	public final c_Instantiatable p__Inst_Fact(){
		return new c_EX_NLTween().m_EX_NLTween_new();
	}

	@Override
	public final c_Instantiatable p__Inst_Pool(){
		return c_EX_NLTween.m__inst_pool;
	}

	public static c_EX_NLTween m__Inst_Allocate(){
		final c_EX_NLTween p = c_EX_NLTween.m__inst_pool;
		if(p.p_Alone()){
			return(c_EX_NLTween)p.p__Inst_Fact();
		}
		
		p.m_nxt.m__flags = 0;
		return(c_EX_NLTween)p.m_nxt.p_Remove3();
	}

	@Override
	public final String p_AsString(){
		return bb_math3.g_StringIntOrFloat(p_AsFloat());
	}

	@Override
	public final float p_AsFloat(){
		float x = m_children[0].p_AsFloat() + 1;
		float y = 1 - m_children[1].p_AsFloat();
		float f = Tweener.m_tween;
		// With f as progress, the curve always runs from 0 at f=0 to 1 at f=1. For example, with
		// both children 0 and f=0.5, x=1 and y=1 give 0.125 + 0.375 = 0.5.
		return (1 - f) * (1 - f) * f * x + (1 + (1 - f) * y) * f * f;
	}

	@Override
	public final boolean p_IsConst(){
		return false;
	}

	@Override // -- we ignore the initial tuple at runtime...
	public final int p_Set8(final c_Expression t_from){
		return 0;
	}

	@Override
	public final float p_Compare6(final c_Expression t_with){
		// Compares numerically by difference, so a negative result means this value is smaller.
		return(p_AsFloat() - t_with.p_AsFloat());
	}

	@Override
	public final int p_Bake2(final c_PooledNode2 t_e){
		return 0;
	}

	@Override
	public final c_Expression p_Make(){
		c_Phrase.m_toke += c_EX_NLTween.m_tokenLength;
		// Requests a tuple from the phrase parser once past the token, before allocating the node.
		c_Phrase.m_RequestTuple();
		return c_EX_NLTween.m__Inst_Allocate();
	}
}
