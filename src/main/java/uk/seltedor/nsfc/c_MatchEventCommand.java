/*
 * Debug console command "MatchEvent" that applies an injury, a straight red or a yellow to a
 * player. The player is chosen by selection number on the team from m_GetTeam(true), and the
 * command acts only while a match is in progress. Failures are reported to the console and return
 * false.
 */
package uk.seltedor.nsfc;

class c_MatchEventCommand extends Command{
	public c_MatchEventCommand(){
	}
	public final c_MatchEventCommand m_MatchEventCommand_new(){
		super.m_Command_new();
		this.p_AddCommandNames(new String[]{"MatchEvent"});
		return this;
	}
	@Override
	public final boolean p_Execute(String[] t_args){
		String t_msg=bb_empty.g_emptyString;
		if(bb_std_lang.length(t_args)<2){
			t_msg="Match Event failed. Not enough parameters. MatchEvent:(injury/red/yellow):selno";
		}else{
			if(bb_generated.g_tMatch_InProgress.p_Output()!=0.0f){
				// Integer.parseInt throws on a non-numeric selection number.
				c_TMatchPlayer t_p=c_TMatchTeam.m_GetTeam(true).p_GetPlayerBySelNo(Integer.parseInt(t_args[1].trim()));
				String t_2=t_args[0];
				if(t_2.compareTo("injury")==0){
					c_TMatch.m_IncidentInjury(t_p.m_pp,false,false);
				}else{
					if(t_2.compareTo("red")==0){
						c_TMatch.m_IncidentStraightRed(t_p.m_pp);
					}else{
						if(t_2.compareTo("yellow")==0){
							c_TMatch.m_IncidentYellow(t_p.m_pp);
						}
					}
				}
				// Reached for any event name, so an unrecognised one returns true with no effect.
				return true;
			}
			t_msg="Match Not in Progress";
		}
		c_DebugConsole.m_Notify(t_msg);
		return false;
	}
}
