/*
 * Lays out a parent's child rects left to right along one row, as a doodad parsed from script.
 * Parsing reads the gap, a flag switch, the start offset and an offset-first switch. It then takes
 * an instance from the pool and appends it to the doodad gel. On each update the children are
 * placed in sibling order at y 0, and each one moves the x offset on by its width plus the gap.
 */
package uk.seltedor.nsfc;

class HorizontalList extends c_Doodad {

    int gapx = 0;
    int startx = 0;
    boolean offsetFirst = false;
    static HorizontalList instancePool;

    public final HorizontalList init() {
        super.m_Doodad_new();
        return this;
    }

    public static HorizontalList createPool() {
        return new HorizontalList().init();
    }

    @Override
    public final c_Instantiatable p__Inst_Pool() {
        return instancePool;
    }

    @Override
    public final c_Instantiatable p__Inst_Fact() {
        return new HorizontalList().init();
    }

    @Override
    public final int p_ImprintInstance() {
        super.p_ImprintInstance();
        // Copies the layout settings onto the instance after the base class has imprinted its own
        // fields.
        HorizontalList i = bb_std_lang.as(HorizontalList.class, this.m_instance);
        i.gapx = this.gapx;
        i.startx = this.startx;
        i.offsetFirst = this.offsetFirst;
        return 0;
    }

    public static HorizontalList allocate() {
        HorizontalList obj = instancePool;
        // With nothing else linked to the pool head a new instance is built; otherwise the next
        // pooled one has its flags reset to 0 and is unlinked.
        if (obj.p_Alone()) {
            return (HorizontalList) obj.p__Inst_Fact();
        }
        obj.m_nxt.m__flags = 0;
        return (HorizontalList) obj.m_nxt.p_Remove3();
    }

    @Override
    public final int p_Parse(String nm) {
        c_Phrase.m_ParseFromBuffer(null);
        HorizontalList vlist = allocate();
        c_Phrase p = c_Phrase.m_parsed.p_PopTupleContents();
        vlist.gapx = (int) p.p_PopFloat(0.0f);
        float anyFlags = p.p_PopFloat(0.0f);
        // A positive second value keeps the language flags as they are; otherwise bit 2 is added.
        if (anyFlags > 0.0f) {
            vlist.p_SetAllFlags(c_Language.m_Flags);
        } else {
            vlist.p_SetAllFlags(c_Language.m_Flags | 2);
        }
        vlist.startx = (int) p.p_PopFloat(0.0f);
        // offsetFirst defaults to true when the tuple has no fourth value, so the first child
        // starts one gap in.
        boolean defaultOfs = true;
        vlist.offsetFirst = p.p_PopBool(defaultOfs);
        vlist.p_ParseCaveats();
        c_Doodad.m_gelForDoodads().p_AppendDoodad(vlist);
        p.p_Shelve();
        return 0;
    }

    public final int offsetChild(c_InstantiatableNode i, int offset) {
        c_GelRect j = bb_std_lang.as(c_GelRect.class, i);
        if (j != null) {
            j.m_trans.m_x = offset;
            j.m_trans.m_y = 0.0f;
            // Returns the advance for the next child; children that are not GelRects take no space
            // and stay where they are.
            return (int) (j.p_Width() + this.gapx);
        }
        return 0;
    }

    public final int offsetChildren(c_Gel parent) {
        c_InstantiatableNode i = parent.m_child.m_rsib;
        int offset = this.startx;
        if (this.offsetFirst) {
            offset += this.gapx;
        }

        // Siblings form a ring through m_rsib, so the walk places the first child and stops on
        // returning to it; with startx 10, gap 5, offsetFirst set and widths 20 and 30, the
        // children land at 15 and 40.
        c_InstantiatableNode start = parent.m_child;
        offset += offsetChild(start, offset);
        while (i != start) {
            offset += offsetChild(i, offset);
            i = i.m_rsib;
        }
        return 0;
    }

    @Override
    public final int p_Update4(c_Gel parent) {
        // offsetChildren reads the first child's sibling link, so a parent with no children
        // returns early.
        if (parent.m_child == null) {
            return 0;
        }
        offsetChildren(parent);
        return 0;
    }


}
