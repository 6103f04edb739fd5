/*
 * Snapshot of a c_TFootball's position, velocity, shot parameters, bounce data, predicted distance
 * and header and jump reach positions. m_Create takes a snapshot at once, p_UpdateCache2 refreshes
 * it from a ball and p_RevertToCache writes it back, so a ball can be restored to an earlier
 * state. The two copy methods mirror each other field for field. A field added to one must be
 * added to the other, or a revert will leave that field as it was.
 */
package uk.seltedor.nsfc;

class c_TFootball_CachedValues {

    float m_x = 0.0F;
    float m_y = 0.0F;
    float m_z = 0.0F;
    float m_xvel = 0.0F;
    float m_yvel = 0.0F;
    float m_zvel = 0.0F;
    float m_shotdir = 0.0F;
    float m_curl = 0.0F;
    float m_power = 0.0F;
    float m_dip = 0.0F;
    int m_bouncecount = 0;
    float m_bouncex = 0.0F;
    float m_bouncey = 0.0F;
    float m_predictedDist = 0.0F;
    /**
     * These four vectors are created once per cache and are always updated through p_Set31, not
     * reassigned, in both copy directions.
     */
    c_Vec3 m_minStandHeaderPos = (new c_Vec3()).m_Vec3_new();
    c_Vec3 m_maxStandHeaderPos = (new c_Vec3()).m_Vec3_new();
    c_Vec3 m_minJumpPos = (new c_Vec3()).m_Vec3_new();
    c_Vec3 m_maxJumpPos = (new c_Vec3()).m_Vec3_new();
    boolean m_calculateHighBounceSpot = false;

    public static c_TFootball_CachedValues m_Create(c_TFootball ball) {
        c_TFootball_CachedValues spawn = new c_TFootball_CachedValues().m_TFootball_CachedValues_new();
        spawn.p_UpdateCache2(ball);
        return spawn;
    }

    public final c_TFootball_CachedValues m_TFootball_CachedValues_new() {
        return this;
    }

    /**
     * Writes every cached field back onto ball; the ball keeps its own Vec3 objects, which are set
     * from the cache.
     */
    public final void p_RevertToCache(c_TFootball ball) {
        ball.m_x = this.m_x;
        ball.m_y = this.m_y;
        ball.m_z = this.m_z;
        ball.m_xvel = this.m_xvel;
        ball.m_yvel = this.m_yvel;
        ball.m_zvel = this.m_zvel;
        ball.m_shotdir = this.m_shotdir;
        ball.m_curl = this.m_curl;
        ball.m_power = this.m_power;
        ball.m_dip = this.m_dip;
        ball.m_bouncecount = this.m_bouncecount;
        ball.m_bouncex = this.m_bouncex;
        ball.m_bouncey = this.m_bouncey;
        ball.m_predictedDist = this.m_predictedDist;
        ball.m_minStandHeaderPos.p_Set31(this.m_minStandHeaderPos);
        ball.m_maxStandHeaderPos.p_Set31(this.m_maxStandHeaderPos);
        ball.m_minJumpPos.p_Set31(this.m_minJumpPos);
        ball.m_maxJumpPos.p_Set31(this.m_maxJumpPos);
        ball.m_calculateHighBounceSpot = this.m_calculateHighBounceSpot;
    }
    /**
     * Overwrites the snapshot with the ball's current values, so the earlier snapshot can no
     * longer be reverted to.
     */
    public final void p_UpdateCache2(c_TFootball ball) {
        this.m_x = ball.m_x;
        this.m_y = ball.m_y;
        this.m_z = ball.m_z;
        this.m_xvel = ball.m_xvel;
        this.m_yvel = ball.m_yvel;
        this.m_zvel = ball.m_zvel;
        this.m_shotdir = ball.m_shotdir;
        this.m_curl = ball.m_curl;
        this.m_power = ball.m_power;
        this.m_dip = ball.m_dip;
        this.m_bouncecount = ball.m_bouncecount;
        this.m_bouncex = ball.m_bouncex;
        this.m_bouncey = ball.m_bouncey;
        this.m_predictedDist = ball.m_predictedDist;
        this.m_minStandHeaderPos.p_Set31(ball.m_minStandHeaderPos);
        this.m_maxStandHeaderPos.p_Set31(ball.m_maxStandHeaderPos);
        this.m_minJumpPos.p_Set31(ball.m_minJumpPos);
        this.m_maxJumpPos.p_Set31(ball.m_maxJumpPos);
        this.m_calculateHighBounceSpot = ball.m_calculateHighBounceSpot;
    }
}
