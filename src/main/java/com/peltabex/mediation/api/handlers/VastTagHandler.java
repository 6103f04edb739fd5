/*
 * Configures VAST caching from a server response and turns VAST adapter parameters into parsing
 * jobs. handleResponse applies cache config and priority list. onPostHandle records per-provider
 * limits and collects one ModelParsingInfo per VAST script, reporting each as received, then runs
 * a VastTagParserTask with this object as listener. The task calls back onTagParsed, which passes
 * each parsed object to the content manager, or onParsingError, which reports the failure to the
 * cache manager. The provider-id sets are filled from adapter configs and read when matching
 * parameters, so configs must arrive before their parameters are handled.
 */
package com.peltabex.mediation.api.handlers;

import android.app.Activity;
import android.webkit.URLUtil;

import com.peltabex.mediation.ActivityProvider;
import com.peltabex.mediation.ads.VastContentManager;
import com.peltabex.mediation.api.API;
import com.peltabex.mediation.api.Response;
import com.peltabex.mediation.api.ResponseHandler;
import com.peltabex.mediation.caching.CacheableVastObject;
import com.peltabex.mediation.caching.VastCacheManager;
import com.peltabex.mediation.caching.vast.CacheableVastObjectFactory;
import com.peltabex.mediation.caching.vast.ModelParsingInfo;
import com.peltabex.mediation.caching.vast.VastTagParserTask;
import com.peltabex.mediation.data.AdAdapterConfig;
import com.peltabex.mediation.data.AdAdapterParameters;
import com.peltabex.mediation.log.FuseLog;
import com.peltabex.mediation.util.ISessionTimestampProvider;
import com.peltabex.mediation.util.StringUtil;
import com.peltabex.mediation.vast.util.DefaultMediaPicker;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class VastTagHandler implements ResponseHandler, VastTagParserTask.Listener {

    private static final String TAG = "VastTagHandler";

    private final ActivityProvider mActivityProvider;
    private final API mApi;
    private final ISessionTimestampProvider mSessionTimestampProvider;
    /**
     * Accumulates the ids of every adapter config flagged isVast. Ids are only ever added, so
     * providers configured in an earlier response still match parameters in later ones.
     */
    private Set<Integer> vastProviderIds = new HashSet<>();
    /**
     * A subset of the ids above, namely those whose config asked for schema validation. It is read
     * when building each ModelParsingInfo.
     */
    private Set<Integer> providerIdsThatShouldValidateSchema = new HashSet<>();
    public final VastCacheManager vastCacheManager;
    public final VastContentManager vastContentManager;

    public VastTagHandler(ActivityProvider activityProvider, VastCacheManager vastCacheManager, VastContentManager vastContentManager,
                          API api, ISessionTimestampProvider sessionTimestampProvider) {
        mActivityProvider = activityProvider;
        this.vastCacheManager = vastCacheManager;
        mApi = api;
        mSessionTimestampProvider = sessionTimestampProvider;
        this.vastContentManager = vastContentManager;
    }

    @Override
    public boolean handleResponse(Response response) {
        // Returns true if either the cache config or the priority list was present. Each one is
        // applied independently.
        boolean didSomething = false;
        if (response.vastCacheConfig != null) {
            vastCacheManager.setVastCacheConfig(response.vastCacheConfig);
            didSomething = true;
        }
        if (response.vastPriorityList != null) {
            vastCacheManager.setPriorityList(response.vastPriorityList);
            didSomething = true;
        }

        return didSomething;
    }

    @Override
    public void onPostHandle(Response response) {

        // Configure VastCacheManager

        if (response.adAdapterConfigs != null && response.adAdapterConfigs.length > 0) {
            // Non-VAST configs are skipped entirely, so their parameters are never parsed below.
            for (AdAdapterConfig config : response.adAdapterConfigs) {
                if (config.isVast) {
                    vastProviderIds.add(config.getId());

                    if (config.shouldValidateSchema)
                        providerIdsThatShouldValidateSchema.add(config.getId());

                    vastCacheManager.setProviderDownloadTimeLimit(config.getId(), config.vastCacheTimeout);
                    vastCacheManager.setProviderWrapperTimeLimit(config.getId(), config.vastWrapperTimeout);

                    Long maxWifi = null;
                    try {
                        // The size value is parsed as a float and scaled by 1,000,000. For
                        // example, "2.5" gives 2500000. A missing or non-numeric value throws, and
                        // the catch leaves the limit null. The cellular limit below is handled the
                        // same way.
                        maxWifi = (long) (
                                Float.parseFloat(config.maxVastFileSize) * 1000000);
                    } catch (Exception ignored) {
                    }
                    Long maxCellular = null;
                    try {
                        maxCellular = (long) (
                                Float.parseFloat(config.maxVastFileSizeCellular) * 1000000);
                    } catch (Exception ignored) {
                    }
                    vastCacheManager.setProviderMaxFileSizes(config.getId(), maxWifi, maxCellular);
                }
            }
        }

        // Prepare ModelParsingInfo collection and 'parse' in the background

        List<ModelParsingInfo> parsingInfos = new ArrayList<>();

        // adAdapterParameters may be null here, in which case nothing is parsed.
        if (response.adAdapterParameters != null)
        for (AdAdapterParameters params : response.adAdapterParameters) {
            // Parameters whose id was not recorded as a VAST provider are ignored, as are those
            // without a "script" value.
            if (vastProviderIds.contains(params.id)) {
                String xmlOrUrl = params.values.get("script");
                if (xmlOrUrl != null) {
                    int[] zoneIds = params.zoneIds;
                    String serveId;
                    Integer campaignId;
                    Integer ttl;
                    String endCardScript;
                    String cta;
                    int cbMs;

                    serveId = params.values.get("serve_id");

                    try {
                        // Integer.parseInt throws NumberFormatException for both a missing key and
                        // non-numeric text, so either case yields a null campaign id. The TTL
                        // parse below works the same way.
                        campaignId = Integer.parseInt(params.values.get("campaign_id"));
                    } catch (final NumberFormatException e) {
                        campaignId = null;
                    }

                    try {
                        ttl = Integer.parseInt(params.values.get("ttl_s"));
                    } catch (final NumberFormatException e) {
                        ttl = null;
                    }

                    // The wrapper time limit is read back from the cache manager. That manager
                    // received it when a config for this id was handled, in this response or an
                    // earlier one.
                    final boolean shouldValidateSchema = providerIdsThatShouldValidateSchema.contains(params.id);
                    long wrapperTimeLimit = vastCacheManager.getProviderWrapperTimeLimit(params.id);
                    // Postroll is true only for the exact string "1". Any other value, or none,
                    // means false.
                    final boolean isPostroll = "1".equals(params.values.get("postroll"));
                    endCardScript = params.endCard.get("script");
                    cta = params.values.get("cta");
                    try {
                        cbMs = Integer.parseInt(params.values.get("cb_ms"));
                    } catch (final NumberFormatException e) {
                        // Integer.MIN_VALUE marks a missing or unparsable cb_ms value, because the
                        // field is a primitive int and cannot be null.
                        cbMs = Integer.MIN_VALUE;
                    }

                    parsingInfos.add(new ModelParsingInfo(params.id, xmlOrUrl, shouldValidateSchema, serveId, campaignId, ttl,
                            isPostroll, endCardScript, cta, cbMs, wrapperTimeLimit, zoneIds));

                    // Track ad response received event
                    mApi.reportAdBodyReceived(params.id, serveId, campaignId, StringUtil.join(zoneIds == null ? new int[0] : zoneIds, ","), new Date().getTime() - mSessionTimestampProvider.getSessionTimestampMS(), null);
                }
            }
        }

        // When no VAST parameters matched, no task is created and neither listener callback fires.
        if (parsingInfos.size() > 0) {
            Activity activity = mActivityProvider.get();
            VastTagParserTask task = new VastTagParserTask(activity,
                    new CacheableVastObjectFactory(new DefaultMediaPicker(activity)), this);
            // doInBackground is invoked directly with the collected infos, so the parsing runs on
            // the thread that called onPostHandle.
            task.doInBackground(parsingInfos);
        }
    }

    @Override public void onTagParsed(final CacheableVastObject vastObject) {
        vastContentManager.onNewAdBodyReceived(vastObject);
    }

    /**
     * xmlOrUrl holds either a tag URL or inline XML. A URL object is built only when URLUtil
     * accepts the text as a URL. Inline XML, and text that URL rejects as malformed, leave
     * adTagUrl null for the error report.
     */
    @Override public void onParsingError(final int errorType, final int errorSubtype, final ModelParsingInfo info) {
        URL adTagUrl = null;
        if (URLUtil.isValidUrl(info.xmlOrUrl)) {
            try {
                adTagUrl = new URL(info.xmlOrUrl);
            } catch (MalformedURLException mue) {
            }
        }
        vastCacheManager.onVastProcessingError(info.providerId, errorType, errorSubtype, adTagUrl, info.campaignId, info.serveId);
        FuseLog.w(TAG, "Vast parsing error: " + errorType + " " + info);
    }

}
