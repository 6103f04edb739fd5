/*
 * Keeps a gel's x or y position inside a [min, max] band by shifting it one band width whenever it
 * crosses an edge. p_Parse builds a configured instance from the phrase buffer, taking min and max
 * from a tuple and axis and locality from the instance it runs on, and appends it to the current
 * doodad gel. p_ImprintInstance copies the four settings onto m_instance, and instances are drawn
 * from a static free list headed by m__inst_pool.
 */
package uk.seltedor.nsfc;

class c_Wrap extends c_Doodad {
    static c_Wrap m__inst_pool;
    int m_axis = 0;
    /**
     * Chooses whether the bounds are tested against the gel's own m_trans (true) or its
     * m_bakedTrans (false); the shift is applied to m_trans either way.
     */
    boolean m_loc = false;
    float m_min = 0.0F;
    float m_max = 0.0F;

    public final c_Wrap m_Wrap_new(int t_ax, boolean t_l) {
        super.m_Doodad_new();
        this.m_axis = t_ax;
        this.m_loc = t_l;
        return this;
    }

    public final c_Wrap m_Wrap_new2() {
        super.m_Doodad_new();
        return this;
    }

    public static c_Wrap m__Inst_CreatePool() {
        return new c_Wrap().m_Wrap_new2();
    }

    @Override
    public final c_Instantiatable p__Inst_Pool() {
        return m__inst_pool;
    }

    @Override
    public final c_Instantiatable p__Inst_Fact() {
        return new c_Wrap().m_Wrap_new2();
    }

    @Override
    public final int p_ImprintInstance() {
        super.p_ImprintInstance();
        c_Wrap wrap = bb_std_lang.as(c_Wrap.class, this.m_instance);
        wrap.m_axis = this.m_axis;
        wrap.m_min = this.m_min;
        wrap.m_max = this.m_max;
        wrap.m_loc = this.m_loc;
        return 0;
    }

    /**
     * Reuses the node after the pool head when there is one, clearing its flags and unlinking it;
     * otherwise it builds a fresh instance. m__inst_pool must be set first, since it is
     * dereferenced without a check.
     */
    public static c_Wrap m__Inst_Allocate() {
        c_Wrap wrap = m__inst_pool;
        if (wrap.p_Alone()) {
            return (c_Wrap) wrap.p__Inst_Fact();
        }
        wrap.m_nxt.m__flags = 0;
        return (c_Wrap) wrap.m_nxt.p_Remove3();
    }

    @Override
    public final int p_Parse(String str) {
        c_Wrap allocateInstance = m__Inst_Allocate();
        allocateInstance.p_SetAllFlags(c_Language.m_Flags);
        c_Phrase popTupleContents = c_Phrase.m_ParseFromBuffer(null).p_PopTupleContents();
        // Missing values default to 0, so a tuple holding one number gives a max of 0.
        allocateInstance.m_min = popTupleContents.p_PopFloat(0.0F);
        allocateInstance.m_max = popTupleContents.p_PopFloat(0.0F);
        allocateInstance.m_axis = this.m_axis;
        allocateInstance.m_loc = this.m_loc;
        allocateInstance.p_ParseCaveats();
        c_Doodad.m_gelForDoodads().p_AppendDoodad(allocateInstance);
        popTupleContents.p_Shelve();
        return 0;
    }

    @Override
    public final int p_Update4(c_Gel gel) {
        // Band width used for every shift: with min 0 and max 100, x 130 becomes 30 and x -5
        // becomes 95. Only one shift happens per update, so x 250 needs two updates, and axis
        // values other than 0 and 1 do nothing.
        float f = this.m_max - this.m_min;
        if (this.m_loc) {
            int i = this.m_axis;
            if (i == 0) {
                if (gel.m_trans.m_x > this.m_max) {
                    gel.m_trans.m_x -= f;
                } else if (gel.m_trans.m_x < this.m_min) {
                    gel.m_trans.m_x += f;
                }
            } else if (i == 1) {
                if (gel.m_trans.m_y > this.m_max) {
                    gel.m_trans.m_y -= f;
                } else if (gel.m_trans.m_y < this.m_min) {
                    gel.m_trans.m_y += f;
                }
            }
        } else {
            int i2 = this.m_axis;
            if (i2 == 0) {
                if (gel.m_bakedTrans.m_x > this.m_max) {
                    gel.m_trans.m_x -= f;
                } else if (gel.m_bakedTrans.m_x < this.m_min) {
                    gel.m_trans.m_x += f;
                }
            } else if (i2 == 1) {
                if (gel.m_bakedTrans.m_y > this.m_max) {
                    gel.m_trans.m_y -= f;
                } else if (gel.m_bakedTrans.m_y < this.m_min) {
                    gel.m_trans.m_y += f;
                }
            }
        }
        return 0;
    }
}
