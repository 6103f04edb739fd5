/*
 * Base node for expressions built from a phrase of pooled nodes, where every default makes an
 * expression a non-constant zero. Its accessors return neutral values, its setters do nothing, and
 * its collapse and force-complete steps simply advance to the next node. The int, compare,
 * evaluate and paste behaviour derive from p_AsFloat and p_AsString, so a subclass overriding
 * those two gets the rest.
 */
package uk.seltedor.nsfc;

//		Class Expression extends Instantiatable
class c_Expression extends c_Instantiatable
{
	public final c_Expression m_Expression_new() {
		super.m_Instantiatable_new();
		return this;
	}
	static c_Expression[] m_emptyChildren;
	/**
	 * Returns the instance this expression was cloned into if one is set, otherwise the expression
	 * itself, and null passes through unchanged.
	 */
	static public c_Expression m__Inst_Of(c_Expression t_x) {
		if(t_x==null){
			return null;
		}
		c_Expression t_result=t_x;
		if(t_x.m_instance!=null){
			t_result=(c_Expression)t_x.m_instance;
		}
		return t_result;
	}
	static c_Expression m__inst_pool;
	public static c_Expression m__Inst_CreatePool() {
		return (new c_Expression().m_Expression_new());
	}
	public c_Instantiatable p__Inst_Fact() {
		return (new c_Expression().m_Expression_new());
	}
	public c_Instantiatable p__Inst_Pool() {
		return m__inst_pool;
	}
	public int p_Resize(int t_size) {
		return 0;
	}
	public c_Expression p_Retain() {
		return this;
	}
	public int p_ParamsBefore() {
		return 0;
	}
	public int p_ParamsAfter() {
		return 0;
	}
	public c_Expression[] p_Children() {
		return m_emptyChildren;
	}
	public int p_Bake2(c_PooledNode2 t_x) {
		return 0;
	}
	public c_PooledNode2 p_Collapse(c_PooledNode2 t_x) {
		return t_x.p_NextNode();
	}
	public c_PooledNode2 p_ForceComplete(c_PooledNode2 t_x) {
		return t_x.p_NextNode();
	}
	public int p_Set8(c_Expression t_a) {
		return 0;
	}
	public int p_Set9(float t_a) {
		return 0;
	}
	/**
	 * The integer setter forwards to the float setter, so a subclass only needs to override
	 * p_Set9.
	 */
	public int p_Set18(int t_a) {
		p_Set9((float)(t_a));
		return 0;
	}
	public int p_Set10(c_GColour t_a) {
		return 0;
	}
	public int p_Set11(String t_a) {
		return 0;
	}
	public int p_Set12(float t_a0, int t_a1) {
		return 0;
	}
	public int p_Set13(int t_a, int t_a0) {
		return 0;
	}
	public int p_Set14(c_GColour t_a, int t_a0) {
		return 0;
	}
	public int p_Set15(String t_a, int t_a0) {
		return 0;
	}
	public int p_Set16(String t_a, int t_a0, int t_a1, int t_a2) {
		return 0;
	}
	public int p_Set17(c_Expression t_a, int t_a0) {
		return 0;
	}
	/**
	 * Snapshots the current float value into a pooled temporary float expression, so a value of
	 * 2.5 yields a temporary holding 2.5.
	 */
	public c_Expression p_Evaluate2() {
		c_EX_TempFloat t_expression=c_EX_TempFloat.m__Inst_Allocate();
		t_expression.m_value=p_AsFloat();
		return t_expression;
	}
	public boolean p_IsConst() {
		return false;
	}
	/**
	 * The result is negative, zero or positive as this value is below, equal to or above the
	 * other, so comparing 3 with 5 gives -2.
	 */
	public float p_Compare6(c_Expression t_a) {
		float t_v1=p_AsFloat();
		float t_v2=t_a.p_AsFloat();
		return t_v1-t_v2;
	}
	public boolean p_Defined() {
		return true;
	}
	/**
	 * Logs and raises an error, so any expression that can be parsed must override this.
	 */
	public c_Expression p_Make() {
		bb_disclog.g_DiscLog("You forgot to add a \'make\' method to an expression!");
		bb_std_lang.error("You forgot to add a \'make\' method to an expression!");
		return null;
	}
	public float p_AsFloat() {
		return 0.0f;
	}
	/**
	 * Index 0 returns the plain value and any other index returns a neutral default, and the
	 * string, int and colour forms below follow the same rule.
	 */
	public float p_AsFloat2(int t_a) {
		if(t_a==0){
			return p_AsFloat();
		}
		return 0.0f;
	}
	public String p_AsString() {
		return bb_empty.g_emptyString;
	}
	public String p_AsString2(int t_a) {
		if(t_a==0){
			return p_AsString();
		}
		return bb_empty.g_emptyString;
	}
	public int p_AsInt() {
		// The cast truncates toward zero, so 2.9 gives 2 and -2.9 gives -2.
		return (int)(p_AsFloat());
	}
	public int p_AsInt2(int t_a) {
		if(t_a==0){
			return p_AsInt();
		}
		return 0;
	}
	public boolean p_AsBool() {
		return false;
	}
	public c_GColour p_AsColour() {
		return c_GColour.white;
	}
	public c_GColour p_AsColour2(int t_a) {
		if(t_a==0){
			return p_AsColour();
		}
		return new c_GColour().m_GColour_new(bb_empty.g_emptyString);
	}
	public c_GImage p_AsImage() {
		return AtlasManager.getAtlasedImage(p_AsString());
	}
	public c_Expression p_Dereference() {
		return this;
	}
	public String p_token() {
		return bb_empty.g_emptyString;
	}
	/**
	 * Writes each character as an int starting at t_pos, then a terminating 0. The buffer needs
	 * length+1 free slots, so "ab" at position 4 fills slots 4 and 5 and puts 0 in slot 6.
	 */
	public final int p_PasteInto(int[] t_buffer,int t_pos) {
		int t_i=0;
		String t_string=p_AsString();
		int t_length=t_string.length();
		while(t_i<t_length){
			int t_next=t_i+1;
			t_buffer[t_pos+t_i]=(int)(t_string.charAt(t_i));
			t_i=t_next;
		}
		t_buffer[t_pos+t_length]=0;
		return 0;
	}
	public boolean p_Complete() {
		return true;
	}
	public boolean p_BlockLeft() {
		return false;
	}
	public boolean p_BlockRight() {
		return false;
	}
}
