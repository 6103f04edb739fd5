/*
 * Lazily builds one shared holder for a music player and an ambient mixer; the first call to get
 * also runs init, which sets the audio manager's queue channels.
 */
package uk.seltedor.nsfc;

class GameAudio {
    static GameAudio instance;
    c_Music music = new c_Music().m_Music_new();
    c_AudioMixer ambient = new c_AudioMixer().m_AudioMixer_new(3, 4);

    public static GameAudio get() {
        if(instance == null) {
            instance = new GameAudio().init();
        }
        return instance;
    }

    public final GameAudio init() {
        c_AudioManager.m_Get().p_SetQueueChannels(5, 10);
        return this;
    }

    public static c_AudioMixer getAmbient() {
        return get().ambient;
    }

    public static c_Music getMusic() {
        return get().music;
    }
}
