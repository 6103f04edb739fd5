/*
 * A float expression backed by a TweakValueFloatRange and taking one operand after the token, the
 * position in the range. A read interpolates the range at that position. An assignment stores a
 * bound chosen by the position. The constructor that takes a range and Init13 both request a tuple
 * for the operand; the pool factory constructor does neither and leaves m_tvfr null.
 */
package uk.seltedor.nsfc;

class c_EX_FloatTweakRange extends c_ExpressionWithTuple
{
	public final c_EX_FloatTweakRange m_EX_FloatTweakRange_new(TweakValueFloatRange t_t){
		super.m_ExpressionWithTuple_new();
		m_tvfr=t_t;
		c_Phrase.m_RequestTuple();
		return this;
	}
	public final c_EX_FloatTweakRange m_EX_FloatTweakRange_new2(){
		super.m_ExpressionWithTuple_new();
		return this;
	}
	TweakValueFloatRange m_tvfr=null;
	public final boolean p_AsBool(){
		// Truncates before testing, so an interpolated 0.9 reads false.
		return (int)(p_AsFloat())!=0;
	}
	public final float p_AsFloat(){
		return m_tvfr.p_LerpRange(m_children[0].p_AsFloat());
	}
	public final String p_AsString(){
		return bb_math3.g_StringIntOrFloat(p_AsFloat());
	}
	public final int p_Bake2(c_PooledNode2 t_e){
		return 0;
	}
	public final int p_ImprintInstance(){
		// Copies the range reference onto m_instance before the base class imprint runs, so the
		// instance shares this node's range object.
		bb_std_lang.as(c_EX_FloatTweakRange.class,m_instance).m_tvfr=m_tvfr;
		super.p_ImprintInstance();
		return 0;
	}
	public final c_EX_FloatTweakRange p_Init13(TweakValueFloatRange t_t){
		m_tvfr=t_t;
		c_Phrase.m_RequestTuple();
		return this;
	}
	public final boolean p_IsConst(){
		// Not constant, because its value depends on the tweak range, which assignments can
		// change.
		return false;
	}
	public final int p_ParamsAfter(){
		return 1;
	}
	// a position below 1 sets the minimum, above 0 sets the maximum
	public final int p_Set8(c_Expression t_from){
		float t_d=m_children[0].p_AsFloat();
		float t_v=t_from.p_AsFloat();
		// The two checks overlap on purpose. Position 0 sets only the minimum, position 1 sets
		// only the maximum, and 0.5 sets both to the assigned value. A position of exactly 1 with
		// a value of 7 leaves the minimum unchanged and sets the maximum to 7.
		if(t_d<1.0f){
			m_tvfr.m_minvalue=t_v;
		}
		if(t_d>0.0f){
			m_tvfr.m_maxvalue=t_v;
		}
		return 0;
	}
	static c_EX_FloatTweakRange m__inst_pool;
	public final c_Instantiatable p__Inst_Pool(){
    	return m__inst_pool;
	}
	// reuses a pooled instance when one is free, otherwise creates a new one
	public static c_EX_FloatTweakRange m__Inst_Allocate(){
    	c_EX_FloatTweakRange pool = m__inst_pool;

        c_Instantiatable obj;

        if (pool.p_Alone()){
            obj = pool.p__Inst_Fact();
        } else {
            pool.m_nxt.m__flags = 0;
            obj = pool.m_nxt.p_Remove3();
        }
        return (c_EX_FloatTweakRange)(obj);
	}
	public final c_Instantiatable p__Inst_Fact(){
    	return new c_EX_FloatTweakRange().m_EX_FloatTweakRange_new2();
	}
	public static c_EX_FloatTweakRange m__Inst_CreatePool(){
    	return new c_EX_FloatTweakRange().m_EX_FloatTweakRange_new2();
	}
	public c_EX_FloatTweakRange(){
	}
}
