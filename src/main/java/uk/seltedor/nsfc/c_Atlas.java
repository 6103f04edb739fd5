/*
 * Data record for one atlas: image, path, size, flags, status, volatility and mipmaps.
 */
package uk.seltedor.nsfc;

class c_Atlas{
	int m_status=0;
	int m_flags=0;
	c_Image m_img=null;
	String m_path=bb_empty.g_emptyString;
	int m_width=0;
	int m_height=0;
	boolean m_volatile=false;
	int m_mipmaps=0;
	public final c_Atlas m_Atlas_new(){
		return this;
	}
}
