package com.peltabex.mediation.api;

import com.peltabex.mediation.FuseError;
import com.peltabex.mediation.ads.AdAdapterIdentifier;
import com.peltabex.mediation.caching.VastCacheConfig;
import com.peltabex.mediation.data.APIVersion;
import com.peltabex.mediation.data.AdAdapterConfig;
import com.peltabex.mediation.data.AdAdapterParameters;
import com.peltabex.mediation.data.AdZone;
import com.peltabex.mediation.data.Message;
import com.peltabex.mediation.data.Offer;
import com.peltabex.mediation.data.Reward;
import com.peltabex.mediation.data.VerifiedPurchase;
import com.peltabex.mediation.log.FuseLog;
import com.peltabex.mediation.login.Account;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A class used just to build out the {@link Response} object
 */
public class ResponseBuilder {
    private static final String TAG = "ResponseBuilder";

    public VerifiedPurchase.VerificationResponse purchaseVerification;

    private String sessionID = null;
    private String welcomeMessage = null;
    private APIVersion latestVersion = null;
    /**
     * -1 marks a server time that was never set; createResponse passes it through unchanged.
     */
    private long serverTime = -1;
    /**
     * The list fields start empty, so the arrays handed to Response are never null, only empty.
     * The map fields below stay null until something is added.
     */
    private ArrayList<Message> messages = new ArrayList<>();
    private HashMap<String, String> gameConfig = null;
    private Account userAccount = null;
    private ArrayList<AdZone> adZones = new ArrayList<>();
    private ArrayList<AdAdapterConfig> adAdapterConfigs = new ArrayList<>();
    private ArrayList<AdAdapterParameters> adAdapterParameters = new ArrayList<>();
    private ArrayList<Offer> offers = new ArrayList<>();
    private ArrayList<Reward> rewards = new ArrayList<>();
    private HashMap<String, String> dnsEntries;
    private Integer globalProviderTimeout;
    private HashMap<Integer, Boolean> actions;
    /**
     * Stays null unless setRTAActions is called or the field is assigned directly, and Response
     * then holds a null rtaActions.
     */
    public ActionType[] rtaActions;
    private HashMap<ActionType, FuseError> errors = null;
    private Float serverResponseTime;
    private Integer autoFetchAdDelay = null;
    private Integer vastExpiryDays;
    /**
     * Stays null unless setVastPriorityList is called, and Response receives the null as is.
     */
    private AdAdapterIdentifier[] vastPriorityList;
    VastCacheConfig vastCacheConfig;
    private Boolean autoloadOnStart = null;
    private Boolean autoloadOnAdClose = null;
    private Integer numConcurrentLoadsWifi;
    private Integer numConcurrentLoadsCell;
    private Integer setGdprState;

    /**
     * The session ID associated with the app.start
     */
    public ResponseBuilder setSessionID(String sessionID) {
        this.sessionID = sessionID;
        return this;
    }

    /**
     * A message the developers can print to identify a start of bootstrap instance
     */
    public ResponseBuilder setWelcomeMessage(String welcomeMessage) {
        this.welcomeMessage = welcomeMessage;
        return this;
    }

    /**
     * The latest API version
     */
    public ResponseBuilder setLatestVersion(String latestVersion) {
        // Builds a new APIVersion from the string on every call; the last call wins.
        this.latestVersion = new APIVersion(latestVersion);
        return this;
    }

    /**
     * The epoch time offset in milliseconds
     */
    public ResponseBuilder setServerTime(long serverTime) {
        this.serverTime = serverTime;
        return this;
    }

    /**
     * The result from purchase verification
     */
    public ResponseBuilder setPurchaseVerification(VerifiedPurchase.VerificationResponse verification) {
        this.purchaseVerification = verification;
        return this;
    }

    /**
     * Add a message to the list of messages
     */
    public ResponseBuilder addMessage(Message message) {
        messages.add(message);
        return this;
    }

    /**
     * Sets the game config parameters
     */
    public ResponseBuilder setGameConfig(HashMap<String, String> gameConfig) {
        this.gameConfig = gameConfig;
        return this;
    }

    /**
     * The User's account
     */
    public ResponseBuilder addAccount(Account userAccount) {
        this.userAccount = userAccount;
        return this;
    }

    /**
     * Add a Zone to the list of zones
     */
    public ResponseBuilder addAdZones(AdZone adZone) {
        adZones.add(adZone);
        return this;
    }

    /**
     * Add an Offer
     */
    public ResponseBuilder addOffer(Offer offer) {
        offers.add(offer);
        return this;
    }

    /**
     * Add a Reward
     */
    public ResponseBuilder addReward(Reward reward) {
        rewards.add(reward);
        return this;
    }

    /**
     * Add an adapter config to the list of adapter configs
     */
    public ResponseBuilder addAdAdapterConfigs(AdAdapterConfig adAdapterConfig) {
        adAdapterConfigs.add(adAdapterConfig);
        return this;
    }

    /**
     * Add adapter parameters to the list of adapter parameters
     */
    public ResponseBuilder addAdAdapterParameters(AdAdapterParameters adapterParameter) {
        adAdapterParameters.add(adapterParameter);
        return this;
    }

    /**
     * Add dns entry to the list of dns entries
     */
    public ResponseBuilder addDNSEntry(String hostname, String ip) {
        // The map is created on first use, so a response with no DNS entries carries a null map
        // rather than an empty one. A repeated hostname replaces its earlier address.
        if (dnsEntries == null) {
            dnsEntries = new HashMap<>();
        }
        dnsEntries.put(hostname, ip);
        return this;
    }

    /**
     * The global provider timeout is the default timeout for takeover provider operations in milliseconds
     */
    public ResponseBuilder setGlobalProviderTimeout(int globalProviderTimeout) {
        this.globalProviderTimeout = globalProviderTimeout;
        return this;
    }

    /**
     * Adds an action to the map based on its actionType
     *
     * @param actionType int from {@link ActionType} corresponding to failsafe
     * @param enabled    if failsafe is enabled or disabled
     * @return the response builder
     */
    public ResponseBuilder addAction(int actionType, boolean enabled) {
        // The map is created lazily, as for DNS entries. A second call for the same actionType
        // overwrites the earlier enabled flag.
        if (this.actions == null) {
            this.actions = new HashMap<>();
        }
        this.actions.put(actionType, enabled);
        return this;
    }

    /**
     * Sets {@link #rtaActions} from the given action values
     *
     * @param actions int array of values from the {@link ActionType} list
     * @return the response builder
     */
    public ResponseBuilder setRTAActions(int[] actions) {
        // Keeps the input order and any duplicates, with one ActionType per int. Each call
        // replaces the whole array rather than appending, and a null array throws
        // NullPointerException at actions.length.
        ActionType[] values = new ActionType[actions.length];
        for (int i = 0; i < actions.length; i++) {
            values[i] = ActionType.fromValue(actions[i]);
        }
        this.rtaActions = values;
        return this;
    }

    /**
     * Adds an error the map based on the action type
     *
     * @param actionType the {@link ActionType} the error belongs to
     * @param fuseError  the error object that indicates what happened
     * @return the response builder
     */
    public ResponseBuilder addError(ActionType actionType, FuseError fuseError) {
        // The map stays null until the first error. It holds one error per action type, and the
        // latest call wins.
        if (this.errors == null) {
            this.errors = new HashMap<>();
        }
        this.errors.put(actionType, fuseError);
        return this;
    }

    /**
     * Sets whether the SDK should autoload on start
     */
    public ResponseBuilder setAutoloadOnStart(Boolean autoloadOnStart) {
        this.autoloadOnStart = autoloadOnStart;
        return this;
    }

    /**
     * Sets whether the SDK should autoload ads on ad close
     */
    public ResponseBuilder setAutoloadOnAdClose(boolean autoloadOnAdClose) {
        // Takes a primitive, so once called the flag can no longer return to null;
        // setAutoloadOnStart takes a Boolean and can.
        this.autoloadOnAdClose = autoloadOnAdClose;
        return this;
    }

    /**
     * Sets config for vast caching behavior
     *
     * @param vastCacheConfig VastCacheConfig
     */
    public ResponseBuilder setVastCacheConfig(VastCacheConfig vastCacheConfig) {
        this.vastCacheConfig = vastCacheConfig;
        return this;
    }

    /**
     * Sets GdprState
     *
     * @param gdprState GdprState
     */
    public ResponseBuilder setGdprState(int gdprState) {
        this.setGdprState = gdprState;
        return this;
    }


    /**
     * Applies rewards and offers to their ad zones, then builds the {@link Response}.
     */
    public Response createResponse() {
        // Rewards and offers are attached here rather than when they are added, so zones, rewards
        // and offers can be added in any order before building. Each reward goes to the first zone
        // whose id matches. If two rewards name the same zone, the one added later replaces the
        // earlier. A reward with no matching zone is only logged and stays unattached.
        for (Reward reward : rewards) {
            boolean foundZone = false;
            for (AdZone zone : this.adZones) {
                if (zone.id == reward.zoneId) {
                    foundZone = true;
                    zone.rewardedObject = reward;
                    break;
                }
            }
            if (!foundZone) {
                FuseLog.e(TAG, "Couldn't find zone to apply reward to: " + reward);
            }
        }

        // Offers are matched the same way as rewards, but an offer lands in one of two zone slots
        // depending on offer.t. A zone can therefore hold one offer in each slot, and a later
        // offer for the same slot replaces the earlier one. An unmatched offer is only logged.
        for (Offer offer : this.offers) {
            boolean foundZone = false;
            for (AdZone zone : this.adZones) {
                if (zone.id == offer.adZoneID) {
                    // offer type 51 is an IAP offer, anything else a virtual goods offer
                    if (offer.t == 51) {
                        zone.IAPOfferObject = offer;
                    } else {
                        zone.virtualGoodsOfferObject = offer;
                    }
                    foundZone = true;
                    break;
                }
            }
            if (!foundZone) {
                FuseLog.e(TAG, "Couldn't find zone to apply reward to");
            }
        }

        // toArray takes a snapshot, so zones or messages added to the builder afterwards do not
        // reach this Response. The maps are passed by reference, so later addDNSEntry, addAction
        // or addError calls on this builder do show up in it. The AdZone objects are shared too,
        // which is how the rewards and offers attached above reach the Response.
        return new Response(
                this.sessionID,
                this.welcomeMessage,
                this.latestVersion,
                this.serverTime,
                this.messages.toArray(new Message[this.messages.size()]),
                this.gameConfig,
                this.userAccount,
                this.adZones.toArray(new AdZone[this.adZones.size()]),
                this.adAdapterConfigs.toArray(new AdAdapterConfig[this.adAdapterConfigs.size()]),
                this.adAdapterParameters.toArray(new AdAdapterParameters[this.adAdapterParameters.size()]),
                this.dnsEntries,
                this.actions,
                this.globalProviderTimeout,
                this.rtaActions,
                this.errors,
                this.serverResponseTime,
                this.autoFetchAdDelay,
                this.autoloadOnStart,
                this.autoloadOnAdClose,
                this.vastExpiryDays,
                this.purchaseVerification,
                this.vastCacheConfig,
                this.vastPriorityList,
                this.numConcurrentLoadsWifi,
                this.numConcurrentLoadsCell,
                this.setGdprState
        );
    }

    /**
     * Sets server response time
     *
     * @param serverResponseHeaderTime server response latency in ms
     * @return the response builder
     */
    public ResponseBuilder setServerResponseTime(float serverResponseHeaderTime) {
        this.serverResponseTime = serverResponseHeaderTime;
        return this;
    }

    /**
     * Sets the delay before ads are automatically fetched
     *
     * @param fetchDelaySecs the auto fetch delay
     * @return the response builder
     */
    public ResponseBuilder setAutoFetchAdDelay(Integer fetchDelaySecs) {
        this.autoFetchAdDelay = fetchDelaySecs;
        return this;
    }

    /**
     * Sets the time a vast video should remain cached, in days before expiring and deleting from disc.
     *
     * @param vastExpiryDays the expiry time
     * @return the response builder
     */
    public ResponseBuilder setVastExpiryDays(int vastExpiryDays) {
        this.vastExpiryDays = vastExpiryDays;
        return this;
    }

    /**
     * Sets the vast priority list for the publisher.
     *
     * @param vastPriorityList the vast priority list.
     */
    public ResponseBuilder setVastPriorityList(AdAdapterIdentifier[] vastPriorityList) {
        this.vastPriorityList = vastPriorityList;
        return this;
    }

    /**
     * Determine how many concurrent loads to run for video on wifi
     */
    public ResponseBuilder setNumConcurrentLoadsWifi(Integer numConcurrentLoadsWifi) {
        this.numConcurrentLoadsWifi = numConcurrentLoadsWifi;
        return this;
    }

    /**
     * Determine how many concurrent loads to run for video on cell
     */
    public ResponseBuilder setNumConcurrentLoadsCell(Integer numConcurrentLoadsCell) {
        this.numConcurrentLoadsCell = numConcurrentLoadsCell;
        return this;
    }


}
