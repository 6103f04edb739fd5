/*
 * A screen with no behaviour of its own: activation does nothing, and shelving only defers to the
 * base screen.
 */
package uk.seltedor.nsfc;

class c_UIScreen_CloudSetup extends c_GScreen {
    static c_UIScreen_CloudSetup instPool;
    
    @Override
    public final int p_OnActive() {
        return 0;
    }
    
    @Override
    public final int p_Shelve() {
        super.p_Shelve();
        return 0;
    }
    
    public final c_UIScreen_CloudSetup init() {
        this.m_GScreen_new();
        return this;
    }
    
    /**
     * Returns a freshly initialised instance but does not store it in instPool, which p__Inst_Pool
     * hands back as it stands.
     */
    public static c_UIScreen_CloudSetup createPool() {
        return new c_UIScreen_CloudSetup().init();
    }
    
    @Override
    public final c_Instantiatable p__Inst_Pool() {
        return c_UIScreen_CloudSetup.instPool;
    }
    
    @Override
    public final c_Instantiatable p__Inst_Fact() {
        return new c_UIScreen_CloudSetup().init();
    }
}
