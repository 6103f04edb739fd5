package com.peltabex.mediation.ads.loading;

import com.peltabex.mediation.ads.AdAdapterCollection;
import com.peltabex.mediation.ads.model.AdLoadResult;
import com.peltabex.mediation.ads.model.FuseCheckAdError;
import com.peltabex.mediation.data.AdZone;
import com.peltabex.mediation.util.DeviceInfo;

import java.util.Date;
import java.util.HashSet;

/**
 * This class is responsible for managing AdZone loaders and meeting the loading requirements of various zones.
 */
public class AdLoader implements AdZoneLoaderTask.Listener {

    /**
     * The default ad zone loading timeout milliseconds.
     */
    private static final int DEFAULT_ZONE_LOAD_TIME = 10000;

    /**
     * A provider of all possible ad adapters.
     */
    private final AdAdapterCollection mAdAdapterCollection;

    /**
     * The factory responsible for returning any necessary zone loading tasks.
     */
    private final AdZoneLoaderTask.Factory mTaskFactory;

    /**
     * The queue of ad zones waiting to load.
     */
    private final PrioritizedLoadReasonQueue mQueue;

    /**
     * The maximum amount of time to spend loading a zone.
     */
    private int mGlobalTimeout = DEFAULT_ZONE_LOAD_TIME;

    /**
     * The maximum amount of concurrent loads when the device is connected to WiFi.
     */
    private int mMaxConcurrentWifi = 3;

    /**
     * The maximum amount of concurrent loads when the device is using cellular to connect.
     */
    private int mMaxConcurrentCell = 1;

    /**
     * The provider for information about the current device.
     */
    private final DeviceInfo mDeviceInfo;

    /**
     * The listener to receive events about when ad zones have finished loading.
     */
    private Listener mListener;

    /**
     * The current ad zone loading task.
     */
    private AdZoneLoaderTask mCurrentTask;

    /**
     * Constructs a new ad zone manager.
     *
     *
     * @param adAdapterCollection The adapter provider.
     * @param AdZoneLoaderTaskFactory The loading task factory.
     * @param queue The loading queue.
     * @param deviceInfo The device information provider.
     */
    public AdLoader(AdAdapterCollection adAdapterCollection, AdZoneLoaderTask.Factory AdZoneLoaderTaskFactory, PrioritizedLoadReasonQueue queue, DeviceInfo deviceInfo) {
        mAdAdapterCollection = adAdapterCollection;
        mTaskFactory = AdZoneLoaderTaskFactory;
        mQueue = queue;
        mDeviceInfo = deviceInfo;
    }

    /**
     * Starts loading an ad zone with a certain reason. If the reason has higher priority than the current loading task then the current loading task is cancelled and added to the queue then the new ad
     * zone is loaded immediately. Note: The times given for the AdLoadResult will not include time spent in the loading queue.
     *
     * @param adZone The zone to start loading.
     * @param loadReason The reason for loading.
     */
    public synchronized void loadZone(AdZone adZone, LoadReason loadReason) {
        // A zone asked for while it is already loading does not restart. Its task keeps running
        // and only its reason may be upgraded.
        if(null != mCurrentTask) {
            if(mCurrentTask.getAdZone().equals(adZone)) {
                // if we are currently loading this zone, upgrade the current task's reason and return
                mCurrentTask.upgradeLoadReason(loadReason);
                return;
            }
            else if(mCurrentTask.getLoadReason().getPriority() > loadReason.getPriority()) {
                // if the current loading reason has higher priority then just add this zone to the queue
                mQueue.add(adZone, loadReason);
                return;
            }
            // if we make it here then the current reason is not higher priority than the new reason
            mQueue.add(mCurrentTask.getAdZone(), mCurrentTask.getLoadReason());
            mCurrentTask.cancel();
        }
        if(!adZone.getEnabled()) {
            // A disabled zone finishes at once, without a task. Through loaderFinished it also
            // starts the next queued zone, so a run of queued disabled zones is drained by
            // recursive calls.
            loaderFinished(adZone, new AdLoadResult(false, new Date().getTime(), 0L,
                    loadReason, FuseCheckAdError.CHECKAD_WATERFALL_DISABLED, new HashSet<>()));
        }
        else {
            // start a new loading task
            int maxMakeBidTask = (mDeviceInfo.isConnectedToWifi()) ? mMaxConcurrentWifi : mMaxConcurrentCell;
            // The concurrency limit is fixed from the connection type when the task starts. With
            // the defaults, that is 3 on WiFi and 1 on cellular. Later connectivity changes or
            // setter calls affect only tasks started afterwards.
            mCurrentTask = mTaskFactory.newAdZoneLoaderTask(adZone, mAdAdapterCollection.getAdaptersForZone(adZone), maxMakeBidTask, mGlobalTimeout, loadReason, this);
            mCurrentTask.start();
        }
    }

    /**
     * Returns the ad zone loader task.
     *
     * @return The ad zone loader task.
     */
    public AdZoneLoaderTask getCurrentTask() {
        return mCurrentTask;
    }

    // ------- AdZoneLoaderTask.Listener Callbacks -------

    @Override
    public void loaderFinished(AdZone adZone, AdLoadResult adResult) {
        // Cleared before the listener is notified and before the next pop, so the loadZone below
        // sees no current task and starts the queued zone right away.
        mCurrentTask = null;
        if(null != mListener) {
            mListener.didFinishLoadingAdZone(adZone, adResult);
        }
        // Only one zone is started here. The rest stay queued until that zone's task finishes and
        // calls back into this method.
        PrioritizedLoadReasonQueue.QueuedZone nextQueuedZone = mQueue.pop();
        if(nextQueuedZone != null) {
            loadZone(nextQueuedZone.adZone, nextQueuedZone.loadReason);
        }
    }

    /**
     * A listener interface for receiving events about when ad zone loading events occur.
     */
    public interface Listener {

        void didFinishLoadingAdZone(AdZone adZone, AdLoadResult result);
    }

    /**
     * Sets the listener which gets triggered when a zone has finished loading.
     *
     * @param listener The listener to receive the event.
     */
    public void setListener(Listener listener) {
        mListener = listener;
    }

    /**
     * Sets the global timeout for loading a zone.
     *
     * @param globalTimeout The time (in milliseconds) that the zone load has to reach a result.
     */
    public void setGlobalTimeout(int globalTimeout) {
        // Read only when a task is created, so a change affects the next task and not the one
        // running.
        mGlobalTimeout = globalTimeout;
    }

    /**
     * Sets the maximum concurrent ad unit loads when connected over Wifi.
     *
     * @param maxConcurrentWifi The amount of concurrent loads to allow.
     */
    public void setNumConcurrentLoadsWifi(int maxConcurrentWifi) {
        mMaxConcurrentWifi = maxConcurrentWifi;
    }

    /**
     * Sets the maximum concurrent ad unit loads when connected over cellular.
     *
     * @param maxConcurrentCell The amount of concurrent loads to allow.
     */
    public void setNumConcurrentLoadsCell(int maxConcurrentCell) {
        mMaxConcurrentCell = maxConcurrentCell;
    }
}
