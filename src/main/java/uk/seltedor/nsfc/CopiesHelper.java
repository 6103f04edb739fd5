package uk.seltedor.nsfc;

class CopiesHelper extends SceneFactory {
    public CopiesHelper() {

    }

    // methods

    public final CopiesHelper init() {
        super.init();
        return this;
    }

    @Override
    public final int parse(String tag) {
        // The parsed tuple is read through the static Phrase.parsed, not the return value.
        Phrase.parseFromBuffer(null);
        final Phrase parsed = Phrase.parsed;
        final Phrase tuple = parsed.popTupleContents();
        // The two float values are truncated to int before they are assigned to tx and ty.
        final int x = (int) tuple.popFloat(0.0f);
        final int y = (int) tuple.popFloat(0.0f);

        // Only a tiled-image gel accepts these values. Any other gel gets a parse error and the
        // values are dropped.
        final GelDrawTiled gel = StdLang.<GelDrawTiled>as(GelDrawTiled.class, SceneFactory.gelForDoodads);
        if (gel != null) {
            gel.tx = x;
            gel.ty = y;
        } else {
            Language.parseError("Copies command attached to non-tiled image GEL", false);
        }

        tuple.shelve();
        return 0;
    }
}
