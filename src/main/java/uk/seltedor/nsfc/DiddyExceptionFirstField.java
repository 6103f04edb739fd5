package uk.seltedor.nsfc;

/**
 * Reflection entry for the private "message" field of DiddyException.
 */
class DiddyExceptionFirstField extends c_FieldInfo{
	public final DiddyExceptionFirstField construct(){
		super.m_FieldInfo_new("message",2,bb_reflection.g__stringClass);
		return this;
	}
}
