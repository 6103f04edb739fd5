/*
 * Declares a render-to-texture surface by name and size, creating an atlased image for it unless
 * one with that name already exists. A later declaration with a different size is logged as an
 * error, except while reparsing on resume, and the existing image is kept either way.
 */
package uk.seltedor.nsfc;

class c_ParseSurface extends c_BufferParsable{
	public final c_ParseSurface m_ParseSurface_new(){
		super.m_BufferParsable_new();
		return this;
	}
	@Override public final int p_Parse(String t_word){
		c_Phrase.m_ParseFromBuffer(null);
		c_Phrase t_p2=c_Phrase.m_parsed.p_PopTupleContents();
		String t_nameRTT=t_p2.p_PopString(bb_empty.g_emptyString);
		if((t_nameRTT).charAt(0)!='$'){
			bb_disclog.g_DiscLog("ERROR! RTT Surface name declaration does not begin with $!");
			bb_std_lang.error("Check log for details");
		}
		int t_w=t_p2.p_PopInt(0);
		int t_h=t_p2.p_PopInt(0);
		c_GImage t_rttimg=(c_GImage)(AtlasManager.database.p_Get(t_nameRTT));
		if(!c_GShell.m_reparseOnResume && (t_rttimg)!=null){
			if(t_rttimg.m_image.m_width!=t_w || t_rttimg.m_image.m_height!=t_h){
				bb_disclog.g_DiscLog("ERROR! Attempting to redefine a RTT surface's width or height! ("+String.valueOf(t_rttimg.m_image.m_width)+" x "+String.valueOf(t_rttimg.m_image.m_height)+" to "+String.valueOf(t_w)+" x "+String.valueOf(t_h)+")");
			}
		}
		if((t_rttimg)!=null){
			t_p2.p_Shelve();
			return 0;
		}
		// The single-atlas flag is read before the last integer, so the tuple order is name,
		// width, height, flag, then the value passed to image creation.
		boolean t_singleAtlas=t_p2.p_PopBool(false);
		int t_pad=c_Image.m_DefaultFlags;
		t_rttimg=AtlasManager.createAtlasedImage(t_nameRTT,t_w,t_h,true,t_p2.p_PopInt(0));
		if(t_singleAtlas){
			t_rttimg.m_atlas=-2;
		}
		t_p2.p_Shelve();
		return 0;
	}
}
