/*
 * A stack of match incidents, created from an existing array or empty. Its compare override
 * supplies the ordering used when the base stack sorts them.
 */
package uk.seltedor.nsfc;

class c_FixtureInfoMatchIncidentStack extends c_Stack50
{
	public final c_FixtureInfoMatchIncidentStack m_FixtureInfoMatchIncidentStack_new( c_FixtureInfoMatchIncident[] t_data ){
		super.m_Stack_new2(t_data);
		return this;
	}
	public final c_FixtureInfoMatchIncidentStack m_FixtureInfoMatchIncidentStack_new2(){
		super.m_Stack_new();
		return this;
	}
	// Orders by sort time, then incident type, then length of the incident times text
	@Override public final int p_Compare17( c_FixtureInfoMatchIncident t_lhs,c_FixtureInfoMatchIncident t_rhs ){
		if(t_lhs.m_sortTime<t_rhs.m_sortTime){
			return -1;
		}else{
			if(t_lhs.m_sortTime>t_rhs.m_sortTime){
				return 1;
			}
		}
		if(t_lhs.m_type<t_rhs.m_type){
			return -1;
		}else{
			if(t_lhs.m_type>t_rhs.m_type){
				return 1;
			}
		}
		// When time and type tie, the shorter times text sorts first, so "12'" comes before "12',
		// 45'". Texts of equal length compare as 0.
		if(t_lhs.m_incidentTimes.length()<t_rhs.m_incidentTimes.length()){
			return -1;
		}else{
			return t_lhs.m_incidentTimes.length()>t_rhs.m_incidentTimes.length() ? 1 : 0;
		}
	}
}
