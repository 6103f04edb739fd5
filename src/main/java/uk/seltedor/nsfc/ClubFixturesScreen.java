/*
 * Binds a fixture table and four per-result row templates, for lost, drawn, won and pending
 * fixtures, into static fields when the screen becomes active, and nulls them again when it is
 * shelved. Because the fields are static, other code can reach them only between p_OnActive and
 * p_Shelve. Instances come either from the shared instPool or from p__Inst_Fact, and each is set
 * up through init.
 */
package uk.seltedor.nsfc;

class ClubFixturesScreen extends c_GScreen {
    static GTable fixtureList;
    static c_GTemplate lostFixture;
    static c_GTemplate pendingFixture;
    static c_GTemplate drawnFixture;
    static c_GTemplate wonFixture;
    static c_TweakValueFloat scrollTweak;
    static ClubFixturesScreen instPool;
    
    /**
     * Each field is created against this screen under the given name, so the names must match
     * those the screen defines.
     */
    @Override
    public final int p_OnActive() {
        ClubFixturesScreen.fixtureList = GTable.createDisposable(this, "FixtureList", 1, 0, 0);
        ClubFixturesScreen.lostFixture = c_GTemplate.createDisposable(this, "LostFixture", 0, 0);
        ClubFixturesScreen.drawnFixture = c_GTemplate.createDisposable(this, "DrawnFixture", 0, 0);
        ClubFixturesScreen.wonFixture = c_GTemplate.createDisposable(this, "WonFixture", 0, 0);
        ClubFixturesScreen.pendingFixture = c_GTemplate.createDisposable(this, "PendingFixture", 0, 0);
        return 0;
    }
    
    /**
     * Clears every static reference before the base shelve runs, scrollTweak included, which is
     * never assigned here.
     */
    @Override
    public final int p_Shelve() {
        ClubFixturesScreen.fixtureList = null;
        ClubFixturesScreen.scrollTweak = null;
        ClubFixturesScreen.lostFixture = null;
        ClubFixturesScreen.drawnFixture = null;
        ClubFixturesScreen.wonFixture = null;
        ClubFixturesScreen.pendingFixture = null;
        super.p_Shelve();
        return 0;
    }
    
    public final ClubFixturesScreen init() {
        this.m_GScreen_new();
        return this;
    }
    
    public static ClubFixturesScreen createPool() {
        return new ClubFixturesScreen().init();
    }
    
    @Override
    public final c_Instantiatable p__Inst_Pool() {
        return ClubFixturesScreen.instPool;
    }
    
    /**
     * Builds a fresh, initialised instance on every call; it does not hand out instPool.
     */
    @Override
    public final c_Instantiatable p__Inst_Fact() {
        return new ClubFixturesScreen().init();
    }
}
