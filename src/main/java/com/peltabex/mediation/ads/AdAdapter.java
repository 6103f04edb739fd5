package com.peltabex.mediation.ads;

import android.app.Activity;
import android.net.Uri;

import com.peltabex.mediation.ActivityProvider;
import com.peltabex.mediation.ads.adapters.NetworkWrapper;
import com.peltabex.mediation.ads.adapters.NetworkWrapperFuseInternal;
import com.peltabex.mediation.ads.adapters.OfferBasedNetworkWrapper;
import com.peltabex.mediation.ads.loading.LoadReason;
import com.peltabex.mediation.ads.model.AdapterInitError;
import com.peltabex.mediation.ads.model.AdapterLoadError;
import com.peltabex.mediation.data.AdAdapterConfig;
import com.peltabex.mediation.data.AdAdapterParameters;
import com.peltabex.mediation.data.AdZone;
import com.peltabex.mediation.data.Offer;
import com.peltabex.mediation.gdpr.GdprManager;
import com.peltabex.mediation.gdpr.GdprState;
import com.peltabex.mediation.log.FuseLog;

import java.util.HashMap;

/**
 * This class is in charge of talking to the networks directly and communicating information useful
 * for higher level functions.  This is only responsible for getting the networks to a state where
 * they can show an ad and report back events regarding these ads to the listeners. This should not
 * contain any scheduling and control logic.
 */
public class AdAdapter implements NetworkWrapper.Listener {

    private static final String INIT_ERROR_GDPR_BLOCKED = "Adapter cannot initialize or load due to GDPR Consent State";
    private static final String INIT_ERROR_NOT_GDPR_COMPATIBLE = "Adapter is not GDPR compatible";
    private static final String INIT_ERROR_NO_ACTIVITY = "No appropriate activity is currently known";

    public interface AdBodyListener {
        void onContentConsumed(AdAdapterIdentifier id);
    }

    public interface InitListener {
        void onAdInitFailed(AdapterInitError failureReason);
    }

    /**
     * Interface for reporting events which occur over the course of attempting to load an ad via
     * this adapter.
     */
    public interface LoadListener {

        /**
         * Called when the adapter successfully loads an ad.
         */
        void onAdLoaded(AdAdapter adAdapter);

        /**
         * Called when the adaapter fails to load an ad.
         * @param error Error type
         */
        void onAdFailedToLoad(AdAdapter adAdapter, AdapterLoadError error);

        /**
         * Called when a vast error occurs.
         * @param errorCode
         */
        void onVastError(AdAdapter adAdapter, int errorCode);
    }

    /**
     * Interface for reporting events which occur over the course of displaying an ad via this
     * adapter.
     */
    public interface DisplayListener {
        /**
         * Called when the ad fails to display.
         * @param adAdapter
         * @param errorCode
         */
        void onAdFailedToDisplay(AdAdapter adAdapter, AdDisplayError errorCode);

        /**
         * Called when the ad is about to take up the screen and will have control of the app.
         */
        void onAdDisplayed(AdAdapter adAdapter);

        /**
         * Called when the ad should no longer have control over the app.
         * @param adAdapter
         */
        void onAdClosed(AdAdapter adAdapter);

        /**
         * Called when the user is allowed to get the reward.
         * @param adAdapter
         */
        void onRewardedVideoCompleted(AdAdapter adAdapter);

        /**
         * Called when the ad is skipped.
         */
        void onAdSkipped(AdAdapter adAdapter);

        /**
         * Ad was clicked to open outside of the application
         * @param adAdapter
         */
         void onAdClicked(AdAdapter adAdapter);

        /**
         * Called when the video has completed
         * @param adAdapter
         */
        void onAdCompleted(AdAdapter adAdapter);

        /**
         * Called when the video throws a Vast error
         * @param adAdapter
         * @param errorCode
         */
        void onVastError(AdAdapter adAdapter, int errorCode);

        /**
         * Called when the video is replayed
         * @param adAdapter
         */
        void onVastReplay(AdAdapter adAdapter);

        /**
         * Called when the video is skipped
         * @param adAdapter
         */
        void onVastSkip(AdAdapter adAdapter);

        /**
         * Called when there is progress in the video
         * @param adAdapter
         */
        void onVastProgress(AdAdapter adAdapter, int time);

        /**
         * Called when a clickthrough occurs
         * @param clickthroughUri
         */
        boolean openClickthrough(Uri clickthroughUri);

        void sendRequestToBeacon(String beaconUrl);

        /**
         * Called when MRAID openUrl() command is called.
         * @param openUrl the URL provided by the ad
         */
        void onOpenMRaidUrl(String openUrl);

        /**
         * Called when the offer is displayed.
         */
        void onOfferDisplayed(Offer offer);

        /**
         * Called when the offer is rejected.
         */
        void onOfferRejected();

        /**
         * Called when the offer is accepted.
         */
        void onOfferAccepted();

        /**
         * Called when the SDK catches an unexpected error with the ad network
         */
        void onAdUnknownError();
    }

    /**
     * Attached to the ad adapter if network debugging is enabled.
     */
    public interface DebugListener {
        /**
         * Called right before the SDK calls init on network adapter.
         */
        void onAdapterWillInitialize(AdAdapter adAdapter);
    }

    private final static String KEY_ASSET_ID = "asset_id";
    private final static String KEY_CAMPAIGN_ID = "campaign_id";

    private final GdprManager gdprManager;
    private final String tag;

    private final AdAdapterIdentifier id;

    final private int showAdTimeout;
    final private int preloadAdTimeout;
    final private int otherLoadingTimeout;

    private int initDelay;

    // @NonNull by contract
    private final AdAdapterConfig config;
    private final NetworkWrapper network;
    /**
     * Replaced as a whole by updateParameters(), and otherwise changed in place by setIsTablet().
     */
    private HashMap<String, String> parameters;
    private boolean initialized = false;
    private final ActivityProvider activityProvider;

    private LoadListener loadListener;
    private DisplayListener displayListener;
    private InitListener initListener;
    private AdBodyListener adBodyListener;
    private DebugListener debugListener;

    /**
     * Set by display() and setIsConsumed(true), and cleared by updateParameters() and
     * setIsConsumed(false).
     */
    private boolean mraidAdConsumed = false;
    /**
     * The raw flag. Read it through isExpired(), which ignores it unless the network tracks ad
     * bodies.
     */
    private boolean isExpired;
    private Activity activity;
    private boolean mIsTablet = false;

    private final int mediaType;

    /**
     * Leaves config, network, tag, the activity provider and the GDPR manager null. Only members
     * that touch none of these can be called on an instance built this way.
     */
    AdAdapter() {
        id = new AdAdapterIdentifier(1, null);
        config = null;
        network = null;
        tag = null;
        showAdTimeout = 1;
        preloadAdTimeout = 1;
        otherLoadingTimeout = 1;
        activityProvider = null;
        mediaType = 1;
        gdprManager = null;
    }

    public AdAdapter(
            final AdAdapterConfig config,
            final NetworkWrapper network,
            final ActivityProvider activityProvider,
            final GdprManager gdprManager,
            final Integer offset){

        this.gdprManager = gdprManager;
        this.activityProvider = activityProvider;

        // offset may be null; the four-argument constructor always passes null.
        this.id = new AdAdapterIdentifier(config.getId(), offset);
        this.config = config;

        // Must run after config is assigned, because getBaseParameters() reads this.config. At
        // this point mIsTablet is still false, so the map starts with "is_tablet" set to "false".
        parameters = getBaseParameters();

        this.network = network;
        // Routes every network event back through this adapter, which forwards it to whichever
        // listener is currently registered.
        this.network.setListener(this);

        tag = "AdAdapter-" + network.getName();

        showAdTimeout = config.showAdTimeout;
        preloadAdTimeout = config.preloadAdTimeout;
        otherLoadingTimeout = config.otherLoadingTimeout;
        mediaType = config.mediaType;
        initDelay = config.initDelay;

        isExpired = false;
    }

    public AdAdapter(
            final AdAdapterConfig config,
            final NetworkWrapper network,
            final ActivityProvider activityProvider,
            final GdprManager gdprManager
    ){
      this(config, network, activityProvider, gdprManager, null);
    }

    /**
     * Does nothing once initialized. If it returns early (no activity, GDPR block, or
     * AbstractMethodError), initialized stays false and a later call tries again. The debug
     * listener has already been cleared by then, so it fires at most once, even when this attempt
     * fails.
     */
    public void initNetwork() {
        if(!initialized) {
            if (debugListener != null) {
                // Let the debug world know we are just about to init the network.
                debugListener.onAdapterWillInitialize(this);
                // Nil the listener - if no network exists, it is never invoked.
                debugListener = null;
            }
            final Activity activity = activityProvider.get();

            if(activity == null) {
                FuseLog.w(tag, "Could not init as no valid activity found");
                return;
            }
            final GdprState gdprState = gdprManager.getGdprState();
            // If not allowed, do not initialize.
            if(!network.isAllowedToInitialize(gdprState)) {
                FuseLog.w(tag, "Not allowed to initialize currently due to GDPR");
                return;
            }

            try {
                network.init(activity, parameters, gdprManager.getGdprState());
            } catch (AbstractMethodError e) {
                // Catch if the adapter didn't implement the new required method!
                FuseLog.e(tag, "Could not init as network " + getName() + " does not implement NetworkWrapper.init()");
                return;
            }
            // Set only after init() returns without throwing, so isAdAvailable() and load() never
            // see a half-initialized network.
            initialized = true;
            FuseLog.i(tag, "Initialized network " + getName() + " version:" + getSdkVersion());
        }
    }

    public boolean isRewarded() {
        return config.isRewarded;
    }

    /**
     * A null reason throws NullPointerException from the switch. Any reason other than Preload or
     * Show gets otherLoadingTimeout.
     */
    public int getTimeoutForLoadReason(LoadReason reason) {
        switch (reason) {
            case Preload:
                return preloadAdTimeout;
            case Show:
                return showAdTimeout;
            default:
                return otherLoadingTimeout;
        }
    }

    public void resumedAfterAdDisplay() {
        network.resumedAfterAdDisplay();
    }

    /**
     * Asks the network wrapper if it is done caching ads yet.  If this is a fresh ad, it will ask
     * the network wrapper to cache one.
     *
     * @param listener - Object which wants to know of ad events triggered when loading the ad.
     */
    public void load(final LoadListener listener, AdZone adZone) {
        // Stored first, so the failures reported through onAdFailedToLoad() below reach this
        // caller. Each load replaces the previous load listener.
        this.loadListener = listener;
        final Activity activity = activityProvider.get();
        if(activity == null) {
            onAdFailedToLoad(new AdapterLoadError(AdapterLoadError.Type.PROVIDER_NO_ACTIVITY, "AdAdapter.load() activity is null"));
            return;
        }

        final GdprState gdprState = gdprManager.getGdprState();

        // If not allowed, do not initialize.
        if(!network.isAllowedToInitialize(gdprState)) {
            FuseLog.w(tag, "Ad load/init blocked due to GDPR");
            final String message;
            // Undefined or pending consent means consent is what blocks the load. Any other state
            // means the network itself refuses under the current GDPR state.
            if(gdprState == GdprState.Undefined || gdprState == GdprState.GDPR_PENDING_CONSENT) {
                message = INIT_ERROR_GDPR_BLOCKED;
            }else {
                message = INIT_ERROR_NOT_GDPR_COMPATIBLE;
            }
            onAdFailedToLoad(new AdapterLoadError(AdapterLoadError.Type.PROVIDER_GDPR_BLOCKED, message));
            return;
        }
        // initNetwork() repeats the activity and GDPR checks. If it still leaves the adapter
        // uninitialized (for example after AbstractMethodError), the load fails as an init error.
        initNetwork();
        if(!initialized){
            onAdFailedToLoad(new AdapterLoadError(AdapterLoadError.Type.PROVIDER_INIT_ERROR, "Adapter not initialized for unknown reason."));
            return;
        }

        final boolean isOfferBased =  network instanceof OfferBasedNetworkWrapper;

        // We allow the ad to be consumed if it is OfferBased, as the same ad can be accepted or rejected.
        if (isExpired()) {
            onAdFailedToLoad(new AdapterLoadError(AdapterLoadError.Type.PROVIDER_AD_EXPIRED, "AdAdapter.load() parameters have expired"));
            FuseLog.d(tag, "Tried to load but ad parameters have expired");
            return;

        }else if (shouldTrackAdBodies() && mraidAdConsumed && !isOfferBased) {
            onAdFailedToLoad(new AdapterLoadError(AdapterLoadError.Type.PROVIDER_NO_FILL, "AdAdapter.load() parameters have been consumed"));
            FuseLog.d(tag, "Tried to load but ad parameters have been consumed");
            return;
        }
        // Handle the ad differently if it is an offer based network.
        if (isOfferBased) {
            ((OfferBasedNetworkWrapper) network).loadAd(activity, parameters,
                    adZone.IAPOfferObject, adZone.virtualGoodsOfferObject);
        } else {
            network.loadAd(activity, parameters);
        }
    }

    /**
     * Indicate to the ad adapter whether or not the content on the adapter with the current
     * parameters has already been set. This method also should be called before calling load,
     * if the adapter should become reusable after calling load.
     *
     * @param isConsumed consumption state of the ad created by the current parameters
     */
    public void setIsConsumed(boolean isConsumed){
        mraidAdConsumed = isConsumed;
    }

    /**
     * Indicates if consume has already been called on an ad with the current content.
     */
    public boolean isConsumed(){
        // The consumed flag only counts for networks that track ad bodies. For the others this
        // always returns false.
        return shouldTrackAdBodies() && mraidAdConsumed;
    }

    /**
     * Indicates that the content this ad is pointing to has expired or no longer available.
     */
    public void setContentExpired(){
        // Cleared only by updateParameters().
        isExpired = true;
    }

    /**
     * Denotes if the parameters have expired.
     */
    public boolean isExpired(){
        // isExpired is only valid if shouldTrackAdBodies has returned true.
        return shouldTrackAdBodies()
               && isExpired;
    }

    /**
     * A check to determine if this adapter requires fresh parameters given the state.
     * @return true if this adapter needs fresh parameters
     */
    public boolean mraidAdNeedsNewParameters() {
        // Custom check for an internal network.
        if(!(network instanceof NetworkWrapperFuseInternal)) {
            return false;
        }
        final NetworkWrapperFuseInternal internal = (NetworkWrapperFuseInternal)network;

        // True only for the internal network when it tracks ad bodies, is initialized, has no ad
        // cached, and its parameters are expired, consumed or fail verification.
        return (shouldTrackAdBodies() && initialized
               && (!network.isAdAvailable() && (isExpired() || isConsumed() || !internal.verifyParameters(parameters))));
    }

    /**
     * Asks the network wrapper to display its available ad.
     *
     * @param listener - Object which wants to know of ad events triggered when displaying the ad.
     */
    public void display(AdZone adZone, Activity activity, final DisplayListener listener) {
        if(listener == null){
            throw new IllegalArgumentException("displayListener can not be null");
        }

        // Returns before the display listener is replaced, so callbacks from an earlier display
        // still reach the earlier listener.
        if(!isAdAvailable(adZone)) {
            listener.onAdFailedToDisplay(this, AdDisplayError.NetworkError);
            FuseLog.public_w(tag, "Display requested for network : " + network.toString() +
                    " which is not reporting ad available.  This shouldn't happen and will almost certainly fail to display");
            return;
        }

        // Assigned before displayAd(), so events the network raises during the display call reach
        // this listener.
        displayListener = listener;
        network.displayAd();

        // Displaying consumes the current contents
        mraidAdConsumed = true;

        // Report that this AdAdapter's data has been used
        if(adBodyListener != null)
            adBodyListener.onContentConsumed(this.id);
    }

    /**
     * Set the ad parameters to use when displaying this ad.  For most vast
     * networks, these are parsed directly from vast tags.
     *
     * @param parameters - parameters to use for the ad.
     */

    public void updateParameters(AdAdapterParameters parameters){

        // Updating parameters means the new params are valid.
        isExpired = false;

        // Rebuilds from the base map, dropping values, beacons and the end-card script from the
        // previous call. "is_tablet" is re-applied from the current mIsTablet.
        this.parameters = getBaseParameters();

        // Applied after the base map, so a key in values overrides the same config key, including
        // "is_tablet".
        this.parameters.putAll(parameters.values);
        // Beacon keys are prefixed. For example, beacon key "start" is stored as "beacon-start".
        for (String key : parameters.beacons.keySet())
            this.parameters.put("beacon-"+key, parameters.beacons.get(key));

        // The end-card script is copied only when present. Otherwise "endcard_script" is absent,
        // because the map was rebuilt.
        String script = parameters.endCard.get("script");
        if (script != null) {
            this.parameters.put("endcard_script", script);
        }

        // New parameters make the adapter loadable again after a display.
        mraidAdConsumed = false;
    }

    public HashMap<String, String> getParameters() {
        // Returns the live map rather than a copy. Changes made by callers are what load() passes
        // to the network.
        return parameters;
    }

    @Override
    public String toString(){
        return "(" + id + ") " + network.getName();
    }

    /**
     * Asks the ad network if it is ready to display an ad or not.
     *
     * @return true if ready to show.
     */
    public boolean isAdAvailable(AdZone adZone) {

        // The ad network must have been previously initialized for it to be available.
        if(!initialized)
            return false;

        // If there is an offer present, use that logic for isAdAvailable().
        if(network instanceof OfferBasedNetworkWrapper){
            // We do not check isConsumed() in this case because
            // it is the same ad that we push back into the waterfall and attempt to reload it.
            return !isExpired() &&
                    ((OfferBasedNetworkWrapper)network).isAdAvailable(adZone.IAPOfferObject, adZone.virtualGoodsOfferObject);
        }

        // Both the expiry and the consumed state are already false for networks that do not track
        // ad bodies, so only the network's own answer decides.
        return !isExpired() && !isConsumed() && network.isAdAvailable();
    }

    /**
     * Returns null when "asset_id" is missing or is not a plain integer. For example, "12a" gives
     * null and "42" gives 42.
     */
    public Integer getAssetId() {
        try {
            final String sAssetId = parameters.get(KEY_ASSET_ID);
            if(sAssetId == null) {
                return null;
            }
            return Integer.parseInt(sAssetId);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The network's own campaign ID takes precedence. Any exception, from the network or from
     * parsing "campaign_id", yields null.
     */
    public Integer getCampaignId() {
        try {
            // Some networks override to set their own campaign IDs.
            if(network.overrideCampaignId()) {
                return network.getCampaignId();
            }
            final String sAssetId = parameters.get(KEY_CAMPAIGN_ID);
            if(sAssetId == null) {
                return null;
            }
            return Integer.parseInt(sAssetId);
        } catch (Exception e) {
            return null;
        }
    }

    public int getMediaType() {
        return mediaType;
    }

    public boolean isVideo() {
        return config.isVideo;
    }

    public String getName() {
        return network.getName();
    }

    public String getSdkVersion() {
        return network.getSdkVersion();
    }

    /**
     * Sets whether or not this adapter should consider itself running on a tablet.  Stored in the
     * parameters under the `is_tablet` key.
     *
     * @param isTablet - True if this should be considered a tablet.
     */
    public void setIsTablet(boolean isTablet) {
        // Keeps the field and the map in step. updateParameters() rebuilds the map from the base,
        // which reads mIsTablet, so the flag survives a parameter update.
        mIsTablet = isTablet;
        parameters.put("is_tablet", String.valueOf(isTablet));
    }

    /**
     * @return true if the adapter treats its environment like a tablet.
     */
    public boolean isTablet() {
        return mIsTablet;
    }

    /** Returns true if adapter manually triggers ad displays */
    public boolean shouldTrackAdBodies() {
        return network.shouldTrackAdBodies();
    }

    public HashMap<String, String> getBaseParameters() {
        // Copies the config's network params, so later puts into this map do not write into the
        // config's map.
        HashMap<String,String> baseParameters = new HashMap<String,String>(this.config.getNetworkParams());

        // Put after the copy, so it overrides any "is_tablet" entry coming from the config.
        baseParameters.put("is_tablet", String.valueOf(this.isTablet()) );

        return baseParameters;
    }

    public int getInitDelay() {
        return initDelay;
    }

    /// NetworkWrapper.Listener interface implementation
    @Override
    public void onAdInitFailed(AdapterInitError failureReason) {
        FuseLog.v(tag, "Ad Init Failed");
        if(initListener != null) {
            initListener.onAdInitFailed(failureReason);
        }
    }

    /**
     * Called when the GDPR state changes.
     * @param newState the new state
     */
    public void onGdprStateChanged(final GdprState newState) {
        network.onGdprStateChanged(newState);
    }

    @Override
    public void onAdLoaded() {
        FuseLog.v(tag, "Ad Cached");
        if(loadListener != null) {
            loadListener.onAdLoaded(this);
        }
    }

    @Override
    public void onAdFailedToLoad(AdapterLoadError error) {
        FuseLog.v(tag, "Ad Failed To Load: " + error.type.name());
        if(loadListener != null) {
            loadListener.onAdFailedToLoad(this, error);
        }
    }

    @Override
    public void onAdDisplayed() {
        FuseLog.v(tag, "Ad Displayed: " + network.getName()) ;
        if(displayListener != null){
            displayListener.onAdDisplayed(this);
        }
    }

    @Override
    public void onAdFailedToDisplay() {
        FuseLog.v(tag, "Ad Failed To Display");
        if(displayListener != null) {
            displayListener.onAdFailedToDisplay(this, AdDisplayError.UnexpectedError);
        }
    }

    @Override
    public void onAdUnknownError() {
        FuseLog.v(tag, "Received unknown error from ad network");
        if (displayListener != null) {
            displayListener.onAdUnknownError();
        }
    }

    @Override
    public void onAdSkipped() {
        FuseLog.v(tag, "Ad Skipped");
        if(displayListener != null) {
            displayListener.onAdSkipped(this);
        }
    }

    @Override
    public void onAdClicked() {
        FuseLog.v(tag, "Ad Clicked");
        if(displayListener != null){
            displayListener.onAdClicked(this);
        }
    }

    @Override
    public void onAdCompleted() {
        FuseLog.v(tag, "Ad Completed");
        if(displayListener != null){
            displayListener.onAdCompleted(this);
        }
    }

    @Override
    public void onRewardedVideoCompleted(){
        FuseLog.v(tag, "Ad Rewarded Completed");
        if(displayListener != null){
            displayListener.onRewardedVideoCompleted(this);
        }
    }

    @Override
    public void onAdClosed() {
        FuseLog.v(tag, "Ad Closed");
        if(displayListener != null){
            displayListener.onAdClosed(this);
        }
    }

    @Override
    public void onVastError(int errorCode) {
        // VAST errors go to both listeners, because they can occur while loading as well as while
        // displaying.
        FuseLog.v(tag, "Vast Error: " + errorCode);
        if(displayListener != null) {
            displayListener.onVastError(this, errorCode);
        }
        if (loadListener != null)
            loadListener.onVastError(this, errorCode);
    }

    @Override
    public void onVastReplay() {
        FuseLog.v(tag, "Vast Replay");
        if (displayListener != null) {
            displayListener.onVastReplay(this);
        }
    }

    @Override
    public void onVastSkip() {
        FuseLog.v(tag, "Vast Skip");
        if (displayListener != null) {
            displayListener.onVastSkip(this);
        }
    }

    @Override
    public void onVastProgress(int time) {
        FuseLog.v(tag, "Vast Progress");
        if(displayListener != null){
            displayListener.onVastProgress(this, time);
        }
    }

    @Override
    public void onOfferDisplayed(Offer offer) {
        FuseLog.v(tag, "Offer Displayed");
        if (displayListener != null) {
            displayListener.onOfferDisplayed(offer);
        }
    }

    @Override
    public void onOfferRejected() {
        FuseLog.v(tag, "Offer Rejected");
        if (displayListener != null) {
            displayListener.onOfferRejected();
        }
    }

    @Override
    public void onOfferAccepted() {
        FuseLog.v(tag, "Offer Accepted");
        if (displayListener != null) {
            displayListener.onOfferAccepted();
        }
    }

    @Override
    public boolean openClickthrough(Uri clickthroughUrl) {
        // Only valid after display() has set a display listener, since the result comes straight
        // from it.
        return displayListener.openClickthrough(clickthroughUrl);
    }

    @Override
    public void onOpenMRaidUrl(String openUrl) {
        FuseLog.v(tag, "Mraid URL open: " + openUrl);
        if(displayListener != null){
            displayListener.onOpenMRaidUrl(openUrl);
        }
    }

    @Override
    public void sendRequestToBeacon(String url){
        FuseLog.v(tag, "Sending beacon: " + url);
        if(displayListener != null){
            displayListener.sendRequestToBeacon(url);
        }
    }

    public void setInitListener(InitListener initListener) {
        this.initListener = initListener;
    }

    public void setAdBodyListener(AdBodyListener adBodyListener) {
        this.adBodyListener = adBodyListener;
    }

    /**
     * To be called uopn creation if you are wanting to be notified when this
     * adapter auto-inits.
     *
     * @param listener - Object to listen for network debugging events.
     */
    public void setDebugListener(final DebugListener listener) {
        this.debugListener = listener;
    }

    @Override
    public AdAdapterIdentifier getIdentifier() {
        return id;
    }

    @Override
    public int getNetworkID(){
        // This is the ID taken from config.getId() when the identifier was built.
        return id.adapterId;
    }

    public AdAdapterIdentifier getID(){
        return id;
    }
}
