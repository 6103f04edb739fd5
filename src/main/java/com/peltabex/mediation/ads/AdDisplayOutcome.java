/*
 * Records one ad display as an ordered list of named, timed events, together with the adapter, the
 * offer and the request and session start times. Queries scan the events by name. The finders take
 * a zero-based occurrence, and the did* checks turn the presence of event names such as
 * "ad_failed_to_display" into yes-or-no answers. Equality and hashing use only the event list.
 */
package com.peltabex.mediation.ads;

import com.peltabex.mediation.data.Offer;

import java.util.ArrayList;
import java.util.Collections;

public class AdDisplayOutcome {
    private final AdAdapter adAdapter;
    public final ArrayList<Event> events;
    private final Offer offer;
    private final long startTime;
    private final long sessionStartTime;

    public AdDisplayOutcome(long requestStartTime, long sessionStartTime, Event... event) {
        this(requestStartTime, sessionStartTime, null, null, event);
    }

    /**
     * Copies the varargs events into a new list, keeping their order.
     */
    public AdDisplayOutcome(long requestStartTime, long sessionStartTime, Offer offer, AdAdapter adAdapter,
            Event... event) {
        ArrayList<Event> eventArr = new ArrayList<>();
        Collections.addAll(eventArr, event);
        this.events = eventArr;
        this.adAdapter = adAdapter;
        this.offer = offer;
        this.startTime = requestStartTime;
        this.sessionStartTime = sessionStartTime;
    }

    /**
     * Stores the given list itself, so later changes to that list show up in this outcome.
     */
    public AdDisplayOutcome(long requestStartTime, long sessionStartTime, Offer offer, AdAdapter adAdapter,
            ArrayList<Event> events) {
        this.adAdapter = adAdapter;
        this.events = events;
        this.offer = offer;
        this.startTime = requestStartTime;
        this.sessionStartTime = sessionStartTime;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AdDisplayOutcome that = (AdDisplayOutcome) o;

        return events.equals(that.events);

    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("AdDisplayOutcome{");
        sb.append("events=[");
        for (Event event : events) {
            sb.append("\t");
            sb.append(event.toString());
            sb.append(",\n");
        }
        sb.append("]}");
        return sb.toString();
    }

    private Event findEvent(String eventName) {
        return findEvent(eventName, 0);
    }

    /**
     * Counts matches from zero: for events [x, y, x], occurrence 1 of x is the third event.
     * Returns null when there are fewer matches.
     */
    private Event findEvent(String eventName, int occurrence) {
        int n = 0;
        for (Event event : events) {
            if (event.event.equals(eventName)) {
                if (n == occurrence) {
                    return event;
                }
                n++;
            }
        }
        return null;
    }

    public Long getEventTimestamp(String eventName) {
        return getEventTimestamp(eventName, 0);
    }

    public Long getEventTimestamp(String eventName, int occurrence) {
        Event event = findEvent(eventName, occurrence);
        if (event == null) {
            return null;
        } else {
            // The float time is truncated toward zero, so 2.9 becomes 2.
            return (long) event.time;
        }
    }

    public int getEventCount(String eventName) {
        int n = 0;
        for (Event event : events) {
            if (event.event.equals(eventName)) {
                n++;
            }
        }
        return n;
    }

    public int getEventContext(String eventName, int occurrence) {
        Event event = findEvent(eventName, occurrence);
        // -1 stands both for a missing event and for an event without a context.
        if (event == null || event.context == null) {
            return -1;
        } else {
            return event.context;
        }
    }

    private boolean hasEvent(String eventName) {
        return findEvent(eventName) != null;
    }

    @Override
    public int hashCode() {
        return events.hashCode();
    }

    /**
     * An outcome with no events counts as shown.
     */
    public boolean didShowAd() {
        return !(hasEvent("ad_failed_to_display") || hasEvent("preroll_rejected"));
    }

    public boolean didAbortAd() {
        return hasEvent("ad_aborted");
    }

    public boolean didEarnReward() {
        return !hasEvent("ad_failed_to_display") && hasEvent("reward_earned");
    }

    /**
     * Without a failure, "ad_completed" outweighs a skip, and an outcome with neither event also
     * counts as complete.
     */
    public boolean didCompleteAd() {
        if (hasEvent("ad_failed_to_display")) {
            return false;
        }

        return hasEvent("ad_completed") || !hasEvent("ad_skipped");
    }

    public boolean didClickAd() {
        return hasEvent("ad_clicked");
    }

    public AdAdapterIdentifier getAdapterId() {
        if (adAdapter == null) {
            return null;
        }
        return adAdapter.getIdentifier();
    }

    public Integer getAdapterMediaType() {
        if (adAdapter == null) {
            return null;
        }
        return adAdapter.getMediaType();
    }

    public Integer getAssetId() {
        return adAdapter != null ? adAdapter.getAssetId() : null;
    }

    Integer getCampaignId() {
        return adAdapter != null ? adAdapter.getCampaignId() : null;
    }

    public AdDisplayError getError() {
        // Only the first failure event's error is returned.
        Event event = findEvent("ad_failed_to_display");
        if (event != null) {
            return event.error;
        } else {
            return null;
        }
    }

    public Offer getOffer() {
        return offer;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getSessionStartTime() {
        return sessionStartTime;
    }

    public boolean wasVideoAd() {
        return adAdapter != null && adAdapter.isVideo();
    }

    /**
     * Error and context are optional and play no part in equality, hashing or toString.
     */
    public static class Event {
        public final float time;
        public final String event;
        public final AdDisplayError error;
        public final Integer context;

        @Override
        public String toString() {
            StringBuffer sb = new StringBuffer();
            sb.append("Event{");
            sb.append("time=").append(time);
            sb.append(", event='").append(event).append('\'');
            sb.append('}');
            return sb.toString();
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            Event event1 = (Event) o;

            if (Float.compare(event1.time, time) != 0) return false;
            return event.equals(event1.event);

        }

        @Override
        public int hashCode() {
            // A zero time hashes as 0, any other time as its bit pattern, and the result is then
            // folded with the name hash using the usual 31 multiplier.
            int result = (time != +0.0f ? Float.floatToIntBits(time) : 0);
            result = 31 * result + event.hashCode();
            return result;
        }

        public Event(float time, String event) {
            this(time, event, null, null);
        }

        public Event(float time, String event, AdDisplayError error) {
            this(time, event, error, null);
        }

        public Event(float time, String event, AdDisplayError error, Integer context) {
            this.time = time;
            this.event = event;
            this.error = error;
            this.context = context;
        }
    }
}
