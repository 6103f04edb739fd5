/*
 * Keeps a list of SoundEntry items and returns a clip either by index or by least recent play.
 * Both lookups first write the entry's decay preference into
 * c_AudioManager.m_lastSoundDecayPreference. The returned clip may be null while its load is
 * pending.
 */
package uk.seltedor.nsfc;

class SoundSet{
    public final void clear(){
        snds.p_Clear();
    }
    public final int add(SoundEntry snd){
        snds.p_AddLast(snd);
        return 0;
    }
    public final int add(Sound snd,float decayPreference){
        snds.p_AddLast((new SoundEntry().initSoundEntry(snd).setDecayPreference(decayPreference)));
        return 0;
    }
    public final Sound get(int i){
        SoundEntry entry=snds.p_Get6(i);
        c_AudioManager.m_lastSoundDecayPreference=entry.decaypreference;
        return entry.getClip();
    }
    public final Sound getRandom(){
        // pick the entry that was played least recently
        SoundEntry entry;
        // The list must not be empty; when times tie, the earliest index wins, and entries never
        // played keep time 0, so they are picked first.
        entry=snds.p_Get6(0);
        if(snds.p_Count()>1){
            for(int f=1;f<=snds.p_Count()-1;f=f+1){
                SoundEntry e=snds.p_Get6(f);
                // With times 500, 0 and 0 this selects index 1.
                if(e.lastTimePlayed<entry.lastTimePlayed){
                    entry=e;
                }
            }
        }
        // Stamping the current time makes this entry the most recent, so the next call moves on to
        // another one.
        entry.lastTimePlayed=bb_app.g_Millisecs();
        c_AudioManager.m_lastSoundDecayPreference=entry.decaypreference;
        return entry.getClip();
    }
    public final SoundSet initSoundSet(){
        return this;
    }
    public SoundSet(){
    }
    c_ListWithIndex snds=(new c_ListWithIndex()).m_ListWithIndex_new();
}
