/*
 * Fades music instead of a channel, using -1 as the channel and flagging itself as music. Progress
 * is measured in wall-clock milliseconds from the first p_Apply3, with an m_initTime of 0 meaning
 * not started. Example: time 1000 and 500 ms elapsed give progress 0.5, so a fade from 1 to 0
 * applies 0.5. Reaching a target of zero stops the music.
 */
package uk.seltedor.nsfc;

class c_AudioMusicFade extends c_AudioFade {

    public final c_AudioMusicFade m_AudioMusicFade_new(float t_fromVolume, float t_toVolume, float t_time) {
        super.m_AudioFade_new(-1, t_fromVolume, t_toVolume, t_time);
        this.m_isMusic = true;
        return this;
    }

    public final c_AudioMusicFade m_AudioMusicFade_new2() {
        super.m_AudioFade_new2();
        return this;
    }

    @Override public final int p_Apply3() {
        if (bb_audio.g_MusicState() == 0) {
            bb_audio.g_ResumeMusic();
        }
        if (this.m_initTime == 0.0f) {
            this.m_initTime = bb_app.g_Millisecs();
        }
        float t_progress = (bb_app.g_Millisecs() - this.m_initTime) / this.m_time;
        if (t_progress > 1.0f) {
            t_progress = 1.0f;
        }
        c_AudioManager.m_Get().p_SetAdjustedMusicVolume(bb_functions.g_Lerp(this.m_fromVolume, this.m_toVolume, t_progress));
        if (t_progress >= 1.0f && this.m_toVolume == 0.0f) {
            bb_audio.g_StopMusic();
        }
        return 0;
    }
}
