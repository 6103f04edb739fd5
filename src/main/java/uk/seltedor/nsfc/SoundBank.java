/*
 * Extends c_StringMap4 and adds a static path shared by every bank.
 */
package uk.seltedor.nsfc;

class SoundBank extends c_StringMap4{
    static String path;
    public final SoundBank initSoundBank(){
        super.m_StringMap_new();
        return this;
    }
}
