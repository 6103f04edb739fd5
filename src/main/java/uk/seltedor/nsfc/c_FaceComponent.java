/*
 * One configurable face part. It holds image names and vector pairs for scale, offset and ratio,
 * parsed from string arrays, plus an enabled flag and a selected index.
 */
package uk.seltedor.nsfc;

class c_FaceComponent
{
	String[] m_imgs;
	c_Vec2 m_scaleX;
	c_Vec2 m_scaleY;
	c_Vec2 m_offsetX;
	c_Vec2 m_offsetY;
	c_Vec2 m_ratio;
	boolean m_enabled;
	int m_selectedIndex;
	public c_FaceComponent(){
		m_imgs=bb_empty.g_emptyStringArray;
		m_scaleX=null;
		m_scaleY=null;
		m_offsetX=null;
		m_offsetY=null;
		m_ratio=null;
		m_enabled=true;
		m_selectedIndex=0;
	}
	/**
	 * Copies references from the given component, so the arrays and vectors are shared. The
	 * selected index is not copied and stays at the constructor's 0.
	 */
	public final c_FaceComponent m_FaceComponent_new(c_FaceComponent t_def){
		this.m_imgs=t_def.m_imgs;
		this.m_scaleX=t_def.m_scaleX;
		this.m_scaleY=t_def.m_scaleY;
		this.m_offsetX=t_def.m_offsetX;
		this.m_offsetY=t_def.m_offsetY;
		this.m_ratio=t_def.m_ratio;
		this.m_enabled=t_def.m_enabled;
		return this;
	}
	public final c_FaceComponent m_FaceComponent_new2(){
		return this;
	}
	public final int p_GetSelected(){
		return m_selectedIndex;
	}
	/**
	 * Trims and parses the first two entries; {" 1.5", "-2 "} gives (1.5, -2). Fewer than two
	 * entries or non-numeric text throws.
	 */
	public final c_Vec2 p_GetVecFromString(String[] t_s){
		return (new c_Vec2().m_Vec2_new2(Float.parseFloat(t_s[0].trim()),Float.parseFloat(t_s[1].trim())));
	}
	public final void p_SetImgs(String[] t_i){
		m_imgs=t_i;
	}
	public final void p_SetOffsetX(String[] t_i){
		m_offsetX=p_GetVecFromString(t_i);
	}
	public final void p_SetOffsetY(String[] t_i){
		m_offsetY=p_GetVecFromString(t_i);
	}
	public final void p_SetRatio(String[] t_i){
		m_ratio=p_GetVecFromString(t_i);
	}
	public final void p_SetScaleX2(String[] t_i){
		m_scaleX=p_GetVecFromString(t_i);
	}
	public final void p_SetScaleY2(String[] t_i){
		m_scaleY=p_GetVecFromString(t_i);
	}
}
