/*
 * Contract for a playable animation: selecting it by name, time and length as floats, running
 * state, looping, speed, weight and a reference-time reset.
 */
package uk.seltedor.nsfc;

interface c_AnimInterface {
    abstract String getAnimation2();

    abstract float getAnimationLengthFloat();

    abstract float getAnimationTimeFloat();

    abstract boolean isAnimationRunning();

    abstract void setAnimation(String animName);

    abstract void setAnimationTimeFloat(float t);

    abstract void setLooping(boolean playLoop);

    abstract void setSpeed(float speed);

    abstract float getSpeed();
    abstract float getWeight();
    abstract int setWeight(float weight);

    abstract int resetReferenceTime();
}
