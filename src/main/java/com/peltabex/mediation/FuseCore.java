/*
 * Creates and wires together every component of the mediation SDK from one Activity, game ID and
 * option map, then starts sessions on request. The constructor first builds shared infrastructure:
 * storage, device info, GDPR state, a Volley queue, an XML response parser and the request
 * builder. Next it builds the API client that nearly every manager receives, and then the VAST
 * cache, ad and analytics managers. Server responses flow back through the parser components into
 * the handler collection, which is filled at the very end once every field the handlers need is
 * assigned. All listener callbacks go through one wrapper, so setListener can swap the target
 * later.
 */
package com.peltabex.mediation;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.mopub.volley.RequestQueue;
import com.mopub.volley.toolbox.Volley;
import com.peltabex.mediation.ads.AdAdapterCollection;
import com.peltabex.mediation.ads.AdBodyRequestManager;
import com.peltabex.mediation.ads.AdDisplayHandler;
import com.peltabex.mediation.ads.AdDisplayRequest;
import com.peltabex.mediation.ads.AdManager;
import com.peltabex.mediation.ads.AdZoneCollection;
import com.peltabex.mediation.ads.DialogFactory;
import com.peltabex.mediation.ads.MRaidInterstitialFactory;
import com.peltabex.mediation.ads.MRaidParameterManager;
import com.peltabex.mediation.ads.PostRollFactory;
import com.peltabex.mediation.ads.PrerollFactory;
import com.peltabex.mediation.ads.VastContentManager;
import com.peltabex.mediation.ads.loading.AdLoader;
import com.peltabex.mediation.ads.loading.AdZoneLoaderTask;
import com.peltabex.mediation.ads.loading.PrioritizedLoadReasonQueue;
import com.peltabex.mediation.ads.util.AdAdapterFactory;
import com.peltabex.mediation.analytics.AnalyticsEventManager;
import com.peltabex.mediation.analytics.GameProgressManager;
import com.peltabex.mediation.analytics.ServerTimeManager;
import com.peltabex.mediation.analytics.UserInfoManager;
import com.peltabex.mediation.api.API;
import com.peltabex.mediation.api.APIBase;
import com.peltabex.mediation.api.Action;
import com.peltabex.mediation.api.RequestBuilder;
import com.peltabex.mediation.api.Response;
import com.peltabex.mediation.api.ResponseBuilder;
import com.peltabex.mediation.api.ResponseHandler;
import com.peltabex.mediation.api.ResponseHandlerCollection;
import com.peltabex.mediation.api.handlers.ActionBlockHandler;
import com.peltabex.mediation.api.handlers.AdAdapterHandler;
import com.peltabex.mediation.api.handlers.AdZoneHandler;
import com.peltabex.mediation.api.handlers.DNSHandler;
import com.peltabex.mediation.api.handlers.GameConfigHandler;
import com.peltabex.mediation.api.handlers.GdprStateHandler;
import com.peltabex.mediation.api.handlers.InAppNotificationHandler;
import com.peltabex.mediation.api.handlers.NewSessionHandler;
import com.peltabex.mediation.api.handlers.RTATimingReporter;
import com.peltabex.mediation.api.handlers.UpdateAvailableHandler;
import com.peltabex.mediation.api.handlers.VastTagHandler;
import com.peltabex.mediation.api.parser.ResponseParser;
import com.peltabex.mediation.api.parser.components.APIParser;
import com.peltabex.mediation.api.parser.components.AccountParser;
import com.peltabex.mediation.api.parser.components.ActionsConfigParser;
import com.peltabex.mediation.api.parser.components.AdAdapterParametersParser;
import com.peltabex.mediation.api.parser.components.AdConfigParser;
import com.peltabex.mediation.api.parser.components.AdProviderParser;
import com.peltabex.mediation.api.parser.components.DNSParser;
import com.peltabex.mediation.api.parser.components.GameConfigParser;
import com.peltabex.mediation.api.parser.components.MessagesParser;
import com.peltabex.mediation.api.parser.components.OffersParser;
import com.peltabex.mediation.api.parser.components.RegisterIapParser;
import com.peltabex.mediation.api.parser.components.RewardParser;
import com.peltabex.mediation.api.parser.components.RootAttributesParser;
import com.peltabex.mediation.api.parser.components.SessionIDParser;
import com.peltabex.mediation.api.parser.components.SetGdprStateParser;
import com.peltabex.mediation.api.parser.components.UTCTimeParser;
import com.peltabex.mediation.api.parser.components.VastConfigParser;
import com.peltabex.mediation.api.parser.components.ZoneConfigParser;
import com.peltabex.mediation.caching.CachingType;
import com.peltabex.mediation.caching.VastCacheManager;
import com.peltabex.mediation.data.APIVersion;
import com.peltabex.mediation.data.PlayServicesAdvertisingIdTask;
import com.peltabex.mediation.events.CustomEventManager;
import com.peltabex.mediation.gameconfig.GameConfigManager;
import com.peltabex.mediation.gdpr.GdprManager;
import com.peltabex.mediation.gdpr.GdprState;
import com.peltabex.mediation.log.FuseLog;
import com.peltabex.mediation.login.LoginManager;
import com.peltabex.mediation.notifications.NotificationManager;
import com.peltabex.mediation.push.PushNotificationManager;
import com.peltabex.mediation.util.DebugSettings;
import com.peltabex.mediation.util.DeviceInfo;
import com.peltabex.mediation.util.InAppBillingConnection;
import com.peltabex.mediation.util.OrientationProvider;
import com.peltabex.mediation.util.PersistentStorage;
import com.peltabex.mediation.util.Provider;
import com.peltabex.mediation.util.StringUtil;
import com.peltabex.mediation.util.TimestampProvider;
import com.peltabex.mediation.util.TimezoneInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class FuseCore {
	/**
	 * Used as the platform in requests when the constructor receives a null platform.
	 */
	public static final String DEFAULT_PLATFORM = "native-android";

	private final DebugSettings mDebugSettings;

	/**
	 * Fields without an access modifier are package-private, so other classes in this package can
	 * reach these managers directly; mOptions is never null after construction.
	 */
	final HashMap<String, String> mOptions;
	final DeviceInfo mDeviceInfo;
	final GdprManager mGdprManager;
	final UserInfoManager mUserInfoManager;
	final NotificationManager mNotificationManager;
	final AdAdapterCollection mAdAdapterCollection;
	final CustomEventManager mCustomEventManager;
	final AdZoneCollection mAdZoneCollection;
	final AdManager mAdManager;
	final GameProgressManager mGameProgressManager;
	final LoginManager mLoginManager;
	final PushNotificationManager mPushManager;
	final GameConfigManager mGameConfigManager;
	private final ActivityProvider mActivityProvider;
	private final APIVersion mSdkVersion;
	private final FuseSDKListenerWrapper mListener;
	private final RequestBuilder mRequestBuilder;
	private final FuseDebug mFuseDebug;
	final ServerTimeManager mServerTimeManager;
	private final TimestampProvider mTimestampProvider;
	private final AdBodyRequestManager mAdBodyRequestManager;
	final AnalyticsEventManager mAnalyticsEventManager;
	private final OrientationProvider mOrientationProvider;
	private final VastCacheManager mVastCacheManager;
	private final TimezoneInfo mTimezoneInfo;
	private final ActivityMonitor mActivityMonitor;
	private final PersistentStorage mPersistentStorage;
	private final AdLoader mAdLoader;
	private final InAppBillingConnection mInAppBillingConnection;
	private final VastContentManager mVastContentManager;
	private final API mApi;

	public FuseCore(Activity activity, String gameId, String platform, HashMap<String, String> options, FuseSDKListener listener) throws ParserConfigurationException {
		// A null options map becomes empty, so the option lookups below need no null checks.
		mOptions = options != null ? options : new HashMap<String, String>();
		String debugLoggingOption = mOptions.get("FuseSDKOption_EnableDebugLogging");
		// Boolean.parseBoolean only accepts "true" (any case), so a missing option or any other
		// text leaves public debug logging off.
		if (Boolean.parseBoolean(debugLoggingOption)) FuseLog.enablePublicDebug();

		mDebugSettings = new DebugSettings();
		mActivityProvider = new ActivityProvider(activity);
		mOrientationProvider = new OrientationProvider(activity);
		mTimestampProvider = new TimestampProvider();
		mListener = new FuseSDKListenerWrapper();
		mListener.setListener(listener);
		mPersistentStorage = new PersistentStorage(activity);
		mTimezoneInfo = new TimezoneInfo();
		mDeviceInfo = new DeviceInfo(activity, mPersistentStorage, mActivityProvider);

		GdprState gdprState = null;
		try {
			// A missing or non-numeric option makes parseInt throw, and the exception is
			// swallowed, leaving gdprState null as the default passed to the GDPR manager; any
			// exception from fromValue is swallowed the same way.
			gdprState = GdprState.fromValue(Integer.parseInt(mOptions.get("FuseSDKOption_DefaultGDPRState")));
		} catch (Exception ignored) {}
		mGdprManager = new GdprManager(mListener, mPersistentStorage, new GdprManager.GdprStateChangeListener() {
			@Override
			public void onGdprStateChanged(GdprState state) {
				// mAdAdapterCollection is assigned later in this constructor, so a state change
				// reported before then would find it null; the check skips forwarding in that
				// case.
				if (mAdAdapterCollection != null) {
					mAdAdapterCollection.onGdprStateChanged(state);
				}
			}
		}, gdprState);

		// create versions
		mSdkVersion = new APIVersion("2.13.2");
		String sdkBuildNumber = String.valueOf(2132);
		String sdkPlatform = platform != null ? platform : DEFAULT_PLATFORM;

		String userAgent = mDeviceInfo.getUserAgent();
		// Counts launches across runs: the stored count defaults to 0, so the first construction
		// stores and uses 1, the next one 2. The same value is passed to the notification and game
		// progress managers.
		int playNumber = mPersistentStorage.getInt("playNumber", 0) + 1;
		mPersistentStorage.setValue("playNumber", playNumber);
		RequestQueue requestQueue = Volley.newRequestQueue(activity);

		DocumentBuilder documentBuilder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
		// One DOM builder is shared by the parser, while the provider hands out a new
		// ResponseBuilder on every call.
		ResponseParser responseParser = new ResponseParser(documentBuilder, new Provider<ResponseBuilder>() {
			@Override
			public ResponseBuilder get() {
				return new ResponseBuilder();
			}
		});
		responseParser.addComponents(createResponseParserComponents());
		// Created empty and filled at the end of the constructor; it is handed to the request
		// builder now, so handlers added later are reached through the same object.
		ResponseHandlerCollection responseHandlerCollection = new ResponseHandlerCollection();
		// These values can change between requests, so they are read each time appendParams runs
		// rather than fixed at construction: window bounds, orientation, connection type, scale,
		// free disk space and GDPR state.
		RequestBuilder.DynamicPropertiesProvider dynamicPropertiesProvider = new RequestBuilder.DynamicPropertiesProvider() {
			@Override
			public JSONObject appendParams(JSONObject request) throws JSONException {
				DeviceInfo.Rect windowSize = mDeviceInfo.getVisibleWindowSize();
				request.put("h", String.valueOf(windowSize.height));
				request.put("w", String.valueOf(windowSize.width));
				request.put("t", String.valueOf(windowSize.top));
				request.put("b", String.valueOf(windowSize.bottom));
				request.put("o", String.valueOf(mOrientationProvider.getOrientation()));
				request.put("connection_type", String.valueOf(mDeviceInfo.getConnectionType().value()));
				request.put("scale", String.valueOf(mDeviceInfo.getScreenScale()));
				// Locale.US keeps a period as the decimal separator whatever the device locale,
				// and two decimals are kept; for example, 12.345 becomes "12.35".
				request.put("available_disk_space", String.format(Locale.US, "%1$.2f", mDeviceInfo.getAvailableSpaceOnDisk()));
				// The state is read at call time, so a change applied later through the GDPR
				// manager shows up in the next request built.
				request.put("gdpr_state", String.valueOf(mGdprManager.getGdprState().getValue()));
				return request;
			}
		};
		// The scheme is fixed to https, and the server is staging when debug settings ask for it,
		// production otherwise.
		RequestBuilder requestBuilder = new RequestBuilder(
				gameId,
				mDeviceInfo.getGameVersion(),
				null,
				mDeviceInfo.getMacAddress(),
				mDeviceInfo.getDeviceIdentifier(),
				true,
				mSdkVersion.toString(),
				sdkBuildNumber,
				sdkPlatform,
				mGdprManager,
				userAgent,
				"https",
				mDebugSettings.shouldUseStaging() ? RequestBuilder.Server.Staging : RequestBuilder.Server.Production,
				dynamicPropertiesProvider,
				responseParser,
				responseHandlerCollection);
		mRequestBuilder = requestBuilder;

		// The API gets a Handler bound to the main looper, so anything it posts there runs on the
		// UI thread.
		mApi = new API(activity, requestQueue, mRequestBuilder, new Handler(Looper.getMainLooper()), new APIBase.ActionBlocker());
		mUserInfoManager = new UserInfoManager(mApi, mPersistentStorage);
		mNotificationManager = new NotificationManager(playNumber, mPersistentStorage, mApi, mActivityProvider, mListener);
		mInAppBillingConnection = new InAppBillingConnection();
		// The billing connection is opened right away with the launching activity, before the ad
		// adapter factory receives it.
		mInAppBillingConnection.initConnection(activity);

		// The cache lives in the app's external cache directory; the listener below turns each
		// cache event into an API report.
		mVastCacheManager = VastCacheManager.createInstance(
				activity.getExternalCacheDir(),
				mDeviceInfo,
				new VastCacheManager.Listener() {
					@Override public void onFileDeleted(
							String url,
							float sizeB,
							float freeB,
							float availableB,
							long lastUsed,
							long created,
							long expires,
							boolean fuseManaged,
							int removalCode,
							CachingType cachingType
					) {
						// Sizes arrive in bytes and are sent in megabytes by dividing by
						// 1,000,000; for example, 2,500,000 bytes becomes 2.5. The precache list
						// is read from the cache manager when the report is made.
						mApi.registerVastDelete(
								url,
								sizeB / 1_000_000,
								freeB / 1_000_000,
								availableB / 1_000_000,
								lastUsed,
								created,
								expires,
								fuseManaged,
								removalCode,
								cachingType.id,
								mVastCacheManager.getPrecacheListAsString(),
								null
						);
					}
					@Override public void onVastContentExpired(
							int contentType,
							String contentId,
							Integer impressionId,
							long unixTimeExpired,
							Integer originalTimeToLive
					) {
						// Times arrive in milliseconds and are sent in seconds. Both divisions
						// truncate, so a 1,500 ms time to live is sent as 1, and a null time to
						// live stays null.
						mApi.contentExpired(
								contentType,
								contentId,
								impressionId,
								unixTimeExpired / 1000,
								originalTimeToLive == null ? null : originalTimeToLive / 1000,
								null
						);
					}
					@Override public void onVastContentDiscarded(
							int contentType,
							String contentId,
							Integer impressionId,
							int[] cacheStatuses
					) {
						// Each cache status gets its own report; for example, statuses {3, 7} send
						// two reports carrying "3" and "7". A null array still sends one report
						// with an empty status.
						if (cacheStatuses != null) {
							for (int cacheStatus : cacheStatuses) {
								// The fifth argument is the number of milliseconds elapsed since
								// the session timestamp kept by the activity monitor, computed
								// when the report is made.
								mApi.reportContentDiscarded(
										contentType,
										contentId,
										impressionId,
										Integer.toString(cacheStatus),
										new Date().getTime() - mActivityMonitor.getSessionTimestampMS(),
										null
								);
							}
						} else {
							mApi.reportContentDiscarded(
									contentType,
									contentId,
									impressionId,
									"",
									new Date().getTime() - mActivityMonitor.getSessionTimestampMS(),
									null
							);
						}
					}
					@Override public void onStatusUpdate(
							int status,
							Long downloadTimeMS,
							long fileSizeB,
							float freeB,
							int retry,
							int numRetry,
							String remoteURL,
							String failingURL,
							Integer responseCode,
							String responseMessage,
							CachingType cachingType,
							String precache
					) {
						// A null download time, response code or message is sent as an empty
						// string. Only free space is converted to megabytes; the file size stays
						// in bytes.
						mApi.registerVastStatus(
								status,
								downloadTimeMS != null ? downloadTimeMS.toString() : "",
								fileSizeB,
								freeB / 1_000_000,
								retry,
								numRetry,
								remoteURL,
								failingURL,
								responseCode != null ? responseCode.toString() : "",
								responseMessage != null ? responseMessage : "",
								cachingType.id,
								precache,
								null
						);
					}
				}
		);
		mVastContentManager = VastContentManager.createInstance();
		// link the content and cache managers to each other
		mVastContentManager.vastCacheManager = mVastCacheManager;
		// The two managers hold each other through public fields, so both links are set right
		// after creation and before any other component receives either manager.
		mVastCacheManager.vastContentManager = mVastContentManager;

		mAdZoneCollection = new AdZoneCollection();
		AdAdapterFactory adAdapterFactory = new AdAdapterFactory(mActivityProvider, mInAppBillingConnection, mDeviceInfo, mGdprManager);
		MRaidParameterManager mraidParameterManager = new MRaidParameterManager();
		// The MRaid parameter manager starts without a listener; it is pointed at the ad manager
		// once that exists.
		mAdAdapterCollection = new AdAdapterCollection(adAdapterFactory, mraidParameterManager);
		// Ad body requests also post their work to the main looper, through their own Handler.
		mAdBodyRequestManager = new AdBodyRequestManager(mApi, new Handler(Looper.getMainLooper()), mTimezoneInfo);

		// Built without an ad manager because AdManager takes this monitor as an argument;
		// setAdManager below closes the cycle.
		mActivityMonitor = new ActivityMonitor(
				activity,
				mActivityProvider,
				mApi,
				mUserInfoManager,
				mTimezoneInfo,
				mAdBodyRequestManager,
				mVastCacheManager
		);

		mAdLoader = new AdLoader(
				mAdAdapterCollection,
				new AdZoneLoaderTask.Factory(),
				new PrioritizedLoadReasonQueue(),
				mDeviceInfo
		);

		MRaidInterstitialFactory mraidInterstitialFactory = new MRaidInterstitialFactory();
		DialogFactory dialogFactory = new DialogFactory();
		AdDisplayHandler adDisplayHandler = new AdDisplayHandler(
				activity,
				mAdAdapterCollection,
				new AdDisplayRequest.Factory(
						new PrerollFactory(
								mraidInterstitialFactory,
								dialogFactory
						),
						new PostRollFactory(mraidInterstitialFactory, dialogFactory)),
				mTimestampProvider,
				mActivityMonitor
		);

		// AdManager ties together zones, adapters, loading, display, reporting and the activity
		// monitor, so it must be created after all of them.
		mAdManager = new AdManager(mAdZoneCollection, mAdAdapterCollection, mAdLoader, adDisplayHandler, mTimezoneInfo, mListener, mApi, mAdBodyRequestManager, mActivityMonitor);
		mActivityMonitor.setAdManager(mAdManager);
		// Closes the loop left open when the MRaid parameter manager was created before the ad
		// manager.
		mraidParameterManager.setListener(mAdManager);

		mLoginManager = new LoginManager(mApi, mListener);
		mCustomEventManager = new CustomEventManager(mApi);
		mGameConfigManager = new GameConfigManager();
		mGameProgressManager = new GameProgressManager(playNumber, mApi);
		mPushManager = PushNotificationManager.init(mApi, mPersistentStorage, mActivityProvider, mListener);
		mServerTimeManager = new ServerTimeManager(mApi, mListener);
		mAnalyticsEventManager = new AnalyticsEventManager(mApi, mListener);
		// The extra map exposes the API client under the key "API". The double-brace initializer
		// creates an anonymous HashMap subclass that keeps a reference to this FuseCore.
		mFuseDebug = new FuseDebug(mAdAdapterCollection, mAdZoneCollection, mAdManager, mVastCacheManager, mDeviceInfo, new HashMap<String, Object>() {{
			put("API", mApi);
		}});
		// The cache manager is handed over by setter here rather than in AdManager's constructor.
		mAdManager.setVastCacheManager(mVastCacheManager);
		// UserInfoManager received the API in its constructor; this sets the reverse link.
		mApi.setUserInfoManager(mUserInfoManager);

		// Must stay last: the handlers read mAdLoader, mFuseDebug, mPushManager and other fields,
		// which would still be null if createResponseHandlers ran earlier.
		responseHandlerCollection.addHandlers(createResponseHandlers());
	}

	/**
	 * Returns one parser component per response section, all sharing a single XPath instance; the
	 * constructor adds the array to the response parser before any request can be made.
	 */
	private ResponseParser.Component[] createResponseParserComponents() {
		XPath xPath = XPathFactory.newInstance().newXPath();
		return new ResponseParser.Component[]{
				new AccountParser(xPath),
				new AdAdapterParametersParser(xPath),
				new AdProviderParser(xPath),
				new APIParser(xPath),
				new GameConfigParser(xPath),
				new MessagesParser(xPath),
				new RegisterIapParser(xPath),
				new OffersParser(xPath),
				new RewardParser(xPath),
				new SessionIDParser(xPath),
				new UTCTimeParser(xPath),
				new ZoneConfigParser(xPath),
				new ActionsConfigParser(xPath),
				new RootAttributesParser(xPath),
				new DNSParser(xPath),
				new VastConfigParser(xPath),
				new AdConfigParser(xPath),
				new SetGdprStateParser(xPath)
		};
	}

	/**
	 * Builds handlers from fields that must already be assigned, which is why the constructor
	 * calls it last. The server time manager is itself a handler and is added as it is rather than
	 * wrapped.
	 */
	private ResponseHandler[] createResponseHandlers() {
		return new ResponseHandler[]{
				new AdAdapterHandler(mAdAdapterCollection, mAdLoader, mVastCacheManager),
				new AdZoneHandler(mAdZoneCollection),
				new InAppNotificationHandler(mNotificationManager),
				new NewSessionHandler(mRequestBuilder, mListener, mFuseDebug, mPushManager, mAdManager, mAdBodyRequestManager),
				new GameConfigHandler(mGameConfigManager, mListener),
				new UpdateAvailableHandler(mSdkVersion),
				mServerTimeManager,
				new DNSHandler(mRequestBuilder),
				new RTATimingReporter(mApi),
				new ActionBlockHandler(mApi),
				new VastTagHandler(mActivityProvider, mVastCacheManager, mVastContentManager, mApi, mActivityMonitor),
				new GdprStateHandler(mGdprManager)
		};
	}

	/**
	 * Returns true once the request builder holds a session ID, and false before any session ID
	 * has been set.
	 */
	public boolean isSessionStarted() {
		return mRequestBuilder.getSessionID() != null;
	}

	public void startSession(final Activity activity) {
		// When the user has opted out, identifying device, locale and timezone details are sent as
		// null, while screen density, bundle name and Android ID are still sent.
		final boolean optOut = mUserInfoManager.getOptOut();

		final String deviceModel = optOut ? null : mDeviceInfo.getDeviceModel();
		final String sdkLevel = optOut ? null : mDeviceInfo.getDeviceSDKLevel();
		final String hardwareName = optOut ? null : mDeviceInfo.getDeviceHardwareName();
		final String localeCountry = optOut ? null : mDeviceInfo.getLocaleCountry();
		final String localeLanguage = optOut ? null : mDeviceInfo.getLocaleLanguage();
		final String timezone = optOut ? null : mTimezoneInfo.getTimezoneAbbreviation();
		final String timezoneOffset = optOut ? null : String.valueOf(mTimezoneInfo.getTimezoneOffset());
		final Integer density = mDeviceInfo.getScreenDensity();
		final String gameBundleID = mDeviceInfo.getApplicationBundleName();
		final String deviceIdentifier = mDeviceInfo.getAndroidID();
		// The listener is bound to this FuseCore and receives it as obj. A request that completes
		// with a null or empty session ID is still reported to the app as SESSION_FAILURE.
		final Action.ActionListener<FuseCore> actionListener = new Action.ActionListener<FuseCore>(this) {
			@Override public void onActionRequestCompleted(FuseCore obj, Response response) {
				if (StringUtil.isNullOrEmpty(response.sessionID)) obj.mListener.sessionLoginError(FuseError.SESSION_FAILURE);
			}

			@Override public void onActionRequestFailed(FuseCore obj, FuseError error) {
				// When the device is offline, the app gets NOT_CONNECTED instead of the error the
				// request reported.
				if (!obj.mDeviceInfo.isConnectedToInternet()) {
					obj.mListener.sessionLoginError(FuseError.NOT_CONNECTED);
				} else obj.mListener.sessionLoginError(error);
			}
		};
		// The session request waits for the advertising ID lookup. onPostExecute first sets the ID
		// and tracking flag on the request builder, then calls startSession, so the request
		// carries them.
		new PlayServicesAdvertisingIdTask(activity) {
			@Override
			protected void onPostExecute(String[] values) {
				// A null result means no ID was obtained: the ID becomes an empty string and
				// limited tracking false. Otherwise index 0 holds the ID and index 1 a boolean
				// string.
				String advertisingId = values != null ? values[0] : "";
				boolean optOutAdTracking = values != null && Boolean.parseBoolean(values[1]);
				mRequestBuilder.setAdvertisingId(advertisingId);
				mRequestBuilder.setLimitedAdTracking(optOutAdTracking);
				mApi.startSession(
						deviceModel,
						sdkLevel,
						hardwareName,
						localeCountry,
						localeLanguage,
						timezone,
						timezoneOffset,
						false,
						false,
						density,
						optOut,
						gameBundleID,
						deviceIdentifier,
						actionListener
				);
			}
		}.execute();

	}

	public void setListener(FuseSDKListener listener) {
		// Components were given the wrapper rather than the listener itself, so replacing the
		// wrapped listener here redirects every later callback.
		mListener.setListener(listener);
	}
}
