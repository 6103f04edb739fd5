/*
 * Implements a scrollable, touch-driven table gadget. Columns are added first and set the table
 * width, rows are appended as string arrays, and the selected row is tracked by a 1-based index,
 * with 0 meaning none. Each frame p_Update2 eases position and scroll offset toward their targets
 * and, when a touch starts inside the bounds, records its time and point. p_UpdateActivated then
 * turns a held touch into a drag, or a quick release into a row selection that also notifies a
 * parent combo if there is one.
 */
package uk.seltedor.nsfc;

class c_TTable extends c_TGadget {
    static int m_padding;
    /**
     * Row height in pixels, also used as the heading row height in the scroll limit.
     */
    float m_ih = 0.0f;
    String m_highlightcol = bb_empty.g_emptyString;
    int m_showheadings = 1;
    int m_donthighlightcolumn1 = 0;
    c_TCombo m_parentcombo = null;
    c_List45 m_columns = null;
    c_List46 m_items = null;
    c_TPanel m_pan_Background = null;
    int m_selecteditem = 0;
    /**
     * m_myoffy is the current scroll offset and m_mydesoffy its target, eased toward it each
     * frame.
     */
    float m_myoffy = 0.0f;
    float m_mydesoffy = 0.0f;
    float m_tx = 0.0f;
    float m_ty = 0.0f;
    /**
     * Pending scroll from the current drag; it is applied to the offsets only on release.
     */
    float m_dragy = 0.0f;
    /**
     * Time the current touch began, or 0 when no touch is being tracked.
     */
    int m_activated = 0;

    /**
     * Builds a table with zero width that each added column widens. m_fntsize is clamped to the
     * available fonts, and the background panel starts zero wide and takes its width from text
     * columns.
     */
    public static c_TTable m_CreateTable(final String m_name, final int m_x, final int m_y, final int m_h, final int m_ih, final int m_alive, final String m_highlightcol, final float m_alph, final int m_showheadings, final c_TCombo m_parentcombo, final int m_fntsize, final int m_donthighlightcolumn1) {
        final c_TTable table = new c_TTable().m_TTable_new();
        table.m_name = m_name;
        table.m_x = m_x;
        table.m_desx = m_x;
        table.m_y = m_y;
        table.m_desy = m_y;
        table.m_w = 0.0f;
        table.m_h = m_h;
        table.m_ih = m_ih;
        if (m_ih == 0) {
            table.m_ih = c_TScreen.m_myfont[m_fntsize].p_GetFontHeight2() * 2;
        }
        table.m_alive = m_alive;
        table.m_highlightcol = m_highlightcol;
        table.m_alph = m_alph;
        table.m_showheadings = m_showheadings;
        table.m_fntsize = bb_various.g_ValidateMinMax(m_fntsize, 0, bb_std_lang.length(c_TScreen.m_myfont) - 1);
        table.m_donthighlightcolumn1 = m_donthighlightcolumn1;
        table.m_parentcombo = m_parentcombo;
        table.m_columns = new c_List45().m_List_new();
        table.m_items = new c_List46().m_List_new();
        table.m_pan_Background = c_TPanel.m_CreatePanel("pan_Background", bb_empty.g_emptyString, m_x, m_y, 0, m_h, "0.5", "FFFFFF", 1.0f, 0, 0, 3, 0.75f, 0, null, 1.0f);
        return table;
    }

    public final c_TTable m_TTable_new() {
        super.m_TGadget_new();
        return this;
    }

    public final int p_UpdateActivated() {
        // While the finger is down, scrolling is allowed only if the rows overflow the area below
        // the heading. For example, h 300, ih 40 and headings on leave 260 visible, and six rows
        // with padding 4 take 264, so they scroll. The drag is twice the finger's upward travel
        // since the touch began.
        if (c_TScreen.m_mdown > 0) {
            if (p_GetHeightOfAllItems() < this.m_h - this.m_ih * this.m_showheadings) {
                return 0;
            }
            this.m_dragy = (this.m_ty - bb_virtualdisplay.g_VTouchY(0, false)) * 2.0f;
        }
        else {
            // A short tap selects the row under the touch point
            if (this.m_alive != 0 && bb_app.g_Millisecs() < this.m_activated + 250) {
                final c_Enumerator29 p_ObjectEnumerator = this.m_items.p_ObjectEnumerator();
                int index = 1;
                while (p_ObjectEnumerator.p_HasNext()) {
                    final c_TRow row = p_ObjectEnumerator.p_NextObject();
                    // Rows are hit-tested against their drawn positions using the full table width
                    // and the row height plus padding; the index passed on is 1-based.
                    if (bb_virtualdisplay.g_VTouchX(0, false) > row.m_currentx && bb_virtualdisplay.g_VTouchX(0, false) < row.m_currentx + this.m_w && bb_virtualdisplay.g_VTouchY(0, false) > row.m_currenty && bb_virtualdisplay.g_VTouchY(0, false) < row.m_currenty + this.m_ih + c_TTable.m_padding) {
                        this.m_activated = 0;
                        this.m_selecteditem = index;
                        if (this.m_parentcombo != null) {
                            this.m_parentcombo.p_Deactivate(index);
                        }
                        return 0;
                    }
                    ++index;
                }
            }
            // A release after 250 ms, or a tap that missed every row, commits the drag to both
            // offsets so that no easing follows.
            this.m_activated = 0;
            this.m_myoffy += this.m_dragy;
            this.m_mydesoffy = this.m_myoffy;
            this.m_dragy = 0.0f;
        }
        return 0;
    }

    @Override
    public final int p_Hit() {
        return 0;
    }

    @Override
    public final int p_Update2() {
        // Scroll eases by 2% of the remaining gap per frame and position by 10%, e.g. x moving
        // from 0 toward 100 goes 10, 19, 27.1. Easing runs even while hidden; only touch handling
        // is skipped.
        if (this.m_mydesoffy != this.m_myoffy) {
            this.m_myoffy += (this.m_mydesoffy - this.m_myoffy) * 0.02f;
        }
        if (this.m_desx != this.m_x) {
            this.m_x += (this.m_desx - this.m_x) * 0.1f;
        }
        if (this.m_desy != this.m_y) {
            this.m_y += (this.m_desy - this.m_y) * 0.1f;
        }
        if (this.m_hidden != 0) {
            return 0;
        }
        // A new touch is tracked only when none is active and it lands inside the table's bounds.
        if (this.m_activated == 0 && c_TScreen.m_mdown > 0 && bb_virtualdisplay.g_VTouchX(0, false) > this.m_x && bb_virtualdisplay.g_VTouchX(0, false) < this.m_x + this.m_w && bb_virtualdisplay.g_VTouchY(0, false) > this.m_y && bb_virtualdisplay.g_VTouchY(0, false) < this.m_y + this.m_h) {
            this.m_activated = bb_app.g_Millisecs();
            this.m_tx = bb_virtualdisplay.g_VTouchX(0, false);
            this.m_ty = bb_virtualdisplay.g_VTouchY(0, false);
        }
        if (this.m_activated != 0) {
            p_UpdateActivated();
        }
        return 0;
    }

    /**
     * Appends a text column. Widths add up with m_padding between neighbouring columns, e.g.
     * padding 4 with columns 100 and 50 gives m_w 154. The background panel takes the sum of
     * column widths without padding.
     */
    public final int p_AddColumn(final int cw, final String heading, final String txtcolour, final String bgcolour, final int alignx, final int iconalignx, final float scalefont) {
        final c_TColumn column = new c_TColumn().m_TColumn_new();
        column.m_w = (float)cw;
        column.m_txtcolour = txtcolour;
        column.m_bgcolour = bgcolour;
        column.m_alignx = alignx;
        this.m_columns.p_AddLast66(column);
        this.m_w += cw;
        if (this.m_columns.p_Count() > 1) {
            this.m_w += c_TTable.m_padding;
        }
        String slice = heading;
        // Headings without this marker are shortened to fit the column width
        if (heading.indexOf("\u00c3\u00a2\u00cb\u0153\u00e2\u20ac\u00a6") == -1) {
            final int g_GetTxtWidth = c_TScreen.m_myfont[this.m_fntsize].p_GetTxtWidth(heading);
            // Truncation drops characters from the end until the text is narrower than cw + 2, and
            // it can shrink the heading to empty.
            final int maxWidth = cw + 2;
            if (g_GetTxtWidth > maxWidth) {
                int i = heading.length() - 1;
                while (i >= 0) {
                    slice = bb_std_lang.slice(slice, 0, i);
                    if (c_TScreen.m_myfont[this.m_fntsize].p_GetTxtWidth(slice) < maxWidth) {
                        break;
                    }
                    --i;
                }
            }
        }
        column.m_heading = slice;
        this.m_pan_Background.m_w = (float)p_GetWidthOfAllColumns();
        return 0;
    }

    /**
     * Icon column variant: it has no heading and leaves the background panel width unchanged.
     */
    public final int p_AddColumn2(final int cw, final c_Image icon, final String txtcolour, final String bgcolour, final int alignx) {
        final c_TColumn column = new c_TColumn().m_TColumn_new();
        column.m_w = (float)cw;
        column.m_icon = icon;
        column.m_txtcolour = txtcolour;
        column.m_bgcolour = bgcolour;
        column.m_alignx = alignx;
        this.m_columns.p_AddLast66(column);
        this.m_w += cw;
        if (this.m_columns.p_Count() > 1) {
            this.m_w += c_TTable.m_padding;
        }
        return 0;
    }

    /**
     * Rows display in insertion order, which also sets their selection index.
     */
    public final int p_AddItem3(final String[] fields, final String txtcolour, final String bgcolour) {
        final c_TRow row = new c_TRow().m_TRow_new();
        row.m_fields = fields;
        row.m_txtcolour = txtcolour;
        row.m_bgcolour = bgcolour;
        this.m_items.p_AddLast67(row);
        return 0;
    }

    /**
     * Empties each row's icon array before dropping the rows, then resets selection, drag and
     * scroll so a refilled table starts at the top.
     */
    public final int p_ClearItems() {
        final c_Enumerator29 p_ObjectEnumerator = this.m_items.p_ObjectEnumerator();
        while (p_ObjectEnumerator.p_HasNext()) {
            final c_TRow row = p_ObjectEnumerator.p_NextObject();
            row.m_icons = bb_std_lang.resize(row.m_icons, 0, c_Image.class);
        }
        this.m_items.p_Clear();
        this.m_selecteditem = 0;
        this.m_dragy = (this.m_tx = (this.m_ty = (this.m_myoffy = (this.m_mydesoffy = 0.0f))));
        return 0;
    }

    /**
     * Counts rows from 1 up to the selected one. It returns empty text when nothing is selected,
     * when the row has fewer than column + 1 fields, or when the field itself is empty.
     */
    public final String p_GetSelectedText(final int column) {
        int index = 1;
        final c_Enumerator29 p_ObjectEnumerator = this.m_items.p_ObjectEnumerator();
        while (p_ObjectEnumerator.p_HasNext()) {
            final c_TRow row = p_ObjectEnumerator.p_NextObject();
            if (index == this.m_selecteditem && bb_std_lang.length(row.m_fields) > column && row.m_fields[column].length() != 0) {
                return row.m_fields[column];
            }
            ++index;
        }
        return bb_empty.g_emptyString;
    }

    /**
     * With incheader, a visible heading row counts as one extra item.
     */
    public final int p_CountItems(final boolean incheader) {
        if (incheader && this.m_showheadings != 0) {
            return this.m_items.p_Count() + 1;
        }
        return this.m_items.p_Count();
    }

    /**
     * Sums column widths only, excluding padding, and truncates the total to int.
     */
    public final int p_GetWidthOfAllColumns() {
        float total = 0.0f;
        final c_Enumerator28 p_ObjectEnumerator = this.m_columns.p_ObjectEnumerator();
        while (p_ObjectEnumerator.p_HasNext()) {
            total += p_ObjectEnumerator.p_NextObject().m_w;
        }
        return (int)total;
    }

    public final int p_GetHeightOfAllItems() {
        // For example, ih 40, padding 4 and five rows give 220.
        return (int)((this.m_ih + c_TTable.m_padding) * this.m_items.p_Count());
    }
}
