/*
 * Base for expressions that take their operands from neighbouring phrase nodes. Subclasses must
 * supply ResolveLinks, ImprintInstance, Complete, AcquireDependents and Retain, because the
 * defaults here log and raise an error. Collapsing first completes the neighbours, then pulls them
 * in as dependents, then bakes. Baking replaces the holder's value with the evaluated result and
 * shelves this expression.
 */
package uk.seltedor.nsfc;

//		Class ExpressionWithDependents extends Expression
class c_ExpressionWithDependents extends c_Expression
{
	public final c_ExpressionWithDependents m_ExpressionWithDependents_new() {
		super.m_Expression_new();
		return this;
	}
	public c_Instantiatable p__Inst_Fact() {
		return (new c_ExpressionWithDependents().m_ExpressionWithDependents_new());
	}
	static c_ExpressionWithDependents m__inst_pool;
	public c_Instantiatable p__Inst_Pool() {
		return m__inst_pool;
	}
	public static c_ExpressionWithDependents m__Inst_CreatePool() {
		return (new c_ExpressionWithDependents().m_ExpressionWithDependents_new());
	}
	public int p_ResolveLinks() {
		bb_disclog.g_DiscLog("Missing method definition ResolveLinks in ExpressionWithDependents");
		bb_std_lang.error("ERROR - see log");
		return 0;
	}
	public int p_ImprintInstance() {
		bb_disclog.g_DiscLog("Missing method definition ImprintInstance in ExpressionWithDependents");
		bb_std_lang.error("ERROR - see log");
		return 0;
	}
	public boolean p_Complete() {
		bb_disclog.g_DiscLog("Missing method definition Complete in ExpressionWithDependents");
		bb_std_lang.error("ERROR - see log");
		return false;
	}
	public c_PooledNode2 p_Collapse(c_PooledNode2 t_holder) {
		// An expression that is already complete is left alone, so repeated passes never take its
		// operands twice.
		if(p_Complete()==false){
			// Both sides must be complete before any dependent is taken, and the && means the
			// nodes behind are checked only when the nodes ahead succeed.
			if(c_Phrase.m_CompleteExpressionsAhead(t_holder,p_ParamsAfter())==true && c_Phrase.m_CompleteExpressionsBehind(t_holder,p_ParamsBefore())==true){
				c_Phrase.m_phraseChanged=true;
				p_AcquireDependents(t_holder);
				p_Bake2(t_holder);
			}
		}
		return t_holder.p_NextNode();
	}
	public int p_AcquireDependents(c_PooledNode2 t_holder) {
		bb_disclog.g_DiscLog("Missing method definition AcquireDependents in ExpressionWithDependents");
		bb_std_lang.error("ERROR - see log");
		return 0;
	}
	public int p_Bake2(c_PooledNode2 t_holder) {
		c_Phrase.m_phraseChanged=true;
		// The holder receives the evaluated result before shelving, because subclass shelving
		// clears the children that evaluation reads.
		t_holder.p_SetValue11(p_Evaluate2());
		p_Shelve();
		return 0;
	}
	public c_Expression p_Retain() {
		bb_disclog.g_DiscLog("Missing method definition Retain in ExpressionWithDependents");
		bb_std_lang.error("ERROR - see log");
		return null;
	}
}
