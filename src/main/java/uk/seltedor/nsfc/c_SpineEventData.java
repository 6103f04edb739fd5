package uk.seltedor.nsfc;

/**
 * An event a skeleton's animations can fire, with its default values.
 */
class c_SpineEventData
{
	String m_Name=bb_empty.g_emptyString;
	int m_Int=0;
	float m_Float=0.0f;
	String m_String=bb_empty.g_emptyString;
	public final c_SpineEventData m_SpineEventData_new(String t_name){
		if(t_name.length()==0){
			throw new c_SpineArgumentNullException().m_SpineArgumentNullException_new("name cannot be empty.");
		}
		m_Name=t_name;
		return this;
	}
}
