/*
 * Sets up a match engine debug screen. On activation it resets the match engine's shared static
 * state: the desired and offset points go to the origin and match control is reset. It then builds
 * a fresh engine bound to this screen, applies the engine tweaks and sets the pitch camera X
 * rotation to -60. Football and Footballer gadgets are cached in static fields, and shelving
 * clears them.
 */
package uk.seltedor.nsfc;

class UIScreenMatchEngineDebug extends c_GScreen{
    static UIScreenMatchEngineDebug m__inst_pool;
    public final UIScreenMatchEngineDebug m_UIScreen_MatchEngineDebug_new() {
        super.m_GScreen_new();
        return this;
    }
    public static UIScreenMatchEngineDebug m__Inst_CreatePool() {
        return new UIScreenMatchEngineDebug().m_UIScreen_MatchEngineDebug_new();
    }
    @Override
    public final c_Instantiatable p__Inst_Pool() {
        return UIScreenMatchEngineDebug.m__inst_pool;
    }
    @Override
    public final c_Instantiatable p__Inst_Fact() {
        return new UIScreenMatchEngineDebug().m_UIScreen_MatchEngineDebug_new();
    }
    @Override
    public final int p_OnActive() {
        c_MatchEngine.m_pdesired=c_TMyPoint.m_Create(0.0f,0.0f);
        c_MatchEngine.m_poffset=c_TMyPoint.m_Create(0.0f,0.0f);
        c_TMatchControl.m_Reset(true);
        // The engine is built after the statics above are reset and is stored in a shared static,
        // so each activation replaces the previous engine.
        c_MatchEngine.m_gmatchengine=new c_AMatchEngine().m_AMatchEngine_new2(this);
        c_MatchEngine.m_SetUpTweaks();
        // This assignment follows m_SetUpTweaks, so the -60 rotation is what remains after setup.
        bb_generated.g_tPitch_CameraXRotation.m_value=-60.0f;
        UIScreenMatchEngineDebug.m_football=c_GGadget.m_CreateDurable(this,"Football",0,0);
        UIScreenMatchEngineDebug.m_footballer=c_GGadget.m_CreateDurable(this,"Footballer",0,0);
        return 0;
    }
    static c_GGadget m_football;
    static c_GGadget m_footballer;
    @Override
    public final int p_Shelve() {
        // The base shelve runs first, and then the cached gadgets are dropped so nothing keeps
        // references to the shelved screen.
        super.p_Shelve();
        UIScreenMatchEngineDebug.m_football=null;
        UIScreenMatchEngineDebug.m_footballer=null;
        return 0;
    }
}
