/*
 * Holds the shared definition of a skeleton, with bones, slots, skins, events and animations each
 * paired with an explicit count field. It looks up animations, skins and slot indexes by exact
 * name match.
 */
package uk.seltedor.nsfc;

class c_SpineSkeletonData {
	String m_Name=bb_empty.g_emptyString;
	float m_Width=0.0f;
	float m_Height=0.0f;
	int m_bonesCount=0;
	c_SpineBoneData[] m_Bones=new c_SpineBoneData[0];
	int m_slotsCount=0;
	c_SpineSlotData[] m_Slots=new c_SpineSlotData[0];
	int m_skinsCount=0;
	c_SpineSkin[] m_Skins=new c_SpineSkin[0];
	c_SpineSkin m_DefaultSkin=null;
	int m_eventsCount=0;
	c_SpineEventData[] m_Events=new c_SpineEventData[0];
	int m_animationsCount=0;
	c_SpineAnimation[] m_Animations=new c_SpineAnimation[0];
	public final c_SpineSkeletonData m_SpineSkeletonData_new() {
		return this;
	}
	public final c_SpineAnimation p_FindAnimation(String t_animationName) {
		if(t_animationName.length()==0) {
			throw new c_SpineArgumentNullException().m_SpineArgumentNullException_new("animationName cannot be Null.");
		}
		// The search covers only the first m_animationsCount entries, so the count must stay in
		// step with the array. An empty name throws and no match returns null.
		for(int t_i=0;t_i<m_animationsCount;t_i=t_i+1) {
			c_SpineAnimation t_animation=m_Animations[t_i];
			if(t_animation.m_Name.compareTo(t_animationName)==0) {
				return t_animation;
			}
		}
		return null;
	}
	public final c_SpineSkin p_FindSkin(String t_skinName) {
		if(t_skinName.length()==0) {
			throw new c_SpineArgumentNullException().m_SpineArgumentNullException_new("skinName cannot be Null.");
		}
		for(int t_i=0;t_i<m_skinsCount;t_i=t_i+1) {
			c_SpineSkin t_skin=m_Skins[t_i];
			if(t_skin.m_Name.compareTo(t_skinName)==0) {
				return t_skin;
			}
		}
		return null;
	}
	/**
	 * This search is bounded by m_slotsCount and returns -1 when the name is absent; skeleton
	 * attachment lookups pass that -1 on as a slot index.
	 */
	public final int p_FindSlotIndex(String t_slotName) {
		if(t_slotName.length()==0) {
			throw new c_SpineArgumentNullException().m_SpineArgumentNullException_new("slotName cannot be Null.");
		}
		for(int t_i=0;t_i<m_slotsCount;t_i=t_i+1) {
			if(m_Slots[t_i].m_Name.compareTo(t_slotName)==0) {
				return t_i;
			}
		}
		return -1;
	}
}
