package uk.seltedor.nsfc;

/**
 * While slots are laid out: the glyph sizes of one font (smallest, largest, and largest as
 * adjusted to share rows with the next font up) and the number of rows it gets.
 */
class c_SlotGenHelper
{
	int m_minW=0;
	int m_minH=0;
	int m_maxW=0;
	int m_maxH=0;
	int m_maxWAdjusted=0;
	int m_maxHAdjusted=0;
	int m_rows=0;
	public final c_SlotGenHelper m_SlotGenHelper_new(){
		return this;
	}
	public final void p_Setup3(int t_minW,int t_minH,int t_maxW,int t_maxH){
		m_minW=t_minW;
		m_minH=t_minH;
		m_maxW=t_maxW;
		m_maxH=t_maxH;
		m_maxWAdjusted=t_maxW;
		m_maxHAdjusted=t_maxH;
		m_rows=0;
	}
	/**
	 * True when every glyph of t_other fits the largest glyph of this font.
	 */
	public final boolean p_CanContain(c_SlotGenHelper t_other){
		return t_other.m_maxW<=m_maxW && t_other.m_maxH<=m_maxH;
	}
}
