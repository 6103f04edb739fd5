/*
 * Records how one provider, identified by id, fared during an ad load: whether it loaded, when it
 * started relative to the load, how long it took and any error. It is the per-provider element
 * held in AdLoadResult and compared there element by element.
 */
package com.peltabex.mediation.ads.model;

public class AdapterLoadResult {

    public final int id, relativeStartTime, duration;
    public final boolean didLoad;
    public final AdapterLoadError error;

    public AdapterLoadResult(int id, boolean didLoad, int relativeStartTime, int duration, AdapterLoadError error) {
        this.id = id;
        this.didLoad = didLoad;
        this.relativeStartTime = relativeStartTime;
        this.duration = duration;
        this.error = error;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof AdapterLoadResult))
            return false;
        final AdapterLoadResult other = (AdapterLoadResult)o;
        return this.id == other.id
        && this.relativeStartTime == other.relativeStartTime
        && this.didLoad == other.didLoad
        && this.duration == other.duration
        && ((this.error != null && this.error.equals(other.error)) || this.error == other.error);
    }

    @Override
    public String toString() {
        final StringBuilder b = new StringBuilder();
        b.append("Provider id: ").append(this.id);
        if (didLoad)
            b.append(" Cached");
        else
            b.append(" Did Not Load");
        b.append(" Start time: ").append(this.relativeStartTime);
        b.append(" Duration: ").append(this.duration);
        b.append(" Error: ").append(this.error);
        return b.toString();
    }

}
