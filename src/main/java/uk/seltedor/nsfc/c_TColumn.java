/*
 * Display settings for one table column: width, text and background colours, alignment (default
 * 2), heading and an optional icon.
 */
package uk.seltedor.nsfc;

class c_TColumn
{
	float m_w;
	String m_txtcolour;
	String m_bgcolour;
	int m_alignx;
	String m_heading;
	c_Image m_icon;
	
	public c_TColumn()
	{
		this.m_w=0.0f;
		this.m_txtcolour=bb_empty.g_emptyString;
		this.m_bgcolour=bb_empty.g_emptyString;
		this.m_alignx=2;
		this.m_heading=bb_empty.g_emptyString;
		this.m_icon=null;
	}
	public final c_TColumn m_TColumn_new(){
		return this;
	}
}
