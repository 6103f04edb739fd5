package uk.seltedor.nsfc;

/**
 * Builds one string from a list of tweak values with separators between them, and writes it to a
 * GelText on each update.
 */
class ReadoutConcat extends Doodad {
    static ReadoutConcat instPool;

    TweakValueList sources = new TweakValueList().init();
    StringArrayList separators = new StringArrayList().init();

    public final ReadoutConcat init() {
        super.init();
        return this;
    }

    public static ReadoutConcat createPool() {
        return new ReadoutConcat().init();
    }

    @Override
    public final Instantiatable getPool() {

        return ReadoutConcat.instPool;
    }

    @Override
    public final Instantiatable createInstance() {

        return new ReadoutConcat().init();
    }

    @Override
    public final int imprintInstance() {
        super.imprintInstance();
        // Sources are shared by reference with the instance, but each separator is copied into a
        // new StringObject.
        ReadoutConcat rdc = bb_std_lang.as(ReadoutConcat.class, instance);

        TweakValueEnumerator tv_it = this.sources.objectEnumerator();
        while (tv_it.hasNext()) {
            TweakValue tv = tv_it.nextObject();
            rdc.sources.add(tv);
        }
        IDepEnumerator st_it = this.separators.objectEnumerator();
        while (st_it.hasNext()) {
            MonkeyObj m_tv = st_it.nextObject();
            String str = m_tv.text();
            rdc.separators.add(new StringObject().init(str));
        }

        return 0;
    }

    @Override
    public final int shelve() {

        // Clear both lists before the pooled object is shelved, so a reused instance starts with
        // no sources or separators.
        this.sources.clear();
        this.separators.clear();
        super.shelve();
        return 0;
    }

    public static ReadoutConcat allocate() {

        // An empty pool means a new object is created; otherwise the next pooled object is reused
        // with its flags reset to 0.
        if (ReadoutConcat.instPool.isAlone()) {
            return (ReadoutConcat) (ReadoutConcat.instPool.createInstance());
        }
        ReadoutConcat.instPool.next.flags = 0;
        return (ReadoutConcat) ReadoutConcat.instPool.next.remove();
    }

    @Override
    public final int parse(String word) {
        // Parameters come in groups of three: two fields that name a tweak, then the separator
        // that follows it.
        String[] line = LegacyParser.parseParamsFromBuffer(3, 2, ",");

        ReadoutConcat rdc = ReadoutConcat.allocate();
        rdc.setAllFlags(Language.flags);

        Gel gels = Doodad.gelForDoodads();

        gels.appendDoodad(rdc);
        boolean orgSuppressErrors = Language.suppressErrors;
        // Errors are suppressed because each name is tried as both a string tweak and a float
        // tweak, and one lookup is expected to fail.
        Language.suppressErrors = true;
        for (int i = 0; i < bb_std_lang.length(line); i += 3) {

            int l = bb_std_lang.length(line);
            if (l - i >= 2) {
                TweakValueString tweak = TweakValueString.get(line[i], line[i + 1]);
                TweakValueFloat tweakFloat = TweakValueFloat.get(line[i], line[i + 1]);
                if (tweak != null) {
                    rdc.sources.addLast(tweak);
                } else if (tweakFloat != null) {
                    rdc.sources.addLast(tweakFloat);
                } else {
                    // A null entry keeps source i lined up with separator i when neither lookup
                    // succeeds.
                    rdc.sources.addLast(null);
                }
            }
            if (l - i >= 3) {
                String sep = line[i + 2];
                // An "@" prefix marks a text key; every "@" is removed, and the looked-up text is
                // padded with a space on each side.
                if (sep.startsWith("@")) {
                    sep = bb_std_lang.replace(sep, "@", bb_empty.g_emptyString);

                    sep = " " + GUIInterface.get().getText(sep) + " ";

                }
                rdc.separators.addLast(new StringObject().init(sep));

            }

        }
        Language.suppressErrors = orgSuppressErrors;
        return 0;
    }

    @Override
    public final int update(Gel gel) {
        String result = bb_empty.g_emptyString;
        boolean orgSuppressErrors = Language.suppressErrors;
        Language.suppressErrors = true;
        // Output is source i followed by separator i, if there is one. Float values are truncated,
        // so 3.7 prints as "3".
        for (int i = 0; i <= this.sources.size() - 1; i++) {
            if (this.sources.get(i) != null) {
                TweakValueString tvs = bb_std_lang.as(TweakValueString.class, (this.sources.get(i)));
                if (tvs != null) {
                    result += tvs.outputString();
                }
                TweakValueFloat tvf = bb_std_lang.as(TweakValueFloat.class, (this.sources.get(i)));
                if (tvf != null) {
                    result += String.valueOf((int) tvf.output());
                }
            }
            if (this.separators.size() > i) {
                result += this.separators.get(i).text();
            }
        }
        Language.suppressErrors = orgSuppressErrors;

        GelText curGel = bb_std_lang.as(GelText.class, gel);
        curGel.setText(result);
        return 0;
    }
}
