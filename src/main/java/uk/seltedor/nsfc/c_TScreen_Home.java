/*
 * Runs the home screen. m_SetUpScreen prepares it on each entry, but may hand off to the finances,
 * staff or board-target screens first and return false. m_Update runs repeatedly while the screen
 * is shown, handling two-finger zoom of the facility view, a deferred ad preload, construction
 * tweaks and facility screen updates. m_HitGadget maps button names to actions. Static fields
 * carry state between these calls: pinch tracking is reset by setup, m_doubleCheckAds is armed at
 * the end of setup and used on a later touch, and m_fromSave steers construction tweak updates.
 */
package uk.seltedor.nsfc;

class c_TScreen_Home {
    static c_TScreen m_screen=null;
    static String m_s_btn_Build;
    static String m_s_btn_CancelBuild;
    static String m_s_btn_Play;
    static String m_s_generateskill;
    static String m_s_generatephysio;
    static String m_s_generatefitness;
    static String m_s_generateyouth;
    static String m_s_generatescout;
    static String m_s_generatemanager;
    static float m_startingScale=.0f;
    static float m_lastZoom=.0f;
    /**
     * Touch start points for a pinch; null means no two-finger gesture is in progress.
     */
    static Point m_touchStart1=null;
    static Point m_touchStart2=null;
    /**
     * Pending messages, forwarded one at a time from the front by m_CheckMessageQueue.
     */
    static c_Stack24 m_messageQueue;
    public static int m_CreateScreen(){
        m_screen=c_TScreen.m_CreateScreen("home",bb_empty.g_emptyString);
        return 0;
    }
    /**
     * True when the screen was last set up from a save; m_UpdateConstruction passes its negation
     * to each cooldown.
     */
    static boolean m_fromSave=false;
    static boolean m_doubleCheckAds=false;
    /**
     * Skipped while the GameScreen shell is hidden or any dynamic overlay is in the chain;
     * otherwise each of the 12 construction cooldowns updates its tweaks.
     */
    public static void m_UpdateConstruction(){
        if(c_GShell.m_Get("GameScreen").settings.m_Visible==0){
            return;
        }
        if(c_DynamicOverlayLayers.m__Shell_Chain.p_Length2()>0){
            return;
        }
        for(int i=0;i<12;i=i+1){
            bb_gamestate.g_player.m_constructionCooldowns[i].p_UpdateHomeConstructionTweaks(!m_fromSave);
        }
    }
    public static int m_Update(){
        c_GScreen tFacilityScreen=null;
        c_TickerManager.m_Get().p_Update2();
        // The ticker still updates while help is shown, but zoom and all later work are skipped.
        if(c_TScreen.m_HelpDisplayed()){
            return 0;
        }
        // On the first frame with both touches down, the start points are recorded and the zooming
        // flag is raised.
        if(bb_input.g_TouchDown(0)!=0 && bb_input.g_TouchDown(1)!=0){
            if(m_touchStart1==null){
                m_touchStart1=new Point().init((int)bb_virtualdisplay.g_VTouchX(0,false),(int)bb_virtualdisplay.g_VTouchY(0,false));
                m_touchStart2=new Point().init((int)bb_virtualdisplay.g_VTouchX(1,false),(int)bb_virtualdisplay.g_VTouchY(1,false));
                bb_generated.g_tFacilityView_Zooming.m_value=1.0f;
            }
            if(bb_generated.g_tFacilityView_Focused.m_value.compareTo(FacilityView.m_NO_FOCUS)==0){
                // A zero m_lastZoom means the pinch has not engaged yet. It engages when
                // g_CompareDistance gives a positive result for either finger against its start
                // point, with 30.0 passed in.
                if(m_lastZoom==.0f){
                    if(bb_math3.g_CompareDistance(bb_virtualdisplay.g_VTouchX(0,false),bb_virtualdisplay.g_VTouchY(0,false),m_touchStart1.x,m_touchStart1.y,30.0f)>.0f || bb_math3.g_CompareDistance(bb_virtualdisplay.g_VTouchX(1,false),bb_virtualdisplay.g_VTouchY(1,false),m_touchStart2.x,m_touchStart2.y,30.0f)>.0f){
                        m_startingScale=bb_generated.g_tFacilityView_Scale.p_Output();
                        m_lastZoom=bb_math3.g_GetDistance(bb_virtualdisplay.g_VTouchX(0,false),bb_virtualdisplay.g_VTouchY(0,false),bb_virtualdisplay.g_VTouchX(1,false),bb_virtualdisplay.g_VTouchY(1,false));
                    }
                }else{
                    float tcurrentDistance=bb_math3.g_GetDistance(bb_virtualdisplay.g_VTouchX(0,false),bb_virtualdisplay.g_VTouchY(0,false),bb_virtualdisplay.g_VTouchX(1,false),bb_virtualdisplay.g_VTouchY(1,false));
                    // Only the change since the previous frame is applied. For example, fingers
                    // moving 50 units further apart raise the scale by 50*0.002 = 0.1, clamped
                    // between the min and max scale outputs.
                    bb_generated.g_tFacilityView_Scale.m_value=bb_math2.g_Clamp2(bb_generated.g_tFacilityView_Scale.m_value+(tcurrentDistance-m_lastZoom)*0.002f,bb_generated.g_tFacilityView_MinScale.p_Output(),bb_generated.g_tFacilityView_MaxScale.p_Output());
                    m_lastZoom=tcurrentDistance;
                }
            }
        }else{
            // Lifting either finger ends the pinch, clears its state and drops the zooming flag.
            if(m_touchStart1!=null){
                m_lastZoom=.0f;
                m_touchStart1=null;
                m_touchStart2=null;
                bb_generated.g_tFacilityView_Zooming.m_value=.0f;
            }
        }
        if(bb_input.g_TouchDown(0)!=0){
            // Runs on a touch after setup has armed the flag, and only if rewarded ads are
            // enabled; the flag is cleared once the preload is requested.
            if(m_doubleCheckAds && c_TPlayer.m_AreRewardedAdsEnabled()){
                c_SocialHub.m_Instance2().p_ForcePreloadRewardedAd();
                m_doubleCheckAds=false;
            }
        }
        m_UpdateConstruction();
        tFacilityScreen=c_GShell.m_GetCurrent(FacilityScreen.SHELL);
        if(tFacilityScreen!=null && tFacilityScreen.name.compareTo(FacilityScreen.ID)==0){
            FacilityScreen.update();
        }
        // Consent is requested only outside the FTUE, and the flag is cleared after every update
        // either way.
        if(m_getAdinCubeConsent){
            if(!c_FTUE.m_Get().p_IsEnabled()){
                c_SocialHub.m_Instance2().p_RequestConsent("AdinCube");
            }
        }
        m_getAdinCubeConsent=false;
        return 0;
    }
    static boolean m_getAdinCubeConsent=false;
    /**
     * Returns true when it opened a board-target screen, which makes m_SetUpScreen stop. A new
     * list of 3 targets is made when none exist, at least one fixture has been played and setup is
     * allowed. The first-intro message is used in year 1, or in year 2 if the FTUE-complete tweak
     * is 1.
     */
    public static boolean m_UpdateTargets(){
        if((c_BoardTarget.m_glist==null || c_BoardTarget.m_glist.p_IsEmpty()) && bb_gamestate.g_player.m_myclub.p_CountFixturesPlayed()>0 && TScreen_BoardTargets.isTargetSetUpAllowed()){
            c_BoardTarget.m_NewList(3);
            TScreen_BoardTargets.setUpScreen((bb_gamestate.g_player.m_date.p_GetYear()==1 || (bb_gamestate.g_player.m_date.p_GetYear()==2 && bb_generated.g_tFtue_Complete.p_Output()==1.0f))?"MSGINSTANT_BOARD_BOARDTARGET_FIRSTINTRO":"MSGINSTANT_BOARD_BOARDTARGET_INTRO",bb_class_locale.g_LText("boardtarget_new",false,bb_class_locale.g_LLCODE_NONE));
            return true;
        }
        if(c_BoardTarget.m_IsTimeForReview()){
            TScreen_BoardTargets.setUpScreen("MSGINSTANT_BOARD_BOARDTARGET_REVIEW",bb_empty.g_emptyString);
            return true;
        }
        // Board-target tweaks are refreshed only when no screen was opened.
        bb_gamestate.g_player.m_tweaks.p_UpdateBoardTargetTweaks();
        return false;
    }
    /**
     * Does nothing when there is no next fixture or its competition id does not resolve.
     */
    public static int m_EstimateAttendance(){
        c_TFixture tnextFixture=bb_gamestate.g_player.p_GetNextFixture();
        if(tnextFixture!=null){
            c_TCompetition tcomp=c_TCompetition.m_SelectById(tnextFixture.m_compid);
            if(tcomp!=null){
                tcomp.p_GetNextRound();
                bb_gamestate.g_player.p_SetAttendance(tcomp,tnextFixture);
            }
        }
        return 0;
    }
    public static void m_CheckNighttime(){
        c_UIScreen_Home.m_SetNighttime(.0f);
    }
    /**
     * The shared random seed is set to the fixture date before drawing. Weather is set only when a
     * draw from g_Rand2(80) is below the home stadium's absolute latitude and a second g_Rand2(4)
     * draw equals 1. With no fixture or club, the value stays 0.
     */
    public static void m_CheckWeather(){
        boolean tactual=false;
        c_TFixture tfixture=bb_gamestate.g_player.p_GetNextFixture();
        if(tfixture!=null){
            bb_random.g_Seed=tfixture.m_sdate;
            int tccid=tfixture.p_GetHomeTeamId(null);
            c_TClub tclub=c_TClub.m_SelectById(tccid,false);
            if(tclub!=null){
                int td=bb_functions.g_Rand2(80);
                if(td<bb_math2.g_Abs2(tclub.m_stadiumlatitude)){
                    if(bb_functions.g_Rand2(4)==1){
                        tactual=true;
                    }
                }
            }
        }
        bb_generated.g_tMatch_Weather.m_value=tactual?1.0f:0.0f;
    }
    /**
     * Returns true only if a message was handed on. It returns false while a new card is showing,
     * a Message shell is open or the queue is empty.
     */
    public static boolean m_CheckMessageQueue(){
        if(c_TScreen_NewCard.m_IsActive()){
            return false;
        }
        if(c_GShell.m_GetCurrent("Message")!=null){
            return false;
        }
        if(m_messageQueue.p_Length2()==0){
            return false;
        }
        c_MessageScreenData tmsg=m_messageQueue.p_Get6(0);
        m_messageQueue.p_Remove(0);
        c_TScreen_Message.m_QueueMessage(tmsg);
        return true;
    }
    /**
     * Returns false when it hands off to another screen and true once home has been activated. The
     * hand-off goes to finances when matchplayed is 1, staff when it is 2, or board targets. The
     * slide transition is used only when not loading from a save; otherwise the target screens get
     * null.
     */
    public static boolean m_SetUpScreen(c_Transition_Base t_transition,boolean t_postMatch,boolean t_fromSave){
        c_Transition_SlideFromRight t_t=null;
        if(m_screen==null){
            m_CreateScreen();
        }
        c_BadgeController tbc=(new c_BadgeController()).m_BadgeController_new("CardPrep","PlayerClubMasterBadge",null);
        tbc.p_GenerateBadge2(bb_gamestate.g_player.m_myclub);
        tbc=(new c_BadgeController()).m_BadgeController_new("CardPrep","StadiumClubMasterBadge",null);
        tbc.p_GenerateBadge2(bb_gamestate.g_player.m_myclub);
        // Reset before the early returns, so a hand-off leaves it false; it takes t_fromSave only
        // after home is activated.
        m_fromSave=false;
        // With no previous fixture, matchplayed is forced to 0, so neither post-match hand-off can
        // trigger.
        if(bb_gamestate.g_player.p_GetPrevFixture()==null){
            bb_gamestate.g_player.m_matchplayed=0;
        }
        if(bb_gamestate.g_player.m_matchplayed==1){
            if(!t_fromSave){
                t_t=(new c_Transition_SlideFromRight()).m_Transition_SlideFromRight_new();
            }
            c_TScreen_Finances.m_SetUpScreen(t_t);
            return false;
        }
        if(bb_gamestate.g_player.m_matchplayed==2){
            if(!t_fromSave){
                t_t=(new c_Transition_SlideFromRight()).m_Transition_SlideFromRight_new();
            }
            c_TScreen_Staff.m_SetUpScreen(true,t_t);
            return false;
        }
        // Board targets are checked outside the FTUE, or inside it when the board-target tweak is
        // 1.
        if((!c_FTUE.m_Get().p_IsEnabled() || bb_generated.g_tFtue_EnableBoardTargets.p_Output()==1.0f) && m_UpdateTargets()){
            return false;
        }
        bb_gamestate.g_player.m_tweaks.p_UpdateMainTweaks();
        bb_gamestate.g_player.p_RefreshSponsorUse();
        if(bb_gamestate.g_player.m_formation!=null && bb_gamestate.g_player.m_list_squad!=null){
            bb_std_lang.print("Ensuring squad is in good order (no selno gaps)");
            bb_gamestate.g_player.m_formation.p_CloseSelnoGaps(bb_gamestate.g_player.m_list_squad);
        }
        m_EstimateAttendance();
        c_TScreen.m_SetActive("home",bb_empty.g_emptyString,false,0,t_transition);
        m_fromSave=t_fromSave;
        m_CheckNighttime();
        m_CheckWeather();
        c_Messages.m_CountMessages(true,true);
        if(t_fromSave){
            bb_gamestate.g_player.p_ResetHomeContinueText();
        }
        // During the FTUE, pre-match events are replaced by a single end-of-season event.
        if(!c_FTUE.m_Get().p_IsEnabled()){
            if(t_fromSave || t_postMatch){
                bb_gamestate.g_player.p_SetUpPreMatchEvents();
            }else{
                bb_gamestate.g_player.p_SetPreMatchTweaks();
            }
        }else{
            bb_gamestate.g_player.m_preMatchEvents.p_Clear();
            bb_gamestate.g_player.m_preMatchEvents.p_AddLast55(new c_PME_EndOfSeason().m_PME_EndOfSeason_new(bb_class_locale.g_LText("pme_EndSeason",false,bb_class_locale.g_LLCODE_NONE)));
            bb_gamestate.g_player.p_SetPreMatchTweaks();
        }
        // The week number is offset by 34.666668 and truncated before the month lookup; week 1
        // gives (int)35.666668 = 35.
        bb_generated.g_tHome_CurrentMonth.m_value=c_TMyDate.m_GetStringMonth((int)((float)bb_gamestate.g_player.m_date.p_GetWeek()+34.666668f));
        bb_generated.g_tHome_CurrentWeek.m_value=(float)bb_gamestate.g_player.m_date.p_GetWeek();
        bb_generated.g_tHome_CurrentYear.m_value=bb_gamestate.g_player.m_STARTING_YEAR+bb_gamestate.g_player.m_date.p_GetYear();
        // Pinch state is reset so a gesture from before this entry does not carry over.
        m_lastZoom=.0f;
        m_startingScale=bb_generated.g_tFacilityView_Scale.p_Output();
        m_touchStart1=null;
        m_touchStart2=null;
        c_AchievementManager.m_GetInstance().updateUnclaimedAchievementTweak();
        bb_class_managertickers.g_InitialiseTickers();
        c_TickerManager.m_Get().p_SetUp9("GameScreen",true,true);
        c_TickerManager.m_Get().p_UpdateTweaks();
        // Cooldowns are validated before m_UpdateConstruction reads them.
        for(int i=0;i<12;i=i+1){
            bb_gamestate.g_player.m_constructionCooldowns[i].p_Validate();
        }
        m_UpdateConstruction();
        bb_gamestate.g_player.p_CheckConsecutiveLogin(true);
        if(t_postMatch){
            bb_gamestate.g_player.p_CheckTransferWindow();
        }
        // On a normal entry, at most one prompt is shown, tried in order: card-carousel hint,
        // buying-players hint, transfer-window hint, notifications, then the message queue. Hints
        // are considered only when no overlay is on top, no new card is showing and no Message
        // shell is open.
        if(!t_fromSave){
            boolean tpopupActive=false;
            if(bb_generated.g_tDynamicOverlay_CurrentTopOverlay.p_OutputString().compareTo(bb_empty.g_emptyString)==0){
                if(!c_TScreen_NewCard.m_IsActive() && c_GShell.m_GetCurrent("Message")==null){
                    // The carousel trigger is raised by 0 below star level 4, by 3 for levels 4 to
                    // 6 and by 7 for 7 to 10. Above 10 there is no carousel hint. For example, at
                    // level 5 with a trigger of 10, the count must reach 13.
                    int tstarLevel=bb_gamestate.g_player.p_GetAdjustedStarLevel();
                    if(tstarLevel<=10){
                        int tadjust=7;
                        if(tstarLevel<4){
                            tadjust=0;
                        }else if(tstarLevel<7){
                            tadjust=3;
                        }
                        if(bb_generated.g_tContextHint_CardCarouselCount.p_Output()>=bb_generated.g_tContextHint_CardCarouselTrigger.p_Output()+(float)tadjust && !c_FTUE.m_Get().p_IsEnabled()){
                            tpopupActive=true;
                            bb_generated.g_tContextHint_CardCarouselEnabled.m_value=1.0f;
                        }
                    }
                    if(!tpopupActive && bb_gamestate.g_player.p_GetMatchesPlayed(1)>2 && !c_AchievementManager.m_GetInstance().getAchievementByKey("HireScout").p_GetIsCompleted()){
                        tpopupActive=c_FTUE.m_Get().p_SetContextHint("BuyingPlayers",1,true);
                    }
                    if(!tpopupActive){
                        if(bb_gamestate.g_player.p_TransferWindowIsOpen(false)){
                            tpopupActive=c_FTUE.m_Get().p_SetContextHint("TransferWindow",1,true);
                        }
                    }
                }
            }
            // m_CheckNotifications returns false, so the message queue is checked whenever no hint
            // was shown.
            if(!tpopupActive){
                tpopupActive=m_CheckNotifications();
            }
            if(!tpopupActive){
                m_CheckMessageQueue();
            }
            c_FeelGood.m_CheckRateApp();
        }else{
            bb_generated.g_tContextHint_CardCarouselEnabled.m_value=0.0f;
            bb_generated.g_tContextHint_BuyingPlayersEnabled.m_value=0.0f;
            bb_generated.g_tContextHint_TransferWindowEnabled.m_value=0.0f;
            c_SocialHub.m_Instance2().p_CheckForPendingAdRewards();
        }
        m_doubleCheckAds=true;
        return true;
    }
    public static int m_OnButtonBuild(){
        FacilityScreen.setUpScreen(FacilityUtils.m_GetId(bb_generated.g_tFacilityView_Focused.m_value));
        return 0;
    }
    /**
     * If GameScreen is not showing home, home is set up first as neither post-match nor from save;
     * the setup may hand off to another screen and return false.
     */
    public static void m_GoToFacility(int t_facilityId,c_Transition_Base t_t){
        if(c_GShell.m_GetCurrent("GameScreen").name.compareTo("home")!=0){
            m_SetUpScreen(t_t,false,false);
        }
        c_UIScreen_Home.m_SetCurrentFacility(t_facilityId,true);
        m_OnButtonBuild();
    }
    public static int m_OnButtonCancelBuild(){
        bb_generated.g_tFacilityView_Focused.m_value=FacilityView.m_NO_FOCUS;
        FacilityScreen.onCancelPreview(false);
        return 0;
    }
    public static int m_OnButtonPlay(){
        bb_gamestate.g_player.p_Play2();
        return 0;
    }
    /**
     * Coaching card ids used: skill 0, fitness 1, youth 2, scout 3, physio 4. The ticker manager
     * receives every gadget name afterwards, whether or not it matched.
     */
    public static int m_HitGadget(String t_name,String t_param){
        if(t_name.compareTo(m_s_btn_CancelBuild)==0){
            m_OnButtonCancelBuild();
        }else if(t_name.compareTo(m_s_btn_Build)==0){
            m_OnButtonBuild();
        }else if(t_name.compareTo(m_s_btn_Play)==0){
            m_OnButtonPlay();
        }else if(t_name.compareTo(m_s_generateskill)==0){
            bb_gamestate.g_player.p_GenerateCoachingCard(0,bb_empty.g_emptyString);
        }else{
            if(t_name.compareTo(m_s_generatemanager)==0){
                bb_gamestate.g_player.p_CreateRandomManagerCard(true,true);
            }else{
                if(t_name.compareTo(m_s_generatephysio)==0){
                    bb_gamestate.g_player.p_GenerateCoachingCard(4,bb_empty.g_emptyString);
                }else{
                    if(t_name.compareTo(m_s_generatefitness)==0){
                        bb_gamestate.g_player.p_GenerateCoachingCard(1,bb_empty.g_emptyString);
                    }else{
                        if(t_name.compareTo(m_s_generateyouth)==0){
                            bb_gamestate.g_player.p_GenerateCoachingCard(2,bb_empty.g_emptyString);
                        }else{
                            if(t_name.compareTo(m_s_generatescout)==0){
                                bb_gamestate.g_player.p_GenerateCoachingCard(3,bb_empty.g_emptyString);
                            }
                        }
                    }
                }
            }
        }
        c_TickerManager.m_Get().p_HitGadget(t_name,t_param);
        return 0;
    }
    public static boolean m_CheckNotifications(){
        return false;
    }
}
