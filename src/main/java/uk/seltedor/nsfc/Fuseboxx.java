/*
 * Wraps an ad and analytics SDK (FuseSDK) for the game. A lazily created singleton starts a
 * session by registering a listener, and that listener turns a few SDK callbacks into MonkeyEvent
 * objects sent through EventListener. The other methods forward analytics, purchase, ad, level,
 * consent and config calls to FuseSDK. Most of them first check the static s_sessionStarted flag,
 * which becomes true in the listener's sessionStartReceived callback, so they do nothing until the
 * SDK reports success. Calls that act on the SDK are posted to the main looper through a Handler
 * built from the current game activity's application context.
 */
package uk.seltedor.nsfc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.peltabex.mediation.FuseError;
import com.peltabex.mediation.FuseSDK;
import com.peltabex.mediation.FuseSDKListener;
import com.peltabex.mediation.IAPOfferInfo;
import com.peltabex.mediation.RewardedInfo;
import com.peltabex.mediation.VGOfferInfo;
import com.peltabex.mediation.data.VerifiedPurchase;
import com.peltabex.mediation.gdpr.GdprState;

import java.util.Date;
import java.util.HashMap;

class Fuseboxx {
	/**
	 * Single shared instance, created on the first GetInstance call and kept for the process.
	 */
	static Fuseboxx s_instance;
	/**
	 * Static, so the listener callbacks and every wrapper method read the same flag. The
	 * constructor resets it to false.
	 */
	static boolean s_sessionStarted;
	/**
	 * Holds the zone of the most recent zoned DisplayAd. It is written on the main thread when the
	 * posted task runs, not when DisplayAd is called.
	 */
	private String lastZoneID = "";
	
	private Fuseboxx(){
		s_sessionStarted = false;
	}
	
	public static Fuseboxx GetInstance(){
		if (s_instance == null){
			s_instance = new Fuseboxx();
		}
		return s_instance;
	}
	
	/**
	 * Returns the application context of the game's current activity, or null after logging.
	 * Callers skip their work on null, so a missing activity silently drops the request.
	 */
	public Context GetContext(){
		Activity act = BBAndroidGame.AndroidGame().GetActivity();
		
		if (act == null){
			Log.e("Fuseboxx", "-Error! Invalid activity!");
			return null;
		}
		
		Context cont = act.getApplicationContext();
		
		if (cont == null){
			Log.e("Fuseboxx", "Error! Invalid context!");
			return null;
		}
		
		return cont;
	}
	
	/**
	 * Builds the SDK listener and posts SDK init to the main thread. Without an activity it
	 * returns before building anything.
	 */
	public void StartSession(final String apiKeyID, final String gcmsProjectNumber, final boolean requestPushPermissions){
		final Activity activity = BBAndroidGame.AndroidGame().GetActivity();
		
		if (activity == null){
			Log.e("Fuseboxx", " - Error! Invalid activity!\n");
			return;
		}
		
		final Context context = activity.getApplicationContext();
		if (context == null){
			// This path does not return. The listener is still built, but the post below is
			// skipped, so init never runs and the session flag stays false.
			Log.e("Fuseboxx", " - Error! Invalid context!\n");
		}
	
		// Only session start and failure, ad close, ad availability, rewarded completion and GDPR
		// consent requests reach the game as events. Every other callback is empty.
		FuseSDKListener fuseListener = new FuseSDKListener() {
			
			public void timeUpdated(Date timestamp) {
				
			}
			
			public void sessionLoginError(FuseError errorCode) {
				Log.v("Fuseboxx", "Login Error!: " + errorCode + "\n");
				
				// The flag stays false, so every gated wrapper stays a no-op.
				TriggerEvent("fuseboxx-session-start-fail");
			}
			
			/*
			 * Success indicator: the session has started.
			 */
			public void sessionStartReceived() {
				// Set from the SDK's callback. Each gated wrapper reads it without
				// synchronization.
				s_sessionStarted = true;
				Log.v("Fuseboxx", "- Session started successfully\n");
				TriggerEvent("fuseboxx-session-start");
				
			}
			public void adWillClose() {
				Log.v("Fuseboxx", "- Advert closed\n");
				TriggerEvent("fuseboxx-advert-closed");
			}
			public void IAPOfferAcceptedWithObject(IAPOfferInfo purchaseInfo) { }
			public void accountLoginComplete(int accountType, String fuseId) { }
			public void accountLoginError(String debugString, FuseError errorCode) { }
			public void adDeclined() { }
			public void gameConfigurationReceived() { }
			public void handleAdClickWithUrl(String url) { }
			public void notificationAction(String nid) { }
			public void notificationWillClose() { }
			public void purchaseVerification(int status, String transactionId, String verificationMessage) { }
			public void virtualGoodsOfferAcceptedWithObject(VGOfferInfo purchaseInfo) { }
			public void adDidShow(int adType, int zone) { }
			public void adFailedToDisplay() { }
			public void didReceiveGCMRegistrationToken(String gcmRegistrationToken) { 
				
				
			}
				
			// A positive error wins over adAvailable. Both failure paths pass
			// the zone string zoneId with the event; the success event carries no zone.
			public void adAvailabilityResponse(boolean adAvailable, String zoneId, int error) {
				// Example: error 2 with adAvailable true still fires fuseboxx-ad-not-available
				// with the zone. Error 0 with adAvailable true fires ad-became-available.
				if (error > 0){
					Log.v("Fuseboxx", "- Error checking for ad");
					TriggerEvent("fuseboxx-ad-not-available", zoneId);
				} 
				else {
					if (adAvailable){
						Log.v("Fuseboxx","- Ad available");
						TriggerEvent("ad-became-available");
					} else {
						Log.v("Fuseboxx","- Ad not availble");
						TriggerEvent("fuseboxx-ad-not-available", zoneId);
					}
				}
			}

			public void rewardedAdCompleteWithObject(RewardedInfo reward) {
				TriggerEvent("fuseboxx-rewarded-ad-watched");
			}

			/* GDPR supports */
			/* The SDK asks for user consent; the request is passed on to the game 
			 * as an event.
			 */
			public void requestGDPRConsent() {
				TriggerEvent("fuseboxx-request-consent");	
			}
		};
		
		if (context != null){
			new Handler(context.getMainLooper()).post(new Runnable() {
				@Override
			    public void run() {
				
					// Runs on the main looper. The anonymous listener is captured because it is
					// effectively final.
					FuseSDK.init(apiKeyID, activity, null, fuseListener);
				
					if (requestPushPermissions){
						// The intent names MonkeyGame as its target, and the same icon resource
						// fills both icon arguments.
						Intent resultIntent = new Intent(context, MonkeyGame.class);
						FuseSDK.setupPushNotifications( gcmsProjectNumber, resultIntent, R.drawable.icon, R.drawable.icon );
					}
				}
			});
		}
	}
	
	public void EndSession(){
		// Ending the session does not clear the flag, so later gated calls still forward to the
		// SDK.
		if (s_sessionStarted == false) return;
		
		Context context = GetContext();
		if (context != null){
			new Handler(context.getMainLooper()).post(new Runnable() {
				@Override
			    public void run() {
				    FuseSDK.endSession();
				}
			});
		}
		
	}

	public void PauseSession(){
		if (s_sessionStarted == false) return;
		
		Context context = GetContext();
		if (context != null){
			new Handler(context.getMainLooper()).post(new Runnable() {
				@Override
			    public void run() {
				    FuseSDK.pauseSession();
				}
			});
		}
	}
	
	public void ResumeSession(){
		if (s_sessionStarted == false) return;
		
		Context context = GetContext();
		if (context != null){
			new Handler(context.getMainLooper()).post(new Runnable() {
				@Override
			    public void run() {
				    // Fetches the activity when the task runs, not when it was posted.
				    FuseSDK.resumeSession(BBAndroidGame.AndroidGame().GetActivity());
				}
			});
		}
	}
	
	public void ConsentGiven(){
		// Neither consent setter checks the session flag or posts to the main thread; each calls
		// the SDK on the caller's thread.
		FuseSDK.setGDPRState( GdprState.GDPR_CONSENT_GIVEN );
	};
	
	public void ConsentDenied(){
		FuseSDK.setGDPRState( GdprState.GDPR_CONSENT_WITHDRAWN );
	};
	
	public int GetConsent(){
		GdprState s = FuseSDK.getGDPRState();
		
		// Calls getValue on whatever state the SDK returns and hands back its integer value.
		return s.getValue();
	}
	
	public void RegisterPurchase(final String purchaseName, final String price, final String currency){
		
		if (s_sessionStarted == false) return;
		
		Context context = GetContext();
		if (context != null){
			new Handler(context.getMainLooper()).post(new Runnable() {
				@Override
			    public void run() {
					// Only the purchase name is filled in; the other strings are empty and the
					// numeric field is 0.
					VerifiedPurchase verifiedPurchase = new VerifiedPurchase("", "", purchaseName, "", 0, "");
					
					try {
						// Example: "0.99" parses to 0.99f and is sent with the currency. "£0.99"
						// throws NumberFormatException, so the catch registers the purchase
						// without price or currency.
						FuseSDK.registerInAppPurchase(verifiedPurchase, Float.parseFloat(price),currency);
					}
					catch( NumberFormatException e ){
						Log.v("Fuseboxx", "Invalid Price");
						FuseSDK.registerInAppPurchase(verifiedPurchase);
					}
				};
			});
		}
		
	};

	public void RegisterEvent(String eventName){
		if (s_sessionStarted == false) return;
	};
	
	public void RegisterEvent(String eventName, String gameCategory, String category){
		if (s_sessionStarted == false) return;
		// Passes an empty map when there are no variables.
		FuseSDK.registerEvent(eventName, gameCategory, category, new HashMap<String, Number>());
	};
	
	public void RegisterEvent(String eventName, String gameCategory, String category, String variable, int value){
		if (s_sessionStarted == false) return;
		FuseSDK.registerEvent(eventName, gameCategory, category, variable, value);
	};
	
	public void RegisterEvent(String eventName, String gameCategory, String category, String variable, float value){
		if (s_sessionStarted == false) return;
		FuseSDK.registerEvent(eventName, gameCategory, category, variable, value);
	};
	
	public void RegisterEvent(String eventName, String gameCategory, String category, String[] variables, int[] values){
		if (s_sessionStarted == false) return;
		// Example: variables {"a","b"} with values {1} logs and returns without registering.
		if (variables.length != values.length){
			Log.e("Fuseboxx", "RegisterEvent Error! Variable array sizes mismatch");
			return;
		}
		HashMap<String, Number> complexValues = new HashMap<String,Number>();
		for (int i=0; i < variables.length; i++){
			// Each int is boxed to Integer. For a repeated name the later value wins, so {"x","x"}
			// with {1,2} sends x=2.
			complexValues.put(variables[i], values[i]);
		}
		
		FuseSDK.registerEvent(eventName, gameCategory, category, complexValues);
	};
	
	public void RegisterEvent(String eventName, String gameCategory, String category, String[] variables, float[] values){
		if (s_sessionStarted == false) return;
		if (variables.length != values.length){
			Log.e("Fuseboxx", "RegisterEvent Error! Variable array sizes mismatch");
			return;
		}
		HashMap<String, Number> complexValues = new HashMap<String,Number>();
		for (int i=0; i < variables.length; i++){
			// Each float is boxed to Float. Duplicate names behave as in the int version.
			complexValues.put(variables[i], values[i]);
		}
		
		FuseSDK.registerEvent(eventName, gameCategory, category, complexValues);
	};

	/* Ads */
	public boolean IsAdAvailable(){
		if (s_sessionStarted == false) return false;
		// Queries with a null zone on the caller's thread and returns the SDK's answer directly.
		// It returns false before the session starts.
		return FuseSDK.isAdAvailableForZoneID(null);
	}
	
	public boolean IsAdAvailable(String zoneID){
		if (s_sessionStarted == false) return false;
		return FuseSDK.isAdAvailableForZoneID( zoneID );
	}
	
	public void PreLoadAd(){
		
		if (s_sessionStarted == false) return;
		
		Context context = GetContext();
		if (context != null){
			new Handler(context.getMainLooper()).post(new Runnable() {
				@Override
			    public void run() {
					// A null zone is passed, as in the no-argument IsAdAvailable.
					FuseSDK.preloadAdForZoneID(null);
				};
			});
		}
		
	};
	
	public void PreLoadAd(final String adZone){
		
		if (s_sessionStarted == false) return;
		
		Context context = GetContext();
		if (context != null){
			new Handler(context.getMainLooper()).post(new Runnable() {
				@Override
			    public void run() {
					FuseSDK.preloadAdForZoneID(adZone);
				};
			});
		}
		
	};

	public void DisplayAd(){

		if (s_sessionStarted == false) return;
		
		Context context = GetContext();
		if (context != null){
			new Handler(context.getMainLooper()).post(new Runnable() {
				@Override
			    public void run() {
					// Does not update lastZoneID; only the zoned overload does.
					FuseSDK.showAdForZoneID(null, null);
				};
			});
		}
	};
	
	public void DisplayAd(final String zoneID){
		
		if (s_sessionStarted == false) return;
		
		Context context = GetContext();
		if (context != null){
			new Handler(context.getMainLooper()).post(new Runnable() {
				@Override
			    public void run() {
					lastZoneID = zoneID;
					FuseSDK.showAdForZoneID(zoneID, null);
				};
			});
		}
		
	}
	
	public void DisplayMoreGamesAd(){
		if (s_sessionStarted == false) return;
	};

	public void DisplayNotifications(){
		
		if (s_sessionStarted == false) return;
		
		Context context = GetContext();
		if (context != null){
			new Handler(context.getMainLooper()).post(new Runnable() {
				@Override
			    public void run() {
					FuseSDK.displayNotifications();
				}
			});
		}
		
	}
	
	/* Levels support */
	public void RegisterCurrency(final int currencyType, final int balance){
		
		if (s_sessionStarted == false) return;
		
		Context context = GetContext();
		if (context != null){
			new Handler(context.getMainLooper()).post(new Runnable() {
				@Override
			    public void run() {
					FuseSDK.registerCurrency(currencyType, balance);
				}
			});
		}
		
	};
	
	public void RegisterLevel(final int level){

	
		if (s_sessionStarted == false) return;
		
		Context context = GetContext();
		if (context != null){
			new Handler(context.getMainLooper()).post(new Runnable() {
				@Override
			    public void run() {
					FuseSDK.registerLevel(level);
				}
			});
		}
		
	};
	
	/* Config settings */
	public String GetGameConfigurationValue(String key){
	    // Returns "" before the session starts, and maps both null and empty SDK values to "", so
	    // callers never receive null.
	    if (s_sessionStarted == false) return "";
	    
		String val = FuseSDK.getGameConfigurationValue(key);
	    
	    if (val == null || val.length()==0) return "";
	    
	    return val;
	}
	
	/* Event stuff */
	private void TriggerEvent( String eventName ) {
		// Wraps the name in a MonkeyEvent and hands it to the EventListener singleton. These
		// helpers are called from the SDK listener's callbacks.
		MonkeyEvent me = new MonkeyEvent(eventName);
		EventListener.GetInstance().TriggerEvent(me);
	}
	private void TriggerEvent( String eventName, String str ) {
		MonkeyEvent me = new MonkeyEvent(eventName);
		// Carries a string payload; the listener uses this overload to pass the zone ID on
		// ad-not-available events.
		me.SetStringValue(str);
		EventListener.GetInstance().TriggerEvent(me);
	}	
	private void TriggerEvent( String eventName, int v ) {
		MonkeyEvent me = new MonkeyEvent(eventName);
		me.SetIntValue(v);
		EventListener.GetInstance().TriggerEvent(me);
	}
	
	/**
	 * Repeats StartSession's push setup on its own, without the session-flag check. Unlike
	 * StartSession, it returns when the context is null.
	 */
	public void RequestPushPermissions( final String gcmsProjectNumber ) {

		final Activity activity = BBAndroidGame.AndroidGame().GetActivity();
		
		if (activity == null){
			Log.e("Fuseboxx", " - Error! Invalid activity!\n");
			return;
		}
		
		final Context context = activity.getApplicationContext();
		if (context == null){
			Log.e("Fuseboxx", " - Error! Invalid context!\n");
			return;
		}
		
		new Handler(context.getMainLooper()).post(new Runnable() {
						@Override
					    public void run() {
							Intent resultIntent = new Intent(context, MonkeyGame.class);
							FuseSDK.setupPushNotifications( gcmsProjectNumber , resultIntent, R.drawable.icon, R.drawable.icon );
						}
					});		
	}
	
	public void RequestTimeFromServer(){
		// Called directly on the caller's thread, with no session check.
		FuseSDK.utcTimeFromServer();
	}
}
