/*
 * Plays one baked bone clip. It maps normalized time to a frame, reports root motion to the
 * current animation controller, and adds weighted per-bone values into the controller's shared
 * bone buffer. Frames are flat floats in m_frameData, each a 3-float root header followed by 7
 * floats per bone. The array's last three floats are the root offsets added or removed when
 * playback wraps. A bone's weight is its mask value times the controller's scratch input weight,
 * and the weight used is taken off the scratch output weight.
 */
package uk.seltedor.nsfc;

class c_Motion_Clip extends c_Motion{
	public final c_Motion_Clip m_Motion_Clip_new(){
		super.m_Motion_new();
		return this;
	}
	c_BoneAnim m_clip=null;
	float m_offset=.0f;
	public final c_Vec3 p_AccumulatedRootMotion(float t_normTime){
		// Adding frameCount<<8 before the modulo keeps the index non-negative down to -256 loops.
		// For example, 30 frames, time 0.5 and offset 0.1 give 18 + 7680 = 7698, and 7698 % 30 =
		// 18.
		int t_framePointer=((int)((t_normTime+m_offset)*(float)(m_clip.m_frameCount))+(m_clip.m_frameCount<<8))%m_clip.m_frameCount;
		// The stride includes the 3-float header, so this returns that frame's header values.
		int t_size=m_clip.m_boneCount*7+3;
		int t_startFrame=t_framePointer*t_size;
		return c_Vec3.m_Tmp2(m_clip.m_frameData[t_startFrame],m_clip.m_frameData[t_startFrame+1],m_clip.m_frameData[t_startFrame+2]);
	}
	public final float p_Apply2(float t_lastTime,float t_normTime,float t_weight,float t_facingWeight,boolean t_outgoing){
		c_GelAnimationController t_animController=c_GelAnimationController.m_current;
		int t_size=m_clip.m_boneCount*7;
		// Each frame holds 3 root values followed by 7 values per bone
		int t_stride=t_size+3;
		int t_framePointer=((int)((t_normTime+m_offset)*(float)(m_clip.m_frameCount))+(m_clip.m_frameCount<<8))%m_clip.m_frameCount;
		int t_lastFramePointer=((int)((t_lastTime+m_offset)*(float)(m_clip.m_frameCount))+(m_clip.m_frameCount<<8))%m_clip.m_frameCount;
		// Grows the controller's buffers when this clip has more bone floats than any earlier
		// clip, with 16 uniform floats per bone.
		if(bb_std_lang.length(t_animController.m_boneData)<t_size){
			t_animController.m_boneData=bb_std_lang.resize(t_animController.m_boneData,t_size,float.class);
			t_animController.m_uniformDataIN=new float[m_clip.m_boneCount*16];
			t_animController.m_uniformDataOUT=new float[m_clip.m_boneCount*16];
		}
		float[] t_boneData=t_animController.m_boneData;
		float[] t_fData=m_clip.m_frameData;
		float[] t_animIN=c_GelAnimationController.m_scratchweightsIn;
		float[] t_animOUT=c_GelAnimationController.m_scratchweightsOut;
		float[] t_weightMask=m_clip.m_boneMask;
		int t_s1=t_lastFramePointer*t_stride;
		int t_e1=t_framePointer*t_stride;
		// The root delta is the end header minus the start header, but the facing delta is only
		// the end frame's third header value.
		float t_dx=t_fData[t_e1]-t_fData[t_s1];
		float t_dy=t_fData[t_e1+1]-t_fData[t_s1+1];
		float t_facingDelta=t_fData[t_e1+2];
		int t_tailIndex=bb_std_lang.length(m_clip.m_frameData)-3;
		float t_clipLoopDelta=t_fData[t_tailIndex+2];
		// A frame index that moved back while time moved forward means playback wrapped, so the
		// tail offsets are added. For example, frame 28 to frame 2 in a 30-frame clip. Playing
		// backward across the start subtracts them instead.
		if(t_s1>t_e1 && t_normTime>t_lastTime){
			t_dx=t_dx+t_fData[t_tailIndex];
			t_tailIndex=t_tailIndex+1;
			t_dy=t_dy+t_fData[t_tailIndex];
			t_facingDelta=t_facingDelta+t_clipLoopDelta;
		}else{
			if(t_s1<t_e1 && t_normTime<t_lastTime){
				t_dx=t_dx-t_fData[t_tailIndex];
				t_tailIndex=t_tailIndex+1;
				t_dy=t_dy-t_fData[t_tailIndex];
				t_facingDelta=t_facingDelta-t_clipLoopDelta;
			}
		}
		t_animController.p_AddRootMotion2(t_dx,t_dy,t_fData[t_s1+2],t_facingDelta,t_weight);
		int t_outputAnimPos=0;
		int t__bonePos=0;
		int t_data=t_e1+3;
		// Handles one bone per pass, 7 floats each. The first three floats are added scaled and
		// the last four go through the scaled quaternion add. A bone whose mask times input weight
		// is not positive is skipped, and its output weight is left unchanged.
		while(t_outputAnimPos<t_size){
			float t_weightRatio=t_weightMask[t__bonePos]*t_animIN[t__bonePos];
			if(t_weightRatio>0.0f){
				t_weightRatio=t_weightRatio*t_weight;
				t_animOUT[t__bonePos]=t_animOUT[t__bonePos]-t_weightRatio;
				t_boneData[t_outputAnimPos]=t_boneData[t_outputAnimPos]+(t_fData[t_data])*t_weightRatio;
				t_boneData[t_outputAnimPos+1]=t_boneData[t_outputAnimPos+1]+(t_fData[t_data+1])*t_weightRatio;
				t_boneData[t_outputAnimPos+2]=t_boneData[t_outputAnimPos+2]+(t_fData[t_data+2])*t_weightRatio;
				c_Quaternion.m_AddScaledInPlace(t_boneData,t_outputAnimPos+3,t_fData,t_data+3,t_weightRatio);
			}
			t_outputAnimPos=t_outputAnimPos+7;
			t_data=t_data+7;
			t__bonePos=t__bonePos+1;
		}
		// The returned facing is the wrap facing minus the facing delta, scaled by the facing
		// weight.
		float t_facing=(t_clipLoopDelta-t_facingDelta)*t_facingWeight;
		return t_facing;
	}
	public final float p_GetTimeScale(float t_weight,boolean t_outgoing){
		return m_timescale*t_weight;
	}
	public final int p_ImprintInstance(){
		super.p_ImprintInstance();
		c_Motion_Clip t_r=((c_Motion_Clip)m_instance);
		t_r.m_clip=m_clip;
		t_r.m_offset=m_offset;
		return 0;
	}
	/**
	 * Tuple order is pack, clip name, offset (default 0) and timescale (default 1). Any parameters
	 * left over go to the enclosing blend's p_AddMotion, for example the interpolation point.
	 */
	public final int p_Parse(String t_word){
		c_Phrase t_phrase=c_Phrase.m_ParseFromBuffer(null).p_PopTupleContents();
		c_Phrase t_data=t_phrase;
		c_Motion_Clip t_motion=new c_Motion_Clip().m_Motion_Clip_new();
		c_GelAnimationState t_factory=c_AnimationState_Factory.m_parsing;
		String t_packName=t_data.p_PopString(bb_empty.g_emptyString);
		String t_clipName=t_data.p_PopString(bb_empty.g_emptyString);
		t_motion.m_clip=c_BoneAnimPack.m_mapGet(t_packName).p_clipsGet(t_clipName);
		if(t_motion.m_clip==null){
			bb_std_lang.print("CLIP NOT FOUND!");
			bb_std_lang.debugStop();
			t_motion.m_clip=c_BoneAnimPack.m_mapGet(t_packName).p_clipsGet(t_clipName);
		}
		// A negative duration means none is set yet, so the clip parsed first sets it from its
		// frame count.
		if(t_factory.m_duration<.0f){
			t_factory.m_duration=(float)(t_motion.m_clip.m_frameCount)/60.0f;
		}
		t_motion.m_offset=t_data.p_PopFloat(.0f);
		t_motion.m_timescale=t_data.p_PopFloat(1.0f);
		// Inside a blend the clip joins the blend's chain. Otherwise it becomes the state's
		// motion.
		if((c_Motion_Blend.m_parsing)!=null){
			c_Motion_Blend.m_parsing.p_AddMotion(t_motion,t_data);
		}else{
			t_factory.m_motion=t_motion;
		}
		t_phrase.p_Shelve();
		return 0;
	}
	public final int p_Shelve(){
		super.p_Shelve();
		m_clip=null;
		return 0;
	}
	static c_Motion_Clip m__inst_pool;
	public final c_Instantiatable p__Inst_Fact(){
		return new c_Motion_Clip().m_Motion_Clip_new();
	}
	public final c_Instantiatable p__Inst_Pool(){
		return c_Motion_Clip.m__inst_pool;
	}
	public static c_Motion_Clip m__Inst_CreatePool(){
		return new c_Motion_Clip().m_Motion_Clip_new();
	}
}
