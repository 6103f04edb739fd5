/*
 * Stepped process whose constructor only runs the c_SteppedProcess setup.
 */
package uk.seltedor.nsfc;

class c_LoadGameProcess extends c_SteppedProcess{
	public c_LoadGameProcess(){
	}
	public final c_LoadGameProcess m_LoadGameProcess_new(){
		super.m_SteppedProcess_new();
		return this;
	}
}
