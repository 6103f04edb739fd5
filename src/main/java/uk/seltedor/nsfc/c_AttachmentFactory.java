/*
 * Builds Spine region attachments for images: a factory set in m_custom takes over and ignores the
 * slot name; otherwise a GImage attachment gets an embed render object for slots prefixed EMBED_,
 * or a plain one.
 */
package uk.seltedor.nsfc;

abstract class c_AttachmentFactory{
	static c_AttachmentFactory m_custom;
	public static c_SpineRegionAttachment m_Fact(String t_slotName,String t_name,c_GImage t_image){
		c_SpineRegionAttachment t_obj=null;
		if(m_custom!=null){
			t_obj=m_custom.p_Make2(t_name,t_image);
		}else{
			// slice drops the six-character prefix, so slot EMBED_hat passes hat.
			if(t_slotName.startsWith("EMBED_")){
				t_obj=new c_SpineGImageAttachment().m_SpineGImageAttachment_new(t_name,new c_SpineEmbedRenderObject().m_SpineEmbedRenderObject_new(bb_std_lang.slice(t_slotName,6),t_image,0.0f,0.0f));
			}else{
				t_obj=new c_SpineGImageAttachment().m_SpineGImageAttachment_new(t_name,new c_SpineGImageRenderObject().m_SpineGImageRenderObject_new(t_image,0.0f,0.0f));
			}
		}
		return t_obj;
	}
	public abstract c_SpineRegionAttachment p_Make2(String t_name,c_GImage t_image);
}
