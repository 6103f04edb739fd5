/*
 * Defines a screen named "exit" that ends the application as soon as it starts, and its update
 * step does nothing.
 */
package uk.seltedor.nsfc;

//		Class ExitScreen extends Screen
class c_ExitScreen extends Screen
{
	public final c_ExitScreen m_ExitScreen_new() {
		super.m_Screen_new("exit");
		return this;
	}
	public final void p_Start() {
		bb_functions.g_ExitApp();
	}
	public final void p_Update2() {
	}
}
