package uk.seltedor.nsfc;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;

/**
 * The activity Android launches. It shows the game's GL view, makes the BBAndroidGame, runs the
 * program's start (bbInit, then the main routine, which makes the app and its delegate), and
 * passes the activity's lifecycle and the back key on to the game and the activity delegates.
 */
public class MonkeyGame extends Activity{
	BBAndroidGame _game;
	BBAndroidGame.GameView _view;

	/**
	 * The start values of the translated code's globals.
	 */
	static int bbInit(){
		bb_app.g__game=BBGame.Game();
		bbInit1();
		bbInit2();
		bbInit3();
		bbInit4();
		bbInit5();
		bbInit6();
		bbInit7();
		bbInit8();
		return 0;
	}

	static int bbInit1(){
		bb_empty.g_emptyString="";
		bb_empty.g_emptyStringArray=new String[0];
		bb_empty.g_emptyFloatArray=new float[0];
		bb_empty.g_emptyIntArray=new int[0];
		bb_empty.g_emptyBoolArray=new boolean[0];

		// the event the billing bridge sends
		AnalyticsHelper.NATIVE_PURCHASE_FAILED_EVENT=GooglePlayBB.PURCHASE_FAILED_EVENT;

		AtlasManager.imgRenderData=new float[0];
		AtlasManager.atlasSuffix="";
		AtlasManager.baseKeyFileName="";

		// one character each, as g_LocaliseLater reads them; control characters so that no text holds them
		bb_class_locale.g_LLCODE_END="\u0002";
		bb_class_locale.g_LLCODE_LOC="\u0001";
		bb_class_locale.g_LLCODE_LOWER="l";
		bb_class_locale.g_LLCODE_NONE="n";
		bb_class_locale.g_LLCODE_UPPER="u";

		bb_class_matchformation.g_COL_ATTACKER="";
		bb_class_matchformation.g_COL_DEFENDER="";
		bb_class_matchformation.g_COL_KEEPER="";
		bb_class_matchformation.g_COL_MIDFIELDER="";

		// the closing tag c_Messages.handleHyperLinks removes with each link ("</hyperlink>", 12 characters)
		bb_class_message.g_CHYPERLINK_CLOSING_TAG="</hyperlink>";
		bb_class_message.g_CHYPERLINK_CLUB_TAG="";
		bb_class_message.g_CHYPERLINK_INJECTION_KEYS=new String[0];
		bb_class_message.g_CHYPERLINK_INJECTION_VALUES=new String[0];
		bb_class_message.g_CHYPERLINK_PERSON_TAG="";
		bb_class_message.g_CHYPERLINK_STAFF_TAG="";
		bb_class_message.g_CMESSAGESTRING_OLD_SEPERATOR="";
		// the broken bar that splits a message's subject from its text, as c_Messages and c_TScreen_Message split it
		bb_class_message.g_CMESSAGESTRING_SEPERATOR="\u00a6";
		bb_class_message.g_CMESSAGE_LINK_NONE="";
		bb_class_message.g_CMESSAGE_LINK_PERSON_ABOUT="";
		bb_class_message.g_CMESSAGE_LINK_PERSON_FROM="";

		bb_class_player.g_CBANDS_CLUBSHOP=new int[0];
		bb_class_player.g_CBANDS_TICKETS=new int[0];
		// assumed: the default badge in the form c_BadgeController.p_GetBadgeCode writes (c_Stringify, no tags): the mask and
		// four layers, each an empty design id, x 0, y 0, scale 1, angle 0 and white; an empty id draws no design
		String t_badgeEntry="AaAaAaAa"+"BaAaAaAaAa"+"BaAaAaAaAa"+"BaAaAaAbAa"+"BaAaAaAaAa"+"FFFFFFFF00000000";
		bb_class_player.g_CDEFAULT_BADGE=t_badgeEntry+t_badgeEntry+t_badgeEntry+t_badgeEntry+t_badgeEntry;

		// assumed: scorer/card entry separators; the fixture record around them uses '/', the save ',' '*' '@'
		bb_data_fixture.g_CSCORERS_SEP=";";
		bb_data_fixture.g_CSCORERS_TIME_SEP=":";
		bb_data_fixture.g_currentfixdata=new int[0];

		// enumerations only compared: distinct values in declaration order
		bb_dlcservice.g_DLC_Idle=0;
		bb_dlcservice.g_DLC_Loading=1;
		bb_dlcservice.g_DLC_LoadSuccess=2;
		bb_dlcservice.g_DLC_LoadFail=3;

		bb_gamestate.g_appargs=new String[0];
		bb_gamestate.g_gVersion="";
		bb_gamestate.g_gLastVersion="";
		// the folder g_UpdateDatabaseFolder gives
		bb_gamestate.g_gDatabaseFolder="v2017";
		bb_gamestate.g_fuseparam_ad_config="";
		bb_gamestate.g_fuse_consent_url="";

		bb_gel.g_REFTYPE_NONE="";

		// null, so that c_Shader fills in its built-in sources (it does so only when these are null)
		bb_shader.g_rend_default_vshader_source=null;
		bb_shader.g_rend_default_fshader_source=null;
		bb_shader.g_rend_overdraw_fshader_source=null;
		bb_shader.g_master_attrs=new String[0];
		bb_shader.g_master_locs=new int[0];

		// the consent screen's gadgets are "privacy.btn_..." (c_ConsentManager); the other names are assumed, one each so that they do not all fire on one name
		bb_sigui.g_s_privacy="privacy";
		bb_sigui.g_s_training="training";
		bb_sigui.g_s_achievement="achievement";
		bb_sigui.g_s_boardtarget="boardtarget";
		bb_sigui.g_s_QueueQuickSave="QueueQuickSave";
		bb_sigui.g_s_QueueSaveCareer="QueueSaveCareer";
		bb_sigui.g_s_ForceQueueQuickSave="ForceQueueQuickSave";
		bb_sigui.g_s_ForceQueueSaveCareer="ForceQueueSaveCareer";
		bb_sigui.g_s_savetoclipboard="savetoclipboard";
		bb_sigui.g_s_match="match";
		bb_sigui.g_s_btn_faceGen="btn_faceGen";

		// one slot per parameter of a line, as many as c_ParseBuffer.m_paramBases allows
		bb_stringutils.g_bufferedParams=bb_std_lang.stringArray(64);

		// the cash cache starts at g_cashInt's start, 0, so with the strings for 0
		bb_various.g_cashString="0";
		bb_various.g_cashStringIcon="\u2605 0";

		BufferHandle.m_masterKeys=new int[0];
		BufferHandle.m_backRef=new int[0];
		BufferHandle.m_decayTimers=new int[0];

		// assumed, in the form of the manager screen's names, where the achievements show; "" matched the empty message that a message's OK posts
		c_AchievementManager.achievementUpdateTweak="manager.achievementUpdateTweak";
		c_AchievementManager.achievementClaimedClickedId="manager.achievementClaimedClicked";

		c_AncillaryAreaRef.m_Fields="";
		c_AncillaryAreaRef.m_TrainingCarPark="";
		c_AncillaryAreaRef.m_MedicalCarPark="";
		c_AncillaryAreaRef.m_ScoutsPark="";
		c_AncillaryAreaRef.m_RoadSurface="";
		c_AncillaryAreaRef.m_TrainTrack="";
		c_AncillaryAreaRef.m_Roundabout="";

		c_AMatchEngine.m_colliderCodes=bb_std_lang.stringArray(6);

		// assumed: the match engine's shell (c_MatchEngine.m_SHELL)
		c_AMatchTeam.m_SHELL="GameScreen";

		c_AnimTrack_Parser.m_animNames=new String[0];
		c_AnimTrack_Parser.m_speeds=new float[0];
		c_AnimTrack_Parser.m_timings=new float[0];
		c_AnimTrack_Parser.m_face=new float[0];
		c_AnimTrack_Parser.m_facerate=new float[0];
		c_AnimTrack_Parser.m_facemax=new float[0];
		c_AnimTrack_Parser.m_faceaccel=new float[0];
		c_AnimTrack_Parser.m_blendrates=new float[0];
		c_AnimTrack_Parser.m_flipped=new float[0];

		c_ArchivedPlayerData.m_SEPARATOR="";

		c_AudioData_Cards.m_SWAP="";

		c_AudioData_General.m_CASH_IN="";
		c_AudioData_General.m_CASH_OUT="";
		c_AudioData_General.m_ERROR="";
		c_AudioData_General.m_MUSIC="";
		c_AudioData_General.m_NEGATIVE="";
		c_AudioData_General.m_POSITIVE="";
		c_AudioData_General.m_SUCCESS="";

		c_AudioData_Match.m_BALLBOUNCE="";
		c_AudioData_Match.m_CLOCK_TICK="";
		c_AudioData_Match.m_CROWD_CHEER="";
		c_AudioData_Match.m_CROWD_FILL_CANCEL="";
		c_AudioData_Match.m_CROWD_FILL_START="";
		c_AudioData_Match.m_CROWD_FILL_STOP="";
		c_AudioData_Match.m_CROWD_GOAL="";
		c_AudioData_Match.m_CROWD_OH="";
		c_AudioData_Match.m_DRIBBLE_OUTBOUNDS="";
		c_AudioData_Match.m_FULLTIME="";
		c_AudioData_Match.m_HALFTIME="";
		c_AudioData_Match.m_HIT_HOARDING="";
		c_AudioData_Match.m_HIT_NET="";
		c_AudioData_Match.m_HIT_POST="";
		c_AudioData_Match.m_KICKOFF="";
		c_AudioData_Match.m_KICK_LONG="";
		c_AudioData_Match.m_KICK_SHORT="";
		c_AudioData_Match.m_PARRY="";
		c_AudioData_Match.m_PLAYER_SLIDE="";
		c_AudioData_Match.m_PLAYER_TACKLE="";
		c_AudioData_Match.m_TRAINING_CLAP="";
		c_AudioData_Match.m_WEATHER_START="";
		c_AudioData_Match.m_WEATHER_STOP="";
		c_AudioData_Match.m_WHISTLE="";
		c_AudioData_Match.m_WHISTLE_DELAYED="";

		c_AudioData_Person.m_DRINK_NRG="";

		c_AudioData_Training.m_CONE_HIT="";
		c_AudioData_Training.m_CONE_SPLIT="";
		c_AudioData_Training.m_FAIL="";
		c_AudioData_Training.m_POLE_BOING="";

		c_BadgeController.m_NO_DESIGN="";

		c_BaseSquadListEntryCommon.m_MAX_POTENTIAL_COL="";
		c_BaseSquadListEntryCommon.m_faceId="";
		c_BaseSquadListEntryCommon.m_shell="";

		c_BaseStaffListEntryCommon.m_faceId="";
		c_BaseStaffListEntryCommon.m_shell="";

		// one slot per sized font, at most 16 as FontRenderer.getSizedFont allows; nothing writes the heights
		c_BitmapFontWrapper.m_FontHeights=new int[16];

		c_BlendHelper.m_s_INV_IMAGE_ALPHA="INV_IMAGE_ALPHA";
		c_BlendHelper.m_s_ONE="ONE";

		// assumed: slot filter names, "|"-joined like the literal filters "SQUADLIST", "MATCHCARD", "NRGCARD"
		c_CardFilters.m_STARTER="STARTER";
		c_CardFilters.m_SUBSTITUTE="SUBSTITUTE";
		c_CardFilters.m_RESERVE="RESERVE";
		c_CardFilters.m_PLAYER="PLAYER";
		c_CardFilters.m_MANAGER="MANAGER";
		c_CardFilters.m_COACHING="COACHING";
		c_CardFilters.m_STAFF="STAFF";
		c_CardFilters.m_SPECIALITY="SPECIALITY";
		c_CardFilters.m_STAFFBOOST_FITNESSCOACH="STAFFBOOST_FITNESSCOACH";
		c_CardFilters.m_STAFFBOOST_SCOUT="STAFFBOOST_SCOUT";
		c_CardFilters.m_STAFFBOOST_PHYSIO="STAFFBOOST_PHYSIO";
		c_CardFilters.m_STAFFBOOST_YOUTHCOACH="STAFFBOOST_YOUTHCOACH";
		c_CardFilters.m_STAFFBOOST_SKILLSCOACH="STAFFBOOST_SKILLSCOACH";

		// size part of the card shell ref; SD/HD as the badge details name them
		c_CardInstantiator.m_SD_CARD="SD";
		c_CardInstantiator.m_HD_CARD="HD";

		// assumed: pack-rule prefixes, tried in turn by c_CardPackData.p_ParseAndAddRule; a category rule is "Category_<name>"
		c_CardPackRule.m_CardTag="Card";

		c_CatalogueManager.m_assetsPath="";

		c_CategoryPackRule.categoryTag="Category";
		c_CategoryPackRule.catNameCoaching="Coaching";
		c_CategoryPackRule.catNameManager="Manager";
		c_CategoryPackRule.catNameStaff="Staff";
		c_CategoryPackRule.m_CatCoaching=0;
		c_CategoryPackRule.m_CatManager=1;
		c_CategoryPackRule.m_CatStaff=2;

		// states in declaration order; disabled ones negative, as m_Flow_HasFailed needs
		c_Cloud.m_CLD_Uninitialized=0;
		c_Cloud.m_CLD_Disabled_FailedToGetRootConfig=-1;
		c_Cloud.m_CLD_Disabled_RootConfigFileHasNoCohort=-2;
		c_Cloud.m_CLD_Disabled_FailedToGetCohortRootConfig=-3;
		c_Cloud.m_CLD_Disabled_CohortDidNotRequestFiles=-4;
		c_Cloud.m_CLD_Disabled_FailedToGetCohortFiles=-5;
		c_Cloud.m_CLD_Disabled_FailedToCollectFilesForInternalRequest=-6;
		c_Cloud.m_CLD_Disabled_OfflineModeMissingFiles=-7;
		c_Cloud.m_CLD_Ready=1;
		c_Cloud.m_CLD_GetRootConfig=2;
		c_Cloud.m_CLD_WaitForRootConfig=3;
		c_Cloud.m_CLD_WaitForCohortReady=4;
		c_Cloud.m_CLD_WaitForCohortRootConfig=5;
		c_Cloud.m_CLD_WaitForPrepDLC=6;
		c_Cloud.m_CLD_WaitForCohortFileCompilation=7;
		c_Cloud.m_CLD_WaitForCohortFileCatalogue=8;
		c_Cloud.m_CLD_GetRootConfig_Offline=9;
		c_Cloud.m_CLD_WaitForCohortReady_Offline=10;
		c_Cloud.m_CLD_WaitForCohortFileCompilation_Offline=11;
		c_Cloud.m_CLD_CheckAndParseAllOfflineFiles=12;
		c_Cloud.m_localServerPath="";
		c_Cloud.m_assetsPath="";
		c_Cloud.m_allCatalogFilesOnDisk=new String[0];
		c_Cloud.m_externalRootURL="";

		c_CloudLocaleProvider.m_key="";

		// assumed: the commentary block's gels that its home and away cloths hang under, named after the fields
		c_Comment_Cloth.m_Home_Hook="HomeClothHook";
		c_Comment_Cloth.m_Away_Hook="AwayClothHook";

		// assumed: comment tags in the form of the literal ones ("<PAC>", "<TIRED>"); p_ParseTag("") matched every comment
		c_CommentData.m_TAG_NEUTRAL="<NEUTRAL>";
		c_CommentData.m_TAG_DEFENDING_TEAM="<DEFENDING>";
		c_CommentData.m_TAG_ATTACKING_TEAM="<ATTACKING>";
		c_CommentData.m_TAG_ASSISTANT="<ASSISTANT>";
		c_CommentData.m_TAG_GOAL="<GOAL>";
		c_CommentData.m_TAG_YCARD="<YCARD>";
		c_CommentData.m_TAG_2YCARD="<2YCARD>";
		c_CommentData.m_TAG_RCARD="<RCARD>";
		c_CommentData.m_TAG_INJURY="<INJURY>";
		c_CommentData.m_TAG_FREEKICK="<FREEKICK>";
		c_CommentData.m_TAG_SUBSTITUTION="<SUBSTITUTION>";
		c_CommentData.m_TAG_PENALTY="<PENALTY>";
		c_CommentData.m_TAG_PAUSE="<PAUSE>";
		c_CommentData.m_TAG_TRAITNEG="<TRAITNEG>";
		c_CommentData.m_TAG_TRAITPOS="<TRAITPOS>";

		// assumed: the ref the highlight gel is given and recognised by
		c_ControllerHighlightInfo.m_HIGHLIGHT_REF="ControllerHighlight";

		// assumed: save prefix that c_Cooldown_Base tells the cooldown kinds apart by
		c_Cooldown_LocalTime.m_KEY="LocalTime";

		// save-string pieces, as the p_SaveString forms write them
		c_EnvelopeMod.m_s_EndLine=")\n";
		c_EnvelopeMod.m_s_HR="HR";
		c_EnvelopeMod.m_s_LR="LR";
		c_EnvelopeMod.m_s_envBuff="   EnvelopeBuff:(";
		c_EnvelopeMod.m_s_envMult="   EnvelopeMult:(";

		// assumed: expression tokens, one spelling each by a convention, as the scripts write them:
		// functions and constants by their class name ("Abs", "True"; the arguments follow in brackets),
		// operators by their symbols, gel, sheet and paper properties in lower case after "gel.",
		// "parent.", "sheet." (as c_EX_Gel_Scale reads "scale" then "x"/"y"), their sub-properties with
		// the dot that their parent's Make leaves in front ("image.w"), words that read their own
		// bracket with it ("Tweak(", "Serialisable("), and colours after "#". The maps match the
		// first key met that starts the text, so a key that another one starts (Lerp, Shell, LTR, "&",
		// "w", "h", ".fontscale") may hide the longer one.
		c_EX_Abs.m_TOKEN="Abs";
		c_EX_Abs.m_tokenLength=c_EX_Abs.m_TOKEN.length();

		c_EX_Accessor_GelDrawCached.m_tokenLengths=new int[]{0,11};

		c_EX_Accessor_IntClassWrapper.m_tokenLengths=new int[]{0,18};

		// lengths of the keys g_InitAccessors registers, by finder index
		c_EX_Accessor_TBase_Team.m_tokenLengths=new int[]{0,14,14};

		c_EX_Accessor_TClub.m_tokenLengths=new int[]{0,5};

		c_EX_Accessor_TFootball.m_tokenLengths=new int[]{0,11};

		c_EX_Accessor_TMatchPlayer.m_tokenLengths=new int[]{0,15,19};

		c_EX_Accessor_TPlayer.m_tokenLengths=new int[]{0,7};

		c_EX_Accessor_UIFTUEText.m_tokenLengths=new int[]{0,9};

		c_EX_Accessor_UIMatchConsts.m_tokenLengths=new int[]{0,14};

		c_EX_ACos.m_TOKEN="ACos";
		c_EX_ACos.m_tokenLength=c_EX_ACos.m_TOKEN.length();

		c_EX_And.m_TOKEN="&&";
		c_EX_And.m_tokenLength=c_EX_And.m_TOKEN.length();

		c_EX_AngleDiff.m_TOKEN="AngleDiff";
		c_EX_AngleDiff.m_tokenLength=c_EX_AngleDiff.m_TOKEN.length();

		c_EX_AngLerp.m_TOKEN="AngLerp";
		c_EX_AngLerp.m_tokenLength=c_EX_AngLerp.m_TOKEN.length();

		c_EX_AnimLayerTime.m_TOKEN="AnimLayerTime";
		c_EX_AnimLayerTime.m_tokenLength=c_EX_AnimLayerTime.m_TOKEN.length();

		c_EX_AnimState.m_TOKEN="AnimState";
		c_EX_AnimState.m_tokenLength=c_EX_AnimState.m_TOKEN.length();

		c_EX_ASin.m_TOKEN="ASin";
		c_EX_ASin.m_tokenLength=c_EX_ASin.m_TOKEN.length();

		c_EX_ATan.m_TOKEN="ATan";
		c_EX_ATan.m_tokenLength=c_EX_ATan.m_TOKEN.length();

		c_EX_Atan2.m_TOKEN="Atan2";
		c_EX_Atan2.m_tokenLength=c_EX_Atan2.m_TOKEN.length();

		c_EX_BitwiseAnd.m_TOKEN="&";
		c_EX_BitwiseAnd.m_tokenLength=c_EX_BitwiseAnd.m_TOKEN.length();

		c_EX_Cash.m_TOKEN="Cash";
		c_EX_Cash.m_tokenLength=c_EX_Cash.m_TOKEN.length();

		c_EX_Clamp.m_TOKEN="Clamp";
		c_EX_Clamp.m_tokenLength=c_EX_Clamp.m_TOKEN.length();

		// tokens the parsers show: "Too many close braces ')'", "//" skips a line, ">=" is ">" then "=", "<" likewise, "-x", "max a b", "x OneOf (a,b,c)"
		c_EX_CloseBracket.m_TOKEN=")";
		c_EX_CloseBracket.m_tokenLength=c_EX_CloseBracket.m_TOKEN.length();

		c_EX_ColLerp.m_TOKEN="ColLerp";
		c_EX_ColLerp.m_tokenLength=c_EX_ColLerp.m_TOKEN.length();

		c_EX_Colour.m_TOKEN="#";
		c_EX_Colour.m_tokenLength=c_EX_Colour.m_TOKEN.length();

		c_EX_Commas.m_TOKEN="Commas";
		c_EX_Commas.m_tokenLength=c_EX_Commas.m_TOKEN.length();

		c_EX_Concat.m_TOKEN="~";
		c_EX_Concat.m_tokenLength=c_EX_Concat.m_TOKEN.length();

		c_EX_Contains.m_TOKEN="Contains";
		c_EX_Contains.m_tokenLength=c_EX_Contains.m_TOKEN.length();

		c_EX_Cos.m_TOKEN="Cos";
		c_EX_Cos.m_tokenLength=c_EX_Cos.m_TOKEN.length();

		c_EX_CurrentGel.m_TOKEN="gel.";
		c_EX_CurrentGel.m_tokenLength=c_EX_CurrentGel.m_TOKEN.length();

		c_EX_CurrentSheet.m_TOKEN="sheet.";
		c_EX_CurrentSheet.m_tokenLength=c_EX_CurrentSheet.m_TOKEN.length();

		c_EX_CurrentSheetParent.m_TOKEN="sheetparent.";
		c_EX_CurrentSheetParent.m_tokenLength=c_EX_CurrentSheetParent.m_TOKEN.length();

		c_EX_Curve.m_TOKEN="Curve";
		c_EX_Curve.m_tokenLength=c_EX_Curve.m_TOKEN.length();

		c_EX_Divide.m_TOKEN="/";
		c_EX_Divide.m_tokenLength=c_EX_Divide.m_TOKEN.length();

		c_EX_Either.m_TOKEN="Either";
		c_EX_Either.m_tokenLength=c_EX_Either.m_TOKEN.length();

		c_EX_EndsWith.m_TOKEN="EndsWith";
		c_EX_EndsWith.m_tokenLength=c_EX_EndsWith.m_TOKEN.length();

		c_EX_Equal.m_TOKEN="==";
		c_EX_Equal.m_tokenLength=c_EX_Equal.m_TOKEN.length();

		c_EX_Eval.m_TOKEN="Eval";
		c_EX_Eval.m_tokenLength=c_EX_Eval.m_TOKEN.length();

		c_EX_Face.m_TOKEN="face";

		c_EX_False.m_TOKEN="False";
		c_EX_False.m_tokenLength=c_EX_False.m_TOKEN.length();

		c_EX_Floor.m_TOKEN="Floor";
		c_EX_Floor.m_tokenLength=c_EX_Floor.m_TOKEN.length();

		c_EX_Format.m_digitchars=new int[]{48,49,50,51,52,53,54,55,56,57};
		// '.' and ',' as the format comments show ("000.00", 1,234,567)
		c_EX_Format.m_C_DPOINT=46;
		c_EX_Format.m_C_DELIMITER=44;
		c_EX_Format.m_TOKEN="Format";
		c_EX_Format.m_tokenLength=c_EX_Format.m_TOKEN.length();

		c_EX_FramerateAngLerp.m_TOKEN="FramerateAngLerp";
		c_EX_FramerateAngLerp.m_tokenLength=c_EX_FramerateAngLerp.m_TOKEN.length();

		c_EX_FramerateLerp.m_TOKEN="FramerateLerp";
		c_EX_FramerateLerp.m_tokenLength=c_EX_FramerateLerp.m_TOKEN.length();

		c_EX_FramerateLerpSnap.m_TOKEN="FramerateLerpSnap";
		c_EX_FramerateLerpSnap.m_tokenLength=c_EX_FramerateLerpSnap.m_TOKEN.length();

		c_EX_FrameTime.m_TOKEN="FrameTime";
		c_EX_FrameTime.m_tokenLength=c_EX_FrameTime.m_TOKEN.length();

		c_EX_Gel_Alpha.m_TOKEN="alpha";

		c_EX_Gel_Angle.m_TOKEN="angle";

		c_EX_Gel_Animation.m_TOKEN="animation";
		c_EX_Gel_Animation.m_tokenLength=c_EX_Gel_Animation.m_TOKEN.length();

		c_EX_Gel_Animation_NormTime.m_TOKEN=".normtime";
		c_EX_Gel_Animation_NormTime.m_tokenLength=c_EX_Gel_Animation_NormTime.m_TOKEN.length();

		c_EX_Gel_Animation_Playing.m_TOKEN=".playing";
		c_EX_Gel_Animation_Playing.m_tokenLength=c_EX_Gel_Animation_Playing.m_TOKEN.length();

		c_EX_Gel_Animation_Speed.m_TOKEN=".speed";
		c_EX_Gel_Animation_Speed.m_tokenLength=c_EX_Gel_Animation_Speed.m_TOKEN.length();

		c_EX_Gel_Animation_Time.m_TOKEN=".time";
		c_EX_Gel_Animation_Time.m_tokenLength=c_EX_Gel_Animation_Time.m_TOKEN.length();

		c_EX_Gel_Animation_Weight.m_TOKEN=".weight";
		c_EX_Gel_Animation_Weight.m_tokenLength=c_EX_Gel_Animation_Weight.m_TOKEN.length();

		c_EX_Gel_Bottom.m_TOKEN="bottom";

		c_EX_Gel_CardSlot_ForceDrag.m_TOKEN="forcedrag";
		c_EX_Gel_CardSlot_ForceDrag.m_tokenLength=c_EX_Gel_CardSlot_ForceDrag.m_TOKEN.length();

		c_EX_Gel_Colour.m_TOKEN="colour";

		c_EX_Gel_Depth.m_TOKEN="depth";

		c_EX_Gel_Distance.m_TOKEN="distance";

		c_EX_Gel_H.m_TOKEN="h";

		c_EX_Gel_HandleX.m_TOKEN="handlex";

		c_EX_Gel_HandleY.m_TOKEN="handley";

		c_EX_Gel_Image.m_TOKEN="image";

		c_EX_Gel_Image_H.m_TOKEN=".h";

		c_EX_Gel_Image_W.m_TOKEN=".w";

		c_EX_Gel_Layer.m_TOKEN="layer";

		c_EX_Gel_Model.m_TOKEN="model";
		c_EX_Gel_Model.m_tokenLength=c_EX_Gel_Model.m_TOKEN.length();

		c_EX_Gel_Scale.m_TOKEN="scale";
		c_EX_Gel_Scale.m_tokenLength=c_EX_Gel_Scale.m_TOKEN.length();

		c_EX_Gel_Shader.m_TOKEN="shader";

		c_EX_Gel_Skin.m_TOKEN="skin";

		c_EX_Gel_SlotColour.m_TOKEN="slotcolour";
		c_EX_Gel_SlotColour.m_tokenLength=c_EX_Gel_SlotColour.m_TOKEN.length();

		c_EX_Gel_SlotLayer.m_TOKEN="slotlayer";
		c_EX_Gel_SlotLayer.m_tokenLength=c_EX_Gel_SlotLayer.m_TOKEN.length();

		c_EX_Gel_Text.m_TOKEN="text";
		c_EX_Gel_Text.m_tokenLength=c_EX_Gel_Text.m_TOKEN.length();

		c_EX_Gel_Text_FontScale.m_TOKEN=".fontscale";

		c_EX_Gel_Text_FontScaleX.m_TOKEN=".fontscalex";

		c_EX_Gel_Text_FontScaleY.m_TOKEN=".fontscaley";

		c_EX_Gel_Text_FontSize.m_TOKEN=".fontsize";

		c_EX_Gel_Text_ShadowCol.m_TOKEN=".shadowcol";

		c_EX_Gel_TileCopies_X.m_TOKEN="tilecopiesx";

		c_EX_Gel_TileCopies_Y.m_TOKEN="tilecopiesy";

		c_EX_Gel_TileSpacing_X.m_TOKEN="tilespacingx";

		c_EX_Gel_TileSpacing_Y.m_TOKEN="tilespacingy";

		c_EX_Gel_Velocity_X.m_TOKEN="velocityx";

		c_EX_Gel_Velocity_Y.m_TOKEN="velocityy";

		c_EX_Gel_Velocity_Z.m_TOKEN="velocityz";

		c_EX_Gel_Visibility.m_TOKEN="visibility";

		c_EX_Gel_W.m_TOKEN="w";

		c_EX_Gel_WorldAngle.m_TOKEN="worldangle";

		c_EX_Gel_WorldX.m_TOKEN="worldx";

		c_EX_Gel_WorldY.m_TOKEN="worldy";

		c_EX_Gel_X.m_TOKEN="x";

		c_EX_Gel_XScale.m_TOKEN="scalex";

		c_EX_Gel_Y.m_TOKEN="y";

		c_EX_Gel_YScale.m_TOKEN="scaley";

		c_EX_Gel_Z.m_TOKEN="z";

		c_EX_Greater.m_TOKEN=">";
		c_EX_Greater.m_tokenLength=c_EX_Greater.m_TOKEN.length();

		c_EX_GreaterEqual.m_TOKEN=">=";

		c_EX_Hide.m_TOKEN="Hide";
		c_EX_Hide.m_tokenLength=c_EX_Hide.m_TOKEN.length();

		c_EX_ImageDownloaded.m_TOKEN="ImageDownloaded";
		c_EX_ImageDownloaded.m_tokenLength=c_EX_ImageDownloaded.m_TOKEN.length();

		c_EX_IndexFinder.m_TOKEN="IndexFinder";
		c_EX_IndexFinder.m_tokenLength=c_EX_IndexFinder.m_TOKEN.length();

		c_EX_InvLerp.m_TOKEN="InvLerp";
		c_EX_InvLerp.m_tokenLength=c_EX_InvLerp.m_TOKEN.length();

		c_EX_Label.m_TOKEN="Label";
		c_EX_Label.m_tokenLength=c_EX_Label.m_TOKEN.length();

		c_EX_Lerp.m_TOKEN="Lerp";
		c_EX_Lerp.m_tokenLength=c_EX_Lerp.m_TOKEN.length();

		c_EX_LerpSnap.m_TOKEN="LerpSnap";
		c_EX_LerpSnap.m_tokenLength=c_EX_LerpSnap.m_TOKEN.length();

		c_EX_Less.m_TOKEN="<";
		c_EX_Less.m_tokenLength=c_EX_Less.m_TOKEN.length();

		c_EX_LessEqual.m_TOKEN="<=";

		c_EX_LocalisedString.m_TOKEN="LocalisedString";
		c_EX_LocalisedString.m_tokenLength=c_EX_LocalisedString.m_TOKEN.length();

		c_EX_LTR.m_TOKEN="LTR";
		c_EX_LTR.m_tokenLength=c_EX_LTR.m_TOKEN.length();

		c_EX_LTRS.m_TOKEN="LTRS";
		c_EX_LTRS.m_tokenLength=c_EX_LTRS.m_TOKEN.length();

		c_EX_Max.m_TOKEN="max";
		c_EX_Max.m_tokenLength=c_EX_Max.m_TOKEN.length();

		c_EX_Min.m_TOKEN="min";
		c_EX_Min.m_tokenLength=c_EX_Min.m_TOKEN.length();

		c_EX_Minus.m_TOKEN="-";
		c_EX_Minus.m_tokenLength=c_EX_Minus.m_TOKEN.length();

		// "%" starts a variable (bb_expression_framework2 adds it for c_EX_VarDecl), so modulo takes the game language's word
		c_EX_Modulo.m_TOKEN="Mod";
		c_EX_Modulo.m_tokenLength=c_EX_Modulo.m_TOKEN.length();

		c_EX_Multiply.m_TOKEN="*";
		c_EX_Multiply.m_tokenLength=c_EX_Multiply.m_TOKEN.length();

		c_EX_NamedChannel_Playing.m_TOKEN="ChannelPlaying";
		c_EX_NamedChannel_Playing.m_tokenLength=c_EX_NamedChannel_Playing.m_TOKEN.length();

		c_EX_NamedChannel_TargetVolume.m_TOKEN="ChannelTargetVolume";
		c_EX_NamedChannel_TargetVolume.m_tokenLength=c_EX_NamedChannel_TargetVolume.m_TOKEN.length();

		c_EX_NamedChannel_Volume.m_TOKEN="ChannelVolume";
		c_EX_NamedChannel_Volume.m_tokenLength=c_EX_NamedChannel_Volume.m_TOKEN.length();

		c_EX_NLTween.m_TOKEN="NLTween";
		c_EX_NLTween.m_tokenLength=c_EX_NLTween.m_TOKEN.length();

		c_EX_NotEqual.m_TOKEN="!=";
		c_EX_NotEqual.m_tokenLength=c_EX_NotEqual.m_TOKEN.length();

		c_EX_OneOf.m_TOKEN="OneOf";
		c_EX_OneOf.m_tokenLength=c_EX_OneOf.m_TOKEN.length();

		c_EX_OpenBracket.m_TOKEN="(";
		c_EX_OpenBracket.m_tokenLength=c_EX_OpenBracket.m_TOKEN.length();

		c_EX_Or.m_TOKEN="||";
		c_EX_Or.m_tokenLength=c_EX_Or.m_TOKEN.length();

		c_EX_Paper_U0.m_TOKEN="u0";

		c_EX_Paper_U1.m_TOKEN="u1";

		c_EX_Paper_UVAngle.m_TOKEN="uvangle";

		c_EX_Paper_V0.m_TOKEN="v0";

		c_EX_Paper_V1.m_TOKEN="v1";

		c_EX_ParentGel.m_TOKEN="parent.";
		c_EX_ParentGel.m_tokenLength=c_EX_ParentGel.m_TOKEN.length();

		c_EX_Plus.m_TOKEN="+";
		c_EX_Plus.m_tokenLength=c_EX_Plus.m_TOKEN.length();

		c_EX_RandFloat.m_TOKEN="RandFloat";
		c_EX_RandFloat.m_tokenLength=c_EX_RandFloat.m_TOKEN.length();
		return 0;
	}

	static int bbInit2(){
		c_EX_RandInt.m_TOKEN="RandInt";
		c_EX_RandInt.m_tokenLength=c_EX_RandInt.m_TOKEN.length();

		c_EX_RealTime.m_TOKEN="RealTime";
		c_EX_RealTime.m_tokenLength=c_EX_RealTime.m_TOKEN.length();

		c_EX_Ref.m_TOKEN="Ref";
		c_EX_Ref.m_tokenLength=c_EX_Ref.m_TOKEN.length();

		c_EX_ReplaceSubString.m_TOKEN="ReplaceSubString";
		c_EX_ReplaceSubString.m_tokenLength=c_EX_ReplaceSubString.m_TOKEN.length();

		c_EX_Saturate.m_TOKEN="Saturate";
		c_EX_Saturate.m_tokenLength=c_EX_Saturate.m_TOKEN.length();

		// the comma between a tuple's values, as every script tuple and the factories' comments write them
		c_EX_Separator.m_TOKEN=",";
		c_EX_Separator.m_tokenLength=1;

		c_EX_Serialisable.m_TOKEN="Serialisable(";
		c_EX_Serialisable.m_tokenLength=c_EX_Serialisable.m_TOKEN.length();

		c_EX_Sheet_FOV.m_TOKEN="fov";

		c_EX_Sheet_RotX.m_TOKEN="rotx";

		c_EX_Sheet_RotY.m_TOKEN="roty";

		c_EX_Sheet_RotZ.m_TOKEN="rotz";

		c_EX_Sheet_ScaleX.m_TOKEN="scalex";

		c_EX_Sheet_ScaleY.m_TOKEN="scaley";

		c_EX_Sheet_ScaleZ.m_TOKEN="scalez";

		c_EX_Sheet_X.m_TOKEN="x";

		c_EX_Sheet_Y.m_TOKEN="y";

		c_EX_Sheet_Z.m_TOKEN="z";

		c_EX_Shell.m_TOKEN="Shell";
		c_EX_Shell.m_tokenLength=c_EX_Shell.m_TOKEN.length();

		c_EX_ShellVisible.m_TOKEN="ShellVisible";
		c_EX_ShellVisible.m_tokenLength=c_EX_ShellVisible.m_TOKEN.length();

		c_EX_Sin.m_TOKEN="Sin";
		c_EX_Sin.m_tokenLength=c_EX_Sin.m_TOKEN.length();

		c_EX_SortedIndexFinder.m_TOKEN="SortedIndexFinder";
		c_EX_SortedIndexFinder.m_tokenLength=c_EX_SortedIndexFinder.m_TOKEN.length();

		c_EX_Sqrt.m_TOKEN="Sqrt";
		c_EX_Sqrt.m_tokenLength=c_EX_Sqrt.m_TOKEN.length();

		c_EX_StartsWith.m_TOKEN="StartsWith";
		c_EX_StartsWith.m_tokenLength=c_EX_StartsWith.m_TOKEN.length();

		c_EX_StringWidth.m_TOKEN="StringWidth";
		c_EX_StringWidth.m_tokenLength=c_EX_StringWidth.m_TOKEN.length();

		c_EX_Tan.m_TOKEN="Tan";
		c_EX_Tan.m_tokenLength=c_EX_Tan.m_TOKEN.length();

		c_EX_TempColour.m_TOKEN="#";
		c_EX_TempColour.m_tokenLength=c_EX_TempColour.m_TOKEN.length();

		// pairs of (terminator, next character), a space meaning any: a bare string ends at a separator or a closing bracket (assumed: the least that reads a tuple)
		c_EX_TempExp.m_stringTerminators=", ) ";

		c_EX_ToLower.m_TOKEN="ToLower";
		c_EX_ToLower.m_tokenLength=c_EX_ToLower.m_TOKEN.length();

		c_EX_TouchDown.m_TOKEN="TouchDown";
		c_EX_TouchDown.m_tokenLength=c_EX_TouchDown.m_TOKEN.length();

		c_EX_TouchHit.m_TOKEN="TouchHit";
		c_EX_TouchHit.m_tokenLength=c_EX_TouchHit.m_TOKEN.length();

		c_EX_TouchReleased.m_TOKEN="TouchReleased";
		c_EX_TouchReleased.m_tokenLength=c_EX_TouchReleased.m_TOKEN.length();

		c_EX_TouchX.m_TOKEN="TouchX";
		c_EX_TouchX.m_tokenLength=c_EX_TouchX.m_TOKEN.length();

		c_EX_TouchY.m_TOKEN="TouchY";
		c_EX_TouchY.m_tokenLength=c_EX_TouchY.m_TOKEN.length();

		c_EX_ToUpper.m_TOKEN="ToUpper";
		c_EX_ToUpper.m_tokenLength=c_EX_ToUpper.m_TOKEN.length();

		c_EX_TrimString.m_TOKEN="TrimString";
		c_EX_TrimString.m_tokenLength=c_EX_TrimString.m_TOKEN.length();

		c_EX_True.m_TOKEN="True";
		c_EX_True.m_tokenLength=c_EX_True.m_TOKEN.length();

		c_EX_Turn.m_TOKEN="turn";

		c_EX_Tweak.m_TOKEN="Tweak(";
		c_EX_Tweak.m_tokenLength=c_EX_Tweak.m_TOKEN.length();

		c_EX_Tween.m_TOKEN="Tween";
		c_EX_Tween.m_tokenLength=c_EX_Tween.m_TOKEN.length();

		c_ExpressionDebugPtr.m_TOKEN="";

		// staff slot names, as c_ConstructionUtils names the same facilities; "Rest" assumed
		c_FacilitySlot.m_REST="Rest";
		c_FacilitySlot.m_TRAINING_GROUND="TrainingGround";
		c_FacilitySlot.m_FITNESS_CENTRE="FitnessCentre";
		c_FacilitySlot.m_YOUTH_ACADEMY="YouthAcademy";
		c_FacilitySlot.m_SCOUT_OFFICE="ScoutsOffice";
		c_FacilitySlot.m_MEDICAL_UNIT="MedicalUnit";

		c_FlippablePlayerCardSlot.m_FLIP_RIGHT="";
		c_FlippablePlayerCardSlot.m_FLIP_LEFT="";

		// assumed: card slot ids (a number follows) and slot attribute names; all "" made "1" both a starter and a substitute slot
		FormationGlobal.SLOTKEY_STARTER="Starter";
		FormationGlobal.SLOTKEY_SUBSTITUTE="Substitute";
		FormationGlobal.SLOTKEY_RESERVE="Reserve";
		FormationGlobal.SLOTKEY_SPECIALITY_FREEKICK="SpecialityFreeKick";
		FormationGlobal.SLOTKEY_SPECIALITY_PENALTY="SpecialityPenalty";
		FormationGlobal.SLOTKEY_SPECIALITY_CAPTAIN="SpecialityCaptain";
		FormationGlobal.SLOTKEY_SPECIALITY_CORNER="SpecialityCorner";
		FormationGlobal.SLOTATT_SELNO="selno";
		FormationGlobal.SLOTATT_TACTIC_POS="tacticpos";

		// assumed: each editor keeps its own "<type>Uses" tweak
		c_FreeEditorHelper.m_TYPE_NAME="Name";
		c_FreeEditorHelper.m_TYPE_BADGE="Badge";
		c_FreeEditorHelper.m_TYPE_HOMEKIT="HomeKit";
		c_FreeEditorHelper.m_TYPE_AWAYKIT="AwayKit";

		c_FTUE.m_MSG_FOOTBALL_CONTROLBALL="";
		c_FTUE.m_MSG_FOOTBALL_OPPCONTROL="";
		c_FTUE.m_MSG_FOOTBALL_TEAMMATECONTROL="";
		// assumed: the posted names that ftue.uis listens for, from the constants' names
		c_FTUE.m_MSG_FOOTBALL_GOALSCORED="FootballGoalScored";
		c_FTUE.m_MSG_FOOTBALL_OPPSCORED="";
		c_FTUE.m_MSG_FOOTBALL_OFFPITCH="FootballOffPitch";
		c_FTUE.m_MSG_MATCHPLAYER_REACHEDENDRUN="";
		c_FTUE.m_MSG_MATCHPLAYER_PUSHED="";
		c_FTUE.m_MSG_MATCHPLAYER_FOULED="";
		c_FTUE.m_MSG_MATCHPLAYER_SLIDETACKLE="";
		c_FTUE.m_MSG_MATCHPLAYER_BLOCKTACKLE="";
		c_FTUE.m_MSG_MATCH_CHANCEENDED="";
		c_FTUE.m_MSG_TRAINING_LINECROSSED="";
		c_FTUE.m_MSG_TRAINING_FAILLINECROSSED="";
		c_FTUE.m_MSG_TAPBALL_MISSED="";
		c_FTUE.m_MSG_TAPBALL_ACTIVATED="";
		c_FTUE.m_MSG_TAPBALL_TAPPED="";
		c_FTUE.m_MSG_TAPBALL_CANCEL="";
		c_FTUE.m_MSG_TOUCH_CAMERAROTATED="";
		c_FTUE.m_MSG_TOUCH_CAMERAZOOMED="";
		c_FTUE.m_MSG_TOUCH_PASSTOPLAYER="";
		c_FTUE.m_MSG_TOUCH_PASSTOPOINT="";
		c_FTUE.m_MSG_TOUCH_SHOOTARROWRESET="";
		c_FTUE.m_MSG_TOUCH_RETURNTOTOUCHRADIUS="";
		c_FTUE.m_MSG_TOUCH_RESETTOUCHPLAYER="";
		c_FTUE.m_MSG_TOUCH_DRIBBLINGSTARTED="";
		c_FTUE.m_MSG_TOUCH_TACKLEDRAGSTARTED="";
		c_FTUE.m_MSG_TOUCH_KICKINGDRAGSTARTED="";
		c_FTUE.m_MSG_TOUCH_DRAGPATHSET="";

		c_FyberComponent.m_FYBER_INTERSTITIAL_AD_ZONE="";
		// the event names the Fyber bridge sends
		c_FyberComponent.m_FYBER_ADVERT_WATCHED_EVENT=Fyber.ADVERT_WATCHED_EVENT;
		c_FyberComponent.m_FYBER_ADVERT_CLOSED_EVENT=Fyber.ADVERT_CLOSED_EVENT;
		c_FyberComponent.m_FYBER_ADVERT_FAILED_LOAD_EVENT=Fyber.ADVERT_FAILED_LOAD_EVENT;
		c_FyberComponent.m_FYBER_REWARDED_AD_ZONE="";
		c_FyberComponent.m_FYBER_REWARDED_ADVERT_WATCHED_EVENT=Fyber.REWARDED_ADVERT_WATCHED_EVENT;
		c_FyberComponent.m_FYBER_REWARDED_ADVERT_CLOSED_EVENT=Fyber.REWARDED_ADVERT_CLOSED_EVENT;
		c_FyberComponent.m_FYBER_REWARDED_ADVERT_FAILED_LOAD_EVENT=Fyber.REWARDED_ADVERT_FAILED_LOAD_EVENT;

		c_GameSave.m_snapshotToLoad="";
		c_GameSave.m_savestamps=bb_std_lang.stringArray(16);
		// the 16 career parts that m_SaveCurrentCareer writes; a new career saves before any load
		c_GameSave.m_currentCareerData=bb_std_lang.stringArray(16);

		c_GameVariable.m_s_Var="   Var:(";

		c_GameVariableInt.m_s_IVar="   IVar:(";

		c_GColour.hex="0123456789ABCDEF";

		// the 40 scratch weights that p_Render resets each draw
		c_GelAnimationController.m_scratchweightsIn=new float[40];
		c_GelAnimationController.m_scratchweightsOut=new float[40];

		c_GelLocator.m_transformStoreTag="";

		c_GelSheet.m_touch=new float[2];
		c_GelSheet.m_touchStart=new float[2];

		// two entries per line, and a text has at most 2000 glyphs (FontRenderer.verts), so at most 2000 lines
		c_GelTextBox.m_worksegs=new int[4000];
		c_GelTextBox.m_worksegwidths=new float[4000];

		c_GLocaleListener.m_key="";

		c_GShell.m_defaultGShell="";
		c_GShell.m_currentRenderShell="";

		// here and below, the m_s_ gadget names are "<screen>.<name>", the form of the literal ones ("commonui.btn_Manager", "formation.btn_AutoPick", "mystats.btn_Back"); assumed where no literal gives the name
		c_LayoutController_AnimatedLeagueCombo.m_s_btn_ToggleCombo="animatedleaguecombo.btn_ToggleCombo";

		c_LayoutController_Coaching.m_s_btn_GenerateCard="coaching.btn_GenerateCard";

		// screen names of the end-of-season family, as c_LayoutController_EndSeason_Contracts.m_ID
		c_LayoutController_EndSeason_Awards.m_ID="endseason_awards";

		c_LayoutController_EndSeason_ClubAwards.m_ID="endseason_clubawards";

		c_LayoutController_EndSeason_Contracts.m_ID="endseason_contracts";
		c_LayoutController_EndSeason_Contracts.m_CCLICK_MESSAGE="";

		c_LayoutController_EndSeason_PrizeMoney.m_ID="endseason_prizemoney";
		// the name c_TScreen_Income sends ("endseasonfinances.addToBank")
		c_LayoutController_EndSeason_PrizeMoney.m_s_addToBank="endseasonfinances.addToBank";

		c_LayoutController_EndSeason_Table.m_s_cmb_League="endseason_table.cmb_League";
		c_LayoutController_EndSeason_Table.m_ID="endseason_table";

		c_LayoutController_EndSeasonTableCombo.m_s_btn_ToggleCombo="endseasontablecombo.btn_ToggleCombo";

		c_LayoutController_Fixtures.m_s_btn_MatchInfo="fixtures.btn_MatchInfo";

		c_LayoutController_FormationCommon.m_s_btn_AutoPick="formation.btn_AutoPick";

		c_LayoutController_LeagueCombo.m_s_btn_ToggleCombo="leaguecombo.btn_ToggleCombo";

		c_LayoutController_Ratings.m_s_btn_ProfileAssists="ratings.btn_ProfileAssists";
		c_LayoutController_Ratings.m_s_btn_ProfileManOfTheWeek="ratings.btn_ProfileManOfTheWeek";
		c_LayoutController_Ratings.m_s_btn_ProfileScorer="ratings.btn_ProfileScorer";
		c_LayoutController_Ratings.m_s_btn_ProfileYoungOfTheWeek="ratings.btn_ProfileYoungOfTheWeek";

		c_LayoutController_Standings.m_s_btn_RoundPrev="standings.btn_RoundPrev";
		c_LayoutController_Standings.m_s_btn_RoundNext="standings.btn_RoundNext";
		c_LayoutController_Standings.m_s_row_team="standings.row_team";

		c_LegacyParser.m_got_ref="";
		c_LegacyParser.m_got_pack="";
		c_LegacyParser.m_got_packcol="";
		c_LegacyParser.m_got_vol="";

		// a line expanded as c_ParseBuffer.m_activeBuff holds it
		c_MacroCommand.m_dereferenced=new int[8192];

		c_MacroMaker.m_s_EndM="EndM";

		c_MacroSpawner.m_sHere="";

		// assumed: ends each year in the wins string, which the career save writes between ','
		c_ManagerOfSeasonTrophyHistoryData.m_SEPARATOR=";";

		// one circle per first-eleven player of both teams, as c_TMatchTeam.p_UpdateFundamentals registers them
		c_MatchAvoidance.m_cx=new float[22];
		c_MatchAvoidance.m_cy=new float[22];
		c_MatchAvoidance.m_cr=new float[22];
		// assumed: the avoidance walks its look-ahead in four steps
		c_MatchAvoidance.m_STEPS=4;
		c_MatchAvoidance.m_INVSTEPSF=0.25f;
		// assumed: a loose ball faster than this deflects off a player (at 0 every moving ball did, and none was controlled again)
		bb_class_matchfootball.g_DEFLECTVEL=10.0f;
		// assumed: a full kick (power 100) leaves at 25, a jumping header's 0.75 of it near KickToSpot's header cap of 18
		bb_class_matchfootball.g_manualkickmodifier=0.25f;

		// screen names: each screen registers and is made active under its own, lower case as the screens named in c_NewGUI
		c_MatchEngine.m_ID="matchengine";
		// c_MatchEngine.m_CreateIncident looks for its screen on "GameScreen" before pushing it onto m_SHELL
		c_MatchEngine.m_SHELL="GameScreen";
		// assumed: the match camera's zoom before a pinch changes it (the fixed zoom of MatchEngine's set-up)
		c_MatchEngine.m_zoom=1.5f;

		c_MatchPlayerCardInstantiator.m_STATE_SUBON="SubOn"; // assumed: the card state marks, PlayerCard<State> in the card templates

		// indexed by a character code
		c_MathUtils.m_SimpleVars=new float[256];

		c_MeetingGame.m_SHELL="";

		c_MusicChannel.m_queuedTrack="";
		c_MusicChannel.m_playingTrack="";

		// assumed: pack-rule prefix, as c_CardPackRule.m_CardTag
		c_NrgPackRule.m_NrgTag="Nrg";

		c_ParseBuffer.m_source="";

		c_ParseIf.m_s_if="If:";
		c_ParseIf.m_s_endif="EndIf";
		c_ParseIf.m_s_else="Else";

		c_ParseLod.m_catflags=new int[0];
		// nested category pushes in a script: no bound is stated, so as deep as the script-nesting stacks (32)
		c_ParseLod.m_CategoryStack=new int[32];

		c_ParseNest.m_s_Template="Template";

		c_ParseStop.m_s_else="Else";

		// the 11 slots m_GetPositionById reads: one team in the default 4-4-2 (c_TFormation.m_m_TacPos), keeper
		// and forwards central as m_GenerateSquadByClubId's spread has them; the order is assumed
		c_Person_Player.m_posRoundRobin=new int[]{0,1,1,1,1,2,2,2,2,3,3};
		c_Person_Player.m_sideRoundRobin=new int[]{1,0,1,1,2,0,1,1,2,1,1};
		// the history that p_GetWriteData writes for a player who has none: 100 entries
		c_Person_Player.m_dummyHistoryArray=new int[100];
		// a player id's fields as m_GenerateSquadByClubId packs them: family bits 0-9 (m_RandomFamily's 0..1023),
		// team seed 10-22 (its 13-bit team mask), rating offset 23-26, age cycle 27-31 (at most 31 cycles)
		c_Person_Player.m_CMASK_FAMILY=c_Person_Player.m_MakeMask(0,10);
		c_Person_Player.m_CMASK_TEAM=c_Person_Player.m_MakeMask(0,13);
		c_Person_Player.m_CMASK_SIBLING=c_Person_Player.m_MakeMask(0,4);
		c_Person_Player.m_CMASK_GENERATION=c_Person_Player.m_MakeMask(0,5);
		// the seeds take the family and team bits, which stay when the offset and cycles are added (assumed)
		c_Person_Player.m_CSEED_MASK_AGE=c_Person_Player.m_MakeMask(0,23);
		c_Person_Player.m_CSEED_MASK_SIDE=c_Person_Player.m_MakeMask(0,23);
		c_Person_Player.m_CSEED_MASK_SIBLING=c_Person_Player.m_MakeMask(0,23);
		c_Person_Player.m_CSEED_MASK_RATING=c_Person_Player.m_MakeMask(0,23);

		c_Phrase.m_line=new int[0];

		c_PlayerCardInstantiator.m_TYPE_GOALIE="";
		c_PlayerCardInstantiator.m_TYPE_DEFENDER="";
		c_PlayerCardInstantiator.m_TYPE_MIDFIELDER="";
		c_PlayerCardInstantiator.m_TYPE_ATTACKER="";
		c_PlayerCardInstantiator.m_REF_PLAYERCARD="PlayerCard"; // assumed: the card template's ref prefix (formationmenu.uis)
		c_PlayerCardInstantiator.m_STATE_BANNED="Banned"; // assumed: the card state marks, PlayerCard<State> in the card templates
		c_PlayerCardInstantiator.m_STATE_INJURED="Injured";
		c_PlayerCardInstantiator.m_STATE_YELLOWRED="YellowRed";
		c_PlayerCardInstantiator.m_STATE_YELLOW="Yellow";
		c_PlayerCardInstantiator.m_STATE_RED="Red";

		c_PressQuestion.m_question=new String[0];
		c_PressQuestion.m_answer=new String[0];
		c_PressQuestion.m_effects=new String[0];

		c_RenderState_Out.m_modelTrans=new int[1500];

		c_RichCommentTrigger.m_MyTeamGoal="";
		c_RichCommentTrigger.m_OppTeamGoal="";
		c_RichCommentTrigger.m_OwnGoal="";

		c_ScratchPool11.m_poolName="";

		c_ScratchPool12.m_poolName="";

		c_ScratchPool13.m_poolName="";

		c_ScratchPool14.m_poolName="";

		c_ScratchPool15.m_poolName="";

		c_ScratchPool16.m_poolName="";

		c_ScratchPool17.m_poolName="";

		c_ScratchPool18.m_poolName="";

		c_ScratchPool19.m_poolName="";

		c_ScratchPool2.m_poolName="";

		c_ScratchPool20.m_poolName="";

		c_ScratchPool21.m_poolName="";

		c_ScratchPool22.m_poolName="";

		c_ScratchPool23.m_poolName="";

		c_ScratchPool24.m_poolName="";

		c_ScratchPool25.m_poolName="";

		c_ScratchPool26.m_poolName="";

		c_ScratchPool27.m_poolName="";

		c_ScratchPool28.m_poolName="";

		c_ScratchPool29.m_poolName="";

		c_ScratchPool3.m_poolName="";

		c_ScratchPool30.m_poolName="";

		c_ScratchPool31.m_poolName="";

		c_ScratchPool32.m_poolName="";

		c_ScratchPool4.m_poolName="";

		c_ScratchPool5.m_poolName="";

		c_ScratchPool6.m_poolName="";

		c_ScratchPool7.m_poolName="";

		c_ScratchPool8.m_poolName="";

		c_ScratchPool9.m_poolName="";

		// a name from one line, as c_ParseBuffer.m_activeBuff holds it
		c_Sequence_Factory.m_imgname=new int[8192];

		c_Serial_ColArray.m_TOKEN="";

		// the linear envelope: two points, 0 and 1 of the output range
		c_Serial_Envelope.m_linearEnv=new float[]{0.0f,1.0f};

		c_Serial_IntArray.m_TOKEN="";
		c_Serial_FloatArray.m_TOKEN="";

		c_Serial_StringArray.m_TOKEN="";

		c_SerialPublicist.m_delimiter="";

		c_SetMessageScreen.m_messageScreen="";

		c_SocialAdManager.m_adTypeReward="";
		c_SocialAdManager.m_adTypeInter="";

		c_StaffCardInstantiator.m_REF_STAFFCARD="";

		c_Store.m_sInvalidSafety="";

		// the digits of an int
		c_StringBuilder.m_ichars=new int[10];

		c_TextFR_Factory.m_sDefault="Default";
		c_TextFR_Factory.m_sColourise="Colourise";
		c_TextFR_Factory.m_sBlack="Black";
		c_TextFR_Factory.m_sScale="Scale";

		c_TexturePrep.m_ID="textureprep";
		// the shell c_NewGUI adds for it
		c_TexturePrep.m_SHELL="TexturePrep";

		c_TFormation.m_strPOSAM="";
		c_TFormation.m_strPOSC="";
		c_TFormation.m_strPOSD="";
		c_TFormation.m_strPOSDM="";
		c_TFormation.m_strPOSF="";
		c_TFormation.m_strPOSGK="";
		c_TFormation.m_strPOSL="";
		c_TFormation.m_strPOSM="";
		c_TFormation.m_strPOSR="";
		c_TFormation.m_strSUB="";

		c_TickerManager.m_s_spawnNext="ticker.spawnNext";
		c_TickerManager.m_s_shelveItem="ticker.shelveItem";

		c_TLocale.m_upperLowerChars="";
		c_TLocale.m_vowels=new String[0];

		c_TLocaleListener.m_key="";

		c_TMatch.m_penshootoutrecord=new int[99];
		c_TMatch.m_scriptedChancesFilename="";
		// one slot per training attempt: no bound is stated (cards give 3), so as many as m_penshootoutrecord (assumed)
		c_TMatch.m_training_success=new int[99];
		// assumed: no match at start, the state that a finished match leaves (2), which settings and help read as "not in a match"
		c_TMatch.m_matchstate=2;

		// assumed: quick messages show in the one shell that no screen code names, above the game's screens and the tweet
		c_TQuickMessage.m_SHELL="OverlayBottom";

		c_Transition_Delayed_Base.m_s_load="transition.load";

		// assumed: replay separators, after the "]-P-[" that c_ReplaySave splits careers by
		c_TReplayContainer.m_CFIELD_SEP=",";
		c_TReplayContainer.m_CFRAME_SEP="]-F-[";
		c_TReplayContainer.m_COBJECT_SEP="]-O-[";
		c_TReplayContainer.m_CREPLAY_SEP="]-R-[";
		c_TReplayContainer.m_CTERMINATOR="]-T-[";

		c_TScreen_AnimatedLeague.m_s_btn_Continue="animatedleague.btn_Continue";
		c_TScreen_AnimatedLeague.m_s_cmb_League="animatedleague.cmb_League";

		c_TScreen_BadgeEditor.m_SHELL="";
		c_TScreen_BadgeEditor.m_ID="badgeeditor";
		c_TScreen_BadgeEditor.m_s_badgeeditor="badgeeditor";
		c_TScreen_BadgeEditor.m_s_btn_Layer="badgeeditor.btn_Layer";
		c_TScreen_BadgeEditor.m_s_btn_Design="badgeeditor.btn_Design";
		c_TScreen_BadgeEditor.m_s_btn_Mask="badgeeditor.btn_Mask";
		c_TScreen_BadgeEditor.m_s_btn_ScaleUp="badgeeditor.btn_ScaleUp";
		c_TScreen_BadgeEditor.m_s_btn_ScaleDown="badgeeditor.btn_ScaleDown";
		c_TScreen_BadgeEditor.m_s_btn_RotateLeft="badgeeditor.btn_RotateLeft";
		c_TScreen_BadgeEditor.m_s_btn_RotateRight="badgeeditor.btn_RotateRight";
		c_TScreen_BadgeEditor.m_s_btn_SetColour="badgeeditor.btn_SetColour";
		c_TScreen_BadgeEditor.m_s_btn_OpenPresets="badgeeditor.btn_OpenPresets";
		c_TScreen_BadgeEditor.m_s_btn_Close="badgeeditor.btn_Close";
		c_TScreen_BadgeEditor.m_s_btn_Randomise="badgeeditor.btn_Randomise";
		c_TScreen_BadgeEditor.m_s_btn_ClearAll="badgeeditor.btn_ClearAll";
		c_TScreen_BadgeEditor.m_s_grabbing="badgeeditor.grabbing";
		c_TScreen_BadgeEditor.m_s_controllergrabbing="badgeeditor.controllergrabbing";
		c_TScreen_BadgeEditor.m_s_resetgrabbing="badgeeditor.resetgrabbing";
		c_TScreen_BadgeEditor.m_s_btn_Buy="badgeeditor.btn_Buy";
		c_TScreen_BadgeEditor.m_s_scrollToDesign="badgeeditor.scrollToDesign";

		c_TScreen_BadgeEditorPresets.m_SHELL="";
		c_TScreen_BadgeEditorPresets.m_ID="badgeeditorpresets";
		c_TScreen_BadgeEditorPresets.m_returnTo="";
		c_TScreen_BadgeEditorPresets.m_s_btn_SelectedPreset="badgeeditorpresets.btn_SelectedPreset";
		c_TScreen_BadgeEditorPresets.m_s_btn_Close="badgeeditorpresets.btn_Close";

		c_TScreen_Club.m_s_club="club";
		c_TScreen_Club.m_s_history="history";
		c_TScreen_Club.m_s_btn_Back="club.btn_Back";
		c_TScreen_Club.m_s_btn_TicketsUp="club.btn_TicketsUp";
		c_TScreen_Club.m_s_btn_TicketsDown="club.btn_TicketsDown";
		c_TScreen_Club.m_s_btn_ShopUp="club.btn_ShopUp";
		c_TScreen_Club.m_s_btn_ShopDown="club.btn_ShopDown";
		c_TScreen_Club.m_s_btn_TicketsConfirm="club.btn_TicketsConfirm";
		c_TScreen_Club.m_s_btn_ShopConfirm="club.btn_ShopConfirm";
		c_TScreen_Club.m_s_btn_RequestFunds="club.btn_RequestFunds";
		c_TScreen_Club.m_s_btn_TicketsCancel="club.btn_TicketsCancel";
		c_TScreen_Club.m_s_btn_ShopCancel="club.btn_ShopCancel";
		c_TScreen_Club.m_s_btn_NameEditor="club.btn_NameEditor";
		c_TScreen_Club.m_s_btn_HomeKitEditor="club.btn_HomeKitEditor";
		c_TScreen_Club.m_s_btn_AwayKitEditor="club.btn_AwayKitEditor";
		c_TScreen_Club.m_s_btn_BadgeEditor="club.btn_BadgeEditor";
		c_TScreen_Club.m_s_btn_ViewSponsors="club.btn_ViewSponsors";
		c_TScreen_Club.m_s_cmb_Open="club.cmb_Open";
		c_TScreen_Club.m_s_cmb_Close="club.cmb_Close";
		c_TScreen_Club.m_s_cmb_View="club.cmb_View";
		c_TScreen_Club.m_s_btn_ShopPriceBand="club.btn_ShopPriceBand";
		c_TScreen_Club.m_s_btn_TicketPriceBand="club.btn_TicketPriceBand";
		c_TScreen_Club.m_ID="club";

		c_TScreen_ClubFixtures.m_s_btn_Back="clubfixtures.btn_Back";
		c_TScreen_ClubFixtures.m_ID="clubfixtures";

		c_TScreen_ClubProfile.m_returntoscreen="";
		// assumed: card slot ids (a number follows)
		c_TScreen_ClubProfile.m_SLOTKEY_RESERVE="ClubProfileReserve";
		c_TScreen_ClubProfile.m_SLOTKEY_SUBSTITUTE="ClubProfileSubstitute";
		c_TScreen_ClubProfile.m_SLOTKEY_STARTER="ClubProfileStarter";
		c_TScreen_ClubProfile.m_SHELL="";
		c_TScreen_ClubProfile.m_shirtcol="";
		c_TScreen_ClubProfile.m_ID="clubprofile";
		c_TScreen_ClubProfile.m_s_btn_Close="clubprofile.btn_Close";

		c_TScreen_CommonUI.m_s_commonui="commonui";
		c_TScreen_CommonUI.m_s_btn_Store="commonui.btn_Store";
		c_TScreen_CommonUI.m_s_btn_Search="commonui.btn_Search";
		c_TScreen_CommonUI.m_s_btn_Targets="commonui.btn_Targets";
		c_TScreen_CommonUI.m_s_btn_Help="commonui.btn_Help";
		c_TScreen_CommonUI.m_s_btn_Manager="commonui.btn_Manager";
		c_TScreen_CommonUI.m_s_btn_Options="commonui.btn_Options";
		c_TScreen_CommonUI.m_s_btn_Social="commonui.btn_Social";
		c_TScreen_CommonUI.m_s_btn_Quit="commonui.btn_Quit";
		c_TScreen_CommonUI.m_s_btn_Home="commonui.btn_Home";
		c_TScreen_CommonUI.m_s_btn_League="commonui.btn_League";
		c_TScreen_CommonUI.m_s_btn_Squad="commonui.btn_Squad";
		c_TScreen_CommonUI.m_s_btn_Staff="commonui.btn_Staff";
		c_TScreen_CommonUI.m_s_btn_Club="commonui.btn_Club";
		c_TScreen_CommonUI.m_s_btn_Online="commonui.btn_Online";
		c_TScreen_CommonUI.m_s_btn_Carousel="commonui.btn_Carousel";
		c_TScreen_CommonUI.m_s_spawnCoinEmitter="commonui.spawnCoinEmitter";
		c_TScreen_CommonUI.m_s_spawnSparklesEmitter="commonui.spawnSparklesEmitter";
		c_TScreen_CommonUI.m_s_spawnCardUsedEmitter="commonui.spawnCardUsedEmitter";

		c_TScreen_CompAward.m_ID="compaward";
		c_TScreen_CompAward.m_s_btn_Continue="compaward.btn_Continue";

		c_TScreen_Credits.m_s_btn_Back="credits.btn_Back";

		c_TScreen_Debug.m_s_debug="debug";
		c_TScreen_Debug.m_s_toggle="debug.toggle";
		c_TScreen_Debug.m_s_setTeamStrength="debug.setTeamStrength";
		c_TScreen_Debug.m_s_skipSeasonWin="debug.skipSeasonWin";
		c_TScreen_Debug.m_s_skipSeasonLose="debug.skipSeasonLose";
		c_TScreen_Debug.m_s_skipSeasonPos="debug.skipSeasonPos";
		c_TScreen_Debug.m_s_skipSeasonPosWeek="debug.skipSeasonPosWeek";
		c_TScreen_Debug.m_s_switchPos="debug.switchPos";
		c_TScreen_Debug.m_s_setSquadEnergy="debug.setSquadEnergy";
		c_TScreen_Debug.m_s_saveFTUESeasonData="debug.saveFTUESeasonData";
		c_TScreen_Debug.m_s_getBux="debug.getBux";
		c_TScreen_Debug.m_s_disableBuildTimers="debug.disableBuildTimers";
		c_TScreen_Debug.m_s_boostFans="debug.boostFans";
		c_TScreen_Debug.m_s_boostPress="debug.boostPress";
		c_TScreen_Debug.m_s_boostBoard="debug.boostBoard";
		c_TScreen_Debug.m_s_boostSponsors="debug.boostSponsors";
		return 0;
	}

	static int bbInit3(){
		c_TScreen_Finances.m_ID="finances";
		c_TScreen_Finances.m_s_btn_Continue="finances.btn_Continue";
		c_TScreen_Finances.m_s_btn_BuyMarketingManager="finances.btn_BuyMarketingManager";
		c_TScreen_Finances.m_s_stage="finances.stage";

		c_TScreen_FixtureInfo.m_ID="fixtureinfo";
		c_TScreen_FixtureInfo.m_SHELL="";
		// assumed: card slot ids
		c_TScreen_FixtureInfo.m_MOTM_SLOT_ID="FixtureInfoMOTM";
		c_TScreen_FixtureInfo.m_TOP_SCORER_SLOT_ID="FixtureInfoTopScorer";
		c_TScreen_FixtureInfo.m_s_btn_ViewMOTMProfile="fixtureinfo.btn_ViewMOTMProfile";
		c_TScreen_FixtureInfo.m_s_btn_ViewTopScorerHomeProfile="fixtureinfo.btn_ViewTopScorerHomeProfile";
		c_TScreen_FixtureInfo.m_s_btn_ViewTopScorerAwayProfile="fixtureinfo.btn_ViewTopScorerAwayProfile";
		c_TScreen_FixtureInfo.m_s_btn_Close="fixtureinfo.btn_Close";

		c_TScreen_FormationMenu.m_s_btn_Opponent="formation.btn_Opponent";
		c_TScreen_FormationMenu.m_s_btn_Back="formation.btn_Back";
		c_TScreen_FormationMenu.m_s_action_Sell="formation.action_Sell";
		c_TScreen_FormationMenu.m_s_btn_Confirm="formation.btn_Confirm";
		c_TScreen_FormationMenu.m_currentep="";
		c_TScreen_FormationMenu.m_s_btn_opponentfixture="formation.btn_opponentfixture";
		c_TScreen_FormationMenu.m_s_btn_Tab="formation.btn_Tab";
		c_TScreen_FormationMenu.m_s_btn_Upsell="formation.btn_Upsell";
		c_TScreen_FormationMenu.m_s_btn_AutoPick="formation.btn_AutoPick";
		c_TScreen_FormationMenu.m_s_btn_Preset="formation.btn_Preset";
		c_TScreen_FormationMenu.m_ID="formationmenu";
		c_TScreen_FormationMenu.m_s_btn_SquadData="formation.btn_SquadData";
		c_TScreen_FormationMenu.m_s_cmb_View="formation.cmb_View";
		// assumed: entry points, compared with each other
		c_TScreen_FormationMenu.m_PREMATCH="prematch";
		c_TScreen_FormationMenu.m_s_autoPickSlideFinished="formation.autoPickSlideFinished";
		c_TScreen_FormationMenu.m_IDLE="idle";

		c_TScreen_Help.m_s_btn_CloseStart="help.btn_CloseStart";
		c_TScreen_Help.m_s_btn_Close="help.btn_Close";

		c_TScreen_Home.m_s_btn_Build="home.btn_Build";
		c_TScreen_Home.m_s_btn_CancelBuild="home.btn_CancelBuild";
		c_TScreen_Home.m_s_btn_Play="home.btn_Play";
		c_TScreen_Home.m_s_generateskill="home.generateskill";
		c_TScreen_Home.m_s_generatephysio="home.generatephysio";
		c_TScreen_Home.m_s_generatefitness="home.generatefitness";
		c_TScreen_Home.m_s_generateyouth="home.generateyouth";
		c_TScreen_Home.m_s_generatescout="home.generatescout";
		c_TScreen_Home.m_s_generatemanager="home.generatemanager";

		c_TScreen_Income.m_s_btn_Continue="income.btn_Continue";
		c_TScreen_Income.m_s_addToBank="income.addToBank";

		c_TScreen_Keyboard.m_s_btn_Char="keyboard.btn_Char";
		c_TScreen_Keyboard.m_SHELL="";

		c_TScreen_League.m_s_btn_Back="league.btn_Back";
		c_TScreen_League.m_s_btn_Continue="league.btn_Continue";
		c_TScreen_League.m_s_btn_IncreaseFixtureRound="league.btn_IncreaseFixtureRound";
		c_TScreen_League.m_s_btn_DecreaseFixtureRound="league.btn_DecreaseFixtureRound";
		c_TScreen_League.m_s_btn_IncreaseGroup="league.btn_IncreaseGroup";
		c_TScreen_League.m_s_btn_DecreaseGroup="league.btn_DecreaseGroup";
		c_TScreen_League.m_s_cmb_League="league.cmb_League";
		c_TScreen_League.m_s_refresh_FixturesRound="league.refresh_FixturesRound";
		c_TScreen_League.m_s_toggle_LeagueDown="league.toggle_LeagueDown";
		c_TScreen_League.m_s_toggle_LeagueUp="league.toggle_LeagueUp";

		c_TScreen_LeagueFixtures.m_s_btn_Back="leaguefixtures.btn_Back";
		c_TScreen_LeagueFixtures.m_s_btn_MatchInfo="leaguefixtures.btn_MatchInfo";
		c_TScreen_LeagueFixtures.m_s_btn_Play="leaguefixtures.btn_Play";
		c_TScreen_LeagueFixtures.m_prevScreen="";
		c_TScreen_LeagueFixtures.m_teams=new int[0][];

		// gadget and message names "<screen>.<name>", as above; literals give "mystats.btn_Back", "endseason.btn_Continue", "dilemma.btn_HyperlinkPlayer", "boardtargets.btn_CloseIntro", "ftue.increaseStep", "profileplayer.action_PlayCard"; the rest assumed
		c_TScreen_LevelUp.m_s_btn_Back="levelup.btn_Back";
		c_TScreen_LevelUp.m_packUid="";

		c_TScreen_Match.m_s_btn_RetriesIAP="match.btn_RetriesIAP";
		c_TScreen_Match.m_s_btn_Play="match.btn_Play";
		c_TScreen_Match.m_s_btn_Formation="match.btn_Formation";
		c_TScreen_Match.m_s_btn_View="match.btn_View";
		c_TScreen_Match.m_s_btn_WorkRate="match.btn_WorkRate";
		c_TScreen_Match.m_s_btn_Speed="match.btn_Speed";
		c_TScreen_Match.m_s_btn_Pause="match.btn_Pause";
		c_TScreen_Match.m_s_btn_TacticsCardsTab="match.btn_TacticsCardsTab";
		c_TScreen_Match.m_s_btn_ViewPlayerHome="match.btn_ViewPlayerHome";
		c_TScreen_Match.m_s_btn_ViewPlayerAway="match.btn_ViewPlayerAway";
		c_TScreen_Match.m_s_btn_ChangeTeamView="match.btn_ChangeTeamView";
		c_TScreen_Match.m_s_btn_tapballCancel="match.btn_tapballCancel";
		c_TScreen_Match.m_s_debug_NewHomeComment="match.debug_NewHomeComment";
		c_TScreen_Match.m_s_debug_ContinueHomeComment="match.debug_ContinueHomeComment";
		c_TScreen_Match.m_s_debug_NewAwayComment="match.debug_NewAwayComment";
		c_TScreen_Match.m_s_debug_ContinueAwayComment="match.debug_ContinueAwayComment";
		c_TScreen_Match.m_s_homeTeamWin="match.homeTeamWin";
		c_TScreen_Match.m_s_awayTeamWin="match.awayTeamWin";
		c_TScreen_Match.m_richCommentTime="";

		c_TScreen_MatchEngineDebug.m_ID="matchenginedebug";

		c_TScreen_MatchHUD.m_s_matchhud="matchhud.";
		c_TScreen_MatchHUD.m_s_btn_Replay="matchhud.btn_Replay";
		c_TScreen_MatchHUD.m_s_btn_TryRetryStart="matchhud.btn_TryRetryStart";
		c_TScreen_MatchHUD.m_s_btn_DoRetry="matchhud.btn_DoRetry";
		c_TScreen_MatchHUD.m_s_btn_Continue="matchhud.btn_Continue";
		c_TScreen_MatchHUD.m_s_btn_ShareReplay="matchhud.btn_ShareReplay";
		c_TScreen_MatchHUD.m_s_btn_StartRecording="matchhud.btn_StartRecording";
		c_TScreen_MatchHUD.m_s_btn_StopRecording="matchhud.btn_StopRecording";
		c_TScreen_MatchHUD.m_s_playReplay="matchhud.playReplay";
		c_TScreen_MatchHUD.m_s_saveReplay="matchhud.saveReplay";
		c_TScreen_MatchHUD.m_s_exitReplay="matchhud.exitReplay";
		c_TScreen_MatchHUD.m_s_scrubReplay="matchhud.scrubReplay";
		c_TScreen_MatchHUD.m_s_resumeReplay="matchhud.resumeReplay";
		c_TScreen_MatchHUD.m_s_pauseReplay="matchhud.pauseReplay";
		c_TScreen_MatchHUD.m_s_slowmo="matchhud.slowmo";
		c_TScreen_MatchHUD.m_s_setLerpToFrame="matchhud.setLerpToFrame";
		c_TScreen_MatchHUD.m_s_scrollFrameByAmountSnap="matchhud.scrollFrameByAmountSnap";
		c_TScreen_MatchHUD.m_s_scrollFrameByAmountLerp="matchhud.scrollFrameByAmountLerp";
		c_TScreen_MatchHUD.m_s_setSnapToFrame="matchhud.setSnapToFrame";
		c_TScreen_MatchHUD.m_s_autoPan="matchhud.autoPan";

		// false only while m_OnButton runs the callbacks (its doc); before any button, a queued message is set up
		c_TScreen_Message.m_allowSetUp=true;
		c_TScreen_Message.m_s_message="message.";
		c_TScreen_Message.m_s_btn_Cancel="message.btn_Cancel";
		c_TScreen_Message.m_s_btn_Ok="message.btn_Ok";
		c_TScreen_Message.m_s_btn_Option1="message.btn_Option1";
		c_TScreen_Message.m_s_btn_Option2="message.btn_Option2";
		c_TScreen_Message.m_s_btn_Option3="message.btn_Option3";
		c_TScreen_Message.m_s_btn_Option4="message.btn_Option4";

		c_TScreen_MyStats.m_s_btn_Back="mystats.btn_Back";

		c_TScreen_Negotiate.m_prevFaceSlotId="";
		c_TScreen_Negotiate.m_s_btn_Start="negotiate.btn_Start";
		c_TScreen_Negotiate.m_s_btn_Back="negotiate.btn_Back";

		c_TScreen_NewCard.m_returnTo="";
		c_TScreen_NewCard.m_s_btn_CloseStart="newcard.btn_CloseStart";
		c_TScreen_NewCard.m_s_btn_Close="newcard.btn_Close";

		c_TScreen_ProfileStaff.m_returntoscreen="";
		c_TScreen_ProfileStaff.m_s_profilestaff="profilestaff.";
		c_TScreen_ProfileStaff.m_s_btn_Close="profilestaff.btn_Close";
		c_TScreen_ProfileStaff.m_s_btn_Prev="profilestaff.btn_Prev";
		c_TScreen_ProfileStaff.m_s_btn_Next="profilestaff.btn_Next";
		c_TScreen_ProfileStaff.m_s_btn_Negotiate="profilestaff.btn_Negotiate";
		c_TScreen_ProfileStaff.m_s_btn_PurchaseIAP="profilestaff.btn_PurchaseIAP";
		c_TScreen_ProfileStaff.m_s_btn_Fire="profilestaff.btn_Fire";
		c_TScreen_ProfileStaff.m_SHELL="";

		c_TScreen_ProgressLoad.m_strdata="";

		c_TScreen_Question.m_prevscreen="";
		c_TScreen_Question.m_s_btn_Answer0="question.btn_Answer0";
		c_TScreen_Question.m_s_btn_Answer1="question.btn_Answer1";
		c_TScreen_Question.m_s_btn_Answer2="question.btn_Answer2";
		c_TScreen_Question.m_s_btn_Answer3="question.btn_Answer3";
		c_TScreen_Question.m_s_btn_Continue="question.btn_Continue";

		c_TScreen_RedeemCode.m_SHELL="";
		c_TScreen_RedeemCode.m_s_btn_Open="redeemcode.btn_Open";
		c_TScreen_RedeemCode.m_s_btn_Close="redeemcode.btn_Close";
		c_TScreen_RedeemCode.m_s_loseFocus="redeemcode.loseFocus";
		c_TScreen_RedeemCode.m_s_inp_Code_HIT="redeemcode.inp_Code_HIT";
		c_TScreen_RedeemCode.m_s_btn_Redeem="redeemcode.btn_Redeem";
		c_TScreen_RedeemCode.m_s_btn_Clear="redeemcode.btn_Clear";

		c_TScreen_Rename.m_SHELL="";
		c_TScreen_Rename.m_s_btn_Buy="rename.btn_Buy";
		c_TScreen_Rename.m_s_btn_Clear="rename.btn_Clear";
		c_TScreen_Rename.m_s_btn_Close="rename.btn_Close";
		c_TScreen_Rename.m_s_inp_StadiumName_HIT="rename.inp_StadiumName_HIT";
		c_TScreen_Rename.m_s_inp_TeamName_HIT="rename.inp_TeamName_HIT";
		c_TScreen_Rename.m_s_loseFocus="rename.loseFocus";

		c_TScreen_Results.m_s_btn_MatchInfo="results.btn_MatchInfo";
		c_TScreen_Results.m_s_continue="results.continue";
		c_TScreen_Results.m_teams=new int[0][];

		c_TScreen_SaveSlots.m_s_btn_Back="saveslots.btn_Back";
		c_TScreen_SaveSlots.m_s_btn_Continue="saveslots.btn_Continue";
		c_TScreen_SaveSlots.m_s_btn_NewCareer="saveslots.btn_NewCareer";
		c_TScreen_SaveSlots.m_s_deleteSlot0="saveslots.deleteSlot0";
		c_TScreen_SaveSlots.m_s_deleteSlot1="saveslots.deleteSlot1";
		c_TScreen_SaveSlots.m_s_deleteSlot2="saveslots.deleteSlot2";
		c_TScreen_SaveSlots.m_s_loadSlot0="saveslots.loadSlot0";
		c_TScreen_SaveSlots.m_s_loadSlot1="saveslots.loadSlot1";
		c_TScreen_SaveSlots.m_s_loadSlot2="saveslots.loadSlot2";

		c_TScreen_Settings.m_s_btn_CloseStart="settings.btn_CloseStart";
		c_TScreen_Settings.m_s_btn_Close="settings.btn_Close";
		c_TScreen_Settings.m_s_btn_QuitToDesktop="settings.btn_QuitToDesktop";
		c_TScreen_Settings.m_s_toggleMusic="settings.toggleMusic";
		c_TScreen_Settings.m_s_sliderMusic="settings.sliderMusic";
		c_TScreen_Settings.m_s_toggleUIMusicChoice="settings.toggleUIMusicChoice";
		c_TScreen_Settings.m_s_toggleSound="settings.toggleSound";
		c_TScreen_Settings.m_s_sliderSound="settings.sliderSound";
		c_TScreen_Settings.m_s_toggleDistance="settings.toggleDistance";
		c_TScreen_Settings.m_s_toggleRewardedAds="settings.toggleRewardedAds";
		c_TScreen_Settings.m_s_toggleEcoMode="settings.toggleEcoMode";
		c_TScreen_Settings.m_s_toggleMatchControls="settings.toggleMatchControls";
		c_TScreen_Settings.m_s_manageConsent="settings.manageConsent";
		c_TScreen_Settings.m_s_playFTUETraining="settings.playFTUETraining";
		c_TScreen_Settings.m_s_toggleInvertCameraX="settings.toggleInvertCameraX";
		c_TScreen_Settings.m_s_toggleInvertCameraY="settings.toggleInvertCameraY";
		c_TScreen_Settings.m_s_toggleOldNewLook="settings.toggleOldNewLook";
		c_TScreen_Settings.m_s_setLanguage="settings.setLanguage";
		c_TScreen_Settings.m_s_setResolution="settings.setResolution";

		c_TScreen_SetUp.m_s_btn_Back="setup.btn_Back";
		c_TScreen_SetUp.m_s_btn_Clear="setup.btn_Clear";
		c_TScreen_SetUp.m_s_btn_Continue="setup.btn_Continue";
		c_TScreen_SetUp.m_s_btn_ForceLeague="setup.btn_ForceLeague";
		c_TScreen_SetUp.m_s_btn_GenderFemale="setup.btn_GenderFemale";
		c_TScreen_SetUp.m_s_btn_GenderMale="setup.btn_GenderMale";
		c_TScreen_SetUp.m_s_cmb_Continent="setup.cmb_Continent";
		c_TScreen_SetUp.m_s_cmb_Nation="setup.cmb_Nation";
		c_TScreen_SetUp.m_s_inp_NameF_HIT="setup.inp_NameF_HIT";
		c_TScreen_SetUp.m_s_inp_NameL_HIT="setup.inp_NameL_HIT";
		c_TScreen_SetUp.m_s_inp_Seed_HIT="setup.inp_Seed_HIT";
		c_TScreen_SetUp.m_s_loseFocus="setup.loseFocus";
		c_TScreen_SetUp.m_s_setup="setup.";

		c_TScreen_Social.m_SHELL="";
		c_TScreen_Social.m_s_btn_Close="social.btn_Close";
		c_TScreen_Social.m_s_btn_Msgs="social.btn_Msgs";
		c_TScreen_Social.m_s_btn_Social="social.btn_Social";
		c_TScreen_Social.m_s_msg_ButtonProfile="social.msg_ButtonProfile";
		c_TScreen_Social.m_s_msg_ButtonMessage="social.msg_ButtonMessage";
		c_TScreen_Social.m_s_msg_Dismissed="social.msg_Dismissed";
		c_TScreen_Social.m_s_tweet_ButtonProfile="social.tweet_ButtonProfile";
		c_TScreen_Social.m_s_tweet_Dismissed="social.tweet_Dismissed";

		c_TScreen_Splash.m_s_btn_Continue="splash.btn_Continue";

		c_TScreen_SponsorsOverlay.m_ID="sponsorsoverlay";
		c_TScreen_SponsorsOverlay.m_SHELL="";
		c_TScreen_SponsorsOverlay.m_s_btn_Close="sponsorsoverlay.btn_Close";

		c_TScreen_Squad.m_s_btn_Back="squad.btn_Back";
		c_TScreen_Squad.m_s_cmb_Open="squad.cmb_Open";
		c_TScreen_Squad.m_s_cmb_Close="squad.cmb_Close";
		c_TScreen_Squad.m_s_cmb_View="squad.cmb_View";
		c_TScreen_Squad.m_s_rcmb_Open="squad.rcmb_Open";
		c_TScreen_Squad.m_s_rcmb_Close="squad.rcmb_Close";
		c_TScreen_Squad.m_s_rcmb_Filter="squad.rcmb_Filter";
		c_TScreen_Squad.m_s_btn_Sort="squad.btn_Sort";
		c_TScreen_Squad.m_s_btn_SortSkill="squad.btn_SortSkill";
		c_TScreen_Squad.m_s_btn_ViewPlayer="squad.btn_ViewPlayer";

		c_TScreen_Staff.m_s_btn_Back="staff.btn_Back";
		c_TScreen_Staff.m_s_btn_Continue="staff.btn_Continue";
		c_TScreen_Staff.m_s_btn_Overview="staff.btn_Overview";
		c_TScreen_Staff.m_s_btn_HireList="staff.btn_HireList";
		c_TScreen_Staff.m_s_btn_OpenStaff="staff.btn_OpenStaff";
		c_TScreen_Staff.m_s_btn_Buy="staff.btn_Buy";

		c_TScreen_StaffHireList.m_s_btn_Back="staffhirelist.btn_Back";
		c_TScreen_StaffHireList.m_s_btn_Tab="staffhirelist.btn_Tab";

		c_TScreen_Store.m_s_btn_BuxStore="store.btn_BuxStore";
		c_TScreen_Store.m_s_btn_Close="store.btn_Close";
		c_TScreen_Store.m_s_btn_Buy="store.btn_Buy";
		c_TScreen_Store.m_s_btn_Info="store.btn_Info";
		c_TScreen_Store.m_s_btn_MyCards="store.btn_MyCards";
		c_TScreen_Store.m_s_btn_shortCircuitPurchase="store.btn_shortCircuitPurchase";
		c_TScreen_Store.m_s_btn_Restore="store.btn_Restore";
		c_TScreen_Store.m_SHELL="";

		c_TScreen_StoreInfo.m_SHELL="";
		c_TScreen_StoreInfo.m_s_btn_Close="store_productinfo.btn_Close";
		c_TScreen_StoreInfo.m_s_btn_Buy="store_productinfo.btn_Buy";
		c_TScreen_StoreInfo.m_s_contentsCardClicked="store_productinfo.contentsCardClicked";
		c_TScreen_StoreInfo.m_productUID="";

		c_TScreen_TargetsOverlay.m_ID="targetsoverlay";
		c_TScreen_TargetsOverlay.m_SHELL="";
		c_TScreen_TargetsOverlay.m_s_btn_Close="targetsoverlay.btn_Close";

		c_TScreen_TeamTalk.m_returnToScreen="";
		c_TScreen_TeamTalk.m_s_btn_Txt="teamtalk.btn_Txt";
		c_TScreen_TeamTalk.m_s_btn_Continue="teamtalk.btn_Continue";
		c_TScreen_TeamTalk.m_s_pause="teamtalk.pause";
		c_TScreen_TeamTalk.m_s_resume="teamtalk.resume";

		c_TScreen_Transfer.m_GRAPHCOL=bb_std_lang.stringArray(3);
		c_TScreen_Transfer.m_returnToScreen="";
		c_TScreen_Transfer.m_s_btn_Back="transfer.btn_Back";
		c_TScreen_Transfer.m_s_btn_Release="transfer.btn_Release";
		c_TScreen_Transfer.m_s_btn_Confirm="transfer.btn_Confirm";
		c_TScreen_Transfer.m_s_btn_Continue="transfer.btn_Continue";

		c_TScreen_UnopenedPacks.m_ID="unopenedpacks";
		c_TScreen_UnopenedPacks.m_s_btn_Open="unopenedpacks.btn_Open";
		c_TScreen_UnopenedPacks.m_s_btn_Back="unopenedpacks.btn_Back";

		c_TweakCataloguesListener.m_CataloguesStr="";

		c_TweakCategory.m_s_Career=" CAREER";
		c_TweakCategory.m_s_Category="Category:(";

		// the line starts reparseFromService matches; Import:( and Template:( are 8 and 10 long as the parser skips
		c_Tweaks.floatTag="Float:";
		c_Tweaks.intTag="Int:";
		c_Tweaks.stringTag="String:";
		c_Tweaks.varTag="Var:";
		c_Tweaks.rangeTag="Range:";
		c_Tweaks.colourTag="Colour";
		c_Tweaks.ivarTag="IVar:";
		c_Tweaks.linearBuffTag="LinearBuff:";
		c_Tweaks.envelopeBuffTag="EnvelopeBuff";
		c_Tweaks.envelopeMultTag="EnvelopeMult";
		c_Tweaks.importTag="Import:(";
		c_Tweaks.templateTag="Template:(";
		// Var lines load their values; only c_Tweaks.reload turns this off, to keep the live values, and back on
		c_Tweaks.loadVars=true;
		c_Tweaks.versionTag="Version:";
		c_Tweaks.categoryTag="Category:(";
		c_Tweaks.endCategoryTag="EndCategory";
		c_Tweaks.endCategoryNlTag="EndCategory\n";
		c_Tweaks.careerTag="CAREER";
		// categories named ...NoLocal are the ones not saved locally
		c_Tweaks.noLocalTag="NoLocal";

		c_TweakValueColour.m_s_Colour="   Colour:(";

		c_TweakValueFloat.m_s_Float="   Float:(";

		c_TweakValueInt.m_s_Int="   Int:(";

		c_TweakValueString.m_s_String="   String:(";

		// "Team"+id+"Strength" gives the tweaks bb_generated declares, "TeamHomeStrength" and "TeamAwayStrength"
		c_UIScreen_FixtureInfo.m_HOME="Home";
		c_UIScreen_FixtureInfo.m_AWAY="Away";

		// assumed: the tag of the rect that the pending packs are laid out in, as the store's "Container"
		c_UIScreen_UnopenedPacks.m_CONTAINER_NAME="Container";

		// assumed: a file in the download folder; "" named the folder itself
		c_URLCache.m_cacheFile="urlcache.dat";
		c_URLCache.m_versionStr="";

		c_VBOStage.m_format="";

		CameraSnapshot.scissor=new float[4];

		// assumed: the first overlay layer, which the carousel's controller takes first; "" was no shell, so a
		// forced hide before the carousel had opened stopped the game
		CardCarousel.SHELL="OverlayLayer1";
		// assumed: card slot ids, in the form of "StaffProfileCardsArea"; "" made every slot a carousel card and the sell area
		CardCarousel.CARD_BLOCK_AREA_ID="CardCarouselBlockArea";
		CardCarousel.CARD_SELL_AREA_ID="CardCarouselSellArea";
		CardCarousel.ID="cardcarousel";
		CardCarousel.CARD_REF_PREFIX="CardCarouselCard";
		CardCarousel.sBtnClose="cardcarousel.btn_Close";
		CardCarousel.sBtnChangeTab="cardcarousel.btn_ChangeTab";
		CardCarousel.sBtnUpsell="cardcarousel.btn_Upsell";
		CardCarousel.sPressedSlot="cardcarousel.pressedSlot";
		CardCarousel.sRefresh="cardcarousel.refresh";

		CharacterCardInstantiator.REF_CHARACTERCARD="";

		ChooseSponsorScreen.btnSelect="choosesponsor.btn_Select";
		ChooseSponsorScreen.prevScreen="";
		ChooseSponsorScreen.ID="choosesponsor";

		CloudCohortScreen.ID="cloudcohort";

		CloudRootConfigScreen.ID="cloudrootconfig";

		CloudSetupScreen.ID="cloudsetup";
		CloudSetupScreen.btnContinue="cloudsetup.btn_Continue";
		// assumed: the cloud's root is a setting; it points at this machine, where no cloud answers and the flow fails over
		CloudSetupScreen.externalRootURL="http://localhost/";
		CloudSetupScreen.localServerPath="";
		CloudSetupScreen.assetsPath="";
		// assumed: raised for the screen's first update; this build starts no Fuse session (MonkeyConfig.FUSE_ENABLED "0") to wait for
		CloudSetupScreen.waitingForFuse=true;

		// assumed: list separator of tweak strings, as the store and level-up lists use; "" split codes into letters
		c_CodeRedeem.m_CODESEP="|";
		c_CodeRedeem.m_RES_OK_PACK=0;
		c_CodeRedeem.m_RES_OK_CAP=1;
		c_CodeRedeem.m_RES_FAIL_BADCODE=2;
		c_CodeRedeem.m_RES_FAIL_CODEUSED=3;
		c_CodeRedeem.m_RES_FAIL_PACKUSED=4;
		c_CodeRedeem.m_RES_FAIL_LIMIT=5;

		// assumed: the combo shell's screen, named as the other screens are, in lower case
		c_ComboController.ID="combo";
		// the shell c_NewGUI adds for combos
		c_ComboController.m_SHELL="Combo";

		ControllerUI.selectedGelShell="";
		// assumed: pad button names that scripts name in ControllerPress; all "" made every name button A
		ControllerUI.buttonNameA="A";
		ControllerUI.buttonNameB="B";
		ControllerUI.buttonNameX="X";
		ControllerUI.buttonNameY="Y";
		ControllerUI.buttonNameLB="LB";
		ControllerUI.buttonNameRB="RB";
		ControllerUI.buttonNameBack="Back";
		ControllerUI.buttonNameStart="Start";
		ControllerUI.buttonNameDown="Down";
		ControllerUI.buttonNameUp="Up";
		ControllerUI.buttonNameLeft="Left";
		ControllerUI.buttonNameRight="Right";
		ControllerUI.buttonNameLSB="LSB";
		ControllerUI.buttonNameRSB="RSB";
		ControllerUI.buttonNameLT="LT";
		ControllerUI.buttonNameRT="RT";
		ControllerUI.buttonNameMenu="Menu";
		ControllerUI.buttonNameDown0="Down0";
		ControllerUI.buttonNameUp0="Up0";
		ControllerUI.buttonNameLeft0="Left0";
		ControllerUI.buttonNameRight0="Right0";
		ControllerUI.buttonNameDown1="Down1";
		ControllerUI.buttonNameUp1="Up1";
		ControllerUI.buttonNameLeft1="Left1";
		ControllerUI.buttonNameRight1="Right1";

		// assumed: save prefixes, as c_Cooldown_LocalTime.m_KEY; all "" loaded every cooldown as a match cooldown
		CooldownMatches.KEY="Matches";

		CooldownServerTime.KEY="ServerTime";

		// one name per bone of Models/headrig.bin, which as shipped holds one
		CustomHead.partnames=new String[]{"Bone0"};
		// assumed: five skin tones (getSkinColour picks Rand(0,5)) and a few hair colours, in the RRGGBBAA form of the dark hair it returns
		CustomHead.approximateSkinTones=new String[]{"F1C27DFF","E0AC69FF","C68642FF","8D5524FF","5C3A1EFF"};
		CustomHead.approximateHairColours=new String[]{"333333FF","6B4423FF","D4A017FF"};

		// assumed: dilemma types (text keys "DILEMMA_<type><n>"); all "" kept TScreenDilemma.createDilemma picking for ever
		DilemmaData.CTYPE_SPONSOR="SPONSOR";
		DilemmaData.CTYPE_PRESS="PRESS";
		DilemmaData.CTYPE_FANS="FANS";
		DilemmaData.CTYPE_BOARD="BOARD";
		DilemmaData.CTYPE_SPORTSPSY_STAFF="SPORTSPSY_STAFF";
		DilemmaData.CTYPE_SPORTSPSY_PLAYER="SPORTSPSY_PLAYER";
		DilemmaData.CTYPE_SPORTSPSY_SQUAD="SPORTSPSY_SQUAD";
		DilemmaData.CTYPE_GURU_SQUAD="GURU_SQUAD";
		DilemmaData.CTYPE_GURU_PLAYER="GURU_PLAYER";
		DilemmaData.CTYPE_SQUAD_TRAINING="SQUAD_TRAINING";
		DilemmaData.CTYPE_SQUAD_TRIP="SQUAD_TRIP";
		DilemmaData.CTYPE_COACH_TRAINING="COACH_TRAINING";
		return 0;
	}

	static int bbInit4(){
		// assumed: effect names between "<" ">" in a dilemma text; all "" made every effect the board one
		DilemmaEffectBase.m_CCASH="CASH";
		DilemmaEffectBase.m_CREL_BOARD="REL_BOARD";
		DilemmaEffectBase.m_CREL_FANS="REL_FANS";
		DilemmaEffectBase.m_CREL_PRESS="REL_PRESS";
		DilemmaEffectBase.m_CREL_SPONSORS="REL_SPONSORS";
		DilemmaEffectBase.m_CCARD_ENERGY="CARD_ENERGY";
		DilemmaEffectBase.m_CCARD_MEETING="CARD_MEETING";
		DilemmaEffectBase.m_CCARD_CONTRACT="CARD_CONTRACT";
		DilemmaEffectBase.m_CCARD_APPEAL="CARD_APPEAL";
		DilemmaEffectBase.m_CCARD_TEAMTALK="CARD_TEAMTALK";
		DilemmaEffectBase.m_CCARD_TACKLING="CARD_TACKLING";
		DilemmaEffectBase.m_CCARD_TECHNIQUE="CARD_TECHNIQUE";
		DilemmaEffectBase.m_CCARD_DRIBBLING="CARD_DRIBBLING";
		DilemmaEffectBase.m_CCARD_PACE="CARD_PACE";
		DilemmaEffectBase.m_CCARD_STRENGTH="CARD_STRENGTH";
		DilemmaEffectBase.m_CCARD_ADDSIDE="CARD_ADDSIDE";
		DilemmaEffectBase.m_CCARD_HANDLING="CARD_HANDLING";
		DilemmaEffectBase.m_CCARD_AGILITY="CARD_AGILITY";
		DilemmaEffectBase.m_CCARD_REFLEXES="CARD_REFLEXES";
		DilemmaEffectBase.m_CCARD_STAFFSKILLS="CARD_STAFFSKILLS";
		DilemmaEffectBase.m_CCARD_STAFFFITNESS="CARD_STAFFFITNESS";
		DilemmaEffectBase.m_CCARD_STAFFYOUTH="CARD_STAFFYOUTH";
		DilemmaEffectBase.m_CCARD_STAFFPHYSIO="CARD_STAFFPHYSIO";
		DilemmaEffectBase.m_CCARD_STAFFSCOUT="CARD_STAFFSCOUT";
		DilemmaEffectBase.m_CPERSON_HAPPINESS="PERSON_HAPPINESS";
		DilemmaEffectBase.m_CSQUAD_HAPPINESS="SQUAD_HAPPINESS";
		DilemmaEffectBase.m_CSQUAD_POTENTIAL="SQUAD_POTENTIAL";
		DilemmaEffectBase.m_CSQUAD_ENERGY="SQUAD_ENERGY";
		DilemmaEffectBase.m_CCOACHES_RATING="COACHES_RATING";
		DilemmaEffectBase.m_CCOACHES_HAPPINESS="COACHES_HAPPINESS";
		DilemmaEffectBase.m_CCOOLDOWN_SKILLS="COOLDOWN_SKILLS";
		DilemmaEffectBase.m_CCOOLDOWN_FITNESS="COOLDOWN_FITNESS";
		DilemmaEffectBase.m_CCOOLDOWN_YOUTH="COOLDOWN_YOUTH";
		DilemmaEffectBase.m_CCOOLDOWN_PHYSIO="COOLDOWN_PHYSIO";
		DilemmaEffectBase.m_CCOOLDOWN_SCOUT="COOLDOWN_SCOUT";
		DilemmaEffectBase.m_CPLAYER_TRAIT="PLAYER_TRAIT";
		DilemmaEffectBase.m_CPLAYER_TWEET_PRESS="PLAYER_TWEET_PRESS";

		DLCService.dlcPath="";
		DLCService.defaultURL="";

		FacilityEditorScreen.ID="facilityeditor";

		// facility refs, as FacilityScreen names them for the camera tweaks and c_FacilitySlot for the staff slots; Stadium, Corners and the stands assumed
		FacilityRef.m_Stadium="Stadium";
		FacilityRef.m_Pitch="Pitch";
		FacilityRef.m_Corners="Corners";
		FacilityRef.m_StandN="StandN";
		FacilityRef.m_StandS="StandS";
		FacilityRef.m_StandW="StandW";
		FacilityRef.m_StandE="StandE";
		FacilityRef.m_TrainingGround="TrainingGround";
		FacilityRef.m_MedicalUnit="MedicalUnit";
		FacilityRef.m_FitnessCentre="FitnessCentre";
		FacilityRef.m_ScoutsOffice="ScoutsOffice";
		FacilityRef.m_ClubShop="ClubShop";
		FacilityRef.m_YouthAcademy="YouthAcademy";

		// the shell c_NewGUI adds for it
		FacilityScreen.SHELL="Facility";
		FacilityScreen.ID="facility";
		// assumed, in the form of the gadget names
		FacilityScreen.MSG_FACILITYBUILT="facility.facilityBuilt";
		FacilityScreen.MSG_FACILITYBUILT_STR="facility.facilityBuiltStr";
		FacilityScreen.btnPrev="facility.btn_Prev";
		FacilityScreen.btnNext="facility.btn_Next";
		FacilityScreen.btnBack="facility.btn_Back";
		FacilityScreen.btnUpgrade="facility.btn_Upgrade";
		FacilityScreen.btnFocus="facility.btn_Focus";
		FacilityScreen.btnPreview="facility.btn_Preview";
		FacilityScreen.cancelPreview="facility.cancelPreview";

		FacilityView.m_NO_FOCUS="";

		FormationCardController.cmdEnableDrag="";
		FormationCardController.cmdEnableTap="";
		FormationCardController.cmdEnableAll="";
		FormationCardController.cmdForceTap="";
		FormationCardController.cmdForceCombine="";
		FormationCardController.cmdForceDrag="";
		FormationCardController.cmdDisableDrag="";
		FormationCardController.cmdDisableTap="";
		FormationCardController.cmdDisableAll="";

		FormationMatchScreen.currentEp="";
		// assumed: entry points; "" made a pre-match entry count as the in-match one
		FormationMatchScreen.MATCH="match";
		FormationMatchScreen.PREMATCH="prematch";
		// the screen name its own messages carry ("formationmatch.action_TeamTalk")
		FormationMatchScreen.id="formationmatch";
		FormationMatchScreen.sCmb_View="formationmatch.cmb_View";
		FormationMatchScreen.sBtn_Confirm="formationmatch.btn_Confirm";
		FormationMatchScreen.sBtn_Cancel="formationmatch.btn_Cancel";
		FormationMatchScreen.sBtn_Preset="formationmatch.btn_Preset";
		FormationMatchScreen.sBtn_Opponent="formationmatch.btn_Opponent";
		FormationMatchScreen.sBtn_OppInfo="formationmatch.btn_OppInfo";
		FormationMatchScreen.sBtn_MyTeam="formationmatch.btn_MyTeam";
		FormationMatchScreen.sBtn_Back="formationmatch.btn_Back";
		FormationMatchScreen.sBtn_Upsell="formationmatch.btn_Upsell";
		FormationMatchScreen.sAction_Sell="formationmatch.action_Sell";

		// screens are the .uis scripts c_ScreenListener watches
		c_GScreen.scriptExtension=".uis";

		// depth, layer and lock for each level that a frame pushes, as deep as the render state stacks (1500 levels)
		c_GStrata.depthLayerLockStack=new int[4500];
		c_GStrata.sDefault="";

		HistoryController.toggleResetMessage="history.toggleReset";
		HistoryController.toggleChartMessage="history.toggleChart";
		HistoryController.toggleUpdateMessage="history.toggleUpdate";

		Interstitial.queued="";

		KitEditorScreen.shell="";
		KitEditorScreen.btnBuy="kiteditor.btn_Buy";
		KitEditorScreen.btnClose="kiteditor.btn_Close";
		KitEditorScreen.btnTab="kiteditor.btn_Tab";
		KitEditorScreen.btnKitStyle="kiteditor.btn_KitStyle";
		KitEditorScreen.btnShirtColourTab="kiteditor.btn_ShirtColourTab";
		KitEditorScreen.btnSetColour="kiteditor.btn_SetColour";

		MainMenuScreen.preloadCompleteGadget="mainmenu.preloadComplete";
		// the consent answers that the consent messages' callbacks post (Post.deliverMessages hands each post to the gadget handlers)
		MainMenuScreen.fuseConsentGiven="Fuse_Consent_Given";
		MainMenuScreen.fuseConsentDenied="Fuse_Consent_Denied";
		MainMenuScreen.fuseConsentRead="mainmenu.fuseConsentRead";
		MainMenuScreen.adInCubeConsentGiven="AdInCube_Consent_Given";
		MainMenuScreen.adInCubeConsentDenied="AdInCube_Consent_Denied";
		MainMenuScreen.btnLoadCareer="mainmenu.btn_LoadCareer";
		MainMenuScreen.btnContinue="mainmenu.btn_Continue";
		MainMenuScreen.btnSettings="mainmenu.btn_Settings";

		ManagerScreen.shell="";
		ManagerScreen.btnClose="manager.btn_Close";
		ManagerScreen.btnReplay="manager.btn_Replay";
		ManagerScreen.btnDeleteReplay="manager.btn_DeleteReplay";
		ManagerScreen.btnTab="manager.btn_Tab";
		ManagerScreen.cmbPrestigeOpen="manager.cmb_PrestigeOpen";
		ManagerScreen.cmbPrestigeClose="manager.cmb_PrestigeClose";
		ManagerScreen.cmbPrestigeSelected="manager.cmb_PrestigeSelected";
		ManagerScreen.selectedReplay="manager.selectedReplay";
		ManagerScreen.screenshotRendered="manager.screenshotRendered";
		ManagerScreen.renderMotionScreenshot="manager.renderMotionScreenshot";
		ManagerScreen.focusedTrophy="manager.focusedTrophy";
		ManagerScreen.btnPushTest="manager.btn_PushTest";
		ManagerScreen.btnPopTest="manager.btn_PopTest";
		ManagerScreen.btnExitCareer="manager.btn_ExitCareer";

		MatchInterval.sBtnConfirm="match_interval.btn_Confirm";
		MatchInterval.sBtnToggleKit="match_interval.btn_ToggleKit";
		MatchInterval.sBtnEshop="match_interval.btn_Eshop";
		MatchInterval.sBtnTitle="match_interval.btn_Title";
		MatchInterval.sUpgradePurchased="match_interval.upgradePurchased";

		MatchReplayViewer.sMatchReplayV="matchreplayviewer.";
		MatchReplayViewer.sBtnClose="matchreplayviewer.btn_Close";
		MatchReplayViewer.sBtnReplay="matchreplayviewer.btn_Replay";
		MatchReplayViewer.sBtnDeleteReplay="matchreplayviewer.btn_DeleteReplay";
		MatchReplayViewer.sSelectedReplay="matchreplayviewer.selectedReplay";
		MatchReplayViewer.sScreenshotRendered="matchreplayviewer.screenshotRendered";
		MatchReplayViewer.sRenderMotionScreenshot="matchreplayviewer.renderMotionScreenshot";
		MatchReplayViewer.shell="";

		MatchStatsScreen.continueButtonName="match_stats.btn_Continue";

		MeetingPersonMinigameScreen.personSlotId="";

		c_Messages.splitChar="\u00a6";
		// person ids as m_LoadMessage reads them: "P_<id>", "S_<id>", "C_<type>"
		c_Messages.characterPrefix="C_";
		c_Messages.playerPrefix="P_";
		c_Messages.staffPrefix="S_";
		c_Messages.underscore="_";

		// text tokens, the "$name" form bb_class_message writes the same pairs in ("$petname", "$hobby", "$cashamount", "$playername")
		c_Person.sHorsename="$horsename";
		c_Person.sClubnospace="$clubnospace";
		c_Person.sClubname="$clubname";
		c_Person.sOfferclubname="$offerclubname";
		c_Person.sOtherclubname="$otherclubname";
		c_Person.sOpposingclubname="$opposingclubname";
		c_Person.sClubinitials="$clubinitials";
		// sponsor-name text key; c_Sponsor and Tweet build the same key as "CSPONSORNAME_"+id
		c_Person.sCSPONSORNAME="CSPONSORNAME_";
		c_Person.sClubhyperlinkid="$clubhyperlinkid";
		c_Person.sManagername="$managername";
		c_Person.sClubtwitter="$clubtwitter";
		c_Person.sOtherclubtwitter="$otherclubtwitter";
		c_Person.sOpposingclubtwitter="$opposingclubtwitter";
		c_Person.sManagertwitter="$managertwitter";
		c_Person.sSponsorname="$sponsorname";
		c_Person.sPlayername="$playername";
		c_Person.sCoachname="$coachname";
		c_Person.sFemalename="$femalename";
		c_Person.sFemalename2="$femalename2";
		c_Person.sMalename="$malename";
		c_Person.sMalename2="$malename2";
		c_Person.sNum="$num";
		c_Person.sCashamount="$cashamount";
		c_Person.sPp="$pp";
		c_Person.sHobby="$hobby";
		c_Person.sMusictaste="$musictaste";
		c_Person.sTeammate="$teammate";
		c_Person.sAge="$age";
		c_Person.sRandomfamilymember="$randomfamilymember";
		c_Person.sPosition="$position";
		c_Person.sPetname="$petname";
		c_Person.sPettype="$pettype";
		c_Person.gnames=new String[0];
		c_Person.petnames=new String[0];

		// assumed: the card-quality names c_AppropriateLevel uses
		c_PersonCardInstantiator.m_C_Q_BLACK="Black";
		c_PersonCardInstantiator.m_C_Q_BRONZE="Bronze";
		c_PersonCardInstantiator.m_C_Q_GOLD="Gold";
		c_PersonCardInstantiator.m_C_Q_GREY="Grey";
		c_PersonCardInstantiator.m_C_Q_SILVER="Silver";

		// player rules read "Player_<config>" (PlayerPackRule, PlayerPositionPicker's "Player_DLC")
		PlayerPackRule.playerTag="Player";

		PressConference.question="";
		PressConference.answers=bb_std_lang.stringArray(4);

		ProfileCompareScreen.btnClose="profilecompare.btn_Close";
		ProfileCompareScreen.btnComparePlayer="profilecompare.btn_ComparePlayer";

		ProfilePlayerScreen.profilePlayer="profileplayer.";
		ProfilePlayerScreen.returnToScreen="";
		ProfilePlayerScreen.shirtColour="";
		ProfilePlayerScreen.shell="";
		ProfilePlayerScreen.btnPrev="profileplayer.btn_Prev";
		ProfilePlayerScreen.btnNext="profileplayer.btn_Next";
		ProfilePlayerScreen.btnClose="profileplayer.btn_Close";
		ProfilePlayerScreen.btnRelease="profileplayer.btn_Release";
		ProfilePlayerScreen.btnSign="profileplayer.btn_Sign";
		ProfilePlayerScreen.btnSell="profileplayer.btn_Sell";
		ProfilePlayerScreen.btnNegotiate="profileplayer.btn_Negotiate";
		ProfilePlayerScreen.btnShortList="profileplayer.btn_ShortList";
		ProfilePlayerScreen.btnViewSquad="profileplayer.btn_ViewSquad";
		ProfilePlayerScreen.btnCompare="profileplayer.btn_Compare";
		ProfilePlayerScreen.btnTransferContinue="profileplayer.btn_TransferContinue";
		ProfilePlayerScreen.btnRejectTransferOffer="profileplayer.btn_RejectTransferOffer";
		ProfilePlayerScreen.btnAcceptTransferOffer="profileplayer.btn_AcceptTransferOffer";
		ProfilePlayerScreen.btnRewardedEnergy="profileplayer.btn_RewardedEnergy";
		ProfilePlayerScreen.actionSell="profileplayer.action_Sell";
		ProfilePlayerScreen.actionContract="profileplayer.action_Contract";

		// assumed: kept inside one ',' field of the career save; "" split the saved text into letters
		SavedProductInfo.m_EntrySeparator=":";
		SavedProductInfo.m_PairSeparator="|";

		// one slot per level of nested PushOrigin and { } in a screen script, level 0 the screen itself; the code checks no bound
		c_SceneFactory.m_panell=new float[32];
		c_SceneFactory.m_panelt=new float[32];
		c_SceneFactory.m_panelr=new float[32];
		c_SceneFactory.m_panelb=new float[32];

		ScratchPool.m_poolName="";

		ScratchPool10.m_poolName="";

		SerialTable.file="";

		// the sound folder c_NewGUI gives the UI audio path
		SoundBank.path="monkey://data/Sounds/";

		c_Stringify.m_buffer=new int[0];

		TapBall3D.id="";
		TapBall3D.shell="";

		// assumed: one side's goals in a simulated match, weight per count 0..10 (mean about 1.4)
		c_TFixture.weight=new int[]{25,35,24,11,4,1,0,0,0,0,0};
		c_TFixture.totalWeight=100;

		TScreen_BadgeViewer.ID="badgeviewer";
		TScreen_BadgeViewer.badgefile="";
		TScreen_BadgeViewer.btnQuit="badgeviewer.btn_Quit";
		TScreen_BadgeViewer.btnRefresh="badgeviewer.btn_Refresh";

		TScreen_BoardTargets.ID="boardtargets";
		TScreen_BoardTargets.animationEnd1="boardtargets.animationEnd1";
		TScreen_BoardTargets.animationEnd2="boardtargets.animationEnd2";
		TScreen_BoardTargets.btnCloseIntro="boardtargets.btn_CloseIntro";
		TScreen_BoardTargets.btnContinue="boardtargets.btn_Continue";

		TScreen_BuyPlayerPack.award="cardpackopen.award";
		TScreen_BuyPlayerPack.back="cardpackopen.back";
		TScreen_BuyPlayerPack.opened="cardpackopen.opened";

		c_TScreen_CardActionMessage.btnClose="msg_cardaction.btn_Close";

		TScreen_EndSeason_Relocate.screenId="endseason_relocate";
		TScreen_EndSeason_Relocate.backButtonName="endseason_relocate.btn_Back";
		TScreen_EndSeason_Relocate.continueButtonName="endseason_relocate.btn_Continue";
		TScreen_EndSeason_Relocate.continentComboName="endseason_relocate.cmb_Continent";
		TScreen_EndSeason_Relocate.leagueComboName="endseason_relocate.cmb_League";

		TScreen_FaceEdit.closeButtonName="faceedit.btn_Close";
		TScreen_FaceEdit.openButtonName="faceedit.btn_Open";
		TScreen_FaceEdit.refreshButtonName="faceedit.btn_Refresh";
		TScreen_FaceEdit.showInfoName="faceedit.showInfo";
		TScreen_FaceEdit.screenId="faceedit";

		TScreen_FaceGen.quitButtonName="facegen.btn_Quit";
		TScreen_FaceGen.refreshButtonName="facegen.btn_Refresh";
		TScreen_FaceGen.showInfoName="facegen.showInfo";
		TScreen_FaceGen.screenId="facegen";
		TScreen_FaceGen.showEditName="facegen.showEdit";
		TScreen_FaceGen.protoFile="";

		TScreenDilemma.ID="dilemma";
		TScreenDilemma.btnOption="dilemma.btn_Option";
		TScreenDilemma.btnHyperlinkPlayer="dilemma.btn_HyperlinkPlayer";
		TScreenDilemma.btnHyperlinkStaff="dilemma.btn_HyperlinkStaff";
		TScreenDilemma.btnContinue="dilemma.btn_Continue";

		// the name c_TScreen_Income sends
		TScreenEndSeason.CONTINUE_MSG="endseason.btn_Continue";
		TScreenEndSeason.ID="endseason";
		TScreenEndSeason.btnRefresh="endseason.btn_Refresh";
		TScreenEndSeason.btnBack="endseason.btn_Back";

		// screen name as its messages carry it ("ftue.increaseStep"); the shell c_NewGUI adds
		TScreenFtue.id="ftue";
		TScreenFtue.shell="Ftue";
		TScreenFtue.sFtue="ftue.";
		TScreenFtue.sBtnClose="ftue.btn_Close";
		TScreenFtue.sBtnEnable="ftue.btn_Enable";
		TScreenFtue.sBtnDisable="ftue.btn_Disable";
		TScreenFtue.sBtnComplete="ftue.btn_Complete";
		TScreenFtue.sDebugEnable="ftue.debugEnable";
		TScreenFtue.sDebugDisable="ftue.debugDisable";
		TScreenFtue.sIncreaseStep="ftue.increaseStep";
		TScreenFtue.sJumpToSetUp="ftue.jumpToSetUp";
		TScreenFtue.sShowMessageNSM="ftue.showMessageNSM";
		TScreenFtue.sShowMessageAssIntro="ftue.showMessageAssIntro";
		TScreenFtue.sQueuePressConference="ftue.queuePressConference";
		TScreenFtue.sEnableBoardTargets="ftue.enableBoardTargets";
		TScreenFtue.sCreateTraining="ftue.createTraining";
		TScreenFtue.sMatchSetTouchControls="ftue.matchSetTouchControls";
		TScreenFtue.sTrainingComplete="ftue.trainingComplete";
		TScreenFtue.sMatchChanceFailedKillBall="ftue.matchChanceFailedKillBall";
		TScreenFtue.sMatchChanceFailedReset="ftue.matchChanceFailedReset";
		TScreenFtue.sMatchChanceFailedEnd="ftue.matchChanceFailedEnd";
		TScreenFtue.sMatchHUDSetPostChanceButtonsEnabled="ftue.matchHUDSetPostChanceButtonsEnabled";
		TScreenFtue.sTrackingChanceFailsStart="ftue.trackingChanceFailsStart";
		TScreenFtue.sTrackingChanceFailsStop="ftue.trackingChanceFailsStop";
		TScreenFtue.sEnableChanceAutoEnd="ftue.enableChanceAutoEnd";
		TScreenFtue.sDisableChanceAutoEnd="ftue.disableChanceAutoEnd";

		TScreenFtueExitCareer.sBtnOk="ftueexitcareer.btn_Ok";
		TScreenFtueExitCareer.sBtnCancel="ftueexitcareer.btn_Cancel";

		TScreenSearch.shell="";
		TScreenSearch.highlightPlayerMsg="";
		TScreenSearch.returnToScreen="";
		TScreenSearch.btnClose="search.btn_Close";
		TScreenSearch.btnShortlist="search.btn_Shortlist";
		TScreenSearch.btnSort="search.btn_Sort";
		TScreenSearch.btnSortSkill="search.btn_SortSkill";
		TScreenSearch.btnTab="search.btn_Tab";
		TScreenSearch.btnUpdateFilters="search.btn_UpdateFilters";
		TScreenSearch.btnUpsell="search.btn_Upsell";
		TScreenSearch.btnViewPlayer="search.btn_ViewPlayer";
		TScreenSearch.cmbClose="search.cmb_Close";
		TScreenSearch.cmbFilter="search.cmb_Filter";
		TScreenSearch.cmbOpen="search.cmb_Open";
		TScreenSearch.cmbSelected="search.cmb_Selected";
		TScreenSearch.cmbSelectedPosition="search.cmb_SelectedPosition";
		TScreenSearch.cmbView="search.cmb_View";
		TScreenSearch.searchPrefix="search.";
		TScreenSearch.updateScoutedEntries="search.updateScoutedEntries";
		TScreenSearch.updateSearchEntries="search.updateSearchEntries";
		TScreenSearch.updateShortlistedEntries="search.updateShortlistedEntries";
		TScreenSearch.upsellType="";

		TweakValueFloatRange.m_s_Range="   Range:(";

		// the shell c_NewGUI adds for it
		Tweet.m_SHELL="OverlayTweet";
		Tweet.m_ID="tweet";

		UIScreenEndSeasonRelocate.LEAGUE_REF="";

		// assumed: upsell kinds, each read as "Upsell" tweaks "<kind>Product", "<kind>Title" (c_UpsellHelper); all "" shared one set
		c_UpsellTypes.m_CARDSCAROUSEL="CARDSCAROUSEL";
		c_UpsellTypes.m_ENERGYUPSELL="ENERGYUPSELL";
		c_UpsellTypes.m_OVERVIEW_AVERAGEAGE="OVERVIEW_AVERAGEAGE";
		c_UpsellTypes.m_OVERVIEW_CONCERNSCONTRACT="OVERVIEW_CONCERNSCONTRACT";
		c_UpsellTypes.m_OVERVIEW_CONCERNSDEVELOPMENT="OVERVIEW_CONCERNSDEVELOPMENT";
		c_UpsellTypes.m_OVERVIEW_CONCERNSFORM="OVERVIEW_CONCERNSFORM";
		c_UpsellTypes.m_OVERVIEW_CONCERNSSELECTION="OVERVIEW_CONCERNSSELECTION";
		c_UpsellTypes.m_OVERVIEW_COVER_D="OVERVIEW_COVER_D";
		c_UpsellTypes.m_OVERVIEW_COVER_F="OVERVIEW_COVER_F";
		c_UpsellTypes.m_OVERVIEW_COVER_GENERAL="OVERVIEW_COVER_GENERAL";
		c_UpsellTypes.m_OVERVIEW_COVER_GK="OVERVIEW_COVER_GK";
		c_UpsellTypes.m_OVERVIEW_COVER_M="OVERVIEW_COVER_M";
		c_UpsellTypes.m_OVERVIEW_LOWATTENDANCE="OVERVIEW_LOWATTENDANCE";
		c_UpsellTypes.m_OVERVIEW_LOWENERGY="OVERVIEW_LOWENERGY";
		c_UpsellTypes.m_OVERVIEW_LOWHAPPINESS="OVERVIEW_LOWHAPPINESS";
		c_UpsellTypes.m_OVERVIEW_NEXTGAME="OVERVIEW_NEXTGAME";
		c_UpsellTypes.m_OVERVIEW_TICKETRISE="OVERVIEW_TICKETRISE";
		c_UpsellTypes.m_OVERVIEW_UNHAPPYPLAYER="OVERVIEW_UNHAPPYPLAYER";
		c_UpsellTypes.m_OVERVIEW_WEAK_D="OVERVIEW_WEAK_D";
		c_UpsellTypes.m_OVERVIEW_WEAK_F="OVERVIEW_WEAK_F";
		c_UpsellTypes.m_OVERVIEW_WEAK_GENERAL="OVERVIEW_WEAK_GENERAL";
		c_UpsellTypes.m_OVERVIEW_WEAK_M="OVERVIEW_WEAK_M";
		c_UpsellTypes.m_SEARCH_FALLBACK="SEARCH_FALLBACK";
		c_UpsellTypes.m_SEARCH_LACKCOVER_D="SEARCH_LACKCOVER_D";
		c_UpsellTypes.m_SEARCH_LACKCOVER_F="SEARCH_LACKCOVER_F";
		c_UpsellTypes.m_SEARCH_LACKCOVER_GENERAL="SEARCH_LACKCOVER_GENERAL";
		c_UpsellTypes.m_SEARCH_LACKCOVER_GK="SEARCH_LACKCOVER_GK";
		c_UpsellTypes.m_SEARCH_LACKCOVER_M="SEARCH_LACKCOVER_M";
		c_UpsellTypes.m_SEARCH_WEAKCOVER_D="SEARCH_WEAKCOVER_D";
		c_UpsellTypes.m_SEARCH_WEAKCOVER_F="SEARCH_WEAKCOVER_F";
		c_UpsellTypes.m_SEARCH_WEAKCOVER_GENERAL="SEARCH_WEAKCOVER_GENERAL";
		c_UpsellTypes.m_SEARCH_WEAKCOVER_GK="SEARCH_WEAKCOVER_GK";
		c_UpsellTypes.m_SEARCH_WEAKCOVER_M="SEARCH_WEAKCOVER_M";
		c_UpsellTypes.m_SQUAD_FULL_CONTRACTCONCERNS="SQUAD_FULL_CONTRACTCONCERNS";
		c_UpsellTypes.m_SQUAD_FULL_DEVELOPMENTCONCERNS="SQUAD_FULL_DEVELOPMENTCONCERNS";
		c_UpsellTypes.m_SQUAD_FULL_ENERGY="SQUAD_FULL_ENERGY";
		c_UpsellTypes.m_SQUAD_FULL_HAPPINESS="SQUAD_FULL_HAPPINESS";
		c_UpsellTypes.m_SQUAD_FULL_INJURED="SQUAD_FULL_INJURED";
		c_UpsellTypes.m_SQUAD_FULL_LACKCOVER_D="SQUAD_FULL_LACKCOVER_D";
		c_UpsellTypes.m_SQUAD_FULL_LACKCOVER_F="SQUAD_FULL_LACKCOVER_F";
		c_UpsellTypes.m_SQUAD_FULL_LACKCOVER_GENERAL="SQUAD_FULL_LACKCOVER_GENERAL";
		c_UpsellTypes.m_SQUAD_FULL_LACKCOVER_GK="SQUAD_FULL_LACKCOVER_GK";
		c_UpsellTypes.m_SQUAD_FULL_LACKCOVER_M="SQUAD_FULL_LACKCOVER_M";
		c_UpsellTypes.m_SQUAD_FULL_SUSPENDED="SQUAD_FULL_SUSPENDED";
		c_UpsellTypes.m_SQUAD_FULL_TEAMFORM="SQUAD_FULL_TEAMFORM";
		c_UpsellTypes.m_SQUAD_FULL_WEAKCOVER_D="SQUAD_FULL_WEAKCOVER_D";
		c_UpsellTypes.m_SQUAD_FULL_WEAKCOVER_F="SQUAD_FULL_WEAKCOVER_F";
		c_UpsellTypes.m_SQUAD_FULL_WEAKCOVER_GENERAL="SQUAD_FULL_WEAKCOVER_GENERAL";
		c_UpsellTypes.m_SQUAD_FULL_WEAKCOVER_GK="SQUAD_FULL_WEAKCOVER_GK";
		c_UpsellTypes.m_SQUAD_FULL_WEAKCOVER_M="SQUAD_FULL_WEAKCOVER_M";
		c_UpsellTypes.m_SQUAD_STARTING_ENERGY="SQUAD_STARTING_ENERGY";
		c_UpsellTypes.m_SQUAD_STARTING_INJURED="SQUAD_STARTING_INJURED";
		c_UpsellTypes.m_SQUAD_STARTING_SUSPENDED="SQUAD_STARTING_SUSPENDED";
		c_UpsellTypes.m_TACTICSUPSELL="TACTICSUPSELL";
		c_UpsellTypes.m_TRANSFERUPSELL="TRANSFERUPSELL";
		return 0;
	}

	static int bbInit5(){
		AtlasManager.atlases=new c_Atlas[0];
		AtlasManager.postLoadUnpack=new c_IntStack[0];
		AtlasManager.rleData=new c_RLEData[0];

		bb_app.g__displayModes=new c_DisplayMode[0];

		bb_gui_consts.g_emptyMat4Array=new c_Mat4[0];

		bb_serialisable.g_tempSerParams=new c_Expression[0];

		c_Expression.m_emptyChildren=new c_Expression[0];

		// indexed by staff type: skill, fitness, youth, scout, physio, then the rest slot
		c_FacilitySlot.m_AllStaffSlots=new String[]{c_FacilitySlot.m_TRAINING_GROUND,c_FacilitySlot.m_FITNESS_CENTRE,c_FacilitySlot.m_YOUTH_ACADEMY,c_FacilitySlot.m_SCOUT_OFFICE,c_FacilitySlot.m_MEDICAL_UNIT,c_FacilitySlot.m_REST};

		// one slot per finger, as the loops over ten show
		c_Gel.m_buttonHit=new c_Gel[10];
		c_Gel.m_swipeHit=new c_Gel[10];
		c_Gel.m_buttonDown=new c_Gel[10];
		c_Gel.m_swipeDown=new c_Gel[10];
		c_Gel.m_grabbing=new c_Gel[10];
		c_Gel.m_grabbed=new c_Gel[10];
		c_Gel.m_pressed=new c_Gel[10];

		c_GelSequence.m_EmptyList=new c_GImage[0];

		c_Language.m_extensions=new c_StringMap5().m_StringMap_new();

		c_Mat4.m__tmps=c_Mat4.m_InitTmps();

		// one slot per parameter of a line and the null that ends them, as many as bb_stringutils.g_bufferedParams
		c_ParseForNext.m_loopVars=new c_Expression[64];

		c_ParseLod.m_rleSettings=new c_RLESettings[0];

		c_Particle.m_particles=new c_Particle[0];

		c_Quaternion.m__tmps=c_Quaternion.m_InitTmps();

		// one slot per level id a frame hands out, as deep as c_StateStack holds (1500); the output arrays swap with these
		c_RenderState.m_cameras=new Camera[1500];
		c_RenderState.m_shaders=new c_Shader[1500];
		c_RenderState.m_uniformsets=new c_UniformSet[1500];
		c_RenderState.m_scissors=new c_ScissorRect[1500];
		c_RenderState.m_viewports=new c_GelViewport[1500];
		c_RenderState.m_modelTrans=new c_Mat4[1500];

		c_RenderState_Out.m_camerasnaps=new CameraSnapshot[1500];
		c_RenderState_Out.m_shaders=new c_Shader[1500];
		c_RenderState_Out.m_uniformsets=new c_UniformSet[1500];
		c_RenderState_Out.m_scissors=new c_ScissorRect[1500];
		c_RenderState_Out.m_matbuffer=new c_Mat4[1500];


		c_ScratchVars.m_scratch_floats=new c_Serial_Float[26];
		c_ScratchVars.m_scratch_strings=new c_Serial_String[26];
		c_ScratchVars.m_scratch_ints=new c_Serial_Int[26];
		c_ScratchVars.m_scratch_cols=new c_Serial_Colour[26];

		c_SearchSquadListController.m_ageRanges=new c_Pair[0];
		c_SearchSquadListController.m_valueRanges=new c_Pair[0];

		c_SerialPublicist.m_langs=new c_StringMap5[0];

		c_TMatch.m_incident=new c_MatchIncident[120];

		c_TScreen.m_myfont=new c_BitmapFontWrapper[0];

		// one face per first-eleven selection number (m_SetUpMatchFaces takes selno below 11)
		c_TScreen_Match.m_homeMatchFaces=new c_MatchFace[11];
		c_TScreen_Match.m_awayMatchFaces=new c_MatchFace[11];

		c_TScreen_TeamTalk.m_btns=new c_TeamTalkButton[0];

		c_Tweaks.categories=new c_StringMap5().m_StringMap_new();
		c_Tweaks.wrapper=new c_SplitString().m_SplitString_new3();
		c_Tweaks.openBracket=new c_SplitString().m_SplitString_new2("(");
		c_Tweaks.bracketContents=new c_SplitString().m_SplitString_new2(")");
		c_Tweaks.params=new c_SplitString().m_SplitString_new2(",");
		c_Tweaks.versionSplit=new c_SplitString().m_SplitString_new2(".");
		c_Tweaks.tweakValuesPath=new c_PathStack().m_PathStack_new();
		// Var and IVar values are read, as outside a reload (which turns this off and on again)
		c_Tweaks.loadVars=true;

		c_UIScreen_MatchStats.m_commentTemplates=new c_GTemplate[3];

		c_Vec2.m__tmps=c_Vec2.m_InitTmps();

		c_Vec3.m__tmps=c_Vec3.m_InitTmps();

		ChooseSponsorScreen.spon=new c_Sponsor[3];

		CollisionHandler.matrix=new CollisionHandler[0];

		ControllerUIScreenRect.tmp=new ControllerUIScreenRect[5];

		// every dilemma type the class names
		DilemmaData.allTypes=new String[]{DilemmaData.CTYPE_SPONSOR,DilemmaData.CTYPE_PRESS,DilemmaData.CTYPE_FANS,DilemmaData.CTYPE_BOARD,DilemmaData.CTYPE_SPORTSPSY_STAFF,DilemmaData.CTYPE_SPORTSPSY_PLAYER,DilemmaData.CTYPE_SPORTSPSY_SQUAD,DilemmaData.CTYPE_GURU_SQUAD,DilemmaData.CTYPE_GURU_PLAYER,DilemmaData.CTYPE_SQUAD_TRAINING,DilemmaData.CTYPE_SQUAD_TRIP,DilemmaData.CTYPE_COACH_TRAINING};

		GColourStack.stack=new c_GColour[0];

		MatchInterval.starPlayers=new c_Person_Player[2];
		MatchInterval.topScorers=new c_Person_Player[2];
		MatchInterval.topAssisters=new c_Person_Player[2];

		// one slot per nested PushParent: in a screen script, as deep as the scene factory's own stacks (32)
		PushParentHelper.pushedParent=new c_Gel[32];

		c_SceneFactory.m_rootStack=new c_Gel[32];
		// one slot per digit that a '{' or '}' line may name (c_ParseNest)
		c_SceneFactory.m_taggedGels=new c_Gel[10];
		c_SceneFactory.m_origin=new c_GMatrix[32];
		// level 0, the screen's own origin, which the factories place gels against: the identity
		c_SceneFactory.m_origin[0]=new GTransform().m_GTransform_new();

		TScreenDilemma.dilemmas=new DilemmaData[0];

		TScreenEndSeason.layouts=new c_TLayout_EndSeason[0];
		// no layout yet, as its set-up resets it
		TScreenEndSeason.layoutPointer=-2;

		UiFacilityScreen.upgradePanels=new c_GGadget[6];

		bb_gamestate.g_tSettings_ButtonFlip=new c_GameVariable().m_GameVariable_new("Settings","ButtonFlip");

		bb_generated.g_tUnopenedPack_SelectedUId=new c_TweakValueString().m_TweakValueString_new("UnopenedPack","SelectedUId");
		bb_generated.g_tDilemma_Selected=new c_GameVariable().m_GameVariable_new("Dilemma","Selected");
		bb_generated.g_tRedeemCodeScreen_FocusedItem=new c_GameVariable().m_GameVariable_new("RedeemCodeScreen","FocusedItem");
		bb_generated.g_tKitEditor_SelectedColour=new c_TweakValueColour().m_TweakValueColour_new("KitEditor","SelectedColour");
		bb_generated.g_tKitEditor_OutfieldSelectedLayer=new c_GameVariable().m_GameVariable_new("KitEditor","OutfieldSelectedLayer");
		bb_generated.g_tKitEditor_GoalieSelectedLayer=new c_GameVariable().m_GameVariable_new("KitEditor","GoalieSelectedLayer");
		bb_generated.g_tTeamTalk_BuiltText=new c_TweakValueString().m_TweakValueString_new("TeamTalk","BuiltText");
		bb_generated.g_tScreenTransition_SlideSpeed=new c_GameVariable().m_GameVariable_new("ScreenTransition","SlideSpeed");
		bb_generated.g_tScreenTransition_SlideXMod=new c_GameVariable().m_GameVariable_new("ScreenTransition","SlideXMod");
		bb_generated.g_tScreenTransition_FadeSpeed=new c_GameVariable().m_GameVariable_new("ScreenTransition","FadeSpeed");
		bb_generated.g_tScreenTransition_Active=new c_GameVariable().m_GameVariable_new("ScreenTransition","Active");
		bb_generated.g_tRateAppConfig_AndroidReviewLink=new c_TweakValueString().m_TweakValueString_new("RateAppConfig","AndroidReviewLink");
		bb_generated.g_tSettings_VersionNumber=new c_TweakValueString().m_TweakValueString_new("Settings","VersionNumber");
		bb_generated.g_tMenu_HomeContinueText=new c_TweakValueString().m_TweakValueString_new("Menu","HomeContinueText");
		bb_generated.g_tHeader_DialogState=new c_GameVariable().m_GameVariable_new("Header","DialogState");
		bb_generated.g_tAnimatedLeague_EntrySpacing=new c_GameVariable().m_GameVariable_new("AnimatedLeague","EntrySpacing");
		bb_generated.g_tAnimatedLeague_ShouldAnimate=new c_GameVariable().m_GameVariable_new("AnimatedLeague","ShouldAnimate");
		bb_generated.g_tAnimatedLeague_PlayerDisplacementX=new c_TweakValueFloat().m_TweakValueFloat_new("AnimatedLeague","PlayerDisplacementX");
		bb_generated.g_tAnimatedLeague_HasAnimatedOnce=new c_GameVariable().m_GameVariable_new("AnimatedLeague","HasAnimatedOnce");
		bb_generated.g_tUpsell_SquadFullLackCoverAmount=new c_GameVariable().m_GameVariable_new("Upsell","SquadFullLackCoverAmount");
		bb_generated.g_tUpsell_SquadFullWeakCoverAmount=new c_GameVariable().m_GameVariable_new("Upsell","SquadFullWeakCoverAmount");
		bb_generated.g_tUpsell_SquadFullInjuredCount=new c_GameVariable().m_GameVariable_new("Upsell","SquadFullInjuredCount");
		bb_generated.g_tUpsell_SquadFullSuspendedCount=new c_GameVariable().m_GameVariable_new("Upsell","SquadFullSuspendedCount");
		bb_generated.g_tUpsell_SquadFullEnergyAmount=new c_GameVariable().m_GameVariable_new("Upsell","SquadFullEnergyAmount");
		bb_generated.g_tUpsell_SquadFullHappinessAmount=new c_GameVariable().m_GameVariable_new("Upsell","SquadFullHappinessAmount");
		bb_generated.g_tUpsell_SquadFullTeamFormAmount=new c_GameVariable().m_GameVariable_new("Upsell","SquadFullTeamFormAmount");
		bb_generated.g_tUpsell_SquadFullContractConcernsAmount=new c_GameVariable().m_GameVariable_new("Upsell","SquadFullContractConcernsAmount");
		bb_generated.g_tUpsell_SquadFullDevelopmentConcernsAmount=new c_GameVariable().m_GameVariable_new("Upsell","SquadFullDevelopmentConcernsAmount");
		bb_generated.g_tUpsellGlobal_Enabled=new c_GameVariable().m_GameVariable_new("UpsellGlobal","Enabled");
		bb_generated.g_tProfileCompare_SelectedIndex=new c_GameVariable().m_GameVariable_new("ProfileCompare","SelectedIndex");
		bb_generated.g_tPcParityGlobal_RegularSquadSizeCapOverride=new c_GameVariable().m_GameVariable_new("PcParityGlobal","RegularSquadSizeCapOverride");
		bb_generated.g_tPcParityGlobal_Enabled=new c_GameVariable().m_GameVariable_new("PcParityGlobal","Enabled");
		bb_generated.g_tClubProfile_Name=new c_TweakValueString().m_TweakValueString_new("ClubProfile","Name");
		bb_generated.g_tClubProfile_TeamCol2=new c_TweakValueString().m_TweakValueString_new("ClubProfile","TeamCol2");
		bb_generated.g_tClubProfile_TeamCol1=new c_TweakValueString().m_TweakValueString_new("ClubProfile","TeamCol1");
		bb_generated.g_tClubProfile_LeagueName=new c_TweakValueString().m_TweakValueString_new("ClubProfile","LeagueName");
		bb_generated.g_tClubProfile_Energy=new c_GameVariable().m_GameVariable_new("ClubProfile","Energy");
		bb_generated.g_tClubProfile_Happiness=new c_GameVariable().m_GameVariable_new("ClubProfile","Happiness");
		bb_generated.g_tClubProfile_StartersRating=new c_GameVariable().m_GameVariable_new("ClubProfile","StartersRating");
		bb_generated.g_tClubProfile_TeamStrength=new c_GameVariable().m_GameVariable_new("ClubProfile","TeamStrength");
		bb_generated.g_tClubProfile_Id=new c_GameVariable().m_GameVariable_new("ClubProfile","Id");
		bb_generated.g_tMatchReplayViewer_SelectedReplay=new c_GameVariable().m_GameVariable_new("MatchReplayViewer","SelectedReplay");
		bb_generated.g_tCardPrep_EyeSepBias=new c_TweakValueFloat().m_TweakValueFloat_new("CardPrep","EyeSepBias");
		bb_generated.g_tCardPrep_EyeDepth=new c_TweakValueFloat().m_TweakValueFloat_new("CardPrep","EyeDepth");
		bb_generated.g_tCardPrep_DoubleBuffer=new c_GameVariable().m_GameVariable_new("CardPrep","DoubleBuffer");
		bb_generated.g_tCardPrep_Frown=new c_TweakValueFloat().m_TweakValueFloat_new("CardPrep","Frown");
		bb_generated.g_tCardPrep_FrownX=new c_TweakValueFloat().m_TweakValueFloat_new("CardPrep","FrownX");
		bb_generated.g_tCardPrep_Base=new c_GameVariable().m_GameVariable_new("CardPrep","Base");
		bb_generated.g_tCardPrep_Age=new c_GameVariable().m_GameVariable_new("CardPrep","Age");
		bb_generated.g_tTransitionFade_MatchFadeOutSpeed=new c_GameVariable().m_GameVariable_new("TransitionFade","MatchFadeOutSpeed");
		bb_generated.g_tTransitionFade_MatchFadeInSpeed=new c_GameVariable().m_GameVariable_new("TransitionFade","MatchFadeInSpeed");
		bb_generated.g_tTransitionFade_CareerFadeOutSpeed=new c_GameVariable().m_GameVariable_new("TransitionFade","CareerFadeOutSpeed");
		bb_generated.g_tTransitionFade_CareerFadeInSpeed=new c_GameVariable().m_GameVariable_new("TransitionFade","CareerFadeInSpeed");
		// assumed: a career's fades take four frames of 1/60 s (a fade's timer gains speed x frames); at 0 a fade never ends
		bb_generated.g_tTransitionFade_CareerFadeOutSpeed.m_value=0.25f;
		bb_generated.g_tTransitionFade_CareerFadeInSpeed.m_value=0.25f;
		bb_generated.g_tTransitionFade_SaveReplayFadeOutSpeed=new c_GameVariable().m_GameVariable_new("TransitionFade","SaveReplayFadeOutSpeed");
		bb_generated.g_tTransitionFade_SaveReplayFadeInSpeed=new c_GameVariable().m_GameVariable_new("TransitionFade","SaveReplayFadeInSpeed");
		// assumed: a replay's save fades as a career's do
		bb_generated.g_tTransitionFade_SaveReplayFadeOutSpeed.m_value=0.25f;
		bb_generated.g_tTransitionFade_SaveReplayFadeInSpeed.m_value=0.25f;
		bb_generated.g_tMatch_BallDieTimer=new c_GameVariable().m_GameVariable_new("Match","BallDieTimer");
		bb_generated.g_tMatch_InProgress=new c_GameVariable().m_GameVariable_new("Match","InProgress");
		bb_generated.g_tMatch_NormTimeRemaining=new c_GameVariable().m_GameVariable_new("Match","NormTimeRemaining");
		bb_generated.g_tMatch_Possession=new c_GameVariable().m_GameVariable_new("Match","Possession");
		bb_generated.g_tMatch_Weather=new c_GameVariable().m_GameVariable_new("Match","Weather");
		bb_generated.g_tMatch_StadiumSize=new c_GameVariable().m_GameVariable_new("Match","StadiumSize");
		bb_generated.g_tMatch_BallState=new c_GameVariable().m_GameVariable_new("Match","BallState");
		bb_generated.g_tMatch_WorkRate=new c_GameVariable().m_GameVariable_new("Match","WorkRate");
		bb_generated.g_tMatch_HomeTeamScored=new c_GameVariable().m_GameVariable_new("Match","HomeTeamScored");
		bb_generated.g_tMatch_AwayTeamScored=new c_GameVariable().m_GameVariable_new("Match","AwayTeamScored");
		bb_generated.g_tMatch_ResultsState=new c_GameVariable().m_GameVariable_new("Match","ResultsState");
		bb_generated.g_tMatch_RoofFade=new c_GameVariable().m_GameVariable_new("Match","RoofFade");
		bb_generated.g_tMatch_ControllingTeam=new c_GameVariable().m_GameVariable_new("Match","ControllingTeam");
		bb_generated.g_tMatch_ZoomOutPlayerTouchMod=new c_GameVariable().m_GameVariable_new("Match","ZoomOutPlayerTouchMod");
		bb_generated.g_tMatch_PenaltyShootout=new c_GameVariable().m_GameVariable_new("Match","PenaltyShootout");
		bb_generated.g_tMatch_PlayerAtHome=new c_GameVariable().m_GameVariable_new("Match","PlayerAtHome");
		bb_generated.g_tMatch_MaxCameraZoom=new c_GameVariable().m_GameVariable_new("Match","MaxCameraZoom");
		bb_generated.g_tMatch_MinCameraZoom=new c_GameVariable().m_GameVariable_new("Match","MinCameraZoom");
		bb_generated.g_tMatch_Focus=new c_GameVariable().m_GameVariable_new("Match","Focus");
		bb_generated.g_tMatch_ChanceSting=new c_GameVariable().m_GameVariable_new("Match","ChanceSting");
		bb_generated.g_tMatch_ViewingHome=new c_GameVariable().m_GameVariable_new("Match","ViewingHome");
		bb_generated.g_tMatch_Prestige=new c_GameVariable().m_GameVariable_new("Match","Prestige");
		bb_generated.g_tMatch_SplinePointsDistance=new c_GameVariable().m_GameVariable_new("Match","SplinePointsDistance");
		bb_generated.g_tMatch_TouchDown=new c_GameVariable().m_GameVariable_new("Match","TouchDown");
		bb_generated.g_tMatch_CTRLInputPressed=new c_GameVariable().m_GameVariable_new("Match","CTRLInputPressed");
		bb_generated.g_tMatch_TouchX=new c_GameVariable().m_GameVariable_new("Match","TouchX");
		bb_generated.g_tMatch_TouchY=new c_GameVariable().m_GameVariable_new("Match","TouchY");
		bb_generated.g_tMatch_ControllerTouchState=new c_GameVariable().m_GameVariable_new("Match","ControllerTouchState");
		bb_generated.g_tMatch_InTapBall=new c_GameVariable().m_GameVariable_new("Match","InTapBall");
		bb_generated.g_tMatch_ForceTapOnSpotDist=new c_GameVariable().m_GameVariable_new("Match","ForceTapOnSpotDist");
		bb_generated.g_tMatch_ForceDragToPointDist=new c_GameVariable().m_GameVariable_new("Match","ForceDragToPointDist");
		bb_generated.g_tMatch_OffPitchTouchBuffer=new c_GameVariable().m_GameVariable_new("Match","OffPitchTouchBuffer");
		bb_generated.g_tMatch_TapBallHeader=new c_GameVariable().m_GameVariable_new("Match","TapBallHeader");
		bb_generated.g_tMatch_TapBallPlayerX=new c_GameVariable().m_GameVariable_new("Match","TapBallPlayerX");
		bb_generated.g_tMatch_TapBallPlayerY=new c_GameVariable().m_GameVariable_new("Match","TapBallPlayerY");
		bb_generated.g_tMatch_TapBallPlayerZ=new c_GameVariable().m_GameVariable_new("Match","TapBallPlayerZ");
		bb_generated.g_tMatch_TapBallShotDir=new c_GameVariable().m_GameVariable_new("Match","TapBallShotDir");
		bb_generated.g_tMatch_DifficultyLever=new c_GameVariable().m_GameVariable_new("Match","DifficultyLever");
		bb_generated.g_tMatch_ShowRetriesUpsell=new c_GameVariable().m_GameVariable_new("Match","ShowRetriesUpsell");
		bb_generated.g_tMatch_RetriesEnabled=new c_GameVariable().m_GameVariable_new("Match","RetriesEnabled");
		bb_generated.g_tMatch_RetriesType=new c_GameVariable().m_GameVariable_new("Match","RetriesType");
		bb_generated.g_tMatch_InfiniteRetries=new c_GameVariable().m_GameVariable_new("Match","InfiniteRetries");
		bb_generated.g_tMatch_RetriesUpsellDesc=new c_TweakValueString().m_TweakValueString_new("Match","RetriesUpsellDesc");
		bb_generated.g_tMatch_TeamTalkEnabled=new c_GameVariable().m_GameVariable_new("Match","TeamTalkEnabled");
		bb_generated.g_tMatch_TeamTalkMaxEnergy=new c_GameVariable().m_GameVariable_new("Match","TeamTalkMaxEnergy");
		bb_generated.g_tMatch_TeamTalkCount=new c_GameVariable().m_GameVariable_new("Match","TeamTalkCount");
		bb_generated.g_tMatch_ShowTeamTalkUpsell=new c_GameVariable().m_GameVariable_new("Match","ShowTeamTalkUpsell");
		bb_generated.g_tMatch_NRGCardsEnabled=new c_GameVariable().m_GameVariable_new("Match","NRGCardsEnabled");
		bb_generated.g_tMatch_ShowNRGUpsell=new c_GameVariable().m_GameVariable_new("Match","ShowNRGUpsell");
		bb_generated.g_tMatch_NRG25CardsCount=new c_GameVariable().m_GameVariable_new("Match","NRG25CardsCount");
		bb_generated.g_tMatch_NRG50CardsCount=new c_GameVariable().m_GameVariable_new("Match","NRG50CardsCount");
		bb_generated.g_tMatch_NRG75CardsCount=new c_GameVariable().m_GameVariable_new("Match","NRG75CardsCount");
		bb_generated.g_tMatch_DraggingTeamTalkCard=new c_GameVariable().m_GameVariable_new("Match","DraggingTeamTalkCard");
		bb_generated.g_tRateAppData_ActiveRequestReason=new c_GameVariable().m_GameVariable_new("RateAppData","ActiveRequestReason");
		bb_generated.g_tRateAppData_MatchCount=new c_TweakValueFloat().m_TweakValueFloat_new("RateAppData","MatchCount");
		bb_generated.g_tRateAppData_State=new c_TweakValueFloat().m_TweakValueFloat_new("RateAppData","State");
		bb_generated.g_tNotificationsData_MatchCount=new c_TweakValueFloat().m_TweakValueFloat_new("NotificationsData","MatchCount");
		bb_generated.g_tNotificationsData_State=new c_TweakValueFloat().m_TweakValueFloat_new("NotificationsData","State");
		bb_generated.g_tPlayer_FirstNameUpper=new c_TweakValueString().m_TweakValueString_new("Player","FirstNameUpper");
		bb_generated.g_tPlayer_SurnameUpper=new c_TweakValueString().m_TweakValueString_new("Player","SurnameUpper");
		bb_generated.g_tPlayer_FullNameUpper=new c_TweakValueString().m_TweakValueString_new("Player","FullNameUpper");
		bb_generated.g_tPlayer_StadiumName=new c_TweakValueString().m_TweakValueString_new("Player","StadiumName");
		bb_generated.g_tPlayer_TeamName=new c_TweakValueString().m_TweakValueString_new("Player","TeamName");
		bb_generated.g_tPlayer_TeamTextCol=new c_TweakValueColour().m_TweakValueColour_new("Player","TeamTextCol");
		bb_generated.g_tPlayer_HomeShirtCol1=new c_TweakValueColour().m_TweakValueColour_new("Player","HomeShirtCol1");
		bb_generated.g_tPlayer_HomeShirtCol2=new c_TweakValueColour().m_TweakValueColour_new("Player","HomeShirtCol2");
		bb_generated.g_tPlayer_HomeShortsCol=new c_TweakValueColour().m_TweakValueColour_new("Player","HomeShortsCol");
		bb_generated.g_tPlayer_HomeGoalieShirtCol1=new c_TweakValueColour().m_TweakValueColour_new("Player","HomeGoalieShirtCol1");
		bb_generated.g_tPlayer_HomeGoalieShirtCol2=new c_TweakValueColour().m_TweakValueColour_new("Player","HomeGoalieShirtCol2");
		bb_generated.g_tPlayer_HomeGoalieShortsCol=new c_TweakValueColour().m_TweakValueColour_new("Player","HomeGoalieShortsCol");
		bb_generated.g_tPlayer_HomeGoalieKitStyle=new c_GameVariable().m_GameVariable_new("Player","HomeGoalieKitStyle");
		bb_generated.g_tPlayer_HomeKitStyle=new c_GameVariable().m_GameVariable_new("Player","HomeKitStyle");
		bb_generated.g_tPlayer_AwayShirtCol1=new c_TweakValueColour().m_TweakValueColour_new("Player","AwayShirtCol1");
		bb_generated.g_tPlayer_AwayShirtCol2=new c_TweakValueColour().m_TweakValueColour_new("Player","AwayShirtCol2");
		bb_generated.g_tPlayer_AwayShortsCol=new c_TweakValueColour().m_TweakValueColour_new("Player","AwayShortsCol");
		bb_generated.g_tPlayer_AwayGoalieShirtCol1=new c_TweakValueColour().m_TweakValueColour_new("Player","AwayGoalieShirtCol1");
		bb_generated.g_tPlayer_AwayGoalieShirtCol2=new c_TweakValueColour().m_TweakValueColour_new("Player","AwayGoalieShirtCol2");
		bb_generated.g_tPlayer_AwayGoalieShortsCol=new c_TweakValueColour().m_TweakValueColour_new("Player","AwayGoalieShortsCol");
		bb_generated.g_tPlayer_AwayGoalieKitStyle=new c_GameVariable().m_GameVariable_new("Player","AwayGoalieKitStyle");
		bb_generated.g_tPlayer_AwayKitStyle=new c_GameVariable().m_GameVariable_new("Player","AwayKitStyle");
		bb_generated.g_tPlayer_BuxsString=new c_TweakValueString().m_TweakValueString_new("Player","BuxsString");
		bb_generated.g_tPlayer_Buxs=new c_GameVariable().m_GameVariable_new("Player","Buxs");
		bb_generated.g_tPlayer_Gender=new c_GameVariable().m_GameVariable_new("Player","Gender");
		bb_generated.g_tPlayer_StarRating=new c_GameVariable().m_GameVariable_new("Player","StarRating");
		bb_generated.g_tPlayer_StarLevel=new c_GameVariable().m_GameVariable_new("Player","StarLevel");
		bb_generated.g_tPlayer_TipsCount=new c_GameVariable().m_GameVariable_new("Player","TipsCount");
		bb_generated.g_tUpsell_RetryUpsellDescription=new c_TweakValueString().m_TweakValueString_new("Upsell","RetryUpsellDescription");
		bb_generated.g_tUpsell_RetryUpsellMatchComment=new c_TweakValueString().m_TweakValueString_new("Upsell","RetryUpsellMatchComment");
		bb_generated.g_tUpsell_RetryUpsellChance=new c_GameVariable().m_GameVariable_new("Upsell","RetryUpsellChance");
		bb_generated.g_tUpsell_SquadStartingInjuredCount=new c_GameVariable().m_GameVariable_new("Upsell","SquadStartingInjuredCount");
		bb_generated.g_tUpsell_SquadStartingSuspendedCount=new c_GameVariable().m_GameVariable_new("Upsell","SquadStartingSuspendedCount");
		bb_generated.g_tUpsell_MatchNRGCardsEnergy=new c_GameVariable().m_GameVariable_new("Upsell","MatchNRGCardsEnergy");
		bb_generated.g_tUpsell_SquadStartingEnergyAmount=new c_GameVariable().m_GameVariable_new("Upsell","SquadStartingEnergyAmount");
		bb_generated.g_tUpsell_MatchTeamTalkEnergy=new c_GameVariable().m_GameVariable_new("Upsell","MatchTeamTalkEnergy");
		bb_generated.g_tUpsell_EnergyUpsellAppear=new c_GameVariable().m_GameVariable_new("Upsell","EnergyUpsellAppear");
		bb_generated.g_tUpsell_ShowSettingsRemoveAdsUpsell=new c_GameVariable().m_GameVariable_new("Upsell","ShowSettingsRemoveAdsUpsell");
		bb_generated.g_tSettingsGlobal_EcoModeEnabled=new c_GameVariable().m_GameVariable_new("SettingsGlobal","EcoModeEnabled");
		bb_generated.g_tSettingsGlobal_CTRLShowMatchControls=new c_GameVariable().m_GameVariable_new("SettingsGlobal","CTRLShowMatchControls");
		bb_generated.g_tSettingsGlobal_UIMusicChoice=new c_GameVariable().m_GameVariable_new("SettingsGlobal","UIMusicChoice");
		bb_generated.g_tSettingsGlobal_BootGender=new c_GameVariable().m_GameVariable_new("SettingsGlobal","BootGender");
		bb_generated.g_tSettingsGlobal_MusicEnabled=new c_GameVariable().m_GameVariable_new("SettingsGlobal","MusicEnabled");
		bb_generated.g_tSettingsGlobal_InvertCameraY=new c_GameVariable().m_GameVariable_new("SettingsGlobal","InvertCameraY");
		bb_generated.g_tSettingsGlobal_InvertCameraX=new c_GameVariable().m_GameVariable_new("SettingsGlobal","InvertCameraX");
		// assumed: the camera not inverted, 1 (the camera code multiplies by these and settings negates them)
		bb_generated.g_tSettingsGlobal_InvertCameraX.m_value=1.0f;
		bb_generated.g_tSettingsGlobal_InvertCameraY.m_value=1.0f;
		bb_generated.g_tSettingsGlobal_OldNewLook=new c_GameVariable().m_GameVariable_new("SettingsGlobal","OldNewLook");
		bb_generated.g_tSettingsGlobal_DeviceRegion=new c_TweakValueString().m_TweakValueString_new("SettingsGlobal","DeviceRegion");
		bb_generated.g_tRelocate_LeagueSelected=new c_GameVariable().m_GameVariable_new("Relocate","LeagueSelected");
		bb_generated.g_tRelocate_LeagueScroll=new c_GameVariable().m_GameVariable_new("Relocate","LeagueScroll");
		bb_generated.g_tRelocate_LeagueScrollTarget=new c_GameVariable().m_GameVariable_new("Relocate","LeagueScrollTarget");
		bb_generated.g_tRelocate_LeagueScrollVel=new c_GameVariable().m_GameVariable_new("Relocate","LeagueScrollVel");
		bb_generated.g_tTransitionWipe_ScreenState=new c_GameVariable().m_GameVariable_new("TransitionWipe","ScreenState");
		bb_generated.g_tGraphics_FullScreen=new c_GameVariable().m_GameVariable_new("Graphics","FullScreen");
		bb_generated.g_tGraphics_AA=new c_GameVariable().m_GameVariable_new("Graphics","AA");
		bb_generated.g_tLeagueFixtures_CompType=new c_GameVariable().m_GameVariable_new("LeagueFixtures","CompType");
		bb_generated.g_tLeagueFixtures_LeagueLevel=new c_GameVariable().m_GameVariable_new("LeagueFixtures","LeagueLevel");
		bb_generated.g_tLeagueFixtures_RoundNumber=new c_GameVariable().m_GameVariable_new("LeagueFixtures","RoundNumber");
		bb_generated.g_tLeagueFixtures_RoundTotal=new c_GameVariable().m_GameVariable_new("LeagueFixtures","RoundTotal");
		bb_generated.g_tLeagueFixtures_WeekNumber=new c_GameVariable().m_GameVariable_new("LeagueFixtures","WeekNumber");
		bb_generated.g_tLeagueFixtures_LegNumber=new c_GameVariable().m_GameVariable_new("LeagueFixtures","LegNumber");
		bb_generated.g_tLeagueFixtures_CompName=new c_TweakValueString().m_TweakValueString_new("LeagueFixtures","CompName");
		bb_generated.g_tFixtureInfo_CompType=new c_GameVariable().m_GameVariable_new("FixtureInfo","CompType");
		bb_generated.g_tFixtureInfo_LeagueLevel=new c_GameVariable().m_GameVariable_new("FixtureInfo","LeagueLevel");
		bb_generated.g_tFixtureInfo_TeamAwayStrength=new c_GameVariable().m_GameVariable_new("FixtureInfo","TeamAwayStrength");
		bb_generated.g_tFixtureInfo_TeamHomeStrength=new c_GameVariable().m_GameVariable_new("FixtureInfo","TeamHomeStrength");
		bb_generated.g_tContextHint_TransferWindowEnabled=new c_GameVariable().m_GameVariable_new("ContextHint","TransferWindowEnabled");
		bb_generated.g_tContextHint_KitEditorEnabled=new c_GameVariable().m_GameVariable_new("ContextHint","KitEditorEnabled");
		bb_generated.g_tContextHint_BadgeEditorEnabled=new c_GameVariable().m_GameVariable_new("ContextHint","BadgeEditorEnabled");
		bb_generated.g_tContextHint_NameEditorEnabled=new c_GameVariable().m_GameVariable_new("ContextHint","NameEditorEnabled");
		bb_generated.g_tContextHint_BuyingPlayersEnabled=new c_GameVariable().m_GameVariable_new("ContextHint","BuyingPlayersEnabled");
		bb_generated.g_tContextHint_CardCarouselCount=new c_GameVariable().m_GameVariable_new("ContextHint","CardCarouselCount");
		bb_generated.g_tContextHint_CardCarouselEnabled=new c_GameVariable().m_GameVariable_new("ContextHint","CardCarouselEnabled");
		bb_generated.g_tContextHint_CardCarouselTrigger=new c_GameVariable().m_GameVariable_new("ContextHint","CardCarouselTrigger");
		bb_generated.g_tControllerInput_Enabled=new c_GameVariable().m_GameVariable_new("ControllerInput","Enabled");
		bb_generated.g_tMatchHUD_ControllerControlsState=new c_GameVariable().m_GameVariable_new("MatchHUD","ControllerControlsState");
		bb_generated.g_tMatchHUD_ShowControllerControls=new c_GameVariable().m_GameVariable_new("MatchHUD","ShowControllerControls");
		bb_generated.g_tAdConfig_ShowRewardedAfterIAP=new c_GameVariable().m_GameVariable_new("AdConfig","ShowRewardedAfterIAP");
		bb_generated.g_tAdConfig_PlyNRGRestored=new c_TweakValueFloat().m_TweakValueFloat_new("AdConfig","PlyNRGRestored");
		bb_generated.g_tAdConfig_RewardedRetryType=new c_TweakValueFloat().m_TweakValueFloat_new("AdConfig","RewardedRetryType");
		bb_generated.g_tAdConfigData_PlyNRGMatchesSinceLastRewarded=new c_TweakValueFloat().m_TweakValueFloat_new("AdConfigData","PlyNRGMatchesSinceLastRewarded");
		bb_generated.g_tNotificationsConfig_LocalSchedule=new c_TweakValueFloat().m_TweakValueFloat_new("NotificationsConfig","LocalSchedule");
		bb_generated.g_tNotificationsConfig_InitialDelay=new c_TweakValueFloat().m_TweakValueFloat_new("NotificationsConfig","InitialDelay");
		bb_generated.g_tNotificationsConfig_SubsequentDelay=new c_TweakValueFloat().m_TweakValueFloat_new("NotificationsConfig","SubsequentDelay");
		bb_generated.g_tTransitionSideMenuPush_ZoomInStartingScale=new c_GameVariable().m_GameVariable_new("TransitionSideMenuPush","ZoomInStartingScale");
		bb_generated.g_tTransitionSideMenuPush_ZoomOutTargetScale=new c_GameVariable().m_GameVariable_new("TransitionSideMenuPush","ZoomOutTargetScale");
		bb_generated.g_tTransitionSideMenuPop_ZoomInStartingScale=new c_GameVariable().m_GameVariable_new("TransitionSideMenuPop","ZoomInStartingScale");
		bb_generated.g_tTransitionSideMenuPop_ZoomOutTargetScale=new c_GameVariable().m_GameVariable_new("TransitionSideMenuPop","ZoomOutTargetScale");
		bb_generated.g_tTransitionHomeScreenIn_FadeSpeed=new c_GameVariable().m_GameVariable_new("TransitionHomeScreenIn","FadeSpeed");
		bb_generated.g_tTransitionHomeScreenOut_FadeSpeed=new c_GameVariable().m_GameVariable_new("TransitionHomeScreenOut","FadeSpeed");
		bb_generated.g_tInterstitial_Cooldown=new c_TweakValueFloat().m_TweakValueFloat_new("Interstitial","Cooldown");
		bb_generated.g_tInterstitial_GameTime=new c_TweakValueFloat().m_TweakValueFloat_new("Interstitial","GameTime");
		bb_generated.g_tInterstitial_SessionTime=new c_TweakValueFloat().m_TweakValueFloat_new("Interstitial","SessionTime");
		bb_generated.g_tDebug_Enabled=new c_GameVariable().m_GameVariable_new("Debug","Enabled");
		bb_generated.g_tDebug_FPS=new c_GameVariable().m_GameVariable_new("Debug","FPS");
		bb_generated.g_tDebug_PostMatchSquadEnergy=new c_GameVariable().m_GameVariable_new("Debug","PostMatchSquadEnergy");
		bb_generated.g_tDebug_CompAwardEnabled=new c_GameVariable().m_GameVariable_new("Debug","CompAwardEnabled");
		bb_generated.g_tDebug_TotalSquadEnergy=new c_GameVariable().m_GameVariable_new("Debug","TotalSquadEnergy");
		bb_generated.g_tDebug_ForceChances=new c_GameVariable().m_GameVariable_new("Debug","ForceChances");
		bb_generated.g_tDebug_SaveCorruptBonus=new c_GameVariable().m_GameVariable_new("Debug","SaveCorruptBonus");
		bb_generated.g_tDebug_LeagueAllCups=new c_GameVariable().m_GameVariable_new("Debug","LeagueAllCups");
		bb_generated.g_tDebug_LevelUpIsScreen=new c_GameVariable().m_GameVariable_new("Debug","LevelUpIsScreen");
		bb_generated.g_tDebug_StackProfileCarousel=new c_GameVariable().m_GameVariable_new("Debug","StackProfileCarousel");
		bb_generated.g_tDebug_TimerCards=new c_GameVariable().m_GameVariable_new("Debug","TimerCards");
		bb_generated.g_tDebug_TimerParticle=new c_GameVariable().m_GameVariable_new("Debug","TimerParticle");
		bb_generated.g_tDebug_TimerRender=new c_GameVariable().m_GameVariable_new("Debug","TimerRender");
		bb_generated.g_tDebug_TimerUpdate=new c_GameVariable().m_GameVariable_new("Debug","TimerUpdate");
		bb_generated.g_tDebug_SetTeamStrength=new c_GameVariable().m_GameVariable_new("Debug","SetTeamStrength");
		bb_generated.g_tDebug_StadiumType=new c_GameVariable().m_GameVariable_new("Debug","StadiumType");
		bb_generated.g_tFrameRate_LastUpdate=new c_TweakValueFloat().m_TweakValueFloat_new("FrameRate","LastUpdate");
		bb_generated.g_tFrameRate_AverageUpdate=new c_TweakValueFloat().m_TweakValueFloat_new("FrameRate","AverageUpdate");
		bb_generated.g_tFrameRate_LastRender=new c_TweakValueFloat().m_TweakValueFloat_new("FrameRate","LastRender");
		bb_generated.g_tFrameRate_AverageRender=new c_TweakValueFloat().m_TweakValueFloat_new("FrameRate","AverageRender");
		bb_generated.g_tConstruction_Turn=new c_GameVariable().m_GameVariable_new("Construction","Turn");
		bb_generated.g_tDynamicOverlay_CurrentTopOverlay=new c_TweakValueString().m_TweakValueString_new("DynamicOverlay","CurrentTopOverlay");
		bb_generated.g_tDynamicOverlay_CurrentTopScreen=new c_TweakValueString().m_TweakValueString_new("DynamicOverlay","CurrentTopScreen");
		bb_generated.g_tBuxCounter_Reset=new c_GameVariableInt().m_GameVariableInt_new("BuxCounter","Reset");
		bb_generated.g_tBuxCounter_Output=new c_TweakValueString().m_TweakValueString_new("BuxCounter","Output");
		bb_generated.g_tFakeInterstitial_OfflineEnabled=new c_GameVariable().m_GameVariable_new("FakeInterstitial","OfflineEnabled");
		bb_generated.g_tFakeInterstitial_OnlineEnabled=new c_GameVariable().m_GameVariable_new("FakeInterstitial","OnlineEnabled");
		bb_generated.g_tFakeInterstitial_OnlineOverrideChance=new c_GameVariable().m_GameVariable_new("FakeInterstitial","OnlineOverrideChance");
		bb_generated.g_tRenameSaved_StadiumName=new c_TweakValueString().m_TweakValueString_new("RenameSaved","StadiumName");
		bb_generated.g_tRenameSaved_TeamName=new c_TweakValueString().m_TweakValueString_new("RenameSaved","TeamName");
		bb_generated.g_tRenameSaved_Edited=new c_GameVariable().m_GameVariable_new("RenameSaved","Edited");
		bb_generated.g_tFuseParams_ShowRelocateOffer=new c_GameVariable().m_GameVariable_new("FuseParams","ShowRelocateOffer");
		bb_generated.g_tFuseParams_AvailableNations=new c_TweakValueString().m_TweakValueString_new("FuseParams","AvailableNations");
		bb_generated.g_tFaceGen_FileName=new c_TweakValueString().m_TweakValueString_new("FaceGen","FileName");
		bb_generated.g_tPersonGeneration_RandomFNameNation=new c_GameVariable().m_GameVariable_new("PersonGeneration","RandomFNameNation");
		bb_generated.g_tPersonGeneration_RandomLNameNation=new c_GameVariable().m_GameVariable_new("PersonGeneration","RandomLNameNation");
		bb_generated.g_tPlayerSaved_NewScoutedPlayerFound=new c_GameVariable().m_GameVariable_new("PlayerSaved","NewScoutedPlayerFound");
		bb_generated.g_tPlayerSaved_DemoMatchesRemaining=new c_GameVariable().m_GameVariable_new("PlayerSaved","DemoMatchesRemaining");
		bb_generated.g_tTransfer_BiddingState=new c_GameVariable().m_GameVariable_new("Transfer","BiddingState");
		bb_generated.g_tTransfer_InProgress=new c_GameVariable().m_GameVariable_new("Transfer","InProgress");
		bb_generated.g_tSeasonReview_ReviewStep=new c_GameVariable().m_GameVariable_new("SeasonReview","ReviewStep");
		bb_generated.g_tSeasonReview_SeasonYear=new c_GameVariable().m_GameVariable_new("SeasonReview","SeasonYear");
		bb_generated.g_tQuestion_InProgress=new c_GameVariable().m_GameVariable_new("Question","InProgress");
		bb_generated.g_tQuestion_NormTimeRemaining=new c_GameVariable().m_GameVariable_new("Question","NormTimeRemaining");
		bb_generated.g_tQuestion_SuccessRating=new c_GameVariable().m_GameVariable_new("Question","SuccessRating");
		bb_generated.g_tQuestion_PersonHappiness=new c_GameVariable().m_GameVariable_new("Question","PersonHappiness");
		bb_generated.g_tQuestion_PersonHappiness_Displayed=new c_GameVariable().m_GameVariable_new("Question","PersonHappiness_Displayed");
		bb_generated.g_tQuestion_StartTimer=new c_GameVariable().m_GameVariable_new("Question","StartTimer");
		bb_generated.g_tQuestion_TimedQuestion=new c_GameVariable().m_GameVariable_new("Question","TimedQuestion");
		bb_generated.g_tQuestion_TimeRemaining=new c_GameVariable().m_GameVariable_new("Question","TimeRemaining");
		bb_generated.g_tMeetingPerson_PersonType=new c_GameVariable().m_GameVariable_new("MeetingPerson","PersonType");
		bb_generated.g_tMeetingPerson_PostMinigame=new c_GameVariable().m_GameVariable_new("MeetingPerson","PostMinigame");
		bb_generated.g_tMeetingPerson_ContractConcernsVal=new c_GameVariable().m_GameVariable_new("MeetingPerson","ContractConcernsVal");
		bb_generated.g_tMeetingPerson_DevelopmentConcernsVal=new c_GameVariable().m_GameVariable_new("MeetingPerson","DevelopmentConcernsVal");
		bb_generated.g_tMeetingPerson_FormConcernsVal=new c_GameVariable().m_GameVariable_new("MeetingPerson","FormConcernsVal");
		bb_generated.g_tMeetingPerson_SelectionConcernsVal=new c_GameVariable().m_GameVariable_new("MeetingPerson","SelectionConcernsVal");
		bb_generated.g_tTweet_Message=new c_TweakValueString().m_TweakValueString_new("Tweet","Message");
		bb_generated.g_tTweet_PlayerName=new c_TweakValueString().m_TweakValueString_new("Tweet","PlayerName");
		bb_generated.g_tTweet_Tag=new c_TweakValueString().m_TweakValueString_new("Tweet","Tag");
		bb_generated.g_tTweet_BringOn=new c_GameVariable().m_GameVariable_new("Tweet","BringOn");
		bb_generated.g_tTweet_OnScreen=new c_GameVariable().m_GameVariable_new("Tweet","OnScreen");
		bb_generated.g_tTweet_Pending=new c_GameVariable().m_GameVariable_new("Tweet","Pending");
		bb_generated.g_tMoney_BuxIncrease=new c_GameVariable().m_GameVariable_new("Money","BuxIncrease");
		bb_generated.g_tMoney_BuxEmitterState=new c_GameVariable().m_GameVariable_new("Money","BuxEmitterState");
		bb_generated.g_tMoney_BuxEmitterX=new c_GameVariable().m_GameVariable_new("Money","BuxEmitterX");
		bb_generated.g_tMoney_BuxEmitterY=new c_GameVariable().m_GameVariable_new("Money","BuxEmitterY");
		bb_generated.g_tMoney_BuxTargetX=new c_GameVariable().m_GameVariable_new("Money","BuxTargetX");
		bb_generated.g_tMoney_BuxTargetY=new c_GameVariable().m_GameVariable_new("Money","BuxTargetY");
		bb_generated.g_tMoney_SetCounter=new c_GameVariable().m_GameVariable_new("Money","SetCounter");
		bb_generated.g_tFacilityUpgrade_SelectedScale=new c_GameVariable().m_GameVariable_new("FacilityUpgrade","SelectedScale");
		bb_generated.g_tFacilityUpgrade_UnselectedScale=new c_GameVariable().m_GameVariable_new("FacilityUpgrade","UnselectedScale");
		bb_generated.g_tNewCard_CardCount=new c_GameVariable().m_GameVariable_new("NewCard","CardCount");
		bb_generated.g_tIncome_IncomeAmount=new c_GameVariable().m_GameVariable_new("Income","IncomeAmount");
		bb_generated.g_tFinances_StarRatingEarned=new c_GameVariable().m_GameVariable_new("Finances","StarRatingEarned");
		bb_generated.g_tFinances_MaxEarnableStarRating=new c_GameVariable().m_GameVariable_new("Finances","MaxEarnableStarRating");
		bb_generated.g_tFinances_TotalRevenue=new c_GameVariable().m_GameVariable_new("Finances","TotalRevenue");
		bb_generated.g_tFinances_MarketingManagerBonus=new c_GameVariable().m_GameVariable_new("Finances","MarketingManagerBonus");
		bb_generated.g_tStarRating_StarRatingIncrease=new c_GameVariable().m_GameVariable_new("StarRating","StarRatingIncrease");
		bb_generated.g_tStarRating_SparklesEmitterState=new c_GameVariable().m_GameVariable_new("StarRating","SparklesEmitterState");
		bb_generated.g_tStarRating_SparklesEmitterX=new c_GameVariable().m_GameVariable_new("StarRating","SparklesEmitterX");
		bb_generated.g_tStarRating_SparklesEmitterY=new c_GameVariable().m_GameVariable_new("StarRating","SparklesEmitterY");
		bb_generated.g_tCurrentSponsor_Id=new c_GameVariable().m_GameVariable_new("CurrentSponsor","Id");
		bb_generated.g_tCurrentSponsor_Name=new c_TweakValueString().m_TweakValueString_new("CurrentSponsor","Name");
		bb_generated.g_tCurrentSponsor_ContractDuration=new c_GameVariable().m_GameVariable_new("CurrentSponsor","ContractDuration");
		bb_generated.g_tCurrentSponsor_TermRemaining=new c_GameVariable().m_GameVariable_new("CurrentSponsor","TermRemaining");
		bb_generated.g_tCurrentSponsor_WinBonus=new c_GameVariable().m_GameVariable_new("CurrentSponsor","WinBonus");
		bb_generated.g_tCurrentSponsor_WinBonusesEarned=new c_GameVariable().m_GameVariable_new("CurrentSponsor","WinBonusesEarned");
		bb_generated.g_tCurrentSponsor_GoalBonus=new c_GameVariable().m_GameVariable_new("CurrentSponsor","GoalBonus");
		bb_generated.g_tCurrentSponsor_GoalBonusesEarned=new c_GameVariable().m_GameVariable_new("CurrentSponsor","GoalBonusesEarned");
		bb_generated.g_tChooseSponsor_OfferCount=new c_GameVariable().m_GameVariable_new("ChooseSponsor","OfferCount");
		bb_generated.g_tChooseSponsor_Type=new c_GameVariable().m_GameVariable_new("ChooseSponsor","Type");
		bb_generated.g_tChooseSponsor_Selected=new c_GameVariable().m_GameVariable_new("ChooseSponsor","Selected");
		bb_generated.g_tContractIncreaseSlider_Position=new c_GameVariable().m_GameVariable_new("ContractIncreaseSlider","Position");
		bb_generated.g_tCoachingTimers_NRGCoachingCardCount=new c_GameVariable().m_GameVariable_new("CoachingTimers","NRGCoachingCardCount");
		bb_generated.g_tAchievements_UnclaimedCount=new c_GameVariable().m_GameVariable_new("Achievements","UnclaimedCount");
		bb_generated.g_tAchievements_CurrentScrollChildXOffset=new c_GameVariable().m_GameVariable_new("Achievements","CurrentScrollChildXOffset");
		bb_generated.g_tAchievements_CurrentScrollChildYOffset=new c_GameVariable().m_GameVariable_new("Achievements","CurrentScrollChildYOffset");
		bb_generated.g_tAchievements_CurrentScrollUniformPadding=new c_GameVariable().m_GameVariable_new("Achievements","CurrentScrollUniformPadding");
		bb_generated.g_tAssistant_UnreadHighMessages=new c_GameVariable().m_GameVariable_new("Assistant","UnreadHighMessages");
		bb_generated.g_tAssistant_UnreadMediumMessages=new c_GameVariable().m_GameVariable_new("Assistant","UnreadMediumMessages");
		bb_generated.g_tAssistant_UnreadLowMessages=new c_GameVariable().m_GameVariable_new("Assistant","UnreadLowMessages");
		bb_generated.g_tSetup_FocusedItem=new c_GameVariable().m_GameVariable_new("Setup","FocusedItem");
		bb_generated.g_tSetup_Gender=new c_GameVariable().m_GameVariable_new("Setup","Gender");
		bb_generated.g_tSetup_NationSelected=new c_GameVariable().m_GameVariable_new("Setup","NationSelected");
		bb_generated.g_tSetup_NationScroll=new c_GameVariable().m_GameVariable_new("Setup","NationScroll");
		bb_generated.g_tSetup_NationScrollTarget=new c_GameVariable().m_GameVariable_new("Setup","NationScrollTarget");
		bb_generated.g_tSetup_NationScrollVel=new c_GameVariable().m_GameVariable_new("Setup","NationScrollVel");
		bb_generated.g_tSetup_ScrollSpacing=new c_GameVariable().m_GameVariable_new("Setup","ScrollSpacing");
		bb_generated.g_tHome_CurrentFacility=new c_GameVariable().m_GameVariable_new("Home","CurrentFacility");
		bb_generated.g_tHome_CurrentWeek=new c_GameVariable().m_GameVariable_new("Home","CurrentWeek");
		bb_generated.g_tHome_CurrentMonth=new c_TweakValueString().m_TweakValueString_new("Home","CurrentMonth");
		bb_generated.g_tHome_CurrentYear=new c_GameVariable().m_GameVariable_new("Home","CurrentYear");
		bb_generated.g_tHome_CameraMode=new c_GameVariable().m_GameVariable_new("Home","CameraMode");
		bb_generated.g_tHome_ForceTargetUpdate=new c_GameVariable().m_GameVariable_new("Home","ForceTargetUpdate");
		bb_generated.g_tHome_ResetForceTargetUpdate=new c_GameVariable().m_GameVariable_new("Home","ResetForceTargetUpdate");
		bb_generated.g_tClub_LastAttendanceEarnings=new c_GameVariable().m_GameVariable_new("Club","LastAttendanceEarnings");
		bb_generated.g_tClub_SquadSize=new c_GameVariable().m_GameVariable_new("Club","SquadSize");
		bb_generated.g_tClub_StadiumCapacity=new c_GameVariable().m_GameVariable_new("Club","StadiumCapacity");
		bb_generated.g_tClub_StaffSize=new c_GameVariable().m_GameVariable_new("Club","StaffSize");
		bb_generated.g_tClub_Reputation=new c_GameVariable().m_GameVariable_new("Club","Reputation");
		bb_generated.g_tClub_ManagerReputation=new c_GameVariable().m_GameVariable_new("Club","ManagerReputation");
		bb_generated.g_tClub_ManagerReputationString=new c_TweakValueString().m_TweakValueString_new("Club","ManagerReputationString");
		bb_generated.g_tClub_CurrentTab=new c_GameVariable().m_GameVariable_new("Club","CurrentTab");
		bb_generated.g_tClub_CurrentTicketPriceBand=new c_GameVariable().m_GameVariable_new("Club","CurrentTicketPriceBand");
		bb_generated.g_tClub_ViewComboSelected=new c_GameVariable().m_GameVariable_new("Club","ViewComboSelected");
		bb_generated.g_tClub_ShopSales=new c_GameVariable().m_GameVariable_new("Club","ShopSales");
		bb_generated.g_tClub_ShopEnabled=new c_GameVariable().m_GameVariable_new("Club","ShopEnabled");
		bb_generated.g_tClub_ShopPricesBand=new c_GameVariable().m_GameVariable_new("Club","ShopPricesBand");
		bb_generated.g_tClub_CurrentShopPricesBand=new c_GameVariable().m_GameVariable_new("Club","CurrentShopPricesBand");
		bb_generated.g_tClub_Nation=new c_TweakValueString().m_TweakValueString_new("Club","Nation");
		bb_generated.g_tClub_ShopPrices=new c_TweakValueString().m_TweakValueString_new("Club","ShopPrices");
		bb_generated.g_tClub_TicketPrice=new c_GameVariable().m_GameVariable_new("Club","TicketPrice");
		bb_generated.g_tClub_TicketPriceBand=new c_GameVariable().m_GameVariable_new("Club","TicketPriceBand");
		bb_generated.g_tClub_AverageAttendance=new c_GameVariable().m_GameVariable_new("Club","AverageAttendance");
		bb_generated.g_tClub_HighestAttendance=new c_GameVariable().m_GameVariable_new("Club","HighestAttendance");
		bb_generated.g_tClub_LastAttendance=new c_GameVariable().m_GameVariable_new("Club","LastAttendance");
		bb_generated.g_tCrowd_Attendance=new c_GameVariable().m_GameVariable_new("Crowd","Attendance");
		bb_generated.g_tTeamTalk_State=new c_TweakValueFloat().m_TweakValueFloat_new("TeamTalk","State");
		bb_generated.g_tTeamTalk_TimeRemaining=new c_GameVariable().m_GameVariable_new("TeamTalk","TimeRemaining");
		bb_generated.g_tTeamTalk_NormTimeRemaining=new c_GameVariable().m_GameVariable_new("TeamTalk","NormTimeRemaining");
		bb_generated.g_tTeamTalk_ActiveButtonsCount=new c_GameVariable().m_GameVariable_new("TeamTalk","ActiveButtonsCount");
		bb_generated.g_tTeamTalk_Answered=new c_GameVariable().m_GameVariable_new("TeamTalk","Answered");
		bb_generated.g_tTeamTalk_MaxBoostAmount=new c_GameVariable().m_GameVariable_new("TeamTalk","MaxBoostAmount");
		bb_generated.g_tLeague_CurrentTab=new c_GameVariable().m_GameVariable_new("League","CurrentTab");
		bb_generated.g_tLeague_LeagueType=new c_GameVariable().m_GameVariable_new("League","LeagueType");
		bb_generated.g_tLeague_GroupCount=new c_GameVariable().m_GameVariable_new("League","GroupCount");
		bb_generated.g_tLeague_SelectedGroup=new c_GameVariable().m_GameVariable_new("League","SelectedGroup");
		bb_generated.g_tLeague_FixturesRound=new c_GameVariable().m_GameVariable_new("League","FixturesRound");
		bb_generated.g_tLeague_CompetitionType=new c_GameVariable().m_GameVariable_new("League","CompetitionType");
		bb_generated.g_tLeague_CompTypeFixtures=new c_GameVariable().m_GameVariable_new("League","CompTypeFixtures");
		bb_generated.g_tLeague_StartingFixtureRound=new c_GameVariable().m_GameVariable_new("League","StartingFixtureRound");
		bb_generated.g_tLeague_GroupName=new c_TweakValueString().m_TweakValueString_new("League","GroupName");
		bb_generated.g_tLeague_LeagueComboReadout=new c_TweakValueString().m_TweakValueString_new("League","LeagueComboReadout");
		bb_generated.g_tLeague_DropdownLeague=new c_TweakValueFloat().m_TweakValueFloat_new("League","DropdownLeague");
		bb_generated.g_tLeague_TableTabEnabled=new c_GameVariable().m_GameVariable_new("League","TableTabEnabled");
		bb_generated.g_tFormColours_Win=new c_TweakValueColour().m_TweakValueColour_new("FormColours","Win");
		bb_generated.g_tFormColours_Draw=new c_TweakValueColour().m_TweakValueColour_new("FormColours","Draw");
		bb_generated.g_tFormColours_Loss=new c_TweakValueColour().m_TweakValueColour_new("FormColours","Loss");
		bb_generated.g_tBoardTargets_Message=new c_TweakValueString().m_TweakValueString_new("BoardTargets","Message");
		bb_generated.g_tBoardTargets_TotalReward=new c_GameVariable().m_GameVariable_new("BoardTargets","TotalReward");
		bb_generated.g_tCareerAnalyticsData_TimePlayedSeconds=new c_GameVariable().m_GameVariable_new("CareerAnalyticsData","TimePlayedSeconds");
		bb_generated.g_tCareerAnalyticsData_TimePlayedMinutes=new c_GameVariable().m_GameVariable_new("CareerAnalyticsData","TimePlayedMinutes");
		bb_generated.g_tCareerAnalyticsData_TimePlayedHours=new c_GameVariable().m_GameVariable_new("CareerAnalyticsData","TimePlayedHours");
		bb_generated.g_tCareerAnalyticsData_TimePlayedDays=new c_GameVariable().m_GameVariable_new("CareerAnalyticsData","TimePlayedDays");
		bb_generated.g_tCareerAnalyticsData_CompleteTimePlayedSeconds=new c_GameVariable().m_GameVariable_new("CareerAnalyticsData","CompleteTimePlayedSeconds");
		bb_generated.g_tCareerAnalyticsData_MatchCompletedGameplayChances=new c_TweakValueString().m_TweakValueString_new("CareerAnalyticsData","MatchCompletedGameplayChances");
		bb_generated.g_tFuseParams_AttendanceCommentLimit=new c_GameVariable().m_GameVariable_new("FuseParams","AttendanceCommentLimit");
		bb_generated.g_tFuseParams_AttendanceCommentCapacityPercentage=new c_GameVariable().m_GameVariable_new("FuseParams","AttendanceCommentCapacityPercentage");
		bb_generated.g_tFuseParams_ExcludeNationNames=new c_TweakValueString().m_TweakValueString_new("FuseParams","ExcludeNationNames");
		bb_generated.g_tFuseParams_AttendanceCommentEnabled=new c_GameVariable().m_GameVariable_new("FuseParams","AttendanceCommentEnabled");
		bb_generated.g_tFtue_ChangedStep=new c_GameVariable().m_GameVariable_new("Ftue","ChangedStep");
		bb_generated.g_tFtue_EnableBoardTargets=new c_GameVariable().m_GameVariable_new("Ftue","EnableBoardTargets");
		bb_generated.g_tFtue_Enabled=new c_GameVariable().m_GameVariable_new("Ftue","Enabled");
		bb_generated.g_tFtue_FtueSeason=new c_GameVariable().m_GameVariable_new("Ftue","FtueSeason");
		bb_generated.g_tFtue_Step=new c_GameVariable().m_GameVariable_new("Ftue","Step");
		bb_generated.g_tFtue_ChangedTrainingStep=new c_GameVariable().m_GameVariable_new("Ftue","ChangedTrainingStep");
		bb_generated.g_tFtue_TrainingEnabled=new c_GameVariable().m_GameVariable_new("Ftue","TrainingEnabled");
		bb_generated.g_tFtue_TrainingStep=new c_GameVariable().m_GameVariable_new("Ftue","TrainingStep");
		bb_generated.g_tFtue_Complete=new c_GameVariable().m_GameVariable_new("Ftue","Complete");
		bb_generated.g_tFtueNoLocal_ContextHintActive=new c_GameVariable().m_GameVariable_new("FtueNoLocal","ContextHintActive");
		bb_generated.g_tFtueNoLocal_MatchChanceFailCount=new c_GameVariable().m_GameVariable_new("FtueNoLocal","MatchChanceFailCount");
		bb_generated.g_tFtueNoLocal_ForceSkillCardSelno=new c_GameVariable().m_GameVariable_new("FtueNoLocal","ForceSkillCardSelno");
		bb_generated.g_tFtueNoLocal_ShowWithEachCareer=new c_GameVariable().m_GameVariable_new("FtueNoLocal","ShowWithEachCareer");
		bb_generated.g_tOnline_ViewComboReadout=new c_TweakValueString().m_TweakValueString_new("Online","ViewComboReadout");
		bb_generated.g_tOnline_ViewComboSelected=new c_GameVariable().m_GameVariable_new("Online","ViewComboSelected");
		bb_generated.g_tOnline_CurrentTab=new c_GameVariable().m_GameVariable_new("Online","CurrentTab");
		bb_generated.g_tOnlinePoints_SortingBy=new c_GameVariable().m_GameVariable_new("OnlinePoints","SortingBy");
		bb_generated.g_tOnlinePoints_SortingReversed=new c_GameVariable().m_GameVariable_new("OnlinePoints","SortingReversed");
		bb_generated.g_tOnlineFinancial_SortingBy=new c_GameVariable().m_GameVariable_new("OnlineFinancial","SortingBy");
		bb_generated.g_tOnlineFinancial_SortingReversed=new c_GameVariable().m_GameVariable_new("OnlineFinancial","SortingReversed");
		bb_generated.g_tGlobalAnalyticsData_TotalPlayTime=new c_GameVariable().m_GameVariable_new("GlobalAnalyticsData","TotalPlayTime");
		bb_generated.g_tGlobalAnalyticsData_InstallTime=new c_TweakValueString().m_TweakValueString_new("GlobalAnalyticsData","InstallTime");
		bb_generated.g_tGlobalAnalyticsData_InstallVersion=new c_TweakValueString().m_TweakValueString_new("GlobalAnalyticsData","InstallVersion");
		bb_generated.g_tGlobalAnalyticsData_TotalIAPPurchased=new c_GameVariable().m_GameVariable_new("GlobalAnalyticsData","TotalIAPPurchased");
		bb_generated.g_tSessionAnalyticsData_TotalIAPPurchasedInSession=new c_GameVariable().m_GameVariable_new("SessionAnalyticsData","TotalIAPPurchasedInSession");
		bb_generated.g_tGlobalAnalyticsData_TotalMatchesInAllCareers=new c_GameVariable().m_GameVariable_new("GlobalAnalyticsData","TotalMatchesInAllCareers");
		bb_generated.g_tSessionAnalyticsData_TotalMatchesInSession=new c_GameVariable().m_GameVariable_new("SessionAnalyticsData","TotalMatchesInSession");
		bb_generated.g_tHistory_ChartToggle=new c_TweakValueString().m_TweakValueString_new("History","ChartToggle");
		bb_generated.g_tEndSeason_StatTopScorer=new c_GameVariable().m_GameVariable_new("EndSeason","StatTopScorer");
		bb_generated.g_tEndSeason_StatMostAssists=new c_GameVariable().m_GameVariable_new("EndSeason","StatMostAssists");
		bb_generated.g_tEndSeason_StatMostAppearances=new c_GameVariable().m_GameVariable_new("EndSeason","StatMostAppearances");
		bb_generated.g_tEndSeason_TopScorer=new c_TweakValueString().m_TweakValueString_new("EndSeason","TopScorer");
		bb_generated.g_tEndSeason_MostAssists=new c_TweakValueString().m_TweakValueString_new("EndSeason","MostAssists");
		bb_generated.g_tEndSeason_MostAppearances=new c_TweakValueString().m_TweakValueString_new("EndSeason","MostAppearances");
		bb_generated.g_tEndSeason_StarPlayer=new c_TweakValueString().m_TweakValueString_new("EndSeason","StarPlayer");
		bb_generated.g_tEndSeason_PlayerOfTheYear=new c_TweakValueString().m_TweakValueString_new("EndSeason","PlayerOfTheYear");
		bb_generated.g_tEndSeason_YoungPlayerOfTheYear=new c_TweakValueString().m_TweakValueString_new("EndSeason","YoungPlayerOfTheYear");
		bb_generated.g_tManager_CurrentTab=new c_GameVariable().m_GameVariable_new("Manager","CurrentTab");
		bb_generated.g_tManager_CameBackFromReplay=new c_GameVariable().m_GameVariable_new("Manager","CameBackFromReplay");
		bb_generated.g_tManager_SelectedReplay=new c_GameVariable().m_GameVariable_new("Manager","SelectedReplay");
		bb_generated.g_tManager_ReplayHint=new c_TweakValueString().m_TweakValueString_new("Manager","ReplayHint");
		bb_generated.g_tManager_SelectedTrophyIndex=new c_GameVariable().m_GameVariable_new("Manager","SelectedTrophyIndex");
		bb_generated.g_tManager_PrestigeComboReadout=new c_TweakValueString().m_TweakValueString_new("Manager","PrestigeComboReadout");
		bb_generated.g_tManager_PrestigeComboSelected=new c_GameVariable().m_GameVariable_new("Manager","PrestigeComboSelected");
		bb_generated.g_tManager_PrestigeCount=new c_GameVariable().m_GameVariable_new("Manager","PrestigeCount");
		bb_generated.g_tManager_PrestigeLevel=new c_GameVariable().m_GameVariable_new("Manager","PrestigeLevel");
		bb_generated.g_tManager_StatAddictedRating=new c_TweakValueString().m_TweakValueString_new("Manager","StatAddictedRating");
		bb_generated.g_tManager_StatBiggestLoss=new c_TweakValueString().m_TweakValueString_new("Manager","StatBiggestLoss");
		bb_generated.g_tManager_StatBiggestWin=new c_TweakValueString().m_TweakValueString_new("Manager","StatBiggestWin");
		bb_generated.g_tManager_StatGamesDrawn=new c_GameVariable().m_GameVariable_new("Manager","StatGamesDrawn");
		bb_generated.g_tManager_StatGamesLost=new c_GameVariable().m_GameVariable_new("Manager","StatGamesLost");
		bb_generated.g_tManager_StatGamesPlayed=new c_GameVariable().m_GameVariable_new("Manager","StatGamesPlayed");
		bb_generated.g_tManager_StatGamesWon=new c_GameVariable().m_GameVariable_new("Manager","StatGamesWon");
		bb_generated.g_tManager_StatGamesWonPercent=new c_TweakValueString().m_TweakValueString_new("Manager","StatGamesWonPercent");
		bb_generated.g_tManager_StatGoalsAgainst=new c_GameVariable().m_GameVariable_new("Manager","StatGoalsAgainst");
		bb_generated.g_tManager_StatGoalsFor=new c_GameVariable().m_GameVariable_new("Manager","StatGoalsFor");
		bb_generated.g_tManager_StatGoalsRatio=new c_TweakValueString().m_TweakValueString_new("Manager","StatGoalsRatio");
		bb_generated.g_tManager_StatLongestLosingStreak=new c_TweakValueString().m_TweakValueString_new("Manager","StatLongestLosingStreak");
		bb_generated.g_tManager_StatLongestUnbeatenStreak=new c_TweakValueString().m_TweakValueString_new("Manager","StatLongestUnbeatenStreak");
		bb_generated.g_tManager_StatLongestWinningStreak=new c_TweakValueString().m_TweakValueString_new("Manager","StatLongestWinningStreak");
		bb_generated.g_tManager_StatManagerOfMonth=new c_GameVariable().m_GameVariable_new("Manager","StatManagerOfMonth");
		bb_generated.g_tManager_StatManagerOfSeason=new c_GameVariable().m_GameVariable_new("Manager","StatManagerOfSeason");
		bb_generated.g_tManager_StatPlayersBought=new c_GameVariable().m_GameVariable_new("Manager","StatPlayersBought");
		bb_generated.g_tManager_StatPlayersSold=new c_GameVariable().m_GameVariable_new("Manager","StatPlayersSold");
		bb_generated.g_tManager_StatPreferredFormation=new c_TweakValueString().m_TweakValueString_new("Manager","StatPreferredFormation");
		bb_generated.g_tManager_StatPromotions=new c_GameVariable().m_GameVariable_new("Manager","StatPromotions");
		bb_generated.g_tManager_StatRelegations=new c_GameVariable().m_GameVariable_new("Manager","StatRelegations");
		bb_generated.g_tManager_StatSeasonsPlayed=new c_GameVariable().m_GameVariable_new("Manager","StatSeasonsPlayed");
		bb_generated.g_tManager_StatTransfersIn=new c_GameVariable().m_GameVariable_new("Manager","StatTransfersIn");
		bb_generated.g_tManager_StatTransfersOut=new c_GameVariable().m_GameVariable_new("Manager","StatTransfersOut");
		bb_generated.g_tManager_StatTrophiesWon=new c_GameVariable().m_GameVariable_new("Manager","StatTrophiesWon");
		bb_generated.g_tManager_TrophiesCupContCount=new c_GameVariable().m_GameVariable_new("Manager","TrophiesCupContCount");
		bb_generated.g_tManager_TrophiesCupCount=new c_GameVariable().m_GameVariable_new("Manager","TrophiesCupCount");
		bb_generated.g_tManager_TrophiesLeagueCount=new c_GameVariable().m_GameVariable_new("Manager","TrophiesLeagueCount");
		bb_generated.g_tManager_TrophiesScroll=new c_GameVariable().m_GameVariable_new("Manager","TrophiesScroll");
		bb_generated.g_tManager_TrophiesScrollVel=new c_GameVariable().m_GameVariable_new("Manager","TrophiesScrollVel");
		bb_generated.g_tcTicker=c_Tweaks.m_GetOrAddCategory("Ticker");
		bb_generated.g_tcFakeInterstitial=c_Tweaks.m_GetOrAddCategory("FakeInterstitial");
		bb_generated.g_tcAchievementsTracking=c_Tweaks.m_GetOrAddCategory("AchievementsTracking");
		bb_generated.g_tcSoftCards=c_Tweaks.m_GetOrAddCategory("SoftCards");
		bb_generated.g_tcAuction=c_Tweaks.m_GetOrAddCategory("Auction");
		bb_generated.g_tAuction_Step=new c_GameVariable().m_GameVariable_new("Auction","Step");
		bb_generated.g_tAuction_StepDelta=new c_GameVariable().m_GameVariable_new("Auction","StepDelta");
		bb_generated.g_tSoftCards_Products=new c_TweakValueString().m_TweakValueString_new("SoftCards","Products");
		bb_generated.g_tStoreInfo_PackName=new c_TweakValueString().m_TweakValueString_new("StoreInfo","PackName");
		bb_generated.g_tStoreInfo_SelectedPrice=new c_TweakValueString().m_TweakValueString_new("StoreInfo","SelectedPrice");
		bb_generated.g_tStoreInfo_CurrentTab=new c_GameVariable().m_GameVariable_new("StoreInfo","CurrentTab");
		bb_generated.g_tStore_CurrentTab=new c_GameVariable().m_GameVariable_new("Store","CurrentTab");
		bb_generated.g_tStore_DefaultTab=new c_GameVariable().m_GameVariable_new("Store","DefaultTab");
		bb_generated.g_tStore_DefaultFTUETab=new c_GameVariable().m_GameVariable_new("Store","DefaultFTUETab");
		bb_generated.g_tStore_ShowPlayerPacksTab=new c_GameVariable().m_GameVariable_new("Store","ShowPlayerPacksTab");
		bb_generated.g_tStore_ShowCoachingCardsTab=new c_GameVariable().m_GameVariable_new("Store","ShowCoachingCardsTab");
		bb_generated.g_tStore_ShowManagerCardsTab=new c_GameVariable().m_GameVariable_new("Store","ShowManagerCardsTab");
		bb_generated.g_tStore_ShowStaffCardsTab=new c_GameVariable().m_GameVariable_new("Store","ShowStaffCardsTab");
		bb_generated.g_tStore_ShowBuxTab=new c_GameVariable().m_GameVariable_new("Store","ShowBuxTab");
		bb_generated.g_tStore_SelectedUId=new c_TweakValueString().m_TweakValueString_new("Store","SelectedUId");
		bb_generated.g_tStreakDifficulty_KeeperOutcomeBaseRandom=new c_GameVariable().m_GameVariable_new("StreakDifficulty","KeeperOutcomeBaseRandom");
		bb_generated.g_tStreakDifficulty_KeeperOutcomeMaxRandom=new c_GameVariable().m_GameVariable_new("StreakDifficulty","KeeperOutcomeMaxRandom");
		bb_generated.g_tStreakDifficulty_KeeperOutcomeExtraModifier=new c_GameVariable().m_GameVariable_new("StreakDifficulty","KeeperOutcomeExtraModifier");
		bb_generated.g_tStreakDifficulty_KeeperOutcomeStreakModifier=new c_GameVariable().m_GameVariable_new("StreakDifficulty","KeeperOutcomeStreakModifier");
		bb_generated.g_tStreakDifficulty_UpperStreakClamp=new c_TweakValueFloat().m_TweakValueFloat_new("StreakDifficulty","UpperStreakClamp");
		bb_generated.g_tStreakDifficulty_LowerStreakClamp=new c_TweakValueFloat().m_TweakValueFloat_new("StreakDifficulty","LowerStreakClamp");
		bb_generated.g_tStreakDifficulty_SkillModifier=new c_TweakValueFloat().m_TweakValueFloat_new("StreakDifficulty","SkillModifier");
		bb_generated.g_tMatchKeeperDiveReactionConstants_DifficultyModifierMin=new c_TweakValueFloat().m_TweakValueFloat_new("MatchKeeperDiveReactionConstants","DifficultyModifierMin");
		bb_generated.g_tMatchKeeperDiveReactionConstants_SkillModifier=new c_TweakValueFloat().m_TweakValueFloat_new("MatchKeeperDiveReactionConstants","SkillModifier");
		bb_generated.g_tMatchKeeperDiveReactionConstants_DifficultyModifierMax=new c_TweakValueFloat().m_TweakValueFloat_new("MatchKeeperDiveReactionConstants","DifficultyModifierMax");
		bb_generated.g_tMatchKeeperDiveReactionConstants_BaseTime=new c_TweakValueFloat().m_TweakValueFloat_new("MatchKeeperDiveReactionConstants","BaseTime");
		bb_generated.g_tMatchPlayerConstants_LookAhead=new c_TweakValueFloat().m_TweakValueFloat_new("MatchPlayerConstants","LookAhead");
		bb_generated.g_tMatchPlayerConstants_RunningAcceleration=new c_TweakValueFloat().m_TweakValueFloat_new("MatchPlayerConstants","RunningAcceleration");
		bb_generated.g_tMatchPlayerConstants_RunningFriction=new c_TweakValueFloat().m_TweakValueFloat_new("MatchPlayerConstants","RunningFriction");
		bb_generated.g_tMatchFootballConstants_GroundRainFriction=new c_TweakValueFloat().m_TweakValueFloat_new("MatchFootballConstants","GroundRainFriction");
		bb_generated.g_tMatchFootballConstants_KickPower=new c_TweakValueFloat().m_TweakValueFloat_new("MatchFootballConstants","KickPower");
		bb_generated.g_tMatchFootballConstants_AirFriction=new c_TweakValueFloat().m_TweakValueFloat_new("MatchFootballConstants","AirFriction");
		bb_generated.g_tMatchFootballConstants_Gravity=new c_TweakValueFloat().m_TweakValueFloat_new("MatchFootballConstants","Gravity");
		bb_generated.g_tMatchFootballConstants_Bounce=new c_TweakValueFloat().m_TweakValueFloat_new("MatchFootballConstants","Bounce");
		bb_generated.g_tMatchFootballConstants_GroundFriction=new c_TweakValueFloat().m_TweakValueFloat_new("MatchFootballConstants","GroundFriction");
		bb_generated.g_tMatch_BallHeightMod=new c_GameVariable().m_GameVariable_new("Match","BallHeightMod");
		bb_generated.g_tMatch_BallSpinRatio=new c_TweakValueFloat().m_TweakValueFloat_new("Match","BallSpinRatio");
		bb_generated.g_tMatch_BallImpactRatio=new c_TweakValueFloat().m_TweakValueFloat_new("Match","BallImpactRatio");
		bb_generated.g_tMatch_FF=new c_TweakValueFloat().m_TweakValueFloat_new("Match","FF");
		bb_generated.g_tMatch_HomeFlashIds=new c_TweakValueString().m_TweakValueString_new("Match","HomeFlashIds");
		bb_generated.g_tMatch_AwayFlashIds=new c_TweakValueString().m_TweakValueString_new("Match","AwayFlashIds");
		bb_generated.g_tTapBall_Height=new c_GameVariable().m_GameVariable_new("TapBall","Height");
		bb_generated.g_tTapBall_JoyCursorX=new c_GameVariable().m_GameVariable_new("TapBall","JoyCursorX");
		bb_generated.g_tTapBall_JoyCursorY=new c_GameVariable().m_GameVariable_new("TapBall","JoyCursorY");
		bb_generated.g_tTapBall_KickX=new c_GameVariable().m_GameVariable_new("TapBall","KickX");
		bb_generated.g_tTapBall_KickY=new c_GameVariable().m_GameVariable_new("TapBall","KickY");
		bb_generated.g_tTapBall_Kicked=new c_GameVariable().m_GameVariable_new("TapBall","Kicked");
		bb_generated.g_tTapBall_PosX=new c_GameVariable().m_GameVariable_new("TapBall","PosX");
		bb_generated.g_tTapBall_PosY=new c_GameVariable().m_GameVariable_new("TapBall","PosY");
		bb_generated.g_tTapBall_Rotation=new c_GameVariable().m_GameVariable_new("TapBall","Rotation");
		bb_generated.g_tTapBall_TouchDist=new c_GameVariable().m_GameVariable_new("TapBall","TouchDist");
		bb_generated.g_tTapBall_TouchDistVS=new c_GameVariable().m_GameVariable_new("TapBall","TouchDistVS");
		bb_generated.g_tMatchHUD_RecordReplayBoundedTime=new c_TweakValueFloat().m_TweakValueFloat_new("MatchHUD","RecordReplayBoundedTime");
		bb_generated.g_tMatchHUD_RetryClicked=new c_GameVariable().m_GameVariable_new("MatchHUD","RetryClicked");
		bb_generated.g_tMatchHUD_RetryEnabled=new c_GameVariable().m_GameVariable_new("MatchHUD","RetryEnabled");
		bb_generated.g_tMatchHUD_RetriesOfferedSlot0=new c_GameVariable().m_GameVariable_new("MatchHUD","RetriesOfferedSlot0");
		bb_generated.g_tMatchHUD_RetriesOfferedSlot1=new c_GameVariable().m_GameVariable_new("MatchHUD","RetriesOfferedSlot1");
		bb_generated.g_tMatchHUD_RetriesRemainingSlot0Used=new c_GameVariable().m_GameVariable_new("MatchHUD","RetriesRemainingSlot0Used");
		bb_generated.g_tMatchHUD_RetriesRemainingSlot1Used=new c_GameVariable().m_GameVariable_new("MatchHUD","RetriesRemainingSlot1Used");
		bb_generated.g_tMatchHUD_RetriesRemainingSlot0=new c_GameVariable().m_GameVariable_new("MatchHUD","RetriesRemainingSlot0");
		bb_generated.g_tMatchHUD_RetriesRemainingSlot1=new c_GameVariable().m_GameVariable_new("MatchHUD","RetriesRemainingSlot1");
		bb_generated.g_tMatchHUD_ShowReplayOffer=new c_GameVariable().m_GameVariable_new("MatchHUD","ShowReplayOffer");
		bb_generated.g_tMatchHUD_ReplayTouchDown=new c_GameVariable().m_GameVariable_new("MatchHUD","ReplayTouchDown");
		bb_generated.g_tMatchHUD_ContinueEnabled=new c_GameVariable().m_GameVariable_new("MatchHUD","ContinueEnabled");
		bb_generated.g_tMatchHUD_IsRecordingScreen=new c_GameVariable().m_GameVariable_new("MatchHUD","IsRecordingScreen");
		bb_generated.g_tMatchHUD_IsExternalReplay=new c_GameVariable().m_GameVariable_new("MatchHUD","IsExternalReplay");
		bb_generated.g_tMatchHUD_GoalDistance=new c_TweakValueString().m_TweakValueString_new("MatchHUD","GoalDistance");
		bb_generated.g_tMatchHUD_ReplayStartTime=new c_TweakValueFloat().m_TweakValueFloat_new("MatchHUD","ReplayStartTime");
		bb_generated.g_tMatchHUD_ReplayEndTime=new c_TweakValueFloat().m_TweakValueFloat_new("MatchHUD","ReplayEndTime");
		bb_generated.g_tMatchHUD_ReplayTotalTime=new c_TweakValueFloat().m_TweakValueFloat_new("MatchHUD","ReplayTotalTime");
		bb_generated.g_tMatchHUD_ReplayCurrentTime=new c_TweakValueFloat().m_TweakValueFloat_new("MatchHUD","ReplayCurrentTime");
		bb_generated.g_tNegotiate_RawDemands=new c_GameVariable().m_GameVariable_new("Negotiate","RawDemands");
		bb_generated.g_tNegotiate_CurrentNumber=new c_GameVariable().m_GameVariable_new("Negotiate","CurrentNumber");
		bb_generated.g_tNegotiate_FailedNumber=new c_GameVariable().m_GameVariable_new("Negotiate","FailedNumber");
		bb_generated.g_tNegotiate_Increment=new c_GameVariable().m_GameVariable_new("Negotiate","Increment");
		bb_generated.g_tNegotiate_InProgress=new c_GameVariable().m_GameVariable_new("Negotiate","InProgress");
		bb_generated.g_tNegotiate_Demands=new c_GameVariable().m_GameVariable_new("Negotiate","Demands");
		bb_generated.g_tNegotiate_HigherEnabled=new c_GameVariable().m_GameVariable_new("Negotiate","HigherEnabled");
		bb_generated.g_tNegotiate_LowerEnabled=new c_GameVariable().m_GameVariable_new("Negotiate","LowerEnabled");
		bb_generated.g_tProfileStaff_LeftPagingEnabled=new c_GameVariable().m_GameVariable_new("ProfileStaff","LeftPagingEnabled");
		bb_generated.g_tProfileStaff_RightPagingEnabled=new c_GameVariable().m_GameVariable_new("ProfileStaff","RightPagingEnabled");
		bb_generated.g_tProfileStaff_ActionsTabEnabled=new c_GameVariable().m_GameVariable_new("ProfileStaff","ActionsTabEnabled");
		bb_generated.g_tProfilePlayer_LeftPagingEnabled=new c_GameVariable().m_GameVariable_new("ProfilePlayer","LeftPagingEnabled");
		bb_generated.g_tProfilePlayer_RightPagingEnabled=new c_GameVariable().m_GameVariable_new("ProfilePlayer","RightPagingEnabled");
		bb_generated.g_tProfilePlayer_ActionsTabEnabled=new c_GameVariable().m_GameVariable_new("ProfilePlayer","ActionsTabEnabled");
		bb_generated.g_tProfilePlayer_RewardedAdAvailable=new c_GameVariable().m_GameVariable_new("ProfilePlayer","RewardedAdAvailable");
		bb_generated.g_tProfilePlayer_CurrentTab=new c_GameVariable().m_GameVariable_new("ProfilePlayer","CurrentTab");
		bb_generated.g_tProfilePlayer_BestOffer=new c_GameVariable().m_GameVariable_new("ProfilePlayer","BestOffer");
		bb_generated.g_tcProfileCompare=c_Tweaks.m_GetOrAddCategory("ProfileCompare");
		bb_generated.g_tCloudCache_Cohort=new c_TweakValueString().m_TweakValueString_new("CloudCache","Cohort");
		bb_generated.g_tEconomyBalance_CohortEvents=new c_TweakValueString().m_TweakValueString_new("EconomyBalance","CohortEvents");
		bb_generated.g_tcMatch=c_Tweaks.m_GetOrAddCategory("Match");
		bb_generated.g_tcStaff=c_Tweaks.m_GetOrAddCategory("Staff");
		bb_generated.g_tcPlayerMessageTips=c_Tweaks.m_GetOrAddCategory("PlayerMessageTips");
		bb_generated.g_tMessage_ExtraVar1=new c_GameVariable().m_GameVariable_new("Message","ExtraVar1");
		bb_generated.g_tMessage_ExtraVar2=new c_GameVariable().m_GameVariable_new("Message","ExtraVar2");
		bb_generated.g_tMessage_ExtraVar3=new c_GameVariable().m_GameVariable_new("Message","ExtraVar3");
		bb_generated.g_tMessage_State=new c_TweakValueString().m_TweakValueString_new("Message","State");
		bb_generated.g_tFormation_ShowTacticsUpsell=new c_GameVariable().m_GameVariable_new("Formation","ShowTacticsUpsell");
		bb_generated.g_tFormation_CurrentTab=new c_GameVariable().m_GameVariable_new("Formation","CurrentTab");
		bb_generated.g_tFormation_AutoPickState=new c_GameVariable().m_GameVariable_new("Formation","AutoPickState");
		bb_generated.g_tFormation_RookieCount=new c_GameVariable().m_GameVariable_new("Formation","RookieCount");
		bb_generated.g_tFormation_Bans=new c_TweakValueString().m_TweakValueString_new("Formation","Bans");
		bb_generated.g_tFormation_TopScorers=new c_TweakValueString().m_TweakValueString_new("Formation","TopScorers");
		bb_generated.g_tFormation_MostAssists=new c_TweakValueString().m_TweakValueString_new("Formation","MostAssists");
		bb_generated.g_tFormation_NextCompType=new c_TweakValueString().m_TweakValueString_new("Formation","NextCompType");
		bb_generated.g_tFormation_Injuries=new c_TweakValueString().m_TweakValueString_new("Formation","Injuries");
		bb_generated.g_tFormation_OppLeagueName=new c_TweakValueString().m_TweakValueString_new("Formation","OppLeagueName");
		bb_generated.g_tFormation_ViewState=new c_GameVariable().m_GameVariable_new("Formation","ViewState");
		bb_generated.g_tFormation_UpsellType=new c_TweakValueString().m_TweakValueString_new("Formation","UpsellType");
		bb_generated.g_tFormation_SelectedPresetId=new c_GameVariable().m_GameVariable_new("Formation","SelectedPresetId");
		bb_generated.g_tcFreeEditorSaved=c_Tweaks.m_GetOrAddCategory("FreeEditorSaved");
		bb_generated.g_tcFreeEditor=c_Tweaks.m_GetOrAddCategory("FreeEditor");
		bb_generated.g_tCardsCarousel_TabsEnabled=new c_GameVariable().m_GameVariable_new("CardsCarousel","TabsEnabled");
		bb_generated.g_tCardsCarousel_StaffScreenActive=new c_GameVariable().m_GameVariable_new("CardsCarousel","StaffScreenActive");
		bb_generated.g_tCardsCarousel_PlayerScreenActive=new c_GameVariable().m_GameVariable_new("CardsCarousel","PlayerScreenActive");
		bb_generated.g_tCardsCarousel_State=new c_GameVariable().m_GameVariable_new("CardsCarousel","State");
		bb_generated.g_tCardsCarousel_UpsellActive=new c_GameVariable().m_GameVariable_new("CardsCarousel","UpsellActive");
		bb_generated.g_tCardsCarousel_CurrentTab=new c_GameVariable().m_GameVariable_new("CardsCarousel","CurrentTab");
		bb_generated.g_tCardsCarousel_NumPlayerCombinedGroups=new c_GameVariable().m_GameVariable_new("CardsCarousel","NumPlayerCombinedGroups");
		bb_generated.g_tCardsCarousel_NumStaffCombinedGroups=new c_GameVariable().m_GameVariable_new("CardsCarousel","NumStaffCombinedGroups");
		bb_generated.g_tCardsCarousel_NumStaffGroups=new c_GameVariable().m_GameVariable_new("CardsCarousel","NumStaffGroups");
		bb_generated.g_tCardsCarousel_NumCoachingGroups=new c_GameVariable().m_GameVariable_new("CardsCarousel","NumCoachingGroups");
		bb_generated.g_tCardsCarousel_NumManagerGroups=new c_GameVariable().m_GameVariable_new("CardsCarousel","NumManagerGroups");
		bb_generated.g_tCards_NumPhysioCards=new c_GameVariable().m_GameVariable_new("Cards","NumPhysioCards");
		bb_generated.g_tCards_NumCoachingCards=new c_GameVariable().m_GameVariable_new("Cards","NumCoachingCards");
		bb_generated.g_tCards_NumManagerCards=new c_GameVariable().m_GameVariable_new("Cards","NumManagerCards");
		bb_generated.g_tCards_NumStaffCards=new c_GameVariable().m_GameVariable_new("Cards","NumStaffCards");
		bb_generated.g_tCards_NumTeamTalkCards=new c_GameVariable().m_GameVariable_new("Cards","NumTeamTalkCards");
		bb_generated.g_tBadgeEditor_DesignStyle=new c_TweakValueString().m_TweakValueString_new("BadgeEditor","DesignStyle");
		bb_generated.g_tBadgeEditor_SelectedColour=new c_TweakValueColour().m_TweakValueColour_new("BadgeEditor","SelectedColour");
		bb_generated.g_tBadgeEditor_BadgeStyle=new c_GameVariable().m_GameVariable_new("BadgeEditor","BadgeStyle");
		bb_generated.g_tBadgeEditorSaved_Code=new c_TweakValueString().m_TweakValueString_new("BadgeEditorSaved","Code");
		bb_generated.g_tBadgeEditorSaved_Edited=new c_GameVariable().m_GameVariable_new("BadgeEditorSaved","Edited");
		bb_generated.g_tBadgeEditor_NewDrag=new c_GameVariable().m_GameVariable_new("BadgeEditor","NewDrag");
		bb_generated.g_tBadgeEditor_JoyDragSpeed=new c_GameVariable().m_GameVariable_new("BadgeEditor","JoyDragSpeed");
		bb_generated.g_tCardEngine_DragScale=new c_TweakValueFloat().m_TweakValueFloat_new("CardEngine","DragScale");
		bb_generated.g_tCardEngine_FocusScale=new c_TweakValueFloat().m_TweakValueFloat_new("CardEngine","FocusScale");
		bb_generated.g_tCardEngine_FocusScaleUpSpeed=new c_TweakValueFloat().m_TweakValueFloat_new("CardEngine","FocusScaleUpSpeed");
		bb_generated.g_tCardEngine_FocusScaleDownSpeed=new c_TweakValueFloat().m_TweakValueFloat_new("CardEngine","FocusScaleDownSpeed");
		bb_generated.g_tCardEngine_AnimSwap=new c_TweakValueFloat().m_TweakValueFloat_new("CardEngine","AnimSwap");
		bb_generated.g_tCardEngine_SoldCard=new c_TweakValueFloat().m_TweakValueFloat_new("CardEngine","SoldCard");
		bb_generated.g_tCardEngine_DraggingCard=new c_TweakValueFloat().m_TweakValueFloat_new("CardEngine","DraggingCard");
		bb_generated.g_tCardEngine_DraggingCardX=new c_TweakValueFloat().m_TweakValueFloat_new("CardEngine","DraggingCardX");
		bb_generated.g_tCardEngine_DraggingCardY=new c_TweakValueFloat().m_TweakValueFloat_new("CardEngine","DraggingCardY");
		bb_generated.g_tCardEngine_OutOfPosKeeperCol=new c_TweakValueColour().m_TweakValueColour_new("CardEngine","OutOfPosKeeperCol");
		bb_generated.g_tCardEngine_OutOfPosSevereCol=new c_TweakValueColour().m_TweakValueColour_new("CardEngine","OutOfPosSevereCol");
		bb_generated.g_tCardEngine_OutOfPosModerateCol=new c_TweakValueColour().m_TweakValueColour_new("CardEngine","OutOfPosModerateCol");
		bb_generated.g_tCardEngine_OutOfPosVerySevereCol=new c_TweakValueColour().m_TweakValueColour_new("CardEngine","OutOfPosVerySevereCol");
		bb_generated.g_tCardEngine_FocusString=new c_TweakValueString().m_TweakValueString_new("CardEngine","FocusString");
		bb_generated.g_tCardEngine_DraggingSlot=new c_TweakValueString().m_TweakValueString_new("CardEngine","DraggingSlot");
		bb_generated.g_tCardEngine_JoyDragSpeed=new c_TweakValueFloat().m_TweakValueFloat_new("CardEngine","JoyDragSpeed");
		bb_generated.g_tStaffHireList_CurrentTab=new c_TweakValueFloat().m_TweakValueFloat_new("StaffHireList","CurrentTab");
		bb_generated.g_tStadiumCol_SeatCol1=new c_TweakValueColour().m_TweakValueColour_new("StadiumCol","SeatCol1");
		bb_generated.g_tStadiumCol_SeatCol2=new c_TweakValueColour().m_TweakValueColour_new("StadiumCol","SeatCol2");
		bb_generated.g_tStadiumCol_SeatCol3=new c_TweakValueColour().m_TweakValueColour_new("StadiumCol","SeatCol3");
		bb_generated.g_tFacilities_PitchStandNLevel=new c_GameVariable().m_GameVariable_new("Facilities","PitchStandNLevel");
		bb_generated.g_tFacilities_PitchStandSLevel=new c_GameVariable().m_GameVariable_new("Facilities","PitchStandSLevel");
		bb_generated.g_tFacilities_PitchStandELevel=new c_GameVariable().m_GameVariable_new("Facilities","PitchStandELevel");
		bb_generated.g_tFacilities_PitchStandWLevel=new c_GameVariable().m_GameVariable_new("Facilities","PitchStandWLevel");
		bb_generated.g_tFacilities_PitchCornersLevel=new c_GameVariable().m_GameVariable_new("Facilities","PitchCornersLevel");
		bb_generated.g_tFacilities_PitchLevel=new c_GameVariable().m_GameVariable_new("Facilities","PitchLevel");
		bb_generated.g_tCardPack_CurrentCard=new c_TweakValueFloat().m_TweakValueFloat_new("CardPack","CurrentCard");
		bb_generated.g_tCardPack_CardsRemaining=new c_TweakValueFloat().m_TweakValueFloat_new("CardPack","CardsRemaining");
		bb_generated.g_tClub_LastResult=new c_TweakValueString().m_TweakValueString_new("Club","LastResult");
		bb_generated.g_tFacilityView_MinScale=new c_GameVariable().m_GameVariable_new("FacilityView","MinScale");
		bb_generated.g_tFacilityView_MaxScale=new c_GameVariable().m_GameVariable_new("FacilityView","MaxScale");
		bb_generated.g_tFacilityView_ActualMaxScale=new c_GameVariable().m_GameVariable_new("FacilityView","ActualMaxScale");
		bb_generated.g_tFacilityView_Scale=new c_GameVariable().m_GameVariable_new("FacilityView","Scale");
		bb_generated.g_tFacilityView_ScalingFactor=new c_GameVariable().m_GameVariable_new("FacilityView","ScalingFactor");
		bb_generated.g_tFacilityView_ViewOffsetX=new c_GameVariable().m_GameVariable_new("FacilityView","ViewOffsetX");
		bb_generated.g_tFacilityView_ViewOffsetY=new c_GameVariable().m_GameVariable_new("FacilityView","ViewOffsetY");
		bb_generated.g_tFacilityView_MinViewOffsetX=new c_GameVariable().m_GameVariable_new("FacilityView","MinViewOffsetX");
		bb_generated.g_tFacilityView_MinViewOffsetY=new c_GameVariable().m_GameVariable_new("FacilityView","MinViewOffsetY");
		bb_generated.g_tFacilityView_MaxViewOffsetX=new c_GameVariable().m_GameVariable_new("FacilityView","MaxViewOffsetX");
		bb_generated.g_tFacilityView_MaxViewOffsetY=new c_GameVariable().m_GameVariable_new("FacilityView","MaxViewOffsetY");
		bb_generated.g_tFacilityView_Zooming=new c_GameVariable().m_GameVariable_new("FacilityView","Zooming");
		bb_generated.g_tFacilityView_Selected=new c_GameVariable().m_GameVariable_new("FacilityView","Selected");
		bb_generated.g_tFacilityView_Rotated=new c_GameVariable().m_GameVariable_new("FacilityView","Rotated");
		bb_generated.g_tFacilityView_InertiaDrag=new c_GameVariable().m_GameVariable_new("FacilityView","InertiaDrag");
		bb_generated.g_tFacilityView_Focused=new c_TweakValueString().m_TweakValueString_new("FacilityView","Focused");
		bb_generated.g_tcFacilityUpgrade=c_Tweaks.m_GetOrAddCategory("FacilityUpgrade");
		bb_generated.g_tMessages_SocialCount=new c_GameVariable().m_GameVariable_new("Messages","SocialCount");
		bb_generated.g_tMessages_MessagesCount=new c_GameVariable().m_GameVariable_new("Messages","MessagesCount");
		bb_generated.g_tMessages_CTRLForceSelectedType=new c_GameVariable().m_GameVariable_new("Messages","CTRLForceSelectedType");
		bb_generated.g_tMessages_CTRLForceSelectedIndex=new c_GameVariable().m_GameVariable_new("Messages","CTRLForceSelectedIndex");
		bb_generated.g_tDilemma_CashReward=new c_GameVariable().m_GameVariable_new("Dilemma","CashReward");
		bb_generated.g_tDilemma_ContinueEnabled=new c_GameVariable().m_GameVariable_new("Dilemma","ContinueEnabled");
		bb_generated.g_tTeam_LowEnergyUpsell=new c_GameVariable().m_GameVariable_new("Team","LowEnergyUpsell");
		bb_generated.g_tTeam_Energy=new c_GameVariable().m_GameVariable_new("Team","Energy");
		bb_generated.g_tTeam_Happiness=new c_GameVariable().m_GameVariable_new("Team","Happiness");
		bb_generated.g_tTeam_StartersRating=new c_GameVariable().m_GameVariable_new("Team","StartersRating");
		bb_generated.g_tEconomyBalance_EnergyBase=new c_GameVariable().m_GameVariable_new("EconomyBalance","EnergyBase");
		bb_generated.g_tEconomyBalance_EnergyRecovery=new c_GameVariable().m_GameVariable_new("EconomyBalance","EnergyRecovery");
		bb_generated.g_tEconomyBalance_EnergyScale=new c_GameVariable().m_GameVariable_new("EconomyBalance","EnergyScale");
		bb_generated.g_tPlayerSaved_MowType=new c_GameVariable().m_GameVariable_new("PlayerSaved","MowType");
		bb_generated.g_tPlayerSaved_CurrentStreak=new c_GameVariable().m_GameVariable_new("PlayerSaved","CurrentStreak");
		bb_generated.g_tPlayerSaved_Savings=new c_GameVariableInt().m_GameVariableInt_new("PlayerSaved","Savings");
		bb_generated.g_tKitEditor_CurrentTab=new c_GameVariable().m_GameVariable_new("KitEditor","CurrentTab");
		bb_generated.g_tKitEditorSaved_EditingHomeKit=new c_GameVariable().m_GameVariable_new("KitEditorSaved","EditingHomeKit");
		bb_generated.g_tKitEditorSaved_Edited=new c_GameVariable().m_GameVariable_new("KitEditorSaved","Edited");
		bb_generated.g_tKitEditorSaved_KitStyle=new c_GameVariable().m_GameVariable_new("KitEditorSaved","KitStyle");
		bb_generated.g_tKitEditorSaved_GoalieKitStyle=new c_GameVariable().m_GameVariable_new("KitEditorSaved","GoalieKitStyle");
		bb_generated.g_tKitEditorSaved_ShirtColour1=new c_TweakValueColour().m_TweakValueColour_new("KitEditorSaved","ShirtColour1");
		bb_generated.g_tKitEditorSaved_ShirtColour2=new c_TweakValueColour().m_TweakValueColour_new("KitEditorSaved","ShirtColour2");
		bb_generated.g_tKitEditorSaved_ShortsColour=new c_TweakValueColour().m_TweakValueColour_new("KitEditorSaved","ShortsColour");
		bb_generated.g_tKitEditorSaved_GoalieShirtColour1=new c_TweakValueColour().m_TweakValueColour_new("KitEditorSaved","GoalieShirtColour1");
		bb_generated.g_tKitEditorSaved_GoalieShirtColour2=new c_TweakValueColour().m_TweakValueColour_new("KitEditorSaved","GoalieShirtColour2");
		bb_generated.g_tKitEditorSaved_GoalieShortsColour=new c_TweakValueColour().m_TweakValueColour_new("KitEditorSaved","GoalieShortsColour");
		bb_generated.g_tKitEditor_OtherShirtColour1=new c_TweakValueColour().m_TweakValueColour_new("KitEditor","OtherShirtColour1");
		bb_generated.g_tKitEditor_OtherShirtColour2=new c_TweakValueColour().m_TweakValueColour_new("KitEditor","OtherShirtColour2");
		bb_generated.g_tKitEditor_OtherShortsColour=new c_TweakValueColour().m_TweakValueColour_new("KitEditor","OtherShortsColour");
		bb_generated.g_tcCardPrep=c_Tweaks.m_GetOrAddCategory("CardPrep");
		bb_generated.g_tSearch_PlayersFoundString=new c_TweakValueString().m_TweakValueString_new("Search","PlayersFoundString");
		bb_generated.g_tSearch_PlayersFound=new c_GameVariable().m_GameVariable_new("Search","PlayersFound");
		bb_generated.g_tSearch_ListGap=new c_GameVariable().m_GameVariable_new("Search","ListGap");
		bb_generated.g_tSearch_ScoutedPlayersFound=new c_GameVariable().m_GameVariable_new("Search","ScoutedPlayersFound");
		bb_generated.g_tSearch_ShortlistedPlayersFound=new c_GameVariable().m_GameVariable_new("Search","ShortlistedPlayersFound");
		bb_generated.g_tSearch_AgeComboSelected=new c_GameVariable().m_GameVariable_new("Search","AgeComboSelected");
		bb_generated.g_tSearch_ValueComboSelected=new c_GameVariable().m_GameVariable_new("Search","ValueComboSelected");
		bb_generated.g_tSearch_RatingComboSelected=new c_GameVariable().m_GameVariable_new("Search","RatingComboSelected");
		bb_generated.g_tSearch_PositionComboSelected=new c_GameVariable().m_GameVariable_new("Search","PositionComboSelected");
		bb_generated.g_tSearch_PositionComboReadout=new c_TweakValueString().m_TweakValueString_new("Search","PositionComboReadout");
		bb_generated.g_tSearch_ViewComboSelected=new c_GameVariable().m_GameVariable_new("Search","ViewComboSelected");
		bb_generated.g_tSearch_CurrentTab=new c_GameVariable().m_GameVariable_new("Search","CurrentTab");
		bb_generated.g_tSearch_ShortlistScroll=new c_GameVariable().m_GameVariable_new("Search","ShortlistScroll");
		bb_generated.g_tSearch_ShortlistScrollCap=new c_GameVariable().m_GameVariable_new("Search","ShortlistScrollCap");
		bb_generated.g_tSearch_ShortlistScrollVel=new c_GameVariable().m_GameVariable_new("Search","ShortlistScrollVel");
		bb_generated.g_tSearch_SearchResultsScroll=new c_GameVariable().m_GameVariable_new("Search","SearchResultsScroll");
		bb_generated.g_tSearch_SearchResultsScrollCap=new c_GameVariable().m_GameVariable_new("Search","SearchResultsScrollCap");
		bb_generated.g_tSearch_SearchResultsScrollVel=new c_GameVariable().m_GameVariable_new("Search","SearchResultsScrollVel");
		bb_generated.g_tSearch_ScoutResultsScroll=new c_GameVariable().m_GameVariable_new("Search","ScoutResultsScroll");
		bb_generated.g_tSearch_ScoutResultsScrollCap=new c_GameVariable().m_GameVariable_new("Search","ScoutResultsScrollCap");
		bb_generated.g_tSearch_ScoutResultsScrollVel=new c_GameVariable().m_GameVariable_new("Search","ScoutResultsScrollVel");
		bb_generated.g_tSearch_ListLoadAmount=new c_GameVariable().m_GameVariable_new("Search","ListLoadAmount");
		bb_generated.g_tSearch_FilterTrait=new c_GameVariable().m_GameVariable_new("Search","FilterTrait");
		bb_generated.g_tSearch_FilterLeft=new c_GameVariable().m_GameVariable_new("Search","FilterLeft");
		bb_generated.g_tSearch_FilterRight=new c_GameVariable().m_GameVariable_new("Search","FilterRight");
		bb_generated.g_tSearch_FilterCentre=new c_GameVariable().m_GameVariable_new("Search","FilterCentre");
		bb_generated.g_tSearch_FilterInterested=new c_GameVariable().m_GameVariable_new("Search","FilterInterested");
		bb_generated.g_tSettings_Sound=new c_GameVariable().m_GameVariable_new("Settings","Sound");
		bb_generated.g_tSettings_CanPlayMusic=new c_GameVariable().m_GameVariable_new("Settings","CanPlayMusic");
		bb_generated.g_tSettings_DemoVersion=new c_GameVariable().m_GameVariable_new("Settings","DemoVersion");
		bb_generated.g_tSettings_SaveVersion=new c_GameVariable().m_GameVariable_new("Settings","SaveVersion");
		bb_generated.g_tSettings_FtueTrainingEnabled=new c_GameVariable().m_GameVariable_new("Settings","FtueTrainingEnabled");
		bb_generated.g_tSettings_UsingLTRText=new c_GameVariable().m_GameVariable_new("Settings","UsingLTRText");
		bb_generated.g_tSettings_LanguageSelectEnabled=new c_GameVariable().m_GameVariable_new("Settings","LanguageSelectEnabled");
		bb_generated.g_tHelp_TopScreen=new c_TweakValueString().m_TweakValueString_new("Help","TopScreen");
		bb_generated.g_tSquad_ViewComboSelected=new c_GameVariable().m_GameVariable_new("Squad","ViewComboSelected");
		bb_generated.g_tSquad_ViewComboReadout=new c_TweakValueString().m_TweakValueString_new("Squad","ViewComboReadout");
		bb_generated.g_tSquad_ViewSelected=new c_GameVariable().m_GameVariable_new("Squad","ViewSelected");
		bb_generated.g_tSquad_RoleComboSelected=new c_GameVariable().m_GameVariable_new("Squad","RoleComboSelected");
		bb_generated.g_tSquad_RoleComboReadout=new c_TweakValueString().m_TweakValueString_new("Squad","RoleComboReadout");
		bb_generated.g_tSquad_FilterSelected=new c_GameVariable().m_GameVariable_new("Squad","FilterSelected");
		bb_generated.g_tSquad_PitchView=new c_GameVariable().m_GameVariable_new("Squad","PitchView");
		bb_generated.g_tPitch_FilteredPlayerNames=new c_TweakValueString().m_TweakValueString_new("Pitch","FilteredPlayerNames");
		bb_generated.g_tPitch_CameraXPosition=new c_GameVariable().m_GameVariable_new("Pitch","CameraXPosition");
		bb_generated.g_tPitch_CameraYPosition=new c_GameVariable().m_GameVariable_new("Pitch","CameraYPosition");
		bb_generated.g_tPitch_CameraZPosition=new c_GameVariable().m_GameVariable_new("Pitch","CameraZPosition");
		bb_generated.g_tPitch_CameraXRotation=new c_GameVariable().m_GameVariable_new("Pitch","CameraXRotation");
		bb_generated.g_tPitch_CameraXRotationCache=new c_GameVariable().m_GameVariable_new("Pitch","CameraXRotationCache");
		bb_generated.g_tPitch_CameraZRotation=new c_GameVariable().m_GameVariable_new("Pitch","CameraZRotation");
		bb_generated.g_tPitch_OffsetX=new c_GameVariable().m_GameVariable_new("Pitch","OffsetX");
		bb_generated.g_tPitch_OffsetY=new c_GameVariable().m_GameVariable_new("Pitch","OffsetY");
		bb_generated.g_tPitch_PitchPattern=new c_GameVariable().m_GameVariable_new("Pitch","PitchPattern");
		bb_generated.g_tPitch_Scale=new c_GameVariable().m_GameVariable_new("Pitch","Scale");
		bb_generated.g_tPitch_ShootDirectionX=new c_GameVariable().m_GameVariable_new("Pitch","ShootDirectionX");
		bb_generated.g_tPitch_ShootDirectionY=new c_GameVariable().m_GameVariable_new("Pitch","ShootDirectionY");
		bb_generated.g_tPitch_ShowPlayerNames=new c_GameVariable().m_GameVariable_new("Pitch","ShowPlayerNames");
		bb_generated.g_tPitch_ShowShootDirection=new c_GameVariable().m_GameVariable_new("Pitch","ShowShootDirection");
		bb_generated.g_tStaff_DraggingStaffType=new c_GameVariable().m_GameVariable_new("Staff","DraggingStaffType");
		bb_generated.g_tStaff_GeneratedCoachingCard=new c_GameVariable().m_GameVariable_new("Staff","GeneratedCoachingCard");
		bb_generated.g_tStaff_EnablePostMatchContinue=new c_GameVariable().m_GameVariable_new("Staff","EnablePostMatchContinue");
		bb_generated.g_tStaff_Happiness=new c_GameVariable().m_GameVariable_new("Staff","Happiness");
		bb_generated.g_tStaff_PostMatchState=new c_GameVariable().m_GameVariable_new("Staff","PostMatchState");
		bb_generated.g_tRateAppConfig_ResetOnNewVersion=new c_GameVariable().m_GameVariable_new("RateAppConfig","ResetOnNewVersion");
		bb_generated.g_tRateAppData_YouthsGen=new c_GameVariable().m_GameVariable_new("RateAppData","YouthsGen");
		bb_generated.g_tRateAppConfig_RRAllBoardTargets=new c_GameVariable().m_GameVariable_new("RateAppConfig","RRAllBoardTargets");
		bb_generated.g_tRateAppConfig_RRLeagueClimb=new c_GameVariable().m_GameVariable_new("RateAppConfig","RRLeagueClimb");
		bb_generated.g_tRateAppConfig_RRLeagueTop=new c_GameVariable().m_GameVariable_new("RateAppConfig","RRLeagueTop");
		bb_generated.g_tRateAppConfig_RRManagerOfTheMonth=new c_GameVariable().m_GameVariable_new("RateAppConfig","RRManagerOfTheMonth");
		bb_generated.g_tRateAppConfig_RRWonInARow=new c_GameVariable().m_GameVariable_new("RateAppConfig","RRWonInARow");
		bb_generated.g_tRateAppConfig_RRLeagueClimbGraceMatches=new c_GameVariable().m_GameVariable_new("RateAppConfig","RRLeagueClimbGraceMatches");
		bb_generated.g_tRateAppConfig_RRGeneratedYouth=new c_GameVariable().m_GameVariable_new("RateAppConfig","RRGeneratedYouth");
		bb_generated.g_tRateAppConfig_RRUnderdogWins=new c_GameVariable().m_GameVariable_new("RateAppConfig","RRUnderdogWins");
		bb_generated.g_tRateAppConfig_RRWinWithGoals=new c_GameVariable().m_GameVariable_new("RateAppConfig","RRWinWithGoals");
		bb_generated.g_tRateAppConfig_DelayBetweenRequests=new c_TweakValueFloat().m_TweakValueFloat_new("RateAppConfig","DelayBetweenRequests");
		bb_generated.g_tEconomyBalance_OverpoweredKeeperCheck=new c_GameVariable().m_GameVariable_new("EconomyBalance","OverpoweredKeeperCheck");
		bb_generated.g_tEconomyBalance_StartingStreak=new c_GameVariable().m_GameVariable_new("EconomyBalance","StartingStreak");
		bb_generated.g_tEconomyBalance_UnusedRetryBonus=new c_GameVariable().m_GameVariable_new("EconomyBalance","UnusedRetryBonus");
		bb_generated.g_tEconomyBalance_BasePricePitch=new c_GameVariable().m_GameVariable_new("EconomyBalance","BasePricePitch");
		bb_generated.g_tEconomyBalance_BasePriceStadiumBlock=new c_GameVariable().m_GameVariable_new("EconomyBalance","BasePriceStadiumBlock");
		bb_generated.g_tEconomyBalance_StadiumBlockCapacity=new c_GameVariable().m_GameVariable_new("EconomyBalance","StadiumBlockCapacity");
		bb_generated.g_tEconomyBalance_StadiumRebuildCapacity=new c_GameVariable().m_GameVariable_new("EconomyBalance","StadiumRebuildCapacity");
		bb_generated.g_tEconomyBalance_PriceStadiumRebuild=new c_GameVariable().m_GameVariable_new("EconomyBalance","PriceStadiumRebuild");
		bb_generated.g_tEconomyBalance_BasePriceTrainingGround=new c_GameVariable().m_GameVariable_new("EconomyBalance","BasePriceTrainingGround");
		bb_generated.g_tEconomyBalance_BasePriceFitnessCentre=new c_GameVariable().m_GameVariable_new("EconomyBalance","BasePriceFitnessCentre");
		bb_generated.g_tEconomyBalance_BasePriceScoutsOffice=new c_GameVariable().m_GameVariable_new("EconomyBalance","BasePriceScoutsOffice");
		bb_generated.g_tEconomyBalance_BasePriceYouthAcademy=new c_GameVariable().m_GameVariable_new("EconomyBalance","BasePriceYouthAcademy");
		bb_generated.g_tEconomyBalance_BasePriceMedicalUnit=new c_GameVariable().m_GameVariable_new("EconomyBalance","BasePriceMedicalUnit");
		bb_generated.g_tEconomyBalance_BasePriceClubShop=new c_GameVariable().m_GameVariable_new("EconomyBalance","BasePriceClubShop");
		bb_generated.g_tEconomyBalance_RegularSquadSizeCap=new c_GameVariable().m_GameVariable_new("EconomyBalance","RegularSquadSizeCap");
		bb_generated.g_tEconomyBalance_TotalSquadSizeCap=new c_GameVariable().m_GameVariable_new("EconomyBalance","TotalSquadSizeCap");
		bb_generated.g_tEconomyBalance_BankStartAmount=new c_GameVariable().m_GameVariable_new("EconomyBalance","BankStartAmount");
		bb_generated.g_tEconomyBalance_FtueBankStartAmount=new c_GameVariable().m_GameVariable_new("EconomyBalance","FtueBankStartAmount");
		bb_generated.g_tEconomyBalance_GeneratedPlayersMaxSkill=new c_GameVariable().m_GameVariable_new("EconomyBalance","GeneratedPlayersMaxSkill");
		bb_generated.g_tEconomyBalance_RandChanceForceYouthScoutedQuality=new c_GameVariable().m_GameVariable_new("EconomyBalance","RandChanceForceYouthScoutedQuality");
		bb_generated.g_tEconomyBalance_PlayerIntrinsicValueValModifier=new c_GameVariable().m_GameVariable_new("EconomyBalance","PlayerIntrinsicValueValModifier");
		bb_generated.g_tEconomyBalance_PlayerIntrinsicValueValPowerBase=new c_GameVariable().m_GameVariable_new("EconomyBalance","PlayerIntrinsicValueValPowerBase");
		bb_generated.g_tEconomyBalance_StaffIntrinsicValueValModifier=new c_GameVariable().m_GameVariable_new("EconomyBalance","StaffIntrinsicValueValModifier");
		bb_generated.g_tEconomyBalance_StaffIntrinsicValueValPowerBase=new c_GameVariable().m_GameVariable_new("EconomyBalance","StaffIntrinsicValueValPowerBase");
		bb_generated.g_tEconomyBalance_SponsorWinBonusLeagueModifier=new c_GameVariable().m_GameVariable_new("EconomyBalance","SponsorWinBonusLeagueModifier");
		bb_generated.g_tEconomyBalance_SponsorWinBonusUpperClamp=new c_GameVariable().m_GameVariable_new("EconomyBalance","SponsorWinBonusUpperClamp");
		bb_generated.g_tEconomyBalance_SponsorWinBonusLowerClamp=new c_GameVariable().m_GameVariable_new("EconomyBalance","SponsorWinBonusLowerClamp");
		bb_generated.g_tEconomyBalance_SponsorGoalBonusLeagueModifier=new c_GameVariable().m_GameVariable_new("EconomyBalance","SponsorGoalBonusLeagueModifier");
		bb_generated.g_tEconomyBalance_SponsorGoalBonusUpperClamp=new c_GameVariable().m_GameVariable_new("EconomyBalance","SponsorGoalBonusUpperClamp");
		bb_generated.g_tEconomyBalance_SponsorGoalBonusLowerClamp=new c_GameVariable().m_GameVariable_new("EconomyBalance","SponsorGoalBonusLowerClamp");
		bb_generated.g_tEconomyBalance_DilemmaCashRelModifier=new c_GameVariable().m_GameVariable_new("EconomyBalance","DilemmaCashRelModifier");
		bb_generated.g_tEconomyBalance_DilemmaRelBoost=new c_GameVariable().m_GameVariable_new("EconomyBalance","DilemmaRelBoost");
		bb_generated.g_tEconomyBalance_DilemmaCashRelBase=new c_GameVariable().m_GameVariable_new("EconomyBalance","DilemmaCashRelBase");
		bb_generated.g_tcDilemma=c_Tweaks.m_GetOrAddCategory("Dilemma");
		bb_generated.g_tEconomyBalance_DilemmaSquadHappiness=new c_GameVariable().m_GameVariable_new("EconomyBalance","DilemmaSquadHappiness");
		bb_generated.g_tEconomyBalance_DilemmaSquadEnergy=new c_GameVariable().m_GameVariable_new("EconomyBalance","DilemmaSquadEnergy");
		bb_generated.g_tEconomyBalance_DilemmaStaffHappiness=new c_GameVariable().m_GameVariable_new("EconomyBalance","DilemmaStaffHappiness");
		bb_generated.g_tEconomyBalance_DilemmaPersonHappiness=new c_GameVariable().m_GameVariable_new("EconomyBalance","DilemmaPersonHappiness");
		bb_generated.g_tEconomyBalance_DilemmaSquadPotential=new c_GameVariable().m_GameVariable_new("EconomyBalance","DilemmaSquadPotential");
		bb_generated.g_tEconomyBalance_PlayerHappinessModifier=new c_GameVariable().m_GameVariable_new("EconomyBalance","PlayerHappinessModifier");
		bb_generated.g_tEconomyBalance_StaffHappinessModifier=new c_GameVariable().m_GameVariable_new("EconomyBalance","StaffHappinessModifier");
		bb_generated.g_tEconomyBalance_DislikeThreshold=new c_GameVariable().m_GameVariable_new("EconomyBalance","DislikeThreshold");
		bb_generated.g_tEconomyBalance_AttendanceTicketPriceAffect=new c_GameVariable().m_GameVariable_new("EconomyBalance","AttendanceTicketPriceAffect");
		bb_generated.g_tEconomyBalance_BroadcastMultiplyerNational=new c_GameVariable().m_GameVariable_new("EconomyBalance","BroadcastMultiplyerNational");
		bb_generated.g_tEconomyBalance_BroadcastMultiplyerRegional=new c_GameVariable().m_GameVariable_new("EconomyBalance","BroadcastMultiplyerRegional");
		bb_generated.g_tEconomyBalance_BroadcastMultiplyerGlobal=new c_GameVariable().m_GameVariable_new("EconomyBalance","BroadcastMultiplyerGlobal");
		bb_generated.g_tEconomyBalance_ConcernEffectContract=new c_GameVariable().m_GameVariable_new("EconomyBalance","ConcernEffectContract");
		bb_generated.g_tEconomyBalance_ConcernEffectSelection=new c_GameVariable().m_GameVariable_new("EconomyBalance","ConcernEffectSelection");
		bb_generated.g_tEconomyBalance_ConcernEffectTraining=new c_GameVariable().m_GameVariable_new("EconomyBalance","ConcernEffectTraining");
		bb_generated.g_tEconomyBalance_CoachingBaseCooldownFitness=new c_GameVariable().m_GameVariable_new("EconomyBalance","CoachingBaseCooldownFitness");
		bb_generated.g_tEconomyBalance_CoachingBaseCooldownPhysio=new c_GameVariable().m_GameVariable_new("EconomyBalance","CoachingBaseCooldownPhysio");
		bb_generated.g_tEconomyBalance_CoachingBaseCooldownRest=new c_GameVariable().m_GameVariable_new("EconomyBalance","CoachingBaseCooldownRest");
		bb_generated.g_tEconomyBalance_CoachingBaseCooldownScout=new c_GameVariable().m_GameVariable_new("EconomyBalance","CoachingBaseCooldownScout");
		bb_generated.g_tEconomyBalance_CoachingBaseCooldownSkill=new c_GameVariable().m_GameVariable_new("EconomyBalance","CoachingBaseCooldownSkill");
		bb_generated.g_tEconomyBalance_CoachingBaseCooldownYouth=new c_GameVariable().m_GameVariable_new("EconomyBalance","CoachingBaseCooldownYouth");
		bb_generated.g_tcCareerAnalyticsData=c_Tweaks.m_GetOrAddCategory("CareerAnalyticsData");
		bb_generated.g_tcFtue=c_Tweaks.m_GetOrAddCategory("Ftue");
		bb_generated.g_tEconomyBalance_Cohort=new c_TweakValueString().m_TweakValueString_new("EconomyBalance","Cohort");
		bb_generated.g_tcClub=c_Tweaks.m_GetOrAddCategory("Club");
		bb_generated.g_tRename_FocusedItem=new c_GameVariable().m_GameVariable_new("Rename","FocusedItem");
		bb_generated.g_tRename_StadiumNameChanged=new c_GameVariable().m_GameVariable_new("Rename","StadiumNameChanged");
		bb_generated.g_tRename_TeamNameChanged=new c_GameVariable().m_GameVariable_new("Rename","TeamNameChanged");
		bb_generated.g_tSaveSlots_ForceSlotSelect=new c_GameVariable().m_GameVariable_new("SaveSlots","ForceSlotSelect");
		bb_generated.g_tSaveSlots_MostRecentSlot=new c_GameVariable().m_GameVariable_new("SaveSlots","MostRecentSlot");
		bb_generated.g_tSaveSlots_SlotCount=new c_GameVariable().m_GameVariable_new("SaveSlots","SlotCount");
		bb_generated.g_tcBadgeEditor=c_Tweaks.m_GetOrAddCategory("BadgeEditor");
		bb_generated.g_tcCoachingTimers=c_Tweaks.m_GetOrAddCategory("CoachingTimers");
		bb_generated.g_tcContextHint=c_Tweaks.m_GetOrAddCategory("ContextHint");
		bb_generated.g_tcFacilities=c_Tweaks.m_GetOrAddCategory("Facilities");
		bb_generated.g_tcNegotiate=c_Tweaks.m_GetOrAddCategory("Negotiate");
		return 0;
	}

	static int bbInit6(){
		bb_netphysics.g_tInt_NetPhysics_ShrinkStrong=new c_TweakValueFloat().m_TweakValueFloat_new("Int","NetPhysics_ShrinkStrong");
		bb_netphysics.g_tInt_NetPhysics_ShrinkWeak=new c_TweakValueFloat().m_TweakValueFloat_new("Int","NetPhysics_ShrinkWeak");
		bb_netphysics.g_tInt_NetPhysics_StretchStrong=new c_TweakValueFloat().m_TweakValueFloat_new("Int","NetPhysics_StretchStrong");
		bb_netphysics.g_tInt_NetPhysics_StretchWeak=new c_TweakValueFloat().m_TweakValueFloat_new("Int","NetPhysics_StretchWeak");

		bb_networkstate.g_tInt_Network_Status=new c_TweakValueFloat().m_TweakValueFloat_new("Int","Network_Status");

		c_ParserCallbacks.m_inst=new c_ParserCallbacks().m_ParserCallbacks_new();

		// the script files and the short forms c_ScreenListener watches
		bb_parsable_framework.g_Language_UIScript=new c_Language().m_Language_new(new String[]{".uis",".uih"},63,c_ParserCallbacks.m_inst,c_ParserCallbacks.m_inst,c_ParserCallbacks.m_inst);
		bb_parsable_framework.g_LangPair=new c_LanguageConverter().m_LanguageConverter_new(bb_parsable_framework.g_Language_UIScript,new c_Language().m_Language_new(new String[]{".shs",".shh"},63,c_ParserCallbacks.m_inst,c_ParserCallbacks.m_inst,c_ParserCallbacks.m_inst),c_ParserCallbacks.m_inst,c_ParserCallbacks.m_inst,c_ParserCallbacks.m_inst);

		c_SerialCallbacks.m_instance=new c_SerialCallbacks().m_SerialCallbacks_new();

		bb_serial_lang.g_serlang=new c_Language().m_Language_new(new String[0],63,c_SerialCallbacks.m_instance,c_SerialCallbacks.m_instance,c_SerialCallbacks.m_instance);

		bb_tweak_framework.g_tSystem_LastClickMessage=new c_TweakValueString().m_TweakValueString_new("System","LastClickMessage");
		bb_tweak_framework.g_tSystem_LastClickMessageParam=new c_TweakValueString().m_TweakValueString_new("System","LastClickMessageParam");

		c_Phrase.m_words=new c_StringMap5().m_StringMap_new();

		PooledList2.m__inst_pool=PooledList2.m__Inst_CreatePool();

		c_Expression.m__inst_pool=c_Expression.m__Inst_CreatePool();

		// the shelf queue and instanced record are self-linked list heads, as p_EnterShelfQueue and the record walk need
		c_Instantiatable.m_shelfqueue=new c_Instantiatable().m_Instantiatable_new();
		c_Instantiatable.m_instancedrecord=new c_Instantiatable().m_Instantiatable_new();
		c_Instantiatable.m__inst_pool=c_Instantiatable.m__Inst_CreatePool();

		c_InstantiatableNode.m__inst_pool=c_InstantiatableNode.m__Inst_CreatePool();
		c_SwipePanel.m__inst_pool=c_SwipePanel.m__Inst_CreatePool();
		c_UIScreen_CardActionMessage.m__inst_pool=c_UIScreen_CardActionMessage.m__Inst_CreatePool();
		c_UIScreen_ChooseSponsor.m__inst_pool=c_UIScreen_ChooseSponsor.m__Inst_CreatePool();
		c_UIScreen_CloudRootConfig.m__inst_pool=c_UIScreen_CloudRootConfig.m__Inst_CreatePool();
		// The scratch pools, by the trigger slot whose reset begins their frame: packets that gels queue for the renderer swap at 6,
		// with the render buffers; touch, controller and skills packets start again at 4, as the late render queues them; physics at 2.
		c_ScratchPoolHub.m_poolList=new c_List13[7];
		c_TouchPacket.m_pool=c_ScratchPool11.m_MakePool("TouchPacket",4);
		c_Uniform_Mat4v.m_pool=c_ScratchPool12.m_MakeBufferedPool("Uniform_Mat4v",6);
		c_ControllerPacket.m_pool=c_ScratchPool13.m_MakePool("ControllerPacket",4);
		c_UnsortedLayer.m_pool=c_ScratchPool14.m_MakeBufferedPool("UnsortedLayer",6);
		c_FlushRangeRenderPacket.m_pool=c_ScratchPool15.m_MakeBufferedPool("FlushRangeRenderPacket",6);
		c_CachedTextPacketFR.m_pool=c_ScratchPool16.m_MakeBufferedPool("CachedTextPacketFR",6);
		c_ImagePacket.m_pool=c_ScratchPool17.m_MakeBufferedPool("ImagePacket",6);
		c_SkillsPacket.m_pool=c_ScratchPool18.m_MakePool("SkillsPacket",4);
		Crowd3DPacket.pool=c_ScratchPool19.m_MakeBufferedPool("Crowd3DPacket",6);
		c_StaticModelPacket.m_pool=c_ScratchPool20.m_MakeBufferedPool("StaticModelPacket",6);
		c_PhysicsObject.m_pool=c_ScratchPool21.m_MakePool("PhysicsObject",2);
		c_AnimModelPacket.m_pool=c_ScratchPool22.m_MakeBufferedPool("AnimModelPacket",6);
		c_PaperPacket.m_pool=c_ScratchPool23.m_MakeBufferedPool("PaperPacket",6);
		c_BillboardPacket.m_pool=c_ScratchPool24.m_MakeBufferedPool("BillboardPacket",6);
		c_TiledImagePacket.m_pool=c_ScratchPool25.m_MakeBufferedPool("TiledImagePacket",6);
		c_CachedTextPacketFR_StyleAtt.m_pool=c_ScratchPool26.m_MakeBufferedPool("CachedTextPacketFR_StyleAtt",6);
		c_ClsPacket.m_pool=c_ScratchPool27.m_MakeBufferedPool("ClsPacket",6);
		c_SortedLayer.m_pool=c_ScratchPool28.m_MakeBufferedPool("SortedLayer",6);
		c_NetRenderPacket.m_pool=c_ScratchPool29.m_MakeBufferedPool("NetRenderPacket",6);
		c_ScissorRect.m_pool=c_ScratchPool3.m_MakeBufferedPool("ScissorRect",6);
		c_SlicedImagePacket.m_pool=c_ScratchPool30.m_MakeBufferedPool("SlicedImagePacket",6);
		c_TiledSlicedImagePacket.m_pool=c_ScratchPool31.m_MakeBufferedPool("TiledSlicedImagePacket",6);
		c_StrippedImagePacket.m_pool=c_ScratchPool32.m_MakeBufferedPool("StrippedImagePacket",6);
		c_UniformSet.m_pool=c_ScratchPool4.m_MakeBufferedPool("UniformSet",6);
		c_RenderToTexturePacket.m_pool=c_ScratchPool5.m_MakeBufferedPool("RenderToTexturePacket",6);
		c_ResetRenderPacket.m_pool=c_ScratchPool6.m_MakeBufferedPool("ResetRenderPacket",6);
		c_Sampler2D_Uniform.m_pool=c_ScratchPool7.m_MakeBufferedPool("Sampler2D_Uniform",6);
		c_Uniform_1F.m_pool=c_ScratchPool8.m_MakeBufferedPool("Uniform_1F",6);
		c_Uniform_2F.m_pool=c_ScratchPool9.m_MakeBufferedPool("Uniform_2F",6);
		CameraSnapshot.pool=ScratchPool.m_MakeBufferedPool("CameraSnapshot",6);
		Uniform_4F.m_pool=ScratchPool10.m_MakeBufferedPool("Uniform_4F",6);
		PostData.pool=PostDataPool.makePool();
		GTable.instPool=GTable.createPool();
		ChartLine.instPool=ChartLine.createPool();
		ChartLineToggle.instPool=ChartLineToggle.createPool();
		ChartXAxis.instPool=ChartXAxis.createPool();
		c_EX_TrimString.m__inst_pool=c_EX_TrimString.m__Inst_CreatePool();
		c_EX_Tuple.m__inst_pool=c_EX_Tuple.m__Inst_CreatePool();
		c_EX_VarCol.m__inst_pool=c_EX_VarCol.m__Inst_CreatePool();
		c_EX_VarFloat.m__inst_pool=c_EX_VarFloat.m__Inst_CreatePool();
		c_GTemplate.instPool=c_GTemplate.createPool();

		Assign.instPool=Assign.createPool();

		c_AlignMotionStart.m__inst_pool=c_AlignMotionStart.m__Inst_CreatePool();

		c_AlternateColour.m__inst_pool=c_AlternateColour.m__Inst_CreatePool();

		c_AnalyticsReporter.m__inst_pool=c_AnalyticsReporter.m__Inst_CreatePool();

		c_AnimatedChartLine.m__inst_pool=c_AnimatedChartLine.m__Inst_CreatePool();

		c_AnimatedPieChart.m__inst_pool=c_AnimatedPieChart.m__Inst_CreatePool();

		c_AnimateProgress.m__inst_pool=c_AnimateProgress.m__Inst_CreatePool();

		c_AnimationLayer.m__inst_pool=c_AnimationLayer.m__Inst_CreatePool();

		c_AnimationTransition.m__inst_pool=c_AnimationTransition.m__Inst_CreatePool();

		c_ApplySkeleton.m__inst_pool=c_ApplySkeleton.m__Inst_CreatePool();

		c_Bone.m__inst_pool=c_Bone.m__Inst_CreatePool();

		c_CardDroppable.m__inst_pool=c_CardDroppable.m__Inst_CreatePool();

		c_CardFace.m__inst_pool=c_CardFace.m__Inst_CreatePool();

		c_CardFace_HD.m__inst_pool=c_CardFace_HD.m__Inst_CreatePool();

		c_CardHighlight.m__inst_pool=c_CardHighlight.m__Inst_CreatePool();

		c_CardOutOfPos.m__inst_pool=c_CardOutOfPos.m__Inst_CreatePool();

		c_CardPosHighlight.m__inst_pool=c_CardPosHighlight.m__Inst_CreatePool();

		c_CardSellAreaSlot.m__inst_pool=c_CardSellAreaSlot.m__Inst_CreatePool();

		c_CardSlot.m__inst_pool=c_CardSlot.m__Inst_CreatePool();

		c_CardSlot_HD.m__inst_pool=c_CardSlot_HD.m__Inst_CreatePool();

		c_ChildrenOffset.m__inst_pool=c_ChildrenOffset.m__Inst_CreatePool();

		c_ClearClick.m__inst_pool=c_ClearClick.m__Inst_CreatePool();

		c_Click.m__inst_pool=c_Click.m__Inst_CreatePool();

		c_CloneCategory.m__inst_pool=c_CloneCategory.m__Inst_CreatePool();

		c_CloneTweak.m__inst_pool=c_CloneTweak.m__Inst_CreatePool();

		c_CloudAddCatalogue.m__inst_pool=c_CloudAddCatalogue.m__Inst_CreatePool();

		c_CloudAddFile.m__inst_pool=c_CloudAddFile.m__Inst_CreatePool();

		c_CloudExcludeFile.m__inst_pool=c_CloudExcludeFile.m__Inst_CreatePool();

		c_CloudPrepDLC.m__inst_pool=c_CloudPrepDLC.m__Inst_CreatePool();

		c_ConsolePrint.m__inst_pool=c_ConsolePrint.m__Inst_CreatePool();

		c_ControllerButtonBlock.m__inst_pool=c_ControllerButtonBlock.m__Inst_CreatePool();

		c_ControllerButtonBlockExcept.m__inst_pool=c_ControllerButtonBlockExcept.m__Inst_CreatePool();

		c_ControllerClearSelectables.m__inst_pool=c_ControllerClearSelectables.m__Inst_CreatePool();

		c_ControllerClearSelectedFlag.m__inst_pool=c_ControllerClearSelectedFlag.m__Inst_CreatePool();

		c_ControllerClick.m__inst_pool=c_ControllerClick.m__Inst_CreatePool();

		c_ControllerHasSelectedGroup.m__inst_pool=c_ControllerHasSelectedGroup.m__Inst_CreatePool();

		c_ControllerIsSelected.m__inst_pool=c_ControllerIsSelected.m__Inst_CreatePool();

		c_ConvergeCol.m__inst_pool=c_ConvergeCol.m__Inst_CreatePool();

		c_ConvergePos.m__inst_pool=c_ConvergePos.m__Inst_CreatePool();

		c_ConvergeScale.m__inst_pool=c_ConvergeScale.m__Inst_CreatePool();

		c_ConvergeSize.m__inst_pool=c_ConvergeSize.m__Inst_CreatePool();

		c_DebugStopper.m__inst_pool=c_DebugStopper.m__Inst_CreatePool();

		c_DecayMusicChannel.m__inst_pool=c_DecayMusicChannel.m__Inst_CreatePool();

		c_DecayNamed.m__inst_pool=c_DecayNamed.m__Inst_CreatePool();

		c_Delay.m__inst_pool=c_Delay.m__Inst_CreatePool();

		c_DepthOffset.m__inst_pool=c_DepthOffset.m__Inst_CreatePool();

		c_DoIf.m__inst_pool=c_DoIf.m__Inst_CreatePool();

		c_Doodad_Ref.m__inst_pool=c_Doodad_Ref.m__Inst_CreatePool();

		c_DoUntil.m__inst_pool=c_DoUntil.m__Inst_CreatePool();

		c_DownloadAssets.m__inst_pool=c_DownloadAssets.m__Inst_CreatePool();

		c_DownloadImage.m__inst_pool=c_DownloadImage.m__Inst_CreatePool();

		c_DynamicProject.m__inst_pool=c_DynamicProject.m__Inst_CreatePool();

		c_EmitAnimStart.m__inst_pool=c_EmitAnimStart.m__Inst_CreatePool();

		c_EmitLifetime.m__inst_pool=c_EmitLifetime.m__Inst_CreatePool();

		c_EmitMover.m__inst_pool=c_EmitMover.m__Inst_CreatePool();

		c_EmitMover3D.m__inst_pool=c_EmitMover3D.m__Inst_CreatePool();

		c_EX_Abs.m__inst_pool=c_EX_Abs.m__Inst_CreatePool();

		c_EX_Accessor_ControllerControlStates.m__inst_pool=c_EX_Accessor_ControllerControlStates.m__Inst_CreatePool();

		c_EX_Accessor_GelDrawCached.m__inst_pool=c_EX_Accessor_GelDrawCached.m__Inst_CreatePool();

		c_EX_Accessor_IntClassWrapper.m__inst_pool=c_EX_Accessor_IntClassWrapper.m__Inst_CreatePool();

		c_EX_Accessor_KitStyles.m__inst_pool=c_EX_Accessor_KitStyles.m__Inst_CreatePool();

		c_EX_Accessor_TBase_Team.m__inst_pool=c_EX_Accessor_TBase_Team.m__Inst_CreatePool();

		c_EX_Accessor_TClub.m__inst_pool=c_EX_Accessor_TClub.m__Inst_CreatePool();

		c_EX_Accessor_TFootball.m__inst_pool=c_EX_Accessor_TFootball.m__Inst_CreatePool();

		c_EX_Accessor_TMatchPlayer.m__inst_pool=c_EX_Accessor_TMatchPlayer.m__Inst_CreatePool();

		c_EX_Accessor_TPlayer.m__inst_pool=c_EX_Accessor_TPlayer.m__Inst_CreatePool();

		c_EX_Accessor_TPlayerGlobal.m__inst_pool=c_EX_Accessor_TPlayerGlobal.m__Inst_CreatePool();

		c_EX_Accessor_UIFacilityConsts.m__inst_pool=c_EX_Accessor_UIFacilityConsts.m__Inst_CreatePool();

		c_EX_Accessor_UIFTUEText.m__inst_pool=c_EX_Accessor_UIFTUEText.m__Inst_CreatePool();

		c_EX_Accessor_UIMatchConsts.m__inst_pool=c_EX_Accessor_UIMatchConsts.m__Inst_CreatePool();

		c_EX_Accessor_UIUpsellTypes.m__inst_pool=c_EX_Accessor_UIUpsellTypes.m__Inst_CreatePool();

		c_EX_ACos.m__inst_pool=c_EX_ACos.m__Inst_CreatePool();

		c_EX_And.m__inst_pool=c_EX_And.m__Inst_CreatePool();

		c_EX_AngleDiff.m__inst_pool=c_EX_AngleDiff.m__Inst_CreatePool();

		c_EX_AngLerp.m__inst_pool=c_EX_AngLerp.m__Inst_CreatePool();

		c_EX_AnimLayerTime.m__inst_pool=c_EX_AnimLayerTime.m__Inst_CreatePool();

		c_EX_AnimState.m__inst_pool=c_EX_AnimState.m__Inst_CreatePool();

		c_EX_ASin.m__inst_pool=c_EX_ASin.m__Inst_CreatePool();

		c_EX_ATan.m__inst_pool=c_EX_ATan.m__Inst_CreatePool();

		c_EX_Atan2.m__inst_pool=c_EX_Atan2.m__Inst_CreatePool();

		c_EX_BakedTrans.m__inst_pool=c_EX_BakedTrans.m__Inst_CreatePool();

		c_EX_BakedTrans_Float_Attr.m__inst_pool=c_EX_BakedTrans_Float_Attr.m__Inst_CreatePool();

		c_EX_BakedTrans_IX.m__inst_pool=c_EX_BakedTrans_IX.m__Inst_CreatePool();

		c_EX_BakedTrans_IY.m__inst_pool=c_EX_BakedTrans_IY.m__Inst_CreatePool();

		c_EX_BakedTrans_JX.m__inst_pool=c_EX_BakedTrans_JX.m__Inst_CreatePool();

		c_EX_BakedTrans_JY.m__inst_pool=c_EX_BakedTrans_JY.m__Inst_CreatePool();

		c_EX_BakedTrans_X.m__inst_pool=c_EX_BakedTrans_X.m__Inst_CreatePool();

		c_EX_BakedTrans_Y.m__inst_pool=c_EX_BakedTrans_Y.m__Inst_CreatePool();

		c_EX_BitwiseAnd.m__inst_pool=c_EX_BitwiseAnd.m__Inst_CreatePool();

		c_EX_BoolInlineOp.m__inst_pool=c_EX_BoolInlineOp.m__Inst_CreatePool();

		c_EX_Cash.m__inst_pool=c_EX_Cash.m__Inst_CreatePool();

		c_EX_Clamp.m__inst_pool=c_EX_Clamp.m__Inst_CreatePool();

		c_EX_CloseBracket.m__inst_pool=c_EX_CloseBracket.m__Inst_CreatePool();

		c_EX_ColLerp.m__inst_pool=c_EX_ColLerp.m__Inst_CreatePool();

		c_EX_Colour.m__inst_pool=c_EX_Colour.m__Inst_CreatePool();

		c_EX_ColourTweak.m__inst_pool=c_EX_ColourTweak.m__Inst_CreatePool();

		c_EX_ColourTweakA.m__inst_pool=c_EX_ColourTweakA.m__Inst_CreatePool();

		c_EX_ColourTweakB.m__inst_pool=c_EX_ColourTweakB.m__Inst_CreatePool();

		c_EX_ColourTweakG.m__inst_pool=c_EX_ColourTweakG.m__Inst_CreatePool();

		c_EX_ColourTweakR.m__inst_pool=c_EX_ColourTweakR.m__Inst_CreatePool();

		c_EX_Commas.m__inst_pool=c_EX_Commas.m__Inst_CreatePool();

		c_EX_Concat.m__inst_pool=c_EX_Concat.m__Inst_CreatePool();

		c_EX_Contains.m__inst_pool=c_EX_Contains.m__Inst_CreatePool();

		c_EX_Cos.m__inst_pool=c_EX_Cos.m__Inst_CreatePool();

		c_EX_CurrentBakedTrans.m__inst_pool=c_EX_CurrentBakedTrans.m__Inst_CreatePool();

		c_EX_CurrentGel.m__inst_pool=c_EX_CurrentGel.m__Inst_CreatePool();

		c_EX_CurrentSheet.m__inst_pool=c_EX_CurrentSheet.m__Inst_CreatePool();

		c_EX_CurrentSheetParent.m__inst_pool=c_EX_CurrentSheetParent.m__Inst_CreatePool();

		c_EX_Curve.m__inst_pool=c_EX_Curve.m__Inst_CreatePool();

		c_EX_Divide.m__inst_pool=c_EX_Divide.m__Inst_CreatePool();

		c_EX_DynamicVarRef.m__inst_pool=c_EX_DynamicVarRef.m__Inst_CreatePool();

		c_EX_Either.m__inst_pool=c_EX_Either.m__Inst_CreatePool();

		c_EX_EndsWith.m__inst_pool=c_EX_EndsWith.m__Inst_CreatePool();

		c_EX_Equal.m__inst_pool=c_EX_Equal.m__Inst_CreatePool();

		c_EX_Eval.m__inst_pool=c_EX_Eval.m__Inst_CreatePool();

		c_EX_Face.m__inst_pool=c_EX_Face.m__Inst_CreatePool();

		c_EX_False.m__inst_pool=c_EX_False.m__Inst_CreatePool();

		c_EX_Float.m__inst_pool=c_EX_Float.m__Inst_CreatePool();

		c_EX_FloatComparison.m__inst_pool=c_EX_FloatComparison.m__Inst_CreatePool();

		c_EX_FloatTweak.m__inst_pool=c_EX_FloatTweak.m__Inst_CreatePool();

		c_EX_FloatTweakRange.m__inst_pool=c_EX_FloatTweakRange.m__Inst_CreatePool();

		c_EX_Floor.m__inst_pool=c_EX_Floor.m__Inst_CreatePool();

		c_EX_Format.m__inst_pool=c_EX_Format.m__Inst_CreatePool();

		c_EX_FramerateAngLerp.m__inst_pool=c_EX_FramerateAngLerp.m__Inst_CreatePool();

		c_EX_FramerateLerp.m__inst_pool=c_EX_FramerateLerp.m__Inst_CreatePool();

		c_EX_FramerateLerpSnap.m__inst_pool=c_EX_FramerateLerpSnap.m__Inst_CreatePool();

		c_EX_FrameTime.m__inst_pool=c_EX_FrameTime.m__Inst_CreatePool();

		c_EX_Gel.m__inst_pool=c_EX_Gel.m__Inst_CreatePool();

		c_EX_Gel_Alpha.m__inst_pool=c_EX_Gel_Alpha.m__Inst_CreatePool();

		c_EX_Gel_Angle.m__inst_pool=c_EX_Gel_Angle.m__Inst_CreatePool();

		c_EX_Gel_Animation.m__inst_pool=c_EX_Gel_Animation.m__Inst_CreatePool();

		c_EX_Gel_Animation_NormTime.m__inst_pool=c_EX_Gel_Animation_NormTime.m__Inst_CreatePool();

		c_EX_Gel_Animation_Playing.m__inst_pool=c_EX_Gel_Animation_Playing.m__Inst_CreatePool();

		c_EX_Gel_Animation_Speed.m__inst_pool=c_EX_Gel_Animation_Speed.m__Inst_CreatePool();

		c_EX_Gel_Animation_Time.m__inst_pool=c_EX_Gel_Animation_Time.m__Inst_CreatePool();

		c_EX_Gel_Animation_Weight.m__inst_pool=c_EX_Gel_Animation_Weight.m__Inst_CreatePool();

		c_EX_Gel_Attr.m__inst_pool=c_EX_Gel_Attr.m__Inst_CreatePool();

		c_EX_Gel_Bottom.m__inst_pool=c_EX_Gel_Bottom.m__Inst_CreatePool();

		c_EX_Gel_CardSlot_ForceDrag.m__inst_pool=c_EX_Gel_CardSlot_ForceDrag.m__Inst_CreatePool();

		c_EX_Gel_Colour.m__inst_pool=c_EX_Gel_Colour.m__Inst_CreatePool();

		c_EX_Gel_ColourMasked.m__inst_pool=c_EX_Gel_ColourMasked.m__Inst_CreatePool();

		c_EX_Gel_Depth.m__inst_pool=c_EX_Gel_Depth.m__Inst_CreatePool();

		c_EX_Gel_Distance.m__inst_pool=c_EX_Gel_Distance.m__Inst_CreatePool();

		c_EX_Gel_Float_Attr.m__inst_pool=c_EX_Gel_Float_Attr.m__Inst_CreatePool();

		c_EX_Gel_H.m__inst_pool=c_EX_Gel_H.m__Inst_CreatePool();

		c_EX_Gel_HandleX.m__inst_pool=c_EX_Gel_HandleX.m__Inst_CreatePool();

		c_EX_Gel_HandleY.m__inst_pool=c_EX_Gel_HandleY.m__Inst_CreatePool();

		c_EX_Gel_Image.m__inst_pool=c_EX_Gel_Image.m__Inst_CreatePool();

		c_EX_Gel_Image_H.m__inst_pool=c_EX_Gel_Image_H.m__Inst_CreatePool();

		c_EX_Gel_Image_W.m__inst_pool=c_EX_Gel_Image_W.m__Inst_CreatePool();

		c_EX_Gel_Layer.m__inst_pool=c_EX_Gel_Layer.m__Inst_CreatePool();

		c_EX_Gel_Model.m__inst_pool=c_EX_Gel_Model.m__Inst_CreatePool();

		c_EX_Gel_Scale.m__inst_pool=c_EX_Gel_Scale.m__Inst_CreatePool();

		c_EX_Gel_Shader.m__inst_pool=c_EX_Gel_Shader.m__Inst_CreatePool();

		c_EX_Gel_Skin.m__inst_pool=c_EX_Gel_Skin.m__Inst_CreatePool();

		c_EX_Gel_SlotColour.m__inst_pool=c_EX_Gel_SlotColour.m__Inst_CreatePool();

		c_EX_Gel_SlotLayer.m__inst_pool=c_EX_Gel_SlotLayer.m__Inst_CreatePool();

		c_EX_Gel_Text.m__inst_pool=c_EX_Gel_Text.m__Inst_CreatePool();

		c_EX_Gel_Text_FontScale.m__inst_pool=c_EX_Gel_Text_FontScale.m__Inst_CreatePool();

		c_EX_Gel_Text_FontScaleX.m__inst_pool=c_EX_Gel_Text_FontScaleX.m__Inst_CreatePool();

		c_EX_Gel_Text_FontScaleY.m__inst_pool=c_EX_Gel_Text_FontScaleY.m__Inst_CreatePool();

		c_EX_Gel_Text_FontSize.m__inst_pool=c_EX_Gel_Text_FontSize.m__Inst_CreatePool();

		c_EX_Gel_Text_ShadowCol.m__inst_pool=c_EX_Gel_Text_ShadowCol.m__Inst_CreatePool();

		c_EX_Gel_TileCopies_X.m__inst_pool=c_EX_Gel_TileCopies_X.m__Inst_CreatePool();

		c_EX_Gel_TileCopies_Y.m__inst_pool=c_EX_Gel_TileCopies_Y.m__Inst_CreatePool();

		c_EX_Gel_TileSpacing_X.m__inst_pool=c_EX_Gel_TileSpacing_X.m__Inst_CreatePool();

		c_EX_Gel_TileSpacing_Y.m__inst_pool=c_EX_Gel_TileSpacing_Y.m__Inst_CreatePool();

		c_EX_Gel_Velocity_X.m__inst_pool=c_EX_Gel_Velocity_X.m__Inst_CreatePool();

		c_EX_Gel_Velocity_Y.m__inst_pool=c_EX_Gel_Velocity_Y.m__Inst_CreatePool();
		return 0;
	}

	static int bbInit7(){
		c_EX_Gel_Velocity_Z.m__inst_pool=c_EX_Gel_Velocity_Z.m__Inst_CreatePool();

		c_EX_Gel_Visibility.m__inst_pool=c_EX_Gel_Visibility.m__Inst_CreatePool();

		c_EX_Gel_W.m__inst_pool=c_EX_Gel_W.m__Inst_CreatePool();

		c_EX_Gel_WorldAngle.m__inst_pool=c_EX_Gel_WorldAngle.m__Inst_CreatePool();

		c_EX_Gel_WorldX.m__inst_pool=c_EX_Gel_WorldX.m__Inst_CreatePool();

		c_EX_Gel_WorldY.m__inst_pool=c_EX_Gel_WorldY.m__Inst_CreatePool();

		c_EX_Gel_X.m__inst_pool=c_EX_Gel_X.m__Inst_CreatePool();

		c_EX_Gel_XScale.m__inst_pool=c_EX_Gel_XScale.m__Inst_CreatePool();

		c_EX_Gel_Y.m__inst_pool=c_EX_Gel_Y.m__Inst_CreatePool();

		c_EX_Gel_YScale.m__inst_pool=c_EX_Gel_YScale.m__Inst_CreatePool();

		c_EX_Gel_Z.m__inst_pool=c_EX_Gel_Z.m__Inst_CreatePool();

		c_EX_Greater.m__inst_pool=c_EX_Greater.m__Inst_CreatePool();

		c_EX_GreaterEqual.m__inst_pool=c_EX_GreaterEqual.m__Inst_CreatePool();

		c_EX_Hide.m__inst_pool=c_EX_Hide.m__Inst_CreatePool();

		c_EX_ImageDownloaded.m__inst_pool=c_EX_ImageDownloaded.m__Inst_CreatePool();

		c_EX_IndexFinder.m__inst_pool=c_EX_IndexFinder.m__Inst_CreatePool();

		c_EX_InheritVarRef.m__inst_pool=c_EX_InheritVarRef.m__Inst_CreatePool();

		c_EX_InlineFloatOp.m__inst_pool=c_EX_InlineFloatOp.m__Inst_CreatePool();

		c_EX_InlineOp.m__inst_pool=c_EX_InlineOp.m__Inst_CreatePool();

		c_EX_IntTweak.m__inst_pool=c_EX_IntTweak.m__Inst_CreatePool();

		c_EX_InvLerp.m__inst_pool=c_EX_InvLerp.m__Inst_CreatePool();

		c_EX_JoyX.m__inst_pool=c_EX_JoyX.m__Inst_CreatePool();

		c_EX_JoyY.m__inst_pool=c_EX_JoyY.m__Inst_CreatePool();

		c_EX_JoyZ.m__inst_pool=c_EX_JoyZ.m__Inst_CreatePool();

		c_EX_Label.m__inst_pool=c_EX_Label.m__Inst_CreatePool();

		c_EX_LAngle.m__inst_pool=c_EX_LAngle.m__Inst_CreatePool();

		c_EX_Lerp.m__inst_pool=c_EX_Lerp.m__Inst_CreatePool();

		c_EX_LerpSnap.m__inst_pool=c_EX_LerpSnap.m__Inst_CreatePool();

		c_EX_Less.m__inst_pool=c_EX_Less.m__Inst_CreatePool();

		c_EX_LessEqual.m__inst_pool=c_EX_LessEqual.m__Inst_CreatePool();

		c_EX_LocalisedString.m__inst_pool=c_EX_LocalisedString.m__Inst_CreatePool();

		c_EX_LTR.m__inst_pool=c_EX_LTR.m__Inst_CreatePool();

		c_EX_LTRS.m__inst_pool=c_EX_LTRS.m__Inst_CreatePool();

		c_EX_Max.m__inst_pool=c_EX_Max.m__Inst_CreatePool();

		c_EX_Min.m__inst_pool=c_EX_Min.m__Inst_CreatePool();

		c_EX_Minus.m__inst_pool=c_EX_Minus.m__Inst_CreatePool();

		c_EX_Modulo.m__inst_pool=c_EX_Modulo.m__Inst_CreatePool();

		c_EX_Multiply.m__inst_pool=c_EX_Multiply.m__Inst_CreatePool();

		c_EX_NamedChannel_Playing.m__inst_pool=c_EX_NamedChannel_Playing.m__Inst_CreatePool();

		c_EX_NamedChannel_TargetVolume.m__inst_pool=c_EX_NamedChannel_TargetVolume.m__Inst_CreatePool();

		c_EX_NamedChannel_Volume.m__inst_pool=c_EX_NamedChannel_Volume.m__Inst_CreatePool();

		c_EX_NLTween.m__inst_pool=c_EX_NLTween.m__Inst_CreatePool();

		c_EX_NonInstantiated.m__inst_pool=c_EX_NonInstantiated.m__Inst_CreatePool();

		c_EX_NotEqual.m__inst_pool=c_EX_NotEqual.m__Inst_CreatePool();

		c_EX_Null.m__inst_pool=c_EX_Null.m__Inst_CreatePool();

		c_EX_OneOf.m__inst_pool=c_EX_OneOf.m__Inst_CreatePool();

		c_EX_OpenBracket.m__inst_pool=c_EX_OpenBracket.m__Inst_CreatePool();

		c_EX_Or.m__inst_pool=c_EX_Or.m__Inst_CreatePool();

		c_EX_Paper_U0.m__inst_pool=c_EX_Paper_U0.m__Inst_CreatePool();

		c_EX_Paper_U1.m__inst_pool=c_EX_Paper_U1.m__Inst_CreatePool();

		c_EX_Paper_UVAngle.m__inst_pool=c_EX_Paper_UVAngle.m__Inst_CreatePool();

		c_EX_Paper_V0.m__inst_pool=c_EX_Paper_V0.m__Inst_CreatePool();

		c_EX_Paper_V1.m__inst_pool=c_EX_Paper_V1.m__Inst_CreatePool();

		c_EX_ParameterisedWrapper.m__inst_pool=c_EX_ParameterisedWrapper.m__Inst_CreatePool();

		c_EX_ParentGel.m__inst_pool=c_EX_ParentGel.m__Inst_CreatePool();

		c_EX_Plus.m__inst_pool=c_EX_Plus.m__Inst_CreatePool();

		c_EX_Probe.m__inst_pool=c_EX_Probe.m__Inst_CreatePool();

		c_EX_RandFloat.m__inst_pool=c_EX_RandFloat.m__Inst_CreatePool();

		c_EX_RandInt.m__inst_pool=c_EX_RandInt.m__Inst_CreatePool();

		c_EX_RealTime.m__inst_pool=c_EX_RealTime.m__Inst_CreatePool();

		c_EX_Ref.m__inst_pool=c_EX_Ref.m__Inst_CreatePool();

		c_EX_ReplaceSubString.m__inst_pool=c_EX_ReplaceSubString.m__Inst_CreatePool();

		c_EX_Saturate.m__inst_pool=c_EX_Saturate.m__Inst_CreatePool();

		c_EX_Separator.m__inst_pool=c_EX_Separator.m__Inst_CreatePool();

		c_EX_Serialisable.m__inst_pool=c_EX_Serialisable.m__Inst_CreatePool();

		c_EX_SerialisableChild.m__inst_pool=c_EX_SerialisableChild.m__Inst_CreatePool();

		c_EX_Sheet.m__inst_pool=c_EX_Sheet.m__Inst_CreatePool();

		c_EX_Sheet_Attr.m__inst_pool=c_EX_Sheet_Attr.m__Inst_CreatePool();

		c_EX_Sheet_FOV.m__inst_pool=c_EX_Sheet_FOV.m__Inst_CreatePool();

		c_EX_Sheet_RotX.m__inst_pool=c_EX_Sheet_RotX.m__Inst_CreatePool();

		c_EX_Sheet_RotY.m__inst_pool=c_EX_Sheet_RotY.m__Inst_CreatePool();

		c_EX_Sheet_RotZ.m__inst_pool=c_EX_Sheet_RotZ.m__Inst_CreatePool();

		c_EX_Sheet_ScaleX.m__inst_pool=c_EX_Sheet_ScaleX.m__Inst_CreatePool();

		c_EX_Sheet_ScaleY.m__inst_pool=c_EX_Sheet_ScaleY.m__Inst_CreatePool();

		c_EX_Sheet_ScaleZ.m__inst_pool=c_EX_Sheet_ScaleZ.m__Inst_CreatePool();

		c_EX_Sheet_X.m__inst_pool=c_EX_Sheet_X.m__Inst_CreatePool();

		c_EX_Sheet_Y.m__inst_pool=c_EX_Sheet_Y.m__Inst_CreatePool();

		c_EX_Sheet_Z.m__inst_pool=c_EX_Sheet_Z.m__Inst_CreatePool();

		c_EX_Shell.m__inst_pool=c_EX_Shell.m__Inst_CreatePool();

		c_EX_ShellVisible.m__inst_pool=c_EX_ShellVisible.m__Inst_CreatePool();

		c_EX_Sin.m__inst_pool=c_EX_Sin.m__Inst_CreatePool();

		c_EX_SortedIndexFinder.m__inst_pool=c_EX_SortedIndexFinder.m__Inst_CreatePool();

		c_EX_Sqrt.m__inst_pool=c_EX_Sqrt.m__Inst_CreatePool();

		c_EX_StartsWith.m__inst_pool=c_EX_StartsWith.m__Inst_CreatePool();

		c_EX_String.m__inst_pool=c_EX_String.m__Inst_CreatePool();

		c_EX_StringTweak.m__inst_pool=c_EX_StringTweak.m__Inst_CreatePool();

		c_EX_StringWidth.m__inst_pool=c_EX_StringWidth.m__Inst_CreatePool();

		c_EX_Tan.m__inst_pool=c_EX_Tan.m__Inst_CreatePool();

		c_EX_TempColour.m__inst_pool=c_EX_TempColour.m__Inst_CreatePool();

		c_EX_TempColourTweak.m__inst_pool=c_EX_TempColourTweak.m__Inst_CreatePool();

		c_EX_TempExp.m__inst_pool=c_EX_TempExp.m__Inst_CreatePool();

		c_EX_TempFloat.m__inst_pool=c_EX_TempFloat.m__Inst_CreatePool();

		c_EX_TempFloatTweak.m__inst_pool=c_EX_TempFloatTweak.m__Inst_CreatePool();

		c_EX_TempIntTweak.m__inst_pool=c_EX_TempIntTweak.m__Inst_CreatePool();

		c_EX_TempStringTweak.m__inst_pool=c_EX_TempStringTweak.m__Inst_CreatePool();

		c_EX_TempTweak.m__inst_pool=c_EX_TempTweak.m__Inst_CreatePool();

		c_EX_ToLower.m__inst_pool=c_EX_ToLower.m__Inst_CreatePool();

		c_EX_TouchDown.m__inst_pool=c_EX_TouchDown.m__Inst_CreatePool();

		c_EX_TouchHit.m__inst_pool=c_EX_TouchHit.m__Inst_CreatePool();

		c_EX_TouchReleased.m__inst_pool=c_EX_TouchReleased.m__Inst_CreatePool();

		c_EX_TouchX.m__inst_pool=c_EX_TouchX.m__Inst_CreatePool();

		c_EX_TouchY.m__inst_pool=c_EX_TouchY.m__Inst_CreatePool();

		c_EX_ToUpper.m__inst_pool=c_EX_ToUpper.m__Inst_CreatePool();

		c_EX_True.m__inst_pool=c_EX_True.m__Inst_CreatePool();

		c_EX_TupleMarker.m__inst_pool=c_EX_TupleMarker.m__Inst_CreatePool();

		c_EX_Turn.m__inst_pool=c_EX_Turn.m__Inst_CreatePool();

		c_EX_Tweak.m__inst_pool=c_EX_Tweak.m__Inst_CreatePool();

		c_EX_Tween.m__inst_pool=c_EX_Tween.m__Inst_CreatePool();

		c_EX_VarDecl.m__inst_pool=c_EX_VarDecl.m__Inst_CreatePool();

		c_EX_VarInt.m__inst_pool=c_EX_VarInt.m__Inst_CreatePool();

		c_EX_VarRef.m__inst_pool=c_EX_VarRef.m__Inst_CreatePool();

		c_EX_VarString.m__inst_pool=c_EX_VarString.m__Inst_CreatePool();

		c_EX_VolatileTempExp.m__inst_pool=c_EX_VolatileTempExp.m__Inst_CreatePool();

		c_Expression_1.m__inst_pool=c_Expression_1.m__Inst_CreatePool();

		c_Expression_2.m__inst_pool=c_Expression_2.m__Inst_CreatePool();

		c_Expression_3.m__inst_pool=c_Expression_3.m__Inst_CreatePool();

		c_Expression_X.m__inst_pool=c_Expression_X.m__Inst_CreatePool();

		c_ExpressionDebugPtr.m__inst_pool=c_ExpressionDebugPtr.m__Inst_CreatePool();

		c_ExpressionWithDependents.m__inst_pool=c_ExpressionWithDependents.m__Inst_CreatePool();

		c_ExpressionWithTuple.m__inst_pool=c_ExpressionWithTuple.m__Inst_CreatePool();

		c_ExpressionWithVariableTuple.m__inst_pool=c_ExpressionWithVariableTuple.m__Inst_CreatePool();

		c_FadeIn.m__inst_pool=c_FadeIn.m__Inst_CreatePool();

		c_FadeMusicChannel.m__inst_pool=c_FadeMusicChannel.m__Inst_CreatePool();

		c_FadeNamed.m__inst_pool=c_FadeNamed.m__Inst_CreatePool();

		c_FadeOut.m__inst_pool=c_FadeOut.m__Inst_CreatePool();

		c_Fader.m__inst_pool=c_Fader.m__Inst_CreatePool();

		c_FlippablePlayerCardSlot.m__inst_pool=c_FlippablePlayerCardSlot.m__Inst_CreatePool();

		c_FlippableStaffCardSlot.m__inst_pool=c_FlippableStaffCardSlot.m__Inst_CreatePool();

		c_ForNext.m__inst_pool=c_ForNext.m__Inst_CreatePool();

		c_ForNext_OneOf.m__inst_pool=c_ForNext_OneOf.m__Inst_CreatePool();

		c_FtueRearmer.m__inst_pool=c_FtueRearmer.m__Inst_CreatePool();

		c_Func.m__inst_pool=c_Func.m__Inst_CreatePool();

		c_Gel.m__inst_pool=c_Gel.m__Inst_CreatePool();

		c_Gel3D.m__inst_pool=c_Gel3D.m__Inst_CreatePool();

		c_GelAnimation.m__inst_pool=c_GelAnimation.m__Inst_CreatePool();

		c_GelAnimationController.m__inst_pool=c_GelAnimationController.m__Inst_CreatePool();

		c_GelAnimationState.m__inst_pool=c_GelAnimationState.m__Inst_CreatePool();

		c_GelAnimInstance.m__inst_pool=c_GelAnimInstance.m__Inst_CreatePool();

		c_GelAnimTrack.m__inst_pool=c_GelAnimTrack.m__Inst_CreatePool();

		c_GelBillboard.m__inst_pool=c_GelBillboard.m__Inst_CreatePool();

		c_GelCamera.m__inst_pool=c_GelCamera.m__Inst_CreatePool();

		c_GelClip.m__inst_pool=c_GelClip.m__Inst_CreatePool();

		c_GelControllerSelectableGroup.m__inst_pool=c_GelControllerSelectableGroup.m__Inst_CreatePool();

		c_GelCrowd3D.m__inst_pool=c_GelCrowd3D.m__Inst_CreatePool();

		c_GelCull.m__inst_pool=c_GelCull.m__Inst_CreatePool();

		c_GelDissolve.m__inst_pool=c_GelDissolve.m__Inst_CreatePool();

		c_GelDraw.m__inst_pool=c_GelDraw.m__Inst_CreatePool();
		c_GelDrawEmbedded.m__inst_pool=c_GelDrawEmbedded.m__Inst_CreatePool();
		c_GelDrawFixedScale.m__inst_pool=c_GelDrawFixedScale.m__Inst_CreatePool();
		c_GelDrawAnimModel.m__inst_pool=c_GelDrawAnimModel.m__Inst_CreatePool();
		c_GelDrawCollisionModel.m__inst_pool=c_GelDrawCollisionModel.m__Inst_CreatePool();
		c_GelBillboardCached.m__inst_pool=c_GelBillboardCached.m__Inst_CreatePool();
		c_GelCls.m__inst_pool=c_GelCls.m__Inst_CreatePool();
		c_GelDuring.m__inst_pool=c_GelDuring.m__Inst_CreatePool();
		c_GelCombineModels.m__inst_pool=c_GelCombineModels.m__Inst_CreatePool();

		c_GelDrawCached.m__inst_pool=c_GelDrawCached.m__Inst_CreatePool();

		c_GelDrawStaticModel.m__inst_pool=c_GelDrawStaticModel.m__Inst_CreatePool();

		c_GelDrawTiled.m__inst_pool=c_GelDrawTiled.m__Inst_CreatePool();

		c_GelDrawTrail.m__inst_pool=c_GelDrawTrail.m__Inst_CreatePool();

		c_GelEmbed.m__inst_pool=c_GelEmbed.m__Inst_CreatePool();

		c_GelEmitter.m__inst_pool=c_GelEmitter.m__Inst_CreatePool();

		c_GelEvent.m__inst_pool=c_GelEvent.m__Inst_CreatePool();

		c_GelLocator.m__inst_pool=c_GelLocator.m__Inst_CreatePool();

		c_GelModelAnimInstance.m__inst_pool=c_GelModelAnimInstance.m__Inst_CreatePool();

		c_GelNetPhysics.m__inst_pool=c_GelNetPhysics.m__Inst_CreatePool();

		c_GelPaper.m__inst_pool=c_GelPaper.m__Inst_CreatePool();

		c_GelRect.m__inst_pool=c_GelRect.m__Inst_CreatePool();

		c_GelSequence.m__inst_pool=c_GelSequence.m__Inst_CreatePool();

		c_GelSetShader.m__inst_pool=c_GelSetShader.m__Inst_CreatePool();

		c_GelSheet.m__inst_pool=c_GelSheet.m__Inst_CreatePool();

		c_GelSkillsPoly.m__inst_pool=c_GelSkillsPoly.m__Inst_CreatePool();

		c_GelSpine.m__inst_pool=c_GelSpine.m__Inst_CreatePool();

		c_GelText.m__inst_pool=c_GelText.m__Inst_CreatePool();

		c_GelTextAtt.m__inst_pool=c_GelTextAtt.m__Inst_CreatePool();

		c_GelTextBox.m__inst_pool=c_GelTextBox.m__Inst_CreatePool();

		c_GelTextBoxAtt.m__inst_pool=c_GelTextBoxAtt.m__Inst_CreatePool();

		c_GelTimeWarp.m__inst_pool=c_GelTimeWarp.m__Inst_CreatePool();

		c_GelUnpackAnimFrame.m__inst_pool=c_GelUnpackAnimFrame.m__Inst_CreatePool();

		c_GelViewport.m__inst_pool=c_GelViewport.m__Inst_CreatePool();

		c_GGadget.m__inst_pool=c_GGadget.m__Inst_CreatePool();

		c_Grab.m__inst_pool=c_Grab.m__Inst_CreatePool();

		c_GridList.m__inst_pool=c_GridList.m__Inst_CreatePool();

		c_GuiDebugPrint.m__inst_pool=c_GuiDebugPrint.m__Inst_CreatePool();

		c_Iff.m__inst_pool=c_Iff.m__Inst_CreatePool();

		c_IffAnd.m__inst_pool=c_IffAnd.m__Inst_CreatePool();

		c_IffEqual.m__inst_pool=c_IffEqual.m__Inst_CreatePool();

		c_IffGT.m__inst_pool=c_IffGT.m__Inst_CreatePool();

		c_IffGTE.m__inst_pool=c_IffGTE.m__Inst_CreatePool();

		c_IffLT.m__inst_pool=c_IffLT.m__Inst_CreatePool();

		c_IffLTE.m__inst_pool=c_IffLTE.m__Inst_CreatePool();

		c_IffNotEqual.m__inst_pool=c_IffNotEqual.m__Inst_CreatePool();

		c_IffOr.m__inst_pool=c_IffOr.m__Inst_CreatePool();

		c_InitTweak.m__inst_pool=c_InitTweak.m__Inst_CreatePool();

		c_Lifetime.m__inst_pool=c_Lifetime.m__Inst_CreatePool();

		c_LockLayer.m__inst_pool=c_LockLayer.m__Inst_CreatePool();

		c_LookAt.m__inst_pool=c_LookAt.m__Inst_CreatePool();

		c_MacroSpawner.m__inst_pool=c_MacroSpawner.m__Inst_CreatePool();

		c_Message.m__inst_pool=c_Message.m__Inst_CreatePool();

		c_MessageExp.m__inst_pool=c_MessageExp.m__Inst_CreatePool();

		c_ModifyTweak.m__inst_pool=c_ModifyTweak.m__Inst_CreatePool();

		c_Motion_Blend_1D.m__inst_pool=c_Motion_Blend_1D.m__Inst_CreatePool();

		c_Motion_Clip.m__inst_pool=c_Motion_Clip.m__Inst_CreatePool();

		c_Mover.m__inst_pool=c_Mover.m__Inst_CreatePool();

		c_Mover3D.m__inst_pool=c_Mover3D.m__Inst_CreatePool();

		c_OnChild.m__inst_pool=c_OnChild.m__Inst_CreatePool();

		c_OnMessage.m__inst_pool=c_OnMessage.m__Inst_CreatePool();

		c_Over.m__inst_pool=c_Over.m__Inst_CreatePool();

		c_Phrase.m__inst_pool=c_Phrase.m__Inst_CreatePool();

		c_Physical.m__inst_pool=c_Physical.m__Inst_CreatePool();

		c_Pin.m__inst_pool=c_Pin.m__Inst_CreatePool();

		c_PinVP.m__inst_pool=c_PinVP.m__Inst_CreatePool();

		c_PlaceCamera.m__inst_pool=c_PlaceCamera.m__Inst_CreatePool();

		c_PlayAnim.m__inst_pool=c_PlayAnim.m__Inst_CreatePool();

		c_PlayMusicChannel.m__inst_pool=c_PlayMusicChannel.m__Inst_CreatePool();

		c_PlayNamed.m__inst_pool=c_PlayNamed.m__Inst_CreatePool();

		c_PlaySnd.m__inst_pool=c_PlaySnd.m__Inst_CreatePool();

		c_PooledNode.m_pool=new c_PooledNode().m_PooledNode_new();

		c_PooledNode2.m_pool=new c_PooledNode2().m_PooledNode_new();

		c_Probe.m_pool=new c_Probe().m_Probe_new();

		c_ProgressBar.m__inst_pool=c_ProgressBar.m__Inst_CreatePool();

		c_PulseAlpha.m__inst_pool=c_PulseAlpha.m__Inst_CreatePool();

		c_PulseColour.m__inst_pool=c_PulseColour.m__Inst_CreatePool();

		c_RandomTweak.m__inst_pool=c_RandomTweak.m__Inst_CreatePool();

		c_Readout.m__inst_pool=c_Readout.m__Inst_CreatePool();

		c_RenderStopper.m__inst_pool=c_RenderStopper.m__Inst_CreatePool();

		c_RequestCatalogue.m__inst_pool=c_RequestCatalogue.m__Inst_CreatePool();

		c_ResetTrail.m__inst_pool=c_ResetTrail.m__Inst_CreatePool();

		c_RTTOnce.m__inst_pool=c_RTTOnce.m__Inst_CreatePool();

		c_ScrollIndicator.m__inst_pool=c_ScrollIndicator.m__Inst_CreatePool();

		c_ScrollIndicatorBranch.m__inst_pool=c_ScrollIndicatorBranch.m__Inst_CreatePool();

		c_ScrollingList.m__inst_pool=c_ScrollingList.m__Inst_CreatePool();

		c_ScrollingListX.m__inst_pool=c_ScrollingListX.m__Inst_CreatePool();

		c_SelectChild.m__inst_pool=c_SelectChild.m__Inst_CreatePool();

		c_SelectFirst.m__inst_pool=c_SelectFirst.m__Inst_CreatePool();

		c_Selector.m__inst_pool=c_Selector.m__Inst_CreatePool();

		c_Serial_Array.m__inst_pool=c_Serial_Array.m__Inst_CreatePool();

		c_Serial_Array2.m__inst_pool=c_Serial_Array2.m__Inst_CreatePool();

		c_Serial_Array3.m__inst_pool=c_Serial_Array3.m__Inst_CreatePool();

		c_Serial_Array4.m__inst_pool=c_Serial_Array4.m__Inst_CreatePool();

		c_Serial_ColArray.m__inst_pool=c_Serial_ColArray.m__Inst_CreatePool();

		c_Serial_Colour.m__inst_pool=c_Serial_Colour.m__Inst_CreatePool();

		c_Serial_Container.m__inst_pool=c_Serial_Container.m__Inst_CreatePool();

		c_Serial_Dereferencer.m__inst_pool=c_Serial_Dereferencer.m__Inst_CreatePool();

		c_Serial_Envelope.m__inst_pool=c_Serial_Envelope.m__Inst_CreatePool();

		c_Serial_Expression.m__inst_pool=c_Serial_Expression.m__Inst_CreatePool();

		c_Serial_Float.m__inst_pool=c_Serial_Float.m__Inst_CreatePool();

		c_Serial_FloatArray.m__inst_pool=c_Serial_FloatArray.m__Inst_CreatePool();

		c_Serial_IndexedContainer.m__inst_pool=c_Serial_IndexedContainer.m__Inst_CreatePool();

		c_Serial_Int.m__inst_pool=c_Serial_Int.m__Inst_CreatePool();

		c_Serial_IntArray.m__inst_pool=c_Serial_IntArray.m__Inst_CreatePool();

		c_Serial_Pointer.m__inst_pool=c_Serial_Pointer.m__Inst_CreatePool();

		c_Serial_String.m__inst_pool=c_Serial_String.m__Inst_CreatePool();

		c_Serial_StringArray.m__inst_pool=c_Serial_StringArray.m__Inst_CreatePool();

		c_Serialisable.instPool=c_Serialisable.createPool();

		c_SetExp.m__inst_pool=c_SetExp.m__Inst_CreatePool();

		c_SetMessageScreen.m__inst_pool=c_SetMessageScreen.m__Inst_CreatePool();

		c_SetText.m__inst_pool=c_SetText.m__Inst_CreatePool();

		c_SetTweak.m__inst_pool=c_SetTweak.m__Inst_CreatePool();

		c_SetUniform_1F.m__inst_pool=c_SetUniform_1F.m__Inst_CreatePool();

		c_SetUniform_2F.m__inst_pool=c_SetUniform_2F.m__Inst_CreatePool();

		c_SetUniform_4F.m__inst_pool=c_SetUniform_4F.m__Inst_CreatePool();

		c_SetUniform_Colour.m__inst_pool=c_SetUniform_Colour.m__Inst_CreatePool();

		c_Spinner.m__inst_pool=c_Spinner.m__Inst_CreatePool();

		c_StoredTransforms.m__inst_pool=c_StoredTransforms.m__Inst_CreatePool();

		c_TextKerning.m__inst_pool=c_TextKerning.m__Inst_CreatePool();

		c_TexturePrep.m__inst_pool=c_TexturePrep.m__Inst_CreatePool();

		c_ToLowerCase.m__inst_pool=c_ToLowerCase.m__Inst_CreatePool();

		c_ToUpperCase.m__inst_pool=c_ToUpperCase.m__Inst_CreatePool();

		c_TweenAlpha.m__inst_pool=c_TweenAlpha.m__Inst_CreatePool();

		c_TweenAngle.m__inst_pool=c_TweenAngle.m__Inst_CreatePool();

		c_UIScreen_BadgeEditor.m__inst_pool=c_UIScreen_BadgeEditor.m__Inst_CreatePool();

		c_UIScreen_BadgeEditorPresets.m__inst_pool=c_UIScreen_BadgeEditorPresets.m__Inst_CreatePool();

		c_UIScreen_BoardTargets.m__inst_pool=c_UIScreen_BoardTargets.m__Inst_CreatePool();

		c_UIScreen_CloudSetup.instPool=c_UIScreen_CloudSetup.createPool();

		c_UIScreen_FixtureInfo.m__inst_pool=c_UIScreen_FixtureInfo.m__Inst_CreatePool();

		c_UIScreen_FormationMatch.m__inst_pool=c_UIScreen_FormationMatch.m__Inst_CreatePool();

		c_UIScreen_FormationMenu.m__inst_pool=c_UIScreen_FormationMenu.m__Inst_CreatePool();

		c_UIScreen_Help.m__inst_pool=c_UIScreen_Help.m__Inst_CreatePool();

		c_UIScreen_Home.m__inst_pool=c_UIScreen_Home.m__Inst_CreatePool();

		c_UIScreen_Income.m__inst_pool=c_UIScreen_Income.m__Inst_CreatePool();

		c_UIScreen_Keyboard.m__inst_pool=c_UIScreen_Keyboard.m__Inst_CreatePool();

		c_UIScreen_LeagueFixtures.m__inst_pool=c_UIScreen_LeagueFixtures.m__Inst_CreatePool();

		c_UIScreen_Leagues.m__inst_pool=c_UIScreen_Leagues.m__Inst_CreatePool();

		c_UIScreen_LevelUp.m__inst_pool=c_UIScreen_LevelUp.m__Inst_CreatePool();

		c_UIScreen_MainMenu.m__inst_pool=c_UIScreen_MainMenu.m__Inst_CreatePool();

		c_UIScreen_Match.m__inst_pool=c_UIScreen_Match.m__Inst_CreatePool();

		c_UIScreen_MatchHUD.m__inst_pool=c_UIScreen_MatchHUD.m__Inst_CreatePool();

		c_UIScreen_MatchInterval.m__inst_pool=c_UIScreen_MatchInterval.m__Inst_CreatePool();

		c_UIScreen_MatchReplayViewer.m__inst_pool=c_UIScreen_MatchReplayViewer.m__Inst_CreatePool();

		c_UIScreen_MatchStats.m__inst_pool=c_UIScreen_MatchStats.m__Inst_CreatePool();

		c_UIScreen_Message.m__inst_pool=c_UIScreen_Message.m__Inst_CreatePool();

		c_UIScreen_Negotiate.m__inst_pool=c_UIScreen_Negotiate.m__Inst_CreatePool();

		c_UIScreen_NewCard.m__inst_pool=c_UIScreen_NewCard.m__Inst_CreatePool();

		c_UIScreen_Online.m__inst_pool=c_UIScreen_Online.m__Inst_CreatePool();

		c_UIScreen_ProfileCompare.m__inst_pool=c_UIScreen_ProfileCompare.m__Inst_CreatePool();

		c_UIScreen_ProfilePlayer.m__inst_pool=c_UIScreen_ProfilePlayer.m__Inst_CreatePool();

		c_UIScreen_ProfileStaff.m__inst_pool=c_UIScreen_ProfileStaff.m__Inst_CreatePool();

		c_UIScreen_ProgressLoad.m__inst_pool=c_UIScreen_ProgressLoad.m__Inst_CreatePool();

		c_UIScreen_Question.m__inst_pool=c_UIScreen_Question.m__Inst_CreatePool();

		c_UIScreen_RedeemCode.m__inst_pool=c_UIScreen_RedeemCode.m__Inst_CreatePool();

		c_UIScreen_Rename.m__inst_pool=c_UIScreen_Rename.m__Inst_CreatePool();

		c_UIScreen_Results.m__inst_pool=c_UIScreen_Results.m__Inst_CreatePool();

		c_UIScreen_SaveSlots.m__inst_pool=c_UIScreen_SaveSlots.m__Inst_CreatePool();

		c_UIScreen_ScreenBlocker.m__inst_pool=c_UIScreen_ScreenBlocker.m__Inst_CreatePool();

		c_UIScreen_Settings.m__inst_pool=c_UIScreen_Settings.m__Inst_CreatePool();

		c_UIScreen_Setup.m__inst_pool=c_UIScreen_Setup.m__Inst_CreatePool();

		c_UIScreen_Social.m__inst_pool=c_UIScreen_Social.m__Inst_CreatePool();

		c_UIScreen_Splash.m__inst_pool=c_UIScreen_Splash.m__Inst_CreatePool();

		c_UIScreen_SponsorsOverlay.m__inst_pool=c_UIScreen_SponsorsOverlay.m__Inst_CreatePool();

		c_UIScreen_Squad.m__inst_pool=c_UIScreen_Squad.m__Inst_CreatePool();

		c_UIScreen_Staff.m__inst_pool=c_UIScreen_Staff.m__Inst_CreatePool();

		c_UIScreen_StaffHireList.m__inst_pool=c_UIScreen_StaffHireList.m__Inst_CreatePool();

		c_UIScreen_Store.m__inst_pool=c_UIScreen_Store.m__Inst_CreatePool();

		c_UIScreen_StoreInfo.m__inst_pool=c_UIScreen_StoreInfo.m__Inst_CreatePool();

		c_UIScreen_TargetsOverlay.m__inst_pool=c_UIScreen_TargetsOverlay.m__Inst_CreatePool();

		c_UIScreen_TeamTalk.m__inst_pool=c_UIScreen_TeamTalk.m__Inst_CreatePool();

		c_UIScreen_TrainingHUD.m__inst_pool=c_UIScreen_TrainingHUD.m__Inst_CreatePool();

		c_UIScreen_Transfer.m__inst_pool=c_UIScreen_Transfer.m__Inst_CreatePool();

		c_UIScreen_UnopenedPacks.m__inst_pool=c_UIScreen_UnopenedPacks.m__Inst_CreatePool();

		UITweet.m__inst_pool=UITweet.m__Inst_CreatePool();

		c_Unloader.m__inst_pool=c_Unloader.m__Inst_CreatePool();

		c_VerticalList.m__inst_pool=c_VerticalList.m__Inst_CreatePool();

		c_Wrap.m__inst_pool=c_Wrap.m__Inst_CreatePool();

		c_YDepth.m__inst_pool=c_YDepth.m__Inst_CreatePool();

		Call.pool=Call.createInstPool();

		CanApplyDraggedCard.instPool=CanApplyDraggedCard.instCreatePool();

		CardActionSlot.instPool=CardActionSlot.instCreatePool();

		CardAreaSlot.instPool=CardAreaSlot.instCreatePool();

		CardDraggable.instPool=CardDraggable.instCreatePool();

		CharacterSpacing.instPool=CharacterSpacing.instCreatePool();

		ClubFixturesScreen.instPool=ClubFixturesScreen.createPool();

		ClubProfileScreen.instPool=ClubProfileScreen.createPool();

		ClubScreen.instPool=ClubScreen.createPool();

		Collider.m__inst_pool=Collider.m__Inst_CreatePool();

		ColReadout.m__inst_pool=ColReadout.m__Inst_CreatePool();

		ComboExpression.instPool=ComboExpression.createPool();

		CommonUIScreen.instPool=CommonUIScreen.createPool();

		CompAwardScreen.instPool=CompAwardScreen.createPool();

		ControllerPopSelectableGroup.m__inst_pool=ControllerPopSelectableGroup.m__Inst_CreatePool();

		ControllerPress.m__inst_pool=ControllerPress.m__Inst_CreatePool();

		ControllerPushSelectableGroup.m__inst_pool=ControllerPushSelectableGroup.m__Inst_CreatePool();

		ControllerScrollList.m__inst_pool=ControllerScrollList.m__Inst_CreatePool();

		ControllerScrollListIcon.instPool=ControllerScrollListIcon.createPool();

		ControllerSelectable.instPool=ControllerSelectable.createPool();

		ControllerSetSelected.instPool=ControllerSetSelected.createPool();

		CurveText.instPool=CurveText.createPool();

		DilemmaScreen.instPool=DilemmaScreen.createPool();

		EmitPlacer.m__inst_pool=EmitPlacer.m__Inst_CreatePool();

		EmitPlacer3D.m__inst_pool=EmitPlacer3D.m__Inst_CreatePool();

		EmitSize.m__inst_pool=EmitSize.m__Inst_CreatePool();

		EmitSpinner.m__inst_pool=EmitSpinner.m__Inst_CreatePool();

		EndSeasonScreen.instPool=EndSeasonScreen.createPool();

		FadeAudio.m__inst_pool=FadeAudio.m__Inst_CreatePool();

		FadeChannel.m__inst_pool=FadeChannel.m__Inst_CreatePool();

		FlushUnusedAssets.m__inst_pool=FlushUnusedAssets.m__Inst_CreatePool();

		FollowCurve.m__inst_pool=FollowCurve.m__Inst_CreatePool();

		c_GScreen.instPool=c_GScreen.createPool();
		return 0;
	}

	static int bbInit8(){
		HorizontalList.instancePool=HorizontalList.createPool();

		IncrementTweak.m__inst_pool=IncrementTweak.m__Inst_CreatePool();

		NetworkStateCheckCatalogues.instPool=NetworkStateCheckCatalogues.instCreatePool();

		PauseSnd.instPool=PauseSnd.createInstPool();

		PooledList.m__inst_pool=PooledList.m__Inst_CreatePool();

		PooledRenderList.instPool=PooledRenderList.createPool();

		PooledRenderNode.pool=new PooledRenderNode().initPooledNode();

		Post.instPool=Post.createPool();

		Press.instPool=Press.createPool();

		PulseScale.m__inst_pool=PulseScale.m__Inst_CreatePool();

		ReadoutConcat.instPool=ReadoutConcat.createPool();

		Rearmer.instPool=Rearmer.createPool();

		RenderPacketList.instPool=RenderPacketList.createPool();

		RootMotion.m__inst_pool=RootMotion.m__Inst_CreatePool();

		c_SerialisableWithSearch.instPool=c_SerialisableWithSearch.createPool();

		Serialise.instPool=Serialise.createPool();

		SerialTable.instPool=SerialTable.createPool();

		SetColourValues.instPool=SetColourValues.createPool();

		Shine.instancePool=Shine.createPool();

		ShowCodeF.instancePool=ShowCodeF.createPool();

		ShowIf.instancePool=ShowIf.createPool();

		ShowIfFloat.instancePool=ShowIfFloat.createPool();

		ShowIfString.instancePool=ShowIfString.createPool();

		ShowNameF.instancePool=ShowNameF.createPool();

		ShowNameL.instancePool=ShowNameL.createPool();

		ShowSeed.instancePool=ShowSeed.createPool();

		ShowShell.instancePool=ShowShell.createPool();

		ShowStadiumName.m__inst_pool=ShowStadiumName.m__Inst_CreatePool();

		ShowTeamName.m__inst_pool=ShowTeamName.m__Inst_CreatePool();

		SingletonDoodad.m__inst_pool=SingletonDoodad.m__Inst_CreatePool();

		SizeToFit.m__inst_pool=SizeToFit.m__Inst_CreatePool();

		Skew.m__inst_pool=Skew.m__Inst_CreatePool();

		SnappingList.instPool=SnappingList.createPool();

		SortByRef.instPool=SortByRef.createPool();

		Spawner.instPool=Spawner.createPool();

		StadiumModelFade.m__inst_pool=StadiumModelFade.m__Inst_CreatePool();

		StringReadout.pool=StringReadout.createPool();

		TapBall3D.instPool=TapBall3D.createPool();

		TScreenCardPrep.instPool=TScreenCardPrep.createPool();

		UiFacilityScreen.instPool=UiFacilityScreen.createInstPool();

		UIScreen_AnimatedLeague.m__inst_pool=UIScreen_AnimatedLeague.m__Inst_CreatePool();

		UIScreenEndSeasonRelocate.instPool=UIScreenEndSeasonRelocate.createInstPool();

		UIScreenFaceEdit.instPool=UIScreenFaceEdit.createInstPool();

		UIScreenFaceGen.instPool=UIScreenFaceGen.createInstPool();

		UIScreenFacilityEditor.instPool=UIScreenFacilityEditor.createInstPool();

		UIScreenFakeAd.instPool=UIScreenFakeAd.createInstPool();

		UIScreenFinances.instPool=UIScreenFinances.createInstPool();

		c_UIScreen_KitEditor.m__inst_pool=c_UIScreen_KitEditor.m__Inst_CreatePool();

		UIScreenManager.m__inst_pool=UIScreenManager.m__Inst_CreatePool();

		UIScreenMatchEngineDebug.m__inst_pool=UIScreenMatchEngineDebug.m__Inst_CreatePool();

		c_UIScreen_Search.m__inst_pool=c_UIScreen_Search.m__Inst_CreatePool();

		UpdateTouch.m__inst_pool=UpdateTouch.m__Inst_CreatePool();

		AnimModel.map=new c_StringMap5().m_StringMap_new();

		AtlasManager.database=new c_StringMap5().m_StringMap_new();
		AtlasManager.imagePath=new c_PathStack().m_PathStack_new();
		AtlasManager.atlasesPath=new c_PathStack().m_PathStack_new();
		AtlasManager.texturePath=new c_PathStack().m_PathStack_new();
		AtlasManager.atlasesRequired=new c_Bitfield().m_Bitfield_new3();
		AtlasManager.atlasesLoaded=new c_Bitfield().m_Bitfield_new3();
		AtlasManager.unloadIfPossible=new c_Bitfield().m_Bitfield_new3();
		AtlasManager.dummyatlasRequirements=new c_Bitfield().m_Bitfield_new3();

		bb_collections.g_DEFAULT_COMPARATOR=new c_DefaultComparator().m_DefaultComparator_new();

		bb_delayutils.g_Delayed=new c_DelayedActions().m_DelayedActions_new();

		bb_gamestate.g_currentDateTime=new DateTime();
		bb_gamestate.g_workingDateTime=new DateTime();

		bb_graphics.g_context=new c_GraphicsContext().m_GraphicsContext_new();

		// -z up: a quarter turn about x takes -z to the view's up (-y)
		bb_mat4.g_UP_NEGZ=new c_Mat4().m_Mat4_new();
		bb_mat4.g_UP_NEGZ.p_Set35(bb_mat4.g_PitchMatrix(-90.0f));

		bb_serial_container.g_generatedSerialContainerRegistry=new c_StringMap5().m_StringMap_new();

		bb_serialise.g_serial_root=new Serialise().initSerialise();

		bb_timers.g_frameLerp=new c_GLerp().m_GLerp_new();
		// no clock reading yet: a game started again in the same process counts its time from its own start
		bb_timers.g_millisecsCount=0;

		BufferHandle.m_scheduleHead=new BufferHandle().m_BufferHandle_new();

		CloudSetupScreen.cloudCallbacks=new c_ManagerCloudCallbacks().m_ManagerCloudCallbacks_new();

		c_AnimTransition.m_working=new c_AnimTransition[]{new c_AnimTransition().m_AnimTransition_new(),new c_AnimTransition().m_AnimTransition_new(),new c_AnimTransition().m_AnimTransition_new(),new c_AnimTransition().m_AnimTransition_new(),new c_AnimTransition().m_AnimTransition_new()};

		c_AudioManager.m_audioPath=new c_PathStack().m_PathStack_new();

		c_BoneAnimPack.m_map=new c_StringMap5().m_StringMap_new();

		c_CardEngine.m_dragAndDropDisabler=new DragAndDropDisabler().init();

		c_Cloud.m_catListener=new c_CloudListener().m_CloudListener_new();
		c_Cloud.m_commands=new c_ArrayList24().m_ArrayList_new();
		c_Cloud.m_allCohortFiles=new c_StringMap6().m_StringMap_new();
		c_Cloud.m_configStrings=new c_StringMap6().m_StringMap_new();

		c_ControllerButtonBlockExcept.m_workingBlockStack=new c_IntStack().m_IntStack_new2();

		c_DefineStyleTemplateHelper.m_map=new c_EXMap().m_EXMap_new();

		c_DynamicOverlayLayers.m__Screen_DOL_Controllers=new c_Stack23();
		c_DynamicOverlayLayers.m__Shell_Chain=new c_Stack9().m_Stack_new();

		c_EX_BakedTrans.m_propertyMap=new c_StringMap5().m_StringMap_new();

		bb_fontrenderer.g_CLEAR_COLOR=new c_GColour().initFromRgba(0.0f,0.0f,0.0f,0.0f);
		c_EX_ColLerp.m_workCol=new c_GColour().initEmpty();

		c_EX_Gel.m_propertyMap=new c_StringMap5().m_StringMap_new();

		c_EX_Gel_Animation.m_propertyMap=new c_StringMap5().m_StringMap_new();

		c_EX_Gel_Image.m_propertyMap=new c_StringMap5().m_StringMap_new();

		c_EX_Gel_Text.m_propertyMap=new c_StringMap5().m_StringMap_new();

		c_EX_Lerp.m_workCol=new c_GColour().initEmpty();

		c_EX_LerpSnap.m_workCol=new c_GColour().initEmpty();

		c_EX_Sheet.m_propertyMap=new c_StringMap5().m_StringMap_new();

		c_EX_TempExp.m_workCol=new c_GColour().initEmpty();

		c_EX_VarDecl.m_currentVars=new c_List9();

		c_EX_VarString.m_tmpCol=new c_GColour().initEmpty();

		c_FakeConfigComponent.m_table=new c_StringMap6().m_StringMap_new();

		c_GColour.white=new c_GColour().initEmpty();

		c_Gel.m_identityTrans=new GTransform().m_GTransform_new();
		c_Gel.m_colstack=new GColourStack().init();
		c_Gel.m_identityMatrix=new c_GMatrix().m_GMatrix_new();

		c_GelControllerSelectableGroup.m_currentGroup=new c_Stack13().m_Stack_new();
		c_GelControllerSelectableGroup.m_currentGroupCount=new c_Stack15().m_Stack_new();

		// the unit axes that a sheet's matrix turns into its own (p_LocalMatrix)
		c_GelSheet.m_gxAxis=new c_Vec3().m_Vec3_new2(1.0f,0.0f,0.0f);
		c_GelSheet.m_gyAxis=new c_Vec3().m_Vec3_new2(0.0f,1.0f,0.0f);
		c_GelSheet.m_gzAxis=new c_Vec3().m_Vec3_new2(0.0f,0.0f,1.0f);
		c_GelSheet.m_p3=new c_Vec3().m_Vec3_new();

		c_GelSpine.m_skelcounts=new c_StringMap7().m_StringMap_new();

		c_GelText.m_textTrans=new c_GMatrix().m_GMatrix_new();
		c_GelText.m_defaultShadowCol=new c_GColour().initEmpty();

		c_GelViewport.m_loading=new c_Stack19();

		c_GGadget.m_manSource=new SourceFile().initSourceFile();

		c_GLocaleListener.m_mainmap=new c_StringMap13().m_StringMap_new();
		c_GLocaleListener.m_dlcmap=new c_StringMap12().m_StringMap_new();

		c_GShell.m_shellList=new c_List2();
		c_GShell.m_shellMap=new c_StringMap5().m_StringMap_new();
		c_GShell.m_assemble_packets=new c_RenderPacket().m_RenderPacket_new();
		// the two render-to-texture lists m_GrabLastFrame swaps
		c_GShell.m_assemble_RTT=new c_ArrayList6().m_ArrayList_new();
		c_GShell.m_pending_RTT=new c_ArrayList6().m_ArrayList_new();

		c_GUIInterface.touchPos=new Point().init();
		c_GUIInterface.touchStartPos=new Point().init();

		c_Language.m_languageStack=new c_Stack18();

		c_LookAt.m_camPos=new c_Vec3().m_Vec3_new();
		c_LookAt.m_target=new c_Vec3().m_Vec3_new();
		c_LookAt.m_workTrans=new c_Mat4().m_Mat4_new();

		c_ModelBase.m_modelPath=new c_PathStack().m_PathStack_new();

		c_ModelBuffer.m_map=new c_StringMap5().m_StringMap_new();

		c_OnMessage.m_listeners=new c_Instantiatable().m_Instantiatable_new();

		c_ParseImport.m_imported=new c_List8().m_List_new();
		c_ParseImport.m_importedSourceFiles=new c_StringMap5().m_StringMap_new();

		c_ParseTextureGroup.m_textureGroups=new c_StringMap16().m_StringMap_new();

		c_Phrase.m_emptyTuple=new c_EX_Tuple().m_EX_Tuple_new2();
		c_Phrase.m_parsed=new c_Phrase().m_Phrase_new();

		c_Pin.m_punit=new c_Vec3().m_Vec3_new();
		c_Pin.m_punitt=new c_Vec3().m_Vec3_new();
		c_Pin.m_workpos=new c_Vec3().m_Vec3_new();
		c_Pin.m_workposproj=new c_Vec3().m_Vec3_new();
		c_Pin.m_worktrans=new c_GMatrix().m_GMatrix_new();

		c_PinVP.m_workpos=new c_Vec3().m_Vec3_new();
		c_PinVP.m_workposproj=new c_Vec3().m_Vec3_new();
		c_PinVP.m_worktrans=new c_GMatrix().m_GMatrix_new();

		c_PlaceCamera.m_target=new c_Vec3().m_Vec3_new();

		c_Probe.m_active=new c_Probe().m_Probe_new();

		c_Raycasting.m_BSphere_Pos=new c_Vec3().m_Vec3_new();
		c_Raycasting.m_V1=new c_Vec3().m_Vec3_new();
		c_Raycasting.m_V2=new c_Vec3().m_Vec3_new();
		c_Raycasting.m_V3=new c_Vec3().m_Vec3_new();
		c_Raycasting.m_Edge_One=new c_Vec3().m_Vec3_new();
		c_Raycasting.m_Edge_Two=new c_Vec3().m_Vec3_new();
		c_Raycasting.m_h=new c_Vec3().m_Vec3_new();
		c_Raycasting.m_q=new c_Vec3().m_Vec3_new();
		c_Raycasting.m_s=new c_Vec3().m_Vec3_new();

		c_RenderState.m_default_uniformset=new c_UniformSet().m_UniformSet_new();
		c_RenderState.m_default_modelTrans=new c_Mat4().m_Mat4_new();
		c_RenderState.m_trans_stack=new c_StateStack().m_StateStack_new();
		c_RenderState.m_shader_stack=new c_StateStack().m_StateStack_new();
		c_RenderState.m_default_camera=new Camera().init();

		c_RenderState_Out.m_default_camera=new CameraSnapshot().init2();
		c_RenderState_Out.m_default_modelTrans=new c_Mat4().m_Mat4_new();

		c_SpineSkeletonDataCache.m_spinaryfolder=new c_PathStack().m_PathStack_new();

		c_StaticModel.m_map=new c_StringMap5().m_StringMap_new();

		c_StoredTransforms.m_transforms=new c_StringMap5().m_StringMap_new();

		c_Stream.m__tmp=new c_DataBuffer().init(16,false);

		// the separators the write side joins with
		c_TBid.m_split=new c_SplitString().m_SplitString_new2("|");

		c_TextAttributesWrapper.m_terminator=new c_TextAttributes().m_TextAttributes_new();

		// five working slots, as Tmp cycles through
		c_TInterceptPoint.m_workingCache=new c_TInterceptPoint[]{new c_TInterceptPoint().m_TInterceptPoint_new(),new c_TInterceptPoint().m_TInterceptPoint_new(),new c_TInterceptPoint().m_TInterceptPoint_new(),new c_TInterceptPoint().m_TInterceptPoint_new(),new c_TInterceptPoint().m_TInterceptPoint_new()};
		c_TInterceptPoint.m_working=new c_TInterceptPoint().m_TInterceptPoint_new();

		c_TLocaleListener.m_map=new c_StringMap12().m_StringMap_new();

		c_TMatchPlayerStack.m_working=new c_TMatchPlayerStack[]{new c_TMatchPlayerStack().m_TMatchPlayerStack_new(),new c_TMatchPlayerStack().m_TMatchPlayerStack_new(),new c_TMatchPlayerStack().m_TMatchPlayerStack_new(),new c_TMatchPlayerStack().m_TMatchPlayerStack_new(),new c_TMatchPlayerStack().m_TMatchPlayerStack_new()};

		c_TMatchTeam.m_newpathGadgets=new c_Stack26().m_Stack_new();

		c_TMatchTouch.m_ptouch_last1=new c_TMyPoint().m_TMyPoint_new();
		c_TMatchTouch.m_ptouch_actualstart1=new c_TMyPoint().m_TMyPoint_new();

		c_TMyVector.m_working1=new c_TMyVector().m_TMyVector_new();
		c_TMyVector.m_working2=new c_TMyVector().m_TMyVector_new();

		c_TNation.m_availableNations=new c_IntStack().m_IntStack_new2();

		c_TouchInterface.m_touchpoint=new Point().init();
		c_TouchInterface.m_touchstart=new Point().init();

		c_TouchPacket.m_head=new c_RenderPacket().m_RenderPacket_new();

		c_TPlayer.m_iapStaffCache=new c_StringMap25().m_StringMap_new();

		c_TQuickMessage.m_glist=new c_List25();
		c_TrophyLog.m_glist=new c_List32().m_List_new();

		// named after their screens, which they load and close by those names, as the club profile's controller
		c_TScreen_BadgeEditor.m_DOLController=new DOLControllerBadgeEditor().initDOLControllerBadgeEditor("badgeeditor");

		c_TScreen_BadgeEditorPresets.m_DOLController=new DOLControllerBadgeEditorPresets().initDOLControllerBadgeEditorPresets("badgeeditorpresets");

		c_TScreen_ClubProfile.m_Fixtures=new c_LayoutController_ClubFixtures().m_LayoutController_ClubFixtures_new();
		// named after its screen, which it loads and closes by that name, as the redeem-code and rename controllers
		c_TScreen_ClubProfile.m_DOLController=new DOLControllerClubProfile().initDOLControllerClubProfile("clubprofile");

		c_TScreen_CommonUI.m_carousel=new CardCarousel();

		// named after its screen, which it closes by that name, as the club profile's controller
		c_TScreen_FixtureInfo.m_DOLController=new DOLControllerFixtureInfo().initDOLControllerFixtureInfo("fixtureinfo");

		c_TScreen_FormationMenu.m_FormationCommon=new c_LayoutController_FormationCommon().m_LayoutController_FormationCommon_new();
		c_TScreen_FormationMenu.m_Formation2=new c_LayoutController_FormationMenu().m_LayoutController_FormationMenu_new();
		c_TScreen_FormationMenu.m_FormationCallback=new FormationCallbackMenu().init();
		c_TScreen_FormationMenu.m_upsellController=new c_FormationUpsellController().m_FormationUpsellController_new();
		c_TScreen_Squad.m_fullSquadList=new c_FullSquadListController().m_FullSquadListController_new();

		FormationMatchScreen.formationCommon=new c_LayoutController_FormationCommon().m_LayoutController_FormationCommon_new();
		FormationMatchScreen.formation2=new c_LayoutController_FormationMatch().m_LayoutController_FormationMatch_new();
		KitEditorScreen.dolController=new DOLControllerKitEditor().initDOLControllerKitEditor("kiteditor");
		ProfilePlayerScreen.dolController=new c_DOLController_ProfilePlayer().m_DOLController_ProfilePlayer_new("profileplayer");

		c_TScreen_Home.m_messageQueue=new c_Stack24();

		c_TScreen_Match.m_commentaryQueue=new c_List35();

		c_TScreen_Message.m_dataStack=new c_Stack24();

		c_TScreen_Negotiate.m_negotiation=new c_NegotiationController().m_NegotiationController_new();

		c_TScreen_ProfileStaff.m_DOLController=new c_DOLController_ProfileStaff().m_DOLController_ProfileStaff_new("profilestaff");

		// each overlay controller named after its screen, which it loads and closes by that name
		c_TScreen_RedeemCode.m_DOLController=new c_DOLController_RedeemCode().m_DOLController_RedeemCode_new("redeemcode");

		c_TScreen_Rename.m_DOLController=new c_DOLController_Rename().m_DOLController_Rename_new("rename");

		c_TScreen_Social.m_DOLController=new c_DOLController_Social().m_DOLController_Social_new("social");

		c_TScreen_SponsorsOverlay.m_DOLController=new c_DOLController_SponsorsOverlay().m_DOLController_SponsorsOverlay_new("sponsorsoverlay");

		c_TScreen_Store.m_DOLController=new c_DOLController_Store().m_DOLController_Store_new("store");

		c_TTableData.m_data=new c_SplitString().m_SplitString_new2("/");
		// a fixture's fields, as p_GetWriteData separates them
		c_TFixture.data=new c_SplitString().m_SplitString_new2("/");

		c_CachedTextPacketFR.workCol=new c_GColour().initEmpty();

		CameraSnapshot.scratch1=new c_Vec3().m_Vec3_new();
		CameraSnapshot.scratch2=new c_Vec3().m_Vec3_new();
		CameraSnapshot.invertY=new c_Mat4().m_Mat4_new();

		CrowdBuffer.map=new c_StringMap5().m_StringMap_new();

		CurvePack.map=new c_StringMap5().m_StringMap_new();

		DebugButton.glist=new c_List41();

		DLCService.urlCacheCur=new c_URLCache().m_URLCache_new();
		DLCService.urlCachePrev=new c_URLCache().m_URLCache_new();

		FakeAdScreen.onlineIds=new c_IntMap8().m_IntMap_new();
		FakeAdScreen.offlineIds=new c_IntMap8().m_IntMap_new();

		FontManagerFR.m_fontPath=new c_PathStack().m_PathStack_new();

		FormationMatchScreen.formationCallback=new FormationCallbackMatch().m_FormationCallbackMatch_new();
		FormationMatchScreen.subbedStack=new FormationMatchSubbedStack().init();
		FormationMatchScreen.workingSubbedStack=new FormationMatchSubbedStack().init();

		c_GScreen.m_screenList=new c_List6().m_List_new();
		c_GScreen.transtackRoot=new GTransform().m_GTransform_new();
		c_GScreen.templateMap=new c_StringMap5().m_StringMap_new();

		IntClassWrapper.working=new IntClassWrapper().initIntClassWrapper2();

		JsonNumber.zero=new JsonNumber().initJsonNumber("0");

		ManagerScreen.dolController=new DOLControllerManager().initDOLControllerManager("manager");
		TScreenSearch.dolController=new c_DOLController_Search().m_DOLController_Search_new("search");

		MatchReplayViewer.dolController=new c_DOLController_MatchReplayViewer().m_DOLController_MatchReplayViewer_new("matchreplayviewer");

		c_PumpStation.m_main=new c_PumpStation().m_PumpStation_new();

		SavedProductInfo.m_savedEntries=new c_StringMap14().m_StringMap_new();

		c_SceneFactory.m_workTrans=new GTransform().m_GTransform_new();

		StadiumModelFade.m_workingRay=new c_Ray().m_Ray_new2();

		SubSurfaceArray.m_identityTrans=new GTransform().m_GTransform_new();

		c_TCompetition.compMap=new c_IntMap6().m_IntMap_new();

		// working values their users fill in place
		AnimModelConfig.unpackOffset=new float[3];
		c_DynamicProject.m_proj=new c_Vec3().m_Vec3_new();
		c_DynamicProject.m_origin=new c_Vec3().m_Vec3_new();
		c_DynamicProject.m_norm=new c_Vec3().m_Vec3_new();
		c_ProjectHelper.m_proj=new c_Vec3().m_Vec3_new();
		c_ProjectHelper.m_origin=new c_Vec3().m_Vec3_new();
		c_ProjectHelper.m_norm=new c_Vec3().m_Vec3_new();
		c_MatchAnticipate.m_workingPlayers=new c_TMatchPlayerStack().m_TMatchPlayerStack_new();
		c_MatchAnticipate.m_workingData=new c_MatchAnticipateData().m_MatchAnticipateData_new();
		c_Vec3.m_Zero=new c_Vec3().m_Vec3_new();
		JsonNull.instance=new JsonNull().initJsonNull();
		// the widest branch of m_ReloadMappingsGeneral writes maps 0 to 3
		c_NameMappings.m_maxMaps=4;
		c_NameMappings.m_mappings=new c_ArrayList13().m_ArrayList_new();
		c_NameMappings.m_mappingsLastName=new c_ArrayList13().m_ArrayList_new();

		// working objects that no code assigns, only reads
		TScreenSearch.upsellController=new c_FormationUpsellController().m_FormationUpsellController_new();
		DownloadImageManager.downloadedImages=new c_StringMap5().m_StringMap_new();
		PlayerPositionPicker.dict=new c_StringMap23().m_StringMap_new();
		SubSurfaceArray.m_arrays=new c_StringMap5().m_StringMap_new();
		bb_asyncevent.g__sources=new c_Stack25();
		bb_gui_frameworks.g_QGR_Current_ref=new c_Stack33();
		bb_gui_frameworks.g_GelSpine_currentSpine=new c_Stack34();
		bb_ogles2rend.g_workmat4=new c_Mat4().m_Mat4_new();
		c_ATrainingObject.m_gstack=new c_Stack42();
		c_CardPackRule.m_dict=new c_StringMap24().m_StringMap_new();
		c_EX_Format.m_builder=new c_StringBuilder().m_StringBuilder_new();
		c_FaceInstantiator.m_facePath=new c_PathStack().m_PathStack_new();
		c_NamedChannel.m_map=new c_StringMap5().m_StringMap_new();
		c_ParseCategory.m_catstack=new CategoryStack().init();
		c_ParseCategory.m_categories=new c_StringMap5().m_StringMap_new();
		c_ParseLod.m_categoryNames=new c_StringMap7().m_StringMap_new();
		c_PendingPackSave.claimedPacks=new c_List8().m_List_new();
		c_PendingPackSave.unsavedPacks=new c_List8().m_List_new();
		c_Person.fnames=new PersonNamesGroup().init();
		c_Person.lnames=new PersonNamesGroup().init();
		c_Pin.m_workbaked=new c_GMatrix().m_GMatrix_new();
		c_PinVP.m_workbaked=new c_GMatrix().m_GMatrix_new();
		c_PlaceCamera.m_workTrans=new c_Mat4().m_Mat4_new();
		c_Sequence_Factory.m_sources=new c_Stack32();
		c_SerialPublicist.m_accessorPath=new c_StringBuilder().m_StringBuilder_new();
		c_SerialPublicist.m_localPath=new c_StringBuilder().m_StringBuilder_new();
		c_SpineSkeletonDataCache.m_cache=new c_StringMap5().m_StringMap_new();
		c_TClub.m_clubmap=new c_IntMap4().m_IntMap_new();
		c_TClub.m_workingClubmap=new c_IntMap4().m_IntMap_new();
		c_TClub.m_cachedData=new c_IntMap5().m_IntMap_new();
		c_TFootball.m_glist=new c_List37();
		c_TLocale.m_touppersb=new c_StringBuilder().m_StringBuilder_new();
		c_TMatchTouch.m_ptouch_offset=new c_TMyPoint().m_TMyPoint_new();
		c_TMatchTouch.m_ptouch_start1=new c_TMyPoint().m_TMyPoint_new();
		c_TMatchTouch.m_ptouch_start2=new c_TMyPoint().m_TMyPoint_new();
		c_TMatchTouch.m_ptouch_mstart1=new c_TMyPoint().m_TMyPoint_new();
		c_TMatchTouch.m_ptouch_mstart2=new c_TMyPoint().m_TMyPoint_new();
		c_TScreen_FormationMenu.m_formationBackup=new c_StringMap27().m_StringMap_new();
		c_TScreen_Match.m_queuedMatchCommentTime=new c_Stack9().m_Stack_new();
		c_TScreen_Match.m_queuedMatchComments=new c_Stack43();
		c_TScreen_Online.m_pointsData=new c_ArrayList44().m_ArrayList_new();
		c_TScreen_Online.m_financialData=new c_ArrayList45().m_ArrayList_new();
		c_TextLTR.m_workspace=new c_StringBuilder().m_StringBuilder_new();
		c_Tweaks.extraTweakFiles=new c_StringStack().m_StringStack_new2();
		c_UIScreen_UnopenedPacks.m_packs=new c_ArrayList19().m_ArrayList_new();

		// the reflected classes c___GetClass indexes; 3..13 have no class info yet
		bb_reflection.g__classes=new c_ClassInfo[14];
		bb_reflection.g__classes[0]=new ObjectClassInfo().construct();
		bb_reflection.g__classes[1]=new ThrowableClassInfo().construct();
		bb_reflection.g__classes[2]=new DiddyExceptionClassInfo().construct();
		bb_reflection.g__unknownClass=new c_UnknownClass().m_UnknownClass_new();

		c_DefaultCallbacks.m_inst=new c_DefaultCallbacks().m_DefaultCallbacks_new();

		c_EX_Abs.m_inst=new c_EX_Abs().m_EX_Abs_new();

		c_EX_ACos.m_inst=new c_EX_ACos().m_EX_ACos_new();

		c_EX_And.m_inst=new c_EX_And().m_EX_And_new();

		c_EX_AngleDiff.m_inst=new c_EX_AngleDiff().m_EX_AngleDiff_new();

		c_EX_AngLerp.m_inst=new c_EX_AngLerp().m_EX_AngLerp_new();

		c_EX_AnimLayerTime.m_inst=new c_EX_AnimLayerTime().m_EX_AnimLayerTime_new();

		c_EX_AnimState.m_inst=new c_EX_AnimState().m_EX_AnimState_new();

		c_EX_ASin.m_inst=new c_EX_ASin().m_EX_ASin_new();

		c_EX_ATan.m_inst=new c_EX_ATan().m_EX_ATan_new();

		c_EX_Atan2.m_inst=new c_EX_Atan2().m_EX_Atan2_new();

		c_EX_BakedTrans_IX.m_inst=new c_EX_BakedTrans_IX().m_EX_BakedTrans_IX_new();

		c_EX_BakedTrans_IY.m_inst=new c_EX_BakedTrans_IY().m_EX_BakedTrans_IY_new();

		c_EX_BakedTrans_JX.m_inst=new c_EX_BakedTrans_JX().m_EX_BakedTrans_JX_new();

		c_EX_BakedTrans_JY.m_inst=new c_EX_BakedTrans_JY().m_EX_BakedTrans_JY_new();

		c_EX_BakedTrans_X.m_inst=new c_EX_BakedTrans_X().m_EX_BakedTrans_X_new();

		c_EX_BakedTrans_Y.m_inst=new c_EX_BakedTrans_Y().m_EX_BakedTrans_Y_new();

		c_EX_BitwiseAnd.m_inst=new c_EX_BitwiseAnd().m_EX_BitwiseAnd_new();

		c_EX_Cash.m_inst=new c_EX_Cash().m_EX_Cash_new();

		c_EX_Clamp.m_inst=new c_EX_Clamp().m_EX_Clamp_new();

		c_EX_CloseBracket.m_inst=new c_EX_CloseBracket().m_EX_CloseBracket_new();

		c_EX_ColLerp.m_inst=new c_EX_ColLerp().m_EX_ColLerp_new();

		c_EX_Commas.m_inst=new c_EX_Commas().m_EX_Commas_new();

		c_EX_Concat.m_inst=new c_EX_Concat().m_EX_Concat_new();

		c_EX_Contains.m_inst=new c_EX_Contains().m_EX_Contains_new();

		c_EX_Cos.m_inst=new c_EX_Cos().m_EX_Cos_new();

		c_EX_CurrentBakedTrans.m_inst=new c_EX_CurrentBakedTrans().m_EX_CurrentBakedTrans_new();

		c_EX_CurrentGel.m_inst=new c_EX_CurrentGel().m_EX_CurrentGel_new();

		c_EX_CurrentSheet.m_inst=new c_EX_CurrentSheet().m_EX_CurrentSheet_new();

		c_EX_CurrentSheetParent.m_inst=new c_EX_CurrentSheetParent().m_EX_CurrentSheetParent_new();

		c_EX_Curve.m_inst=new c_EX_Curve().m_EX_Curve_new();

		c_EX_Divide.m_inst=new c_EX_Divide().m_EX_Divide_new();

		c_EX_Either.m_inst=new c_EX_Either().m_EX_Either_new();

		c_EX_EndsWith.m_inst=new c_EX_EndsWith().m_EX_EndsWith_new();

		c_EX_Equal.m_inst=new c_EX_Equal().m_EX_Equal_new();

		c_EX_Eval.m_inst=new c_EX_Eval().m_EX_Eval_new();

		c_EX_Face.m_inst=new c_EX_Face().m_EX_Face_new();

		c_EX_False.m_inst=new c_EX_False().m_EX_False_new();

		c_EX_Float.m_negone=new c_EX_Float().m_EX_Float_new2(-1.0f);
		c_EX_Float.m_zero=new c_EX_Float().m_EX_Float_new2(0.0f);
		c_EX_Float.m_one=new c_EX_Float().m_EX_Float_new2(1.0f);

		c_EX_Floor.m_inst=new c_EX_Floor().m_EX_Floor_new();

		c_EX_Format.m_inst=new c_EX_Format().m_EX_Format_new();

		c_EX_FramerateAngLerp.m_inst=new c_EX_FramerateAngLerp().m_EX_FramerateAngLerp_new();

		c_EX_FramerateLerp.m_inst=new c_EX_FramerateLerp().m_EX_FramerateLerp_new();

		c_EX_FramerateLerpSnap.m_inst=new c_EX_FramerateLerpSnap().m_EX_FramerateLerpSnap_new();

		c_EX_FrameTime.m_inst=new c_EX_FrameTime().m_EX_FrameTime_new();

		c_EX_Gel_Alpha.m_parinst=new c_EX_Gel_Alpha().m_EX_Gel_Alpha_new2();
		c_EX_Gel_Alpha.m_inst=new c_EX_Gel_Alpha().m_EX_Gel_Alpha_new2();

		c_EX_Gel_Angle.m_parinst=new c_EX_Gel_Angle().m_EX_Gel_Angle_new2();
		c_EX_Gel_Angle.m_inst=new c_EX_Gel_Angle().m_EX_Gel_Angle_new2();

		c_EX_Gel_Animation.m_parinst=new c_EX_Gel_Animation().m_EX_Gel_Animation_new2();
		c_EX_Gel_Animation.m_inst=new c_EX_Gel_Animation().m_EX_Gel_Animation_new2();

		c_EX_Gel_Animation_NormTime.m_inst=new c_EX_Gel_Animation_NormTime().m_EX_Gel_Animation_NormTime_new();

		c_EX_Gel_Animation_Playing.m_inst=new c_EX_Gel_Animation_Playing().m_EX_Gel_Animation_Playing_new();

		c_EX_Gel_Animation_Speed.m_inst=new c_EX_Gel_Animation_Speed().m_EX_Gel_Animation_Speed_new();

		c_EX_Gel_Animation_Time.m_inst=new c_EX_Gel_Animation_Time().m_EX_Gel_Animation_Time_new();

		c_EX_Gel_Animation_Weight.m_inst=new c_EX_Gel_Animation_Weight().m_EX_Gel_Animation_Weight_new();

		c_EX_Gel_Bottom.m_inst=new c_EX_Gel_Bottom().m_EX_Gel_Bottom_new2();
		c_EX_Gel_Bottom.m_parinst=new c_EX_Gel_Bottom().m_EX_Gel_Bottom_new2();

		c_EX_Gel_CardSlot_ForceDrag.m_inst=new c_EX_Gel_CardSlot_ForceDrag().m_EX_Gel_CardSlot_ForceDrag_new();

		c_EX_Gel_Colour.m_inst=new c_EX_Gel_Colour().m_EX_Gel_Colour_new2();
		c_EX_Gel_Colour.m_parinst=new c_EX_Gel_Colour().m_EX_Gel_Colour_new2();

		c_EX_Gel_ColourMasked.m_inst=new c_EX_Gel_ColourMasked().m_EX_Gel_ColourMasked_new();

		c_EX_Gel_Depth.m_inst=new c_EX_Gel_Depth().m_EX_Gel_Depth_new2();
		c_EX_Gel_Depth.m_parinst=new c_EX_Gel_Depth().m_EX_Gel_Depth_new2();

		c_EX_Gel_Distance.m_parinst=new c_EX_Gel_Distance().m_EX_Gel_Distance_new2();
		c_EX_Gel_Distance.m_inst=new c_EX_Gel_Distance().m_EX_Gel_Distance_new2();

		c_EX_Gel_H.m_parinst=new c_EX_Gel_H().m_EX_Gel_H_new2();
		c_EX_Gel_H.m_inst=new c_EX_Gel_H().m_EX_Gel_H_new2();

		c_EX_Gel_HandleX.m_parinst=new c_EX_Gel_HandleX().m_EX_Gel_HandleX_new2();
		c_EX_Gel_HandleX.m_inst=new c_EX_Gel_HandleX().m_EX_Gel_HandleX_new2();

		c_EX_Gel_HandleY.m_parinst=new c_EX_Gel_HandleY().m_EX_Gel_HandleY_new2();
		c_EX_Gel_HandleY.m_inst=new c_EX_Gel_HandleY().m_EX_Gel_HandleY_new2();

		c_EX_Gel_Image.m_parinst=new c_EX_Gel_Image().m_EX_Gel_Image_new2();
		c_EX_Gel_Image.m_inst=new c_EX_Gel_Image().m_EX_Gel_Image_new2();

		c_EX_Gel_Image_H.m_parinst=new c_EX_Gel_Image_H().m_EX_Gel_Image_H_new2();
		c_EX_Gel_Image_H.m_inst=new c_EX_Gel_Image_H().m_EX_Gel_Image_H_new2();

		c_EX_Gel_Image_W.m_parinst=new c_EX_Gel_Image_W().m_EX_Gel_Image_W_new2();
		c_EX_Gel_Image_W.m_inst=new c_EX_Gel_Image_W().m_EX_Gel_Image_W_new2();

		c_EX_Gel_Layer.m_parinst=new c_EX_Gel_Layer().m_EX_Gel_Layer_new2();
		c_EX_Gel_Layer.m_inst=new c_EX_Gel_Layer().m_EX_Gel_Layer_new2();

		c_EX_Gel_Model.m_parinst=new c_EX_Gel_Model().m_EX_Gel_Model_new2();
		c_EX_Gel_Model.m_inst=new c_EX_Gel_Model().m_EX_Gel_Model_new2();

		c_EX_Gel_Scale.m_parinst=new c_EX_Gel_Scale().m_EX_Gel_Scale_new2();
		c_EX_Gel_Scale.m_inst=new c_EX_Gel_Scale().m_EX_Gel_Scale_new2();

		c_EX_Gel_Shader.m_inst=new c_EX_Gel_Shader().m_EX_Gel_Shader_new2();

		c_EX_Gel_Skin.m_inst=new c_EX_Gel_Skin().m_EX_Gel_Skin_new2();
		c_EX_Gel_Skin.m_parinst=new c_EX_Gel_Skin().m_EX_Gel_Skin_new2();

		c_EX_Gel_SlotColour.m_inst=new c_EX_Gel_SlotColour().m_EX_Gel_SlotColour_new();

		c_EX_Gel_SlotLayer.m_inst=new c_EX_Gel_SlotLayer().m_EX_Gel_SlotLayer_new();

		c_EX_Gel_Text.m_inst=new c_EX_Gel_Text().m_EX_Gel_Text_new2();
		c_EX_Gel_Text.m_parinst=new c_EX_Gel_Text().m_EX_Gel_Text_new2();

		c_EX_Gel_Text_FontScale.m_inst=new c_EX_Gel_Text_FontScale().m_EX_Gel_Text_FontScale_new2();
		c_EX_Gel_Text_FontScale.m_parinst=new c_EX_Gel_Text_FontScale().m_EX_Gel_Text_FontScale_new2();

		c_EX_Gel_Text_FontScaleX.m_inst=new c_EX_Gel_Text_FontScaleX().m_EX_Gel_Text_FontScaleX_new2();
		c_EX_Gel_Text_FontScaleX.m_parinst=new c_EX_Gel_Text_FontScaleX().m_EX_Gel_Text_FontScaleX_new2();

		c_EX_Gel_Text_FontScaleY.m_inst=new c_EX_Gel_Text_FontScaleY().m_EX_Gel_Text_FontScaleY_new2();
		c_EX_Gel_Text_FontScaleY.m_parinst=new c_EX_Gel_Text_FontScaleY().m_EX_Gel_Text_FontScaleY_new2();

		c_EX_Gel_Text_FontSize.m_inst=new c_EX_Gel_Text_FontSize().m_EX_Gel_Text_FontSize_new2();
		c_EX_Gel_Text_FontSize.m_parinst=new c_EX_Gel_Text_FontSize().m_EX_Gel_Text_FontSize_new2();

		c_EX_Gel_Text_ShadowCol.m_inst=new c_EX_Gel_Text_ShadowCol().m_EX_Gel_Text_ShadowCol_new2();
		c_EX_Gel_Text_ShadowCol.m_parinst=new c_EX_Gel_Text_ShadowCol().m_EX_Gel_Text_ShadowCol_new2();

		c_EX_Gel_TileCopies_X.m_inst=new c_EX_Gel_TileCopies_X().m_EX_Gel_TileCopies_X_new2();
		c_EX_Gel_TileCopies_X.m_parinst=new c_EX_Gel_TileCopies_X().m_EX_Gel_TileCopies_X_new2();

		c_EX_Gel_TileCopies_Y.m_inst=new c_EX_Gel_TileCopies_Y().m_EX_Gel_TileCopies_Y_new2();
		c_EX_Gel_TileCopies_Y.m_parinst=new c_EX_Gel_TileCopies_Y().m_EX_Gel_TileCopies_Y_new2();

		c_EX_Gel_TileSpacing_X.m_inst=new c_EX_Gel_TileSpacing_X().m_EX_Gel_TileSpacing_X_new2();
		c_EX_Gel_TileSpacing_X.m_parinst=new c_EX_Gel_TileSpacing_X().m_EX_Gel_TileSpacing_X_new2();

		c_EX_Gel_TileSpacing_Y.m_inst=new c_EX_Gel_TileSpacing_Y().m_EX_Gel_TileSpacing_Y_new2();
		c_EX_Gel_TileSpacing_Y.m_parinst=new c_EX_Gel_TileSpacing_Y().m_EX_Gel_TileSpacing_Y_new2();

		c_EX_Gel_Velocity_X.m_inst=new c_EX_Gel_Velocity_X().m_EX_Gel_Velocity_X_new2();
		c_EX_Gel_Velocity_X.m_parinst=new c_EX_Gel_Velocity_X().m_EX_Gel_Velocity_X_new2();

		c_EX_Gel_Velocity_Y.m_inst=new c_EX_Gel_Velocity_Y().m_EX_Gel_Velocity_Y_new2();
		c_EX_Gel_Velocity_Y.m_parinst=new c_EX_Gel_Velocity_Y().m_EX_Gel_Velocity_Y_new2();

		c_EX_Gel_Velocity_Z.m_inst=new c_EX_Gel_Velocity_Z().m_EX_Gel_Velocity_Z_new2();
		c_EX_Gel_Velocity_Z.m_parinst=new c_EX_Gel_Velocity_Z().m_EX_Gel_Velocity_Z_new2();

		c_EX_Gel_Visibility.m_inst=new c_EX_Gel_Visibility().m_EX_Gel_Visibility_new2();
		c_EX_Gel_Visibility.m_parinst=new c_EX_Gel_Visibility().m_EX_Gel_Visibility_new2();

		c_EX_Gel_W.m_inst=new c_EX_Gel_W().m_EX_Gel_W_new2();
		c_EX_Gel_W.m_parinst=new c_EX_Gel_W().m_EX_Gel_W_new2();

		c_EX_Gel_WorldAngle.m_inst=new c_EX_Gel_WorldAngle().m_EX_Gel_WorldAngle_new2();
		c_EX_Gel_WorldAngle.m_parinst=new c_EX_Gel_WorldAngle().m_EX_Gel_WorldAngle_new2();

		c_EX_Gel_WorldX.m_inst=new c_EX_Gel_WorldX().m_EX_Gel_WorldX_new2();
		c_EX_Gel_WorldX.m_parinst=new c_EX_Gel_WorldX().m_EX_Gel_WorldX_new2();

		c_EX_Gel_WorldY.m_inst=new c_EX_Gel_WorldY().m_EX_Gel_WorldY_new2();
		c_EX_Gel_WorldY.m_parinst=new c_EX_Gel_WorldY().m_EX_Gel_WorldY_new2();

		c_EX_Gel_X.m_inst=new c_EX_Gel_X().m_EX_Gel_X_new2();
		c_EX_Gel_X.m_parinst=new c_EX_Gel_X().m_EX_Gel_X_new2();

		c_EX_Gel_XScale.m_inst=new c_EX_Gel_XScale().m_EX_Gel_XScale_new2();
		c_EX_Gel_XScale.m_parinst=new c_EX_Gel_XScale().m_EX_Gel_XScale_new2();

		c_EX_Gel_Y.m_inst=new c_EX_Gel_Y().m_EX_Gel_Y_new2();
		c_EX_Gel_Y.m_parinst=new c_EX_Gel_Y().m_EX_Gel_Y_new2();

		c_EX_Gel_YScale.m_inst=new c_EX_Gel_YScale().m_EX_Gel_YScale_new2();
		c_EX_Gel_YScale.m_parinst=new c_EX_Gel_YScale().m_EX_Gel_YScale_new2();

		c_EX_Gel_Z.m_inst=new c_EX_Gel_Z().m_EX_Gel_Z_new2();
		c_EX_Gel_Z.m_parinst=new c_EX_Gel_Z().m_EX_Gel_Z_new2();

		c_EX_Greater.m_inst=new c_EX_Greater().m_EX_Greater_new();

		c_EX_Hide.m_inst=new c_EX_Hide().m_EX_Hide_new();

		c_EX_ImageDownloaded.m_inst=new c_EX_ImageDownloaded().m_EX_ImageDownloaded_new();

		c_EX_IndexFinder.m_inst=new c_EX_IndexFinder().m_EX_IndexFinder_new();

		c_EX_InvLerp.m_inst=new c_EX_InvLerp().m_EX_InvLerp_new();

		c_EX_JoyX.m_inst0=new c_EX_JoyX().m_EX_JoyX_new(0);
		c_EX_JoyX.m_inst1=new c_EX_JoyX().m_EX_JoyX_new(1);

		c_EX_JoyY.m_inst0=new c_EX_JoyY().m_EX_JoyY_new(0);
		c_EX_JoyY.m_inst1=new c_EX_JoyY().m_EX_JoyY_new(1);

		c_EX_JoyZ.m_inst0=new c_EX_JoyZ().m_EX_JoyZ_new(0);
		c_EX_JoyZ.m_inst1=new c_EX_JoyZ().m_EX_JoyZ_new(1);

		c_EX_LAngle.m_inst=new c_EX_LAngle().m_EX_LAngle_new();

		c_EX_Lerp.m_inst=new c_EX_Lerp().m_EX_Lerp_new();

		c_EX_LerpSnap.m_inst=new c_EX_LerpSnap().m_EX_LerpSnap_new();

		c_EX_Less.m_inst=new c_EX_Less().m_EX_Less_new();

		c_EX_LocalisedString.m_inst=new c_EX_LocalisedString().m_EX_LocalisedString_new();

		c_EX_LTR.m_inst=new c_EX_LTR().m_EX_LTR_new();

		c_EX_LTRS.m_inst=new c_EX_LTRS().m_EX_LTRS_new();

		c_EX_Max.m_inst=new c_EX_Max().m_EX_Max_new();

		c_EX_Min.m_inst=new c_EX_Min().m_EX_Min_new();

		c_EX_Minus.m_inst=new c_EX_Minus().m_EX_Minus_new();

		c_EX_Modulo.m_inst=new c_EX_Modulo().m_EX_Modulo_new();

		c_EX_Multiply.m_inst=new c_EX_Multiply().m_EX_Multiply_new();

		c_EX_NamedChannel_Playing.m_inst=new c_EX_NamedChannel_Playing().m_EX_NamedChannel_Playing_new();

		c_EX_NamedChannel_TargetVolume.m_inst=new c_EX_NamedChannel_TargetVolume().m_EX_NamedChannel_TargetVolume_new();

		c_EX_NamedChannel_Volume.m_inst=new c_EX_NamedChannel_Volume().m_EX_NamedChannel_TargetVolume_new();

		c_EX_NLTween.m_inst=new c_EX_NLTween().m_EX_NLTween_new();

		c_EX_NotEqual.m_inst=new c_EX_NotEqual().m_EX_NotEqual_new();

		c_EX_Null.m_inst=new c_EX_Null().m_EX_Null_new();

		c_EX_OneOf.m_inst=new c_EX_OneOf().m_EX_OneOf_new();

		c_EX_OpenBracket.m_inst=new c_EX_OpenBracket().m_EX_OpenBracket_new();

		c_EX_Or.m_inst=new c_EX_Or().m_EX_Or_new();

		c_EX_ReplaceSubString.m_inst=new c_EX_ReplaceSubString().m_EX_ReplaceSubString_new();

		c_EX_Saturate.m_inst=new c_EX_Saturate().m_EX_Saturate_new();

		c_EX_Separator.m_inst=new c_EX_Separator().m_EX_Separator_new();

		c_EX_Serialisable.m_inst=new c_EX_Serialisable().m_EX_Serialisable_new();

		c_EX_Sheet_FOV.m_inst=new c_EX_Sheet_FOV().m_EX_Sheet_FOV_new2();
		c_EX_Sheet_FOV.m_parinst=new c_EX_Sheet_FOV().m_EX_Sheet_FOV_new2();

		c_EX_Sheet_RotX.m_inst=new c_EX_Sheet_RotX().m_EX_Sheet_RotX_new2();
		c_EX_Sheet_RotX.m_parinst=new c_EX_Sheet_RotX().m_EX_Sheet_RotX_new2();

		c_EX_Sheet_RotY.m_inst=new c_EX_Sheet_RotY().m_EX_Sheet_RotY_new2();
		c_EX_Sheet_RotY.m_parinst=new c_EX_Sheet_RotY().m_EX_Sheet_RotY_new2();

		c_EX_Sheet_RotZ.m_inst=new c_EX_Sheet_RotZ().m_EX_Sheet_RotZ_new2();
		c_EX_Sheet_RotZ.m_parinst=new c_EX_Sheet_RotZ().m_EX_Sheet_RotZ_new2();

		c_EX_Sheet_ScaleX.m_inst=new c_EX_Sheet_ScaleX().m_EX_Sheet_ScaleX_new2();
		c_EX_Sheet_ScaleX.m_parinst=new c_EX_Sheet_ScaleX().m_EX_Sheet_ScaleX_new2();

		c_EX_Sheet_ScaleY.m_parinst=new c_EX_Sheet_ScaleY().m_EX_Sheet_ScaleY_new2();
		c_EX_Sheet_ScaleY.m_inst=new c_EX_Sheet_ScaleY().m_EX_Sheet_ScaleY_new2();

		c_EX_Sheet_ScaleZ.m_parinst=new c_EX_Sheet_ScaleZ().m_EX_Sheet_ScaleZ_new2();
		c_EX_Sheet_ScaleZ.m_inst=new c_EX_Sheet_ScaleZ().m_EX_Sheet_ScaleZ_new2();

		c_EX_Sheet_X.m_parinst=new c_EX_Sheet_X().m_EX_Sheet_X_new2();
		c_EX_Sheet_X.m_inst=new c_EX_Sheet_X().m_EX_Sheet_X_new2();

		c_EX_Sheet_Y.m_parinst=new c_EX_Sheet_Y().m_EX_Sheet_Y_new2();
		c_EX_Sheet_Y.m_inst=new c_EX_Sheet_Y().m_EX_Sheet_Y_new2();

		c_EX_Sheet_Z.m_parinst=new c_EX_Sheet_Z().m_EX_Sheet_Z_new2();
		c_EX_Sheet_Z.m_inst=new c_EX_Sheet_Z().m_EX_Sheet_Z_new2();

		c_EX_Shell.m_inst=new c_EX_Shell().m_EX_Shell_new();

		c_EX_ShellVisible.m_inst=new c_EX_ShellVisible().m_EX_ShellVisible_new();

		c_EX_Sin.m_inst=new c_EX_Sin().m_EX_Sin_new();

		c_EX_SortedIndexFinder.m_inst=new c_EX_SortedIndexFinder().m_EX_SortedIndexFinder_new();

		c_EX_Sqrt.m_inst=new c_EX_Sqrt().m_EX_Sqrt_new();

		c_EX_StartsWith.m_inst=new c_EX_StartsWith().m_EX_StartsWith_new();

		c_EX_String.m_inst=new c_EX_String().m_EX_String_new2();

		c_EX_StringWidth.m_inst=new c_EX_StringWidth().m_EX_StringWidth_new();

		c_EX_Tan.m_inst=new c_EX_Tan().m_EX_Tan_new();

		c_EX_TempColour.m_inst=new c_EX_TempColour().m_EX_TempColour_new2();

		c_EX_TempExp.m_inst=new c_EX_TempExp().m_EX_TempExp_new();

		c_EX_TempFloat.m_inst=new c_EX_TempFloat().m_EX_TempFloat_new();

		c_EX_ToLower.m_inst=new c_EX_ToLower().m_EX_ToLower_new();

		c_EX_TouchDown.m_inst=new c_EX_TouchDown().m_EX_TouchDown_new();

		c_EX_TouchHit.m_inst=new c_EX_TouchHit().m_EX_TouchHit_new();

		c_EX_TouchReleased.m_inst=new c_EX_TouchReleased().m_EX_TouchReleased_new();

		c_EX_TouchX.m_inst=new c_EX_TouchX().m_EX_TouchX_new();

		c_EX_TouchY.m_inst=new c_EX_TouchY().m_EX_TouchY_new();

		c_EX_ToUpper.m_inst=new c_EX_ToUpper().m_EX_ToUpper_new();

		c_EX_TrimString.m_inst=new c_EX_TrimString().m_EX_TrimString_new();

		c_EX_True.m_inst=new c_EX_True().m_EX_True_new();

		c_EX_TupleMarker.m_inst=new c_EX_TupleMarker().m_EX_TupleMarker_new();

		c_EX_Turn.m_inst=new c_EX_Turn().m_EX_Turn_new();

		c_EX_Tweak.m_inst=new c_EX_Tweak().m_EX_Tweak_new();

		c_EX_Tween.m_inst=new c_EX_Tween().m_EX_Tween_new();

		c_EX_VarDecl.m_inst=new c_EX_VarDecl().m_EX_VarDecl_new();

		c_ExpressionDebugPtr.m_inst=new c_ExpressionDebugPtr().m_ExpressionDebugPtr_new();

		c_PlaySnd.m_exfOne=new c_EX_Float().m_EX_Float_new2(1.0f);
		c_PlaySnd.m_exfZero=new c_EX_Float().m_EX_Float_new2(0.0f);
		c_PlaySnd.m_exfNOne=new c_EX_Float().m_EX_Float_new2(-1.0f);

		QgrCurrent.inst=new QgrCurrent().m_QGR_Current_new();

		QgrParent.inst=new QgrParent().m_QGR_Parent_new();
		// "gel.text", "gel.h", "gel.alpha", "gel.x", "gel.worldx/worldy", "gel.visibility", "sheet.x/y/z" and the "parent." forms reach their gel through these refs (c_EX_Gel_Text's constructor takes one); the instances are made above, before the refs
		c_EX_Gel_Text.m_inst.m_qgr=QgrCurrent.inst;
		c_EX_Gel_Text.m_parinst.m_qgr=QgrParent.inst;
		c_EX_Gel_H.m_inst.m_qgr=QgrCurrent.inst;
		c_EX_Gel_H.m_parinst.m_qgr=QgrParent.inst;
		c_EX_Gel_Alpha.m_inst.m_qgr=QgrCurrent.inst;
		c_EX_Gel_Alpha.m_parinst.m_qgr=QgrParent.inst;
		c_EX_Gel_X.m_inst.m_qgr=QgrCurrent.inst;
		c_EX_Gel_WorldX.m_inst.m_qgr=QgrCurrent.inst;
		c_EX_Gel_WorldY.m_inst.m_qgr=QgrCurrent.inst;
		c_EX_Gel_Visibility.m_inst.m_qgr=QgrCurrent.inst;
		c_EX_Sheet_X.m_inst.m_qgr=QgrCurrent.inst;
		c_EX_Sheet_Y.m_inst.m_qgr=QgrCurrent.inst;
		c_EX_Sheet_Z.m_inst.m_qgr=QgrCurrent.inst;

		ShowCodeF.sing=new ShowCodeF().init();

		ShowNameF.sing=new ShowNameF().init();

		ShowNameL.sing=new ShowNameL().init();

		ShowSeed.sing=new ShowSeed().init();

		ShowStadiumName.m_sing=new ShowStadiumName().init();

		ShowTeamName.m_sing=new ShowTeamName().init();
		// the touch queue starts at its divider node, as c_InputDevice.p_TouchEvent appends after m_last
		c_TouchQueue.m_divider=new c_TouchQueue().m_TouchQueue_new2();
		c_TouchQueue.m_last=c_TouchQueue.m_divider;

		c_UIFTUEText.m_inst=new c_UIFTUEText().m_UIFTUEText_new();

		UIMatchConsts.m_inst=new UIMatchConsts().m_UIMatchConsts_new();

		// the shared instances declared "= null" in their classes
		c_EX_Paper_U0.m_parinst=new c_EX_Paper_U0().m_EX_Paper_U0_new2();
		c_EX_Paper_U0.m_inst=new c_EX_Paper_U0().m_EX_Paper_U0_new2();
		c_EX_Paper_U1.m_parinst=new c_EX_Paper_U1().m_EX_Paper_U1_new2();
		c_EX_Paper_U1.m_inst=new c_EX_Paper_U1().m_EX_Paper_U1_new2();
		c_EX_Paper_UVAngle.m_parinst=new c_EX_Paper_UVAngle().m_EX_Paper_UVAngle_new2();
		c_EX_Paper_UVAngle.m_inst=new c_EX_Paper_UVAngle().m_EX_Paper_UVAngle_new2();
		c_EX_Paper_V0.m_parinst=new c_EX_Paper_V0().m_EX_Paper_V0_new2();
		c_EX_Paper_V0.m_inst=new c_EX_Paper_V0().m_EX_Paper_V0_new2();
		c_EX_Paper_V1.m_parinst=new c_EX_Paper_V1().m_EX_Paper_V1_new2();
		c_EX_Paper_V1.m_inst=new c_EX_Paper_V1().m_EX_Paper_V1_new2();
		c_EX_ParentGel.m_inst=new c_EX_ParentGel().m_EX_ParentGel_new();
		c_EX_Plus.m_inst=new c_EX_Plus().m_EX_Plus_new();
		c_EX_Probe.m_inst=new c_EX_Probe().m_EX_Probe_new();
		c_EX_RandFloat.m_inst=new c_EX_RandFloat().m_EX_RandFloat_new();
		c_EX_RandInt.m_inst=new c_EX_RandInt().m_EX_RandInt_new();
		c_EX_RealTime.m_inst=new c_EX_RealTime().m_EX_RealTime_new();
		c_EX_Ref.m_inst=new c_EX_Ref().m_EX_Ref_new();
		c_EX_VolatileTempExp.m_inst=new c_EX_VolatileTempExp().m_EX_VolatileTempExp_new();
		c_TScreen_Keyboard.m_DOLController=new DOLControllerKeyboard().initDOLControllerKeyboard();
		c_TScreen_StoreInfo.m_DOLController=new c_DOLController_StoreInfo().m_DOLController_StoreInfo_new("store_productinfo");
		c_TScreen_TargetsOverlay.m_DOLController=new c_DOLController_TargetsOverlay().m_DOLController_TargetsOverlay_new("targetsoverlay");
		return 0;
	}

	/**
	 * The program's main routine: the app, which hands itself and its delegate to the game.
	 */
	static int bbMain(){
		bb_gamestate.g_maingame=(new c_GameEngine()).m_GameEngine_new();
		return 0;
	}

	@Override
	public void onCreate( Bundle savedInstanceState ){
		super.onCreate( savedInstanceState );
		setVolumeControlStream( AudioManager.STREAM_MUSIC );
		_view=new BBAndroidGame.GameView( this );
		setContentView( _view );
		_game=new BBAndroidGame( this,_view );
		bbInit();
		bbMain();
		if( _game.Delegate()==null ){
			finish();
			return;
		}
		_game.Run();
	}

	@Override
	public void onStart(){
		super.onStart();
		for( ActivityDelegate delegate : _game._activityDelegates ) delegate.onStart();
	}

	@Override
	public void onRestart(){
		super.onRestart();
		for( ActivityDelegate delegate : _game._activityDelegates ) delegate.onRestart();
	}

	/**
	 * The game resumes while the view's GL thread is still paused, then the view resumes.
	 */
	@Override
	public void onResume(){
		super.onResume();
		_game.ResumeGame();
		_view.onResume();
		for( ActivityDelegate delegate : _game._activityDelegates ) delegate.onViewResumed();
	}

	/**
	 * The view's GL thread pauses first, so the game suspends between frames.
	 */
	@Override
	public void onPause(){
		super.onPause();
		for( ActivityDelegate delegate : _game._activityDelegates ) delegate.onPause();
		_view.onPause();
		_game.SuspendGame();
	}

	@Override
	public void onDestroy(){
		super.onDestroy();
		for( ActivityDelegate delegate : _game._activityDelegates ) delegate.onDestroy();
		gxtkAudio audio=bb_audio.g_GetAudioDevice();
		if( audio!=null ) audio.OnDestroy();
	}

	@Override
	public void onActivityResult( int requestCode,int resultCode,Intent data ){
		super.onActivityResult( requestCode,resultCode,data );
		for( ActivityDelegate delegate : _game._activityDelegates ) delegate.onActivityResult( requestCode,resultCode,data );
	}

	@Override
	public void onRequestPermissionsResult( int requestCode,String[] permissions,int[] grantResults ){
		super.onRequestPermissionsResult( requestCode,permissions,grantResults );
		for( ActivityDelegate delegate : _game._activityDelegates ) delegate.onRequestPermissionsResult( requestCode,permissions,grantResults );
	}

	/**
	 * Back is the escape key (27), pressed and released at the next frame; the game's update
	 * reads it as its back button.
	 */
	@Override
	public void onBackPressed(){
		_game.PostEvent( new Runnable(){
			public void run(){
				_game.KeyEvent( BBGame.KeyDown,27 );
				_game.KeyEvent( BBGame.KeyUp,27 );
			}
		} );
	}
}
