package uk.seltedor.nsfc;

/**
 * A region attachment drawn from an atlas image.
 */
class c_SpineGImageAttachment extends c_SpineRegionAttachment
{
	public final c_SpineGImageAttachment m_SpineGImageAttachment_new(String t_name,c_SpineGImageRenderObject t_renderObject){
		super.m_SpineRegionAttachment_new(t_name,t_renderObject);
		return this;
	}
}
