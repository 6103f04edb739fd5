package uk.seltedor.nsfc;

/**
 * Reflection entry for a "Message" method that sets the message string of DiddyException.
 */
class DiddyExceptionSecondMethod extends c_MethodInfo{
	public final DiddyExceptionSecondMethod construct(){
		super.m_MethodInfo_new("Message",0,null,new c_ClassInfo[]{bb_reflection.g__stringClass});
		return this;
	}
}
