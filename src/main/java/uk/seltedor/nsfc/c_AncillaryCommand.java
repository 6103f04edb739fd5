/*
 * Debug console command aarea that sets the player's facility level, either for one named
 * ancillary area or, with all, for twelve facility slots. Arguments are the area name and then the
 * level. Fewer than two arguments prints the usage text instead.
 */
package uk.seltedor.nsfc;

//AncillaryCommand
class c_AncillaryCommand extends Command{
	public final c_AncillaryCommand m_AncillaryCommand_new(){
		super.m_Command_new();
		p_AddCommandName("aarea");
		return this;
	}
	@Override
	public final boolean p_Execute(String[] t_args){
		if(bb_std_lang.length(t_args)>=2){
			String t_t=t_args[0];
			c_TweakInterface t_facs=null;
			String t_area="";
			// The level is parsed before the name is checked, so a non-numeric level throws
			// NumberFormatException even for an unknown area.
			int t_level=Integer.parseInt(t_args[1].trim());
			if(t_t.compareTo("scout")==0){
				t_facs=bb_gamestate.g_player.m_tweaks;
				t_area=c_AncillaryAreaRef.m_ScoutsPark;
			}else if(t_t.compareTo("medic")==0){
				t_facs=bb_gamestate.g_player.m_tweaks;
				t_area=c_AncillaryAreaRef.m_MedicalCarPark;
			}else if(t_t.compareTo("training")==0){
				t_facs=bb_gamestate.g_player.m_tweaks;
				t_area=c_AncillaryAreaRef.m_TrainingCarPark;
			}else if(t_t.compareTo("roundabout")==0){
				t_facs=bb_gamestate.g_player.m_tweaks;
				t_area=c_AncillaryAreaRef.m_Roundabout;
			}else if(t_t.compareTo("traintrack")==0){
				t_facs=bb_gamestate.g_player.m_tweaks;
				t_area=c_AncillaryAreaRef.m_TrainTrack;
			}else if(t_t.compareTo("road")==0){
				t_facs=bb_gamestate.g_player.m_tweaks;
				t_area=c_AncillaryAreaRef.m_RoadSurface;
			}else if(t_t.compareTo("field")==0){
				t_facs=bb_gamestate.g_player.m_tweaks;
				t_area=c_AncillaryAreaRef.m_Fields;
			}else if(t_t.compareTo("all")==0){
				// The all case writes slots 0 to 11 directly and then refreshes the tweaks once,
				// instead of going through p_SetFacilityLevel for each area.
				bb_gamestate.g_player.m_facilities[10]=t_level;
				bb_gamestate.g_player.m_facilities[11]=t_level;
				bb_gamestate.g_player.m_facilities[9]=t_level;
				bb_gamestate.g_player.m_facilities[7]=t_level;
				bb_gamestate.g_player.m_facilities[6]=t_level;
				bb_gamestate.g_player.m_facilities[8]=t_level;
				bb_gamestate.g_player.m_facilities[0]=t_level;
				bb_gamestate.g_player.m_facilities[3]=t_level;
				bb_gamestate.g_player.m_facilities[1]=t_level;
				bb_gamestate.g_player.m_facilities[2]=t_level;
				bb_gamestate.g_player.m_facilities[4]=t_level;
				bb_gamestate.g_player.m_facilities[5]=t_level;
				bb_gamestate.g_player.m_tweaks.p_UpdateFacilitiesTweaks();
				return true;
			}else{
				// An unrecognised area name is ignored and still reports success.
				return true;
			}
			// Reached only for the seven named areas, and each of them sets t_facs, so it is never
			// null here.
			t_facs.p_SetFacilityLevel(t_area,t_level);
		}else{
			c_DebugConsole.m_Notify("Format aarea:scout/medic/training/roundabout/traintrack/road/field/all:level");
		}
		return true;
	}
}
