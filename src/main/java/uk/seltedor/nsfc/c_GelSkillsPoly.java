/*
 * Draws a five-sided shape, built once a player is set, as five triangles fanned around the centre
 * of a unit square. p_Render builds a 60-float vertex array with p_GetPoint and p_AddTriData, then
 * queues a render packet carrying that array with the baked transform, handle, colour and blend.
 * It is pooled like the other gels; p_ImprintInstance copies the settings to the instance,
 * including the player and the vertex array reference.
 */
package uk.seltedor.nsfc;

class c_GelSkillsPoly extends c_GelRect {
    static c_GelSkillsPoly m__inst_pool;
    c_GImage m_source = null;
    float m_min_radius = 0.0f;
    float m_max_radius = 0.0f;
    String m_slotid = bb_empty.g_emptyString;
    c_Person_Player m_pp = null;
    /**
     * Holds the source blend in the low 16 bits and the destination blend in the bits above;
     * p_Render splits it.
     */
    int m_blend = 50528257;
    float[] m_rendData = bb_std_lang.emptyFloatArray;

    public static c_GelSkillsPoly m__Inst_Allocate() {
        // Reuse a shelved instance from the pool, or create a new one when the pool is empty.
        c_GelSkillsPoly pool = c_GelSkillsPoly.m__inst_pool;
        c_Instantiatable instance;
        if (pool.p_Alone()) {
            instance = pool.p__Inst_Fact();
        } else {
            pool.m_nxt.m__flags = 0;
            instance = pool.m_nxt.p_Remove3();
        }
        return (c_GelSkillsPoly) instance;
    }

    public static c_GelSkillsPoly m__Inst_CreatePool() {
        return new c_GelSkillsPoly().m_GelSkillsPoly_new();
    }

    public final c_GelSkillsPoly m_GelSkillsPoly_new() {
        super.m_GelRect_new();
        return this;
    }

    @Override
    public final c_Instantiatable p__Inst_Fact() {
        return new c_GelSkillsPoly().m_GelSkillsPoly_new();
    }

    @Override
    public final c_Instantiatable p__Inst_Pool() {
        return c_GelSkillsPoly.m__inst_pool;
    }

    /**
     * Writes one triangle as three vertices of four floats each (position x and y, then UV x and
     * y, here always 0) starting at index i, and returns the index after it, i + 12, for the next
     * call.
     */
    public final int p_AddTriData(c_Vec2 v2_1, c_Vec2 v2_2, c_Vec2 v2_3, int i) {
        m_rendData[i] = v2_1.m_x;
        i++;
        m_rendData[i] = v2_1.m_y; // Pos x y
        i++;
        m_rendData[i] = 0.0f;
        i++;
        m_rendData[i] = 0.0f; // UV x y
        i++;

        m_rendData[i] = v2_2.m_x;
        i++;
        m_rendData[i] = v2_2.m_y; // Pos x y
        i++;
        m_rendData[i] = 0.0f;
        i++;
        m_rendData[i] = 0.0f; // UV x y
        i++;

        m_rendData[i] = v2_3.m_x;
        i++;
        m_rendData[i] = v2_3.m_y; // Pos x y
        i++;
        m_rendData[i] = 0.0f;
        i++;
        m_rendData[i] = 0.0f; // UV x y
        i++;

        return i;
    }

    public final c_Vec2 p_GetPoint(int n, float fLevel) {
        // Calculate position.
        float fOutPoint = m_max_radius * (fLevel / 100.0f) + m_min_radius;
        float fAngle = n * 72.0f;

        float fDX = (float) Math.cos(fAngle * bb_std_lang.D2R);
        float fDY = (float) Math.sin(fAngle * bb_std_lang.D2R);

        // Dividing by the full radius, halving and adding 0.5 fits the shape in a unit square
        // around (0.5, 0.5) at level 100; e.g. min 20, max 80 and level 50 give 60/100 = 0.6, so
        // corner 0 lands at (0.8, 0.5).
        float x = (float) Math.cos(fAngle * bb_std_lang.D2R) / 2.0f * fOutPoint / (m_max_radius + m_min_radius) + 0.5f;
        float y = (float) Math.sin(fAngle * bb_std_lang.D2R) / 2.0f * fOutPoint / (m_max_radius + m_min_radius) + 0.5f;

        c_Vec2 ret = new c_Vec2().m_Vec2_new2(x, y);

        return ret;
    }

    @Override
    public final int p_ImprintInstance() {
        super.p_ImprintInstance();
        c_GelSkillsPoly rri = bb_std_lang.as(c_GelSkillsPoly.class, m_instance);
        rri.m_source = m_source;
        rri.m_blend = m_blend;
        rri.m_rendData = m_rendData;
        rri.m_pp = m_pp;
        rri.m_min_radius = m_min_radius;
        rri.m_max_radius = m_max_radius;
        rri.m_slotid = m_slotid;
        return 0;
    }

    @Override
    public final int p_Render() {
        bb_std_lang.print("Check 1");
        // Nothing is queued when the colour on top of the stack is fully transparent.
        if (c_Gel.m_colstack.top().a > 0.0f) {
            bb_std_lang.print("Check 2");

            // 5 sided polygon. 5 Triangles.
            m_rendData = new float[5 * (2 + 2) * 3];

            // With no slot id, m_pp keeps whatever value was set or imprinted.
            if (m_slotid.length() > 0) {
                p_UpdateSlotPlayer();
            }

            // Without a player the array stays all zeros and is queued as it is.
            if (m_pp != null) {
                c_Vec2 p1 = p_GetPoint(0, 50.0f);
                c_Vec2 p2 = p_GetPoint(1, 50.0f);
                c_Vec2 p3 = p_GetPoint(2, 50.0f);
                c_Vec2 p4 = p_GetPoint(3, 50.0f);
                c_Vec2 p5 = p_GetPoint(4, 50.0f);

                c_Vec2 pCenter = (new c_Vec2()).m_Vec2_new2(0.5f, 0.5f);

                bb_std_lang.print("P1 X: " + p1.m_x + ". Y: " + p1.m_y);
                bb_std_lang.print("P2 X: " + p2.m_x + ". Y: " + p2.m_y);
                bb_std_lang.print("P3 X: " + p3.m_x + ". Y: " + p3.m_y);
                bb_std_lang.print("P4 X: " + p4.m_x + ". Y: " + p4.m_y);
                bb_std_lang.print("P5 X: " + p5.m_x + ". Y: " + p5.m_y);

                int counter = 0;
                // Each triangle joins two neighbouring corners to the centre, wrapping from corner
                // 5 back to corner 1.
                counter = p_AddTriData(p1, p2, pCenter, counter);
                counter = p_AddTriData(p2, p3, pCenter, counter);
                counter = p_AddTriData(p3, p4, pCenter, counter);
                counter = p_AddTriData(p4, p5, pCenter, counter);
                counter = p_AddTriData(p5, p1, pCenter, counter);
            }

            c_SkillsPacket rper = c_RenderPool9.m_AllocateAndQueueRender();
            rper.m_source = m_source;
            rper.m_rendData = m_rendData;
            rper.m_x = m_bakedTrans.m_x;
            rper.m_y = m_bakedTrans.m_y;
            rper.m_ix = m_bakedTrans.m_ix;
            rper.m_iy = m_bakedTrans.m_iy;
            rper.m_jx = m_bakedTrans.m_jx;
            rper.m_jy = m_bakedTrans.m_jy;
            rper.m_hx = m_hx;
            rper.m_hy = m_hy;
            rper.m_col.p_Dissolve(c_Gel.m_colstack.top());
            // Splits m_blend into the low 16 bits for the source blend and the remaining high bits
            // for the destination blend.
            rper.m_srcblend = (m_blend & 0xffff);
            rper.m_destblend = (m_blend >> 16);
        }
        return 0;
    }

    @Override
    public final int p_Shelve() {
        super.p_Shelve();
        // Only the source image is cleared here; the player, slot id and radii keep their values.
        m_source = null;
        return 0;
    }

    public final void p_UpdateSlotPlayer() {
        c_CardSlotData slot = c_CardEngine.m_Get().p_GetSlot(m_slotid);

        // m_pp changes only when the slot exists and holds a card; otherwise the previous player
        // stays.
        if (slot != null) {
            if (slot.p_GetCard() != null) {
                c_PlayerCard pc = bb_std_lang.as(c_PlayerCard.class, slot.p_GetCard());

                m_pp = pc.p_GetPlayer();
            }
        }
    }
}
