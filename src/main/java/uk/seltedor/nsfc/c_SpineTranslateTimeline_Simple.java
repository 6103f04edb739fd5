/*
 * Drives a bone's position from a dense table of x,y pairs rather than from key frames. p_Import
 * reads the bone index, the first pair index m_s and the pairs, and derives m_e as the last pair
 * index. p_Apply8 turns the time into a frame index and blends the bone's offset toward that pair
 * by alpha.
 */
package uk.seltedor.nsfc;

class c_SpineTranslateTimeline_Simple implements c_SpineTimeline
{
	int m_BoneIndex=0;
	int m_s=0;
	int m_e=0;
	float[] m_amounts=bb_std_lang.emptyFloatArray;
	
	public final c_SpineTranslateTimeline_Simple m_SpineTranslateTimeline_Simple_new(){
		return this;
	}
	
	@Override
	public final void p_Apply8(c_SpineSkeleton skeleton,float lastTime,float time,c_List24 firedEvents,float alpha){
		c_SpineBone bone=skeleton.m_Bones[m_BoneIndex];
		// One x,y pair is stored for every two frames at 60 fps
		int idx=(int)(time*60.0f);
		int ii=idx>>1;
		if(ii<m_s){
			return;
		}else if(ii>=m_e){
			// Past the end, the last pair is used and idx is forced even so that no averaging is
			// done.
			ii=m_e;
			idx=0;
		}
		// This turns the pair index into an array offset: idx 25 gives ii 12, and with m_s 10 that
		// becomes 2, then offset 4.
		ii-=m_s;
		ii+=ii;
		float px;
		float py;
		// Odd frames average the two neighbouring pairs; x values above 32768 stand for negatives
		if((idx & 1)!=0 && m_amounts[ii+2]<32768.0f){
			px=m_amounts[ii]>32768.0f ? m_amounts[ii]-65536.0f : m_amounts[ii];
			px=(px+m_amounts[ii+2])*0.5f;
			py=(m_amounts[ii+1]+m_amounts[(ii+3)])*0.5f;
		}else{
			px=m_amounts[ii];
			py=m_amounts[(ii+1)];
			px=px>32768.0f ? px-65536.0f : px;
		}
		bone.m_X+=(bone.m_Data.m_X+px - bone.m_X)*alpha;
		bone.m_Y+=(bone.m_Data.m_Y+py - bone.m_Y)*alpha;
	}
	
	@Override
	public final int p_Import(){
		m_BoneIndex=c_Spinary.m_pp.peekInt();
		m_s=c_Spinary.m_pp.peekInt();
		m_amounts=c_Spinary.m_pp.peekFloatArray(0);
		// For example, 8 floats with m_s 3 make 4 pairs, so m_e is 6.
		m_e=m_s+(bb_std_lang.length(m_amounts)/2)-1;
		return 0;
	}
}
