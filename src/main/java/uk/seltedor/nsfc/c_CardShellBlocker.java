/*
 * Stores a block type for each screen name, for the shell whose index it keeps.
 */
package uk.seltedor.nsfc;

class c_CardShellBlocker
{
	int m_shellIndex = 0;
	c_StringMap7 m_screenData = new c_StringMap7().m_StringMap_new();
		
	public final c_CardShellBlocker m_CardShellBlocker_new(int t_shellIndex){
		this.m_shellIndex = t_shellIndex;
		return this;
	}
	public final c_CardShellBlocker m_CardShellBlocker_new2(){
		return this;
	}
	public final void p_AddScreen(String t_screen, int t_blockType){
		m_screenData.p_Set15(t_screen, t_blockType);
	}
	public final int p_GetShellIndex(){
		return this.m_shellIndex;
	}
	/**
	 * Screens that were never added return 0, so a stored 0 cannot be told apart from a missing
	 * screen.
	 */
	public final int p_TryGetScreenBlock(String t_screen){
		if(m_screenData.p_Contains(t_screen)){
			return m_screenData.p_Get(t_screen);
		}
		return 0;
	}
}
