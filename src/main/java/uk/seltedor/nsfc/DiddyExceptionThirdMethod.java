package uk.seltedor.nsfc;

/**
 * Reflection entry for a no-argument "Cause" method returning the throwable that caused it of DiddyException.
 */
class DiddyExceptionThirdMethod extends c_MethodInfo{
	public final DiddyExceptionThirdMethod construct(){
		super.m_MethodInfo_new("Cause",0,bb_reflection.g__classes[1],new c_ClassInfo[0]);
		return this;
	}
}
