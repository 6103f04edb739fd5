package uk.seltedor.nsfc;

class ComboExpression extends c_Expression_X{
	
	
	
	public final ComboExpression initComboExpression(){
		super.initExpressionX();
		
		
		return this;
	}
	
	public static ComboExpression createPool(){
		return (new ComboExpression().initComboExpression());
	}
	
	/**
	 * Returns the shared static pool, not a new object. newInstance makes a fresh one.
	 */
	@Override public c_Instantiatable getPool(){
		return ComboExpression.instPool;
	}
	
	@Override public c_Instantiatable newInstance(){
		return (new ComboExpression().initComboExpression());
	}
	
	
	
	static ComboExpression instPool;
}
