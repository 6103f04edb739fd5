package uk.seltedor.nsfc;

class EndSeasonScreen extends GScreen {
    static EndSeasonScreen instPool;
    
    @Override
    public final int onActive() {
        super.onActive();
        return 0;
    }
    
    @Override
    public final int shelve() {
        super.shelve();
        return 0;
    }
    
    /**
     * Sets the step absolutely. increaseReviewStep adds to it instead, e.g. 2 then +1 gives 3.
     */
    public static void setReviewStep(int reviewstep) {
        Generated.tSeasonReviewReviewStep.value = reviewstep;
    }
    
    public static void setSeasonYear(int year) {
        Generated.tSeasonReviewSeasonYear.value = year;
    }
    
    /**
     * step may be negative, and nothing clamps the result.
     */
    public static void increaseReviewStep(int step) {
        Generated.tSeasonReviewReviewStep.value = Generated.tSeasonReviewReviewStep.value + step;
    }
    
    public final EndSeasonScreen init() {
        this.initGScreen();
        return this;
    }
    
    public static EndSeasonScreen createPool() {
        return new EndSeasonScreen().init();
    }
    
    @Override
    public final Instantiatable getPool() {
        return EndSeasonScreen.instPool;
    }
    
    @Override
    public final Instantiatable createInstance() {
        return new EndSeasonScreen().init();
    }
}
