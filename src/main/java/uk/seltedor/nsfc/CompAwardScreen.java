package uk.seltedor.nsfc;

class CompAwardScreen extends c_GScreen {
    static c_GGadget compNameGadg;
    static CompAwardScreen instPool;
    
    @Override
    public final int onActive() {
        // The handle lives only between onActive and shelve.
        CompAwardScreen.compNameGadg = c_GGadget.m_CreateDurable(this, "CompName", 0, 0);
        return 0;
    }
    
    @Override
    public final int shelve() {
        super.shelve();
        CompAwardScreen.compNameGadg = null;
        return 0;
    }
    
    /**
     * The screen must be active. After shelve compNameGadg is null and this throws
     * NullPointerException.
     */
    public static void setCompName(String compname) {
        CompAwardScreen.compNameGadg.p_SetText(compname);
    }
    
    public final CompAwardScreen init() {
        this.initGScreen();
        return this;
    }
    
    public static CompAwardScreen createPool() {
        return new CompAwardScreen().init();
    }
    
    @Override
    public final c_Instantiatable getPool() {
        return CompAwardScreen.instPool;
    }
    
    @Override
    public final c_Instantiatable createInstance() {
        return new CompAwardScreen().init();
    }
}
