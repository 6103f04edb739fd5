/*
 * Holds one live instance of shared skeleton data: one bone per bone-data entry, one slot per
 * slot-data entry, the current skin, a clock, colour and flip flags. The constructor builds the
 * bones in data order, binds each slot to its bone, and then fills the bone cache. Attachment
 * lookups try the current skin first and then the data's default skin. World transforms are
 * refreshed by walking the cache rows in order.
 */
package uk.seltedor.nsfc;

class c_SpineSkeleton {
	c_SpineSkeletonData m_Data=null;
	c_SpineBone[] m_Bones=new c_SpineBone[0];
	c_SpineSlot[] m_Slots=new c_SpineSlot[0];
	c_SpineSlot[] m_DrawOrder=new c_SpineSlot[0];
	float m_Time=0.0f;
	c_SpineSkin m_Skin=null;
	public final c_SpineSkeleton m_SpineSkeleton_new(c_SpineSkeletonData t_data) {
		if(t_data==null) {
			throw new c_SpineArgumentNullException().m_SpineArgumentNullException_new("data cannot be Null.");
		}
		m_Data=t_data;
		m_Bones=new c_SpineBone[bb_std_lang.length(t_data.m_Bones)];
		c_SpineBone t_root=null;
		for(int t_i=0;t_i<bb_std_lang.length(m_Data.m_Bones);t_i=t_i+1) {
			c_SpineBoneData t_boneData=m_Data.m_Bones[t_i];
			// The parent is reset for each bone; a bone with no parent data gets a null parent.
			t_root=null;
			if(t_boneData.m_Parent!=null) {
				for(int t_j=0;t_j<bb_std_lang.length(m_Data.m_Bones);t_j=t_j+1) {
					if(m_Data.m_Bones[t_j]==t_boneData.m_Parent) {
						// Only bones before t_i exist yet, so a parent listed after its child
						// resolves to null here.
						t_root=m_Bones[t_j];
						break;
					}
				}
			}
			m_Bones[t_i]=new c_SpineBone().m_SpineBone_new(t_boneData,this,t_root);
			// m_parentIndex is set to the bone's own position t_i.
			m_Bones[t_i].m_parentIndex=t_i;
		}
		m_Slots=new c_SpineSlot[bb_std_lang.length(m_Data.m_Slots)];
		m_DrawOrder=new c_SpineSlot[bb_std_lang.length(m_Data.m_Slots)];
		for(int t_i2=0;t_i2<bb_std_lang.length(m_Data.m_Slots);t_i2=t_i2+1) {
			c_SpineSlotData t_slotData=m_Data.m_Slots[t_i2];
			c_SpineBone t_bone=null;
			// The bone is matched by identity of bone data. With no match t_bone stays null and
			// the slot constructor throws.
			for(int t_j2=0;t_j2<bb_std_lang.length(m_Data.m_Bones);t_j2=t_j2+1) {
				if(m_Data.m_Bones[t_j2]==m_Data.m_Slots[t_i2].m_BoneData) {
					t_bone=m_Bones[t_j2];
					break;
				}
			}
			c_SpineSlot t_slot=new c_SpineSlot().m_SpineSlot_new(m_Data.m_Slots[t_i2],t_bone);
			t_slot.m_parentIndex=t_i2;
			m_Slots[t_i2]=t_slot;
			// The draw order starts identical to the slot order.
			m_DrawOrder[t_i2]=t_slot;
		}
		// The cache is built last so that it can see every bone already placed.
		p_UpdateCache();
		return this;
	}
	public final c_SpineSkeleton m_SpineSkeleton_new2() {
		return this;
	}
	public final int p_FindSlotIndex(String t_slotName) {
		// An empty name throws; a name that matches no slot returns -1.
		if(t_slotName.length()==0) {
			throw new c_SpineArgumentNullException().m_SpineArgumentNullException_new("slotName cannot be Null.");
		}
		for(int t_i=0;t_i<bb_std_lang.length(m_Slots);t_i=t_i+1) {
			if(m_Slots[t_i].m_Data.m_Name.compareTo(t_slotName)==0) {
				return t_i;
			}
		}
		return -1;
	}
	public final c_SpineAttachment p_GetAttachment(int t_slotIndex,String t_attachmentName) {
		if(t_attachmentName.length()==0) {
			throw new c_SpineArgumentNullException().m_SpineArgumentNullException_new("attachmentName cannot be Null.");
		}
		// A name missing from both the current skin and the default skin yields null.
		if(m_Skin!=null) {
			c_SpineAttachment t_attachment=m_Skin.p_GetAttachment(t_slotIndex,t_attachmentName);
			if(t_attachment!=null) {
				return t_attachment;
			}
		}
		if(m_Data.m_DefaultSkin!=null) {
			return m_Data.m_DefaultSkin.p_GetAttachment(t_slotIndex,t_attachmentName);
		}
		return null;
	}
	public final c_SpineAttachment p_GetAttachment2(String t_slotName,String t_attachmentName) {
		// The slot index comes from the data's slot list, and -1 for an unknown name is passed on
		// unchanged.
		return p_GetAttachment(m_Data.p_FindSlotIndex(t_slotName),t_attachmentName);
	}
	public final c_SpineBone p_RootBone() {
		if(bb_std_lang.length(m_Bones)==0) {
			return null;
		}
		return m_Bones[0];
	}
	public final void p_SetBonesToSetupPose() {
		int t_len=bb_std_lang.length(m_Bones);
		for(int t_i=0;t_i<t_len;t_i=t_i+1) {
			m_Bones[t_i].p_SetToSetupPose();
		}
	}
	/**
	 * Entries are indexes into m_Bones, handled in list order.
	 */
	public final void p_SetBonesToSetupPose2(int[] t_boneList) {
		int t_len=bb_std_lang.length(t_boneList);
		for(int t_i=0;t_i<t_len;t_i=t_i+1) {
			m_Bones[t_boneList[t_i]].p_SetToSetupPose();
		}
	}
	public final void p_SetSkin(c_SpineSkin t_newSkin) {
		// With a previous skin, AttachAll switches only the slots that show an old-skin
		// attachment. Without one, each slot that has a setup attachment name takes the new skin's
		// entry if it has one. A null skin leaves the slots untouched.
		if(t_newSkin!=null) {
			if(m_Skin!=null) {
				t_newSkin.p_AttachAll(this,m_Skin);
			}else{
				int t_len=bb_std_lang.length(m_Slots);
				for(int t_i=0;t_i<t_len;t_i=t_i+1) {
					c_SpineSlot t_slot=m_Slots[t_i];
					String t_key=t_slot.m_Data.m_AttachmentName;
					if(t_key.length()!=0) {
						c_SpineAttachment t_attachment=t_newSkin.p_GetAttachment(t_i,t_key);
						if(t_attachment!=null) {
							t_slot.p_Attachment2(t_attachment);
						}
					}
				}
			}
		}
		// The skin is stored even when it is null, which drops later skin lookups to the default
		// skin.
		m_Skin=t_newSkin;
	}
	public final void p_SetSkin2(String t_skinName) {
		c_SpineSkin t_skin=m_Data.p_FindSkin(t_skinName);
		if(t_skin==null) {
			// An empty name already throws inside FindSkin.
			throw new c_SpineException().m_SpineException_new("Spine skin '"+t_skinName+"' not found");
		}
		p_SetSkin(t_skin);
	}
	/**
	 * Restores the draw order and the colours but leaves attachments; p_SetSlotsToSetupPose
	 * reloads attachments too.
	 */
	public final void p_SetSlotsToSetupColour() {
		int t_len=bb_std_lang.length(m_Slots);
		for(int t_i=0;t_i<t_len;t_i=t_i+1) {
			m_DrawOrder[t_i]=m_Slots[t_i];
		}
		for(int t_i2=0;t_i2<t_len;t_i2=t_i2+1) {
			m_Slots[t_i2].p_SetToSetupColour();
		}
	}
	public final void p_SetSlotsToSetupPose() {
		int t_len=bb_std_lang.length(m_Slots);
		for(int t_i=0;t_i<t_len;t_i=t_i+1) {
			m_DrawOrder[t_i]=m_Slots[t_i];
		}
		for(int t_i2=0;t_i2<t_len;t_i2=t_i2+1) {
			m_Slots[t_i2].p_SetToSetupPose2(t_i2);
		}
	}
	public final void p_SetToSetupPose() {
		p_SetBonesToSetupPose();
		p_SetSlotsToSetupColour();
	}
	public final void p_SetToSetupPoseFull() {
		p_SetBonesToSetupPose();
		p_SetSlotsToSetupPose();
	}
	float m_R=1.0f;
	float m_G=1.0f;
	float m_B=1.0f;
	float m_A=1.0f;
	public final void p_Update(float t_delta) {
		// Only the clock moves; slots stamp attachment changes with this time.
		m_Time+=t_delta;
	}
	boolean m_FlipX=false;
	boolean m_FlipY=false;
	c_SpineBone[][] m_boneCache=new c_SpineBone[0][];
	/**
	 * Builds a single cache row holding every bone in m_Bones order. The first pass counts the
	 * bones to size the row, and the second pass fills it; 5 bones give m_boneCache[0] of length
	 * 5.
	 */
	public final void p_UpdateCache() {
		c_SpineBone t_bone=null;
		int t_bonesCount=bb_std_lang.length(m_Bones);
		m_boneCache=new c_SpineBone[1][];
		int[] t_nonUpdatingCount=new int[1];
		for(int t_i=0;t_i<t_bonesCount;t_i=t_i+1) {
			t_bone=m_Bones[t_i];
			t_nonUpdatingCount[0]+=1;
		}
		for(int t_i2=0;t_i2<1;t_i2=t_i2+1) {
			m_boneCache[t_i2]=new c_SpineBone[t_nonUpdatingCount[t_i2]];
			t_nonUpdatingCount[t_i2]=0;
		}
		for(int t_i3=0;t_i3<t_bonesCount;t_i3=t_i3+1) {
			t_bone=m_Bones[t_i3];
			m_boneCache[0][t_nonUpdatingCount[0]]=t_bone;
			t_nonUpdatingCount[0]+=1;
		}
	}
	/**
	 * Only the listed bone indexes are updated, in list order.
	 */
	public final void p_UpdateWorldTransform(int[] t_boneList) {
		int t_len=bb_std_lang.length(t_boneList);
		for(int t_i=0;t_i<t_len;t_i=t_i+1) {
			m_Bones[t_boneList[t_i]].p_UpdateWorldTransform2();
		}
	}
	public final void p_UpdateWorldTransform2() {
		int t_lastIndex=bb_std_lang.length(m_boneCache)-1;
		int t_nonUpdatingLength=bb_std_lang.length(m_Bones);
		for(int t_i=0;t_i<t_nonUpdatingLength;t_i=t_i+1) {
			c_SpineBone t_bone=m_Bones[t_i];
		}
		int t_i2=0;
		// The do-while always processes row 0, so it relies on p_UpdateCache having created at
		// least one row. Bones update in array order, so a parent is current before its child only
		// if the parent comes first.
		do {
			c_SpineBone[] t_updateBone=m_boneCache[t_i2];
			int t_i3=bb_std_lang.length(t_updateBone);
			for(int t_i22=0;t_i22<t_i3;t_i22=t_i22+1) {
				t_updateBone[t_i22].p_UpdateWorldTransform2();
			}
			t_i2=t_i2+1;
		} while(t_i2<=t_lastIndex);
	}
}
