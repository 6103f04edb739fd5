/*
 * Mirrors a StyleElement chain in render-ready form: whole-number offsets and a colour packed into
 * one int, reusing its own node chain between updates.
 */
package uk.seltedor.nsfc;

class StyleElementAtt {

    int m_offX = 0;
    int m_offY = 0;
    int m_col = 0;
    StyleElementAtt m_nxt = null;

    public final StyleElementAtt m_StyleElementAtt_new() {
        return this;
    }

    public final void p_ClearNext() {
        if (m_nxt != null) {
            m_nxt.p_ClearNext();
        }
        m_nxt = null;
    }

    /**
     * Offsets are truncated toward zero, so 2.7 becomes 2. A layer's colour alpha is multiplied by
     * t_alpha, and a layer with no colour takes the default RGB with t_alpha as its alpha.
     */
    public final void p_SetFromStyle(StyleElement t_style, float t_alpha, float defaultR, float defaultG, float defaultB) {
        m_offX = (int) t_style.m_offX;
        m_offY = (int) t_style.m_offY;
        if (t_style.m_col != null) {
            m_col = bb_ogles2rend.g_Rend_ColourAsInt(t_style.m_col.r, t_style.m_col.g, t_style.m_col.b, t_style.m_col.a * t_alpha);
        } else {
            m_col = bb_ogles2rend.g_Rend_ColourAsInt(defaultR, defaultG, defaultB, t_alpha);
        }
        // Nodes are created only when the style chain is longer than this one, and the tail is
        // unlinked when the style chain ends first.
        if (t_style.m_nxt != null) {
            if (m_nxt == null) {
                m_nxt = new StyleElementAtt().m_StyleElementAtt_new();
            }
            m_nxt.p_SetFromStyle(t_style.m_nxt, t_alpha, defaultR, defaultG, defaultB);
        } else if (m_nxt != null) {
            p_ClearNext();
        }
    }
}
