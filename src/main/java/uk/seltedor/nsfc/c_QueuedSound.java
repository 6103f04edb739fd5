/*
 * Holds a Sound with delay, volume, channel and rate values; channel defaults to -1 and rate to 1.
 */
package uk.seltedor.nsfc;

class c_QueuedSound {
    Sound m_snd = null;
    int m_delay = 0;
    float m_volume = 0.0f;
    int m_chn = -1;
    float m_rate = 1.0f;

    public final c_QueuedSound m_QueuedSound_new() {
        return this;
    }
}
