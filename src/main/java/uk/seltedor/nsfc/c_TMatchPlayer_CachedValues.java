/*
 * A snapshot of a player's position, velocity, destination, direction values, lock and collision
 * flags, stun timer and animation state. p_UpdateCache3 copies these from a player and
 * p_RevertToCache2 writes them back, restoring the player to the saved moment. The destination is
 * copied by value through p_Set49, so later moves of the player's point leave the snapshot
 * unchanged.
 */
package uk.seltedor.nsfc;

class c_TMatchPlayer_CachedValues {
    float m_x;
    float m_y;
    float m_z;
    float m_xvel;
    float m_yvel;
    float m_zvel;
    c_TMyPoint m_mydes;
    float m_joydir;
    float m_rawdir;
    float m_veldir;
    boolean m_lockDirection;
    boolean m_colliding;
    int m_stun_timer;
    int m_currentAnimState;
    public c_TMatchPlayer_CachedValues(){
        m_x=0.0f;
        m_y=0.0f;
        m_z=0.0f;
        m_xvel=0.0f;
        m_yvel=0.0f;
        m_zvel=0.0f;
        // The cache owns one point, allocated here and overwritten on each update.
        m_mydes=(new c_TMyPoint()).m_TMyPoint_new();
        m_joydir=0.0f;
        m_rawdir=0.0f;
        m_veldir=0.0f;
        m_lockDirection=false;
        m_colliding=false;
        m_stun_timer=0;
        m_currentAnimState=0;
    }
    public final c_TMatchPlayer_CachedValues m_TMatchPlayer_CachedValues_new(){
        return this;
    }
    public final void p_RevertToCache2(c_TMatchPlayer t_p){
        t_p.m_x=m_x;
        t_p.m_y=m_y;
        t_p.m_z=m_z;
        t_p.m_xvel=m_xvel;
        t_p.m_yvel=m_yvel;
        t_p.m_zvel=m_zvel;
        // Writes into the player's existing destination point rather than sharing the cache's, so
        // the player's m_mydes must be non-null.
        t_p.m_mydes.p_Set49(m_mydes);
        t_p.m_joydir=m_joydir;
        t_p.m_rawdir=m_rawdir;
        t_p.m_veldir=m_veldir;
        t_p.m_lockDirection=m_lockDirection;
        t_p.m_colliding=m_colliding;
        t_p.m_stun_timer=m_stun_timer;
        t_p.m_currentAnimState=m_currentAnimState;
    }
    public final void p_UpdateCache3(c_TMatchPlayer t_p){
        m_x=t_p.m_x;
        m_y=t_p.m_y;
        m_z=t_p.m_z;
        m_xvel=t_p.m_xvel;
        m_yvel=t_p.m_yvel;
        m_zvel=t_p.m_zvel;
        m_mydes.p_Set49(t_p.m_mydes);
        m_joydir=t_p.m_joydir;
        m_rawdir=t_p.m_rawdir;
        m_veldir=t_p.m_veldir;
        m_lockDirection=t_p.m_lockDirection;
        m_colliding=t_p.m_colliding;
        m_stun_timer=t_p.m_stun_timer;
        m_currentAnimState=t_p.m_currentAnimState;
    }
}
