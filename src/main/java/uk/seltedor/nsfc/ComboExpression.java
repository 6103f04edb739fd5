/*
 * Follows the instantiable pattern shared with c_Expression_X. p__Inst_Fact creates new instances,
 * p__Inst_Pool hands back the static instPool, and createPool builds a fresh instance that can
 * fill that pool.
 */
package uk.seltedor.nsfc;

class ComboExpression extends c_Expression_X{
	
	
	
	public final ComboExpression m_ComboExpression_new(){
		super.m_Expression_X_new();
		
		
		return this;
	}
	
	public static ComboExpression createPool(){
		return (new ComboExpression().m_ComboExpression_new());
	}
	
	@Override public c_Instantiatable p__Inst_Pool(){
		return ComboExpression.instPool;
	}
	
	@Override public c_Instantiatable p__Inst_Fact(){
		return (new ComboExpression().m_ComboExpression_new());
	}
	
	
	
	static ComboExpression instPool;
}
