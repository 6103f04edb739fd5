package uk.seltedor.nsfc;

/**
 * Something a slot can show. Type 0 is an image region; other types are not drawn.
 */
class c_SpineAttachment
{
	String m_Name=bb_empty.g_emptyString;
	int m_Type=0;
	public final c_SpineAttachment m_SpineAttachment_new(String t_name,int t_type){
		if(t_name.length()==0){
			throw new c_SpineArgumentNullException().m_SpineArgumentNullException_new("name cannot be empty.");
		}
		m_Name=t_name;
		m_Type=t_type;
		return this;
	}
	public final c_SpineAttachment m_SpineAttachment_new2(){
		return this;
	}
}
