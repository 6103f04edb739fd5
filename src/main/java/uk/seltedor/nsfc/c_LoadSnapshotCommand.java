/*
 * Debug command "loadsnap" that queues a snapshot to load, using the first argument.
 */
package uk.seltedor.nsfc;

class c_LoadSnapshotCommand extends Command{
	public c_LoadSnapshotCommand(){
	}
	public final c_LoadSnapshotCommand m_LoadSnapshotCommand_new(){
		super.m_Command_new();
		this.p_AddCommandName("loadsnap");
		return this;
	}
	@Override
	public final boolean p_Execute(final String[] t_args){
		if(bb_std_lang.length(t_args)>=1){
			// Argument "3" stores "-3" as the snapshot to load; any extra arguments are ignored.
			c_GameSave.m_snapshotToLoad="-"+t_args[0];
			// Resets the save counter to -1 together with the queued snapshot.
			c_GameSave.m_timesSaved=-1;
		}else{
			// With no argument, only the usage text is printed and nothing is queued.
			c_DebugConsole.m_Notify("Format loadsnap:number");
		}
		return true;
	}
}
