package uk.seltedor.nsfc;

/**
 * A named animation of a skeleton: its timelines, its length in seconds, and the bones and slots
 * it moves (ascending indices, parents before children).
 */
class c_SpineAnimation
{
	String m_Name=bb_empty.g_emptyString;
	float m_Duration=0.0f;
	c_SpineTimeline[] m_Timelines=new c_SpineTimeline[0];
	int[] m_usedBones=bb_std_lang.emptyIntArray;
	int[] m_usedSlots=bb_std_lang.emptyIntArray;
	public final c_SpineAnimation m_SpineAnimation_new(String t_name,c_SpineTimeline[] t_timelines,float t_duration){
		if(t_name.length()==0){
			throw new c_SpineArgumentNullException().m_SpineArgumentNullException_new("name cannot be empty.");
		}
		m_Name=t_name;
		m_Timelines=t_timelines;
		m_Duration=t_duration;
		return this;
	}
	public final c_SpineAnimation m_SpineAnimation_new2(){
		return this;
	}
	/**
	 * Poses the skeleton at t_time; looping, times wrap round the duration.
	 */
	public final void p_Apply7(c_SpineSkeleton t_skeleton,float t_lastTime,float t_time,c_List24 t_events,boolean t_loop){
		p_Mix(t_skeleton,t_lastTime,t_time,t_loop,t_events,1.0f);
	}
	/**
	 * Blends the pose at t_time into the skeleton's by t_alpha.
	 */
	public final void p_Mix(c_SpineSkeleton t_skeleton,float t_lastTime,float t_time,boolean t_loop,c_List24 t_events,float t_alpha){
		if(t_skeleton==null){
			throw new c_SpineArgumentNullException().m_SpineArgumentNullException_new("skeleton cannot be Null.");
		}
		if(t_loop && m_Duration!=0.0f){
			t_time=t_time%m_Duration;
			t_lastTime=t_lastTime%m_Duration;
		}
		int t_n=bb_std_lang.length(m_Timelines);
		for(int t_i=0;t_i<t_n;t_i=t_i+1){
			m_Timelines[t_i].p_Apply8(t_skeleton,t_lastTime,t_time,t_events,t_alpha);
		}
	}
	/**
	 * In keys of t_step values each starting with its time, the index of the time of the first
	 * key after t_target (never the first key).
	 */
	public static int m_BinarySearch(float[] t_values,float t_target,int t_step){
		int t_lo=1;
		int t_hi=bb_std_lang.length(t_values)/t_step-1;
		while(t_lo<t_hi){
			int t_mid=(t_lo+t_hi)>>1;
			if(t_values[t_mid*t_step]<=t_target){
				t_lo=t_mid+1;
			}else{
				t_hi=t_mid;
			}
		}
		return t_lo*t_step;
	}
}
