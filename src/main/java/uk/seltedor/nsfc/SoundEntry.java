/*
 * Loads a sound lazily. Built from a Sound, an entry starts ready in state 1. Built from a path
 * and length, it starts in state 0 with a SoundLoader bound to it. The first getClip call starts
 * an async load and sets state 2. clip stays null until the loader stores the sound and sets state
 * 1.
 */
package uk.seltedor.nsfc;

class SoundEntry{
    public final SoundEntry initSoundEntry(Sound snd){
        this.clip=snd;
        this.state=1;
        return this;
    }
    public final SoundEntry initSoundEntry(String path,int sndLenMS){
        this.path=path;
        this.sndLenMS=sndLenMS;
        this.loader=(new SoundLoader().initSoundLoader(this));
        return this;
    }
    public final SoundEntry setDecayPreference(float dp){
        decaypreference=dp;
        return this;
    }
    public final Sound getClip(){
        // Moving to state 2 ensures that repeated calls made while the load is pending do not
        // start another load.
        if(clip==null && state==0){
            state=2;
            bb_asyncloaders.g_LoadSoundAsync(path,this.loader,this.sndLenMS);
            c_AudioManager.m_Get().p_Log("LOADED SOUND: "+path);
        }
        return clip;
    }
    public final SoundEntry initSoundEntry(){
        return this;
    }
    public SoundEntry(){
    }
    Sound clip=null;
    int state=0;
    String path=bb_empty.g_emptyString;
    int sndLenMS=0;
    SoundLoader loader=null;
    float decaypreference=0.0f;
    /**
     * SoundSet.getRandom compares this value to pick the entry played least recently.
     */
    int lastTimePlayed=0;
}
