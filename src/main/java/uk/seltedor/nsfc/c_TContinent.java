/*
 * Loads continent records from the tab-separated Continents.txt in the current database folder
 * into the static list m_glist. It then overwrites each continent's name, tla and continentality
 * with a translation for the player's language. Each constructed continent appends itself to
 * m_glist, so list order is file order, and m_LoadNames pairs translation rows with continents by
 * that position. m_SortListBy sets the shared m_sortby key that p_Compare8 reads during the sort.
 */
package uk.seltedor.nsfc;

class c_TContinent implements c_IDepComparable {
    static c_ArrayList42 m_glist;
    /**
     * Sort key read by p_Compare8: 2 orders by name, 9 by strength, and any other value by id
     * alone.
     */
    static int m_sortby;

    int m_id = 0;
    String m_name = bb_empty.g_emptyString;
    String m_tla = bb_empty.g_emptyString;
    String m_continentality = bb_empty.g_emptyString;
    String m_federationname = bb_empty.g_emptyString;
    String m_federationshortname = bb_empty.g_emptyString;
    int m_strength = 0;

    /**
     * Expects at least seven columns: id, name, tla, continentality, federation name, federation
     * short name and strength. An id below 1 skips the row, and a non-numeric id or strength
     * throws NumberFormatException.
     */
    public static int m_CreateContinent(String[] parts) {
        int id = Integer.parseInt(parts[0].trim());
        if (id < 1) {
            return 0;
        }

        // The constructor appends the new object to m_glist, so the local variable needs no
        // further storing.
        c_TContinent continent = new c_TContinent().m_TContinent_new();
        continent.m_id = id;
        continent.m_name = parts[1];
        continent.m_tla = parts[2];
        continent.m_continentality = parts[3];
        continent.m_federationname = parts[4];
        continent.m_federationshortname = parts[5];
        continent.m_strength = Integer.parseInt(parts[6].trim());
        return 0;
    }

    public static int m_LoadData() {
        bb_various.g_Applog("TContinent.LoadData:" + bb_gamestate.g_gDatabaseFolder);
        c_ArrayList42 continents = m_glist;
        // Clearing first keeps a reload from adding every continent a second time.
        if (continents != null) {
            continents.p_Clear();
        }
        // Slicing from index 1 drops the header row.
        for (String line : bb_std_lang.sliceArray(bb_std_lang.split(bb_app.g_LoadString("MyData/"+bb_gamestate.g_gDatabaseFolder+"/Continents.txt"), "\n"), 1)) {
            // The first line containing // ends the load, so that line and everything after it are
            // ignored.
            if (line.indexOf("//") != -1) {
                break;
            }
            m_CreateContinent(bb_std_lang.split(line, "\t"));
        }
        bb_various.g_Applog("Loaded " + String.valueOf(c_TContinent.m_glist.p_Size()) + " continents");
        m_LoadNames();
        return 0;
    }
    public static int m_LoadNames() {
        String countryCode = c_TLocale.m_GetNationCode(c_TPlayer.m_opLanguage);
        bb_various.g_Applog("TContinent.LoadNames(" + countryCode + ")");
        String[] contents = bb_std_lang.split(bb_app.g_LoadString("MyData/Languages/Continent_Trans.txt"), "\n");
        if (contents.length == 0) {
            bb_various.g_Applog("Cannot load Continent_Trans.txt");
            return 0;
        }
        // The header row holds one language code per column.
        String[] languageCodes = bb_std_lang.split(contents[0], "\t");

        // tabIx ends as the column of the first matching code, or as the column count when nothing
        // matches, which the next check treats as no translation.
        int tabIx = 0;
        for (String languageCode : languageCodes) {
            if (languageCode.trim().compareTo(countryCode) == 0) {
                bb_various.g_Applog(countryCode);
                break;
            }
            tabIx += 1;
        }
        if (tabIx >= bb_std_lang.length(bb_std_lang.split(contents[0], "\t"))) {
            return 0;
        }

        // Row i after the header is taken as the translation for the i-th continent in m_glist.
        String stringData[] = bb_std_lang.sliceArray(contents, 1);
        c_IDepEnumerator21 enumerator = m_glist.p_ObjectEnumerator();
        int stringDataIndex = 0;
        while (enumerator.p_HasNext()) {
            c_TContinent continent = enumerator.p_NextObject();
            continent.m_name = bb_std_lang.split(stringData[stringDataIndex], "\t")[tabIx].trim();
            // tla becomes the slice of characters 0 to 6 of the translated name in upper case, and
            // continentality is then set to that same string.
            continent.m_tla = c_TLocale.m_ToUpper(bb_std_lang.slice(continent.m_name, 0, 6), c_TPlayer.m_opLanguage);
            bb_various.g_Applog(continent.m_name + "::" + continent.m_tla);
            continent.m_continentality = continent.m_tla;
            stringDataIndex++;
        }
        return 0;
    }
    public static int m_SortListBy(int sort, boolean reverse) {
        m_sortby = sort;
        m_glist.p_Sort2(reverse, null);
        return 0;
    }


    public final c_TContinent m_TContinent_new() {
        if (m_glist == null) {
            m_glist = new c_ArrayList42().m_ArrayList_new();
        }
        m_glist.p_AddLast64(this);
        return this;
    }

    @Override
    public final int p_Compare8(Object O) {
        if (O == this) {
            return 0;
        }
        if (m_sortby == 2) {
            if (bb_std_lang.as(c_TContinent.class, O).m_name.compareTo(this.m_name) < 0) {
                return 1;
            }
            if (bb_std_lang.as(c_TContinent.class, O).m_name.compareTo(this.m_name) > 0) {
                return -1;
            }
        } else if (m_sortby == 9) {
            if (bb_std_lang.as(c_TContinent.class, O).m_strength < this.m_strength) {
                return 1;
            }
            if (bb_std_lang.as(c_TContinent.class, O).m_strength > this.m_strength) {
                return -1;
            }
        }
        // Equal keys, or an unrecognised m_sortby, fall through to id order, so two distinct
        // continents compare as 0 only when they share an id.
        if (this.m_id > bb_std_lang.as(c_TContinent.class, O).m_id) {
            return 1;
        }
        if (this.m_id < bb_std_lang.as(c_TContinent.class, O).m_id) {
            return -1;
        }
        return 0;
    }
}
