/*
 * Applies scale from evenly sampled frames. Time becomes ticks at 60 per second, each stored x,y
 * pair spans two ticks starting at frame m_s, and odd ticks average neighbouring pairs. Import
 * reads the bone index, the start frame and the amounts, then derives the last frame m_e.
 */
package uk.seltedor.nsfc;

class c_SpineScaleTimeline_Simple implements c_SpineTimeline{
	int m_BoneIndex=0;
	public final c_SpineScaleTimeline_Simple m_SpineScaleTimeline_Simple_new(){
		return this;
	}
	public final void p_Apply8(c_SpineSkeleton t_skeleton,float t_lastTime,float t_time,c_List24 t_events,float t_alpha) {
		c_SpineBone t_bone=t_skeleton.m_Bones[m_BoneIndex];
		int t_i=(int)(t_time*60.0f);
		// Example: time 0.5 gives tick 30 and frame 15; with m_s 10 the pair offset t_j is 10.
		int t_f=(t_i>>1);
		if(t_f<m_s) {
			return;
		}
		if(t_f>=m_e){
			t_f=m_e;
			// Clearing t_i forces the even branch, so the last pair is held without reading t_j+2.
			t_i=0;
		}
		float t_x,t_y;
		int t_j=(t_f-m_s)*2;
		// odd sub-frames blend halfway between two stored frames
		if((t_i&1)!=0) {
			t_x=(m_amounts[t_j]+m_amounts[t_j+2])*0.5f;
			t_y=(m_amounts[t_j+1]+m_amounts[t_j+3])*0.5f;
		}else{
			t_x=m_amounts[t_j];
			t_y=m_amounts[t_j+1];
		}
		 t_bone.m_ScaleX+=(t_bone.m_Data.m_ScaleX+t_x-(1.0f+t_bone.m_ScaleX))*t_alpha;
		 t_bone.m_ScaleY+=(t_bone.m_Data.m_ScaleY+t_y-(1.0f+t_bone.m_ScaleY))*t_alpha;
	}
	int m_s=0;
	int m_e=0;
	float[] m_amounts=bb_std_lang.emptyFloatArray;
	public final int p_Import() {
		m_BoneIndex=c_Spinary.m_pp.peekInt();
		m_s=c_Spinary.m_pp.peekInt();
		m_amounts=c_Spinary.m_pp.peekFloatArray(0);
		// Example: 8 floats are 4 pairs, so m_s 10 gives m_e 13.
		m_e=m_s+bb_std_lang.length(m_amounts)/2-1;
		return 0;
	}

}
