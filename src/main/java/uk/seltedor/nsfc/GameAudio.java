package uk.seltedor.nsfc;

class GameAudio {
    static GameAudio instance;
    Music music = new Music().init();
    AudioMixer ambient = new AudioMixer().init(3, 4);

    public static GameAudio get() {
        if(instance == null) {
            instance = new GameAudio().init();
        }
        return instance;
    }

    public final GameAudio init() {
        // Runs once when the singleton is built. Field initializers have already created music and
        // ambient by then.
        AudioManager.get().setQueueChannels(5, 10);
        return this;
    }

    public static AudioMixer getAmbient() {
        return get().ambient;
    }

    public static Music getMusic() {
        return get().music;
    }
}
