/*
 * Wraps each font of the shared font renderer as an object keyed by its font index, which answers
 * font height from a static per-index table and text width from the renderer.
 */
package uk.seltedor.nsfc;

class c_BitmapFontWrapper
{
    /**
     * Indexed by font index; it must be filled before p_GetFontHeight2 is called.
     */
    static int[] m_FontHeights;
    int m_index;
    boolean m_DrawShadow;
    
    c_BitmapFontWrapper()
    {
        this.m_index = 0;
        this.m_DrawShadow = false;
    }
    
    public static c_BitmapFontWrapper[] m_WrapFontRendererFonts()
    {
        final FontRenderer gameFR = FontManagerFR.m_GetFR();
        final c_BitmapFontWrapper[] result = new c_BitmapFontWrapper[gameFR.fontsCount];
        // One wrapper per font, for indices 0 through fontsCount - 1.
        for (int i = 0; i <= gameFR.fontsCount - 1; ++i) {
            result[i] = new c_BitmapFontWrapper().m_BitmapFontWrapper_new(i);
        }
        return result;
    }
    
    public final c_BitmapFontWrapper m_BitmapFontWrapper_new(final int idx)
    {
        this.m_index = idx;
        return this;
    }
    
    public final c_BitmapFontWrapper m_BitmapFontWrapper_new2()
    {
        return this;
    }
    
    public final int p_GetFontHeight2()
    {
        return c_BitmapFontWrapper.m_FontHeights[this.m_index];
    }
    
    public final int p_GetTxtWidth(final String txt)
    {
        final FontRenderer gameFR = FontManagerFR.m_GetFR();
        // The renderer's width is truncated to an int.
        return (int)gameFR.p_GetTextWidth(this.m_index, txt, 0, -1, 0.0f);
    }
}
