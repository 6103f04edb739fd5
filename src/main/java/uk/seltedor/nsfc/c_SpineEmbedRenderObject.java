package uk.seltedor.nsfc;

/**
 * Shows, on a spine slot named EMBED_ref, the content offered by the embed of that reference, or
 * the slot's image while nothing is offered.
 */
class c_SpineEmbedRenderObject extends c_SpineGImageRenderObject
{
	String m_embedRef=bb_empty.g_emptyString;
	public final c_SpineEmbedRenderObject m_SpineEmbedRenderObject_new(String t_embedRef,c_GImage t_image,float t_x,float t_y){
		super.m_SpineGImageRenderObject_new(t_image,t_x,t_y);
		m_embedRef=t_embedRef;
		return this;
	}
	public void p_Draw3(c_GMatrix t_m){
		if(t_m==null){
			return;
		}
		c_GelEmbed t_e=c_GelEmbed.m_Find(m_embedRef);
		if(t_e==null){
			super.p_Draw3(t_m);
			return;
		}
		c_Gel.m_colstack.pushMix(m_colour);
		t_e.p_DrawAt(p_Place(t_m));
		c_Gel.m_colstack.pop();
	}
}
