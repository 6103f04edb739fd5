/*
 * Builds a text readout by joining tweak values with separator strings, and writes the result into
 * a text gel on each update. Parsing reads comma-separated parameters in groups of three into a
 * newly allocated instance, which is then appended to the doodad gel. Each group holds a name pair
 * that picks a string or float tweak, followed by a separator. Instances are recycled through a
 * pool. Imprinting copies the sources and separators into the new instance, and shelving empties
 * both lists before the base class shelves.
 */
package uk.seltedor.nsfc;

class ReadoutConcat extends c_Doodad {
    /**
     * Pool head. allocate reuses the instance linked after it, or builds a new one when no
     * instance is linked.
     */
    static ReadoutConcat instPool;

    /**
     * Sources and separators are matched by index, so separator i is appended after source i. A
     * null source adds no text but keeps its slot.
     */
    c_ArrayList21 sources = new c_ArrayList21().m_ArrayList_new();
    c_StringArrayList separators = new c_StringArrayList().m_StringArrayList_new();

    public final ReadoutConcat init() {
        super.m_Doodad_new();
        return this;
    }

    public static ReadoutConcat createPool() {
        return new ReadoutConcat().init();
    }

    @Override
    public final c_Instantiatable p__Inst_Pool() {

        return ReadoutConcat.instPool;
    }

    @Override
    public final c_Instantiatable p__Inst_Fact() {

        return new ReadoutConcat().init();
    }

    @Override
    public final int p_ImprintInstance() {
        super.p_ImprintInstance();
        // Sources are added as the same tweak objects, while each separator is copied into a new
        // StringObject.
        ReadoutConcat rdc = bb_std_lang.as(ReadoutConcat.class, m_instance);

        c_IDepEnumerator13 tv_it = this.sources.p_ObjectEnumerator();
        while (tv_it.p_HasNext()) {
            c_TweakValue tv = tv_it.p_NextObject();
            rdc.sources.p_Add(tv);
        }
        c_IDepEnumerator st_it = this.separators.p_Enumerator();
        while (st_it.p_HasNext()) {
            StringObject m_tv = st_it.p_NextObject();
            String str = m_tv.p_ToString2();
            rdc.separators.p_Add(new StringObject().init(str));
        }

        return 0;
    }

    @Override
    public final int p_Shelve() {

        this.sources.p_Clear();
        this.separators.p_Clear();
        super.p_Shelve();
        return 0;
    }

    public static ReadoutConcat allocate() {

        if (ReadoutConcat.instPool.p_Alone()) {
            return (ReadoutConcat) (ReadoutConcat.instPool.p__Inst_Fact());
        }
        // Flags are reset before the pooled instance is unlinked and handed out.
        ReadoutConcat.instPool.m_nxt.m__flags = 0;
        return (ReadoutConcat) ReadoutConcat.instPool.m_nxt.p_Remove3();
    }

    @Override
    public final int p_Parse(String word) {
        String[] line = c_LegacyParser.m_ParseParamsFromBuffer(3, 2, ",");

        ReadoutConcat rdc = ReadoutConcat.allocate();
        rdc.p_SetAllFlags(c_Language.m_Flags);

        c_Gel gels = c_Doodad.m_gelForDoodads();

        gels.p_AppendDoodad(rdc);
        // Errors are muted during the lookups, because each name is tried as both a string and a
        // float tweak. The earlier setting is restored after the loop.
        boolean orgSuppressErrors = c_Language.m_suppressErrors;
        c_Language.m_suppressErrors = true;
        for (int i = 0; i < bb_std_lang.length(line); i += 3) {

            int l = bb_std_lang.length(line);
            // A trailing group of one item adds nothing, and a group of two adds a source but no
            // separator. For example, five items give two sources and one separator.
            if (l - i >= 2) {
                c_TweakValueString tweak = c_TweakValueString.m_Get(line[i], line[i + 1]);
                c_TweakValueFloat tweakFloat = c_TweakValueFloat.m_Get(line[i], line[i + 1]);
                // A string tweak wins when both lookups succeed. An unknown name stores null so
                // that later separators stay aligned with their sources.
                if (tweak != null) {
                    rdc.sources.p_AddLast(tweak);
                } else if (tweakFloat != null) {
                    rdc.sources.p_AddLast(tweakFloat);
                } else {
                    rdc.sources.p_AddLast(null);
                }
            }
            if (l - i >= 3) {
                String sep = line[i + 2];
                // A separator starting with @ is a text key. Every @ is removed, the key is looked
                // up through the GUI text, and the result is padded with one space on each side.
                if (sep.startsWith("@")) {
                    sep = bb_std_lang.replace(sep, "@", bb_empty.g_emptyString);

                    sep = " " + c_GUIInterface.get().getText(sep) + " ";

                }
                rdc.separators.p_AddLast5(new StringObject().init(sep));

            }

        }
        c_Language.m_suppressErrors = orgSuppressErrors;
        return 0;
    }

    @Override
    public final int p_Update4(c_Gel gel) {
        String result = bb_empty.g_emptyString;
        boolean orgSuppressErrors = c_Language.m_suppressErrors;
        c_Language.m_suppressErrors = true;
        // Float tweaks are truncated to int, so 2.9 shows as 2. Separators beyond the number of
        // sources are never used.
        for (int i = 0; i <= this.sources.p_Size() - 1; i++) {
            if (this.sources.p_Get6(i) != null) {
                c_TweakValueString tvs = bb_std_lang.as(c_TweakValueString.class, (this.sources.p_Get6(i)));
                if (tvs != null) {
                    result += tvs.p_OutputString();
                }
                c_TweakValueFloat tvf = bb_std_lang.as(c_TweakValueFloat.class, (this.sources.p_Get6(i)));
                if (tvf != null) {
                    result += String.valueOf((int) tvf.p_Output());
                }
            }
            if (this.separators.p_Size() > i) {
                result += this.separators.p_Get6(i).p_ToString2();
            }
        }
        c_Language.m_suppressErrors = orgSuppressErrors;

        c_GelText curGel = bb_std_lang.as(c_GelText.class, gel);
        curGel.p_SetText(result);
        return 0;
    }
}
