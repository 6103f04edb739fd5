/*
 * Publishes a football player's profile, stats and club to the "ProfilePlayer" tweak category as
 * named string and float values, and builds the screen's role markers and star images. p_OnActive
 * fetches the category and looks up three durable gadgets, keeping them in static fields that
 * p_Shelve clears again. m_FillPlayerData writes its values whether or not those gadgets exist,
 * and only touches gadgets when the hook and template are set. The smaller setters write flags to
 * the category or straight to bb_generated values. m_FillPlayerData and p_OnActive call
 * m_InitTweaks themselves, but the other category setters assume it has already run.
 */
package uk.seltedor.nsfc;

/**
 * Every field is static, so all instances and all the static helpers share one category and one
 * set of gadget references.
 */
class c_UIScreen_ProfilePlayer extends c_GScreen
{
    /**
     * Runs the base screen initialisation and returns this, so it can be chained directly after
     * new, as both factory methods do.
     */
    public final c_UIScreen_ProfilePlayer m_UIScreen_ProfilePlayer_new()
    {
        super.m_GScreen_new();
        return this;
    }
    /**
     * Nothing in this class assigns it, so p__Inst_Pool returns whatever it currently holds.
     */
    static c_UIScreen_ProfilePlayer m__inst_pool;
    /**
     * Builds and initialises a new instance each call; the result is not stored in m__inst_pool.
     */
    public static c_UIScreen_ProfilePlayer m__Inst_CreatePool()
    {
        return new c_UIScreen_ProfilePlayer().m_UIScreen_ProfilePlayer_new();
    }
    @Override
    public final c_Instantiatable p__Inst_Pool()
    {
        return m__inst_pool;
    }
    @Override
    public final c_Instantiatable p__Inst_Fact()
    {
        // Unlike p__Inst_Pool, this returns a freshly initialised instance every time.
        return (c_Instantiatable)(new c_UIScreen_ProfilePlayer().m_UIScreen_ProfilePlayer_new());
    }
    /**
     * Null until m_InitTweaks runs; every fill and set method that writes profile values goes
     * through it.
     */
    static c_TweakCategory m_twkCatPlayerProfile;
    public static int m_InitTweaks()
    {
        // Fetched again on every call, so each activation and each lazy call from m_FillPlayerData
        // picks up the category by name; the return value is always 0.
        m_twkCatPlayerProfile=c_Tweaks.getCategory("ProfilePlayer");
        return 0;
    }
    /**
     * Read only by m_SetDialogState, which does nothing while this is null.
     */
    static c_GGadget m_dialogRoot;
    /**
     * Cloned once per role marker by m_SetUpRoleMarkers.
     */
    static c_GTemplate m_roleMarkerTemplate;
    /**
     * Its root holds the cloned role markers and is resized to fit them.
     */
    static c_GGadget m_roleMarkerHook;
    @Override
    public final int p_OnActive()
    {
        // The category is fetched before the gadgets, so fills made after activation write to the
        // current category.
        m_InitTweaks();
        // Each gadget is looked up by name in this screen and kept until p_Shelve drops the
        // reference.
        m_dialogRoot=c_GGadget.m_CreateDurable(this,"DialogRoot",0,0);
        m_roleMarkerTemplate=c_GTemplate.createDurable(this,"RoleMarker",0,0);
        m_roleMarkerHook=c_GGadget.m_CreateDurable(this,"RoleMarkerHook",0,0);
        return 0;
    }
    @Override
    public final int p_Shelve()
    {
        // The base shelve runs first. The references are then nulled, so m_SetDialogState returns
        // early and m_FillPlayerData skips its gadget work until the next activation.
        super.p_Shelve();
        m_dialogRoot=null;
        m_roleMarkerTemplate=null;
        m_roleMarkerHook=null;
        return 0;
    }
    /**
     * Rebuilds one marker per entry of the player's "/"-joined side string, colours each marker by
     * position, labels it with position plus side, then widens the hook to fit. It dereferences
     * the hook and template without checking, so callers must run it only while the screen is
     * active.
     */
    public static void m_SetUpRoleMarkers(c_Person_Player t_player){
        // Position codes 0 to 3 pick the keeper, defender, midfielder or attacker colour. Any
        // other code leaves the colour as an empty string.
        String t_posCol="";
        if(t_player.m_position==0){
            t_posCol=bb_class_matchformation.g_COL_KEEPER;
        }else{
            if(t_player.m_position==1){
                t_posCol=bb_class_matchformation.g_COL_DEFENDER;
            }else{
                if(t_player.m_position==2){
                    t_posCol=bb_class_matchformation.g_COL_MIDFIELDER;
                }else{
                    if(t_player.m_position==3){
                        t_posCol=bb_class_matchformation.g_COL_ATTACKER;
                    }
                }
            }
        }
        String t_pos=t_player.p_GetMyStringPosition(true,false,bb_class_locale.g_LLCODE_NONE);
        // The side text is built with "/" as separator and split back on it, so a value "X/Y"
        // yields two entries and two markers.
        String[] t_sideStrs=bb_std_lang.split(t_player.p_GetStringSide(true,"/"),"/");
        int t_count=bb_std_lang.length(t_sideStrs);
        // Old markers are cleared first, so repeated calls replace the markers instead of adding
        // to them.
        m_roleMarkerHook.m_root.p_ClearChildren();
        for(int t_i=0;t_i<t_count;t_i=t_i+1){
            c_GGadget t_roleGfx=m_roleMarkerTemplate.p_CloneDisposable();
            m_roleMarkerHook.p_AddLocalChild2(t_roleGfx);
            String t_side=t_sideStrs[t_i];
            // Keepers get no side suffix on the label, but one marker is still built per split
            // entry.
            if(t_player.m_position==0){
                t_side=bb_empty.g_emptyString;
            }
            c_GGadget t_rolBackground=t_roleGfx.p_CreateDisposableSubGadget("RoleBackground",0,0);
            t_rolBackground.p_SetElementColour(0,t_posCol);
            c_GGadget t_roleTextGadget=t_roleGfx.p_CreateDisposableSubGadget("RoleText",0,0);
            t_roleTextGadget.p_SetText(t_pos+t_side);
        }
        // The cast expects element 0's "ChildrenOffset" doodad to be a c_ChildrenOffset; any other
        // type throws ClassCastException.
        c_ChildrenOffset t_offs=(c_ChildrenOffset)m_roleMarkerHook.p_GetElementDoodadByRef(0,"ChildrenOffset");
        t_offs.p_Update4(m_roleMarkerHook.m_root);
        // Width is count times the horizontal offset, e.g. 2 markers with m_ox 40 give 80; no
        // markers give width 0.
        m_roleMarkerHook.m_root.p_SetWidth(t_count*t_offs.m_ox);
    }
    /**
     * Writes every profile value for one player into the category, then sets up role markers and
     * star images if the gadgets exist. Values that do not apply are written as empty strings or
     * 0, so nothing from a previously filled player is left behind.
     */
    public static void m_FillPlayerData(c_Person_Player t_person){
        // Lazy initialisation lets this run before the screen is active, as the note further down
        // describes.
        if(m_twkCatPlayerProfile==null){
            m_InitTweaks();
        }
        m_twkCatPlayerProfile.p_SetString("Name",t_person.p_GetFullName(false));
        m_twkCatPlayerProfile.p_SetString("SName",t_person.p_GetShortName(false));
        m_twkCatPlayerProfile.p_SetString("FirstName",t_person.m_fname);
        m_twkCatPlayerProfile.p_SetString("LastName",t_person.p_GetLastName(true));
        // Only prospect value 1 gives 1.0; every other value gives 0.0.
        m_twkCatPlayerProfile.p_Set4("IsYouth",(t_person.m_prospect==1)?1.0f:0.0f);
        // The position line depends on the language. English gives "Rookie <nationality>
        // <position>", Japanese gives "<position> <nationality> Rookie", and others give
        // "<position>, <nationality>, Rookie". Raw is checked before Rookie and Retiring, and only
        // the first match is shown.
        String t_pos=bb_empty.g_emptyString;
        // compareTo returning 0 means the two strings are equal.
        if(c_TLocale.m_GetNationCode(c_TPlayer.m_opLanguage).compareTo("en")==0){
            if(t_person.p_IsRaw()){
                t_pos=bb_class_locale.g_LText("Raw",false,bb_class_locale.g_LLCODE_NONE)+" ";
            }else{
                if(t_person.p_IsRookie()){
                    t_pos=bb_class_locale.g_LText("Rookie",false,bb_class_locale.g_LLCODE_NONE)+" ";
                }else{
                    if(t_person.p_Retiring()){
                        t_pos=bb_class_locale.g_LText("Retiring",false,bb_class_locale.g_LLCODE_NONE)+" ";
                    }
                }
            }
            t_pos=t_pos+t_person.p_GetStringNationality()+" "+t_person.p_GetMyStringPosition(false,false,bb_class_locale.g_LLCODE_NONE);
        }else{
            if(c_TLocale.m_GetNationCode(c_TPlayer.m_opLanguage).compareTo("ja")==0){
                t_pos=t_pos+t_person.p_GetMyStringPosition(false,false,bb_class_locale.g_LLCODE_NONE)+" "+t_person.p_GetStringNationality();
                if(t_person.p_IsRaw()){
                    t_pos=t_pos+" "+bb_class_locale.g_LText("Raw",false,bb_class_locale.g_LLCODE_NONE);
                }else{
                    if(t_person.p_IsRookie()){
                        t_pos=t_pos+" "+bb_class_locale.g_LText("Rookie",false,bb_class_locale.g_LLCODE_NONE);
                    }else{
                        if(t_person.p_Retiring()){
                            t_pos=t_pos+" "+bb_class_locale.g_LText("Retiring",false,bb_class_locale.g_LLCODE_NONE);
                        }
                    }
                }
            }else{
                t_pos=t_person.p_GetMyStringPosition(false,false,bb_class_locale.g_LLCODE_NONE)+", "+t_person.p_GetStringNationality();
                if(t_person.p_IsRaw()){
                    t_pos=t_pos+", "+bb_class_locale.g_LText("Raw",false,bb_class_locale.g_LLCODE_NONE);
                }else{
                    if(t_person.p_IsRookie()){
                        t_pos=t_pos+", "+bb_class_locale.g_LText("Rookie",false,bb_class_locale.g_LLCODE_NONE);
                    }else{
                        if(t_person.p_Retiring()){
                            t_pos=t_pos+", "+bb_class_locale.g_LText("Retiring",false,bb_class_locale.g_LLCODE_NONE);
                        }
                    }
                }
            }
        }
        m_twkCatPlayerProfile.p_SetString("Position",t_pos);
        m_twkCatPlayerProfile.p_SetString("Side",t_person.p_GetStringSide(false,"/"));
        // The raw position and side codes are published alongside the text forms.
        m_twkCatPlayerProfile.p_Set4("PositionType",(float)(t_person.m_position));
        m_twkCatPlayerProfile.p_Set4("PositionSide",(float)(t_person.m_side));
        // The second call turns on two bonus flags. Any difference is shown in brackets, e.g.
        // ratings 3 and 4 give "3 (+1)", while equal ratings give just "3".
        int t_starRating=t_person.p_GetStarRating2(false,false,true,-1,-1);
        int t_starRatingWithBonus=t_person.p_GetStarRating2(true,true,true,-1,-1);
        m_twkCatPlayerProfile.p_Set4("Rating",(float)(t_starRating));
        int t_diff=t_starRatingWithBonus-t_starRating;
        if(t_diff==0){
            m_twkCatPlayerProfile.p_SetString("RatingString",String.valueOf(t_starRating));
        }else{
            m_twkCatPlayerProfile.p_SetString("RatingString",String.valueOf(t_starRating)+" (+"+String.valueOf(t_diff)+")");
        }
        m_twkCatPlayerProfile.p_SetString("Value",bb_various.g_GetStringNumberWithCommas(t_person.p_GetValue()));
        m_twkCatPlayerProfile.p_Set4("Happiness",t_person.p_GetHappiness());
        m_twkCatPlayerProfile.p_Set4("Age",(float)(t_person.p_GetAge()));
        m_twkCatPlayerProfile.p_SetString("AgeString",c_TextLTR.m_LTR_Symbols("(")+bb_class_locale.g_LText("generic_AGE_LC",false,bb_class_locale.g_LLCODE_NONE)+" "+c_TextLTR.m_LTR2(t_person.p_GetAge())+c_TextLTR.m_LTR_Symbols(")"));
        m_twkCatPlayerProfile.p_Set4("Energy",t_person.m_energy);
        m_twkCatPlayerProfile.p_Set4("MatchesSinceLastRewardedAd",(float)(t_person.m_matchesSinceLastRewardedAd));
        m_twkCatPlayerProfile.p_Set4("Stamina",t_person.p_GetStamina());
        // Both status strings are told whether the match state differs from 2.
        m_twkCatPlayerProfile.p_SetString("Status",t_person.p_GetStringStatus(c_TMatch.m_matchstate!=2));
        m_twkCatPlayerProfile.p_SetString("StatusInfo",t_person.p_GetStringStatusInfo2(c_TMatch.m_matchstate!=2));
        m_twkCatPlayerProfile.p_SetString("HappinessString",t_person.p_GetStringHappiness());
        // Reluctance is only shown for players outside the player's club. A positive adjustment
        // gets an explicit "+", e.g. 5 gives "+5"; 0 and negative values print as they are.
        if(t_person.m_clubid!=bb_gamestate.g_player.m_clubid){
            m_twkCatPlayerProfile.p_SetString("ClubReluctance",t_person.p_GetStringClubReluctance());
            int t_reluctancePriceAdjustment=t_person.p_GetClubReluctancePriceAdjustment();
            if(t_reluctancePriceAdjustment>0){
                m_twkCatPlayerProfile.p_SetString("ClubReluctanceAmount","+"+String.valueOf(t_reluctancePriceAdjustment));
            }else{
                m_twkCatPlayerProfile.p_SetString("ClubReluctanceAmount",String.valueOf(t_reluctancePriceAdjustment));
            }
        }else{
            m_twkCatPlayerProfile.p_SetString("ClubReluctance",bb_empty.g_emptyString);
            m_twkCatPlayerProfile.p_SetString("ClubReluctanceAmount",bb_empty.g_emptyString);
        }
        m_twkCatPlayerProfile.p_SetString("Form",t_person.p_GetStringForm());
        m_twkCatPlayerProfile.p_SetString("Injury",t_person.p_GetStringInjury(false,bb_class_locale.g_LLCODE_NONE));
        m_twkCatPlayerProfile.p_SetString("InjuryDuration",t_person.p_GetStringInjuryDuration());
        m_twkCatPlayerProfile.p_Set4("IsInjured",(float)(t_person.m_injured));
        m_twkCatPlayerProfile.p_Set4("IsBanned",(float)(t_person.m_ban));
        m_twkCatPlayerProfile.p_Set4("IsRaw",(float)(t_person.p_IsRaw()?1:0));
        m_twkCatPlayerProfile.p_Set4("IsRookie",(float)(t_person.p_IsRookie()?1:0));
        m_twkCatPlayerProfile.p_Set4("IsRetiring",(float)(t_person.p_Retiring()?1:0));
        // Logs both club ids and the flag computed on the next line. The comparison uses
        // m_myclub.m_id, not the m_clubid compared above.
        bb_std_lang.print("CLUB:"+String.valueOf(t_person.m_clubid)+" MYCLUB:"+String.valueOf(bb_gamestate.g_player.m_myclub.m_id)+": "+String.valueOf(t_person.m_clubid!=bb_gamestate.g_player.m_myclub.m_id?1:0));
        m_twkCatPlayerProfile.p_Set4("IsOthersTeam",(float)(t_person.m_clubid!=bb_gamestate.g_player.m_myclub.m_id?1:0));
        m_twkCatPlayerProfile.p_SetString("BanDuration",t_person.p_GetStringBan());
        // Retired players always show 0 remaining matches and the expired text, whatever their
        // contract field holds.
        if(t_person.p_IsRetired()){
            m_twkCatPlayerProfile.p_Set4("RemainingMatches",0.0f);
            m_twkCatPlayerProfile.p_SetString("ContractExpires",bb_class_locale.g_LText("contract_Expired",false,bb_class_locale.g_LLCODE_NONE));
        }else{
            m_twkCatPlayerProfile.p_Set4("RemainingMatches",(float)(t_person.m_contract));
            m_twkCatPlayerProfile.p_SetString("ContractExpires",t_person.p_GetStringContractExpiration(false));
        }
        // With a bid, the first true check among keen, board-sells, fan favourite, popular and
        // unpopular picks the message. Without a bid, only popular, unpopular and fan favourite
        // are checked, in that order.
        String t_offerText=bb_empty.g_emptyString;
        if(t_person.m_transferbid!=null){
            m_twkCatPlayerProfile.p_SetString("TransferOfferClub",t_person.m_transferbid.m_clubname);
            m_twkCatPlayerProfile.p_Set4("TransferOfferAmount",(float)(t_person.m_transferbid.p_GetOffer()));
            if(t_person.p_Transfer_PlayerWantsToMove()){
                t_offerText=bb_class_locale.g_LText("profile_TransferOffer_PlayerKeen",false,bb_class_locale.g_LLCODE_NONE);
            }else{
                if(t_person.p_Transfer_BoardWantToSell()){
                    t_offerText=bb_class_locale.g_LText("profile_TransferOffer_BoardSell",false,bb_class_locale.g_LLCODE_NONE);
                }else{
                    if(t_person.p_Transfer_IsFanFavourite()){
                        t_offerText=bb_class_locale.g_LText("profile_TransferOffer_FanFave",false,bb_class_locale.g_LLCODE_NONE);
                    }else{
                        if(t_person.p_Transfer_PlayerIsPopular()){
                            t_offerText=bb_class_locale.g_LText("profile_TransferOffer_PlayerPopular",false,bb_class_locale.g_LLCODE_NONE);
                        }else{
                            if(t_person.p_Transfer_PlayerIsUnpopular()){
                                t_offerText=bb_class_locale.g_LText("profile_TransferOffer_PlayerUnpopular",false,bb_class_locale.g_LLCODE_NONE);
                            }else{
                                t_offerText=bb_empty.g_emptyString;
                            }
                        }
                    }
                }
            }
        }else{
            m_twkCatPlayerProfile.p_SetString("TransferOfferClub",bb_empty.g_emptyString);
            m_twkCatPlayerProfile.p_Set4("TransferOfferAmount",0.0f);
            if(t_person.p_Transfer_PlayerIsPopular()){
                t_offerText=bb_class_locale.g_LText("profile_TransferOffer_PlayerPopular",false,bb_class_locale.g_LLCODE_NONE);
            }else{
                if(t_person.p_Transfer_PlayerIsUnpopular()){
                    t_offerText=bb_class_locale.g_LText("profile_TransferOffer_PlayerUnpopular",false,bb_class_locale.g_LLCODE_NONE);
                }else{
                    if(t_person.p_Transfer_IsFanFavourite()){
                        t_offerText=bb_class_locale.g_LText("profile_TransferOffer_FanFave",false,bb_class_locale.g_LLCODE_NONE);
                    }else{
                        t_offerText=bb_empty.g_emptyString;
                    }
                }
            }
        }
        // When no offer message applies, it falls back to the transfer window: 1 closes next
        // match, above 1 closes in N, 0 opens next season, -1 opens next match, and below -1 opens
        // in -N (e.g. -3 gives 3).
        if(t_offerText.compareTo(bb_empty.g_emptyString)==0){
            int t_transferWindowRemaining=bb_gamestate.g_player.p_TransferWindowRemaining(true);
            if(t_transferWindowRemaining>0){
                if(t_transferWindowRemaining==1){
                    t_offerText=bb_class_locale.g_LText("playerProfile_TransferWindowStatus_ClosesNextMatch",false,bb_class_locale.g_LLCODE_NONE);
                }else{
                    t_offerText=bb_std_lang.replace(bb_class_locale.g_LText("playerProfile_TransferWindowStatus_ClosesXMatches",false,bb_class_locale.g_LLCODE_NONE),"$num",c_TextLTR.m_LTR2(t_transferWindowRemaining));
                }
            }else{
                if(t_transferWindowRemaining==0){
                    t_offerText=bb_class_locale.g_LText("playerProfile_TransferWindowStatus_OpensNextSeason",false,bb_class_locale.g_LLCODE_NONE);
                }else{
                    if(t_transferWindowRemaining==-1){
                        t_offerText=bb_class_locale.g_LText("playerProfile_TransferWindowStatus_OpensNextMatch",false,bb_class_locale.g_LLCODE_NONE);
                    }else{
                        t_offerText=bb_std_lang.replace(bb_class_locale.g_LText("playerProfile_TransferWindowStatus_OpensXMatches",false,bb_class_locale.g_LLCODE_NONE),"$num",c_TextLTR.m_LTR2(-t_transferWindowRemaining));
                    }
                }
            }
        }
        m_twkCatPlayerProfile.p_SetString("TransferOfferMsg",t_offerText);
        m_twkCatPlayerProfile.p_Set4("Ego",(float)(t_person.m_ego));
        m_twkCatPlayerProfile.p_Set4("Flamboyance",(float)(t_person.m_flamboyance));
        m_twkCatPlayerProfile.p_Set4("Intelligence",(float)(t_person.m_intelligence));
        m_twkCatPlayerProfile.p_SetString("Trait",t_person.p_GetStringTrait2(false,false));
        m_twkCatPlayerProfile.p_SetString("TraitDescription",t_person.p_GetStringTrait2(true,false));
        m_twkCatPlayerProfile.p_SetString("Dislikes",t_person.p_GetStringDislikePeople(true));
        m_twkCatPlayerProfile.p_Set4("TraitType",(float)(t_person.p_GetTraitType(true)));
        // Every full stop is removed from each concern string, not only a trailing one.
        m_twkCatPlayerProfile.p_SetString("SelectionConcerns",bb_std_lang.replace(t_person.p_GetStringConcern_Selection(),".",bb_empty.g_emptyString));
        m_twkCatPlayerProfile.p_SetString("DevelopmentConcerns",bb_std_lang.replace(t_person.p_GetStringConcern_Development(),".",bb_empty.g_emptyString));
        m_twkCatPlayerProfile.p_SetString("ContractConcerns",bb_std_lang.replace(t_person.p_GetStringConcern_Contract(),".",bb_empty.g_emptyString));
        m_twkCatPlayerProfile.p_SetString("FormConcerns",bb_std_lang.replace(t_person.p_GetStringConcern_Form(),".",bb_empty.g_emptyString));
        m_twkCatPlayerProfile.p_Set4("SelectionConcernsVal",t_person.p_GetPercentageConcern_Management(true));
        m_twkCatPlayerProfile.p_Set4("DevelopmentConcernsVal",t_person.p_GetPercentageConcern_Development());
        m_twkCatPlayerProfile.p_Set4("ContractConcernsVal",t_person.p_GetPercentageConcern_Contract());
        m_twkCatPlayerProfile.p_Set4("FormConcernsVal",t_person.p_GetPercentageConcern_Form());
        // Skill ids map as 0 tackling, 1 technique, 2 dribbling, 3 pace and 4 strength. The
        // potential values below use the same ids.
        m_twkCatPlayerProfile.p_Set4("SkillTechnique",(float)(t_person.p_GetSkill(1,false,false,false,-1,-1)));
        m_twkCatPlayerProfile.p_Set4("SkillDribbling",(float)(t_person.p_GetSkill(2,false,false,false,-1,-1)));
        m_twkCatPlayerProfile.p_Set4("SkillPace",(float)(t_person.p_GetSkill(3,false,false,false,-1,-1)));
        m_twkCatPlayerProfile.p_Set4("SkillStrength",(float)(t_person.p_GetSkill(4,false,false,false,-1,-1)));
        m_twkCatPlayerProfile.p_Set4("SkillTackling",(float)(t_person.p_GetSkill(0,false,false,false,-1,-1)));
        m_twkCatPlayerProfile.p_Set4("SkillPotential",(float)(t_person.p_GetPotential()));
        m_twkCatPlayerProfile.p_Set4("SkillPotentialRemaining",(float)(t_person.p_GetPotentialRemaining()));
        m_twkCatPlayerProfile.p_Set4("SkillPotentialTechnique",(float)(t_person.p_GetPotentialBySkill(1)));
        m_twkCatPlayerProfile.p_Set4("SkillPotentialDribbling",(float)(t_person.p_GetPotentialBySkill(2)));
        m_twkCatPlayerProfile.p_Set4("SkillPotentialPace",(float)(t_person.p_GetPotentialBySkill(3)));
        m_twkCatPlayerProfile.p_Set4("SkillPotentialStrength",(float)(t_person.p_GetPotentialBySkill(4)));
        m_twkCatPlayerProfile.p_Set4("SkillPotentialTackling",(float)(t_person.p_GetPotentialBySkill(0)));
        // The quality value is the card colour id of the potential, the same id the potential star
        // image uses.
        m_twkCatPlayerProfile.p_Set4("SkillPotentialQuality",(float)(c_Person_Player.m_GetCardColourId(t_person.p_GetPotential())));
        c_Person_Player t_commander=t_person.p_CommanderInTeam();
        c_Person_Player t_midfieldGeneral=t_person.p_MidfieldGeneralInTeam();
        // A commander takes precedence over a midfield general. The boost amount in the text is
        // always 1.
        if(t_commander!=null){
            m_twkCatPlayerProfile.p_SetString("SkillTacklingBoostInfo",bb_std_lang.replace(bb_std_lang.replace(bb_class_locale.g_LText("playerProfile_TacklingBoost",false,bb_class_locale.g_LLCODE_NONE),"$num",c_TextLTR.m_LTR2(1)),"$playername",t_commander.p_GetShortName(false)));
        }else{
            if(t_midfieldGeneral!=null){
                m_twkCatPlayerProfile.p_SetString("SkillTacklingBoostInfo",bb_std_lang.replace(bb_std_lang.replace(bb_class_locale.g_LText("playerProfile_TacklingBoost",false,bb_class_locale.g_LLCODE_NONE),"$num",c_TextLTR.m_LTR2(1)),"$playername",t_midfieldGeneral.p_GetShortName(false)));
            }else{
                m_twkCatPlayerProfile.p_SetString("SkillTacklingBoostInfo",bb_empty.g_emptyString);
            }
        }
        // Joins the liked staff's short names with ", ", adding the separator only after the first
        // name; an empty list gives an empty string.
        c_Stack38 t_staffList=bb_gamestate.g_player.p_GetStaffPlayerLikes(t_person.m_id);
        String t_sList=bb_empty.g_emptyString;
        int t_count=t_staffList.p_Length2();
        for(int t_i=0;t_i<t_count;t_i=t_i+1){
            if(t_sList.compareTo(bb_empty.g_emptyString)!=0){
                t_sList=t_sList+", ";
            }
            t_sList=t_sList+t_staffList.p_Get6(t_i).p_GetShortName(false);
        }
        m_twkCatPlayerProfile.p_SetString("LikedStaff",t_sList);
        // When no nation matches the id, fixed ENG/England values are published instead.
        c_TNation t_nation=c_TNation.m_SelectById(t_person.m_nationality);
        if(t_nation!=null){
            m_twkCatPlayerProfile.p_SetString("NationalityTLA",t_nation.m_tla);
            m_twkCatPlayerProfile.p_SetString("NationalityName",t_nation.m_name);
        }else{
            m_twkCatPlayerProfile.p_SetString("NationalityTLA","ENG");
            m_twkCatPlayerProfile.p_SetString("NationalityName","England");
        }
        // Locked details still overwrite all four strings with empty text, so a previous player's
        // details are not shown.
        if(t_person.m_unlockedDetails){
            m_twkCatPlayerProfile.p_Set4("UnlockedDetails",1.0f);
            m_twkCatPlayerProfile.p_SetString("Family",t_person.p_GetStringFamily());
            m_twkCatPlayerProfile.p_SetString("Hobbies",t_person.p_GetStringHobby(false,bb_class_locale.g_LLCODE_NONE));
            m_twkCatPlayerProfile.p_SetString("Music",t_person.p_GetStringMusicTaste(false,bb_class_locale.g_LLCODE_NONE));
            m_twkCatPlayerProfile.p_SetString("Pets",t_person.p_GetStringPets());
        }else{
            m_twkCatPlayerProfile.p_Set4("UnlockedDetails",0.0f);
            m_twkCatPlayerProfile.p_SetString("Family",bb_empty.g_emptyString);
            m_twkCatPlayerProfile.p_SetString("Hobbies",bb_empty.g_emptyString);
            m_twkCatPlayerProfile.p_SetString("Music",bb_empty.g_emptyString);
            m_twkCatPlayerProfile.p_SetString("Pets",bb_empty.g_emptyString);
        }
        // Before p_OnActive (a sale from the team sheet fills the category for the transfer
        // screen) there are no gadgets of this screen to set up.
        if(m_roleMarkerHook==null || m_roleMarkerTemplate==null){
            return;
        }
        m_SetUpRoleMarkers(t_person);
        // _NewStar is chosen only for players at the player's club whose prospect value is neither
        // 2 nor 3; everyone else uses the _Other gadgets.
        String t_suffix="_Other";
        if(t_person.m_clubid==bb_gamestate.g_player.m_clubid && t_person.m_prospect!=3 && t_person.m_prospect!=2){
            t_suffix="_NewStar";
        }
        // Image names append the card colour id, e.g. id 2 gives "Profile_Star2": current rating
        // here, potential below.
        c_GGadget t_starRatingGadget=c_GGadget.m_CreateDisposable2(ProfilePlayerScreen.shell,"StarRatingImage"+t_suffix,0,0);
        t_starRatingGadget.p_SetElementImage(0,"Profile_Star"+String.valueOf(t_person.p_GetCardColourId()));
        t_starRatingGadget=c_GGadget.m_CreateDisposable2(ProfilePlayerScreen.shell,"PotentialStarRatingImage"+t_suffix,0,0);
        t_starRatingGadget.p_SetElementImage(0,"Profile_Star"+String.valueOf(c_Person_Player.m_GetCardColourId(t_person.p_GetPotential())));
    }
    /**
     * Publishes season and career stats. The category is used without a null check, so
     * m_InitTweaks must have run first, for instance through m_FillPlayerData.
     */
    public static void m_FillPlayerStats(c_Person_Player t_p){
        m_twkCatPlayerProfile.p_Set4("StatApps",(float)(t_p.m_apps));
        // Starts are derived as appearances minus substitute appearances, e.g. 20 apps with 5 subs
        // gives 15.
        m_twkCatPlayerProfile.p_Set4("StatStarts",(float)(t_p.m_apps-t_p.m_subs));
        m_twkCatPlayerProfile.p_Set4("StatSubs",(float)(t_p.m_subs));
        m_twkCatPlayerProfile.p_Set4("StatGoals",(float)(t_p.m_goals));
        m_twkCatPlayerProfile.p_Set4("StatAssists",(float)(t_p.m_assists));
        m_twkCatPlayerProfile.p_Set4("StatYCards",(float)(t_p.m_yellows));
        m_twkCatPlayerProfile.p_Set4("StatRCards",(float)(t_p.m_reds));
        m_twkCatPlayerProfile.p_Set4("StatMOTM",(float)(t_p.m_motm));
        m_twkCatPlayerProfile.p_Set4("StatGoalsConceded",(float)(t_p.m_goalsConceded));
        m_twkCatPlayerProfile.p_Set4("StatCleanSheets",(float)(t_p.m_cleanSheets));
        // With no rated matches the average is blank rather than a computed value, with one
        // decimal place when shown.
        if(t_p.m_avgRatingCount>0){
            m_twkCatPlayerProfile.p_SetString("StatAvRating",bb_various.g_GetFloatAsString(t_p.p_GetAvgRating(),1));
        }else{
            m_twkCatPlayerProfile.p_SetString("StatAvRating",bb_empty.g_emptyString);
        }
        m_twkCatPlayerProfile.p_Set4("StatCareerApps",(float)(t_p.m_careerapps));
        // Career starts use the same apps-minus-subs rule as the season figures.
        m_twkCatPlayerProfile.p_Set4("StatCareerStarts",(float)(t_p.m_careerapps-t_p.m_careersubs));
        m_twkCatPlayerProfile.p_Set4("StatCareerSubs",(float)(t_p.m_careersubs));
        m_twkCatPlayerProfile.p_Set4("StatCareerGoals",(float)(t_p.m_careergoals));
        m_twkCatPlayerProfile.p_Set4("StatCareerAssists",(float)(t_p.m_careerassists));
        m_twkCatPlayerProfile.p_Set4("StatCareerYCards",(float)(t_p.m_careeryellows));
        m_twkCatPlayerProfile.p_Set4("StatCareerRCards",(float)(t_p.m_careerreds));
        m_twkCatPlayerProfile.p_Set4("StatCareerMOTM",(float)(t_p.m_careermotm));
        m_twkCatPlayerProfile.p_Set4("StatCareerGoalsConceded",(float)(t_p.m_careerGoalsConceded));
        m_twkCatPlayerProfile.p_Set4("StatCareerCleanSheets",(float)(t_p.m_careerCleanSheets));
        if(t_p.m_careerAvgRatingCount>0){
            m_twkCatPlayerProfile.p_SetString("StatCareerAvRating",bb_various.g_GetFloatAsString(t_p.p_GetCareerAvgRating(),1));
        }else{
            m_twkCatPlayerProfile.p_SetString("StatCareerAvRating",bb_empty.g_emptyString);
        }
    }
    /**
     * A null club writes nothing, so the previous team values stay in the category.
     */
    public static void m_FillTeamData(c_TClub t_club){
        if(t_club==null){
            return;
        }
        // TeamName holds the club's three-letter abbreviation, not its full name.
        m_twkCatPlayerProfile.p_SetString("TeamName",t_club.m_tla);
        m_twkCatPlayerProfile.p_SetString("TeamCol1",t_club.m_colshirthome1);
        m_twkCatPlayerProfile.p_SetString("TeamCol2",t_club.m_colshirthome2);
        m_twkCatPlayerProfile.p_SetString("TeamTextCol",t_club.p_GetTextColour());
        // The competition lookup's result is dereferenced directly.
        m_twkCatPlayerProfile.p_SetString("LeagueName",c_TCompetition.m_SelectById(t_club.m_leagueid).m_name);
    }
    /**
     * Writes any caller-chosen key, so the key must match what the layout reads.
     */
    public static void m_SetChartData(String t_name,String t_info){
        m_twkCatPlayerProfile.p_SetString(t_name,t_info);
    }
    /**
     * These flag setters store true as 1 and false as 0 in the category.
     */
    public static void m_SetScoutedPlayer(boolean t_up){
        m_twkCatPlayerProfile.p_Set4("IsScoutedPlayer",(float)(t_up?1:0));
    }
    public static void m_SetFreeAgent(boolean t_fa){
        m_twkCatPlayerProfile.p_Set4("IsFreeAgent",(float)(t_fa?1:0));
    }
    public static void m_SetYouthPlayer(boolean t_fa){
        m_twkCatPlayerProfile.p_Set4("IsYouthPlayer",(float)(t_fa?1:0));
    }
    public static void m_SetRetiredPlayer(boolean t_fa){
        m_twkCatPlayerProfile.p_Set4("IsRetired",(float)(t_fa?1:0));
    }
    public static void m_SetShortlistedPlayer(boolean t_fa){
        m_twkCatPlayerProfile.p_Set4("IsShortListed",(float)(t_fa?1:0));
    }
    /**
     * Puts the shortlist button's animatestate back to 0.
     */
    public static void m_ResetStates(){
        c_GGadget t_g=c_GGadget.m_CreateDisposable2(ProfilePlayerScreen.shell,"ShortlistButton",0,0);
        t_g.p_Var("animatestate").p_Set18(0);
    }
    /**
     * These setters write straight into bb_generated values instead of the category, so they work
     * without m_InitTweaks.
     */
    public static void m_SetRewardedAdAvailable(boolean t_up){
        bb_generated.g_tProfilePlayer_RewardedAdAvailable.m_value=(float)(t_up?1:0);
    }
    public static void m_SetPagingEnabled(boolean t_left,boolean t_right){
        bb_generated.g_tProfilePlayer_LeftPagingEnabled.m_value=(float)(t_left?1:0);
        bb_generated.g_tProfilePlayer_RightPagingEnabled.m_value=(float)(t_right?1:0);
    }
    public static void m_SetHistoryEnabled(boolean t_up){
        m_twkCatPlayerProfile.p_Set4("HistoryEnabled",(float)(t_up?1:0));
    }
    /**
     * Does nothing before activation or after shelving. Otherwise it wraps the text in a
     * c_EX_String and assigns it to the dialog root's "state" variable.
     */
    public static void m_SetDialogState(String t_state){
        if(m_dialogRoot==null){
            return;
        }
        c_EX_String t_xs=(new c_EX_String().m_EX_String_new(t_state));
        m_dialogRoot.p_Var("state").p_Set8(t_xs);
    }
    /**
     * The int is stored unchanged as a float, so values other than 0 and 1 pass through as they
     * are.
     */
    public static void m_SetActionsTabEnabled(int t_up){
        bb_generated.g_tProfilePlayer_ActionsTabEnabled.m_value=(float)(t_up);
    }
    public static void m_SetTab(int t_index){
        bb_generated.g_tProfilePlayer_CurrentTab.m_value=(float)(t_index);
    }
}
