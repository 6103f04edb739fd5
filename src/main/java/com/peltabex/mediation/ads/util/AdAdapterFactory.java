/*
 * Builds an AdAdapter from an AdAdapterConfig by loading the network wrapper class named in the
 * config through reflection and instantiating it. Wrappers that also implement LocalizedPrice
 * receive the shared billing connection before the adapter is built, and the adapter is then
 * flagged as tablet or not from DeviceInfo. A failure anywhere along the way is caught and turned
 * into an adapter around UnknownNetwork that carries the class name, the config id and the thrown
 * error, so callers get an adapter instead of an exception.
 */
package com.peltabex.mediation.ads.util;

import com.peltabex.mediation.ActivityProvider;
import com.peltabex.mediation.ads.AdAdapter;
import com.peltabex.mediation.ads.adapters.LocalizedPrice;
import com.peltabex.mediation.ads.adapters.NetworkWrapper;
import com.peltabex.mediation.ads.adapters.UnknownNetwork;
import com.peltabex.mediation.ads.model.AdapterInitError;
import com.peltabex.mediation.data.AdAdapterConfig;
import com.peltabex.mediation.gdpr.GdprManager;
import com.peltabex.mediation.log.FuseLog;
import com.peltabex.mediation.util.DeviceInfo;
import com.peltabex.mediation.util.InAppBillingConnection;

public class AdAdapterFactory {
    private static final String TAG = AdAdapterFactory.class.getSimpleName();
    private final ActivityProvider mActivityProvider;
    private final InAppBillingConnection mInAppBillingConnection;
    private final DeviceInfo mDeviceInfo;
    private final GdprManager mGdprManager;

    public AdAdapterFactory(ActivityProvider activityProvider, InAppBillingConnection inAppBillingConnection, DeviceInfo deviceInfo, GdprManager gdprManager) {
        mActivityProvider = activityProvider;
        mInAppBillingConnection = inAppBillingConnection;
        mDeviceInfo = deviceInfo;
        mGdprManager = gdprManager;
    }

    public AdAdapter createAdAdapter(AdAdapterConfig config, Integer cachedAdType)
    {
        AdAdapter adAdapter;
        try {
            ClassLoader classLoader = getClass().getClassLoader();
            Class<?> clazz;
            try{
                // Passing true runs the class's static initializers right away, so errors they
                // raise surface here and fall into the Throwable handler below.
                clazz =  Class.forName(config.className, true,classLoader);
            }catch(ClassNotFoundException e){
                // A config may name a class under the com.fusepowered package. If that name is not
                // found, the same class is looked up under com.peltabex.mediation.
                clazz =  Class.forName(config.className.replace("com.fusepowered", "com.peltabex.mediation"), true,classLoader);
            }
            //Build an ad network wrapper object
            Class<?> interfaceClass = NetworkWrapper.class;
            // newInstance needs an accessible no-argument constructor; any exception it raises,
            // and a ClassCastException if the class is not a NetworkWrapper, goes to the catch
            // below.
            NetworkWrapper networkWrapper = (NetworkWrapper)clazz.newInstance();

            Class<?> networkWrapperClass = networkWrapper.getClass();
            if(!interfaceClass.isAssignableFrom(networkWrapperClass)){
                throw new RuntimeException("Class does not implement NetworkWrapper");
            }

            if (networkWrapper instanceof LocalizedPrice) {
                ((LocalizedPrice) networkWrapper).injectIAPBillingConnection(mInAppBillingConnection);
            }

            adAdapter = new AdAdapter(config, networkWrapper, mActivityProvider, mGdprManager, cachedAdType);
            adAdapter.setIsTablet(mDeviceInfo.isTablet);
            FuseLog.d(TAG, "Created adapter " + adAdapter.getNetworkID() + " : " + clazz.getSimpleName());
        } catch (Throwable th) {
            // Purposefully catching Throwable
            FuseLog.e(TAG, "Could not create ad adapter: " + config.className );
            // The fallback adapter gets null instead of cachedAdType and keeps the original
            // Throwable inside AdapterInitError.
            adAdapter = new AdAdapter(config, new UnknownNetwork(new AdapterInitError(config.className, config.getId(), null,null, th)), mActivityProvider, mGdprManager, null);
        }
        return adAdapter;
    }
}
