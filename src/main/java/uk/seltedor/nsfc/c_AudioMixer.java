/*
 * Crossfades looping ambient sounds between two channels through the shared c_AudioManager. A new
 * ambient id starts silent on the other channel and fades in. Repeating the current id retriggers
 * its loop and fades it to the new volume. m_currentVolume holds the target of the last fade,
 * which is where the next fade starts.
 */
package uk.seltedor.nsfc;

class c_AudioMixer {

    int m_channel1 = 0;
    int m_channel2 = 0;
    /**
     * Cleared by p_Stop3, so playing the same id afterwards counts as new.
     */
    String m_lastAmbient = bb_empty.g_emptyString;
    int m_currentChn = 0;
    float m_currentVolume = 0.0f;

    public final c_AudioMixer m_AudioMixer_new(int t_chn1, int t_chn2) {
        this.m_channel1 = t_chn1;
        this.m_channel2 = t_chn2;
        return this;
    }

    public final c_AudioMixer m_AudioMixer_new2() {
        return this;
    }

    /**
     * A negative channel means the current one; the fade starts from the last target, not from the
     * measured level.
     */
    public final int p_Fade5(float t_volume, float t_fadeTime, int t_channel) {
        if (t_channel < 0) {
            t_channel = this.m_currentChn;
        }
        c_AudioManager.m_Get().p_Fade(new c_AudioFade().m_AudioFade_new(t_channel, this.m_currentVolume, t_volume, t_fadeTime));
        this.m_currentVolume = t_volume;
        return 0;
    }

    /**
     * An empty id repeats the last ambient. An explicit channel overrides the toggled one, but the
     * toggle still happens. An unknown new id is remembered as last ambient, yet nothing plays.
     */
    public final void p_Play5(String t_id, float t_vol, float t_fadeTime, int t_chn) {
        if (t_id.length() == 0) {
            t_id = this.m_lastAmbient;
        }
        if (t_id.compareTo(this.m_lastAmbient) == 0) {
            c_AudioManager.m_Get().p_PlayLoop(t_id, 0.0f, this.m_currentChn, true);
            this.p_Fade5(t_vol, t_fadeTime, -1);
        } else {
            this.m_lastAmbient = t_id;
            if (c_AudioManager.m_Get().p_ExistSound(t_id)) {
                if (this.m_currentChn == this.m_channel1) {
                    this.m_currentChn = this.m_channel2;
                } else {
                    this.m_currentChn = this.m_channel1;
                }
                if (t_chn < 0) {
                    t_chn = this.m_currentChn;
                }
                c_AudioManager.m_Get().p_PlayLoop(t_id, 0.0f, t_chn, true);
                c_AudioManager.m_Get().p_Fade(new c_AudioFade().m_AudioFade_new(t_chn, 0.0f, t_vol, t_fadeTime));
                this.m_currentVolume = t_vol;
            }
        }
    }

    public final void p_Stop3(float t_time, int t_channel) {
        this.m_lastAmbient = bb_empty.g_emptyString;
        this.p_Fade5(0.0f, t_time, t_channel);
    }
}
