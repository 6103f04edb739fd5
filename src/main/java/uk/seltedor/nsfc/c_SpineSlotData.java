/*
 * Setup definition of one slot: a required name and bone data, a white opaque default colour, an
 * optional attachment name where empty means none, and an additive blending flag.
 */
package uk.seltedor.nsfc;

class c_SpineSlotData {
	String m_Name=bb_empty.g_emptyString;
	c_SpineBoneData m_BoneData=null;
	public final c_SpineSlotData m_SpineSlotData_new(String t_name,c_SpineBoneData t_boneData) {
		if(t_name.length()==0) {
			throw new c_SpineArgumentNullException().m_SpineArgumentNullException_new("name cannot be empty.");
		}
		if(t_boneData==null) {
			throw new c_SpineArgumentNullException().m_SpineArgumentNullException_new("boneData cannot be Null.");
		}
		m_Name=t_name;
		m_BoneData=t_boneData;
		return this;
	}
	public final c_SpineSlotData m_SpineSlotData_new2() {
		return this;
	}
	float m_R=1.0f;
	float m_G=1.0f;
	float m_B=1.0f;
	float m_A=1.0f;
	String m_AttachmentName=bb_empty.g_emptyString;
	boolean m_AdditiveBlending=false;
}
