package uk.seltedor.nsfc;

/**
 * Reflection entry for a no-argument "FullType" method returning the full class name of DiddyException.
 */
class DiddyExceptionSixthMethod extends c_MethodInfo{
	public final DiddyExceptionSixthMethod construct(){
		super.m_MethodInfo_new("FullType",0,bb_reflection.g__stringClass,new c_ClassInfo[0]);
		return this;
	}
}
