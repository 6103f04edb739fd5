/*
 * Loads localised text from catalogue files into the static m_dlcmap, which holds one string map
 * per key, going from heading to text. Both file-ready callbacks run the same parsing. The index
 * and failure callbacks do nothing, and every callback returns 0, as does p_Priority.
 */
package uk.seltedor.nsfc;

class c_GLocaleListener implements c_CatalogueListener {

    static String m_key;
    static c_StringMap13 m_mainmap;
    static c_StringMap12 m_dlcmap;

    // Each .loc file is tab-separated: the first line holds the headings, every further line a key followed by its texts
    public final void p_ProcessFiles(String[] arg_files) {
        int length = bb_std_lang.length(arg_files);
        for (int i = 0; i < length; i++) {
            String item = arg_files[i];
            if (item.endsWith(".loc")) {
                // Only names ending in .loc are read, each from the catalogue assets path.
                String fileString = bb_app.g_LoadString(c_CatalogueManager.m_assetsPath + item);
                String[] lines = bb_std_lang.split(fileString, "\n");
                // Column k of each row is stored under heading k, so a row must not have more
                // columns than the heading line, and a shorter row leaves the later headings
                // unset. For example, headings key/en/fr and row hello/Hello/Bonjour map hello to
                // {en: Hello, fr: Bonjour}.
                String[] headings = bb_std_lang.split(lines[0], "\t");
                for(int j = 1; j <bb_std_lang.length(lines); j++) {
                    String[] columns = bb_std_lang.split(lines[j],"\t");
                    c_StringMap6 newStrings = new c_StringMap6().m_StringMap_new();
                    m_dlcmap.p_Set45(columns[0], newStrings);
                    for(int k =1; k < bb_std_lang.length(columns); k++) {  //k starts at 1 as we've popped out column zero
                        newStrings.p_Set19(headings[k] , columns[k]);
                    }
                }
            }
        }
    }

    @Override
    public final int p_CatalogueFilesReady(String arg_name, String[] arg_files, boolean[] arg_fileIsNew) {
        p_ProcessFiles(arg_files);
        return 0;
    }

    @Override
    public final int p_CatalogueSafeModeFilesReady(String[] arg_files) {
        p_ProcessFiles(arg_files);
        return 0;
    }

    @Override
    public final int p_CatalogueIndexReady(String arg_name, String[] arg_files) {
        return 0;
    }

    @Override
    public final int p_CatalogueFilesFail(String arg_name) {
        return 0;
    }

    @Override
    public final int p_CatalogueIndexFail(String arg_name) {
        return 0;
    }

    @Override
    public final int p_Priority() {
        return 0;
    }
}
