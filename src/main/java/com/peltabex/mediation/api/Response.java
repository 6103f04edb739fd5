package com.peltabex.mediation.api;

import com.peltabex.mediation.FuseError;
import com.peltabex.mediation.ads.AdAdapterIdentifier;
import com.peltabex.mediation.caching.VastCacheConfig;
import com.peltabex.mediation.data.APIVersion;
import com.peltabex.mediation.data.AdAdapterConfig;
import com.peltabex.mediation.data.AdAdapterParameters;
import com.peltabex.mediation.data.AdZone;
import com.peltabex.mediation.data.Message;
import com.peltabex.mediation.data.VerifiedPurchase;
import com.peltabex.mediation.login.Account;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * This object represents a response from the server.
 */
public class Response {

    /**
     * A message the developers can print to identify a start of bootstrap instance
     */
    public final String welcomeMessage;

    /**
     * The latest API version
     */
    public final APIVersion latestVersion;

    /**
     * The epoch time offset in milliseconds
     */
    public final long serverTime;

    /**
     * An holder for all messages sent from the server this instance
     */
    public final Message[] messages;

    /**
     * An holder for all game config parameters sent from the server this instance
     */
    public final HashMap<String, String> gameConfig;

    /**
     * The User's account
     */
    public final Account userAccount;

    /**
     * The aggregate of all Zones
     */
    public final AdZone[] adZones;

    /**
     * The aggregate of all Adapters
     */
    public final AdAdapterConfig[] adAdapterConfigs;

    /**
     * The aggregate of all AdapterParams
     */
    public final AdAdapterParameters[] adAdapterParameters;

    /**
     * DNS entries mapping host names to addresses
     */
    public final HashMap<String, String> dnsEntries;

    /**
     * The global provider timeout (milliseconds) data
     */
    public final Integer globalProviderTimeout;

    /**
     * The aggregate of failsafe actions
     */
    public final HashMap<Integer, Boolean> actions;

    /**
     * The action types enabled for RTA
     */
    public final ActionType[] rtaActions;

    /**
     * Errors encountered during RTA call
     */
    public HashMap<ActionType, FuseError> errors;

    /**
     * Server response latency in milliseconds
     */
    public final Float serverResponseTime;

    /**
     * Delay before the SDK automatically fetches ads
     */
    public final Integer autoFetchAdsDelay;

    /**
     * Should we "autoload" ads on start
     */
    public final Boolean autoloadOnStart;

    /**
     * Should we "autoload" ads on ad close
     */
    public final Boolean autoloadOnAdClose;

    /**
     * The time a vast video should remain cached before expiring and deleting from disc
     */
    public final Integer vastExpiryDays;

    /**
     * The result of purchase verification
     */
    public final VerifiedPurchase.VerificationResponse purchaseVerification;

    /**
     * The configured VAST priority list, if any.
     */
    public final AdAdapterIdentifier[] vastPriorityList;

    /**
     * Config object describing the caching behavior of all VAST assets
     */
    public final VastCacheConfig vastCacheConfig;

    /**
     * The session ID associated with the app.start
     */
    public final String sessionID;

    /**
     * The round trip time for a bootstrap request
     */
    public long requestDuration;

    /**
     * The actions associated with this response
     */
    public List<Action> requestActions;

    /**
     * Determine how many concurrent loads to run for video on wifi
     */
    public Integer numConcurrentLoadsWifi;

    /**
     * Determine how many concurrent loads to run for video on cell
     */
    public Integer numConcurrentLoadsCell;
    /**
     * Instructs the SDK to set the GDPR state
     */
    public Integer setGdprState;

    /**
     * Builds a new bootstrap
     *
     * @param sessionID            The the session ID associated with this request through app.start
     * @param welcomeMessage       A message the developers can print to identify a start of bootstrap instance
     * @param latestVersion        The latest API version
     * @param serverTime           The epoch time offset in milliseconds
     * @param messages             An holder for all messages sent from the server this instance
     * @param gameConfig           An holder for all game config parameters sent from the server this instance
     * @param userAccount          The User's account
     * @param adZones              The aggregate of all Zones
     * @param adAdapterConfigs     The aggregate of all Adapters
     * @param adAdapterParameters  The aggregate of all AdaptersParams
     * @param dnsEntries           DNS entries mapping host names to addresses
     * @param actions              The aggregate of failsafe actions
     * @param globalProviderTimeout The global provider timeout (milliseconds) data
     * @param rtaActions           The action types enabled for RTA
     * @param errors               The errors encountered during an RTA call
     * @param serverResponseTime   The server response latency in milliseconds
     * @param autoFetchAdsDelay    The delay before the SDK automatically fetches ads
     * @param autoloadOnStart      Should the SDK "autoload" ads on start?
     * @param autoloadOnAdClose    Should the SDK "autoload" ads on ad close?
     * @param vastExpiryDays       The time a vast video should remain cached before expiring and deleting from disc
     * @param purchaseVerification The result of purchase verification
     * @param vastCacheConfig      The VAST caching configuration.
     * @param vastPriorityList     The vast priority list in descending priority order or empty array.
     * @param numConcurrentLoadsWifi Controls how many ads the SDK should load at a time on wifi
     * @param numConcurrentLoadsCell Controls how many ads the SDK should load at a time on cell
     * @param setGdprState          Instructs the SDK to set the GDPRState
     */
    public Response(String sessionID, String welcomeMessage, APIVersion latestVersion, long serverTime, Message[] messages,
                    HashMap<String, String> gameConfig, Account userAccount, AdZone[] adZones,
                    AdAdapterConfig[] adAdapterConfigs, AdAdapterParameters[] adAdapterParameters,
                    HashMap<String, String> dnsEntries, HashMap<Integer, Boolean> actions, Integer globalProviderTimeout,
                    ActionType[] rtaActions, HashMap<ActionType, FuseError> errors, Float serverResponseTime,
                    Integer autoFetchAdsDelay, Boolean autoloadOnStart, Boolean autoloadOnAdClose, Integer vastExpiryDays,
                    VerifiedPurchase.VerificationResponse purchaseVerification, VastCacheConfig vastCacheConfig, AdAdapterIdentifier[] vastPriorityList,
                    Integer numConcurrentLoadsWifi, Integer numConcurrentLoadsCell, Integer setGdprState){
        // Every argument is stored as given, without copying or null checks, so arrays and maps
        // stay shared with the caller and a change made through either reference shows in both.
        // requestDuration and requestActions are not taken here; they start as 0 and null until
        // their setters run.
        this.sessionID = sessionID;
        this.welcomeMessage = welcomeMessage;
        this.latestVersion = latestVersion;
        this.serverTime = serverTime;
        this.messages = messages;
        this.gameConfig = gameConfig;
        this.userAccount = userAccount;
        this.adZones = adZones;
        this.adAdapterConfigs = adAdapterConfigs;
        this.adAdapterParameters = adAdapterParameters;
        this.dnsEntries = dnsEntries;
        this.actions = actions;
        this.globalProviderTimeout = globalProviderTimeout;
        this.rtaActions = rtaActions;
        this.errors = errors;
        this.serverResponseTime = serverResponseTime;
        this.autoFetchAdsDelay = autoFetchAdsDelay;
        this.autoloadOnStart = autoloadOnStart;
        this.autoloadOnAdClose = autoloadOnAdClose;
        this.vastExpiryDays = vastExpiryDays;
        this.purchaseVerification = purchaseVerification;
        this.vastCacheConfig = vastCacheConfig;
        this.vastPriorityList = vastPriorityList;
        this.numConcurrentLoadsWifi = numConcurrentLoadsWifi;
        this.numConcurrentLoadsCell = numConcurrentLoadsCell;
        this.setGdprState = setGdprState;
    }

    /**
     * Equality covers every field, including the mutable requestDuration, requestActions and
     * errors. Two responses built from the same data stop being equal once one gets a different
     * duration or action list. Any field added to this class must go into both this method and
     * hashCode, or equal objects could hash differently.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof keeps equality symmetric: a subclass
        // instance never equals a plain Response, in either direction.
        if (o == null || getClass() != o.getClass()) return false;

        Response response = (Response) o;

        // The primitive fields are compared first. A serverTime of -1 is what ResponseBuilder
        // leaves when no time was set, and it matches only another -1.
        if (serverTime != response.serverTime) return false;
        if (requestDuration != response.requestDuration) return false;
        if (sessionID != null ? !sessionID.equals(response.sessionID) : response.sessionID != null)
            return false;
        if (welcomeMessage != null ? !welcomeMessage.equals(response.welcomeMessage) : response.welcomeMessage != null)
            return false;
        if (latestVersion != null ? !latestVersion.equals(response.latestVersion) : response.latestVersion != null)
            return false;
        // Arrays.equals compares element by element in order, so the same messages in a different
        // order make the responses unequal. Two null arrays count as equal; a null and an empty
        // array do not.
        if (!Arrays.equals(messages, response.messages)) return false;
        if (gameConfig != null ? !gameConfig.equals(response.gameConfig) : response.gameConfig != null)
            return false;
        if (userAccount != null ? !userAccount.equals(response.userAccount) : response.userAccount != null)
            return false;
        if (purchaseVerification != null ? !purchaseVerification.equals(response.purchaseVerification) : response.purchaseVerification != null) {
            return false;
        }
        if (!Arrays.equals(adZones, response.adZones)) {
            return false;
        }
        if (!Arrays.equals(adAdapterConfigs, response.adAdapterConfigs))
            return false;
        if (!Arrays.equals(adAdapterParameters, response.adAdapterParameters))
            return false;
        if (globalProviderTimeout != null ? !globalProviderTimeout.equals(response.globalProviderTimeout) : response.globalProviderTimeout != null)
            return false;
        if (dnsEntries != null ? !dnsEntries.equals(response.dnsEntries) : response.dnsEntries != null)
            return false;
        if (actions != null ? !actions.equals(response.actions) : response.actions != null)
            return false;
        if (!Arrays.equals(rtaActions, response.rtaActions)) return false;
        if (serverResponseTime != null ? !serverResponseTime.equals(response.serverResponseTime) : response.serverResponseTime != null)
            return false;
        if (vastExpiryDays != null ? !vastExpiryDays.equals(response.vastExpiryDays) : response.vastExpiryDays != null)
            return false;
        if (!Arrays.equals(vastPriorityList, response.vastPriorityList)) return false;
        if (errors != null ? !errors.equals(response.errors) : response.errors != null)
            return false;
        if (autoFetchAdsDelay != null ? !autoFetchAdsDelay.equals(response.autoFetchAdsDelay) : response.autoFetchAdsDelay != null)
            return false;
        if (requestActions != null ? !requestActions.equals(response.requestActions) : response.requestActions != null)
            return false;
        if (autoloadOnStart != null ? !autoloadOnStart.equals(response.autoloadOnStart) : response.autoloadOnStart != null)
            return false;
        if (autoloadOnAdClose != null ? !autoloadOnAdClose.equals(response.autoloadOnAdClose) : response.autoloadOnAdClose != null)
            return false;
        if (vastCacheConfig != null ? !vastCacheConfig.equals(response.vastCacheConfig) : response.vastCacheConfig != null)
            return false;
        if (numConcurrentLoadsWifi != null ? !numConcurrentLoadsWifi.equals(response.numConcurrentLoadsWifi) : response.numConcurrentLoadsWifi != null)
            return false;
        if (numConcurrentLoadsCell != null ? !numConcurrentLoadsCell.equals(response.numConcurrentLoadsCell) : response.numConcurrentLoadsCell != null)
            return false;
        return setGdprState != null ? setGdprState.equals(response.setGdprState) : response.setGdprState == null;
    }

    /**
     * Combines the same fields as equals, multiplying by 31 at each step, and a null field adds 0.
     * Because requestDuration and requestActions feed the hash, calling their setters on a
     * response already held in a HashSet or used as a HashMap key leaves it filed under the old
     * hash, where lookups no longer find it.
     */
    @Override
    public int hashCode() {
        int result = sessionID != null ? sessionID.hashCode() : 0;
        result = 31 * result + (welcomeMessage != null ? welcomeMessage.hashCode() : 0);
        result = 31 * result + (latestVersion != null ? latestVersion.hashCode() : 0);
        // Folds the 64-bit value into 32 bits by XORing its high and low halves. For serverTime =
        // 0x1_00000005 the halves are 1 and 5, giving 4. For the unset value -1 both halves are
        // all ones, giving 0, the same as a serverTime of 0.
        result = 31 * result + (int) (serverTime ^ (serverTime >>> 32));
        result = 31 * result + Arrays.hashCode(messages);
        result = 31 * result + (gameConfig != null ? gameConfig.hashCode() : 0);
        result = 31 * result + (userAccount != null ? userAccount.hashCode() : 0);
        result = 31 * result + (purchaseVerification != null ? purchaseVerification.hashCode() : 0);
        // Arrays.hashCode depends on element order, matching the order-sensitive Arrays.equals
        // used for the same arrays.
        result = 31 * result + Arrays.hashCode(adZones);
        result = 31 * result + Arrays.hashCode(adAdapterConfigs);
        result = 31 * result + Arrays.hashCode(adAdapterParameters);
        result = 31 * result + (globalProviderTimeout != null ? globalProviderTimeout.hashCode() : 0);
        result = 31 * result + (dnsEntries != null ? dnsEntries.hashCode() : 0);
        result = 31 * result + (actions != null ? actions.hashCode() : 0);
        result = 31 * result + Arrays.hashCode(rtaActions);
        result = 31 * result + (serverResponseTime != null ? serverResponseTime.hashCode() : 0);
        result = 31 * result + (vastExpiryDays != null ? vastExpiryDays.hashCode() : 0);
        result = 31 * result + Arrays.hashCode(vastPriorityList);
        result = 31 * result + (errors != null ? errors.hashCode() : 0);
        result = 31 * result + (autoFetchAdsDelay != null ? autoFetchAdsDelay.hashCode() : 0);
        // Same high/low fold as serverTime; a duration that was never set stays 0 and contributes
        // 0.
        result = 31 * result + (int) (requestDuration ^ (requestDuration >>> 32));
        result = 31 * result + (requestActions != null ? requestActions.hashCode() : 0);
        result = 31 * result + (autoloadOnStart != null ? autoloadOnStart.hashCode() : 0);
        result = 31 * result + (autoloadOnAdClose != null ? autoloadOnAdClose.hashCode() : 0);
        result = 31 * result + (vastCacheConfig != null ? vastCacheConfig.hashCode() : 0);
        result = 31 * result + (numConcurrentLoadsWifi != null ? numConcurrentLoadsWifi.hashCode() : 0);
        result = 31 * result + (numConcurrentLoadsCell != null ? numConcurrentLoadsCell.hashCode() : 0);
        result = 31 * result + (setGdprState != null ? setGdprState.hashCode() : 0);
        return result;
    }

    /**
     * Arrays go through Arrays.toString so their elements appear instead of an array identity, and
     * maps and other objects rely on their own toString. Only the listed fields are printed, so
     * the text cannot tell two responses apart the way equals does.
     */
    @Override
    public String toString() {
        return "Response{" +
                "sessionID='" + sessionID + '\'' +
                ", welcomeMessage='" + welcomeMessage + '\'' +
                ", latestVersion='" + latestVersion + '\'' +
                ", serverTime=" + serverTime +
                ", messages=" + Arrays.toString(messages) +
                ", gameConfig=" + gameConfig +
                ", userAccount=" + userAccount +
                ", adZones=" + Arrays.toString(adZones) +
                ", adAdapterConfigs=" + Arrays.toString(adAdapterConfigs) +
                ", adAdapterParameters=" + Arrays.toString(adAdapterParameters) +
                ", globalProviderTimeout=" + globalProviderTimeout +
                ", dnsEntries=" + dnsEntries +
                ", actions=" + actions +
                ", rtaActions=" + Arrays.toString(rtaActions) +
                ", purchaseVerification=" + purchaseVerification +
                ", vastCacheConfig=" + vastCacheConfig +
                ", vastPriorityList=" + Arrays.toString(vastPriorityList) +
                ", setGdprState=" + setGdprState +
                '}';
    }

    /**
     * Set after construction, once the round trip is measured; the new value changes the results
     * of equals and hashCode.
     */
    public void setRequestDuration(long duration) {
        this.requestDuration = duration;
    }

    /**
     * Stores the list itself, not a copy, so later changes the caller makes to it show up here and
     * in equals and hashCode.
     */
    public void setRequestActions(List<Action> bootstrapActions) {
        this.requestActions = bootstrapActions;
    }
}
