/*
 * Loads sound, alias and music definitions from line-based text into maps, then plays sounds on
 * numbered channels and music through bb_audio. m_Init creates the single shared instance and
 * parses the data file once, and p_ParseDLC can add entries later. p_Play either starts a sound at
 * once or queues a c_QueuedSound. p_Update2, called once per frame, counts queued delays down,
 * advances fades and updates named and music channels. Every volume change passes through the two
 * p_SetAdjusted methods, which store the requested volume and apply it scaled by the master and
 * channel or music factors, so changing a factor can reapply the stored values.
 */
package uk.seltedor.nsfc;

class c_AudioManager {

    static c_AudioManager m__instance;
    /**
     * Search path used to resolve sound, music and data file names; it is static and not assigned
     * in this class, so it must be set before m_Init or any parse that resolves paths.
     */
    static c_PathStack m_audioPath;
    /**
     * Returned unchanged by p_Play and p_PlayLoop when a sound actually starts; both return 0
     * otherwise.
     */
    static float m_lastSoundDecayPreference;

    /**
     * Round-robin index in 0..m_queueChannelCount-1 for sounds played without an explicit channel;
     * the real channel is this plus m_queueChannelBase.
     */
    int m_currentChannel = 0;
    float m_lastMusicVolume = 1.0f;
    /**
     * Unscaled volume last requested per channel (0..31); p_Fade2 starts fades from it and
     * p_SetChannelVolumeFactor reapplies it.
     */
    float[] m_lastChannelsVolume = new float[32];
    /**
     * Appended to every file name read from Snd and Music lines; m_Init replaces it with its
     * extension argument.
     */
    String m_FORMAT_EXTENSION = ".wav";

    boolean m_logEnabled = false;
    /**
     * Maps a sound id to a SoundSet of variants; m_music uses the same map type for c_MusicSet
     * values, hence the casts in the two getters.
     */
    c_StringMap5 m_sounds = new c_StringMap5().m_StringMap_new();
    /**
     * Maps an id to another sound id; consulted only when the id itself is not in m_sounds.
     */
    c_StringMap6 m_aliases = new c_StringMap6().m_StringMap_new();
    c_StringMap5 m_music = new c_StringMap5().m_StringMap_new();
    boolean m_enabled = true;
    /**
     * True marks a channel handed out by p_AllocateChannel; index 0 is never allocated.
     */
    boolean[] m_channelAllocations = new boolean[32];
    float m_masterVolumeFactor = 1.0f;
    float m_channelVolumeFactor = 1.0f;
    /**
     * Auto-assigned channels span base..base+count-1, by default 1..8.
     */
    int m_queueChannelCount = 8;
    int m_queueChannelBase = 1;
    c_ArrayList22 m_soundQueue = new c_ArrayList22().m_ArrayList_new();
    boolean m_musicEnabled = true;
    float m_musicVolumeFactor = 1.0f;
    c_ArrayList23 m_fades = new c_ArrayList23().m_ArrayList_new();

    /**
     * Fills all 32 stored channel volumes with 1.0 so a fade on a channel never set before starts
     * from full volume.
     */
    public final c_AudioManager m_AudioManager_new() {
        this.m_currentChannel = 0;
        this.m_lastMusicVolume = 1.0f;
        int i = 0;
        while(i < 32) {
            this.m_lastChannelsVolume[i] = 1.0f;
            i = i + 1;
        }
        return this;
    }

    public final int p_Log(String t_t) {
        if (this.m_logEnabled) {
            bb_std_lang.print(t_t);
        }
        return 0;
    }

    public final SoundSet p_soundsGet(String t_ref) {
        return (SoundSet)this.m_sounds.p_Get(t_ref);
    }

    /**
     * Parameters: id, file name, then optional flags (CLEAR_ID, LOAD_AT_STARTUP), decay preference
     * and volume; fewer than two parameters fails at the index. Repeated lines with the same id
     * add variants to one SoundSet.
     */
    public final int p_ParseSnd(String t_line, boolean t_fromDLC) {
        String[] t_params = bb_stringutils.g_ParseParams(t_line, ",");
        String t_id = t_params[0];
        this.p_Log("AudioManager->Parsing : " + t_params[0] + " : " + t_params[1]);
        SoundSet t_ss = null;
        if (this.m_sounds.p_Contains(t_id)) {
            t_ss = this.p_soundsGet(t_id);
        } else {
            t_ss = new SoundSet().initSoundSet();
            this.m_sounds.p_Set5(t_id, t_ss);
        }
        boolean t_loadImmediate = false;
        if (bb_std_lang.length(t_params) > 2) {
            // Clearing happens before this line's variant is added, so the line replaces all
            // earlier variants for the id.
            if (t_params[2].indexOf("CLEAR_ID") != -1) {
                t_ss.clear();
            }
            t_loadImmediate = t_params[2].indexOf("LOAD_AT_STARTUP") != -1;
        }
        float t_decay = 0.0f;
        if (bb_std_lang.length(t_params) > 3) {
            t_decay = bb_numberparser.g_TryStrToFloat(t_params[3]);
        }
        // Volume is stored in thousandths: a volume field of 0.5 gives 500, a missing field gives
        // 1000.
        int t_vol = 1000;
        if (bb_std_lang.length(t_params) > 4) {
            t_vol = (int)(bb_numberparser.g_TryStrToFloat(t_params[4]) * 1000.0f);
        }
        String t_sndPath = "";
        // DLC files are addressed directly under the DLC root, bypassing the search path.
        if (t_fromDLC) {
            t_sndPath = DLCService.dlcPath + t_params[1] + this.m_FORMAT_EXTENSION;
        } else {
            t_sndPath = this.m_audioPath.p_FindPath(t_params[1] + this.m_FORMAT_EXTENSION);
        }
        // LOAD_AT_STARTUP loads the sample now; otherwise a SoundEntry keeps the path, volume and
        // decay for loading later.
        if (t_loadImmediate) {
            t_ss.add(bb_audio.g_LoadSound(t_sndPath, t_vol), t_decay);
        } else {
            t_ss.add(new SoundEntry().initSoundEntry(t_sndPath, t_vol).setDecayPreference(t_decay));
        }
        return 0;
    }

    /**
     * First parameter is the alias, second the target sound id; a later line with the same alias
     * overwrites it.
     */
    public final int p_ParseAlias(String t_line) {
        String[] t_params = bb_stringutils.g_ParseParams(t_line, ",");
        String t_id = t_params[0];
        String t_sound = t_params[1];
        this.m_aliases.p_Set19(t_id, t_sound);
        return 0;
    }

    public final c_MusicSet p_musicGet(String t_ref) {
        return (c_MusicSet)this.m_music.p_Get(t_ref);
    }

    /**
     * For an existing id, any third parameter clears its earlier paths first. Paths are stored
     * unresolved; p_PlayGameMusic resolves them through the search path at play time, DLC-prefixed
     * ones included. The extension is read from the shared instance.
     */
    public final int p_ParseMusic(String t_line, boolean t_fromDLC) {
        String[] t_params = bb_stringutils.g_ParseParams(t_line, ",");
        String t_id = t_params[0];
        String t_path = t_params[1];
        this.p_Log("AudioManager->Parsing Music: " + t_params[0] + " : " + t_params[1]);
        c_MusicSet t_ms = null;
        if (this.m_music.p_Contains(t_id)) {
            t_ms = this.p_musicGet(t_id);
            if (bb_std_lang.length(t_params) > 2) {
                t_ms.p_Clear();
            }
        } else {
            t_ms = new c_MusicSet().m_MusicSet_new();
            this.m_music.p_Set5(t_id, t_ms);
        }
        if (t_fromDLC) {
            t_ms.p_Add5(DLCService.dlcPath + t_path + m__instance.m_FORMAT_EXTENSION);
        } else {
            t_ms.p_Add5(t_path + m__instance.m_FORMAT_EXTENSION);
        }
        return 0;
    }

    /**
     * Splits on newlines, trims each line and dispatches on case-sensitive prefixes; blank lines
     * and unknown prefixes are ignored.
     */
    public final int p_ParseFile(String t_file, boolean t_fromDLC) {
        String[] t_content = bb_std_lang.split(t_file, "\n");
        int t_i = 0;
        while (t_i <= bb_std_lang.length(t_content) - 1) {
            String t_line = t_content[t_i].trim();
            if (t_line.length() != 0) {
                if (t_line.startsWith("Snd:")) {
                    this.p_ParseSnd(t_line, t_fromDLC);
                }
                if (t_line.startsWith("Alias:")) {
                    this.p_ParseAlias(t_line);
                }
                if (t_line.startsWith("Music:")) {
                    this.p_ParseMusic(t_line, t_fromDLC);
                }
            }
            t_i += 1;
        }
        return 0;
    }

    /**
     * Resolves the data file through the search path and parses it as non-DLC.
     */
    public final int p_Parse(String t_path) {
        String t_file = bb_app.g_LoadString(this.m_audioPath.p_FindPath(t_path));
        this.p_ParseFile(t_file, false);
        return 0;
    }

    /**
     * Only the first call has any effect; later calls ignore both arguments, including the
     * extension.
     */
    public static int m_Init(String t_dataFile, String t_extension) {
        if (c_AudioManager.m__instance == null) {
            c_AudioManager.m__instance = new c_AudioManager().m_AudioManager_new();
            c_AudioManager.m__instance.m_FORMAT_EXTENSION = t_extension;
            c_AudioManager.m__instance.p_Parse(t_dataFile);
        }
        return 0;
    }

    public static c_AudioManager m_Get() {
        return c_AudioManager.m__instance;
    }

    public final boolean p_IsEnabled() {
        return this.m_enabled;
    }

    /**
     * No range check: the index must be 0..31.
     */
    public final int p_FreeChannel(int t_i) {
        this.m_channelAllocations[t_i] = false;
        return 0;
    }

    /**
     * Returns the first free channel in 1..31 and marks it; when all are taken it returns 1
     * without marking, so channel 1 may end up shared.
     */
    public final int p_AllocateChannel() {
        int t_i = 1;
        while (t_i < 32) {
            if (!this.m_channelAllocations[t_i]) {
                this.m_channelAllocations[t_i] = true;
                return t_i;
            }
            t_i += 1;
        }
        return 1;
    }

    public final boolean p_ExistSound(String t_id) {
        return this.m_sounds.p_Contains(t_id);
    }

    /**
     * The channel arrives as a float and is truncated. Example: volume 0.8, master factor 0.5 and
     * channel factor 1.0 store 0.8 and apply 0.4.
     */
    public final int p_SetAdjustedChannelVolume(float t_chn, float t_volume) {
        this.m_lastChannelsVolume[(int)t_chn] = t_volume;
        bb_audio.g_SetChannelVolume((int)t_chn, t_volume * this.m_masterVolumeFactor * this.m_channelVolumeFactor);
        return 0;
    }

    /**
     * Empty id gives null. An unknown id is replaced by its alias (one level only); if still
     * unknown, the first variant of the "NotFound" set is returned; otherwise a random variant of
     * the set.
     */
    public final Sound p_GetSound(String t_id) {
        if (t_id.length() == 0) {
            return null;
        }
        this.p_Log("AudioManager: Getting sound: " + t_id);
        if (!this.m_sounds.p_Contains(t_id)) {
            if (this.m_aliases.p_Contains(t_id)) {
                t_id = this.m_aliases.p_Get(t_id);
            }
        }
        if (!this.m_sounds.p_Contains(t_id)) {
            SoundSet t_ss = this.p_soundsGet("NotFound");
            if (t_ss == null) {
                return null;
            }
            Sound t_snd = t_ss.get(0);
            if (t_snd == null) {
                this.p_Log("AudioManager: The BEEP sound couldn't be loaded");
            }
            return t_snd;
        } else {
            Sound t_snd2 = this.p_soundsGet(t_id).getRandom();
            if (t_snd2 == null) {
                this.p_Log("AudioManager: The sound couldn't be loaded: " + t_id);
            }
            return t_snd2;
        }
    }

    /**
     * Unless the default-sound fallback is allowed, unknown ids are skipped. A negative channel is
     * refused, because a loop must stay addressable to be stopped.
     */
    public final float p_PlayLoop(String t_sndId, float t_volume, int t_chn, boolean t_alternativeDefaultSound) {
        if (!t_alternativeDefaultSound && !this.p_ExistSound(t_sndId)) {
            return 0.0f;
        }
        if (t_chn < 0) {
            bb_disclog.g_DiscLog("ERROR: It is not permitted to play a looping sample (" + t_sndId + ") without specifying a channel (since it could be interrupted by other sounds and is impossible to manually stop)");
            return 0.0f;
        } else {
            if (this.m_enabled) {
                // Volume and rate are set before play so the loop starts at the requested level
                // and normal speed, not at whatever the channel's previous sound left.
                this.p_SetAdjustedChannelVolume((float)t_chn, t_volume);
                bb_audio.g_SetChannelRate(t_chn, 1.0f);
                bb_audio.g_PlaySound(this.p_GetSound(t_sndId), t_chn, 1);
                return c_AudioManager.m_lastSoundDecayPreference;
            }
            return 0.0f;
        }
    }

    /**
     * Loops at full volume.
     */
    public final int p_PlayLoop2(String t_sndId, int t_chn, boolean t_alternativeDefaultSound) {
        if (this.m_enabled) {
            this.p_PlayLoop(t_sndId, 1.0f, t_chn, t_alternativeDefaultSound);
        }
        return 0;
    }

    /**
     * Channel -1 means auto-assign. Example: base 1, count 8, current index 7 gives (7+1)%8 = 0,
     * so channel 1. The index advances before use, so the first auto-assigned sound lands on
     * base+1.
     */
    public final int p_ImmediatePlay(c_QueuedSound t_qs) {
        if (t_qs.m_chn == -1) {
            this.m_currentChannel = (this.m_currentChannel + 1) % this.m_queueChannelCount;
            t_qs.m_chn = this.m_currentChannel + this.m_queueChannelBase;
        }
        this.p_SetAdjustedChannelVolume((float)t_qs.m_chn, t_qs.m_volume);
        bb_audio.g_SetChannelRate(t_qs.m_chn, t_qs.m_rate);
        bb_audio.g_PlaySound(t_qs.m_snd, t_qs.m_chn, 0);
        this.p_Log("AudioManager: Playing queued sound, channel: " + String.valueOf(t_qs.m_chn) + " volume: " + String.valueOf(t_qs.m_volume));
        return 0;
    }

    /**
     * The sound variant is chosen now, even if queued. The delay is truncated to whole units for
     * the queue, so 0.5 is stored as 0 yet still queued, because only an exact 0 plays
     * immediately; it then plays on the next p_Update2.
     */
    public final float p_Play(String t_sndId, float t_volume, float t_delay, int t_chn, boolean t_alternativeDefaultSound, float t_pitch) {
        if (!t_alternativeDefaultSound && !this.p_ExistSound(t_sndId)) {
            return 0.0f;
        }
        if (this.m_enabled) {
            c_QueuedSound t_qs = new c_QueuedSound().m_QueuedSound_new();
            t_qs.m_snd = this.p_GetSound(t_sndId);
            t_qs.m_delay = (int)t_delay;
            t_qs.m_volume = t_volume;
            t_qs.m_chn = t_chn;
            t_qs.m_rate = t_pitch;
            if (t_delay == 0.0f) {
                this.p_ImmediatePlay(t_qs);
                return c_AudioManager.m_lastSoundDecayPreference;
            }
            this.m_soundQueue.p_Add36(t_qs);
        }
        return 0.0f;
    }

    /**
     * Stores the raw volume for later reapplication and applies it scaled by the master and music
     * factors.
     */
    public final int p_SetAdjustedMusicVolume(float t_volume) {
        this.m_lastMusicVolume = t_volume;
        bb_audio.g_SetMusicVolume(t_volume * this.m_masterVolumeFactor * this.m_musicVolumeFactor);
        return 0;
    }

    /**
     * Stops the current music before starting a randomly chosen path for the id, resolved through
     * the search path.
     */
    public final int p_PlayGameMusic(String t_musicId, float t_volume, int t_loop) {
        if (this.m_musicEnabled) {
            this.p_SetAdjustedMusicVolume(t_volume);
            String t_musicFilePath = this.p_musicGet(t_musicId).p_GetRandom();
            this.p_Log("AudioManager->PlayGameMusic: MUSIC FILE PATH: " + t_musicFilePath);
            bb_audio.g_StopMusic();
            bb_audio.g_PlayMusic(this.m_audioPath.p_FindPath(t_musicFilePath), t_loop);
        }
        return 0;
    }

    public final boolean p_IsMusicEnabled() {
        return this.m_musicEnabled;
    }

    /**
     * Does not reset m_currentChannel; the next auto index is taken modulo the new count, and a
     * count of 0 makes that integer modulo throw.
     */
    public final int p_SetQueueChannels(int t_base, int t_count) {
        this.m_queueChannelBase = t_base;
        this.m_queueChannelCount = t_count;
        return 0;
    }

    public final boolean p_ExistMusic(String t_id) {
        return this.m_music.p_Contains(t_id);
    }

    /**
     * Drops any queued fade with the same channel key before appending, so each key keeps only the
     * newest fade; stepping the index back keeps the loop from skipping the element that moved
     * into the removed slot.
     */
    public final int p_Fade(c_AudioFade t_fade) {
        int t_i = 0;
        while (t_i < this.m_fades.p_Size()) {
            if (this.m_fades.p_Get6(t_i).p_Channel().compareTo(t_fade.p_Channel()) == 0) {
                this.m_fades.p_RemoveAt(t_i);
                t_i -= 1;
            }
            t_i += 1;
        }
        this.m_fades.p_AddLast39(t_fade);
        return 0;
    }

    /**
     * Same replacement as p_Fade, comparing the channel as a string; the fade starts from the
     * channel's last requested volume.
     */
    public final int p_Fade2(int t_channel, float t_toVol, float t_time) {
        int t_i = 0;
        while (t_i < this.m_fades.p_Size()) {
            if (this.m_fades.p_Get6(t_i).p_Channel().compareTo(String.valueOf(t_channel)) == 0) {
                this.m_fades.p_RemoveAt(t_i);
                t_i -= 1;
            }
            t_i += 1;
        }
        c_AudioFade t_fade = new c_AudioFade().m_AudioFade_new(t_channel, this.m_lastChannelsVolume[t_channel], t_toVol, t_time);
        this.m_fades.p_AddLast39(t_fade);
        return 0;
    }

    /**
     * With the flag set, all 32 stored volumes are reapplied so the new factor takes effect on
     * every channel immediately.
     */
    public final int p_SetChannelVolumeFactor(float t_f, boolean t_updateVolumes) {
        this.m_channelVolumeFactor = t_f;
        if (t_updateVolumes) {
            int t_i = 0;
            while (t_i < 32) {
                this.p_SetAdjustedChannelVolume((float)t_i, this.m_lastChannelsVolume[t_i]);
                t_i += 1;
            }
        }
        return 0;
    }

    public final int p_EnableMusic() {
        this.m_musicEnabled = true;
        return 0;
    }

    public final int p_DisableMusic() {
        this.m_musicEnabled = false;
        return 0;
    }

    public final int p_StopGameMusic() {
        GameAudio.getMusic().p_Stop2(0.0f);
        return 0;
    }

    /**
     * Applies each fade one step and removes finished ones; the index is stepped back after a
     * removal so the next fade is not skipped.
     */
    public final int p_ApplyFades() {
        int t_i = 0;
        while (t_i <= this.m_fades.p_Size() - 1) {
            c_AudioFade t_fade = this.m_fades.p_Get6(t_i);
            t_fade.p_Apply3();
            if (t_fade.p_IsDone()) {
                this.m_fades.p_Remove9(t_fade);
                t_i -= 1;
            }
            t_i += 1;
        }
        return 0;
    }

    /**
     * Order per frame: named channels, music channel, fades, then the delay queue.
     */
    public final int p_Update2() {
        c_NamedChannel.m_UpdateAll();
        c_MusicChannel.m_Update();
        this.p_ApplyFades();
        int t_i = 0;
        // The size is tracked separately because removals shrink the list during the loop.
        int t_sz = this.m_soundQueue.p_Size();
        while (t_i < t_sz) {
            c_QueuedSound t_qs = this.m_soundQueue.p_Get6(t_i);
            if (t_qs.m_delay >= 0) {
                // Example: delay 100 with 16 ms frames reaches -12 on the seventh frame, which
                // plays it.
                t_qs.m_delay -= bb_timers.g_gameMSDelta;
                if (t_qs.m_delay <= 0) {
                    // Due sounds are removed even when audio is disabled, so they are dropped
                    // rather than held.
                    if (this.m_enabled) {
                        this.p_ImmediatePlay(t_qs);
                    }
                    this.m_soundQueue.p_RemoveAt(t_i);
                    t_i -= 1;
                    t_sz -= 1;
                }
            }
            t_i += 1;
        }
        return 0;
    }

    /**
     * With the flag set, the stored music volume is reapplied under the new factor.
     */
    public final int p_SetMusicVolumeFactor(float t_f, boolean t_updateVolume) {
        this.m_musicVolumeFactor = t_f;
        if (t_updateVolume) {
            this.p_SetAdjustedMusicVolume(this.m_lastMusicVolume);
        }
        return 0;
    }

    /**
     * Loads the file straight from the DLC root and parses it as DLC, so its Snd and Music paths
     * get the DLC prefix.
     */
    public final int p_ParseDLC(String t_path) {
        String t_file = bb_app.g_LoadString(DLCService.dlcPath + t_path);
        this.p_ParseFile(t_file, true);
        return 0;
    }
}
