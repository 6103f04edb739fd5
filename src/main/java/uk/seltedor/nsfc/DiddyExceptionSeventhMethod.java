package uk.seltedor.nsfc;

/**
 * Reflection entry for a "ToString" method taking a recurse flag and returning the text of DiddyException.
 */
class DiddyExceptionSeventhMethod extends c_MethodInfo{
	public final DiddyExceptionSeventhMethod construct(){
		super.m_MethodInfo_new("ToString",0,bb_reflection.g__stringClass,new c_ClassInfo[]{bb_reflection.g__boolClass});
		return this;
	}
}
