/*
 * Receives catalogue file lists and loads each ".loc" file into m_map. Each row's key maps to a
 * table of column-title-to-text pairs. Normal and safe-mode file deliveries are handled the same
 * way, and index and failure callbacks do nothing.
 */
package uk.seltedor.nsfc;

class c_TLocaleListener implements c_CatalogueListener{
    static String m_key;
    static c_StringMap12 m_map;
    @Override
    public final int p_Priority(){
        return 0;
    }
    /**
     * Files that do not end in ".loc" are ignored. m_map must already exist, since this class
     * never creates it.
     */
    public final void p_ProcessFiles(String[] t_files){
        for(int t_i=0;t_i<bb_std_lang.length(t_files);t_i=t_i+1){
            String t_f=t_files[t_i];
            if(t_f.endsWith(".loc")){
                String t_localeCSV=bb_app.g_LoadString(c_CatalogueManager.m_assetsPath+t_f);
                String[] t_csvLines=bb_std_lang.split(t_localeCSV,"\n");
                // The first line gives the column titles. Each later row's field y is stored under
                // title y.
                String[] t_titles=bb_std_lang.split(t_csvLines[0],"\t");
                for(int t_x=1;t_x<bb_std_lang.length(t_csvLines);t_x=t_x+1){
                    String[] t_elements=bb_std_lang.split(t_csvLines[t_x],"\t");
                    // A fresh table is made for every row and stored under the row's first field.
                    c_StringMap6 t_map=new c_StringMap6().m_StringMap_new();
                    m_map.p_Set45(t_elements[0],t_map);
                    for(int t_y=1;t_y<bb_std_lang.length(t_elements);t_y=t_y+1){
                        // Text is cleaned for right-to-left languages using whatever language was
                        // selected when the files arrive.
                        t_map.p_Set19(t_titles[t_y],c_TLocale.m_CleanLTR(t_elements[t_y]));
                    }
                }
            }
        }
    }
    @Override
    public final int p_CatalogueFilesReady(String t_catID,String[] t_files,boolean[] t_fileIsNew){
        p_ProcessFiles(t_files);
        return 0;
    }
    @Override
    public final int p_CatalogueFilesFail(String t_catID){
        return 0;
    }
    @Override
    public final int p_CatalogueIndexReady(String t_catID,String[] t_files){
        return 0;
    }
    @Override
    public final int p_CatalogueIndexFail(String t_catID){
        return 0;
    }
    @Override
    public final int p_CatalogueSafeModeFilesReady(String[] t_files){
        p_ProcessFiles(t_files);
        return 0;
    }
}
