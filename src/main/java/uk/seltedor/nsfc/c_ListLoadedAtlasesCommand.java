/*
 * Debug console command "listatlases" that scans AtlasManager.atlases and prints the path of each
 * atlas whose status is 3.
 */
package uk.seltedor.nsfc;

class c_ListLoadedAtlasesCommand extends Command{
	public c_ListLoadedAtlasesCommand(){
	}
	public final c_ListLoadedAtlasesCommand m_ListLoadedAtlasesCommand_new(){
		super.m_Command_new();
		this.p_AddCommandNames(new String[]{"listatlases"});
		return this;
	}
	@Override
	public final boolean p_Execute(final String[] t_args){
		for(int t_i=0;t_i<bb_std_lang.length(AtlasManager.atlases);t_i=t_i+1){
			final c_Atlas t_a=AtlasManager.atlases[t_i];
			// Null slots are skipped, and atlases with any other status are not printed.
			if(t_a!=null && t_a.m_status==3){
				c_DebugConsole.m_Notify(t_a.m_path);
			}
		}
		// Reports success even when no atlas was printed.
		return true;
	}
}
