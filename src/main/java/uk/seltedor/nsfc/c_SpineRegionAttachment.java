package uk.seltedor.nsfc;

/**
 * An image on a bone: its placement on the bone (position, rotation in degrees, scale) is kept as
 * a matrix in screen orientation, and its render object draws it.
 */
class c_SpineRegionAttachment extends c_SpineAttachment
{
	float m_X=0.0f;
	float m_Y=0.0f;
	float m_Rotation=0.0f;
	float m_ScaleX=1.0f;
	float m_ScaleY=1.0f;
	c_GMatrix m_matrix=(new c_GMatrix()).m_GMatrix_new();
	c_SpineGImageRenderObject m_RenderObject=null;
	public final c_SpineRegionAttachment m_SpineRegionAttachment_new(String t_name,c_SpineGImageRenderObject t_renderObject){
		super.m_SpineAttachment_new(t_name,0);
		m_RenderObject=t_renderObject;
		p_UpdateMatrix();
		return this;
	}
	public final c_SpineRegionAttachment m_SpineRegionAttachment_new2(){
		super.m_SpineAttachment_new2();
		return this;
	}
	public final void p_UpdateMatrix(){
		m_matrix.p_SetIdentity();
		m_matrix.p_SetAngle(m_Rotation);
		m_matrix.p_Scale(m_ScaleX,m_ScaleY);
		m_matrix.m_x=m_X;
		m_matrix.m_y=-m_Y;
	}
}
