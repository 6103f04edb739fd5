package uk.seltedor.nsfc;

/**
 * Draws an image, centred, offset by (m_x, m_y), under a slot's matrix in the slot's colour.
 */
class c_SpineGImageRenderObject
{
	c_GImage m_image=null;
	float m_x=0.0f;
	float m_y=0.0f;
	c_GColour m_colour=(new c_GColour()).initEmpty();
	c_GMatrix m_work=(new c_GMatrix()).m_GMatrix_new();
	public final c_SpineGImageRenderObject m_SpineGImageRenderObject_new(c_GImage t_image,float t_x,float t_y){
		m_image=t_image;
		m_x=t_x;
		m_y=t_y;
		return this;
	}
	/**
	 * Red, green and blue from 0 to 255, alpha from 0 to 1.
	 */
	public final void p_SetColourAndAlpha(float t_r,float t_g,float t_b,float t_a){
		m_colour.set(t_r,t_g,t_b,t_a,0.0f,0.0f,0.0f,0.0f);
	}
	public final c_GMatrix p_Place(c_GMatrix t_m){
		if(m_x==0.0f && m_y==0.0f){
			return t_m;
		}
		m_work.p_Clone3(t_m);
		m_work.m_x=t_m.m_x+m_x*t_m.m_ix+m_y*t_m.m_jx;
		m_work.m_y=t_m.m_y+m_x*t_m.m_iy+m_y*t_m.m_jy;
		return m_work;
	}
	public void p_Draw3(c_GMatrix t_m){
		if(t_m==null || m_image==null){
			return;
		}
		m_image.p_CreateSpineRenderPacket(p_Place(t_m),m_colour);
	}
}
