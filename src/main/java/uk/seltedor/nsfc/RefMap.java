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
    public final int addGel(c_EX_TempExp itMatch, c_Gel gel) {
        Node matched = getNodeMatchingRange(c_Phrase.m_line, itMatch.s, itMatch.e);
        if (matched != null) {
            matched.value().addLast(gel);
            gel.m_ref = matched.key();
        } else {
            List newList = new List().init();
            newList.addLast(gel);
            gel.m_ref = itMatch.asString();
            set(gel.m_ref, newList);
        }
        return 0;
    }

    /**
     * Uses gel.ref as already set; a new list is made for a ref not seen before.
     */
    public final int addGel(c_Gel gel) {
        List existing = get(gel.m_ref);
        if (existing != null) {
            existing.addLast(gel);
        } else {
            List newList = new List().init();
            newList.addLast(gel);
            set(gel.m_ref, newList);
        }
        return 0;
    }
}
