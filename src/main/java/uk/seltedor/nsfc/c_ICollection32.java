/*
 * Abstract base for StaffBoostCard collections that declares only p_Remove15 and p_Size.
 */
package uk.seltedor.nsfc;

abstract class c_ICollection32{
	public c_ICollection32(){
	}
	public final c_ICollection32 m_ICollection_new(){
		return this;
	}
	public abstract boolean p_Remove15(StaffBoostCard t_o);
	public abstract int p_Size();
}
