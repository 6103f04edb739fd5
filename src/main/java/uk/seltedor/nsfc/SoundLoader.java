/*
 * Acts as the completion callback for a single SoundEntry, storing the loaded sound and setting
 * state 1 so that getClip returns it; the path and source are ignored.
 */
package uk.seltedor.nsfc;

class SoundLoader implements c_IOnLoadSoundComplete{
    public final SoundLoader initSoundLoader(SoundEntry e){
        entry=e;
        return this;
    }
    public SoundLoader(){
    }
    @Override
    public final void p_OnLoadSoundComplete(Sound sound,String path,IAsyncEventSource source){
        entry.clip=sound;
        entry.state=1;
    }
    public final SoundLoader initSoundLoader(){
        return this;
    }
    SoundEntry entry=null;
}
