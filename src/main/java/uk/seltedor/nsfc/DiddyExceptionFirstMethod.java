package uk.seltedor.nsfc;

/**
 * Reflection entry for a no-argument "Message" method returning the message string of DiddyException.
 */
class DiddyExceptionFirstMethod extends c_MethodInfo{
	public final DiddyExceptionFirstMethod construct(){
		super.m_MethodInfo_new("Message",0,bb_reflection.g__stringClass,new c_ClassInfo[0]);
		return this;
	}
}
