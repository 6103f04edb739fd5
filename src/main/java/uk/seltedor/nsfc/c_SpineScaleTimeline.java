/*
 * Animates a bone's scale from keyframes stored as time, x, y triples in m_Frames, and blends the
 * result into the bone by alpha. Import fills the bone index, frames and curves from the shared
 * stream reader, and must run before Apply. Apply does nothing before the first key time. After
 * the last key time it holds the last key. Between keys it interpolates the two neighbouring keys
 * through the curve lookup.
 */
package uk.seltedor.nsfc;

class c_SpineScaleTimeline extends c_SpineTranslateTimeline {
	public final c_SpineScaleTimeline m_SpineScaleTimeline_new() {
		super.m_SpineTranslateTimeline_new();
		return this;
	}
	public final c_SpineScaleTimeline m_SpineScaleTimeline_new2(int t_frameCount) {
		super.m_SpineTranslateTimeline_new2(t_frameCount);
		// There are three floats per key (time, x, y), so 4 keys take 12 slots.
		m_Frames=new float[t_frameCount*3];
		return this;
	}
	@Override public final void p_Apply8(c_SpineSkeleton t_skeleton,float t_lastTime,float t_time,c_List24 t_events,float t_alpha) {
		if(t_time<m_Frames[0]) {
			return;
		}
		
		c_SpineBone t_bone=t_skeleton.m_Bones[m_BoneIndex];
		if(t_time>=m_Frames[bb_std_lang.length(m_Frames)-3]) {
			// The target is the setup scale minus 1 plus the key value, so a key of 1 keeps the
			// setup scale. Alpha 1 sets the target outright; alpha 0.5 moves the bone halfway to
			// it.
			t_bone.m_ScaleX+=(t_bone.m_Data.m_ScaleX-1.0f+m_Frames[bb_std_lang.length(m_Frames)-2]-t_bone.m_ScaleX)*t_alpha;
			t_bone.m_ScaleY+=(t_bone.m_Data.m_ScaleY-1.0f+m_Frames[bb_std_lang.length(m_Frames)-1]-t_bone.m_ScaleY)*t_alpha;
			return;
		}
		// t_i points at the time of the next key. The previous key's x and y sit at t_i-2 and
		// t_i-1, and its time at t_i-3.
		int t_i=c_SpineAnimation.m_BinarySearch(m_Frames,t_time,3);
		float t_lastX=m_Frames[t_i-2];
		float t_lastY=m_Frames[t_i-1];
		float t_frameTime=m_Frames[t_i];
		// Example: previous time 1.0, next time 2.0, time 1.25 gives 1-(1.25-2)/(1-2) = 0.25.
		float t_percent=1.0f-(t_time-t_frameTime)/(m_Frames[t_i+-3]-t_frameTime);
		// The percent is clamped to 0..1 and then reshaped by the curve of the previous key's
		// segment.
		t_percent=p_GetCurvePercent(t_i/3-1,bb_math2.g_Max2(0.0f,bb_math2.g_Min2(1.0f,t_percent)));
		float t_x=t_lastX+(m_Frames[t_i+1]-t_lastX)*t_percent;
		float t_y=t_lastY+(m_Frames[t_i+2]-t_lastY)*t_percent;
		t_bone.m_ScaleX+=(t_bone.m_Data.m_ScaleX-1.0f+t_x-t_bone.m_ScaleX)*t_alpha;
		t_bone.m_ScaleY+=(t_bone.m_Data.m_ScaleY-1.0f+t_y-t_bone.m_ScaleY)*t_alpha;
		return;
	}
	@Override public final int p_Import() {
		m_BoneIndex=c_Spinary.m_pp.peekInt();
		m_Frames=c_Spinary.m_pp.peekFloatArray(0);
		m_curves=c_Spinary.m_pp.peekFloatArray(0);
		return 0;
	}
}
