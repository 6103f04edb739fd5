/*
 * Empty c_IScreenInterface implementation; its init only returns the instance for chaining.
 */
package uk.seltedor.nsfc;

class c_ScreenInterface implements c_IScreenInterface
{
	public c_ScreenInterface() { 
	} 
	public final c_ScreenInterface m_ScreenInterface_new() {
		
		return this;
	}
}
