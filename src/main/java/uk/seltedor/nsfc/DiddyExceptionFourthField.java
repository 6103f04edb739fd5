package uk.seltedor.nsfc;

/**
 * Reflection entry for the private "fullType" field of DiddyException.
 */
class DiddyExceptionFourthField extends c_FieldInfo{
	public final DiddyExceptionFourthField construct(){
		super.m_FieldInfo_new("fullType",2,bb_reflection.g__stringClass);
		return this;
	}
}
