/*
 * Holds the outcome of one ad load attempt: whether an ad loaded, its start time and duration, the
 * load reason, a top-level error, a set of VAST errors and one AdapterLoadResult per provider
 * tried. equals compares the load flag, the error, the provider results and the VAST errors.
 * toString renders a multi-line summary with one line per provider.
 */
package com.peltabex.mediation.ads.model;

import com.peltabex.mediation.ads.loading.LoadReason;
import com.peltabex.mediation.ads.loading.TimestampedVastError;

import java.util.Arrays;
import java.util.HashSet;

public class AdLoadResult {
    public final boolean adDidLoad;
    public final long startTime, duration;
    public final LoadReason loadReason;
    public final FuseCheckAdError error;
    public final HashSet<TimestampedVastError> vastErrors;
    public final AdapterLoadResult[] providerResults;

    public AdLoadResult(boolean adDidLoad, long startTime, long duration, LoadReason loadReason, FuseCheckAdError error, HashSet<TimestampedVastError> vastErrors, AdapterLoadResult... providerResults) {
        this.adDidLoad = adDidLoad;
        this.startTime = startTime;
        this.duration = duration;
        this.loadReason = loadReason;
        this.error = error;
        this.vastErrors = vastErrors;
        // Calling with no providers already yields an empty varargs array, so only an explicit
        // null reaches this substitution.
        this.providerResults = providerResults == null ? new AdapterLoadResult[0] : providerResults; // So we don't have to worry about null
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof AdLoadResult))
            return false;
        final AdLoadResult other = (AdLoadResult)o;
        if (this.adDidLoad != other.adDidLoad)
            return false;
        // error is compared by reference, and startTime, duration and loadReason are never
        // compared, so two results that differ only in timing or reason are equal.
        if (this.error != other.error)
            return false;
        if (!Arrays.equals(this.providerResults, other.providerResults))
            return false;
        if (!this.vastErrors.equals(other.vastErrors))
            return false;
        return true;
    }

    @Override
    public String toString() {
        final StringBuilder b = new StringBuilder();
        b.append("Result: ");
        if (this.adDidLoad)
            b.append("Cached ");
        else
            b.append("Failed to Load with error: ").append(this.error).append(" ");
        b.append("\nVast Errors: " + this.vastErrors);
        b.append("\n[\n");
        for (AdapterLoadResult apr : providerResults) {
            b.append(apr.toString()).append("\n");
        }
        b.append("]");
        return b.toString();
    }

}
