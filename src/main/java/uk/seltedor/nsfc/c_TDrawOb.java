/*
 * Draw-order record kept in the static list m_glist, which m_SetUp replaces with a new empty list.
 * p_Compare8 orders records by level, then y, then z, each ascending.
 */
package uk.seltedor.nsfc;

class c_TDrawOb implements c_IDepComparable {

    static c_ArrayList26 m_glist;

    float m_y = 0.0F;
    float m_z = 0.0F;
    int m_level = 0;

    public static int m_SetUp() {
        m_glist = new c_ArrayList26().m_ArrayList_new();
        return 0;
    }

    @Override
    public final int p_Compare8(Object O) {
        // A lower level sorts first, so level 1 comes before level 2 whatever their y values are.
        if (bb_std_lang.as(c_TDrawOb.class, O).m_level < this.m_level) {
            return 1;
        }
        if (bb_std_lang.as(c_TDrawOb.class, O).m_level > this.m_level) {
            return -1;
        }
        if (bb_std_lang.as(c_TDrawOb.class, O).m_y < this.m_y) {
            return 1;
        }
        if (bb_std_lang.as(c_TDrawOb.class, O).m_y > this.m_y) {
            return -1;
        }
        if (bb_std_lang.as(c_TDrawOb.class, O).m_z < this.m_z) {
            return 1;
        }
        if (bb_std_lang.as(c_TDrawOb.class, O).m_z > this.m_z) {
            return -1;
        }
        return 0;
    }
}
