/*
 * Converts between RGB colours on a 0–255 scale and hue, saturation and luminance. Converting from
 * a colour yields all three on a 0–1 scale, and ToColour rebuilds rounded channels from them.
 */
package uk.seltedor.nsfc;

class c_HSLColour{
	float m_luminance;
	float m_saturation;
	float m_hue;
	public c_HSLColour(){
		m_luminance=.0f;
		m_saturation=.0f;
		m_hue=.0f;
	}
	public final c_HSLColour m_HSLColour_new(){
		m_luminance=0.5f;
		m_saturation=1.0f;
		m_hue=180.0f;
		return this;
	}
	public final c_HSLColour m_HSLColour_new2(c_GColour t_col){
		c_GColour t_colour=new c_GColour().initFromColour(t_col);
		t_colour.r/=255.0f;
		t_colour.g/=255.0f;
		t_colour.b/=255.0f;
		float t_min=bb_math2.g_Min2(t_colour.r,bb_math2.g_Min2(t_colour.g,t_colour.b));
		float t_max=bb_math2.g_Max2(t_colour.r,bb_math2.g_Max2(t_colour.g,t_colour.b));
		float t_sum=t_min+t_max;
		// Luminance is the mean of the smallest and largest channel; the hue and saturation set
		// here are replaced below unless the colour is grey.
		m_hue=t_sum/2.0f;
		m_luminance=t_sum/2.0f;
		m_saturation=t_sum/2.0f;
		if(t_max==t_min){
			m_hue=0.0f;
			m_saturation=0.0f;
		}else{
			float t_dif=t_max-t_min;
			// Example: r 1, g 0.5, b 0 gives a sum of 1 and a luminance of 0.5, so the divisor is
			// the sum and saturation is 1; hue is 0.5/6 ≈ 0.083.
			m_saturation=t_dif/(m_luminance>0.5f ? 2.0f-t_max-t_min : t_sum);
			if(t_max==t_colour.r){
				if(t_colour.g<t_colour.b){
					// Adding 6 keeps the red-sector hue non-negative when blue exceeds green.
					m_hue=(t_colour.g-t_colour.b)/t_dif+6.0f;
				}else{
					m_hue=(t_colour.g-t_colour.b)/t_dif+0.0f;
				}
			}else{
				if(t_max==t_colour.g){
					m_hue=(t_colour.b-t_colour.r)/t_dif+2.0f;
				}else{
					if(t_max==t_colour.b){
						m_hue=(t_colour.r-t_colour.g)/t_dif+4.0f;
					}
				}
			}
			m_hue/=6.0f;
		}
		return this;
	}
	/**
	 * Wraps t into 0–1 once, then takes the rising, flat, falling or low part of the channel
	 * curve.
	 */
	public final float p_Hue2RGB(float t_p,float t_q,float t_t){
		if(t_t<0.0f){
			t_t+=1.0f;
		}
		if(t_t>1.0f){
			t_t-=1.0f;
		}
		if(t_t<0.16666667f){
			return t_p+(t_q-t_p)*6.0f*t_t;
		}
		if(t_t<0.5f){
			return t_q;
		}
		if(t_t<0.6666667f){
			return t_p+(t_q-t_p)*(0.6666667f-t_t)*6.0f;
		}
		return t_p;
	}
	public final void p_ToColour(c_GColour t_c){
		// Grey: every channel is luminance times 255, left unrounded.
		if(m_saturation==0.0f){
			float t_l=m_luminance*255.0f;
			t_c.set(t_l,t_l,t_l,1.0f,0.0f,0.0f,0.0f,0.0f);
			return;
		}
		float t_q=0.0f;
		if(m_luminance<0.5f){
			t_q=m_luminance*(1.0f+m_saturation);
		}else{
			t_q=m_luminance+m_saturation-m_luminance*m_saturation;
		}
		float t_p=2.0f*m_luminance-t_q;
		t_c.r=bb_functions.g_Round(255.0f*p_Hue2RGB(t_p,t_q,m_hue+0.33333334f));
		t_c.g=bb_functions.g_Round(255.0f*p_Hue2RGB(t_p,t_q,m_hue));
		t_c.b=bb_functions.g_Round(255.0f*p_Hue2RGB(t_p,t_q,m_hue-0.33333334f));
	}
	public final c_GColour p_ToColour2(){
		c_GColour t_c=new c_GColour().initEmpty();
		p_ToColour(t_c);
		return t_c;
	}
}
