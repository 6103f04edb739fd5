/*
 * Registers the full set of debug console commands in one call. Each command object is created and
 * set up by its own initializer, and the result goes straight to c_DebugConsole.m_AddCommand.
 */
package uk.seltedor.nsfc;

//Debug - Console Commands setup

class bb_debug{
	/**
	 * Makes 28 registrations in the order written, one per command class. Some classes are set up
	 * with a m_…_new method and others with init or a named init method. Each line passes whatever
	 * that initializer returns to m_AddCommand. Because nothing here checks for repeats, calling
	 * this method twice submits every command a second time.
	 */
	public static void g_AddConsoleCommands(){
		c_DebugConsole.m_AddCommand( new c_FaceGenCommand().m_FaceGenCommand_new() );
		c_DebugConsole.m_AddCommand( new c_FaceEditCommand().m_FaceEditCommand_new() );
		c_DebugConsole.m_AddCommand( new c_EditorCommand().m_EditorCommand_new() );
		c_DebugConsole.m_AddCommand( new BuxCommand().m_BuxCommand_new() );
		c_DebugConsole.m_AddCommand( new ForceScreenCommand().m_ForceScreenCommand_new() );
		c_DebugConsole.m_AddCommand( new FacilityCommand().m_FacilityCommand_new() );
		c_DebugConsole.m_AddCommand( new c_AncillaryCommand().m_AncillaryCommand_new() );
		c_DebugConsole.m_AddCommand( new c_BoardTargetCommand().m_BoardTargetCommand_new() );
		c_DebugConsole.m_AddCommand( new RelCommand().init() );
		c_DebugConsole.m_AddCommand( new c_SeasonCommand().m_SeasonCommand_new() );
		c_DebugConsole.m_AddCommand( new c_TrafficCommand().m_TrafficCommand_new() );
		c_DebugConsole.m_AddCommand( new CommentCommand().initCommentCommand() );
		c_DebugConsole.m_AddCommand( new c_PlayerCommand().m_PlayerCommand_new() );
		c_DebugConsole.m_AddCommand( new c_FFMatchCommand().m_FFMatchCommand_new() );
		c_DebugConsole.m_AddCommand( new c_MatchForceChancesCommand().m_MatchForceChancesCommand_new() );
		c_DebugConsole.m_AddCommand( new c_BadgeCommand().m_BadgeCommand_new() );
		c_DebugConsole.m_AddCommand( new ForceTrainingCommand().m_ForceTrainingCommand_new() );
		c_DebugConsole.m_AddCommand( new SkipWeeksCommand().init() );
		c_DebugConsole.m_AddCommand( new c_SetFTUEStepCommand().m_SetFTUEStepCommand_new() );
		c_DebugConsole.m_AddCommand( new CurrentDateCommand().init() );
		c_DebugConsole.m_AddCommand( new c_MatchEventCommand().m_MatchEventCommand_new() );
		c_DebugConsole.m_AddCommand( new c_StaffCommand().m_StaffCommand_new() );
		c_DebugConsole.m_AddCommand( new CheckEventCommand().initCheckEventCommand() );
		c_DebugConsole.m_AddCommand( new c_LoadSnapshotCommand().m_LoadSnapshotCommand_new() );
		c_DebugConsole.m_AddCommand(new SaveSnapshotCommand().m_SaveSnapshotCommand_new() );
		c_DebugConsole.m_AddCommand( new c_LocaliseLaterCommand().m_LocaliseLaterCommand_new() );
		c_DebugConsole.m_AddCommand( new SponsorTermCommand().init() );			
		c_DebugConsole.m_AddCommand( new SaveFTUESeasonData().m_SaveFTUESeasonData_new() );
	}
}
