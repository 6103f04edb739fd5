/*
 * Plain data holder with public-by-package fields and a constructor that only returns itself;
 * callers fill in fields directly.
 */
package uk.seltedor.nsfc;

class c_IconData extends Object
{
	public final c_IconData m_IconData_new(){
		return this;
	}
	int m_bearingX = 0;
	int m_bearingY = 0;
	int m_advance = 0;
	String m_imgPath = "";
	int m_flags = 0;
	int m_fontId = 0;
	int m_charCode = 0;
	
}
