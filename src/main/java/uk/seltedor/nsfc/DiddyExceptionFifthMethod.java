package uk.seltedor.nsfc;

/**
 * Reflection entry for a no-argument "Type" method returning the short class name of DiddyException.
 */
class DiddyExceptionFifthMethod extends c_MethodInfo{
	public final DiddyExceptionFifthMethod construct(){
		super.m_MethodInfo_new("Type",0,bb_reflection.g__stringClass,new c_ClassInfo[0]);
		return this;
	}
}
