/*
 * Times each render and update pass in milliseconds and publishes the results through four tweak
 * values shared with bb_generated. Each pre call stores a start time and the matching post call
 * takes the difference, so preRender must run before postRender and preUpdate before postUpdate,
 * or the duration is measured from a stale or zero start.
 */
package uk.seltedor.nsfc;

class NewGUIProfiler {
    public final NewGUIProfiler init() {
        this.twkRenderDuration = bb_generated.g_tFrameRate_LastRender;
        this.twkRenderAverage = bb_generated.g_tFrameRate_AverageRender;
        this.twkUpdateDuration = bb_generated.g_tFrameRate_LastUpdate;
        this.twkUpdateAverage = bb_generated.g_tFrameRate_AverageUpdate;
        return this;
    }

    c_TweakValueFloat twkRenderDuration = null, twkRenderAverage = null, twkUpdateDuration = null, twkUpdateAverage = null;
    int renderStart = 0, updateStart = 0, netUpdateDuration = 0;
    int averageFrameCount = 0, lastAveragesCalculatedTime = 0, netRenderDuration = 0;

    public final int postRender() {
        int duration = bb_app.g_Millisecs() - this.renderStart;
        this.twkRenderDuration.m_value = (float) duration;
        this.netRenderDuration += duration;
        return 0;
    }

    // Averages are recalculated once per second over the frames since the last calculation
    public final int postUpdate() {
        int time = bb_app.g_Millisecs();
        int duration = time - this.updateStart;
        this.twkUpdateDuration.m_value = (float) duration;
        this.netUpdateDuration += duration;
        this.averageFrameCount += 1;
        // lastAveragesCalculatedTime starts at 0, so the first check fires as soon as the clock
        // reaches 1000. averageFrameCount has just been incremented, so it is at least 1 and the
        // division cannot be by zero.
        if (((float) (time - this.lastAveragesCalculatedTime)) >= 1000.0f) {
            // The render total is divided by the update count; for example, 400 ms of rendering
            // over 50 updates gives 8.0.
            this.twkRenderAverage.m_value = (((float) this.netRenderDuration)) / ((float) averageFrameCount);
            this.twkUpdateAverage.m_value = (((float) this.netUpdateDuration)) / ((float) averageFrameCount);
            this.netRenderDuration = 0;
            this.netUpdateDuration = 0;
            this.averageFrameCount = 0;
            this.lastAveragesCalculatedTime = time;
        }
        return 0;
    }

    public final int preRender() {
        this.renderStart = bb_app.g_Millisecs();
        return 0;
    }

    public final int preUpdate() {
        this.updateStart = bb_app.g_Millisecs();
        return 0;
    }
}
