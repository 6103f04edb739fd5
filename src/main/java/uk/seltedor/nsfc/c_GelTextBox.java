/*
 * Lays out and draws a pooled text box. p_Wrap2 breaks the ligature-resolved text into line
 * segments that fit the box width, and p_Render turns those segments into vertex and colour arrays
 * through the shared FontRenderer and queues a render packet. p_GetBottom and p_GetTextHeight2
 * measure that same layout, and every reader first re-wraps and clears the cached arrays while
 * m_dirty is set. Segments are stored as start/end index pairs, so m_numSegments is twice the
 * number of lines. Instances are recycled through the static m__inst_pool list.
 */
package uk.seltedor.nsfc;

class c_GelTextBox extends c_GelText {
    /**
     * Reuses the first pooled instance when the pool list has one, clearing its flags before
     * unlinking it; otherwise the pool's factory builds a new one.
     */
    public static c_GelTextBox m__Inst_Allocate() {
        if(c_GelTextBox.m__inst_pool.p_Alone()) {
            return (c_GelTextBox) c_GelTextBox.m__inst_pool.p__Inst_Fact();
        }
        c_GelTextBox.m__inst_pool.m_nxt.m__flags = 0;
        return (c_GelTextBox) c_GelTextBox.m__inst_pool.m_nxt.p_Remove3();
    }

    public static c_GelTextBox m__Inst_CreatePool() {
        return new c_GelTextBox().m_GelTextBox_new();
    }

    public final c_GelTextBox m_GelTextBox_new() {
        super.m_GelText_new();
        return this;
    }

    /**
     * Returns where the last line starts, in scaled units and relative to the handle m_hy, using
     * p_Render's vertical alignment arithmetic but with line height and padding multiplied by
     * m_yscale. For example, with middle alignment, three lines (m_numSegments 6), line height 10,
     * spacing 1 and box height 100, f_top is 50 - 6*10/4 = 35 plus padding, and the last line's
     * offset of 2*10 then gives 55 before m_hy is subtracted.
     */
    public final float p_GetBottom() {
        if(m_dirty) {
            m_cols = bb_empty.g_emptyIntArray;
            m_verts = bb_empty.g_emptyFloatArray;
            p_Wrap2();
        }

        float f_lineHeight = (float) (FontManagerFR.m_GetFR().getFontHeight(m_fntsize)) * m_yscale;
        c_PaddingInfo paddingInfo = FontManagerFR.m_Get().p_GetPaddingInfo(m_fntsize);
        int i_lastLineStart = m_numSegments - 2;
        // No segments means no lines, so the result is 0.
        if(i_lastLineStart < 0) {
            return 0.0f;
        }
        // Halving the even segment index gives the last line's index, so three lines give an
        // offset of two line heights.
        float f_yOffsetFromCentre = (float) (i_lastLineStart / 2) * f_lineHeight * m_lineSpacingScale;
        float f_top = 0.0f;
        // The m_align values 8, 16 and 32 select top, middle and bottom, and any other value
        // leaves f_top at 0.
        if((m_align & 56) == 8) {
            f_top = m_h * 0.0f;
            f_top += paddingInfo.m_Top * m_yscale;
        } else if((m_align & 56) == 16) {
            f_top = m_h * 0.5f;
            f_top -= ((float) m_numSegments) * f_lineHeight / 4.0f;
            if(m_lineSpacingScale != 1.0f) {
                f_top -= ((float) m_numSegments / 2.0f - 1.0f) * ((m_lineSpacingScale - 1.0f) / 2.0f) * f_lineHeight;
            }

            f_top += paddingInfo.m_Middle * m_yscale;

        } else if((m_align & 56) == 32) {
            f_top += m_h * 1.0f;
            f_top -= ((float) m_numSegments) * f_lineHeight / 2.0f;
            f_top -= paddingInfo.m_Bottom * m_yscale;
            if(m_lineSpacingScale != 1.0f) {
                f_top -= ((float) m_numSegments / 2.0f - 1.0f) * (m_lineSpacingScale - 1.0f) * f_lineHeight;
            }
        }
        f_top += f_yOffsetFromCentre;

        return f_top - m_hy;
    }

    /**
     * Sums the line heights measured for each segment. Every line except the last adds its height
     * times m_lineSpacingScale, the last adds its plain height, and each step truncates to int.
     * Two lines of heights 20 and 22 at spacing 1.5 give 30 + 22 = 52, and no segments give 0.
     */
    public final int p_GetTextHeight2() {
        if(m_dirty) {
            m_cols = bb_empty.g_emptyIntArray;
            m_verts = bb_empty.g_emptyFloatArray;
            p_Wrap2();
        }

        int yOffset = 0;
        FontManagerFR.m_GetFR().getFontHeight(m_fntsize);

        int i_curLineHeight = 0;
        for(int i_ii = 0; i_ii < m_numSegments; i_ii += 2) {
            yOffset = (int) ((float) yOffset + (float) i_curLineHeight * m_lineSpacingScale);
            i_curLineHeight = FontManagerFR.m_GetFR().getTextHeight(m_fntsize, m_resolvedText, m_segments[i_ii], m_segments[i_ii + 1]);
        }
        yOffset += i_curLineHeight;

        return yOffset;
    }

    @Override
    public int p_ImprintInstance() {
        super.p_ImprintInstance();
        // The copy is marked dirty with empty caches, so it re-wraps and rebuilds its own glyph
        // arrays on first use.
        c_GelTextBox obj = bb_std_lang.as(c_GelTextBox.class, m_instance);
        obj.m_dirty = true;
        obj.m_cols = bb_empty.g_emptyIntArray;
        obj.m_verts = bb_empty.g_emptyFloatArray;
        obj.m_lineSpacingScale = m_lineSpacingScale;
        return 0;
    }

    @Override
    public int p_Render() {
        FontRenderer fr = FontManagerFR.m_GetFR();

        // If the renderer reports the stored cache token as stale, a full rebuild is forced, as if
        // the text had changed.
        if(!m_dirty) {
            m_dirty = fr.needsToReCache(m_cacheToken);
        }

        if(m_dirty) {
            m_resolvedText = fr.resolveLigatures(m_fntsize, m_rawtext);

            m_cols = bb_empty.g_emptyIntArray;
            m_verts = bb_empty.g_emptyFloatArray;
            p_Wrap2();

            m_rightToLeft = fr.isFontRightToLeft(m_fntsize);
            // m_dirty stays set until every glyph has metrics, so layout is redone on later frames
            // while any metrics are missing.
            if(fr.allHaveMetrics(m_frKey, m_fntsize, m_resolvedText, 0, -1)) {
                m_dirty = false;
            }
        }

        // The cached arrays are dropped when any glyph is no longer valid for m_frKey, which
        // forces the rebuild below.
        if(bb_std_lang.length(m_cols) > 0 && !fr.allValid(m_frKey, m_fntsize, m_resolvedText, 0, -1)) {
            m_cols = bb_empty.g_emptyIntArray;
            m_verts = bb_empty.g_emptyFloatArray;
        }

        if(bb_std_lang.length(m_cols) == 0) {
            fr.startCaching();

            float f_lineHeight = (float) (fr.getFontHeight(m_fntsize));
            c_PaddingInfo paddingInfo = FontManagerFR.m_Get().p_GetPaddingInfo(m_fntsize);

            // Layout here is in unscaled box units, with width and height divided by the scales,
            // because the scale is applied later through m_textTrans.
            float f_left = m_italicise * f_lineHeight * 0.5f;
            float f_top = -m_italicise * f_lineHeight * 0.2f;
            float f_xScale = m_xscale;
            float f_yScale = m_yscale;
            float f_wIn = m_w / f_xScale;
            float f_hIn = m_h / f_yScale;
            float f_pad = m_padding / f_xScale;

            for(int i_ii = 0; i_ii < m_numSegments; i_ii += 2) {
                float f_x = 0.0f;
                // Each line sits i_ii/2 line heights, times the spacing scale, below the first.
                float f_y = ((float) (i_ii) / 2.0f) * f_lineHeight * m_lineSpacingScale;
                float f_w = m_segwidths[i_ii];

                // The m_align values 1, 2 and 4 pick left, centred and right placement within the
                // unscaled width.
                if((m_align & 7) == 1) {  //Left
                    f_x += f_pad + paddingInfo.m_Left;
                } else if((m_align & 7) == 2) {  //Centred
                    f_x += f_wIn / 2.0f - f_w / 2.0f;
                } else if((m_align & 7) == 4) { //Right
                    f_x += f_wIn - f_pad - paddingInfo.m_Right + f_left - f_w;
                }

                // For right-to-left fonts, x is moved by the line width so the line starts from
                // its right end.
                if(m_rightToLeft) {
                    f_x += f_w;
                }

                if((m_align & 56) == 8) { //Top
                    f_y += paddingInfo.m_Top;
                } else if((m_align & 56) == 16) { //Middle
                    // This is half the box height minus half the block height, since
                    // m_numSegments/4 line heights equals half the number of lines.
                    f_y += f_hIn * 0.5f;
                    f_y -= ((float) m_numSegments) * f_lineHeight / 4.0f;
                    if(m_lineSpacingScale != 1.0f) {
                        f_y -= ((float) m_numSegments / 2.0f - 1.0f) * ((m_lineSpacingScale - 1.0f) / 2.0f) * f_lineHeight;
                    }
                    f_x += c_GelText.m_centreTweakX / f_xScale;

                    f_y += paddingInfo.m_Middle;
                } else if((m_align & 56) == 32) { //Bottom
                    f_y += f_hIn;
                    f_y -= ((float) m_numSegments) * f_lineHeight / 2.0f;
                    if(m_lineSpacingScale != 1.0f) {
                        f_y -= ((float) m_numSegments / 2.0f - 1.0f) * (m_lineSpacingScale - 1.0f) * f_lineHeight;
                    }
                    f_y -= paddingInfo.m_Bottom;

                }
                // shift for the italic slant
                f_x -= f_top / f_xScale;

                // m_frKey keeps only the key returned for the last segment, and that key is what
                // the metric and validity checks use.
                m_frKey = fr.cache(m_fntsize, m_resolvedText, f_x, f_y, m_segments[i_ii], m_segments[i_ii + 1], m_italicise, m_modeFlag, 1, m_charSpacing);
            }

            // Copies out the entries the renderer wrote since startCaching, up to its current
            // vertex and colour indices.
            m_verts = bb_std_lang.sliceArray(fr.verts, 0, fr.cacheVIndex);
            m_cols = bb_std_lang.sliceArray(fr.cols, 0, fr.cacheCIndex);

            // The token is checked by needsToReCache on later renders.
            m_cacheToken = fr.getCacheToken();
        }

        // The transform moves by the negative handle, scales, and is then combined with the
        // current transform stack.
        c_GelText.m_textTrans.p_SetIdentity();
        c_GelText.m_textTrans.m_x -= m_hx;
        c_GelText.m_textTrans.m_y -= m_hy;
        c_GelText.m_textTrans.p_Scale(m_xscale, m_yscale);
        c_GelText.m_textTrans.p_InvConcat(c_Gel.m_transtack);

        c_CachedTextPacketFR pkt = c_RenderPool7.m_AllocateAndQueueRender();
        pkt.srcblend = 1;
        pkt.destblend = 771;
        pkt.minX = -10000.0f;
        pkt.maxX = 10000.0f;
        pkt.x = c_GelText.m_textTrans.m_x;
        pkt.y = c_GelText.m_textTrans.m_y;
        pkt.ix = c_GelText.m_textTrans.m_ix;
        pkt.iy = c_GelText.m_textTrans.m_iy;
        pkt.jx = c_GelText.m_textTrans.m_jx;
        pkt.jy = c_GelText.m_textTrans.m_jy;
        pkt.style = m_style;

        c_GColour col = c_Gel.m_colstack.top();
        // The top colour of the colour stack has its alpha multiplied by the global dissolve
        // factor before packing.
        pkt.colArray[1] = bb_ogles2rend.g_Rend_ColourAsInt(col.r, col.g, col.b, col.a * c_GColour.dissolve);
        pkt.baseCol.p_Dissolve(col);

        // The packet refers to this instance's cached arrays rather than copies of them.
        pkt.vs = m_verts;
        pkt.cs = m_cols;

        return 0;
    }

    @Override
    public int p_Shelve() {
        // Resets the layout state so a pooled instance starts with no lines and normal spacing
        // when reused.
        super.p_Shelve();

        m_numSegments = 0;
        m_lineSpacingScale = 1.0f;
        m_segwidths = bb_empty.g_emptyFloatArray;
        m_segments = bb_empty.g_emptyIntArray;
        return 0;
    }

    /**
     * Holds the width of each line at the even index of its pair in m_segments; this code never
     * reads the odd entries.
     */
    float[] m_segwidths = bb_std_lang.emptyFloatArray;
    /**
     * Holds pairs of start index and exclusive end index into m_resolvedText, one pair per line.
     */
    int[] m_segments = bb_std_lang.emptyIntArray;
    int m_numSegments = 0;
    /**
     * Scratch buffers shared by all instances. p_Wrap2 fills them and copies the result out, so
     * they must hold every segment of the longest wrapped text.
     */
    static int[] m_worksegs;
    static int m_worksegCount;
    static float[] m_worksegwidths;
    static c_GelTextBox m__inst_pool;
    float m_lineSpacingScale = 1.0f;

    // Splits the resolved text into line segments (start/end index pairs) that fit the box width;
    // '|' forces a line break.
    public int p_Wrap2() {
        // Measuring runs from the current segment start. f_lastWidth holds the width up to the
        // latest break point, and i_indexNewline holds the last index kept on the line. For
        // example, take "ab cd" with 10-unit characters and a 35-unit limit: the space sets a
        // break after "b", then "c" overflows at 40. So [0,2) is emitted with width 20 and
        // measuring restarts at 3. The last character then ends [3,5) with width 20, giving
        // m_segments [0,2,3,5].
        c_GelTextBox.m_worksegCount = 0;

        FontRenderer fr = FontManagerFR.m_GetFR();

        String s_text = m_resolvedText;

        fr.startTextMeasurement2(m_fntsize, s_text);

        m_rightToLeft = fr.isFontRightToLeft(m_fntsize);

        int i_chLen = s_text.length();
        int i_ii;
        float f_width = 0.0f;
        float f_lastWidth = 0.0f;
        int i_indexNewline = -1;
        boolean vrephase = false;
        boolean flushOnlyOneSegment = false;
        float f_maxWidth = m_w / m_xscale;

        int i_segStart = 0;
        int i_segStartNext = 0;
        i_ii = 0;
        while(i_ii < i_chLen) {
            float f_newWidth = fr.measureOneMoreChar(m_charSpacing);

            if(f_newWidth < f_maxWidth) {
                int i_ch = (int) (s_text.charAt(i_ii));
                // A bar ends the line before itself, and the next line starts after it. A bar
                // right at a segment start sets vrephase so that an empty line is still emitted.
                if(i_ch == 124) {
                    flushOnlyOneSegment = true;

                    i_indexNewline = i_ii - 1;
                    i_segStartNext = i_indexNewline + 2;
                    f_lastWidth = f_width;

                    if(i_indexNewline < i_segStart) {
                        vrephase = true;
                    }
                }
                if(i_ch == 32) {
                    i_indexNewline = i_ii - 1;
                    i_segStartNext = i_indexNewline + 2;
                } else {
                    // For any other character, f_width falls back to f_lastWidth, so the width
                    // carried forward stays that of the text up to the last space.
                    f_width = f_lastWidth;
                }
                // Outside right-to-left fonts, characters above 12288 and below 12544, or above
                // 16384, allow a break right after themselves, with the width including them.
                if(!m_rightToLeft && ((i_ch > 12288 && i_ch < 12544) || i_ch > 16384)) {
                    i_indexNewline = i_ii;
                    i_segStartNext = i_indexNewline + 1;
                    f_width = f_newWidth;
                }
                // The last character always flushes, and i_segStartNext lands past the end so the
                // loop stops.
                if(i_ii == i_chLen - 1) {
                    flushOnlyOneSegment = true;
                    i_indexNewline = i_ii;
                    i_segStartNext = i_indexNewline + 2;
                    f_width = f_newWidth;

                }
                i_ii++;
                f_lastWidth = f_width;
                f_width = f_newWidth;
            } else {
                // On overflow with no break point in this segment, the line is broken mid-word but
                // keeps at least one character, so a glyph wider than the box still advances. i_ii
                // is not advanced, so the overflowing character is measured again on the next
                // line.
                flushOnlyOneSegment = true;
                if(i_indexNewline < i_segStart && !vrephase) {
                    i_indexNewline = Math.max(i_ii - 1, i_segStart);
                    i_segStartNext = i_indexNewline + 1;
                    f_lastWidth = (i_indexNewline == i_ii) ? f_newWidth : f_width;
                }
            }
            if(flushOnlyOneSegment) {
                flushOnlyOneSegment = false;

                // The width goes into the even slot of the pair about to be written.
                c_GelTextBox.m_worksegwidths[c_GelTextBox.m_worksegCount] = f_lastWidth;
                // A segment is written only when a break point exists since i_segStart.
                if(i_indexNewline >= i_segStart || vrephase) {
                    c_GelTextBox.m_worksegs[c_GelTextBox.m_worksegCount] = i_segStart;
                    c_GelTextBox.m_worksegs[c_GelTextBox.m_worksegCount + 1] = i_indexNewline + 1;
                    c_GelTextBox.m_worksegCount += 2;
                    vrephase = false;
                    fr.startTextMeasurement(m_fntsize, s_text, i_segStartNext, i_chLen);

                    i_ii = i_segStartNext;
                    i_segStart = i_ii;
                } else {
                    i_ii++;
                }
            }
        }

        // The arrays are reallocated only when too short, so entries beyond m_numSegments can be
        // left over from earlier wraps.
        if(bb_std_lang.length(m_segments) < c_GelTextBox.m_worksegCount) {
            m_segments = new int[c_GelTextBox.m_worksegCount];
            m_segwidths = new float[c_GelTextBox.m_worksegCount];
        }

        m_numSegments = c_GelTextBox.m_worksegCount;
        for(i_ii = 0; i_ii <= c_GelTextBox.m_worksegCount - 1; i_ii++) {
            m_segments[i_ii] = c_GelTextBox.m_worksegs[i_ii];
            m_segwidths[i_ii] = c_GelTextBox.m_worksegwidths[i_ii];
        }

        return 0;
    }

    @Override
    public c_Instantiatable p__Inst_Fact() {
        return new c_GelTextBox().m_GelTextBox_new();
    }

    @Override
    public c_Instantiatable p__Inst_Pool() {
        return c_GelTextBox.m__inst_pool;
    }

}
