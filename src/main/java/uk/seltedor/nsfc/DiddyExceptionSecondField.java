package uk.seltedor.nsfc;

/**
 * Reflection entry for the private "cause" field of DiddyException.
 */
class DiddyExceptionSecondField extends c_FieldInfo{
	public final DiddyExceptionSecondField construct(){
		super.m_FieldInfo_new("cause",2,bb_reflection.g__classes[1]);
		return this;
	}
}
