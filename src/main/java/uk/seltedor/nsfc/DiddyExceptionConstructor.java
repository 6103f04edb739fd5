package uk.seltedor.nsfc;

/**
 * Reflection entry for the DiddyException constructor, taking a message and a causing throwable.
 */
class DiddyExceptionConstructor extends c_FunctionInfo{
	public final DiddyExceptionConstructor construct(){
		super.m_FunctionInfo_new("new",0,bb_reflection.g__classes[2],new c_ClassInfo[]{bb_reflection.g__stringClass,bb_reflection.g__classes[1]});
		return this;
	}
}
