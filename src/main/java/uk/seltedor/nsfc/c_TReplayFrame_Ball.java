/*
 * Holds one replay snapshot of the ball: position, planar velocity, shot direction, goal and state
 * flags, and three rotations. A snapshot can be built from values, from a text record or from a
 * binary c_PeePok stream. It is written back to text by p_StoreFrame or to binary by
 * p_StoreFrame2. All paths share one fixed order of eleven fields, so reading and writing only
 * match while that order is kept in every method.
 */
package uk.seltedor.nsfc;

class c_TReplayFrame_Ball extends c_TReplayFrame_Base
{
    float m_x = 0.0f;
    float m_y = 0.0f;
    float m_z = 0.0f;
    float m_xvel = 0.0f;
    float m_yvel = 0.0f;
    float m_shotdir = 0.0f;
    /**
     * m_ingoal and m_ballstate are the only integer fields, read and written as ints at positions
     * 6 and 7 in both the text and binary paths.
     */
    int m_ingoal = 0;
    int m_ballstate = 0;
    float m_xrot = 0.0f;
    float m_yrot = 0.0f;
    float m_zrot = 0.0f;
    
    public final c_TReplayFrame_Ball m_TReplayFrame_Ball_new(float t_x, float t_y, float t_z, float t_xvel, float t_yvel, float t_shotdir, int t_ingoal, int t_ballstate, float t_xrot, float t_yrot, float t_zrot) {
        super.m_TReplayFrame_Base_new();
        m_x = t_x;
        m_y = t_y;
        m_z = t_z;
        m_xvel = t_xvel;
        m_yvel = t_yvel;
        m_shotdir = t_shotdir;
        m_ingoal = t_ingoal;
        m_ballstate = t_ballstate;
        m_xrot = t_xrot;
        m_yrot = t_yrot;
        m_zrot = t_zrot;
        return this;
    }
    
    /**
     * Expects at least eleven entries, each trimmed and then parsed by index. A short array throws
     * ArrayIndexOutOfBoundsException, and non-numeric text throws NumberFormatException, as does a
     * decimal value in entry 6 or 7.
     */
    public final c_TReplayFrame_Ball m_TReplayFrame_Ball_new2(final String[] t_frameInfo) {
        super.m_TReplayFrame_Base_new();
        this.m_x = Float.parseFloat(t_frameInfo[0].trim());
        this.m_y = Float.parseFloat(t_frameInfo[1].trim());
        this.m_z = Float.parseFloat(t_frameInfo[2].trim());
        this.m_xvel = Float.parseFloat(t_frameInfo[3].trim());
        this.m_yvel = Float.parseFloat(t_frameInfo[4].trim());
        this.m_shotdir = Float.parseFloat(t_frameInfo[5].trim());
        this.m_ingoal = Integer.parseInt(t_frameInfo[6].trim());
        this.m_ballstate = Integer.parseInt(t_frameInfo[7].trim());
        this.m_xrot = Float.parseFloat(t_frameInfo[8].trim());
        this.m_yrot = Float.parseFloat(t_frameInfo[9].trim());
        this.m_zrot = Float.parseFloat(t_frameInfo[10].trim());
        return this;
    }
    
    /**
     * Peeks the eleven values in exactly the order p_StoreFrame2 pokes them: six floats, two ints,
     * then three floats.
     */
    public final c_TReplayFrame_Ball m_TReplayFrame_Ball_new3(final c_PeePok t_pp) {
        super.m_TReplayFrame_Base_new();
        this.m_x = t_pp.peekFloat();
        this.m_y = t_pp.peekFloat();
        this.m_z = t_pp.peekFloat();
        this.m_xvel = t_pp.peekFloat();
        this.m_yvel = t_pp.peekFloat();
        this.m_shotdir = t_pp.peekFloat();
        this.m_ingoal = t_pp.peekInt();
        this.m_ballstate = t_pp.peekInt();
        this.m_xrot = t_pp.peekFloat();
        this.m_yrot = t_pp.peekFloat();
        this.m_zrot = t_pp.peekFloat();
        return this;
    }
    
    /**
     * Leaves every field at its default of zero.
     */
    public final c_TReplayFrame_Ball m_TReplayFrame_Ball_new4() {
        super.m_TReplayFrame_Base_new();
        return this;
    }
    
    @Override
    public final int p_GetPeePokSize() {
        // Matches the bytes written by p_StoreFrame2: nine floats and two ints at 4 bytes each, so
        // 11 × 4 = 44.
        return 44;
    }
    
    @Override
    public final String p_StoreFrame() {
        // The push order matches the indices m_TReplayFrame_Ball_new2 parses, and the values are
        // joined with c_TReplayContainer.m_CFIELD_SEP. String.valueOf on the two ints gives plain
        // digits that parseInt accepts.
        final c_StringStack t_s = new c_StringStack().m_StringStack_new2();
        t_s.p_Push26(String.valueOf(this.m_x));
        t_s.p_Push26(String.valueOf(this.m_y));
        t_s.p_Push26(String.valueOf(this.m_z));
        t_s.p_Push26(String.valueOf(this.m_xvel));
        t_s.p_Push26(String.valueOf(this.m_yvel));
        t_s.p_Push26(String.valueOf(this.m_shotdir));
        t_s.p_Push26(String.valueOf(this.m_ingoal));
        t_s.p_Push26(String.valueOf(this.m_ballstate));
        t_s.p_Push26(String.valueOf(this.m_xrot));
        t_s.p_Push26(String.valueOf(this.m_yrot));
        t_s.p_Push26(String.valueOf(this.m_zrot));
        return t_s.p_Join(c_TReplayContainer.m_CFIELD_SEP);
    }
    
    @Override
    public final String p_StoreFrame2(final c_PeePok t_pp) {
        t_pp.pokeFloat(this.m_x);
        t_pp.pokeFloat(this.m_y);
        t_pp.pokeFloat(this.m_z);
        t_pp.pokeFloat(this.m_xvel);
        t_pp.pokeFloat(this.m_yvel);
        t_pp.pokeFloat(this.m_shotdir);
        t_pp.pokeInt(this.m_ingoal);
        t_pp.pokeInt(this.m_ballstate);
        t_pp.pokeFloat(this.m_xrot);
        t_pp.pokeFloat(this.m_yrot);
        t_pp.pokeFloat(this.m_zrot);
        // All output goes into t_pp; the returned empty string carries no data.
        return "";
    }
}
