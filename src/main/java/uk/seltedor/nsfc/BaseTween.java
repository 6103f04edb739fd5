/*
 * Advances a timeline of repeated iterations by one frame's delta. The timeline is a delay
 * followed by alternating steps: even steps are iterations that last m_duration, and odd steps are
 * gaps that last m_repeatDelay. p_Update is the only driver. It stores the delta in m_deltaTime
 * and first waits out the delay through p_Initialize. After that it runs p_TestRelaunch, then
 * p_UpdateStep, then p_TestCompletion, and each one uses up part of m_deltaTime as it crosses step
 * boundaries, in either direction. Bit-flag callbacks fire at each boundary, and whatever delta is
 * left over is added to m_currentTime.
 */
package uk.seltedor.nsfc;

abstract class BaseTween implements c_IPoolable {
    c_TweenCallback m_callback = null;
    /**
     * Bitmask of the event codes (1, 2, 4 ... 128) that p_CallCallback passes on to m_callback.
     */
    int m_callbackTriggers = 0;
    /**
     * Time spent inside the current step, or the time waited so far while still in the initial
     * delay.
     */
    float m_currentTime = 0.0f;
    /**
     * Even values are iterations and odd values are repeat gaps. The value goes below 0 or above
     * m_repeatCnt*2 when the tween runs past either end.
     */
    int m_currentStep = 0;
    /**
     * The part of this frame's delta that has not been applied yet. Each boundary crossing
     * subtracts the time it uses up.
     */
    float m_deltaTime = 0.0f;
    float m_delay = 0.0f;
    float m_duration = 0.0f;
    boolean m_isAutoRemoveEnabled = false;
    boolean m_isFinished = false;
    boolean m_isInitialized = false;
    boolean m_isIterationStep = false;
    boolean m_isKilled = false;
    boolean m_isPaused = false;
    boolean m_isStarted = false;
    boolean m_isYoyo = false;
    /**
     * A negative value repeats forever: every step is valid and the tween never finishes.
     */
    int m_repeatCnt = 0;
    float m_repeatDelay = 0.0f;

    @Override // uk.seltedor.nsfc.c_IPoolable
    public final void p_Free() {
    }

    public abstract void p_ForceEndValues();

    public abstract void p_ForceStartValues();

    public final boolean p_IsFinished() {
        return this.m_isFinished || this.m_isKilled;
    }

    public final void p_CallCallback(int t_type) {
        // The trigger is a bit test, so a callback fires only when the bit for its event is set in
        // m_callbackTriggers.
        if (this.m_callback != null && (this.m_callbackTriggers & t_type) > 0) {
            this.m_callback.p_OnEvent(t_type, this);
        }
    }

    public final void p_Initialize() {
        // Fires once the accumulated time reaches m_delay. For example, with delay 1.0,
        // currentTime 0.7 and delta 0.5, the sum 1.2 passes the delay, the next lines leave a
        // deltaTime of 0.2 to play into step 0, and events 1 and 2 fire.
        if (this.m_currentTime + this.m_deltaTime >= this.m_delay) {
            p_InitializeOverride();
            this.m_isInitialized = true;
            this.m_isIterationStep = true;
            this.m_currentStep = 0;
            this.m_deltaTime -= this.m_delay - this.m_currentTime;
            this.m_currentTime = 0.0f;
            p_CallCallback(1);
            p_CallCallback(2);
        }
    }

    public final void p_TestRelaunch() {
        // Re-enters step 0 when the tween had run backward past the start and time now moves
        // forward again. The second branch re-enters the last iteration at its end, with events 16
        // and 32, when the tween is past the end and time runs backward. Neither branch applies to
        // infinite repeats.
        if (!this.m_isIterationStep && this.m_repeatCnt >= 0 && this.m_currentStep < 0 && this.m_currentTime + this.m_deltaTime >= 0.0f) {
            this.m_isIterationStep = true;
            this.m_currentStep = 0;
            float t_deltaBackup = -this.m_currentTime;
            this.m_deltaTime -= t_deltaBackup;
            this.m_currentTime = 0.0f;
            p_CallCallback(1);
            p_CallCallback(2);
            p_UpdateOverride(this.m_currentStep, this.m_currentStep - 1, this.m_isIterationStep, t_deltaBackup);
        } else if (!this.m_isIterationStep && this.m_repeatCnt >= 0 && this.m_currentStep > this.m_repeatCnt * 2 && this.m_currentTime + this.m_deltaTime < 0.0f) {
            this.m_isIterationStep = true;
            this.m_currentStep = this.m_repeatCnt * 2;
            float t_deltaBackup2 = -this.m_currentTime;
            this.m_deltaTime -= t_deltaBackup2;
            this.m_currentTime = this.m_duration;
            p_CallCallback(16);
            p_CallCallback(32);
            p_UpdateOverride(this.m_currentStep, this.m_currentStep + 1, this.m_isIterationStep, t_deltaBackup2);
        }
    }

    public final boolean p_IsValid(int t__step) {
        // For example, repeatCnt 2 gives the valid steps 0 to 4: three iterations with two gaps
        // between them.
        return (t__step >= 0 && t__step <= this.m_repeatCnt * 2) || this.m_repeatCnt < 0;
    }

    public final boolean p_IsReverse(int t__step) {
        // Abs keeps negative steps working: -2 % 4 is -2, and its absolute value is 2. Only every
        // second iteration (steps 2, 6, ...) plays in reverse.
        return this.m_isYoyo && bb_math2.g_Abs(t__step % 4) == 2;
    }

    public final void p_UpdateStep() {
        // Each branch except the last two consumes delta up to one boundary and loops again. The
        // final two branches absorb the rest of the delta inside the current step and return.
        while (p_IsValid(this.m_currentStep)) {
            // In a gap, moving backward past its start re-enters the previous iteration at its
            // end, with its end values forced (or its start values if that iteration is reversed).
            if (!this.m_isIterationStep && this.m_currentTime + this.m_deltaTime <= 0.0f) {
                this.m_isIterationStep = true;
                this.m_currentStep--;
                float t_deltaBackup = -this.m_currentTime;
                this.m_deltaTime -= t_deltaBackup;
                this.m_currentTime = this.m_duration;
                if (p_IsReverse(this.m_currentStep)) {
                    p_ForceStartValues();
                } else {
                    p_ForceEndValues();
                }
                p_CallCallback(32);
                p_UpdateOverride(this.m_currentStep, this.m_currentStep + 1, this.m_isIterationStep, t_deltaBackup);
            } else if (!this.m_isIterationStep && this.m_currentTime + this.m_deltaTime >= this.m_repeatDelay) {
                this.m_isIterationStep = true;
                this.m_currentStep++;
                float t_deltaBackup2 = this.m_repeatDelay - this.m_currentTime;
                this.m_deltaTime -= t_deltaBackup2;
                this.m_currentTime = 0.0f;
                if (p_IsReverse(this.m_currentStep)) {
                    p_ForceEndValues();
                } else {
                    p_ForceStartValues();
                }
                p_CallCallback(2);
                p_UpdateOverride(this.m_currentStep, this.m_currentStep - 1, this.m_isIterationStep, t_deltaBackup2);
            } else if (this.m_isIterationStep && this.m_currentTime + this.m_deltaTime < 0.0f) {
                this.m_isIterationStep = false;
                this.m_currentStep--;
                float t_deltaBackup3 = -this.m_currentTime;
                this.m_deltaTime -= t_deltaBackup3;
                this.m_currentTime = 0.0f;
                p_UpdateOverride(this.m_currentStep, this.m_currentStep + 1, false, t_deltaBackup3);
                p_CallCallback(64);
                // Going backward, the gap before this step is consumed from its end. Event 128
                // fires only when the step drops below 0.
                if (this.m_currentStep >= 0 || this.m_repeatCnt < 0) {
                    this.m_currentTime = this.m_repeatDelay;
                } else {
                    p_CallCallback(128);
                }
            } else if (this.m_isIterationStep && this.m_currentTime + this.m_deltaTime > this.m_duration) {
                this.m_isIterationStep = false;
                this.m_currentStep++;
                float t_deltaBackup4 = this.m_duration - this.m_currentTime;
                this.m_deltaTime -= t_deltaBackup4;
                this.m_currentTime = this.m_duration;
                p_UpdateOverride(this.m_currentStep, this.m_currentStep - 1, false, t_deltaBackup4);
                p_CallCallback(4);
                if (this.m_currentStep > this.m_repeatCnt * 2 && this.m_repeatCnt >= 0) {
                    p_CallCallback(8);
                }
                // Callbacks 4 and 8 still see currentTime equal to m_duration, because the time is
                // reset to 0 only after they fire.
                this.m_currentTime = 0.0f;
            } else if (this.m_isIterationStep) {
                // consume the remaining delta within the current step
                float t_dt = this.m_deltaTime;
                this.m_deltaTime -= t_dt;
                this.m_currentTime += t_dt;
                p_UpdateOverride(this.m_currentStep, this.m_currentStep, this.m_isIterationStep, t_dt);
                return;
            } else {
                float t_dt = this.m_deltaTime;
                this.m_deltaTime -= t_dt;
                this.m_currentTime += t_dt;
                return;
            }
        }
    }

    public final void p_TestCompletion() {
        boolean finished = false;
        // The flag is recomputed on every update, so a relaunch that brings the step back into
        // range clears it again.
        if (this.m_repeatCnt >= 0 && (this.m_currentStep > this.m_repeatCnt * 2 || this.m_currentStep < 0)) {
            finished = true;
        }
        this.m_isFinished = finished;
    }

    public final void p_Update(float t_delta) {
        if (this.m_isStarted && !this.m_isPaused && !this.m_isKilled) {
            this.m_deltaTime = t_delta;
            if (!this.m_isInitialized) {
                p_Initialize();
            }
            if (this.m_isInitialized) {
                p_TestRelaunch();
                p_UpdateStep();
                p_TestCompletion();
            }
            // Delta not consumed by the steps, including all of it while the delay has not
            // elapsed, is added to the time here, and the next frame starts from that time.
            this.m_currentTime += this.m_deltaTime;
            this.m_deltaTime = 0.0f;
        }
    }

    public final void p_InitializeOverride() {
    }

    public final void p_UpdateOverride(int _step, int lastStep, boolean isIterationStep, float delta) {
    }
}
