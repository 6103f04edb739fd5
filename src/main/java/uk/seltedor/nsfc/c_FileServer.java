/*
 * Provides a chainable constructor and a string-loading method that ignores its path.
 */
package uk.seltedor.nsfc;

class c_FileServer {

    public final c_FileServer m_FileServer_new() {
        return this;
    }

    public String p_LoadString(String path) {
        return "";
    }

}
