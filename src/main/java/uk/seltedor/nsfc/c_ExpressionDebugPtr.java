/*
 * Expression token that takes one parameter after it and always reports the integer 0. Its float,
 * bool and string forms are therefore 0.0, false and "0". Instances come from a static pool, and
 * p_Make moves the phrase cursor past the token before allocating one.
 */
package uk.seltedor.nsfc;

//		Class ExpressionDebugPtr extends Expression_1
class c_ExpressionDebugPtr extends c_Expression_1
{
	static c_ExpressionDebugPtr m__inst_pool;
	static c_ExpressionDebugPtr m_inst;
	static public c_ExpressionDebugPtr m__Inst_Allocate() {
		c_ExpressionDebugPtr t_pool=c_ExpressionDebugPtr.m__inst_pool;
		c_Instantiatable t_x;
		// Create a new instance when the pool is empty, otherwise reuse the next pooled one
		if(t_pool.p_Alone()){
			t_x=t_pool.p__Inst_Fact();
		}else{
			// The flags are cleared before the pooled instance is unlinked for reuse.
			t_pool.m_nxt.m__flags=0;
			t_x=t_pool.m_nxt.p_Remove3();
		}
		return (c_ExpressionDebugPtr)t_x;
	}
	public c_Instantiatable p__Inst_Fact() {
		return (new c_ExpressionDebugPtr().m_ExpressionDebugPtr_new());
	}
	public c_Instantiatable p__Inst_Pool() {
		return m__inst_pool;
	}
	public static c_ExpressionDebugPtr m__Inst_CreatePool() {
		return (new c_ExpressionDebugPtr().m_ExpressionDebugPtr_new());
	}
	public final c_ExpressionDebugPtr m_ExpressionDebugPtr_new() {
		super.m_Expression_1_new();
		return this;
	}
	public final String p_token() {
		return c_ExpressionDebugPtr.m_TOKEN;
	}
	public final int p_Bake2(c_PooledNode2 t_holder) {
		return 0;
	}
	public final c_Expression p_Make() {
		// The cursor advances by the token length so parsing resumes right after the token.
		c_Phrase.m_toke+=c_ExpressionDebugPtr.m_tokenLength;
		return c_ExpressionDebugPtr.m__Inst_Allocate();
	}
	public final int p_ParamsBefore() {
		return 0;
	}
	public final int p_ParamsAfter() {
		return 1;
	}
	static String m_TOKEN;
	static int m_tokenLength;
	public final float p_AsFloat() {
		return (float)(p_AsInt());
	}
	public final int p_AsInt() {
		return 0;
	}
	public final boolean p_AsBool() {
		return p_AsInt()!=0;
	}
	public final String p_AsString() {
		return String.valueOf(p_AsInt());
	}
}
