/*
 * Provides a constructor method that only returns this and one static slot for a shared instance.
 */
package uk.seltedor.nsfc;

class UIMatchConsts{
    public final UIMatchConsts m_UIMatchConsts_new(){
        return this;
    }
    
    static UIMatchConsts m_inst;
}
