/*
 * Plain holder that pairs an ad provider with its name, request and use chances, and its fallback
 * and caching flags.
 */
package uk.seltedor.nsfc;

class c_AdMeta {
    String m_name=bb_empty.g_emptyString;
    float m_requestChance=.0f;
    float m_useChance=.0f;
    boolean m_canCacheBothTypes=false;
    boolean m_fallbackCandidate=false;
    boolean m_preferredFallback=false;
    c_AdAbstr m_adProvider=null;

    public final c_AdMeta m_AdMeta_new(){
        return this;
    }
}
