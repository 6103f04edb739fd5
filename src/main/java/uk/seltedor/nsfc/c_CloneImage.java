/*
 * Reads a key and an image, clones the image under that key, and stores the clone in the atlas
 * database in place of any entry for that key. The current entry for the key is passed to the
 * clone call.
 */
package uk.seltedor.nsfc;

class c_CloneImage extends c_BufferParsable{
	public final c_CloneImage m_CloneImage_new(){
		super.m_BufferParsable_new();
		return this;
	}
	public final int p_Parse(String t_pat){
		c_Phrase t_p;
		c_GImage t_image;
		String t_key;
		
		t_p=c_Phrase.m_ParseFromBuffer(null);
		t_p=t_p.p_PopTupleContents();
		t_key=t_p.p_PopString(bb_empty.g_emptyString);
		t_image=t_p.p_PopImage(null);
		t_image=t_image.p_Clone6(t_key,bb_std_lang.as(c_GImage.class,AtlasManager.database.p_Get(t_key)));
		AtlasManager.database.p_Set5(t_key,t_image);
		return 0;
	}
}
