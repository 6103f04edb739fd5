package uk.seltedor.nsfc;

/**
 * Reads skeleton data from a .spinary file, the binary form of a spine skeleton. Ints and floats
 * are 4 bytes, 4-aligned; strings are a length byte and UTF-8 bytes; arrays start with their
 * count. In order:
 * name; width, height;
 * bones: count, then each: name, parent index (-1 for none), length, x, y, rotation, scale x,
 * scale y, inherit scale (int), inherit rotation (int);
 * slots: count, then each: name, bone index, r, g, b, a, attachment name, additive (int);
 * skins: count, then each: name, attachment count, then each attachment: slot index, name, image,
 * x, y, rotation, scale x, scale y (the skin named "default" is the default skin);
 * events: count, then each: name, int, float, string;
 * animations: count, then each: name, duration, used bones (int array), used slots (int array),
 * timeline count, then each timeline: type (0 translate, 1 scale, 2 sampled translate, 3 sampled
 * scale) followed by what that timeline reads for itself from m_pp.
 */
class c_Spinary
{
	static c_PeePok m_pp;
	public static c_SpineSkeletonData m_Import(String t_path){
		m_pp=new c_PeePok().init(t_path);
		if(m_pp.done()){
			throw new c_SpineException().m_SpineException_new("Spinary file '"+t_path+"' could not be read");
		}
		c_SpineSkeletonData t_data=new c_SpineSkeletonData().m_SpineSkeletonData_new();
		t_data.m_Name=m_pp.peekString();
		t_data.m_Width=m_pp.peekFloat();
		t_data.m_Height=m_pp.peekFloat();
		int t_n=m_pp.peekInt();
		t_data.m_bonesCount=t_n;
		t_data.m_Bones=new c_SpineBoneData[t_n];
		for(int t_i=0;t_i<t_n;t_i=t_i+1){
			String t_name=m_pp.peekString();
			int t_parent=m_pp.peekInt();
			c_SpineBoneData t_b=new c_SpineBoneData().m_SpineBoneData_new(t_name,t_parent>=0 ? t_data.m_Bones[t_parent] : null);
			t_b.m_Length=m_pp.peekFloat();
			t_b.m_X=m_pp.peekFloat();
			t_b.m_Y=m_pp.peekFloat();
			t_b.m_Rotation=m_pp.peekFloat();
			t_b.m_ScaleX=m_pp.peekFloat();
			t_b.m_ScaleY=m_pp.peekFloat();
			t_b.m_InheritScale=m_pp.peekInt()!=0;
			t_b.m_InheritRotation=m_pp.peekInt()!=0;
			t_data.m_Bones[t_i]=t_b;
		}
		t_n=m_pp.peekInt();
		t_data.m_slotsCount=t_n;
		t_data.m_Slots=new c_SpineSlotData[t_n];
		for(int t_i2=0;t_i2<t_n;t_i2=t_i2+1){
			String t_name2=m_pp.peekString();
			c_SpineSlotData t_s=new c_SpineSlotData().m_SpineSlotData_new(t_name2,t_data.m_Bones[m_pp.peekInt()]);
			t_s.m_R=m_pp.peekFloat();
			t_s.m_G=m_pp.peekFloat();
			t_s.m_B=m_pp.peekFloat();
			t_s.m_A=m_pp.peekFloat();
			t_s.m_AttachmentName=m_pp.peekString();
			t_s.m_AdditiveBlending=m_pp.peekInt()!=0;
			t_data.m_Slots[t_i2]=t_s;
		}
		t_n=m_pp.peekInt();
		t_data.m_skinsCount=t_n;
		t_data.m_Skins=new c_SpineSkin[t_n];
		for(int t_i3=0;t_i3<t_n;t_i3=t_i3+1){
			c_SpineSkin t_skin=new c_SpineSkin().m_SpineSkin_new(m_pp.peekString());
			t_skin.m_attachments=new c_StringMap5[t_data.m_slotsCount];
			int t_na=m_pp.peekInt();
			for(int t_j=0;t_j<t_na;t_j=t_j+1){
				int t_slot=m_pp.peekInt();
				String t_aname=m_pp.peekString();
				String t_image=m_pp.peekString();
				c_SpineRegionAttachment t_ra=c_AttachmentFactory.m_Fact(t_data.m_Slots[t_slot].m_Name,t_aname,AtlasManager.getAtlasedImage(t_image));
				t_ra.m_X=m_pp.peekFloat();
				t_ra.m_Y=m_pp.peekFloat();
				t_ra.m_Rotation=m_pp.peekFloat();
				t_ra.m_ScaleX=m_pp.peekFloat();
				t_ra.m_ScaleY=m_pp.peekFloat();
				t_ra.p_UpdateMatrix();
				if(t_skin.m_attachments[t_slot]==null){
					t_skin.m_attachments[t_slot]=new c_StringMap5().m_StringMap_new();
				}
				t_skin.m_attachments[t_slot].p_Set5(t_aname,t_ra);
			}
			t_data.m_Skins[t_i3]=t_skin;
			if(t_skin.m_Name.compareTo("default")==0){
				t_data.m_DefaultSkin=t_skin;
			}
		}
		t_n=m_pp.peekInt();
		t_data.m_eventsCount=t_n;
		t_data.m_Events=new c_SpineEventData[t_n];
		for(int t_i4=0;t_i4<t_n;t_i4=t_i4+1){
			c_SpineEventData t_e=new c_SpineEventData().m_SpineEventData_new(m_pp.peekString());
			t_e.m_Int=m_pp.peekInt();
			t_e.m_Float=m_pp.peekFloat();
			t_e.m_String=m_pp.peekString();
			t_data.m_Events[t_i4]=t_e;
		}
		t_n=m_pp.peekInt();
		t_data.m_animationsCount=t_n;
		t_data.m_Animations=new c_SpineAnimation[t_n];
		for(int t_i5=0;t_i5<t_n;t_i5=t_i5+1){
			String t_name3=m_pp.peekString();
			float t_duration=m_pp.peekFloat();
			int[] t_bones=m_pp.peekIntArray(0);
			int[] t_slots=m_pp.peekIntArray(0);
			int t_nt=m_pp.peekInt();
			c_SpineTimeline[] t_timelines=new c_SpineTimeline[t_nt];
			for(int t_k=0;t_k<t_nt;t_k=t_k+1){
				int t_type=m_pp.peekInt();
				c_SpineTimeline t_tl=null;
				if(t_type==0){
					t_tl=new c_SpineTranslateTimeline().m_SpineTranslateTimeline_new();
				}else if(t_type==1){
					t_tl=new c_SpineScaleTimeline().m_SpineScaleTimeline_new();
				}else if(t_type==2){
					t_tl=new c_SpineTranslateTimeline_Simple().m_SpineTranslateTimeline_Simple_new();
				}else if(t_type==3){
					t_tl=new c_SpineScaleTimeline_Simple().m_SpineScaleTimeline_Simple_new();
				}else{
					throw new c_SpineException().m_SpineException_new("Unknown timeline type "+String.valueOf(t_type)+" in '"+t_path+"'");
				}
				t_tl.p_Import();
				t_timelines[t_k]=t_tl;
			}
			c_SpineAnimation t_a=new c_SpineAnimation().m_SpineAnimation_new(t_name3,t_timelines,t_duration);
			t_a.m_usedBones=t_bones;
			t_a.m_usedSlots=t_slots;
			t_data.m_Animations[t_i5]=t_a;
		}
		m_pp.discard2();
		return t_data;
	}
}
