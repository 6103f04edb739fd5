/*
 * Holds the mediation ad adapters, keyed by adapter id plus an optional zone, and answers
 * waterfall queries for a zone. Adapters come from configs through the factory. Each one reports
 * init results to this collection and ad bodies to the MRAID parameter manager. Configs are kept
 * by id so that per-zone adapters can be built later, when a parameter update names zones. Zone
 * lookups try the zone-specific instance first and then the zone-less parent. Init failures go to
 * the listener set with setListener.
 */
package com.peltabex.mediation.ads;

import android.os.Handler;

import com.peltabex.mediation.ads.model.AdapterInitError;
import com.peltabex.mediation.ads.util.AdAdapterFactory;
import com.peltabex.mediation.data.AdAdapterConfig;
import com.peltabex.mediation.data.AdAdapterParameters;
import com.peltabex.mediation.data.AdZone;
import com.peltabex.mediation.gdpr.GdprState;
import com.peltabex.mediation.log.FuseLog;

import java.util.ArrayList;
import java.util.HashMap;

public class AdAdapterCollection implements AdAdapter.InitListener {
    private static final String TAG = "AdAdapterCollection";
    private final AdAdapterFactory mAdAdapterFactory;
    /**
     * Zone-less entries are parent adapters; entries with a zone are the per-zone instances
     * created in updateAdAdapterParameters.
     */
    private final HashMap<AdAdapterIdentifier, AdAdapter> mAdAdapters;
    /**
     * Kept so later parameter updates can build per-zone adapters; an id with no stored config
     * never gets any.
     */
    private HashMap<Integer, AdAdapterConfig> adAdapterConfigs;
    private AdAdapter.InitListener mListener;
    /**
     * Applied only to adapters created after setDebugListener; adapters already in the map are not
     * updated.
     */
    private AdAdapter.DebugListener debugListener = null;
    private MRaidParameterManager mRaidParameterManager;

    public AdAdapterCollection(AdAdapterFactory adapterFactory, MRaidParameterManager mRaidParameterManager) {
        mAdAdapters = new HashMap<>();
        mAdAdapterFactory = adapterFactory;
        adAdapterConfigs = new HashMap<>();
        this.mRaidParameterManager = mRaidParameterManager;
    }

    public void setListener(AdAdapter.InitListener listener) {
        mListener = listener;
    }

    /**
     * An earlier config or adapter with the same key is replaced.
     */
    public void addAdAdapter(AdAdapter adAdapter, AdAdapterConfig config) {
        adAdapterConfigs.put(config.getId(), config);

        adAdapter.setInitListener(this);
        adAdapter.setAdBodyListener(mRaidParameterManager);
        mAdAdapters.put(adAdapter.getID(), adAdapter);
    }

    public void createAdAdapters(AdAdapterConfig[] adAdapterConfigs) {
        for (AdAdapterConfig config : adAdapterConfigs) {
            AdAdapter adapter = createAdAdapter(config, null);
            addAdAdapter(adapter, config);
        }
    }

    private AdAdapter createAdAdapter(AdAdapterConfig config, Integer zoneId) {
        AdAdapter adapter = mAdAdapterFactory.createAdAdapter(config, zoneId);
        if (debugListener != null) {
            adapter.setDebugListener(debugListener);

        }
        return adapter;
    }

    public AdAdapter get(int id) {
        return get(id, null, true);
    }

    /**
     * Tries the exact (id, zone) key first. With fallbackToParent false, that result is returned
     * even when null; otherwise a miss falls back to the (id, null) parent. For example, get(5,
     * 12, true) gives the zone-12 instance if one exists, else parent 5, else null.
     */
    public AdAdapter get(int id, Integer zoneOpt, boolean fallbackToParent) {
        AdAdapter provider = null;
        if (zoneOpt != null) {
            provider = mAdAdapters.get(new AdAdapterIdentifier(id, zoneOpt));
            if (!fallbackToParent) {
                return provider;
            }
        }
        if (provider == null) {
            provider = mAdAdapters.get(new AdAdapterIdentifier(id, null));
        }
        return provider;
    }

    /**
     * Returns the live map rather than a copy, so changes made through it change this collection.
     */
    public HashMap<AdAdapterIdentifier, AdAdapter> getAll() {
        return mAdAdapters;
    }

    /**
     * Waterfall ids with no adapter are skipped, so the array can be shorter than the waterfall,
     * or empty.
     */
    public AdAdapter[] getAdaptersForZone(AdZone zone) {
        int[] orderedProviders = zone.waterfall.getOrderedProviders();
        ArrayList<AdAdapter> adapters = new ArrayList<>();
        for (int adapterId : orderedProviders) {
            AdAdapter adAdapter = get(adapterId, zone.id, true);

            if (adAdapter != null) {
                adapters.add(adAdapter);
            }
        }
        return adapters.toArray(new AdAdapter[adapters.size()]);
    }

    public String getAvailableAdaptersStringForZone(AdZone zone) {
        int[] orderedProviders = zone.waterfall.getOrderedProviders();

        StringBuilder sb = new StringBuilder();

        for (int adapterId : orderedProviders) {
            AdAdapter adapter = get(adapterId, zone.id, true);

            if (adapter != null) {
                boolean available = adapter.isAdAvailable(zone);
                if (available) {
                    String id = adapter.getID().toString();
                    sb.append(id).append(',');
                }
            }
        }
        // With ready adapters printing as A and B, the builder holds "A,B," of length 4 and the
        // substring keeps "A,B"; with none ready the result is empty.
        int len = sb.length();

        String result = len == 0 ? "" : sb.substring(0, len - 1); // Remove the trailing comma, if appropriate.

        return result;
    }

    /**
     * Returns the first adapter in waterfall order with an ad ready for the zone, or null when
     * none is ready.
     */
    public AdAdapter getTopAvailableAdapterForZone(AdZone zone) {
        int[] orderedProviders = zone.waterfall.getOrderedProviders();

        for (int adapterId : orderedProviders) {
            AdAdapter adapter = get(adapterId, zone.id, true);

            if (adapter != null) {
                boolean available = adapter.isAdAvailable(zone);
                if (available) {
                    return adapter;
                }
            }
        }
        return null;
    }

    /**
     * For parameters with zone ids, each zone's per-zone adapter is created on first use from the
     * stored config and then updated. Without zone ids, only the parent is updated. The updated
     * adapters then go to the MRAID manager, even when the list is empty.
     */
    public void updateAdAdapterParameters(AdAdapterParameters[] adapterParameters) {
        for (AdAdapterParameters parameters : adapterParameters) {
            ArrayList<AdAdapter> adAdapters = new ArrayList<>();

            if (parameters.zoneIds != null) {
                for (int zoneId : parameters.zoneIds) {
                    // check if a virtual adapter instance exists for the parameters.id + zone
                    AdAdapter virtualAdapter = get(parameters.id, zoneId, false);
                    // if not create it and add it to the collection
                    if (virtualAdapter == null) {

                        // With no stored config the zone is skipped entirely: it gets no update
                        // and no place in the list sent to the MRAID manager.
                        AdAdapterConfig config = adAdapterConfigs.get(parameters.id);
                        if (config == null) {
                            // no config known for this adapter id
                            continue;
                        }

                        virtualAdapter = createAdAdapter(config, zoneId);

                        FuseLog.e("VIRTUAL ADAPTER", "Creating " + parameters.id + " " + zoneId);
                        addAdAdapter(virtualAdapter, config);
                    }


                    // Re-read with fallback, so this holds whatever the collection now resolves
                    // for this id and zone after any creation.
                    virtualAdapter = get(parameters.id, zoneId, true);

                    if (virtualAdapter != null) {
                        adAdapters.add(virtualAdapter);

                        virtualAdapter.updateParameters(parameters);
                    }
                }
            } else {
                AdAdapter adAdapter = get(parameters.id, null, true);
                if (adAdapter != null) {
                    adAdapters.add(adAdapter);

                    adAdapter.updateParameters(parameters);
                }
            }

            mRaidParameterManager.updateParameters(parameters, adAdapters.toArray(new AdAdapter[0]));
        }
    }

    /**
     * Dropped when no listener is set.
     */
    @Override
    public void onAdInitFailed(AdapterInitError result) {
        if (mListener != null) {
            mListener.onAdInitFailed(result);
        }
    }

    /**
     * Each adapter's init delay picks the path. A negative delay means lazy, so nothing is
     * scheduled. Zero posts initNetwork to run at once. A positive value posts it after that many
     * milliseconds. Inits run on the handler's thread, in HashMap order.
     */
    public void scheduleAdapterAutoInit(Handler handler) {
        FuseLog.d(TAG, "Scheduling adapter auto inits");

        int delayedCount = 0;
        int immediateCount = 0;
        int lazyCount = 0;

        for (final AdAdapter adAdapter : mAdAdapters.values()) {
            int delay = adAdapter.getInitDelay();

            if (delay < 0) {
                lazyCount++;
                FuseLog.v(TAG, adAdapter.getName() + " - Lazy Init");
                continue;
            }

            Runnable initAction = new Runnable() {
                @Override
                public void run() {
                    adAdapter.initNetwork();
                }
            };

            if (delay == 0) { // init immediately
                immediateCount++;
                FuseLog.v(TAG, adAdapter.getName() + " - Immediate Init");
                handler.post(initAction);
            } else {
                delayedCount++;
                FuseLog.v(TAG, adAdapter.getName() + " - Delayed Auto Init: " + delay);
                handler.postDelayed(initAction, delay);
            }
        }

        FuseLog.d(TAG, "Scheduling adapter auto init finished.  Lazy: " + lazyCount + ", immediate: " + immediateCount + ", delayed: " + delayedCount);
    }

    public void setDebugListener(AdAdapter.DebugListener debugListener) {
        this.debugListener = debugListener;
    }

    /**
     * Every adapter in the map gets the change, per-zone instances included.
     */
    public void onGdprStateChanged(GdprState newState) {
        for (AdAdapter adapter : mAdAdapters.values()) {
            adapter.onGdprStateChanged(newState);
        }
    }
}
