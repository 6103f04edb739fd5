/*
 * Stack subclass whose init runs the base stack setup and returns itself.
 */
package uk.seltedor.nsfc;

class CategoryStack extends c_Stack31{
	public final CategoryStack init(){
		super.m_Stack_new();
		return this;
	}
}
