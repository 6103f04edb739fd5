/*
 * Holds one layer of a style as an optional colour and an x/y offset, chained to further layers
 * through m_nxt.
 */
package uk.seltedor.nsfc;

class StyleElement {
    
    c_GColour m_col = null;
    float m_offX = 0.0f;
    float m_offY = 0.0f;
    StyleElement m_nxt = null;

    public final StyleElement m_StyleElement_new() {
        return this;
    }

    /**
     * Recurses down m_nxt and makes a new colour for each layer, so the copy shares no node or
     * colour object with the original.
     */
    public final StyleElement p_Clone() {
        StyleElement t_s2 = new StyleElement().m_StyleElement_new();
        if (this.m_col != null) {
            t_s2.m_col = new c_GColour().initFromColour(this.m_col);
        }
        t_s2.m_offX = this.m_offX;
        t_s2.m_offY = this.m_offY;
        if (this.m_nxt != null) {
            t_s2.m_nxt = this.m_nxt.p_Clone();
        }
        return t_s2;
    }
}
