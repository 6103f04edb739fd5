/*
 * Shows a house interstitial advert chosen from configuration. There are two maps, one for online
 * and one for offline, each from an id to an image key. setUpScreen loads any empty map, picks
 * online or offline from a connectivity check, and picks a random id. It then activates the
 * overlay, sets the image and, when online, reports the view. A click either runs a local command
 * ("store" or "instantmsg") or opens a URL, reports online clicks, and closes the overlay.
 */
package uk.seltedor.nsfc;

class FakeAdScreen{
    
    static c_TScreen screen;		
    
    /**
     * Fixed in setUpScreen and read again by the click handler, so both use the same map and
     * config keys.
     */
    static boolean onlineAdvert;
    static int advertId;
    
    static c_IntMap8 onlineIds, offlineIds;		
    
    public static void loadOnlineIds() {
        
        // Clears first so a reload keeps no earlier entries. When disabled, the map stays empty,
        // and setUpScreen will load it again on the next showing.
        onlineIds.p_Clear();
        
        //If disabled, no online adverts are loaded
        if (bb_generated.g_tcFakeInterstitial.p_Get("OnlineEnabled") == 0.0f) return;            
        
        String[] enabledIds = bb_std_lang.split(bb_generated.g_tcFakeInterstitial.p_GetString("OnlineEnabledIds"),"|");                    
        // Ids are separated by "|". Empty entries, for example from a trailing "|", are skipped.
        for(int idstindex=0,idsLen=bb_std_lang.length(enabledIds);idstindex<idsLen;idstindex++) { 
            String szId = enabledIds[idstindex];
            if (szId.compareTo("")!=0) {
                
                //A leading '#' marks a local image
                String url = bb_generated.g_tcFakeInterstitial.p_GetString("OnlineImageURL"+szId);
                
                String atlasKey;
                
                if (url.startsWith("#")){
                    
                    // The text after '#' is used as the atlas key directly. Only remote images get
                    // a generated key and an async fetch with a fallback image.
                    atlasKey = bb_std_lang.slice(url,1);
                    
                } else {
                    
                    atlasKey = "FakeAd_OnlineImage_"+szId;
                    AtlasManager.getTextureAsync(atlasKey, url, bb_generated.g_tcFakeInterstitial.p_GetString("OnlineFallbackImage"+szId),1, 0, 0);
                    
                }
                
                // The id string is parsed with TryStrToInt, and that number becomes the key that
                // advertId holds later.
                onlineIds.p_Set6(bb_numberparser.g_TryStrToInt( szId),atlasKey);
            }
        }
    }
    
    public static void loadOfflineIds() {
        
        offlineIds.p_Clear();
        
        //If disabled, no offline adverts are loaded
        if (bb_generated.g_tcFakeInterstitial.p_Get("OfflineEnabled") == 0.0f) return;
        
        String[] enabledIds = bb_std_lang.split(bb_generated.g_tcFakeInterstitial.p_GetString("OfflineEnabledIds"),"|");                
        for(int idstIndex=0,idsLen=bb_std_lang.length(enabledIds);idstIndex<idsLen;idstIndex++) { 
            String szId = enabledIds[idstIndex];
            if (szId.compareTo("")!=0) {                
                //A leading '#' marks a local image
                String url = bb_generated.g_tcFakeInterstitial.p_GetString("OfflineImageURL" + szId);
                // Offline entries keep only the image name. No async load is started for them.
                if (url.startsWith("#")) url = bb_std_lang.slice(url,1);
                
                
                offlineIds.p_Set6(bb_numberparser.g_TryStrToInt(szId),url);
            }
        }
        
    }		
    
    public static void loadIds(){
        loadOnlineIds();
        loadOfflineIds();
    }
    
    public static int createScreen() {
        screen = c_TScreen.m_CreateScreen("fakead",bb_empty.g_emptyString);	       
        return 0;
    }
    
    public static c_IntMap8 getRelevantIds() {                
        if (onlineAdvert)
            return onlineIds;
        else
            return offlineIds;
    }
    
    public static int pickRandomId(c_IntMap8 ids) {
        // Walks the key enumerator, counting randInt down, and returns the key at position
        // randInt. For example, 2 returns the third key. An empty map, or a position past the end,
        // gives -1.
        int randInt = bb_functions.g_Rand(0,ids.p_Count());
        c_KeyEnumerator12 keys = ids.p_Keys().p_ObjectEnumerator();
        while (keys.p_HasNext()) {
            int k = keys.p_NextObject();
            if (randInt == 0)
                return k;
            
            --randInt;                
        }
        
        return -1;
    }
    
    public static int setUpScreen() {
        
        if (screen == null)     createScreen();
        
        // Empty maps are reloaded here, so createScreen and the loaders are not needed beforehand.
        if (onlineIds.p_Count() == 0) loadOnlineIds();
        if (offlineIds.p_Count() == 0) loadOfflineIds();
        
        onlineAdvert = bb_gamestate.g_CheckIsOnline(false);
        
        //Get the current Ids to pump from
        advertId = pickRandomId(getRelevantIds());
        
        //Nothing to choose from, so exit
        if (advertId < 0) return 0;
        
        //Update the gadget
        c_GShell.m_SetActive("OverlayFakeAd", "fakead", false, true);
        // getRelevantIds is called again after onlineAdvert is set, so the image comes from the
        // same map advertId was drawn from.
        UIScreenFakeAd.setImage(getRelevantIds().p_Get6(advertId));
        
        if (onlineAdvert) {
            AnalyticsHelper.getInstance().sendFakeOnlineAdSeen(advertId, bb_generated.g_tcFakeInterstitial.p_GetString("OnlineImageURL" + FakeAdScreen.advertId), bb_generated.g_tcFakeInterstitial.p_GetString("OnlineDestURL" + FakeAdScreen.advertId));
        }
        
        return 0;
    }		
    
    public static void onButtonClose() {        
        c_GShell.m_Pop("OverlayFakeAd");             
    }
    
    public static void onButtonAdvert(){
        String url;
        
        if (onlineAdvert)
            url = bb_generated.g_tcFakeInterstitial.p_GetString("OnlineDestURL" + advertId);
        else
            url = bb_generated.g_tcFakeInterstitial.p_GetString("OfflineDestURL" + advertId);
        
        //No url, nothing to do
        if (url.compareTo("") == 0) return;
        
        //OfflineDestURL only supports commands
        boolean local = !onlineAdvert;
        
        //A leading '#' marks a command
        if (url.charAt(0)=='#') {	
            local = true;
            url = bb_std_lang.slice(url,1);
        }					
        
        //COMMANDS
        if (local) {
            // A command is "name:argument". "store" opens the store on the given tab, or tab 1
            // when no argument is given. "instantmsg" sends its argument as a message from the
            // assistant.
            String[] cmds = bb_std_lang.split(url,":");
            String name = cmds[0];
            if (name.compareTo("store") == 0) {
                c_TScreen_Store.m_SetUpForTab(bb_std_lang.length(cmds) > 1 ? bb_numberparser.g_TryStrToInt(  cmds[1]) : 1);
            } else if (name.compareTo("instantmsg") == 0) {
                if (bb_std_lang.length(cmds) > 1) c_Messages.m_InstantMessage(bb_gamestate.g_assistant, cmds[1], null, bb_empty.g_emptyString, 1, null, 0);
            } else {
                // An unknown command leaves without reporting or closing.
                return;
            }			
        } else {
            bb_app.g_OpenUrl(url);
        }
        
        // Clicks are reported only for online adverts, matching the view report in setUpScreen.
        if (onlineAdvert)
            AnalyticsHelper.getInstance().sendFakeOnlineAdClicked(advertId, bb_generated.g_tcFakeInterstitial.p_GetString("OnlineImageURL" + FakeAdScreen.advertId), bb_generated.g_tcFakeInterstitial.p_GetString("OnlineDestURL" + FakeAdScreen.advertId));
        
        onButtonClose();
    }
    public static int hitGadget(String id,String data){
        if (id.compareTo("fakead.btn_Advert")==0)        onButtonAdvert();
        else if (id.compareTo("fakead.btn_Close")==0)    onButtonClose();
        return 0;
    }		
}
