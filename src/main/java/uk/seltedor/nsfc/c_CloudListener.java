/*
 * Reacts to catalogue callbacks by parsing each listed file whose name ends in ".cnfs" as a config
 * strings file under the assets path. The normal and safe-mode file lists both go through
 * p_ProcessFiles. Only the catalogue named "CohortFiles_CloudInternal" also reports ready or
 * failure to c_Cloud, and the index callbacks do nothing.
 */
package uk.seltedor.nsfc;

class c_CloudListener implements c_CatalogueListener {
    public final c_CloudListener m_CloudListener_new() {
        return this;
    }
    
    public final int p_CatalogueFilesFail(String t_name) {
        if (t_name.compareTo("CohortFiles_CloudInternal") == 0) {
            c_Cloud.m_CohortFileCatalogueFail();
        }
        return 0;
    }
    
    public final int p_CatalogueFilesReady(String t_name, String[] t_files, boolean[] t_fileIsNew) {
        // Files are parsed before the ready call, so their strings are already loaded when c_Cloud
        // is told the cohort catalogue is ready.
        p_ProcessFiles(t_files);
        if (t_name.compareTo("CohortFiles_CloudInternal") == 0) {
            c_Cloud.m_CohortFileCatalogueReady();
        }
        return 0;
    }
    
    public final int p_CatalogueIndexFail(String t_name) {
        return 0;
    }
    
    public final int p_CatalogueIndexReady(String t_name, String[] t_files) {
        return 0;
    }
    
    public final int p_CatalogueSafeModeFilesReady(String[] t_files) {
        p_ProcessFiles(t_files);
        return 0;
    }
    
    public final int p_Priority() {
        return 0;
    }
    
    public final void p_ProcessFiles(String[] t_files) {
        {
            String[] t_list = t_files;
            int t_index = 0;
            while (t_index < bb_std_lang.length(t_list)) {
                String t_f = t_list[t_index];
                t_index = t_index + 1;
                if (t_f.endsWith(".cnfs")) {
                    c_Cloud.m_ParseConfigStringsFile(c_CatalogueManager.m_assetsPath + t_f);
                }
            }
        }
    }
    
}
