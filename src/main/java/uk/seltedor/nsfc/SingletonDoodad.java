/*
 * A doodad that does no work of its own. Parsing attaches this object itself, not a pooled copy,
 * to the gel receiving doodads, then moves the parse buffer past its line. Instantiating makes the
 * object its own instance. Pump2 forwards to Update4, which returns 0 here and is not final, so a
 * subclass can put per-frame work there.
 */
package uk.seltedor.nsfc;

class SingletonDoodad extends c_Doodad {

    static SingletonDoodad m__inst_pool;

    public static SingletonDoodad m__Inst_CreatePool() {
        return new SingletonDoodad().init();
    }

    public SingletonDoodad init() {
        super.m_Doodad_new();
        return this;
    }

    @Override
    public final int p_ImprintInstance() {
        return 0;
    }

    @Override
    public final int p_InstantiateOnce() {
        // Every use shares this one object and its state, so no imprinting is needed.
        p_SetInstance(this);
        return 0;
    }

    @Override
    public final int p_Parse(String sLine)
    {
        m_gelForDoodads().p_AppendDoodad(this);
        c_ParseBuffer.m_NextLine();
        return 0;
    }

    @Override
    public final int p_Pump2(c_Gel ge) {
        p_Update4(ge);
        return 0;
    }

    @Override
    public final int p_Shelve() {
        return 0;
    }

    public final int p_Tickle() {
        return 0;
    }

    @Override
    public int p_Update4(c_Gel ge) {
        return 0;
    }

    @Override
    public c_Instantiatable p__Inst_Fact() {
        return new SingletonDoodad().init();
    }

    @Override
    public c_Instantiatable p__Inst_Pool() {
        return m__inst_pool;
    }
}
