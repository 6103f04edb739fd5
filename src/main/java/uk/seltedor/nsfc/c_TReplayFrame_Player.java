/*
 * Holds one replay snapshot of a player: position, planar velocity, two direction values, and the
 * current and blended animation state. As with the ball frame, it can be filled from values, from
 * a text record or from a c_PeePok stream, and written back as text or binary. All paths share one
 * fixed order of twelve fields. Integers sit only at position 7 (m_currentAnim) and position 9
 * (m_blendedAnim), so any change must be made in every method at once.
 */
package uk.seltedor.nsfc;

class c_TReplayFrame_Player extends c_TReplayFrame_Base
{
    float m_x = 0.0f;
    float m_y = 0.0f;
    float m_z = 0.0f;
    float m_xvel = 0.0f;
    float m_yvel = 0.0f;
    float m_joydir = 0.0f;
    float m_rawdir = 0.0f;
    /**
     * The animation index is stored and parsed as an int, while m_currentAnimFrame beside it is a
     * float, so the two must not swap positions.
     */
    int m_currentAnim = 0;
    float m_currentAnimFrame = 0.0f;
    int m_blendedAnim = 0;
    float m_blendedAmount = 0.0f;
    float m_blendedFrame = 0.0f;
    
    public final c_TReplayFrame_Player m_TReplayFrame_Player_new(float t_x, float t_y, float t_z, float t_xvel, float t_yvel, float t_joydir, float t_rawdir, int t_currentAnim, float t_currentAnimFrame, int t_blendedAnim, float t_blendedAmount, float t_blendedFrame) {
        super.m_TReplayFrame_Base_new();
        m_x = t_x;
        m_y = t_y;
        m_z = t_z;
        m_xvel = t_xvel;
        m_yvel = t_yvel;
        m_joydir = t_joydir;
        m_rawdir = t_rawdir;
        m_currentAnim = t_currentAnim;
        m_currentAnimFrame = t_currentAnimFrame;
        m_blendedAnim = t_blendedAnim;
        m_blendedAmount = t_blendedAmount;
        m_blendedFrame = t_blendedFrame;
        return this;
    }
    
    /**
     * Needs at least twelve entries. Entries 7 and 9 go through Integer.parseInt, so text such as
     * 3.0 there throws NumberFormatException, as does any non-numeric entry; a short array throws
     * ArrayIndexOutOfBoundsException.
     */
    public final c_TReplayFrame_Player m_TReplayFrame_Player_new2(final String[] t_frameInfo) {
        super.m_TReplayFrame_Base_new();
        this.m_x = Float.parseFloat(t_frameInfo[0].trim());
        this.m_y = Float.parseFloat(t_frameInfo[1].trim());
        this.m_z = Float.parseFloat(t_frameInfo[2].trim());
        this.m_xvel = Float.parseFloat(t_frameInfo[3].trim());
        this.m_yvel = Float.parseFloat(t_frameInfo[4].trim());
        this.m_joydir = Float.parseFloat(t_frameInfo[5].trim());
        this.m_rawdir = Float.parseFloat(t_frameInfo[6].trim());
        this.m_currentAnim = Integer.parseInt(t_frameInfo[7].trim());
        this.m_currentAnimFrame = Float.parseFloat(t_frameInfo[8].trim());
        this.m_blendedAnim = Integer.parseInt(t_frameInfo[9].trim());
        this.m_blendedAmount = Float.parseFloat(t_frameInfo[10].trim());
        this.m_blendedFrame = Float.parseFloat(t_frameInfo[11].trim());
        return this;
    }
    
    /**
     * Peeks the twelve values in the order p_StoreFrame2 pokes them: ten floats and two ints.
     */
    public final c_TReplayFrame_Player m_TReplayFrame_Player_new3(final c_PeePok t_pp) {
        super.m_TReplayFrame_Base_new();
        this.m_x = t_pp.peekFloat();
        this.m_y = t_pp.peekFloat();
        this.m_z = t_pp.peekFloat();
        this.m_xvel = t_pp.peekFloat();
        this.m_yvel = t_pp.peekFloat();
        this.m_joydir = t_pp.peekFloat();
        this.m_rawdir = t_pp.peekFloat();
        this.m_currentAnim = t_pp.peekInt();
        this.m_currentAnimFrame = t_pp.peekFloat();
        this.m_blendedAnim = t_pp.peekInt();
        this.m_blendedAmount = t_pp.peekFloat();
        this.m_blendedFrame = t_pp.peekFloat();
        return this;
    }
    
    /**
     * Leaves every field at zero.
     */
    public final c_TReplayFrame_Player m_TReplayFrame_Player_new4() {
        super.m_TReplayFrame_Base_new();
        return this;
    }
    
    @Override
    public final int p_GetPeePokSize() {
        // Matches the bytes written by p_StoreFrame2: ten floats and two ints at 4 bytes each, so
        // 12 × 4 = 48.
        return 48;
    }
    
    @Override
    public final String p_StoreFrame() {
        // Pushes the fields in the index order read by m_TReplayFrame_Player_new2, joined with
        // c_TReplayContainer.m_CFIELD_SEP. String.valueOf on the two ints yields plain digits that
        // parseInt accepts.
        final c_StringStack t_s = new c_StringStack().m_StringStack_new2();
        t_s.p_Push26(String.valueOf(this.m_x));
        t_s.p_Push26(String.valueOf(this.m_y));
        t_s.p_Push26(String.valueOf(this.m_z));
        t_s.p_Push26(String.valueOf(this.m_xvel));
        t_s.p_Push26(String.valueOf(this.m_yvel));
        t_s.p_Push26(String.valueOf(this.m_joydir));
        t_s.p_Push26(String.valueOf(this.m_rawdir));
        t_s.p_Push26(String.valueOf(this.m_currentAnim));
        t_s.p_Push26(String.valueOf(this.m_currentAnimFrame));
        t_s.p_Push26(String.valueOf(this.m_blendedAnim));
        t_s.p_Push26(String.valueOf(this.m_blendedAmount));
        t_s.p_Push26(String.valueOf(this.m_blendedFrame));
        return t_s.p_Join(c_TReplayContainer.m_CFIELD_SEP);
    }
    
    @Override
    public final String p_StoreFrame2(final c_PeePok t_pp) {
        t_pp.pokeFloat(this.m_x);
        t_pp.pokeFloat(this.m_y);
        t_pp.pokeFloat(this.m_z);
        t_pp.pokeFloat(this.m_xvel);
        t_pp.pokeFloat(this.m_yvel);
        t_pp.pokeFloat(this.m_joydir);
        t_pp.pokeFloat(this.m_rawdir);
        t_pp.pokeInt(this.m_currentAnim);
        t_pp.pokeFloat(this.m_currentAnimFrame);
        t_pp.pokeInt(this.m_blendedAnim);
        t_pp.pokeFloat(this.m_blendedAmount);
        t_pp.pokeFloat(this.m_blendedFrame);
        // All output goes to t_pp; the empty string carries no data.
        return "";
    }
}
