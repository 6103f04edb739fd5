/*
 * One match incident: a player id, a type code, a numeric sort time and a text of incident times.
 * p_GetMacroName maps type codes 0 to 4 to their incident gadget macro names and returns an empty
 * string for any other code.
 */
package uk.seltedor.nsfc;

class c_FixtureInfoMatchIncident
{
	int m_playerId = 0;
	int m_type = 0;
	String m_incidentTimes = bb_empty.g_emptyString;
	int m_sortTime = 0;
	public final c_FixtureInfoMatchIncident m_FixtureInfoMatchIncident_new(int t_type,int t_id,int t_sortTime,String t_times){
		m_type = t_type;
		m_playerId = t_id;
		m_sortTime = t_sortTime;
		m_incidentTimes = t_times;
		return this;
	}
	public final c_FixtureInfoMatchIncident m_FixtureInfoMatchIncident_new2(){
		return this;
	}
	public final String p_GetMacroName(){
		if(m_type==0){
			return "M_GoalIncident";
		}else{
			if(m_type==1){
				return "M_AssistIncident";
			}else{
				if(m_type==2){
					return "M_YellowCardIncident";
				}else{
					if(m_type==3){
						return "M_YellowRedCardIncident";
					}else{
						if(m_type==4){
							return "M_RedCardIncident";
						}
					}
				}
			}
		}
		return "";
	}
}
