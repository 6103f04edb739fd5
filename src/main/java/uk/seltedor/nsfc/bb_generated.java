/*
 * Fills the shared word table c_Phrase.m_words with sixteen string keys, each paired with an
 * accessor object, and declares a long list of static fields typed as game variables, tweak values
 * and tweak categories. The registration routine reads and writes none of these fields, and
 * nothing in this class assigns them, so each one stays null until some other code stores an
 * object in it. The fields are package-private, static and not final, so any class in
 * uk.seltedor.nsfc can read or replace them, and every reader sees the one shared value.
 */
package uk.seltedor.nsfc;

/**
 * The class has no explicit constructor and no instance fields, so all its members are reached
 * through the class name. Because the class itself is package-private, its implicit default
 * constructor is package-private too.
 */
class bb_generated{
	/**
	 * Calls p_Set5 on c_Phrase.m_words once per entry, in source order, and has a single return.
	 * c_Phrase.m_words must already refer to an object, or the first statement throws
	 * NullPointerException and nothing is stored. Each statement builds its accessor before p_Set5
	 * runs. An exception from a constructor or its m_..._new initializer therefore stops the
	 * sequence: earlier keys stay registered and later ones are never added. Whatever happens when
	 * a key is given a second time, for example on a repeat call, is decided inside p_Set5, not
	 * here.
	 */
	public static int g_InitAccessors(){
		// The value stored is whatever m_EX_Accessor_TBase_Team_new returns when called on the new
		// object, not the new expression itself. This key and "MatchAwayTeam." use the same
		// accessor class and differ only in the integer passed, 1 here and 2 on the next line, so
		// that number is all that tells the two registrations apart.
		c_Phrase.m_words.p_Set5("MatchHomeTeam.",new c_EX_Accessor_TBase_Team().m_EX_Accessor_TBase_Team_new(1));
		c_Phrase.m_words.p_Set5("MatchAwayTeam.",new c_EX_Accessor_TBase_Team().m_EX_Accessor_TBase_Team_new(2));
		// "Player." is paired with the TPlayer accessor built with argument 1. The next key,
		// "TPlayerClass.", uses the separate TPlayerGlobal accessor, whose initializer takes no
		// argument, so neither key text matches its accessor's class name exactly.
		c_Phrase.m_words.p_Set5("Player.",new c_EX_Accessor_TPlayer().m_EX_Accessor_TPlayer_new(1));
		c_Phrase.m_words.p_Set5("TPlayerClass.",new c_EX_Accessor_TPlayerGlobal().m_EX_Accessor_TPlayerGlobal_new());
		// This is the first of three keys that end in an opening parenthesis instead of a dot; the
		// other two are "TMatchPlayerFromId(" and "GetNextBuildPrice(". The parenthesis is part of
		// the string handed to p_Set5, so it belongs to the key exactly as stored.
		c_Phrase.m_words.p_Set5("Club(",new c_EX_Accessor_TClub().m_EX_Accessor_TClub_new(1));
		// "activeball." and "ballcontroller." are the only keys written in lower case. Java's
		// String.equals is case-sensitive, so the exact spelling matters wherever the table is
		// searched that way.
		c_Phrase.m_words.p_Set5("activeball.",new c_EX_Accessor_TFootball().m_EX_Accessor_TFootball_new(1));
		// c_EX_Accessor_TMatchPlayer is registered twice: under "ballcontroller." with argument 1,
		// and under "TMatchPlayerFromId(" with argument 2. Each registration builds its own
		// object, so this method gives the two entries no shared accessor instance.
		c_Phrase.m_words.p_Set5("ballcontroller.",new c_EX_Accessor_TMatchPlayer().m_EX_Accessor_TMatchPlayer_new(1));
		c_Phrase.m_words.p_Set5("TMatchPlayerFromId(",new c_EX_Accessor_TMatchPlayer().m_EX_Accessor_TMatchPlayer_new(2));
		// The key text "DrawCached." drops the Gel part of the accessor class name
		// c_EX_Accessor_GelDrawCached. A search by class name alone will not find this key.
		c_Phrase.m_words.p_Set5("DrawCached.",new c_EX_Accessor_GelDrawCached().m_EX_Accessor_GelDrawCached_new(1));
		c_Phrase.m_words.p_Set5("UIMatchConsts.",new c_EX_Accessor_UIMatchConsts().m_EX_Accessor_UIMatchConsts_new(1));
		// Key text and class name also differ across the next lines. "FacilityConsts." maps to the
		// UIFacilityConsts accessor, "UpsellTypes." to the UIUpsellTypes accessor, "UIKitStyles."
		// to the KitStyles accessor, and "UIControllerControlStates." to the
		// ControllerControlStates accessor. Each of these four is built by an initializer that
		// takes no argument.
		c_Phrase.m_words.p_Set5("FacilityConsts.",new c_EX_Accessor_UIFacilityConsts().m_EX_Accessor_UIFacilityConsts_new());
		c_Phrase.m_words.p_Set5("UpsellTypes.",new c_EX_Accessor_UIUpsellTypes().m_EX_Accessor_UIUpsellTypes_new());
		c_Phrase.m_words.p_Set5("UIKitStyles.",new c_EX_Accessor_KitStyles().m_EX_Accessor_KitStyles_new());
		c_Phrase.m_words.p_Set5("UIControllerControlStates.",new c_EX_Accessor_ControllerControlStates().m_EX_Accessor_ControllerControlStates_new());
		// "FTUEText." is paired with an accessor whose initializer gets 1, the same value most
		// argument-taking accessors here receive.
		c_Phrase.m_words.p_Set5("FTUEText.",new c_EX_Accessor_UIFTUEText().m_EX_Accessor_UIFTUEText_new(1));
		// This is the last registration, and the only one whose key names no accessor class;
		// c_EX_Accessor_IntClassWrapper is built with argument 1.
		c_Phrase.m_words.p_Set5("GetNextBuildPrice(",new c_EX_Accessor_IntClassWrapper().m_EX_Accessor_IntClassWrapper_new(1));
		// The 0 carries no status because it is returned on every normal completion. A caller
		// cannot use it to tell whether the registrations worked; a failure shows up only as an
		// exception escaping the method.
		return 0;
	}
	/**
	 * None of the fields below has an initializer, so by Java's rules each starts as null, and
	 * dereferencing one before it is assigned throws NullPointerException. Each name is g_t, a
	 * group word, an underscore and a member word. Fields starting with lower-case g_tc are
	 * exactly the c_TweakCategory ones; names starting with g_tC, such as g_tCardPrep, are
	 * ordinary fields.
	 */
	static c_TweakValueString g_tUnopenedPack_SelectedUId;
	/**
	 * The other g_tDilemma fields, g_tDilemma_CashReward and g_tDilemma_ContinueEnabled, are
	 * declared far below, and g_tcDilemma sits among the g_tEconomyBalance fields. A shared group
	 * word does not keep fields next to each other in this list.
	 */
	static c_GameVariable g_tDilemma_Selected;
	static c_GameVariable g_tRedeemCodeScreen_FocusedItem;
	/**
	 * The g_tKitEditor group starts here with a colour tweak and two c_GameVariable layers.
	 * g_tKitEditor_CurrentTab and the g_tKitEditor_Other colours appear much later, next to the
	 * g_tKitEditorSaved fields, which use a different group word.
	 */
	static c_TweakValueColour g_tKitEditor_SelectedColour;
	static c_GameVariable g_tKitEditor_OutfieldSelectedLayer;
	static c_GameVariable g_tKitEditor_GoalieSelectedLayer;
	/**
	 * This field is kept apart from the rest of the g_tTeamTalk fields. Within that group,
	 * g_tTeamTalk_State is a c_TweakValueFloat, while the timers, counts and flags are
	 * c_GameVariable, so a group word does not fix a single type.
	 */
	static c_TweakValueString g_tTeamTalk_BuiltText;
	/**
	 * All four g_tScreenTransition fields are c_GameVariable. They are separate from the
	 * g_tTransitionFade, g_tTransitionWipe, g_tTransitionSideMenuPush, g_tTransitionSideMenuPop
	 * and g_tTransitionHomeScreen groups declared later.
	 */
	static c_GameVariable g_tScreenTransition_SlideSpeed;
	static c_GameVariable g_tScreenTransition_SlideXMod;
	static c_GameVariable g_tScreenTransition_FadeSpeed;
	static c_GameVariable g_tScreenTransition_Active;
	/**
	 * This is the only string in the g_tRateAppConfig group. The rest come far below as
	 * c_GameVariable fields, plus g_tRateAppConfig_DelayBetweenRequests as a c_TweakValueFloat,
	 * with g_tRateAppData_YouthsGen mixed in among them.
	 */
	static c_TweakValueString g_tRateAppConfig_AndroidReviewLink;
	/**
	 * The other g_tSettings fields are declared much later, starting with g_tSettings_Sound. The
	 * g_tSettingsGlobal fields form a separate group with their own group word.
	 */
	static c_TweakValueString g_tSettings_VersionNumber;
	static c_TweakValueString g_tMenu_HomeContinueText;
	static c_GameVariable g_tHeader_DialogState;
	/**
	 * Three of the four g_tAnimatedLeague fields are c_GameVariable.
	 * g_tAnimatedLeague_PlayerDisplacementX is a c_TweakValueFloat and has to be handled through
	 * that type.
	 */
	static c_GameVariable g_tAnimatedLeague_EntrySpacing;
	static c_GameVariable g_tAnimatedLeague_ShouldAnimate;
	static c_TweakValueFloat g_tAnimatedLeague_PlayerDisplacementX;
	static c_GameVariable g_tAnimatedLeague_HasAnimatedOnce;
	/**
	 * The g_tUpsell fields are split into two runs: this one, and the one that begins with
	 * g_tUpsell_RetryUpsellDescription. g_tUpsellGlobal_Enabled, which ends this run, uses a
	 * different group word.
	 */
	static c_GameVariable g_tUpsell_SquadFullLackCoverAmount;
	static c_GameVariable g_tUpsell_SquadFullWeakCoverAmount;
	static c_GameVariable g_tUpsell_SquadFullInjuredCount;
	static c_GameVariable g_tUpsell_SquadFullSuspendedCount;
	static c_GameVariable g_tUpsell_SquadFullEnergyAmount;
	static c_GameVariable g_tUpsell_SquadFullHappinessAmount;
	static c_GameVariable g_tUpsell_SquadFullTeamFormAmount;
	static c_GameVariable g_tUpsell_SquadFullContractConcernsAmount;
	static c_GameVariable g_tUpsell_SquadFullDevelopmentConcernsAmount;
	static c_GameVariable g_tUpsellGlobal_Enabled;
	/**
	 * g_tcProfileCompare, the category whose name matches this field's group word, is declared far
	 * below among other c_TweakCategory fields.
	 */
	static c_GameVariable g_tProfileCompare_SelectedIndex;
	static c_GameVariable g_tPcParityGlobal_RegularSquadSizeCapOverride;
	static c_GameVariable g_tPcParityGlobal_Enabled;
	/**
	 * The four strings come first, then five c_GameVariable fields. g_tClubProfile_TeamCol1 and
	 * g_tClubProfile_TeamCol2 are c_TweakValueString, not c_TweakValueColour like the g_tPlayer
	 * kit colours, so they are held through the string tweak type.
	 */
	static c_TweakValueString g_tClubProfile_Name;
	static c_TweakValueString g_tClubProfile_TeamCol2;
	static c_TweakValueString g_tClubProfile_TeamCol1;
	static c_TweakValueString g_tClubProfile_LeagueName;
	static c_GameVariable g_tClubProfile_Energy;
	static c_GameVariable g_tClubProfile_Happiness;
	static c_GameVariable g_tClubProfile_StartersRating;
	static c_GameVariable g_tClubProfile_TeamStrength;
	static c_GameVariable g_tClubProfile_Id;
	static c_GameVariable g_tMatchReplayViewer_SelectedReplay;
	/**
	 * c_TweakValueFloat and c_GameVariable members are interleaved here. The category g_tcCardPrep
	 * is declared much later, right after the g_tKitEditor colour fields.
	 */
	static c_TweakValueFloat g_tCardPrep_EyeSepBias;
	static c_TweakValueFloat g_tCardPrep_EyeDepth;
	static c_GameVariable g_tCardPrep_DoubleBuffer;
	static c_TweakValueFloat g_tCardPrep_Frown;
	static c_TweakValueFloat g_tCardPrep_FrownX;
	static c_GameVariable g_tCardPrep_Base;
	static c_GameVariable g_tCardPrep_Age;
	/**
	 * Six c_GameVariable fields in out-then-in pairs for Match, Career and SaveReplay; each is a
	 * separate object.
	 */
	static c_GameVariable g_tTransitionFade_MatchFadeOutSpeed;
	static c_GameVariable g_tTransitionFade_MatchFadeInSpeed;
	static c_GameVariable g_tTransitionFade_CareerFadeOutSpeed;
	static c_GameVariable g_tTransitionFade_CareerFadeInSpeed;
	static c_GameVariable g_tTransitionFade_SaveReplayFadeOutSpeed;
	static c_GameVariable g_tTransitionFade_SaveReplayFadeInSpeed;
	/**
	 * This g_tMatch run is all c_GameVariable except g_tMatch_RetriesUpsellDesc, which is a
	 * string. The group continues later, after the g_tMatchFootballConstants fields, from
	 * g_tMatch_BallHeightMod to g_tMatch_AwayFlashIds, where float and string tweak types appear.
	 */
	static c_GameVariable g_tMatch_BallDieTimer;
	static c_GameVariable g_tMatch_InProgress;
	static c_GameVariable g_tMatch_NormTimeRemaining;
	static c_GameVariable g_tMatch_Possession;
	static c_GameVariable g_tMatch_Weather;
	static c_GameVariable g_tMatch_StadiumSize;
	static c_GameVariable g_tMatch_BallState;
	static c_GameVariable g_tMatch_WorkRate;
	static c_GameVariable g_tMatch_HomeTeamScored;
	static c_GameVariable g_tMatch_AwayTeamScored;
	static c_GameVariable g_tMatch_ResultsState;
	static c_GameVariable g_tMatch_RoofFade;
	static c_GameVariable g_tMatch_ControllingTeam;
	static c_GameVariable g_tMatch_ZoomOutPlayerTouchMod;
	static c_GameVariable g_tMatch_PenaltyShootout;
	static c_GameVariable g_tMatch_PlayerAtHome;
	static c_GameVariable g_tMatch_MaxCameraZoom;
	static c_GameVariable g_tMatch_MinCameraZoom;
	static c_GameVariable g_tMatch_Focus;
	static c_GameVariable g_tMatch_ChanceSting;
	static c_GameVariable g_tMatch_ViewingHome;
	static c_GameVariable g_tMatch_Prestige;
	static c_GameVariable g_tMatch_SplinePointsDistance;
	static c_GameVariable g_tMatch_TouchDown;
	static c_GameVariable g_tMatch_CTRLInputPressed;
	static c_GameVariable g_tMatch_TouchX;
	static c_GameVariable g_tMatch_TouchY;
	static c_GameVariable g_tMatch_ControllerTouchState;
	static c_GameVariable g_tMatch_InTapBall;
	static c_GameVariable g_tMatch_ForceTapOnSpotDist;
	static c_GameVariable g_tMatch_ForceDragToPointDist;
	static c_GameVariable g_tMatch_OffPitchTouchBuffer;
	static c_GameVariable g_tMatch_TapBallHeader;
	/**
	 * These g_tMatch_TapBall fields are separate from the g_tTapBall group declared later. The two
	 * sets of names differ by one underscore, so a search for one may miss the other.
	 */
	static c_GameVariable g_tMatch_TapBallPlayerX;
	static c_GameVariable g_tMatch_TapBallPlayerY;
	static c_GameVariable g_tMatch_TapBallPlayerZ;
	static c_GameVariable g_tMatch_TapBallShotDir;
	static c_GameVariable g_tMatch_DifficultyLever;
	static c_GameVariable g_tMatch_ShowRetriesUpsell;
	static c_GameVariable g_tMatch_RetriesEnabled;
	static c_GameVariable g_tMatch_RetriesType;
	static c_GameVariable g_tMatch_InfiniteRetries;
	static c_TweakValueString g_tMatch_RetriesUpsellDesc;
	static c_GameVariable g_tMatch_TeamTalkEnabled;
	static c_GameVariable g_tMatch_TeamTalkMaxEnergy;
	static c_GameVariable g_tMatch_TeamTalkCount;
	static c_GameVariable g_tMatch_ShowTeamTalkUpsell;
	static c_GameVariable g_tMatch_NRGCardsEnabled;
	static c_GameVariable g_tMatch_ShowNRGUpsell;
	static c_GameVariable g_tMatch_NRG25CardsCount;
	static c_GameVariable g_tMatch_NRG50CardsCount;
	static c_GameVariable g_tMatch_NRG75CardsCount;
	static c_GameVariable g_tMatch_DraggingTeamTalkCard;
	static c_GameVariable g_tRateAppData_ActiveRequestReason;
	/**
	 * g_tRateAppData_MatchCount, g_tRateAppData_State and the g_tNotificationsData pair below are
	 * c_TweakValueFloat, while g_tRateAppData_ActiveRequestReason just above is a c_GameVariable.
	 * A count or a state here is therefore held through the float tweak type.
	 */
	static c_TweakValueFloat g_tRateAppData_MatchCount;
	static c_TweakValueFloat g_tRateAppData_State;
	static c_TweakValueFloat g_tNotificationsData_MatchCount;
	static c_TweakValueFloat g_tNotificationsData_State;
	/**
	 * The g_tPlayer group mixes strings, colours and c_GameVariable fields. The home and away kit
	 * blocks list their members in the same order: shirt colours 1 and 2, shorts, goalie shirt
	 * colours 1 and 2, goalie shorts, then goalie kit style before kit style. Each away field
	 * therefore lines up with the home field in the same position.
	 */
	static c_TweakValueString g_tPlayer_FirstNameUpper;
	static c_TweakValueString g_tPlayer_SurnameUpper;
	static c_TweakValueString g_tPlayer_FullNameUpper;
	static c_TweakValueString g_tPlayer_StadiumName;
	static c_TweakValueString g_tPlayer_TeamName;
	static c_TweakValueColour g_tPlayer_TeamTextCol;
	static c_TweakValueColour g_tPlayer_HomeShirtCol1;
	static c_TweakValueColour g_tPlayer_HomeShirtCol2;
	static c_TweakValueColour g_tPlayer_HomeShortsCol;
	static c_TweakValueColour g_tPlayer_HomeGoalieShirtCol1;
	static c_TweakValueColour g_tPlayer_HomeGoalieShirtCol2;
	static c_TweakValueColour g_tPlayer_HomeGoalieShortsCol;
	static c_GameVariable g_tPlayer_HomeGoalieKitStyle;
	static c_GameVariable g_tPlayer_HomeKitStyle;
	static c_TweakValueColour g_tPlayer_AwayShirtCol1;
	static c_TweakValueColour g_tPlayer_AwayShirtCol2;
	static c_TweakValueColour g_tPlayer_AwayShortsCol;
	static c_TweakValueColour g_tPlayer_AwayGoalieShirtCol1;
	static c_TweakValueColour g_tPlayer_AwayGoalieShirtCol2;
	static c_TweakValueColour g_tPlayer_AwayGoalieShortsCol;
	static c_GameVariable g_tPlayer_AwayGoalieKitStyle;
	static c_GameVariable g_tPlayer_AwayKitStyle;
	/**
	 * g_tPlayer_BuxsString and g_tPlayer_Buxs are two separate fields of different types, and
	 * nothing in this class ties their values together.
	 */
	static c_TweakValueString g_tPlayer_BuxsString;
	static c_GameVariable g_tPlayer_Buxs;
	static c_GameVariable g_tPlayer_Gender;
	static c_GameVariable g_tPlayer_StarRating;
	static c_GameVariable g_tPlayer_StarLevel;
	static c_GameVariable g_tPlayer_TipsCount;
	static c_TweakValueString g_tUpsell_RetryUpsellDescription;
	static c_TweakValueString g_tUpsell_RetryUpsellMatchComment;
	static c_GameVariable g_tUpsell_RetryUpsellChance;
	static c_GameVariable g_tUpsell_SquadStartingInjuredCount;
	static c_GameVariable g_tUpsell_SquadStartingSuspendedCount;
	static c_GameVariable g_tUpsell_MatchNRGCardsEnergy;
	static c_GameVariable g_tUpsell_SquadStartingEnergyAmount;
	static c_GameVariable g_tUpsell_MatchTeamTalkEnergy;
	static c_GameVariable g_tUpsell_EnergyUpsellAppear;
	static c_GameVariable g_tUpsell_ShowSettingsRemoveAdsUpsell;
	static c_GameVariable g_tSettingsGlobal_EcoModeEnabled;
	static c_GameVariable g_tSettingsGlobal_CTRLShowMatchControls;
	static c_GameVariable g_tSettingsGlobal_UIMusicChoice;
	static c_GameVariable g_tSettingsGlobal_BootGender;
	static c_GameVariable g_tSettingsGlobal_MusicEnabled;
	static c_GameVariable g_tSettingsGlobal_InvertCameraY;
	static c_GameVariable g_tSettingsGlobal_InvertCameraX;
	static c_GameVariable g_tSettingsGlobal_OldNewLook;
	static c_TweakValueString g_tSettingsGlobal_DeviceRegion;
	/**
	 * The g_tRelocate fields follow the Selected, Scroll, ScrollTarget, ScrollVel pattern also
	 * used by the g_tSetup_Nation fields below, but each group keeps its own objects.
	 */
	static c_GameVariable g_tRelocate_LeagueSelected;
	static c_GameVariable g_tRelocate_LeagueScroll;
	static c_GameVariable g_tRelocate_LeagueScrollTarget;
	static c_GameVariable g_tRelocate_LeagueScrollVel;
	static c_GameVariable g_tTransitionWipe_ScreenState;
	static c_GameVariable g_tGraphics_FullScreen;
	static c_GameVariable g_tGraphics_AA;
	/**
	 * g_tLeagueFixtures and g_tFixtureInfo each have their own CompType and LeagueLevel fields.
	 * These are four distinct objects, not two shared ones.
	 */
	static c_GameVariable g_tLeagueFixtures_CompType;
	static c_GameVariable g_tLeagueFixtures_LeagueLevel;
	static c_GameVariable g_tLeagueFixtures_RoundNumber;
	static c_GameVariable g_tLeagueFixtures_RoundTotal;
	static c_GameVariable g_tLeagueFixtures_WeekNumber;
	static c_GameVariable g_tLeagueFixtures_LegNumber;
	static c_TweakValueString g_tLeagueFixtures_CompName;
	static c_GameVariable g_tFixtureInfo_CompType;
	static c_GameVariable g_tFixtureInfo_LeagueLevel;
	static c_GameVariable g_tFixtureInfo_TeamAwayStrength;
	static c_GameVariable g_tFixtureInfo_TeamHomeStrength;
	static c_GameVariable g_tContextHint_TransferWindowEnabled;
	static c_GameVariable g_tContextHint_KitEditorEnabled;
	static c_GameVariable g_tContextHint_BadgeEditorEnabled;
	static c_GameVariable g_tContextHint_NameEditorEnabled;
	static c_GameVariable g_tContextHint_BuyingPlayersEnabled;
	static c_GameVariable g_tContextHint_CardCarouselCount;
	static c_GameVariable g_tContextHint_CardCarouselEnabled;
	static c_GameVariable g_tContextHint_CardCarouselTrigger;
	static c_GameVariable g_tControllerInput_Enabled;
	static c_GameVariable g_tMatchHUD_ControllerControlsState;
	static c_GameVariable g_tMatchHUD_ShowControllerControls;
	/**
	 * g_tAdConfig mixes one c_GameVariable with two c_TweakValueFloat fields. The field after them
	 * uses a different group word, g_tAdConfigData, even though the two names are close.
	 */
	static c_GameVariable g_tAdConfig_ShowRewardedAfterIAP;
	static c_TweakValueFloat g_tAdConfig_PlyNRGRestored;
	static c_TweakValueFloat g_tAdConfig_RewardedRetryType;
	static c_TweakValueFloat g_tAdConfigData_PlyNRGMatchesSinceLastRewarded;
	static c_TweakValueFloat g_tNotificationsConfig_LocalSchedule;
	static c_TweakValueFloat g_tNotificationsConfig_InitialDelay;
	static c_TweakValueFloat g_tNotificationsConfig_SubsequentDelay;
	static c_GameVariable g_tTransitionSideMenuPush_ZoomInStartingScale;
	static c_GameVariable g_tTransitionSideMenuPush_ZoomOutTargetScale;
	static c_GameVariable g_tTransitionSideMenuPop_ZoomInStartingScale;
	static c_GameVariable g_tTransitionSideMenuPop_ZoomOutTargetScale;
	static c_GameVariable g_tTransitionHomeScreenIn_FadeSpeed;
	static c_GameVariable g_tTransitionHomeScreenOut_FadeSpeed;
	/**
	 * These three g_tInterstitial floats are separate from the g_tFakeInterstitial fields and from
	 * the g_tcFakeInterstitial category.
	 */
	static c_TweakValueFloat g_tInterstitial_Cooldown;
	static c_TweakValueFloat g_tInterstitial_GameTime;
	static c_TweakValueFloat g_tInterstitial_SessionTime;
	static c_GameVariable g_tDebug_Enabled;
	static c_GameVariable g_tDebug_FPS;
	static c_GameVariable g_tDebug_PostMatchSquadEnergy;
	static c_GameVariable g_tDebug_CompAwardEnabled;
	static c_GameVariable g_tDebug_TotalSquadEnergy;
	static c_GameVariable g_tDebug_ForceChances;
	static c_GameVariable g_tDebug_SaveCorruptBonus;
	static c_GameVariable g_tDebug_LeagueAllCups;
	static c_GameVariable g_tDebug_LevelUpIsScreen;
	static c_GameVariable g_tDebug_StackProfileCarousel;
	static c_GameVariable g_tDebug_TimerCards;
	static c_GameVariable g_tDebug_TimerParticle;
	static c_GameVariable g_tDebug_TimerRender;
	static c_GameVariable g_tDebug_TimerUpdate;
	static c_GameVariable g_tDebug_SetTeamStrength;
	static c_GameVariable g_tDebug_StadiumType;
	/**
	 * Last and Average values are kept as separate float tweaks for both Update and Render.
	 */
	static c_TweakValueFloat g_tFrameRate_LastUpdate;
	static c_TweakValueFloat g_tFrameRate_AverageUpdate;
	static c_TweakValueFloat g_tFrameRate_LastRender;
	static c_TweakValueFloat g_tFrameRate_AverageRender;
	static c_GameVariable g_tConstruction_Turn;
	static c_TweakValueString g_tDynamicOverlay_CurrentTopOverlay;
	static c_TweakValueString g_tDynamicOverlay_CurrentTopScreen;
	/**
	 * This is one of only two c_GameVariableInt fields in the class; the other is
	 * g_tPlayerSaved_Savings. Code that treats every g_tBuxCounter or g_tPlayerSaved member as a
	 * plain c_GameVariable will not match these two.
	 */
	static c_GameVariableInt g_tBuxCounter_Reset;
	static c_TweakValueString g_tBuxCounter_Output;
	static c_GameVariable g_tFakeInterstitial_OfflineEnabled;
	static c_GameVariable g_tFakeInterstitial_OnlineEnabled;
	static c_GameVariable g_tFakeInterstitial_OnlineOverrideChance;
	/**
	 * g_tRenameSaved is a different group word from g_tRename, whose focus and changed-flag fields
	 * are declared near the end.
	 */
	static c_TweakValueString g_tRenameSaved_StadiumName;
	static c_TweakValueString g_tRenameSaved_TeamName;
	static c_GameVariable g_tRenameSaved_Edited;
	/**
	 * The g_tFuseParams fields come in two runs: this pair, and four more that start with
	 * g_tFuseParams_AttendanceCommentLimit.
	 */
	static c_GameVariable g_tFuseParams_ShowRelocateOffer;
	static c_TweakValueString g_tFuseParams_AvailableNations;
	static c_TweakValueString g_tFaceGen_FileName;
	static c_GameVariable g_tPersonGeneration_RandomFNameNation;
	static c_GameVariable g_tPersonGeneration_RandomLNameNation;
	static c_GameVariable g_tPlayerSaved_NewScoutedPlayerFound;
	static c_GameVariable g_tPlayerSaved_DemoMatchesRemaining;
	static c_GameVariable g_tTransfer_BiddingState;
	static c_GameVariable g_tTransfer_InProgress;
	static c_GameVariable g_tSeasonReview_ReviewStep;
	static c_GameVariable g_tSeasonReview_SeasonYear;
	/**
	 * g_tQuestion_PersonHappiness and g_tQuestion_PersonHappiness_Displayed are separate fields.
	 * The second name contains an extra underscore, so it breaks the one-underscore pattern used
	 * by most names here.
	 */
	static c_GameVariable g_tQuestion_InProgress;
	static c_GameVariable g_tQuestion_NormTimeRemaining;
	static c_GameVariable g_tQuestion_SuccessRating;
	static c_GameVariable g_tQuestion_PersonHappiness;
	static c_GameVariable g_tQuestion_PersonHappiness_Displayed;
	static c_GameVariable g_tQuestion_StartTimer;
	static c_GameVariable g_tQuestion_TimedQuestion;
	static c_GameVariable g_tQuestion_TimeRemaining;
	static c_GameVariable g_tMeetingPerson_PersonType;
	static c_GameVariable g_tMeetingPerson_PostMinigame;
	static c_GameVariable g_tMeetingPerson_ContractConcernsVal;
	static c_GameVariable g_tMeetingPerson_DevelopmentConcernsVal;
	static c_GameVariable g_tMeetingPerson_FormConcernsVal;
	static c_GameVariable g_tMeetingPerson_SelectionConcernsVal;
	static c_TweakValueString g_tTweet_Message;
	static c_TweakValueString g_tTweet_PlayerName;
	static c_TweakValueString g_tTweet_Tag;
	static c_GameVariable g_tTweet_BringOn;
	static c_GameVariable g_tTweet_OnScreen;
	static c_GameVariable g_tTweet_Pending;
	/**
	 * The emitter X/Y and target X/Y fields are four independent c_GameVariable objects. The
	 * g_tStarRating_SparklesEmitter fields below have the same emitter layout under another group
	 * word.
	 */
	static c_GameVariable g_tMoney_BuxIncrease;
	static c_GameVariable g_tMoney_BuxEmitterState;
	static c_GameVariable g_tMoney_BuxEmitterX;
	static c_GameVariable g_tMoney_BuxEmitterY;
	static c_GameVariable g_tMoney_BuxTargetX;
	static c_GameVariable g_tMoney_BuxTargetY;
	static c_GameVariable g_tMoney_SetCounter;
	/**
	 * The matching category g_tcFacilityUpgrade is declared much later, after the g_tFacilityView
	 * fields.
	 */
	static c_GameVariable g_tFacilityUpgrade_SelectedScale;
	static c_GameVariable g_tFacilityUpgrade_UnselectedScale;
	static c_GameVariable g_tNewCard_CardCount;
	static c_GameVariable g_tIncome_IncomeAmount;
	static c_GameVariable g_tFinances_StarRatingEarned;
	static c_GameVariable g_tFinances_MaxEarnableStarRating;
	static c_GameVariable g_tFinances_TotalRevenue;
	static c_GameVariable g_tFinances_MarketingManagerBonus;
	static c_GameVariable g_tStarRating_StarRatingIncrease;
	static c_GameVariable g_tStarRating_SparklesEmitterState;
	static c_GameVariable g_tStarRating_SparklesEmitterX;
	static c_GameVariable g_tStarRating_SparklesEmitterY;
	/**
	 * g_tCurrentSponsor and g_tChooseSponsor are distinct groups. Only g_tCurrentSponsor_Name is a
	 * string; the rest are c_GameVariable.
	 */
	static c_GameVariable g_tCurrentSponsor_Id;
	static c_TweakValueString g_tCurrentSponsor_Name;
	static c_GameVariable g_tCurrentSponsor_ContractDuration;
	static c_GameVariable g_tCurrentSponsor_TermRemaining;
	static c_GameVariable g_tCurrentSponsor_WinBonus;
	static c_GameVariable g_tCurrentSponsor_WinBonusesEarned;
	static c_GameVariable g_tCurrentSponsor_GoalBonus;
	static c_GameVariable g_tCurrentSponsor_GoalBonusesEarned;
	static c_GameVariable g_tChooseSponsor_OfferCount;
	static c_GameVariable g_tChooseSponsor_Type;
	static c_GameVariable g_tChooseSponsor_Selected;
	static c_GameVariable g_tContractIncreaseSlider_Position;
	static c_GameVariable g_tCoachingTimers_NRGCoachingCardCount;
	static c_GameVariable g_tAchievements_UnclaimedCount;
	static c_GameVariable g_tAchievements_CurrentScrollChildXOffset;
	static c_GameVariable g_tAchievements_CurrentScrollChildYOffset;
	static c_GameVariable g_tAchievements_CurrentScrollUniformPadding;
	static c_GameVariable g_tAssistant_UnreadHighMessages;
	static c_GameVariable g_tAssistant_UnreadMediumMessages;
	static c_GameVariable g_tAssistant_UnreadLowMessages;
	/**
	 * g_tSetup_Nation uses the Selected, Scroll, ScrollTarget, ScrollVel pattern seen in
	 * g_tRelocate_League, and adds g_tSetup_ScrollSpacing.
	 */
	static c_GameVariable g_tSetup_FocusedItem;
	static c_GameVariable g_tSetup_Gender;
	static c_GameVariable g_tSetup_NationSelected;
	static c_GameVariable g_tSetup_NationScroll;
	static c_GameVariable g_tSetup_NationScrollTarget;
	static c_GameVariable g_tSetup_NationScrollVel;
	static c_GameVariable g_tSetup_ScrollSpacing;
	static c_GameVariable g_tHome_CurrentFacility;
	static c_GameVariable g_tHome_CurrentWeek;
	static c_TweakValueString g_tHome_CurrentMonth;
	static c_GameVariable g_tHome_CurrentYear;
	static c_GameVariable g_tHome_CameraMode;
	static c_GameVariable g_tHome_ForceTargetUpdate;
	static c_GameVariable g_tHome_ResetForceTargetUpdate;
	/**
	 * This is the main g_tClub run. g_tClub_LastResult is declared far below, and the category
	 * g_tcClub is near the end. Pairs such as g_tClub_TicketPriceBand and
	 * g_tClub_CurrentTicketPriceBand, or g_tClub_ShopPricesBand and g_tClub_CurrentShopPricesBand,
	 * are separate objects; writing one does not change the other.
	 */
	static c_GameVariable g_tClub_LastAttendanceEarnings;
	static c_GameVariable g_tClub_SquadSize;
	static c_GameVariable g_tClub_StadiumCapacity;
	static c_GameVariable g_tClub_StaffSize;
	static c_GameVariable g_tClub_Reputation;
	static c_GameVariable g_tClub_ManagerReputation;
	static c_TweakValueString g_tClub_ManagerReputationString;
	static c_GameVariable g_tClub_CurrentTab;
	static c_GameVariable g_tClub_CurrentTicketPriceBand;
	static c_GameVariable g_tClub_ViewComboSelected;
	static c_GameVariable g_tClub_ShopSales;
	static c_GameVariable g_tClub_ShopEnabled;
	static c_GameVariable g_tClub_ShopPricesBand;
	static c_GameVariable g_tClub_CurrentShopPricesBand;
	static c_TweakValueString g_tClub_Nation;
	static c_TweakValueString g_tClub_ShopPrices;
	static c_GameVariable g_tClub_TicketPrice;
	static c_GameVariable g_tClub_TicketPriceBand;
	static c_GameVariable g_tClub_AverageAttendance;
	static c_GameVariable g_tClub_HighestAttendance;
	static c_GameVariable g_tClub_LastAttendance;
	static c_GameVariable g_tCrowd_Attendance;
	static c_TweakValueFloat g_tTeamTalk_State;
	static c_GameVariable g_tTeamTalk_TimeRemaining;
	static c_GameVariable g_tTeamTalk_NormTimeRemaining;
	static c_GameVariable g_tTeamTalk_ActiveButtonsCount;
	static c_GameVariable g_tTeamTalk_Answered;
	static c_GameVariable g_tTeamTalk_MaxBoostAmount;
	/**
	 * The g_tLeague group holds c_GameVariable fields plus two strings and one c_TweakValueFloat,
	 * g_tLeague_DropdownLeague, so one group mixes three types.
	 */
	static c_GameVariable g_tLeague_CurrentTab;
	static c_GameVariable g_tLeague_LeagueType;
	static c_GameVariable g_tLeague_GroupCount;
	static c_GameVariable g_tLeague_SelectedGroup;
	static c_GameVariable g_tLeague_FixturesRound;
	static c_GameVariable g_tLeague_CompetitionType;
	static c_GameVariable g_tLeague_CompTypeFixtures;
	static c_GameVariable g_tLeague_StartingFixtureRound;
	static c_TweakValueString g_tLeague_GroupName;
	static c_TweakValueString g_tLeague_LeagueComboReadout;
	static c_TweakValueFloat g_tLeague_DropdownLeague;
	static c_GameVariable g_tLeague_TableTabEnabled;
	static c_TweakValueColour g_tFormColours_Win;
	static c_TweakValueColour g_tFormColours_Draw;
	static c_TweakValueColour g_tFormColours_Loss;
	static c_TweakValueString g_tBoardTargets_Message;
	static c_GameVariable g_tBoardTargets_TotalReward;
	/**
	 * Seconds, minutes, hours, days and g_tCareerAnalyticsData_CompleteTimePlayedSeconds are five
	 * separate c_GameVariable objects. Nothing declared here derives one from another. The
	 * category g_tcCareerAnalyticsData is near the end.
	 */
	static c_GameVariable g_tCareerAnalyticsData_TimePlayedSeconds;
	static c_GameVariable g_tCareerAnalyticsData_TimePlayedMinutes;
	static c_GameVariable g_tCareerAnalyticsData_TimePlayedHours;
	static c_GameVariable g_tCareerAnalyticsData_TimePlayedDays;
	static c_GameVariable g_tCareerAnalyticsData_CompleteTimePlayedSeconds;
	static c_TweakValueString g_tCareerAnalyticsData_MatchCompletedGameplayChances;
	static c_GameVariable g_tFuseParams_AttendanceCommentLimit;
	static c_GameVariable g_tFuseParams_AttendanceCommentCapacityPercentage;
	static c_TweakValueString g_tFuseParams_ExcludeNationNames;
	static c_GameVariable g_tFuseParams_AttendanceCommentEnabled;
	/**
	 * g_tFtue and g_tFtueNoLocal are distinct groups. g_tSettings_FtueTrainingEnabled is yet
	 * another field with a similar member word, in the g_tSettings group.
	 */
	static c_GameVariable g_tFtue_ChangedStep;
	static c_GameVariable g_tFtue_EnableBoardTargets;
	static c_GameVariable g_tFtue_Enabled;
	static c_GameVariable g_tFtue_FtueSeason;
	static c_GameVariable g_tFtue_Step;
	static c_GameVariable g_tFtue_ChangedTrainingStep;
	static c_GameVariable g_tFtue_TrainingEnabled;
	static c_GameVariable g_tFtue_TrainingStep;
	static c_GameVariable g_tFtue_Complete;
	static c_GameVariable g_tFtueNoLocal_ContextHintActive;
	static c_GameVariable g_tFtueNoLocal_MatchChanceFailCount;
	static c_GameVariable g_tFtueNoLocal_ForceSkillCardSelno;
	static c_GameVariable g_tFtueNoLocal_ShowWithEachCareer;
	static c_TweakValueString g_tOnline_ViewComboReadout;
	static c_GameVariable g_tOnline_ViewComboSelected;
	static c_GameVariable g_tOnline_CurrentTab;
	static c_GameVariable g_tOnlinePoints_SortingBy;
	static c_GameVariable g_tOnlinePoints_SortingReversed;
	static c_GameVariable g_tOnlineFinancial_SortingBy;
	static c_GameVariable g_tOnlineFinancial_SortingReversed;
	/**
	 * The g_tGlobalAnalyticsData and g_tSessionAnalyticsData fields alternate. Each session field
	 * is its own object, separate from the global field beside it.
	 */
	static c_GameVariable g_tGlobalAnalyticsData_TotalPlayTime;
	static c_TweakValueString g_tGlobalAnalyticsData_InstallTime;
	static c_TweakValueString g_tGlobalAnalyticsData_InstallVersion;
	static c_GameVariable g_tGlobalAnalyticsData_TotalIAPPurchased;
	static c_GameVariable g_tSessionAnalyticsData_TotalIAPPurchasedInSession;
	static c_GameVariable g_tGlobalAnalyticsData_TotalMatchesInAllCareers;
	static c_GameVariable g_tSessionAnalyticsData_TotalMatchesInSession;
	static c_TweakValueString g_tHistory_ChartToggle;
	static c_GameVariable g_tEndSeason_StatTopScorer;
	static c_GameVariable g_tEndSeason_StatMostAssists;
	static c_GameVariable g_tEndSeason_StatMostAppearances;
	static c_TweakValueString g_tEndSeason_TopScorer;
	static c_TweakValueString g_tEndSeason_MostAssists;
	static c_TweakValueString g_tEndSeason_MostAppearances;
	static c_TweakValueString g_tEndSeason_StarPlayer;
	static c_TweakValueString g_tEndSeason_PlayerOfTheYear;
	static c_TweakValueString g_tEndSeason_YoungPlayerOfTheYear;
	/**
	 * Among the g_tManager stats, counts are c_GameVariable, while streaks, ratios, percentages,
	 * biggest win or loss and preferred formation are c_TweakValueString. The type follows the
	 * member, not the group.
	 */
	static c_GameVariable g_tManager_CurrentTab;
	static c_GameVariable g_tManager_CameBackFromReplay;
	static c_GameVariable g_tManager_SelectedReplay;
	static c_TweakValueString g_tManager_ReplayHint;
	static c_GameVariable g_tManager_SelectedTrophyIndex;
	static c_TweakValueString g_tManager_PrestigeComboReadout;
	static c_GameVariable g_tManager_PrestigeComboSelected;
	static c_GameVariable g_tManager_PrestigeCount;
	static c_GameVariable g_tManager_PrestigeLevel;
	static c_TweakValueString g_tManager_StatAddictedRating;
	static c_TweakValueString g_tManager_StatBiggestLoss;
	static c_TweakValueString g_tManager_StatBiggestWin;
	static c_GameVariable g_tManager_StatGamesDrawn;
	static c_GameVariable g_tManager_StatGamesLost;
	static c_GameVariable g_tManager_StatGamesPlayed;
	static c_GameVariable g_tManager_StatGamesWon;
	static c_TweakValueString g_tManager_StatGamesWonPercent;
	static c_GameVariable g_tManager_StatGoalsAgainst;
	static c_GameVariable g_tManager_StatGoalsFor;
	static c_TweakValueString g_tManager_StatGoalsRatio;
	static c_TweakValueString g_tManager_StatLongestLosingStreak;
	static c_TweakValueString g_tManager_StatLongestUnbeatenStreak;
	static c_TweakValueString g_tManager_StatLongestWinningStreak;
	static c_GameVariable g_tManager_StatManagerOfMonth;
	static c_GameVariable g_tManager_StatManagerOfSeason;
	static c_GameVariable g_tManager_StatPlayersBought;
	static c_GameVariable g_tManager_StatPlayersSold;
	static c_TweakValueString g_tManager_StatPreferredFormation;
	static c_GameVariable g_tManager_StatPromotions;
	static c_GameVariable g_tManager_StatRelegations;
	static c_GameVariable g_tManager_StatSeasonsPlayed;
	static c_GameVariable g_tManager_StatTransfersIn;
	static c_GameVariable g_tManager_StatTransfersOut;
	static c_GameVariable g_tManager_StatTrophiesWon;
	static c_GameVariable g_tManager_TrophiesCupContCount;
	static c_GameVariable g_tManager_TrophiesCupCount;
	static c_GameVariable g_tManager_TrophiesLeagueCount;
	static c_GameVariable g_tManager_TrophiesScroll;
	static c_GameVariable g_tManager_TrophiesScrollVel;
	/**
	 * Five c_TweakCategory fields in a row. g_tcAuction is directly followed by the two g_tAuction
	 * fields, and g_tcSoftCards by g_tSoftCards_Products.
	 */
	static c_TweakCategory g_tcTicker;
	static c_TweakCategory g_tcFakeInterstitial;
	static c_TweakCategory g_tcAchievementsTracking;
	static c_TweakCategory g_tcSoftCards;
	static c_TweakCategory g_tcAuction;
	static c_GameVariable g_tAuction_Step;
	static c_GameVariable g_tAuction_StepDelta;
	static c_TweakValueString g_tSoftCards_Products;
	/**
	 * g_tStoreInfo and g_tStore are separate groups, each with its own CurrentTab.
	 */
	static c_TweakValueString g_tStoreInfo_PackName;
	static c_TweakValueString g_tStoreInfo_SelectedPrice;
	static c_GameVariable g_tStoreInfo_CurrentTab;
	static c_GameVariable g_tStore_CurrentTab;
	static c_GameVariable g_tStore_DefaultTab;
	static c_GameVariable g_tStore_DefaultFTUETab;
	static c_GameVariable g_tStore_ShowPlayerPacksTab;
	static c_GameVariable g_tStore_ShowCoachingCardsTab;
	static c_GameVariable g_tStore_ShowManagerCardsTab;
	static c_GameVariable g_tStore_ShowStaffCardsTab;
	static c_GameVariable g_tStore_ShowBuxTab;
	static c_TweakValueString g_tStore_SelectedUId;
	/**
	 * The g_tStreakDifficulty keeper values are c_GameVariable, while the clamps and skill
	 * modifier that follow are c_TweakValueFloat.
	 */
	static c_GameVariable g_tStreakDifficulty_KeeperOutcomeBaseRandom;
	static c_GameVariable g_tStreakDifficulty_KeeperOutcomeMaxRandom;
	static c_GameVariable g_tStreakDifficulty_KeeperOutcomeExtraModifier;
	static c_GameVariable g_tStreakDifficulty_KeeperOutcomeStreakModifier;
	static c_TweakValueFloat g_tStreakDifficulty_UpperStreakClamp;
	static c_TweakValueFloat g_tStreakDifficulty_LowerStreakClamp;
	static c_TweakValueFloat g_tStreakDifficulty_SkillModifier;
	static c_TweakValueFloat g_tMatchKeeperDiveReactionConstants_DifficultyModifierMin;
	static c_TweakValueFloat g_tMatchKeeperDiveReactionConstants_SkillModifier;
	static c_TweakValueFloat g_tMatchKeeperDiveReactionConstants_DifficultyModifierMax;
	static c_TweakValueFloat g_tMatchKeeperDiveReactionConstants_BaseTime;
	static c_TweakValueFloat g_tMatchPlayerConstants_LookAhead;
	static c_TweakValueFloat g_tMatchPlayerConstants_RunningAcceleration;
	static c_TweakValueFloat g_tMatchPlayerConstants_RunningFriction;
	static c_TweakValueFloat g_tMatchFootballConstants_GroundRainFriction;
	static c_TweakValueFloat g_tMatchFootballConstants_KickPower;
	static c_TweakValueFloat g_tMatchFootballConstants_AirFriction;
	static c_TweakValueFloat g_tMatchFootballConstants_Gravity;
	static c_TweakValueFloat g_tMatchFootballConstants_Bounce;
	static c_TweakValueFloat g_tMatchFootballConstants_GroundFriction;
	/**
	 * The g_tMatch group resumes here. g_tMatch_BallHeightMod is a c_GameVariable, while the
	 * ratios and g_tMatch_FF are floats and the two flash-id fields are strings.
	 */
	static c_GameVariable g_tMatch_BallHeightMod;
	static c_TweakValueFloat g_tMatch_BallSpinRatio;
	static c_TweakValueFloat g_tMatch_BallImpactRatio;
	static c_TweakValueFloat g_tMatch_FF;
	static c_TweakValueString g_tMatch_HomeFlashIds;
	static c_TweakValueString g_tMatch_AwayFlashIds;
	static c_GameVariable g_tTapBall_Height;
	static c_GameVariable g_tTapBall_JoyCursorX;
	static c_GameVariable g_tTapBall_JoyCursorY;
	static c_GameVariable g_tTapBall_KickX;
	static c_GameVariable g_tTapBall_KickY;
	static c_GameVariable g_tTapBall_Kicked;
	static c_GameVariable g_tTapBall_PosX;
	static c_GameVariable g_tTapBall_PosY;
	static c_GameVariable g_tTapBall_Rotation;
	static c_GameVariable g_tTapBall_TouchDist;
	static c_GameVariable g_tTapBall_TouchDistVS;
	/**
	 * The retry fields come in parallel slot 0 and slot 1 members for Offered, RemainingUsed and
	 * Remaining. Each slot field is independent.
	 */
	static c_TweakValueFloat g_tMatchHUD_RecordReplayBoundedTime;
	static c_GameVariable g_tMatchHUD_RetryClicked;
	static c_GameVariable g_tMatchHUD_RetryEnabled;
	static c_GameVariable g_tMatchHUD_RetriesOfferedSlot0;
	static c_GameVariable g_tMatchHUD_RetriesOfferedSlot1;
	static c_GameVariable g_tMatchHUD_RetriesRemainingSlot0Used;
	static c_GameVariable g_tMatchHUD_RetriesRemainingSlot1Used;
	static c_GameVariable g_tMatchHUD_RetriesRemainingSlot0;
	static c_GameVariable g_tMatchHUD_RetriesRemainingSlot1;
	static c_GameVariable g_tMatchHUD_ShowReplayOffer;
	static c_GameVariable g_tMatchHUD_ReplayTouchDown;
	static c_GameVariable g_tMatchHUD_ContinueEnabled;
	static c_GameVariable g_tMatchHUD_IsRecordingScreen;
	static c_GameVariable g_tMatchHUD_IsExternalReplay;
	static c_TweakValueString g_tMatchHUD_GoalDistance;
	static c_TweakValueFloat g_tMatchHUD_ReplayStartTime;
	static c_TweakValueFloat g_tMatchHUD_ReplayEndTime;
	static c_TweakValueFloat g_tMatchHUD_ReplayTotalTime;
	static c_TweakValueFloat g_tMatchHUD_ReplayCurrentTime;
	static c_GameVariable g_tNegotiate_RawDemands;
	static c_GameVariable g_tNegotiate_CurrentNumber;
	static c_GameVariable g_tNegotiate_FailedNumber;
	static c_GameVariable g_tNegotiate_Increment;
	static c_GameVariable g_tNegotiate_InProgress;
	static c_GameVariable g_tNegotiate_Demands;
	static c_GameVariable g_tNegotiate_HigherEnabled;
	static c_GameVariable g_tNegotiate_LowerEnabled;
	/**
	 * g_tProfileStaff and g_tProfilePlayer share the LeftPaging, RightPaging and ActionsTab member
	 * words. Only g_tProfilePlayer adds RewardedAdAvailable, CurrentTab and BestOffer.
	 */
	static c_GameVariable g_tProfileStaff_LeftPagingEnabled;
	static c_GameVariable g_tProfileStaff_RightPagingEnabled;
	static c_GameVariable g_tProfileStaff_ActionsTabEnabled;
	static c_GameVariable g_tProfilePlayer_LeftPagingEnabled;
	static c_GameVariable g_tProfilePlayer_RightPagingEnabled;
	static c_GameVariable g_tProfilePlayer_ActionsTabEnabled;
	static c_GameVariable g_tProfilePlayer_RewardedAdAvailable;
	static c_GameVariable g_tProfilePlayer_CurrentTab;
	static c_GameVariable g_tProfilePlayer_BestOffer;
	static c_TweakCategory g_tcProfileCompare;
	/**
	 * g_tEconomyBalance_CohortEvents is declared here, away from the rest of the g_tEconomyBalance
	 * group. g_tCloudCache_Cohort and g_tEconomyBalance_Cohort are separate string fields with
	 * similar member words.
	 */
	static c_TweakValueString g_tCloudCache_Cohort;
	static c_TweakValueString g_tEconomyBalance_CohortEvents;
	static c_TweakCategory g_tcMatch;
	static c_TweakCategory g_tcStaff;
	static c_TweakCategory g_tcPlayerMessageTips;
	/**
	 * The g_tMessage group is different from g_tMessages, the plural group declared later.
	 */
	static c_GameVariable g_tMessage_ExtraVar1;
	static c_GameVariable g_tMessage_ExtraVar2;
	static c_GameVariable g_tMessage_ExtraVar3;
	static c_TweakValueString g_tMessage_State;
	static c_GameVariable g_tFormation_ShowTacticsUpsell;
	static c_GameVariable g_tFormation_CurrentTab;
	static c_GameVariable g_tFormation_AutoPickState;
	static c_GameVariable g_tFormation_RookieCount;
	static c_TweakValueString g_tFormation_Bans;
	static c_TweakValueString g_tFormation_TopScorers;
	static c_TweakValueString g_tFormation_MostAssists;
	static c_TweakValueString g_tFormation_NextCompType;
	static c_TweakValueString g_tFormation_Injuries;
	static c_TweakValueString g_tFormation_OppLeagueName;
	static c_GameVariable g_tFormation_ViewState;
	static c_TweakValueString g_tFormation_UpsellType;
	static c_GameVariable g_tFormation_SelectedPresetId;
	static c_TweakCategory g_tcFreeEditorSaved;
	static c_TweakCategory g_tcFreeEditor;
	static c_GameVariable g_tCardsCarousel_TabsEnabled;
	static c_GameVariable g_tCardsCarousel_StaffScreenActive;
	static c_GameVariable g_tCardsCarousel_PlayerScreenActive;
	static c_GameVariable g_tCardsCarousel_State;
	static c_GameVariable g_tCardsCarousel_UpsellActive;
	static c_GameVariable g_tCardsCarousel_CurrentTab;
	static c_GameVariable g_tCardsCarousel_NumPlayerCombinedGroups;
	static c_GameVariable g_tCardsCarousel_NumStaffCombinedGroups;
	static c_GameVariable g_tCardsCarousel_NumStaffGroups;
	static c_GameVariable g_tCardsCarousel_NumCoachingGroups;
	static c_GameVariable g_tCardsCarousel_NumManagerGroups;
	static c_GameVariable g_tCards_NumPhysioCards;
	static c_GameVariable g_tCards_NumCoachingCards;
	static c_GameVariable g_tCards_NumManagerCards;
	static c_GameVariable g_tCards_NumStaffCards;
	static c_GameVariable g_tCards_NumTeamTalkCards;
	/**
	 * g_tBadgeEditorSaved fields are interleaved with g_tBadgeEditor fields. g_tcBadgeEditor is
	 * declared near the end.
	 */
	static c_TweakValueString g_tBadgeEditor_DesignStyle;
	static c_TweakValueColour g_tBadgeEditor_SelectedColour;
	static c_GameVariable g_tBadgeEditor_BadgeStyle;
	static c_TweakValueString g_tBadgeEditorSaved_Code;
	static c_GameVariable g_tBadgeEditorSaved_Edited;
	static c_GameVariable g_tBadgeEditor_NewDrag;
	static c_GameVariable g_tBadgeEditor_JoyDragSpeed;
	/**
	 * g_tCardEngine_JoyDragSpeed is a c_TweakValueFloat, while g_tBadgeEditor_JoyDragSpeed above
	 * is a c_GameVariable, so the same member word does not mean the same type.
	 */
	static c_TweakValueFloat g_tCardEngine_DragScale;
	static c_TweakValueFloat g_tCardEngine_FocusScale;
	static c_TweakValueFloat g_tCardEngine_FocusScaleUpSpeed;
	static c_TweakValueFloat g_tCardEngine_FocusScaleDownSpeed;
	static c_TweakValueFloat g_tCardEngine_AnimSwap;
	static c_TweakValueFloat g_tCardEngine_SoldCard;
	static c_TweakValueFloat g_tCardEngine_DraggingCard;
	static c_TweakValueFloat g_tCardEngine_DraggingCardX;
	static c_TweakValueFloat g_tCardEngine_DraggingCardY;
	static c_TweakValueColour g_tCardEngine_OutOfPosKeeperCol;
	static c_TweakValueColour g_tCardEngine_OutOfPosSevereCol;
	static c_TweakValueColour g_tCardEngine_OutOfPosModerateCol;
	static c_TweakValueColour g_tCardEngine_OutOfPosVerySevereCol;
	static c_TweakValueString g_tCardEngine_FocusString;
	static c_TweakValueString g_tCardEngine_DraggingSlot;
	static c_TweakValueFloat g_tCardEngine_JoyDragSpeed;
	/**
	 * Unlike every other CurrentTab field here, which is a c_GameVariable, this one is a
	 * c_TweakValueFloat, so code written for the other tab fields may not apply to it unchanged.
	 */
	static c_TweakValueFloat g_tStaffHireList_CurrentTab;
	static c_TweakValueColour g_tStadiumCol_SeatCol1;
	static c_TweakValueColour g_tStadiumCol_SeatCol2;
	static c_TweakValueColour g_tStadiumCol_SeatCol3;
	/**
	 * Stand levels for N, S, E and W, plus corners and pitch. The category g_tcFacilities is one
	 * of the last fields.
	 */
	static c_GameVariable g_tFacilities_PitchStandNLevel;
	static c_GameVariable g_tFacilities_PitchStandSLevel;
	static c_GameVariable g_tFacilities_PitchStandELevel;
	static c_GameVariable g_tFacilities_PitchStandWLevel;
	static c_GameVariable g_tFacilities_PitchCornersLevel;
	static c_GameVariable g_tFacilities_PitchLevel;
	static c_TweakValueFloat g_tCardPack_CurrentCard;
	static c_TweakValueFloat g_tCardPack_CardsRemaining;
	static c_TweakValueString g_tClub_LastResult;
	/**
	 * g_tFacilityView_MaxScale and g_tFacilityView_ActualMaxScale are distinct fields. Every
	 * g_tFacilityView member except the string g_tFacilityView_Focused is a c_GameVariable.
	 */
	static c_GameVariable g_tFacilityView_MinScale;
	static c_GameVariable g_tFacilityView_MaxScale;
	static c_GameVariable g_tFacilityView_ActualMaxScale;
	static c_GameVariable g_tFacilityView_Scale;
	static c_GameVariable g_tFacilityView_ScalingFactor;
	static c_GameVariable g_tFacilityView_ViewOffsetX;
	static c_GameVariable g_tFacilityView_ViewOffsetY;
	static c_GameVariable g_tFacilityView_MinViewOffsetX;
	static c_GameVariable g_tFacilityView_MinViewOffsetY;
	static c_GameVariable g_tFacilityView_MaxViewOffsetX;
	static c_GameVariable g_tFacilityView_MaxViewOffsetY;
	static c_GameVariable g_tFacilityView_Zooming;
	static c_GameVariable g_tFacilityView_Selected;
	static c_GameVariable g_tFacilityView_Rotated;
	static c_GameVariable g_tFacilityView_InertiaDrag;
	static c_TweakValueString g_tFacilityView_Focused;
	static c_TweakCategory g_tcFacilityUpgrade;
	static c_GameVariable g_tMessages_SocialCount;
	static c_GameVariable g_tMessages_MessagesCount;
	static c_GameVariable g_tMessages_CTRLForceSelectedType;
	static c_GameVariable g_tMessages_CTRLForceSelectedIndex;
	static c_GameVariable g_tDilemma_CashReward;
	static c_GameVariable g_tDilemma_ContinueEnabled;
	static c_GameVariable g_tTeam_LowEnergyUpsell;
	static c_GameVariable g_tTeam_Energy;
	static c_GameVariable g_tTeam_Happiness;
	static c_GameVariable g_tTeam_StartersRating;
	static c_GameVariable g_tEconomyBalance_EnergyBase;
	static c_GameVariable g_tEconomyBalance_EnergyRecovery;
	static c_GameVariable g_tEconomyBalance_EnergyScale;
	static c_GameVariable g_tPlayerSaved_MowType;
	static c_GameVariable g_tPlayerSaved_CurrentStreak;
	static c_GameVariableInt g_tPlayerSaved_Savings;
	static c_GameVariable g_tKitEditor_CurrentTab;
	static c_GameVariable g_tKitEditorSaved_EditingHomeKit;
	static c_GameVariable g_tKitEditorSaved_Edited;
	static c_GameVariable g_tKitEditorSaved_KitStyle;
	static c_GameVariable g_tKitEditorSaved_GoalieKitStyle;
	static c_TweakValueColour g_tKitEditorSaved_ShirtColour1;
	static c_TweakValueColour g_tKitEditorSaved_ShirtColour2;
	static c_TweakValueColour g_tKitEditorSaved_ShortsColour;
	static c_TweakValueColour g_tKitEditorSaved_GoalieShirtColour1;
	static c_TweakValueColour g_tKitEditorSaved_GoalieShirtColour2;
	static c_TweakValueColour g_tKitEditorSaved_GoalieShortsColour;
	static c_TweakValueColour g_tKitEditor_OtherShirtColour1;
	static c_TweakValueColour g_tKitEditor_OtherShirtColour2;
	static c_TweakValueColour g_tKitEditor_OtherShortsColour;
	static c_TweakCategory g_tcCardPrep;
	/**
	 * The g_tSearch scroll fields come in triples of Scroll, ScrollCap and ScrollVel for
	 * Shortlist, SearchResults and ScoutResults. Each triple holds its own objects.
	 */
	static c_TweakValueString g_tSearch_PlayersFoundString;
	static c_GameVariable g_tSearch_PlayersFound;
	static c_GameVariable g_tSearch_ListGap;
	static c_GameVariable g_tSearch_ScoutedPlayersFound;
	static c_GameVariable g_tSearch_ShortlistedPlayersFound;
	static c_GameVariable g_tSearch_AgeComboSelected;
	static c_GameVariable g_tSearch_ValueComboSelected;
	static c_GameVariable g_tSearch_RatingComboSelected;
	static c_GameVariable g_tSearch_PositionComboSelected;
	static c_TweakValueString g_tSearch_PositionComboReadout;
	static c_GameVariable g_tSearch_ViewComboSelected;
	static c_GameVariable g_tSearch_CurrentTab;
	static c_GameVariable g_tSearch_ShortlistScroll;
	static c_GameVariable g_tSearch_ShortlistScrollCap;
	static c_GameVariable g_tSearch_ShortlistScrollVel;
	static c_GameVariable g_tSearch_SearchResultsScroll;
	static c_GameVariable g_tSearch_SearchResultsScrollCap;
	static c_GameVariable g_tSearch_SearchResultsScrollVel;
	static c_GameVariable g_tSearch_ScoutResultsScroll;
	static c_GameVariable g_tSearch_ScoutResultsScrollCap;
	static c_GameVariable g_tSearch_ScoutResultsScrollVel;
	static c_GameVariable g_tSearch_ListLoadAmount;
	static c_GameVariable g_tSearch_FilterTrait;
	static c_GameVariable g_tSearch_FilterLeft;
	static c_GameVariable g_tSearch_FilterRight;
	static c_GameVariable g_tSearch_FilterCentre;
	static c_GameVariable g_tSearch_FilterInterested;
	static c_GameVariable g_tSettings_Sound;
	static c_GameVariable g_tSettings_CanPlayMusic;
	static c_GameVariable g_tSettings_DemoVersion;
	static c_GameVariable g_tSettings_SaveVersion;
	static c_GameVariable g_tSettings_FtueTrainingEnabled;
	static c_GameVariable g_tSettings_UsingLTRText;
	static c_GameVariable g_tSettings_LanguageSelectEnabled;
	static c_TweakValueString g_tHelp_TopScreen;
	static c_GameVariable g_tSquad_ViewComboSelected;
	static c_TweakValueString g_tSquad_ViewComboReadout;
	static c_GameVariable g_tSquad_ViewSelected;
	static c_GameVariable g_tSquad_RoleComboSelected;
	static c_TweakValueString g_tSquad_RoleComboReadout;
	static c_GameVariable g_tSquad_FilterSelected;
	static c_GameVariable g_tSquad_PitchView;
	/**
	 * g_tPitch_CameraXRotation and g_tPitch_CameraXRotationCache are two separate fields.
	 */
	static c_TweakValueString g_tPitch_FilteredPlayerNames;
	static c_GameVariable g_tPitch_CameraXPosition;
	static c_GameVariable g_tPitch_CameraYPosition;
	static c_GameVariable g_tPitch_CameraZPosition;
	static c_GameVariable g_tPitch_CameraXRotation;
	static c_GameVariable g_tPitch_CameraXRotationCache;
	static c_GameVariable g_tPitch_CameraZRotation;
	static c_GameVariable g_tPitch_OffsetX;
	static c_GameVariable g_tPitch_OffsetY;
	static c_GameVariable g_tPitch_PitchPattern;
	static c_GameVariable g_tPitch_Scale;
	static c_GameVariable g_tPitch_ShootDirectionX;
	static c_GameVariable g_tPitch_ShootDirectionY;
	static c_GameVariable g_tPitch_ShowPlayerNames;
	static c_GameVariable g_tPitch_ShowShootDirection;
	static c_GameVariable g_tStaff_DraggingStaffType;
	static c_GameVariable g_tStaff_GeneratedCoachingCard;
	static c_GameVariable g_tStaff_EnablePostMatchContinue;
	static c_GameVariable g_tStaff_Happiness;
	static c_GameVariable g_tStaff_PostMatchState;
	/**
	 * g_tRateAppData_YouthsGen, declared inside this run, belongs to the g_tRateAppData group, not
	 * to g_tRateAppConfig.
	 */
	static c_GameVariable g_tRateAppConfig_ResetOnNewVersion;
	static c_GameVariable g_tRateAppData_YouthsGen;
	static c_GameVariable g_tRateAppConfig_RRAllBoardTargets;
	static c_GameVariable g_tRateAppConfig_RRLeagueClimb;
	static c_GameVariable g_tRateAppConfig_RRLeagueTop;
	static c_GameVariable g_tRateAppConfig_RRManagerOfTheMonth;
	static c_GameVariable g_tRateAppConfig_RRWonInARow;
	static c_GameVariable g_tRateAppConfig_RRLeagueClimbGraceMatches;
	static c_GameVariable g_tRateAppConfig_RRGeneratedYouth;
	static c_GameVariable g_tRateAppConfig_RRUnderdogWins;
	static c_GameVariable g_tRateAppConfig_RRWinWithGoals;
	static c_TweakValueFloat g_tRateAppConfig_DelayBetweenRequests;
	/**
	 * Upper and lower clamps for the sponsor win and goal bonuses are separate c_GameVariable
	 * fields, and each clamp pair sits next to its league modifier.
	 */
	static c_GameVariable g_tEconomyBalance_OverpoweredKeeperCheck;
	static c_GameVariable g_tEconomyBalance_StartingStreak;
	static c_GameVariable g_tEconomyBalance_UnusedRetryBonus;
	static c_GameVariable g_tEconomyBalance_BasePricePitch;
	static c_GameVariable g_tEconomyBalance_BasePriceStadiumBlock;
	static c_GameVariable g_tEconomyBalance_StadiumBlockCapacity;
	static c_GameVariable g_tEconomyBalance_StadiumRebuildCapacity;
	static c_GameVariable g_tEconomyBalance_PriceStadiumRebuild;
	static c_GameVariable g_tEconomyBalance_BasePriceTrainingGround;
	static c_GameVariable g_tEconomyBalance_BasePriceFitnessCentre;
	static c_GameVariable g_tEconomyBalance_BasePriceScoutsOffice;
	static c_GameVariable g_tEconomyBalance_BasePriceYouthAcademy;
	static c_GameVariable g_tEconomyBalance_BasePriceMedicalUnit;
	static c_GameVariable g_tEconomyBalance_BasePriceClubShop;
	static c_GameVariable g_tEconomyBalance_RegularSquadSizeCap;
	static c_GameVariable g_tEconomyBalance_TotalSquadSizeCap;
	static c_GameVariable g_tEconomyBalance_BankStartAmount;
	static c_GameVariable g_tEconomyBalance_FtueBankStartAmount;
	static c_GameVariable g_tEconomyBalance_GeneratedPlayersMaxSkill;
	static c_GameVariable g_tEconomyBalance_RandChanceForceYouthScoutedQuality;
	static c_GameVariable g_tEconomyBalance_PlayerIntrinsicValueValModifier;
	static c_GameVariable g_tEconomyBalance_PlayerIntrinsicValueValPowerBase;
	static c_GameVariable g_tEconomyBalance_StaffIntrinsicValueValModifier;
	static c_GameVariable g_tEconomyBalance_StaffIntrinsicValueValPowerBase;
	static c_GameVariable g_tEconomyBalance_SponsorWinBonusLeagueModifier;
	static c_GameVariable g_tEconomyBalance_SponsorWinBonusUpperClamp;
	static c_GameVariable g_tEconomyBalance_SponsorWinBonusLowerClamp;
	static c_GameVariable g_tEconomyBalance_SponsorGoalBonusLeagueModifier;
	static c_GameVariable g_tEconomyBalance_SponsorGoalBonusUpperClamp;
	static c_GameVariable g_tEconomyBalance_SponsorGoalBonusLowerClamp;
	static c_GameVariable g_tEconomyBalance_DilemmaCashRelModifier;
	static c_GameVariable g_tEconomyBalance_DilemmaRelBoost;
	static c_GameVariable g_tEconomyBalance_DilemmaCashRelBase;
	/**
	 * g_tcDilemma sits between g_tEconomyBalance_DilemmaCashRelBase and
	 * g_tEconomyBalance_DilemmaSquadHappiness, so the Dilemma-named economy fields lie on both
	 * sides of it.
	 */
	static c_TweakCategory g_tcDilemma;
	static c_GameVariable g_tEconomyBalance_DilemmaSquadHappiness;
	static c_GameVariable g_tEconomyBalance_DilemmaSquadEnergy;
	static c_GameVariable g_tEconomyBalance_DilemmaStaffHappiness;
	static c_GameVariable g_tEconomyBalance_DilemmaPersonHappiness;
	static c_GameVariable g_tEconomyBalance_DilemmaSquadPotential;
	static c_GameVariable g_tEconomyBalance_PlayerHappinessModifier;
	static c_GameVariable g_tEconomyBalance_StaffHappinessModifier;
	static c_GameVariable g_tEconomyBalance_DislikeThreshold;
	static c_GameVariable g_tEconomyBalance_AttendanceTicketPriceAffect;
	static c_GameVariable g_tEconomyBalance_BroadcastMultiplyerNational;
	static c_GameVariable g_tEconomyBalance_BroadcastMultiplyerRegional;
	static c_GameVariable g_tEconomyBalance_BroadcastMultiplyerGlobal;
	static c_GameVariable g_tEconomyBalance_ConcernEffectContract;
	static c_GameVariable g_tEconomyBalance_ConcernEffectSelection;
	static c_GameVariable g_tEconomyBalance_ConcernEffectTraining;
	static c_GameVariable g_tEconomyBalance_CoachingBaseCooldownFitness;
	static c_GameVariable g_tEconomyBalance_CoachingBaseCooldownPhysio;
	static c_GameVariable g_tEconomyBalance_CoachingBaseCooldownRest;
	static c_GameVariable g_tEconomyBalance_CoachingBaseCooldownScout;
	static c_GameVariable g_tEconomyBalance_CoachingBaseCooldownSkill;
	static c_GameVariable g_tEconomyBalance_CoachingBaseCooldownYouth;
	/**
	 * A block of categories, interrupted by the string g_tEconomyBalance_Cohort. That string
	 * shares a member word with g_tCloudCache_Cohort but is a separate field.
	 */
	static c_TweakCategory g_tcCareerAnalyticsData;
	static c_TweakCategory g_tcFtue;
	static c_TweakValueString g_tEconomyBalance_Cohort;
	static c_TweakCategory g_tcClub;
	/**
	 * Compare the g_tRenameSaved strings and flag declared earlier; g_tRename holds only
	 * c_GameVariable fields.
	 */
	static c_GameVariable g_tRename_FocusedItem;
	static c_GameVariable g_tRename_StadiumNameChanged;
	static c_GameVariable g_tRename_TeamNameChanged;
	static c_GameVariable g_tSaveSlots_ForceSlotSelect;
	static c_GameVariable g_tSaveSlots_MostRecentSlot;
	static c_GameVariable g_tSaveSlots_SlotCount;
	/**
	 * The five c_TweakCategory fields that close the class are g_tcBadgeEditor,
	 * g_tcCoachingTimers, g_tcContextHint, g_tcFacilities and g_tcNegotiate. The fields carrying
	 * the same group words without the c are declared much earlier.
	 */
	static c_TweakCategory g_tcBadgeEditor;
	static c_TweakCategory g_tcCoachingTimers;
	static c_TweakCategory g_tcContextHint;
	static c_TweakCategory g_tcFacilities;
	static c_TweakCategory g_tcNegotiate;
}
