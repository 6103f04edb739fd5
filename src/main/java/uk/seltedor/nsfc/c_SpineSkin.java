/*
 * A named skin maps each slot index to a string-keyed table of attachments. A lookup returns null
 * when the index is past the tables or the slot has no table. AttachAll swaps this skin's
 * attachments into a skeleton that was using another skin.
 */
package uk.seltedor.nsfc;

class c_SpineSkin {
	String m_Name=bb_empty.g_emptyString;
	c_StringMap5[] m_attachments=new c_StringMap5[0];
	public final c_SpineSkin m_SpineSkin_new(String t_name) {
		if(t_name.length()==0) {
			throw new c_SpineArgumentNullException().m_SpineArgumentNullException_new("name cannot be empty.");
		}
		m_Name=t_name;
		return this;
	}
	public final c_SpineSkin m_SpineSkin_new2() {
		return this;
	}
	/**
	 * For each slot the old skin covers, every name whose old attachment is the one the slot
	 * currently shows is looked up in this skin. The slot keeps its attachment when this skin
	 * lacks that name. Old-skin indexes must be valid skeleton slot indexes.
	 */
	public final void p_AttachAll(c_SpineSkeleton t_skeleton,c_SpineSkin t_oldSkin) {
		int t_len=bb_std_lang.length(t_oldSkin.m_attachments);
		for(int t_slotIndex=0;t_slotIndex<t_len;t_slotIndex=t_slotIndex+1) {
			c_SpineSlot t_slot=t_skeleton.m_Slots[t_slotIndex];
			c_StringMap5 t_a=t_oldSkin.m_attachments[t_slotIndex];
			if(t_a!=null) {
				c_KeyEnumerator5 t_keys=t_a.p_Keys().p_ObjectEnumerator();
				while(t_keys.p_HasNext()) {
					String t_k=t_keys.p_NextObject();
					c_SpineAttachment t_v=(c_SpineAttachment)t_a.p_ValueForKey(t_k);
					if(t_slot.p_Attachment()==t_v) {
						c_SpineAttachment t_attachment=p_GetAttachment(t_slotIndex,t_k);
						if(t_attachment!=null) {
							t_slot.p_Attachment2(t_attachment);
						}
					}
				}
			}
		}
	}
	public final c_SpineAttachment p_GetAttachment(int t_slotIndex,String t_name) {
		if(bb_std_lang.length(m_attachments)>t_slotIndex) {
			if(m_attachments[t_slotIndex]!=null) {
				return ((c_SpineAttachment)m_attachments[t_slotIndex].p_ValueForKey(t_name));
			}
		}
		return null;
	}
	public final String p_ToString2() {
		return m_Name;
	}
}
