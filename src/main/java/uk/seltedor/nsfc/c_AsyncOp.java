/*
 * Base for queued socket operations: p_Execute__UNSAFE__ does the work, p_Complete2 reports it
 * later.
 */
package uk.seltedor.nsfc;

abstract class c_AsyncOp{
	public final c_AsyncOp m_AsyncOp_new(){
		return this;
	}
	public abstract void p_Complete2(c_Socket t_source);
	public abstract void p_Execute__UNSAFE__(c_Socket t_source);
}
