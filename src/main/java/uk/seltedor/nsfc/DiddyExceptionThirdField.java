package uk.seltedor.nsfc;

/**
 * Reflection entry for the private "type" field of DiddyException.
 */
class DiddyExceptionThirdField extends c_FieldInfo{
	public final DiddyExceptionThirdField construct(){
		super.m_FieldInfo_new("type",2,bb_reflection.g__stringClass);
		return this;
	}
}
