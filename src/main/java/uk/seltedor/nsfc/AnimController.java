/*
 * Drives two animation instances of a bound gadget: a main channel and an optional blend channel.
 * It uses maps of animations and follow-on transitions supplied by the subclass. A transition
 * request either applies at once through setAnim3 or waits in one pending slot. The slot is
 * applied when setup6 binds a screen and gadget, or when the playing anim finishes. update2 must
 * run each tick; when the main channel finishes it applies the pending transition or follows a
 * chain link. Speed and speed rate are remembered while unbound and used on the next play.
 */
package uk.seltedor.nsfc;

abstract class AnimController {
    public final AnimController init() {
        return this;
    }

    c_GGadget animInstGadg = null;
    int currentAnim = 0;
    c_GScreen screen = null;    // used to look up animations by id
    /**
     * A value of -1 means no blend animation.
     */
    int blendedAnim = -1;

    /**
     * Weight share of channel 0; channel 1 gets one minus this. At 1.0 channel 1 is silent, so
     * setSpeed2 and setCurrentFrame leave it alone.
     */
    float currentBlend = 1.0f;

    int currentChannel = 0;            // which anim instance is the "main" one
    float currentSpeed = 1.0f;
    float currentSpeedRate = 1.0f;

    c_AnimTransition transitionQueue = new c_AnimTransition().m_AnimTransition_new();
    /**
     * Set while transitionQueue holds an unapplied transition; only one is held, so a second queue
     * call replaces the first.
     */
    boolean transitionIsQueued = false;

    public final c_GelModelAnimInstance getAnimInst(int a) {
        return (c_GelModelAnimInstance) animInstGadg.p_AnimInst(a);
    }

    public abstract c_IntMap12 getAnimations();

    public final int getCurrentAnim() {
        return currentAnim;
    }

    /**
     * Returns the frame of the channel that is not the main one: with currentChannel 0 this reads
     * channel 1.
     */
    public final float getCurrentBlendedFrame() {
        return getCurrentFrame((1 - currentChannel));
    }

    public final float getCurrentFrame(int channel) {
        if (animInstGadg != null) {
            return (getAnimInst(channel)).m_frame;
        } else {
            return 0.0f;
        }
    }

    public final float getCurrentFrame2() {
        return getCurrentFrame(currentChannel);
    }

    public abstract c_IntMap13 getTransitions();

    public final boolean isValidAnim(int anim) {
        if (getAnimations().p_Contains2(anim)) {
            return true;
        }
        bb_std_lang.print("NOT A VALID ANIM: " + String.valueOf(anim));
        return false;
    }

    public final void queueTransition(c_AnimTransition trans) {
        transitionQueue.p_SetFrom2(trans);
        transitionIsQueued = true;
    }

    /**
     * Without a gadget, setAnim3 returns false, update2 does nothing and transitionToAnim queues
     * instead of playing.
     */
    public final void release() {
        animInstGadg = null;
    }

    // low-level path used by all anim changes
    public final boolean setAnim3(c_AnimTransition trans, float speed) {
        if (animInstGadg != null) {
            c_AnimNode entry = getAnimations().p_Get6(trans.m_toAnim);
            c_GelAnimation anim = screen.getAnimation(entry.id);
            if (anim == null) {
                bb_std_lang.print("ANIMATION NOT FOUND: " + getAnimations().p_Get6(trans.m_toAnim).id);
                return false;
            }
            c_AnimNode blendEntry = (trans.m_blendToAnim >= 0 ? getAnimations().p_Get6(trans.m_blendToAnim) : null);
            c_GelAnimation blendAnim = (blendEntry != null ? screen.getAnimation(blendEntry.id) : null);
            if (trans.m_blendToAnim >= 0 && blendAnim == null) {
                bb_std_lang.print("ANIMATION NOT FOUND: " + String.valueOf(trans.m_blendToAnim));
                return false;
            }

            // anim found
            this.currentAnim = (entry.aliasId >= 0 ? entry.aliasId : trans.m_toAnim);
            this.blendedAnim = trans.m_blendToAnim;
            this.currentBlend = trans.m_blendAmount;
            this.currentChannel = 0;
            this.currentSpeed = speed;

            c_GelAnimInstance inst[] = new c_GelAnimInstance[2];
            inst[0] = getAnimInst(0);
            inst[1] = getAnimInst(1);

            // A randomised entry starts at a frame from g_MyRand2 between 0 and the anim length
            // minus one. A frame override of zero or more replaces either start.
            int startFrame = (entry.randomiseStart ? bb_various.g_MyRand2(0, (int) (anim.m_length - 1.0f)) : 0);
            int f1 = trans.m_frameOverride >= 0 ? trans.m_frameOverride : startFrame;
            // Both channels play at currentSpeed times currentSpeedRate, so a rate set earlier
            // still applies.
            inst[0].setWeight(entry.weight * currentBlend);
            inst[0].playAnim(anim, f1, (currentSpeed * currentSpeedRate));

            // blend anim?
            if (trans.m_blendToAnim >= 0) {
                entry = blendEntry;
                anim = blendAnim;

                int startFrame2 = (entry.randomiseStart ? bb_various.g_MyRand2(0, (int) (anim.m_length - 1.0f)) : 0);
                int f2 = trans.m_blendFrameOverride >= 0 ? trans.m_blendFrameOverride : startFrame2;
                inst[1].setWeight(entry.weight * (1.0f - currentBlend));
                inst[1].playAnim(anim, f2, (currentSpeed * currentSpeedRate));

                // determine main instance based on the largest weight
                if ((1.0f - currentBlend) > currentBlend) {
                    currentChannel = 1;    // blend channel
                }
            } else {
                // clear the second anim channel
                inst[1].setWeight(0.0f);
                inst[1].p_Stop();
            }

            return true;
        }

        return false;
    }

    public final void setCurrentFrame(float f, float speed) {
        if (animInstGadg != null) {
            c_GelModelAnimInstance inst[] = new c_GelModelAnimInstance[2];
            inst[0] = getAnimInst(0);
            inst[0].setFrame2(f);
            inst[0].setSpeed(speed);
            if (currentBlend < 1.0f) {
                inst[1] = getAnimInst(1);
                inst[1].setFrame2(f);
                inst[1].setSpeed(speed);
            }
        }
    }

    public final void setSpeed2(float speed, float speedRate) {
        // need to do anything?
        if (currentSpeed != speed || currentSpeedRate != speedRate) {
            if (animInstGadg != null) {
                c_GelModelAnimInstance inst[] = new c_GelModelAnimInstance[2];
                inst[0] = getAnimInst(0);
                inst[0].setSpeed(speed * speedRate);
                if (currentBlend < 1.0f) {
                    inst[1] = getAnimInst(1);
                    inst[1].setSpeed(speed * speedRate);
                }
            }

            this.currentSpeed = speed;
            this.currentSpeedRate = speedRate;
        }
    }

    public final void setSpeedRate(float rate) {
        setSpeed2(currentSpeed, rate);
    }

    public final void setup6(c_GScreen screen, c_GGadget animInst) {
        this.screen = screen;
        this.animInstGadg = animInst;
        // The pending flag is cleared even when setAnim3 fails, unlike in transitionToNextAnim.
        if (transitionIsQueued) {
            setAnim3(transitionQueue, currentSpeed);
            transitionIsQueued = false;
        }
    }

    public final boolean transitionToAnim(c_AnimTransition trans, boolean ignoreRepeat, float speed) {
        // already playing?
        if (currentAnim == trans.m_toAnim && !ignoreRepeat) {
            return false;
        }

        // invalid anim?
        if (!isValidAnim(trans.m_toAnim)) {
            return false;
        }

        // transition immediately, or queue?
        if (trans.m_type == 1 && animInstGadg != null) {
            return setAnim3(trans, speed);
        } else {
            // queue
            queueTransition(trans);
            this.currentSpeed = speed;
        }

        // transition is queued
        return true;
    }

    public final void transitionToNextAnim() {
        if (transitionIsQueued) {
            // If setAnim3 fails, the pending transition stays queued and is retried at the next
            // finish.
            if (setAnim3(transitionQueue, currentSpeed)) {
                transitionIsQueued = false;
            }
        } else {
            // get next transition from the current anim
            c_AnimTransition trans = getTransitions().p_Get6(currentAnim);
            if (trans != null) {
                // transition by following the chain-link
                if (trans.m_type == 2) {
                    setAnim3(trans, currentSpeed);
                }
            }
        }
    }

    public final boolean update2() {
        // need to transition to another anim?
        if (animInstGadg != null) {
            // check whether current anim has finished
            if ((getAnimInst(currentChannel)).hasFinished()) {
                transitionToNextAnim();
                return true;
            }
        }
        return false;
    }
}
