/*
 * Lowercases the first argument, scans every non-null entry of AtlasManager.atlases, and prints
 * each match or a single miss notice.
 */
package uk.seltedor.nsfc;

/**
 * "watchatlas:name": reports the state of each atlas whose path contains the name (status 3 is
 * loaded).
 */
class c_WatchAtlasCommand extends Command{
	public final c_WatchAtlasCommand m_WatchAtlasCommand_new(){
		super.m_Command_new();
		this.p_AddCommandNames(new String[]{"watchatlas"});
		return this;
	}
	@Override
	public final boolean p_Execute(final String[] t_args){
		if(bb_std_lang.length(t_args)==0){
			return false;
		}
		String t_find=t_args[0].toLowerCase();
		boolean t_found=false;
		for(int t_i=0;t_i<bb_std_lang.length(AtlasManager.atlases);t_i=t_i+1){
			c_Atlas t_a=AtlasManager.atlases[t_i];
			// A substring test, so an empty argument matches every non-null atlas, since indexOf
			// of "" is 0.
			if(t_a!=null && t_a.m_path.toLowerCase().indexOf(t_find)!=-1){
				c_DebugConsole.m_Notify(t_a.m_path+" status "+String.valueOf(t_a.m_status)+" flags "+String.valueOf(t_a.m_flags));
				t_found=true;
			}
		}
		if(!t_found){
			c_DebugConsole.m_Notify("No atlas matches "+t_args[0]);
		}
		// Only a missing argument returns false; a search with no match still counts as handled.
		return true;
	}
}
