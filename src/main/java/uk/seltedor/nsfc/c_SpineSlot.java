/*
 * Live state of one slot: its data, its bone, its current colour and its attachment. Construction
 * requires both data and bone, then applies the setup pose. The setup pose locates the slot's
 * index by identity in the skeleton data and reloads the colour and the attachment. Every
 * attachment change records the skeleton's clock.
 */
package uk.seltedor.nsfc;

class c_SpineSlot {
	c_SpineSlotData m_Data=null;
	c_SpineBone m_Bone=null;
	public final c_SpineSlot m_SpineSlot_new(c_SpineSlotData t_data,c_SpineBone t_bone) {
		if(t_data==null) {
			throw new c_SpineArgumentNullException().m_SpineArgumentNullException_new("data cannot be Null.");
		}
		if(t_bone==null) {
			throw new c_SpineArgumentNullException().m_SpineArgumentNullException_new("bone cannot be Null.");
		}
		m_Data=t_data;
		m_Bone=t_bone;
		// This reaches the skeleton through m_Bone, so the bone must already belong to a skeleton
		// that has data.
		p_SetToSetupPose();
		return this;
	}
	public final c_SpineSlot m_SpineSlot_new2() {
		return this;
	}
	float m_R=0.0f;
	float m_G=0.0f;
	float m_B=0.0f;
	float m_A=0.0f;
	c_SpineAttachment m_attachment=null;
	float m_attachmentTime=0.0f;
	public final c_SpineAttachment p_Attachment() {
		return m_attachment;
	}
	public final void p_Attachment2(c_SpineAttachment t_attachment) {
		m_attachment=t_attachment;
		// Example: with the skeleton clock at 2.5, m_attachmentTime becomes 2.5.
		m_attachmentTime=m_Bone.m_Skeleton.m_Time;
	}
	int m_parentIndex=0;
	c_GColour m_mixCol=null;
	int m_lyr=999;
	public final void p_SetToSetupColour() {
		m_R=m_Data.m_R;
		m_G=m_Data.m_G;
		m_B=m_Data.m_B;
		m_A=m_Data.m_A;
	}
	public final void p_SetToSetupPose() {
		c_SpineSlotData[] t_slots=m_Bone.m_Skeleton.m_Data.m_Slots;
		int t_len=bb_std_lang.length(t_slots);
		boolean t_found=false;
		for(int t_i=0;t_i<t_len;t_i=t_i+1) {
			if(t_slots[t_i]==m_Data) {
				p_SetToSetupPose2(t_i);
				t_found=true;
				break;
			}
		}
		if(!t_found) {
			// Data not found in the skeleton's slot list is loaded with index -1.
			p_SetToSetupPose2(-1);
		}
	}
	public final void p_SetToSetupPose2(int t_slotIndex) {
		m_R=m_Data.m_R;
		m_G=m_Data.m_G;
		m_B=m_Data.m_B;
		m_A=m_Data.m_A;
		// An empty setup attachment name clears the attachment instead of looking one up.
		p_Attachment2((m_Data.m_AttachmentName.length()==0 ? null : m_Bone.m_Skeleton.p_GetAttachment(t_slotIndex,m_Data.m_AttachmentName)));
	}
}
