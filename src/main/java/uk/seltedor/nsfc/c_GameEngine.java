/*
 * Runs the game's app lifecycle on top of c_DiddyApp: creation, one-time setup, per-frame early
 * rendering, suspend, resume and close. p_OnCreate wires input mappings, seeds randomness, starts
 * subsystems and launches the update thread, while p_DoSetUp loads saved global data, works out
 * language and region, builds core screens and registers SDK, store and purchase components. Each
 * p_OnRender_Early frame syncs with the update thread, ensures atlases are loaded, swaps shared
 * buffers, drives consent handling and hands the frame back through NotifyIn. Static flags are
 * shared between these callbacks: p_OnResume only sets m_resumeTriggered, and the next render
 * frame acts on it.
 */
package uk.seltedor.nsfc;

class c_GameEngine extends c_DiddyApp{
static c_GameEngine m_instance;
/**
 * Cached so m_ChangeUpdateRate only calls into the app when the rate actually changes.
 */
static int m_updaterate=0;
UpdateThread m_updater=null;
/**
 * Values seen here: 0 at start, 1 after the first full render frame, 2 once p_DoSetUp runs, and 3
 * makes p_OnResume resume match control.
 */
static int m_gamestate;
/**
 * Set by p_OnResume and consumed by the next p_OnRender_Early, which then reloads shaders and GUI
 * instead of rendering normally.
 */
static boolean m_resumeTriggered;
/**
 * True only after a frame reached NotifyIn, so the next frame calls SyncOut just when a hand-off
 * actually happened.
 */
static boolean m_needSync;
static int m_renderCounter;
static c_Image m_imgSplash;
boolean m_allAtlasesReady=false;
/**
 * Set at the end of p_InitialiseAPIs; p_ManageConsent does nothing before then, so consent is
 * never forwarded before the components are registered.
 */
boolean m_apisInitialised=false;
int m_consentStateAdmob=-1;
/**
 * Last consent value forwarded to the SDKs; -1 means nothing has been forwarded yet.
 */
int m_consentState=-1;
public final c_GameEngine m_GameEngine_new(){
super.m_DiddyApp_new();
return this;
}
/**
 * Repeated calls with the same rate are ignored, e.g. two calls with 60 set it once; the result is
 * always 0.
 */
public static int m_ChangeUpdateRate(int r_){
if(r_!=m_updaterate){
m_updaterate=r_;
bb_app.g_SetUpdateRate(r_);
}
return 0;
}
@Override
public final int p_OnCreate(){
// Confirm maps to button 0 and cancel to button 1, with button flipping zeroed before any settings
// load.
bb_cardengine.g_JOY_OK=0;
ControllerUI.m_BTN_OK=0;
ControllerUI.m_BTN_CAN=1;
bb_gamestate.g_tSettings_ButtonFlip.m_value=0.0f;
bb_gamestate.g_tSettings_ButtonFlip.m_scale=0.0f;
m_instance=this;
m_ChangeUpdateRate(60);
bb_various.g_Applog(String.valueOf(bb_app.g_DeviceWidth())+" x "+String.valueOf(bb_app.g_DeviceHeight()));
// Mixes two millisecond clocks so each launch starts from a different random seed.
bb_random.g_Seed=diddy.systemMillisecs()+bb_app.g_Millisecs();
m_imgSplash=bb_various.g_LoadMyImage("Images/Backgrounds/Default.png",1,c_Image.m_DefaultFlags);
c_NewGUI.m_Init();
c_CardEngine.m_Init();
c_BadgeGenerator.m_Init();
c_LeaderboardManager.m_Initialise();
bb_gamestate.g_CheckIsOnline(true);
bb_gamestate.g_currentDateTime.reset(true);
bb_gamestate.g_serverDateTime=(new DateTime()).init(false);
bb_gamestate.g_serverDateTimeDiff=0;
Interstitial.onCreate();
bb_std_lang.print("Game START");
// The update thread starts here; render frames later coordinate with it through SyncOut and
// NotifyIn.
m_updater=(new UpdateThread()).m_UpdateThread_new();
m_updater.Start(163840);
c_Shader.m_LoadShaderConfig();
BBThread.SetThreadPriority(0);
return 0;
}
public final int p_FirebaseSetConsent(boolean consent_){
Firebase.GetInstance().SetConsent(consent_);
return 0;
}
/**
 * Forwards only consent transitions, comparing the manager's value with m_consentState: from -1, 0
 * asks the updater for the local consent flow, while 1 grants and 2 denies; from 0, 1 grants and 2
 * denies; from 1, only 2 denies; from 2, only 1 grants. With state 1 and consent still 1, nothing
 * is sent.
 */
public final int p_ManageConsent(){
if(!m_apisInitialised){
return 0;
}
if(CloudSetupScreen.cloudFlowInProgress){
return 0;
}
// Skipped while an AdMob consent request is still pending, or when m_consentStateAdmob is 3.
if(c_TweakValueFloat.m_Get("Consent","RequestAdmobConsent").m_value!=1.0f && m_consentStateAdmob!=3){
// Only forward a consent change to the SDKs when it differs from the last known state
int f_consent=c_ConsentManager.m_GetConsent();
if(m_consentState==-1){
if(f_consent==0){
m_updater.p_RequestMessage("FUSECONSENT");
// Setting RequestLocalConsent also makes p_ManageConsentAdMob return early, so the two consent
// flows are not shown together.
c_TweakValueFloat.m_Set("Consent","RequestLocalConsent",1.0f);
}else if(f_consent==1){
c_SocialHub.m_Instance2().p_OnConsentGiven("Fuseboxx");
c_SocialHub.m_Instance2().p_OnConsentGiven("Fyber");
AnalyticsHelper.getInstance().onConsentGiven("Fuseboxx");
p_FirebaseSetConsent(true);
}else if(f_consent==2){
c_SocialHub.m_Instance2().p_OnConsentDenied("Fuseboxx");
c_SocialHub.m_Instance2().p_OnConsentDenied("Fyber");
AnalyticsHelper.getInstance().onConsentDenied("Fuseboxx");
p_FirebaseSetConsent(false);
}
}else if(m_consentState==0){
if(f_consent==1){
c_SocialHub.m_Instance2().p_OnConsentGiven("Fuseboxx");
c_SocialHub.m_Instance2().p_OnConsentGiven("Fyber");
AnalyticsHelper.getInstance().onConsentGiven("Fuseboxx");
p_FirebaseSetConsent(true);
}else if(f_consent==2){
c_SocialHub.m_Instance2().p_OnConsentDenied("Fuseboxx");
c_SocialHub.m_Instance2().p_OnConsentDenied("Fyber");
AnalyticsHelper.getInstance().onConsentDenied("Fuseboxx");
p_FirebaseSetConsent(false);
}
}else if(m_consentState==1){
if(f_consent==2){
c_SocialHub.m_Instance2().p_OnConsentDenied("Fuseboxx");
c_SocialHub.m_Instance2().p_OnConsentDenied("Fyber");
AnalyticsHelper.getInstance().onConsentDenied("Fuseboxx");
p_FirebaseSetConsent(false);
}
}else if(m_consentState==2 && f_consent==1){
c_SocialHub.m_Instance2().p_OnConsentGiven("Fuseboxx");
c_SocialHub.m_Instance2().p_OnConsentGiven("Fyber");
AnalyticsHelper.getInstance().onConsentGiven("Fuseboxx");
p_FirebaseSetConsent(true);
}
// Recorded even when no branch fired, so the next frame compares against the newest value.
m_consentState=f_consent;
}
return 0;
}
/**
 * Passes several gates before asking AdMob for consent: no ATT flow, no local consent request, and
 * enough total matches unless bypassed. For example, with a minimum of 3, a total of 2 and no
 * bypass, it returns without requesting.
 */
public final int p_ManageConsentAdMob(){
if(c_ConsentManager.m_IsATTConsentActive()!=0){
return 0;
}
if(c_TweakValueFloat.m_Get("Consent","RequestLocalConsent").m_value==1.0f){
return 0;
}
int f_bypassMatchCount=(int)c_TweakValueFloat.m_Get("Consent","BypassMatchCountCheck").m_value;
int f_totalMatches=(int)c_TweakValueFloat.m_Get("GlobalAnalyticsData","TotalMatchesInAllCareers").m_value;
int f_minMatches=(int)c_TweakValueFloat.m_Get("Consent","MinMatchesForAdMobConsent").m_value;
if(f_bypassMatchCount==0 && f_totalMatches<f_minMatches){
return 0;
}
boolean f_request=c_TweakValueFloat.m_Get("Consent","RequestAdmobConsent").m_value==1.0f;
// Unless bypassed, the consent request is only shown on the menu screens
if(f_request && c_TweakValueFloat.m_Get("Consent","BypassScreenCheck").m_value==0.0f
&& c_TScreen.m_activescreen!=null && c_TScreen.m_activescreen.m_name.compareTo("mainmenu")!=0
&& c_TScreen.m_activescreen.m_name.compareTo("options")!=0
&& c_TScreen.m_activescreen.m_name.compareTo("home")!=0){
f_request=false;
}
if(f_request){
// The request and bypass flags are cleared before the request, so it fires once until something
// sets them again.
c_TweakValueFloat.m_Set("Consent","RequestAdmobConsent",0.0f);
c_TweakValueFloat.m_Set("Consent","BypassScreenCheck",0.0f);
c_TweakValueFloat.m_Set("Consent","BypassMatchCountCheck",0.0f);
// Global data is saved only when the pending flag actually changed.
if(c_TweakValueFloat.m_Get("ConsentGlobal","PendingAdmob").m_value==1.0f){
c_TweakValueFloat.m_Set("ConsentGlobal","PendingAdmob",0.0f);
c_TPlayer.m_SaveGlobalData();
}
c_AdMobComponent.m_RequestConsent();
}
return 0;
}
@Override
public final int p_OnRender_Early(){
if(m_needSync)
m_updater.SyncOut();
// A resume frame only reloads shaders and GUI state and clears the sync flag, so the next frame
// skips SyncOut.
if(m_resumeTriggered){
c_Shader.m_LoadShaderConfig();
c_NewGUI.m_OnResume();
m_resumeTriggered=false;
m_allAtlasesReady=false;
m_needSync=false;
return super.p_OnRender_Early();
}
// While required atlases are still loading, the frame ends without calling the superclass or
// NotifyIn, so m_needSync is cleared to match.
if(!AtlasManager.loadRequiredAtlases()){
m_needSync=false;
return 0;
}
AtlasManager.unloadUnwantedAtlases();
m_needSync=true;
// These swaps sit between the SyncOut at the top and the NotifyIn below.
c_GUIInterface.get().swapBuffers();
if(c_ConsentManager.m_ShouldUseATTConsent()){
c_ConsentManager.m_ManageConsentATT();
}else{
p_ManageConsent();
}
p_ManageConsentAdMob();
FontManagerFR.m_GetFR().swapBuffers();
CrowdBuffer.swapBuffersAll();
m_updater.NotifyIn();
c_ScratchPoolHub.m_Reset(0);
c_NewGUI.m_PreRender();
m_renderCounter+=1;
// The first frame that gets this far moves the state from 0 to 1; later states are left alone.
if(m_gamestate==0){
m_gamestate=1;
}
c_TScreen.m_UpdateFPSTweaks();
FontManagerFR.m_Get().p_Render();
c_GUIInterface.get().renderEarly(false);
c_ScratchPoolHub.m_Reset(1);
return super.p_OnRender_Early();
}
@Override
public final int p_OnClose(){
c_NewGUI.m_OnClose();
AnalyticsHelper.getInstance().onEnd();
c_SocialHub.m_Instance2().p_OnEnd();
super.p_OnClose();
return 0;
}
@Override
public final int p_OnSuspend(){
c_TScreen.m_OnSuspend();
AnalyticsHelper.getInstance().onPause();
c_SocialHub.m_Instance2().p_OnPause();
Interstitial.onSuspend();
super.p_OnSuspend();
return 0;
}
/**
 * Reparses tweaks from the service, then reads remote values. When the parsed server version
 * exceeds the current one, a forced update message of type 13 replaces the message stack unless
 * one is already on top, so repeated refreshes do not stack duplicates. Ad_Config is applied only
 * when non-empty, so an empty value keeps the previous config.
 */
public final void p_RefreshRemoteConfiguration(){
c_Tweaks.reparseFromService();
String f_version=c_SocialHub.m_Instance2().p_GetGameConfigurationValue("Server_Version",bb_empty.g_emptyString);
if(f_version.compareTo(bb_empty.g_emptyString)!=0){
int f_currentVersion=bb_various.g_GetVersionNumber(bb_gamestate.g_gVersion);
int f_serverVersion=bb_various.g_GetVersionNumber(f_version);
int f_msgStackSize=c_TScreen_Message.m_dataStack.p_Length2();
boolean f_launchMsg=false;
if(f_serverVersion>f_currentVersion){
if(f_msgStackSize==0){
f_launchMsg=true;
}else{
if(c_TScreen_Message.m_dataStack.p_Get6(0).m_type!=13){
f_launchMsg=true;
}
}
}
if(f_launchMsg){
c_TScreen_Message.m_ForceClear();
c_Messages.m_InstantMessage(null,"MSGINSTANT_SIMONREAD_FORCEUPDATE",null,bb_empty.g_emptyString,13,(new CallFuncOpenURL()).init(c_SocialHub.m_Instance2().p_GetGameConfigurationValue("Server_Version_URL",bb_empty.g_emptyString),false),1);
}
}
String f_adconfig=c_SocialHub.m_Instance2().p_GetGameConfigurationValue("Ad_Config",bb_empty.g_emptyString);
bb_lang.g_DebugPrint("RefreshRemoteConfiguration Ad_Config ["+f_adconfig+"]");
if(f_adconfig.compareTo(bb_empty.g_emptyString)!=0){
bb_gamestate.g_fuseparam_ad_config=f_adconfig;
c_SocialHub.m_Instance2().m_adManager.p_ApplyConfig(bb_gamestate.g_fuseparam_ad_config);
}
c_TPlayer.m_UpdateFromTweaks();
Interstitial.grabValues();
c_TNation.m_LoadAvailableNations();
FakeAdScreen.loadIds();
}
@Override
public final int p_OnResume(){
// Only flags the resume; the GUI and shader reload happens on the render side in p_OnRender_Early.
m_resumeTriggered=true;
c_RTTOnce.m_masterKey+=1;
Rearmer.frameKey+=2;
c_TexturePrep.m_OnResume();
p_RefreshRemoteConfiguration();
c_TScreen.m_OnResume();
AnalyticsHelper.getInstance().onResume();
c_SocialHub.m_Instance2().p_OnResume();
bb_gamestate.g_UpdateDateTime();
// Runs after g_UpdateDateTime, so the opened career time is taken from the refreshed current time.
if(bb_gamestate.g_player!=null && bb_gamestate.g_player.m_openedCareerDateTime!=null){
bb_gamestate.g_player.m_openedCareerDateTime.setFrom(bb_gamestate.g_currentDateTime);
}
Interstitial.onResume();
if(m_gamestate==3){
c_TMatchControl.m_OnResume();
}
return 0;
}
@Override
public final int p_OnUpdate(){
// Discarding atlases here makes the next p_OnRender_Early go through loadRequiredAtlases again.
if(bb_input.g_KeyHit(49)!=0){
AtlasManager.discardAtlases(false);
}
return 0;
}
@Override
public final int p_OnRender_Late(){
return 0;
}
/**
 * Fills DeviceRegion only when it is empty, splitting the device code on underscore first, then
 * hyphen: "en_GB" stores "GB", "pt-BR" stores "BR", and "fr" stores "fr" as is.
 */
public final boolean p_SetDeviceRegion(){
c_TweakValueString f_devregProp=c_TweakValueString.m_Get("SettingsGlobal","DeviceRegion");
if(f_devregProp.p_OutputString().length()!=0){
return false;
}
String f_devloc=CoreUtils.GetLanguageCode();
String[] f_res=bb_std_lang.emptyStringArray;
if(f_devloc.indexOf("_")!=-1){
f_res=bb_std_lang.split(f_devloc,"_");
bb_std_lang.print("SetDeviceRegion1 ["+f_res[0]+"]:["+f_res[1]+"]");
c_TweakValueString.m_Set("SettingsGlobal","DeviceRegion",f_res[1]);
}else{
if(f_devloc.indexOf("-")!=-1){
f_res=bb_std_lang.split(f_devloc,"-");
bb_std_lang.print("SetDeviceRegion2 ["+f_res[0]+"]:["+f_res[1]+"]");
c_TweakValueString.m_Set("SettingsGlobal","DeviceRegion",f_res[1]);
}else{
f_res=bb_std_lang.stringArray(1);
f_res[0]=f_devloc;
bb_std_lang.print("SetDeviceRegion3 ["+f_res[0]+"]");
c_TweakValueString.m_Set("SettingsGlobal","DeviceRegion",f_res[0]);
}
}
return false;
}
/**
 * Splits the device code like p_SetDeviceRegion, then scans the language table after its header
 * row as tab-separated columns: column 0 is the language index, 1 the locale, 3 the distance. A
 * locale with a region matches only if the device also has the same region; a locale without one
 * matches on the language part alone. The first matching row wins, and with no match the language
 * falls back to 0 and false is returned.
 */
public final boolean p_GetLanguageFromDevice(){
String f_devloc=CoreUtils.GetLanguageCode();
String[] f_res=bb_std_lang.emptyStringArray;
if(f_devloc.indexOf("_")!=-1){
f_res=bb_std_lang.split(f_devloc,"_");
}else{
if(f_devloc.indexOf("-")!=-1){
f_res=bb_std_lang.split(f_devloc,"-");
}else{
f_res=bb_std_lang.stringArray(1);
f_res[0]=f_devloc;
}
}
String f_devicelangfile=bb_app.g_LoadString("MyData/Languages/DeviceLanguageCodes.txt");
String[] f_devicelangdata=bb_std_lang.split(f_devicelangfile,"\n");
f_devicelangdata=bb_std_lang.sliceArray(f_devicelangdata,1);
for(int f_i=0;f_i<=bb_std_lang.length(f_devicelangdata)-1;f_i=f_i+1){
String[] f_line=bb_std_lang.split(f_devicelangdata[f_i],"\t");
if(bb_std_lang.length(f_line)>1){
String[] f_devloctab=bb_std_lang.split(f_line[1],"_");
if(bb_std_lang.length(f_devloctab)>1){
if(f_devloctab[0].compareTo(f_res[0])==0 && bb_std_lang.length(f_res)>1 && f_devloctab[1].compareTo(f_res[1])==0){
c_TPlayer.m_opLanguage=Integer.parseInt(f_line[0].trim());
c_TPlayer.m_opDistance=Integer.parseInt(f_line[3].trim());
break;
}
}else{
if(bb_std_lang.length(f_devloctab)==1){
if(f_devloctab[0].compareTo(f_res[0])==0){
c_TPlayer.m_opLanguage=Integer.parseInt(f_line[0].trim());
c_TPlayer.m_opDistance=Integer.parseInt(f_line[3].trim());
break;
}
}
}
}
}
if(c_TPlayer.m_opLanguage==-1){
c_TPlayer.m_opLanguage=0;
return false;
}
return true;
}
/**
 * Sets locale and formations; with the reload flag, cached pop screens are shelved and shells are
 * purged and rebuilt so screens pick up the new text. p_DoSetUp passes false because it builds
 * those screens itself afterwards.
 */
public final void p_SetLanguageAndGender(int l_,int g_,boolean allow_inworld_reload_){
c_TPlayer.m_opLanguage=l_;
c_TLocale.m_SetUp(c_TPlayer.m_opLanguage,g_);
c_TFormation.m_SetUp();
if(allow_inworld_reload_){
if(c_MatchEngine.m_cachedPopScreen!=null){
c_MatchEngine.m_cachedPopScreen.p_Shelve();
c_MatchEngine.m_cachedPopScreen=null;
}
if(TapBall3D.cachedPopScreen!=null){
TapBall3D.cachedPopScreen.p_Shelve();
TapBall3D.cachedPopScreen=null;
}
c_GShell.m_Purge(bb_empty.g_emptyStringArray);
c_DynamicOverlayLayers.m_Purge();
c_GShell.m_SetActive("Background","background",false,true);
c_GShell.m_SetActive("Sounds","sounds",false,true);
TScreenCardPrep.updatePrepScreen();
c_GShell.m_SetActive("FlyingCard","carddraganddrop",false,true);
c_TScreen_CommonUI.m_SetUpScreen();
c_TScreen_ScreenBlocker.m_SetUpScreen();
TScreenFtue.setUpScreen();
Tweet.m_Init();
c_Store.m_Inst2().p_RefreshText();
}
}
/**
 * Registers each component with the social hub under its activation number and applies the stored
 * ad config. m_apisInitialised is set last, so consent handling starts only once every component
 * here is added.
 */
public final void p_InitialiseAPIs(){
Firebase.GetInstance().StartSession();
c_FakeConfigComponent f_fakeConfig=(new c_FakeConfigComponent()).m_FakeConfigComponent_new();
f_fakeConfig.p_Activate(5);
c_SocialHub.m_Instance2().p_Add11(f_fakeConfig);
c_SocialHub.m_Instance2().m_adManager.p_ApplyConfig(bb_gamestate.g_fuseparam_ad_config);
c_FlurryComponent f_flurry=(new c_FlurryComponent()).m_FlurryComponent_new();
f_flurry.p_SetApiKey("YOUR_FLURRY_API_KEY");
AnalyticsHelper.getInstance().addComponent(f_flurry);
c_AdMobComponent f_admob=(new c_AdMobComponent()).m_AdMobComponent_new();
f_admob.p_Activate(1);
f_admob.p_SetApiKeyID("YOUR_ADMOB_APP_ID");
c_SocialHub.m_Instance2().p_Add11(f_admob);
c_FyberComponent f_fyber=(new c_FyberComponent()).m_FyberComponent_new();
f_fyber.p_Activate(1);
f_fyber.p_SetApiKeyID("YOUR_FYBER_APP_ID");
c_SocialHub.m_Instance2().p_Add11(f_fyber);
c_LocalNotifyComponent localNote=(new c_LocalNotifyComponent()).m_LocalNotifyComponent_new();
localNote.p_Activate(6);
c_SocialHub.m_Instance2().p_Add11(localNote);
c_TwitterComponent f_twitter=(new c_TwitterComponent()).m_TwitterComponent_new();
f_twitter.p_Activate(2);
c_SocialHub.m_Instance2().p_Add11(f_twitter);
m_apisInitialised=true;
}
/**
 * Existing purchase components are first collected into a separate list and then removed, so the
 * hub's list is not changed while it is enumerated. Every product with a non-empty SKU goes into
 * the managed list, and non-consumables also go into the subscription list: a consumable "coins"
 * is only managed, a non-consumable "vip" is in both. The store must be populated first, as
 * p_DoSetUp does.
 */
public static void m_CreateIAPs(){
c_ArrayList4 f_iaps=(new c_ArrayList4()).m_ArrayList_new();
c_IDepEnumerator5 f_componentEnum=c_SocialHub.m_Instance2().m_components.p_ObjectEnumerator();
while(f_componentEnum.p_HasNext()){
c_APIComponent f_comp=f_componentEnum.p_NextObject();
c_IAPAbstr f_iap=bb_std_lang.as(c_IAPAbstr.class,f_comp);
if(f_iap!=null){
f_iaps.p_Add11(f_comp);
}
}
c_IDepEnumerator5 f_removeEnum=f_iaps.p_ObjectEnumerator();
while(f_removeEnum.p_HasNext()){
c_APIComponent f_tRemove=f_removeEnum.p_NextObject();
c_SocialHub.m_Instance2().m_components.p_Remove5(f_tRemove);
}
String[] f_add_managedIds=bb_std_lang.emptyStringArray;
String[] f_add_subscriptionIds=bb_std_lang.emptyStringArray;
c_Enumerator7 f_productEnum=c_Store.m_Inst2().p_GetAllProducts().p_ObjectEnumerator();
while(f_productEnum.p_HasNext()){
ProductHard f_ph=bb_std_lang.as(ProductHard.class,f_productEnum.p_NextObject());
if(f_ph!=null){
String f_sku=f_ph.getSku();
if(f_sku.length()>0){
int f_insertPos=bb_std_lang.length(f_add_managedIds);
// The arrays grow by one slot per added SKU.
f_add_managedIds=bb_std_lang.resize(f_add_managedIds,f_insertPos+1);
f_add_managedIds[f_insertPos]=f_sku;
if(!f_ph.isConsumable()){
f_insertPos=bb_std_lang.length(f_add_subscriptionIds);
f_add_subscriptionIds=bb_std_lang.resize(f_add_subscriptionIds,f_insertPos+1);
f_add_subscriptionIds[f_insertPos]=f_sku;
}
}
}
}
c_GoogleIAPComponent f_gIab=(new c_GoogleIAPComponent()).m_GoogleIAPComponent_new();
f_gIab.p_Initialize2("YOUR_GOOGLE_PLAY_LICENSE_KEY",true,f_add_managedIds,f_add_subscriptionIds);
f_gIab.p_Activate(4);
c_SocialHub.m_Instance2().p_Add11(f_gIab);
c_SocialHub.m_Instance2().p_GetProductsDescription();
}
/**
 * Sets game state 2, loads global save data and then derives settings from it. The FTUE check
 * reads the loaded career total before the slot count below can raise it. For example, saves in
 * slots 0 and 2 give a count of 2 and raise a total of 0 to 2. Setup order matters here: APIs
 * before the remote refresh, and the store populated before purchase components are built.
 */
public final int p_DoSetUp(){
bb_std_lang.print(" --- DoSetUp");
bb_std_lang.print("Variant used is APP_VARIANT_NORMAL");
bb_std_lang.print(" - Variant FORCE_SOFT_KEYBOARD=False");
bb_generated.g_tSettings_VersionNumber.m_value=bb_std_lang.slice(bb_gamestate.g_gVersion,1);
c_TScreen.m_SetUp(false);
c_TDrawOb.m_SetUp();
c_Person.m_SetUp();
bb_gamestate.g_assistant=c_Person_Character.m_CreateAssistant();
c_GameCards.get().setPerson("AssistantSlotGameScreen",bb_gamestate.g_assistant,"GameScreen",false);
c_GameCards.get().setPerson("AssistantSlotMessage",bb_gamestate.g_assistant,"Message",false);
c_GameCards.get().setPerson("AssistantSlotFTUE",bb_gamestate.g_assistant,"Ftue",false);
m_gamestate=2;
c_TPlayer.m_LoadGlobalData(c_GameSave.m_LoadGlobalData());
TScreenCardPrep.updatePrepScreen();
if(bb_gamestate.g_gVersion.compareTo(bb_gamestate.g_gLastVersion)!=0){
// Notification progress is reset on a new version unless its state is 2.
if(bb_generated.g_tNotificationsData_State.p_Output()!=2.0f){
bb_generated.g_tNotificationsData_State.m_value=0.0f;
bb_generated.g_tNotificationsData_MatchCount.m_value=0.0f;
}
c_FeelGood.m_ResetOnNewVersion();
}
if(c_TPlayer.m_totalCareersCreated==0){
c_FTUE.m_Get().p_SetCurrentStep(1.0f);
c_FTUE.m_Get().p_SetEnabled(true);
}
p_SetDeviceRegion();
// A language still unset marks a first run, so install time and version are recorded; the check
// below also fills them if they are empty.
if(c_TPlayer.m_opLanguage==-1){
p_GetLanguageFromDevice();
bb_generated.g_tGlobalAnalyticsData_InstallTime.m_value=bb_gamestate.g_currentDateTime.p_ToString2();
bb_generated.g_tGlobalAnalyticsData_InstallVersion.m_value=bb_gamestate.g_gVersion;
}
if(bb_generated.g_tGlobalAnalyticsData_InstallVersion.p_OutputString().compareTo(bb_empty.g_emptyString)==0){
bb_generated.g_tGlobalAnalyticsData_InstallTime.m_value=bb_gamestate.g_currentDateTime.p_ToString2();
bb_generated.g_tGlobalAnalyticsData_InstallVersion.m_value=bb_gamestate.g_gVersion;
}
bb_generated.g_tSettingsGlobal_EcoModeEnabled.p_Output();
int f_careerSlotCount=0;
for(int f_careerSlot=0;f_careerSlot<3;f_careerSlot=f_careerSlot+1){
if(c_GameSave.m_HasSlotCareer(f_careerSlot)){
f_careerSlotCount+=1;
}
}
bb_generated.g_tSaveSlots_SlotCount.m_value=f_careerSlotCount;
if(c_TPlayer.m_totalCareersCreated<f_careerSlotCount){
c_TPlayer.m_totalCareersCreated=f_careerSlotCount;
}
c_ReplaySave.m_CheckLegacySaves();
c_AudioManager.m_Get().p_SetChannelVolumeFactor(c_TPlayer.m_opVolume,false);
p_SetLanguageAndGender(c_TPlayer.m_opLanguage,(int)bb_generated.g_tSettingsGlobal_BootGender.m_value,false);
c_TLocale.m_LoadUpperLowerChars();
SafeNames.m_SetUp();
c_TScreen_CommonUI.m_SetUpScreen();
Tweet.m_Init();
c_TScreen_Message.m_CreateScreen();
c_TScreen_Home.m_CreateScreen();
c_TScreen_League.m_CreateScreen();
c_TScreen_LeagueFixtures.m_CreateScreen();
c_TScreen_ScreenBlocker.m_SetUpScreen();
CloudSetupScreen.setUpScreen((new c_Transition_TODO()).m_Transition_TODO_new());
p_InitialiseAPIs();
p_RefreshRemoteConfiguration();
c_Store.m_Inst2().p_Populate();
m_CreateIAPs();
AnalyticsHelper.getInstance().onStart();
c_SocialHub.m_Instance2().p_OnStart();
c_AchievementManager.m_GetInstance().loadAchievements();
if(bb_generated.g_tSettingsGlobal_MusicEnabled.p_Output()==1.0f){
c_AudioManager.m_Get().p_EnableMusic();
}else{
c_AudioManager.m_Get().p_DisableMusic();
}
return 0;
}
}
