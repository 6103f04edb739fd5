/*
 * Handles the debug console command "staff". It edits the staff member currently held by the
 * profile screen, or prints the player's name.
 */
package uk.seltedor.nsfc;

class c_StaffCommand extends Command{	
	public final c_StaffCommand m_StaffCommand_new(){
		super.m_Command_new();
		p_AddCommandName( "staff" );
		return this;
	}
	
	@Override
	public final boolean p_Execute( String[] args ){
		if( bb_std_lang.length(args) >= 1 ){
			String func = args[0];
			// A second argument is parsed as an integer; without one param stays -1, so "energy"
			// and "contract" use 100.
			int param = -1;
			
			if( bb_std_lang.length( args ) > 1 ){
				param = Integer.parseInt( args[1].trim() );
			}
			
			c_Person_Staff staff = c_TScreen_ProfileStaff.m_person;
			
			if( func.compareTo( "name" )==0 ){
				c_DebugConsole.m_Notify( bb_gamestate.g_player.m_fname + " " + bb_gamestate.g_player.m_lname );
			} else if( func.compareTo( "energy" )==0 ){
				staff.m_energy = ( param < 0 ) ? 100 : param;
			} else if( func.compareTo( "unhappy" )==0 ){
				staff.m_missedtraining = 100f;
			} else if( func.compareTo( "contract" )==0 ){
				staff.m_contract = ( param < 0 ) ? 100 : param;
			} else if( func.compareTo( "retiring" )==0 ){
				// Start age rises one year at a time until p_Retiring reports true.
				while( !staff.p_Retiring() ){
					staff.m_startage++;
				}
			}
			return true;
		} else{
			c_DebugConsole.m_Notify( "Format staff:name/energy/unhappy:[param]" );
		}
		
		return true;
	}
}
