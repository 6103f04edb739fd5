/*
 * Holds the season review's step counter and season year in generated tweaks, which the screen
 * reads. The step can be set outright or moved on relatively. Activation and shelving only defer
 * to the base screen.
 */
package uk.seltedor.nsfc;

class EndSeasonScreen extends c_GScreen {
    static EndSeasonScreen instPool;
    
    @Override
    public final int p_OnActive() {
        super.p_OnActive();
        return 0;
    }
    
    @Override
    public final int p_Shelve() {
        super.p_Shelve();
        return 0;
    }
    
    public static void setReviewStep(int reviewstep) {
        bb_generated.g_tSeasonReview_ReviewStep.m_value = reviewstep;
    }
    
    public static void setSeasonYear(int year) {
        bb_generated.g_tSeasonReview_SeasonYear.m_value = year;
    }
    
    /**
     * Adds step to the current value, so step 2 then 1 gives 3; a negative step moves it back, and
     * there is no bound check.
     */
    public static void increaseReviewStep(int step) {
        bb_generated.g_tSeasonReview_ReviewStep.m_value = bb_generated.g_tSeasonReview_ReviewStep.m_value + step;
    }
    
    /**
     * Runs the base screen constructor and returns this, so that it can be chained after new, as
     * createPool and p__Inst_Fact do.
     */
    public final EndSeasonScreen init() {
        this.m_GScreen_new();
        return this;
    }
    
    public static EndSeasonScreen createPool() {
        return new EndSeasonScreen().init();
    }
    
    @Override
    public final c_Instantiatable p__Inst_Pool() {
        return EndSeasonScreen.instPool;
    }
    
    @Override
    public final c_Instantiatable p__Inst_Fact() {
        return new EndSeasonScreen().init();
    }
}
