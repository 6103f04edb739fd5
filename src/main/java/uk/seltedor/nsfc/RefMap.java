package uk.seltedor.nsfc;

class RefMap extends StringMap {

    public final RefMap init() {
        super.init();
        return this;
    }

    /**
     * When the matched text range equals an existing key, that key is reused so the gels share one
     * list. Otherwise a new list is keyed by the match text.
     */
    public final int addGel(TempExp itMatch, Gel gel) {
        Node matched = getNodeMatchingRange(Phrase.line, itMatch.s, itMatch.e);
        if (matched != null) {
            matched.value().addLast(gel);
            gel.ref = matched.key();
        } else {
            List newList = new List().init();
            newList.addLast(gel);
            gel.ref = itMatch.asString();
            set(gel.ref, newList);
        }
        return 0;
    }

    /**
     * Uses gel.ref as already set; a new list is made for a ref not seen before.
     */
    public final int addGel(Gel gel) {
        List existing = get(gel.ref);
        if (existing != null) {
            existing.addLast(gel);
        } else {
            List newList = new List().init();
            newList.addLast(gel);
            set(gel.ref, newList);
        }
        return 0;
    }
}
