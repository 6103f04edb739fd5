/*
 * Maps reference strings to lists of gels. A list is created the first time a key is used, and
 * each gel's ref is set to the key it was filed under.
 */
package uk.seltedor.nsfc;

class RefMap extends c_StringMap8 {

    public final RefMap init() {
        super.m_StringMap_new();
        return this;
    }

    public final int addGel(c_EX_TempExp itMatch, c_Gel gel) {
        // An existing key that matches the expression's source range on the current line is
        // reused, and the gel takes that key. Otherwise the expression text becomes a new key.
        c_Node15 matched = p_GetNodeMatchingRange2(c_Phrase.m_line, itMatch.m_s, itMatch.m_e);
        if (matched != null) {
            matched.p_Value().p_AddLast6(gel);
            gel.m_ref = matched.p_Key();
        } else {
            c_List5 newList = new c_List5().m_List_new();
            newList.p_AddLast6(gel);
            gel.m_ref = itMatch.p_AsString();
            set(gel.m_ref, newList);
        }
        return 0;
    }

    /**
     * Files a gel under the ref it already carries.
     */
    public final int addGelByOwnRef(c_Gel gel) {
        c_List5 existing = get(gel.m_ref);
        if (existing != null) {
            existing.p_AddLast6(gel);
        } else {
            c_List5 newList = new c_List5().m_List_new();
            newList.p_AddLast6(gel);
            set(gel.m_ref, newList);
        }
        return 0;
    }
}
