/*
 * Applies the ad-adapter parts of a server response to the shared adapter collection and the ad
 * loader. When handling ends, it schedules adapter auto-initialisation on the main thread.
 * handleResponse reports true only when adapter configs or parameters were applied. Setting the
 * global provider timeout alone leaves the result false.
 */
package com.peltabex.mediation.api.handlers;

import android.os.Handler;
import android.os.Looper;

import com.peltabex.mediation.ads.AdAdapterCollection;
import com.peltabex.mediation.ads.loading.AdLoader;
import com.peltabex.mediation.api.Response;
import com.peltabex.mediation.api.ResponseHandler;
import com.peltabex.mediation.caching.VastCacheManager;

public class AdAdapterHandler implements ResponseHandler {

    private final AdAdapterCollection mAdAdapterCollection;
    private final AdLoader mAdLoader;
    private final VastCacheManager mVastCacheManager;

    public AdAdapterHandler(AdAdapterCollection adAdapterCollection, AdLoader adLoader, VastCacheManager vastCacheManager) {
        mAdAdapterCollection = adAdapterCollection;
        mAdLoader = adLoader;
        mVastCacheManager = vastCacheManager;
    }

    /**
     * The timeout is applied even when it is the only field present, but it never sets
     * didSomething. Within one response, configs go to the collection before parameters, and a
     * null or zero-length array for either is skipped.
     */
    public boolean handleResponse(Response response) {
        boolean didSomething = false;
        if (response.globalProviderTimeout != null) {
            mAdLoader.setGlobalTimeout(response.globalProviderTimeout);
        }
        if (response.adAdapterConfigs != null && response.adAdapterConfigs.length > 0) {
            mAdAdapterCollection.createAdAdapters(response.adAdapterConfigs);
            didSomething = true;
        }
        if (response.adAdapterParameters != null && response.adAdapterParameters.length > 0) {
            mAdAdapterCollection.updateAdAdapterParameters(response.adAdapterParameters);
            didSomething = true;
        }
        return didSomething;
    }

    public void onPostHandle(Response response) {
        // A Handler bound to the main Looper makes the scheduled auto-init work run on the UI
        // thread, whichever thread calls onPostHandle. A new Handler is built on each call, and
        // scheduling happens whether or not handleResponse applied anything.
        mAdAdapterCollection.scheduleAdapterAutoInit(new Handler(Looper.getMainLooper()));
    }


}
