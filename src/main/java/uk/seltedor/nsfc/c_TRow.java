/*
 * Plain data row of icons, text fields, colour strings and a current x, y position, all starting
 * empty or zero.
 */
package uk.seltedor.nsfc;

class c_TRow
{
    c_Image[] m_icons = new c_Image[0];
    String[] m_fields = bb_empty.g_emptyStringArray;
    String m_txtcolour = bb_empty.g_emptyString;
    String m_bgcolour = bb_empty.g_emptyString;
    float m_currentx = 0.0f;
    float m_currenty = 0.0f;
    
    public final c_TRow m_TRow_new() {
        return this;
    }
}
