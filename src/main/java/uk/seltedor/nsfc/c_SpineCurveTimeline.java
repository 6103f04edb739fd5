package uk.seltedor.nsfc;

/**
 * A keyed timeline whose change from each key to the next follows a curve. For each key but the
 * last, m_curves holds six forward-difference terms of a bezier sampled in ten steps; a first
 * term of 0 (or no terms) means linear and -1 means the value steps at the next key.
 */
abstract class c_SpineCurveTimeline implements c_SpineTimeline
{
	float[] m_curves=bb_std_lang.emptyFloatArray;
	public final c_SpineCurveTimeline m_SpineCurveTimeline_new(int t_frameCount){
		if(t_frameCount>1){
			m_curves=new float[(t_frameCount-1)*6];
		}
		return this;
	}
	public final float p_GetCurvePercent(int t_frameIndex,float t_percent){
		int t_i=t_frameIndex*6;
		if(t_i<0 || t_i+5>=bb_std_lang.length(m_curves)){
			return t_percent;
		}
		float t_dfx=m_curves[t_i];
		if(t_dfx==0.0f){
			return t_percent;
		}
		if(t_dfx==-1.0f){
			return 0.0f;
		}
		float t_dfy=m_curves[t_i+1];
		float t_ddfx=m_curves[t_i+2];
		float t_ddfy=m_curves[t_i+3];
		float t_dddfx=m_curves[t_i+4];
		float t_dddfy=m_curves[t_i+5];
		float t_x=t_dfx;
		float t_y=t_dfy;
		int t_n=8;
		while(true){
			if(t_x>=t_percent){
				float t_lastX=t_x-t_dfx;
				float t_lastY=t_y-t_dfy;
				return t_lastY+(t_y-t_lastY)*(t_percent-t_lastX)/(t_x-t_lastX);
			}
			if(t_n==0){
				break;
			}
			t_n-=1;
			t_dfx+=t_ddfx;
			t_dfy+=t_ddfy;
			t_ddfx+=t_dddfx;
			t_ddfy+=t_dddfy;
			t_x+=t_dfx;
			t_y+=t_dfy;
		}
		return t_y+(1.0f-t_y)*(t_percent-t_x)/(1.0f-t_x);
	}
	public abstract void p_Apply8(c_SpineSkeleton t_skeleton,float t_lastTime,float t_time,c_List24 t_events,float t_alpha);
	public abstract int p_Import();
}
