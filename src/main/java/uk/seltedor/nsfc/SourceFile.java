/*
 * Loads the text of a file through the server of the language chosen by the file's extension.
 */
package uk.seltedor.nsfc;

class SourceFile{
    public final SourceFile initSourceFile(String fn){
        file=fn;
        // The extension is the last four characters, so "a.cfg" yields ".cfg".
        String ext=bb_std_lang.slice(fn,fn.length()-4);
        lang=c_Language.m_extensionsGet(ext);
        source=lang.m_server.p_LoadString(fn);
        return this;
    }
    public final SourceFile initSourceFile(){
        return this;
    }
    public SourceFile(){
    }
    String file=bb_empty.g_emptyString;
    c_Language lang=null;
    String source=bb_empty.g_emptyString;
}
