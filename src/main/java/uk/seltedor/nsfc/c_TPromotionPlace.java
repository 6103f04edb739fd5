/*
 * Loads promotion rows from a tab-separated text file in the current database folder. Each row is
 * attached to two competitions: the one it promotes from and the one it promotes into. After all
 * rows are loaded, every competition's lists are sorted. The sort order comes from the static
 * m_sortby, which p_Compare8 reads. It orders rows by place alone, or by parent id and then place.
 */
package uk.seltedor.nsfc;

/**
 * One promotion row: place m_place in competition parentId promotes into competition
 * m_promotiontoid.
 */
class c_TPromotionPlace implements c_IDepComparable {
    int m_promotiontoid = 0;
    int m_place = 0;
    int parentId = 0;

    c_TPromotionPlace() {
    }

    /**
     * Expects at least three fields in this order: parent id, place, target id. A field that does
     * not parse as an integer throws NumberFormatException out of the loader.
     */
    public static int m_CreatePromotionPlace(String[] strings) {
        c_TPromotionPlace place = null;
        place = new c_TPromotionPlace().m_TPromotionPlace_new();
        place.parentId = Integer.parseInt(strings[0].trim());
        place.m_place = Integer.parseInt(strings[1].trim());
        place.m_promotiontoid = Integer.parseInt(strings[2].trim());
        place.p_AddToParentLists();
        return 0;
    }

    /**
     * Shared by every instance and read on each comparison, so it must be set before any sort that
     * uses p_Compare8.
     */
    static int m_sortby;

    public static int m_LoadData() {
        bb_various.g_Applog("TPromotionPlace.LoadData:" + bb_gamestate.g_gDatabaseFolder);
        // Clears first so that reloading does not leave duplicate rows in the competitions' lists.
        c_TCompetition.m_ClearPromotionPlacesAll();
        String[] strings = bb_std_lang.split(bb_app.g_LoadString("MyData/" + bb_gamestate.g_gDatabaseFolder + "/" + "PromotionPlaces" + ".txt"), "\n");
        // skip the header line
        strings = bb_std_lang.sliceArray(strings, 1);
        for (String line : strings) {
            // The first line containing "//" ends the load, and every line after it is ignored.
            if (line.indexOf("//") != -1) {
                break;
            } else {
                m_CreatePromotionPlace(bb_std_lang.split(line, "\t"));
            }
        }
        // Sorting runs only once, after every row has been added.
        c_TCompetition.m_SortPromotionPlacesAll();
        return 0;
    }

    public final c_TPromotionPlace m_TPromotionPlace_new() {
        return this;
    }

    public final int p_AddToParentLists() {
        c_TCompetition comp1 = null;
        c_TCompetition comp2 = null;
        comp1 = c_TCompetition.m_SelectById(this.parentId);
        comp2 = c_TCompetition.m_SelectById(this.m_promotiontoid);
        // A row is added only when both ids resolve to a competition. Otherwise the new object is
        // referenced nowhere and is dropped.
        if (comp1 != null && comp2 != null) {
            comp1.m_lpromotionplaces.p_AddLast34(this);
            comp2.placesThatPromoteToMe.p_AddLast34(this);
        }
        return 0;
    }

    @Override
    public final int p_Compare8(Object o) {
        if (o == this) {
            return 0;
        }
        // Key 12 compares place only, so place 2 against place 5 gives -1. Key 20 compares parent
        // id first, so parent 3 place 1 against parent 3 place 4 gives -1. Any other key treats
        // all rows as equal.
        if (m_sortby == 12) {
            if (this.m_place > bb_std_lang.as(c_TPromotionPlace.class, o).m_place) {
                return 1;
            }
            if (this.m_place < bb_std_lang.as(c_TPromotionPlace.class, o).m_place) {
                return -1;
            }
        } else if (m_sortby == 20) {
            if (this.parentId > bb_std_lang.as(c_TPromotionPlace.class, o).parentId) {
                return 1;
            }
            if (this.parentId < bb_std_lang.as(c_TPromotionPlace.class, o).parentId) {
                return -1;
            }
            if (this.m_place > bb_std_lang.as(c_TPromotionPlace.class, o).m_place) {
                return 1;
            }
            if (this.m_place < bb_std_lang.as(c_TPromotionPlace.class, o).m_place) {
                return -1;
            }
        }
        return 0;
    }
}
