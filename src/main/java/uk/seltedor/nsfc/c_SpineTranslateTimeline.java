/*
 * Animates a bone's position from key frames stored flat as time, x, y triples. p_Import fills the
 * frames and the per-segment curve data from the shared c_Spinary reader. p_Apply8 samples that
 * data at a given time and blends the bone toward its rest position plus the sampled offset by
 * alpha.
 */
package uk.seltedor.nsfc;

class c_SpineTranslateTimeline extends c_SpineCurveTimeline
{
	float[] m_Frames=bb_std_lang.emptyFloatArray;
	int m_BoneIndex=0;
	
	public final c_SpineTranslateTimeline m_SpineTranslateTimeline_new(){
		super.m_SpineCurveTimeline_new(0);
		return this;
	}
	
	public final c_SpineTranslateTimeline m_SpineTranslateTimeline_new2(int frameCount)
	{
		super.m_SpineCurveTimeline_new(frameCount);
		// Each key frame holds time, x and y
		m_Frames=new float[(frameCount*3)];
		return this;
	}
	
	@Override
	public void p_Apply8(c_SpineSkeleton skeleton,float lastTime,float time,c_List24 firedEvents,float alpha)
	{
		// Before the first key frame the bone is left untouched.
		if(time<m_Frames[0])
		{
			return;
		}
		c_SpineBone bone=skeleton.m_Bones[m_BoneIndex];
		// Past the last key frame: use its offset
		if(time>=m_Frames[(bb_std_lang.length(m_Frames)-3)])
		{
			bone.m_X+=(bone.m_Data.m_X+m_Frames[(bb_std_lang.length(m_Frames)-2)]-bone.m_X)*alpha;
			bone.m_Y+=(bone.m_Data.m_Y+m_Frames[(bb_std_lang.length(m_Frames)-1)]-bone.m_Y)*alpha;
			return;
		}
		// The search steps by 3 and yields i at the time slot of the next key frame, so the
		// previous frame's time, x and y sit at i-3, i-2 and i-1.
		int i=c_SpineAnimation.m_BinarySearch(m_Frames,time,3);
		float x=m_Frames[i-2];
		float y=m_Frames[i-1];
		float t__=m_Frames[i];
		// Fraction of the way from the previous frame to the next: for a previous time of 1, a
		// next time of 3 and a time of 2, p = 1-(2-3)/(1-3) = 0.5.
		float p=1.0f-(time-t__)/(m_Frames[i-3]-t__);
		// i/3-1 is the index of the segment that starts at the previous frame, and p is clamped to
		// 0..1 before the curve reshapes it.
		p=p_GetCurvePercent(i/3-1,bb_math2.g_Max2(0.0f,bb_math2.g_Min2(1.0f,p)));
		bone.m_X+=(bone.m_Data.m_X+x+(m_Frames[i+1]-x)*p - bone.m_X)*alpha;
		bone.m_Y+=(bone.m_Data.m_Y+y+(m_Frames[i+2]-y)*p - bone.m_Y)*alpha;
	}
	
	@Override
	public int p_Import(){
		m_BoneIndex=c_Spinary.m_pp.peekInt();
		m_Frames=c_Spinary.m_pp.peekFloatArray(0);
		m_curves=c_Spinary.m_pp.peekFloatArray(0);
		return 0;
	}
}
