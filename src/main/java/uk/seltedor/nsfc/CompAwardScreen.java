/*
 * Keeps the competition-name gadget in a static field while the award screen is active, so
 * setCompName can write the name. The field is null before activation and after shelving, and
 * setCompName does not check for this.
 */
package uk.seltedor.nsfc;

class CompAwardScreen extends c_GScreen {
    static c_GGadget compNameGadg;
    static CompAwardScreen instPool;
    
    @Override
    public final int p_OnActive() {
        // Binds the gadget named "CompName" on this screen.
        CompAwardScreen.compNameGadg = c_GGadget.m_CreateDurable(this, "CompName", 0, 0);
        return 0;
    }
    
    @Override
    public final int p_Shelve() {
        super.p_Shelve();
        CompAwardScreen.compNameGadg = null;
        return 0;
    }
    
    /**
     * Throws if called while the screen is inactive, because compNameGadg is then null.
     */
    public static void setCompName(String compname) {
        CompAwardScreen.compNameGadg.p_SetText(compname);
    }
    
    public final CompAwardScreen init() {
        this.m_GScreen_new();
        return this;
    }
    
    public static CompAwardScreen createPool() {
        return new CompAwardScreen().init();
    }
    
    @Override
    public final c_Instantiatable p__Inst_Pool() {
        return CompAwardScreen.instPool;
    }
    
    @Override
    public final c_Instantiatable p__Inst_Fact() {
        return new CompAwardScreen().init();
    }
}
