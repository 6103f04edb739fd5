/*
 * Abstract base with a step counter that its constructor resets to zero.
 */
package uk.seltedor.nsfc;

abstract class c_SteppedProcess{
	int m_currentstep=0;
	public final c_SteppedProcess m_SteppedProcess_new(){
		this.m_currentstep=0;
		return this;
	}
}
