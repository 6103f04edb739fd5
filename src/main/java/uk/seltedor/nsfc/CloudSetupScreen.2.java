package uk.seltedor.nsfc;

/**
 * Screen with no gadgets of its own. onActive does no setup, and shelve only hands off to GScreen.
 */
class CloudSetupScreen extends GScreen {
    static CloudSetupScreen instPool;
    
    @Override
    public final int onActive() {
        return 0;
    }
    
    @Override
    public final int shelve() {
        super.shelve();
        return 0;
    }
    
    public final CloudSetupScreen init() {
        this.initGScreen();
        return this;
    }
    
    /**
     * Builds a fresh, initialised screen. getPool returns whatever instPool holds, not this
     * result.
     */
    public static CloudSetupScreen createPool() {
        return new CloudSetupScreen().init();
    }
    
    @Override
    public final Instantiatable getPool() {
        return CloudSetupScreen.instPool;
    }
    
    @Override
    public final Instantiatable createInstance() {
        return new CloudSetupScreen().init();
    }
}
