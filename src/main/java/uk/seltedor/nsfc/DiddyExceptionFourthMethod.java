package uk.seltedor.nsfc;

/**
 * Reflection entry for a "Cause" method that sets the causing throwable of DiddyException.
 */
class DiddyExceptionFourthMethod extends c_MethodInfo{
	public final DiddyExceptionFourthMethod construct(){
		super.m_MethodInfo_new("Cause",0,null,new c_ClassInfo[]{bb_reflection.g__classes[1]});
		return this;
	}
}
