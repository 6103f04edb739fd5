/*
 * Drives Android audio: samples play through one SoundPool across 32 channel slots, and one
 * MediaPlayer streams music. Each channel and the music track keep a state of 0 (stopped), 1
 * (playing) or 2 (paused). End of playback is detected lazily, from elapsed time or from
 * isPlaying. Volume, pan and rate are stored per channel so they also apply to the next play.
 */
package uk.seltedor.nsfc;

import android.media.MediaPlayer;
import android.media.SoundPool;

class gxtkAudio {
    float musicVolume = 1.0f;
    int musicState = 0;
    SoundPool pool;
    MediaPlayer music;
    BBAndroidGame game = BBAndroidGame.AndroidGame();

    /**
     * remaining is the expected play time, checked against the millisecond clock from startTime;
     * loops is -1 for endless play and 0 for a single pass.
     */
    static class gxtkChannel {
        int state;
        long startTime;
        long remaining;
        int stream;
        float volume = 1.0f;
        float pan;
        float rate = 1.0f;
        int loops;
    }

    gxtkChannel[] channels = new gxtkChannel[32];

    gxtkAudio() {
        // Allows up to 32 simultaneous streams, matching the 32 slots, on stream type 3 (the music
        // stream).
        pool = new SoundPool(32, 3, 0);
        for (int i = 0; i < 32; i++) {
            channels[i] = new gxtkChannel();
        }
    }

    /**
     * After this the pool is null, so no other sample method may be called.
     */
    void OnDestroy() {
        for (int i = 0; i < 32; i++) {
            if (channels[i].state != 0) {
                pool.stop(channels[i].stream);
            }
        }
        pool.release();
        pool = null;
    }

    int Suspend() {
        if (musicState == 1) {
            music.pause();
        }
        for (int i = 0; i < 32; i++) {
            if (channels[i].state == 1) {
                pool.pause(channels[i].stream);
            }
        }
        return 0;
    }

    int Resume() {
        if (musicState == 1) {
            music.start();
        }
        for (int i = 0; i < 32; i++) {
            if (channels[i].state == 1) {
                pool.resume(channels[i].stream);
            }
        }
        return 0;
    }

    /**
     * Samples marked as discarded are flushed from the pool before loading; a sound id of 0 means
     * the load failed.
     */
    boolean LoadSample__UNSAFE__(gxtkSample sample, String path, int len) {
        gxtkSample.FlushDiscarded(pool);
        int sound = game.LoadSound(path, pool);
        if (sound != 0) {
            sample.SetSound(sound, len);
            return true;
        }
        return false;
    }

    gxtkSample LoadSample(String path, int len) {
        gxtkSample sample = new gxtkSample();
        if (!LoadSample__UNSAFE__(sample, path, len)) {
            return null;
        }
        return sample;
    }

    /**
     * Stops the slot first. With pan -1 all volume goes left and with pan 1 all goes right; pan 0
     * at volume 1 gives 0.5 to each side. Flag bit 1 means loop forever.
     */
    int PlaySample(gxtkSample sample, int channel, int flags) {
        gxtkChannel chan = channels[channel];
        StopChannel(channel);
        chan.startTime = System.currentTimeMillis();
        float r = chan.pan * 0.5f + 0.5f;
        float l = chan.volume * r;
        float r1 = chan.volume - l;
        if ((flags & 1) != 0) {
            flags = -1;
        } else {
            flags = 0;
        }
        // A sample of length 2000 played at rate 2 gives 1000.
        chan.remaining = (long) (sample.len / chan.rate);
        chan.loops = flags;
        // SoundPool may not be ready yet; retry for a while
        for (int i = 0; i < 100; i++) {
            // Makes up to 100 tries 100 ms apart, about ten seconds in all; if none yields a
            // stream the slot stays stopped, and 0 is returned either way.
            chan.stream = pool.play(sample.sound, r1, l, 0, flags, chan.rate);
            if (chan.stream != 0) {
                chan.state = 1;
                return 0;
            }
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
            }
        }
        return 0;
    }

    int StopChannel(int channel) {
        gxtkChannel chan = channels[channel];
        if (chan.state != 0) {
            pool.stop(chan.stream);
            chan.state = 0;
        }
        return 0;
    }

    int PauseChannel(int channel) {
        gxtkChannel chan = channels[channel];
        if (chan.state == 1) {
            // Charges elapsed play time against remaining and moves startTime to now: a channel
            // started at 1000 with 3000 left and paused at 1800 leaves 2200.
            long t = System.currentTimeMillis();
            t -= chan.startTime;
            chan.remaining -= t;
            chan.startTime = t + chan.startTime;
            pool.pause(chan.stream);
            chan.state = 2;
        }
        return 0;
    }

    int ResumeChannel(int channel) {
        gxtkChannel chan = channels[channel];
        if (chan.state == 2) {
            // Counting restarts from the resume time, so time spent paused is not charged.
            chan.startTime = System.currentTimeMillis();
            pool.resume(chan.stream);
            chan.state = 1;
        }
        return 0;
    }

    int ChannelState(int channel) {
        gxtkChannel chan = channels[channel];
        // Looping channels stay playing until stopped; others drop to 0 once their expected end
        // time has passed.
        if (chan.state == 1 && chan.loops == 0) {
            if (chan.startTime + chan.remaining < System.currentTimeMillis()) {
                chan.state = 0;
            }
        }
        return chan.state;
    }

    int SetVolume(int channel, float volume) {
        gxtkChannel chan = channels[channel];
        chan.volume = volume;
        if (chan.stream != 0) {
            float r = chan.pan * 0.5f + 0.5f;
            float l = chan.volume * r;
            float r1 = chan.volume - l;
            pool.setVolume(chan.stream, r1, l);
        }
        return 0;
    }

    int SetPan(int channel, float pan) {
        gxtkChannel chan = channels[channel];
        chan.pan = pan;
        if (chan.stream != 0) {
            float r = chan.pan * 0.5f + 0.5f;
            float l = chan.volume * r;
            float r1 = chan.volume - l;
            pool.setVolume(chan.stream, r1, l);
        }
        return 0;
    }

    int SetRate(int channel, float rate) {
        gxtkChannel chan = channels[channel];
        float old_rate = chan.rate;
        // A zero previous rate is treated as 1, so the ratio below never divides by it.
        if (old_rate == 0.0f) {
            old_rate = 1.0f;
        }
        chan.rate = rate;
        if (chan.stream != 0) {
            long t = System.currentTimeMillis();
            t -= chan.startTime;
            // Rescales the time still to play by the speed change: 4000 left, 1000 elapsed and a
            // rate change from 1 to 2 gives 1500 from now.
            chan.remaining = (long) (((float) (chan.remaining - t)) / (rate / old_rate));
            chan.startTime = t + chan.startTime;
            pool.setRate(chan.stream, chan.rate);
        }
        return 0;
    }

    int PlayMusic(String path, int flags) {
        StopMusic();
        music = game.OpenMedia(path);
        // If the player cannot be opened, -1 is returned and music stays stopped.
        if (music == null) {
            return -1;
        }
        music.setLooping((flags & 1) != 0);
        music.setVolume(musicVolume, musicVolume);
        music.start();
        musicState = 1;
        return 0;
    }

    int StopMusic() {
        if (music != null) {
            music.stop();
            music.release();
            musicState = 0;
            music = null;
        }
        return 0;
    }

    int PauseMusic() {
        if (musicState == 1 && music.isPlaying()) {
            music.pause();
            musicState = 2;
        }
        return 0;
    }

    int ResumeMusic() {
        if (musicState == 2) {
            music.start();
            musicState = 1;
        }
        return 0;
    }

    int MusicState() {
        // Detects a non-looping track that ended by itself and records it as stopped.
        if (musicState == 1 && !music.isPlaying()) {
            musicState = 0;
        }
        return musicState;
    }

    int SetMusicVolume(float volume) {
        if (musicState != 0) {
            music.setVolume(volume, volume);
        }
        // Always stored, so the next PlayMusic uses it even when nothing is playing.
        musicVolume = volume;
        return 0;
    }
}
