/*
 * Holds drawing state: fonts, an affine transform as i and j axes plus translation that starts at
 * identity, colour, alpha, blend mode, a scissor rectangle and a 192-float matrix stack indexed by
 * m_matrixSp.
 */
package uk.seltedor.nsfc;

class c_GraphicsContext{
	c_Image m_defaultFont;
	c_Image m_font;
	int m_firstChar;
	int m_matrixSp;
	float m_ix;
	float m_iy;
	float m_jx;
	float m_jy;
	float m_tx;
	float m_ty;
	int m_tformed;
	int m_matDirty;
	float m_color_r;
	float m_color_g;
	float m_color_b;
	float m_alpha;
	int m_blend;
	float m_scissor_x;
	float m_scissor_y;
	float m_scissor_width;
	float m_scissor_height;
	float[] m_matrixStack;
	public c_GraphicsContext(){
		m_defaultFont=null;
		m_font=null;
		m_firstChar=0;
		m_matrixSp=0;
		m_ix=1.0f;
		m_iy=.0f;
		m_jx=.0f;
		m_jy=1.0f;
		m_tx=.0f;
		m_ty=.0f;
		m_tformed=0;
		m_matDirty=0;
		m_color_r=.0f;
		m_color_g=.0f;
		m_color_b=.0f;
		m_alpha=.0f;
		m_blend=0;
		m_scissor_x=.0f;
		m_scissor_y=.0f;
		m_scissor_width=.0f;
		m_scissor_height=.0f;
		m_matrixStack=new float[192];
	}
	/**
	 * Only clears the dirty flag, recomputes nothing and always returns 0.
	 */
	public final int p_Validate(){
		if((this.m_matDirty)!=0){
			this.m_matDirty=0;
		}
		return 0;
	}
	public final c_GraphicsContext m_GraphicsContext_new(){
		return this;
	}
}
