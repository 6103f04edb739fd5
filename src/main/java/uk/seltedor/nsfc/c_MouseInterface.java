/*
 * Reports the scroll wheel value kept on the screen through the mouse interface.
 */
package uk.seltedor.nsfc;

class c_MouseInterface implements c_IMouseInterface{
	public final c_MouseInterface m_MouseInterface_new(){
		return this;
	}
	public final float p_GetScrollWheel(){
		return c_TScreen.m_mz;
	}
}
