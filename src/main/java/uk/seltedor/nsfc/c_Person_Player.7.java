package uk.seltedor.nsfc;

/**
 * A player at a club, with club stats, trait, bans and any pending transfer bid. It adds trait
 * text and transfer offer messages, and overrides p_GetValue to value the player.
 */
class c_Person_Player extends c_Person{
    
    // ##########################################
    // ##########################################
    // ##### TRAITS
    
    public final String p_GetStringTrait(int t_trait, final boolean t_description, final boolean t_localiseLater){
        int t = p_GetAge();
        if (t_description == true){
            // Under 19 a player shows no trait, so the description is empty. The name branch gives
            // the "None" label instead.
            if (t < 19){
                return bb_empty.g_emptyString;
            };
            
            // Trait ids run from 1 to 25, and each one maps to a "traitdesc_" key here and a
            // "trait_" key below.
            if (t_trait == 1){
                return bb_class_locale.g_LText("traitdesc_Recovery", t_localiseLater, bb_class_locale.g_LLCODE_NONE);
            };
            if (t_trait == 2){
                return bb_class_locale.g_LText("traitdesc_Calmness", t_localiseLater, bb_class_locale.g_LLCODE_NONE);
            };
            if (t_trait == 3){
                return bb_class_locale.g_LText("traitdesc_GameFace", t_localiseLater, bb_class_locale.g_LLCODE_NONE);
            };
            if (t_trait == 4){
                return bb_class_locale.g_LText("traitdesc_GameChanger", t_localiseLater, bb_class_locale.g_LLCODE_NONE);
            };
            if (t_trait == 5){
                return bb_class_locale.g_LText("traitdesc_Loyalty", t_localiseLater, bb_class_locale.g_LLCODE_NONE);
            };
            
            if (t_trait == 6){
                return bb_class_locale.g_LText("traitdesc_Adaptable", t_localiseLater, bb_class_locale.g_LLCODE_NONE);
            };
            if (t_trait == 7){
                return bb_class_locale.g_LText("traitdesc_Vision", t_localiseLater, bb_class_locale.g_LLCODE_NONE);
            };
            if (t_trait == 8){
                return bb_class_locale.g_LText("traitdesc_SuperSub", t_localiseLater, bb_class_locale.g_LLCODE_NONE);
            };
            
            if (t_trait == 9){
                return bb_class_locale.g_LText("traitdesc_SickNote", t_localiseLater, bb_class_locale.g_LLCODE_NONE);
            };
            if (t_trait == 10){
                return bb_class_locale.g_LText("traitdesc_Fragile", t_localiseLater, bb_class_locale.g_LLCODE_NONE);
            };
            if (t_trait == 11){
                return bb_class_locale.g_LText("traitdesc_RedMist", t_localiseLater, bb_class_locale.g_LLCODE_NONE);
            };
            if (t_trait == 12){
                return bb_class_locale.g_LText("traitdesc_Chopper", t_localiseLater, bb_class_locale.g_LLCODE_NONE);
            };
            
            if (t_trait == 13){
                return bb_class_locale.g_LText("traitdesc_BoxToBox", t_localiseLater, bb_class_locale.g_LLCODE_NONE);
            };
            if (t_trait == 14){
                return bb_class_locale.g_LText("traitdesc_MidfieldGeneral", t_localiseLater, bb_class_locale.g_LLCODE_NONE);
            };
            if (t_trait == 15){
                return bb_class_locale.g_LText("traitdesc_DeadBallSpecialist", t_localiseLater, bb_class_locale.g_LLCODE_NONE);
            };
            if (t_trait == 16){
                return bb_class_locale.g_LText("traitdesc_Playmaker", t_localiseLater, bb_class_locale.g_LLCODE_NONE);
            };
            
            if (t_trait == 17){
                return bb_class_locale.g_LText("traitdesc_FoxInTheBox", t_localiseLater, bb_class_locale.g_LLCODE_NONE);
            };
            if (t_trait == 18){
                return bb_class_locale.g_LText("traitdesc_Diver", t_localiseLater, bb_class_locale.g_LLCODE_NONE);
            };
            if (t_trait == 19){
                return bb_class_locale.g_LText("traitdesc_TargetMan", t_localiseLater, bb_class_locale.g_LLCODE_NONE);
            };
            if (t_trait == 20){
                return bb_class_locale.g_LText("traitdesc_Commander", t_localiseLater, bb_class_locale.g_LLCODE_NONE);
            };
            
            if (t_trait == 21){
                return bb_class_locale.g_LText("traitdesc_Unbreakable", t_localiseLater, bb_class_locale.g_LLCODE_NONE);
            };
            if (t_trait == 22){
                return bb_class_locale.g_LText("traitdesc_BenchWarmer", t_localiseLater, bb_class_locale.g_LLCODE_NONE);
            };
            if (t_trait == 23){
                return bb_class_locale.g_LText("traitdesc_Likeable", t_localiseLater, bb_class_locale.g_LLCODE_NONE);
            };
            
            if (t_trait == 24){
                return bb_class_locale.g_LText("traitdesc_Lazy", t_localiseLater, bb_class_locale.g_LLCODE_NONE);
            };
            if (t_trait == 25){
                return bb_class_locale.g_LText("traitdesc_Demanding", t_localiseLater, bb_class_locale.g_LLCODE_NONE);
            };
            
            // An unknown id gives an empty description.
            return bb_empty.g_emptyString;
        }else{
            if (t < 19){
                return bb_class_locale.g_LText("trait_None", t_localiseLater, bb_class_locale.g_LLCODE_NONE);
            };
            
            if (t_trait == 1){
                return bb_class_locale.g_LText("trait_Recovery", t_localiseLater, bb_class_locale.g_LLCODE_NONE);
            };
            if (t_trait == 2){
                return bb_class_locale.g_LText("trait_Calmness", t_localiseLater, bb_class_locale.g_LLCODE_NONE);
            };
            if (t_trait == 3){
                return bb_class_locale.g_LText("trait_GameFace", t_localiseLater, bb_class_locale.g_LLCODE_NONE);
            };
            if (t_trait == 4){
                return bb_class_locale.g_LText("trait_GameChanger", t_localiseLater, bb_class_locale.g_LLCODE_NONE);
            };
            if (t_trait == 5){
                return bb_class_locale.g_LText("trait_Loyalty", t_localiseLater, bb_class_locale.g_LLCODE_NONE);
            };
            
            if (t_trait == 6){
                return bb_class_locale.g_LText("trait_Adaptable", t_localiseLater, bb_class_locale.g_LLCODE_NONE);
            };
            if (t_trait == 7){
                return bb_class_locale.g_LText("trait_Vision", t_localiseLater, bb_class_locale.g_LLCODE_NONE);
            };
            if (t_trait == 8){
                return bb_class_locale.g_LText("trait_SuperSub", t_localiseLater, bb_class_locale.g_LLCODE_NONE);
            };
            
            if (t_trait == 9){
                return bb_class_locale.g_LText("trait_SickNote", t_localiseLater, bb_class_locale.g_LLCODE_NONE);
            };
            if (t_trait == 10){
                return bb_class_locale.g_LText("trait_Fragile", t_localiseLater, bb_class_locale.g_LLCODE_NONE);
            };
            if (t_trait == 11){
                return bb_class_locale.g_LText("trait_RedMist", t_localiseLater, bb_class_locale.g_LLCODE_NONE);
            };
            if (t_trait == 12){
                return bb_class_locale.g_LText("trait_Chopper", t_localiseLater, bb_class_locale.g_LLCODE_NONE);
            };
            
            if (t_trait == 13){
                return bb_class_locale.g_LText("trait_BoxToBox", t_localiseLater, bb_class_locale.g_LLCODE_NONE);
            };
            if (t_trait == 14){
                return bb_class_locale.g_LText("trait_MidfieldGeneral", t_localiseLater, bb_class_locale.g_LLCODE_NONE);
            };
            if (t_trait == 15){
                return bb_class_locale.g_LText("trait_DeadBallSpecialist", t_localiseLater, bb_class_locale.g_LLCODE_NONE);
            };
            if (t_trait == 16){
                return bb_class_locale.g_LText("trait_Playmaker", t_localiseLater, bb_class_locale.g_LLCODE_NONE);
            };
            
            if (t_trait == 17){
                return bb_class_locale.g_LText("trait_FoxInTheBox", t_localiseLater, bb_class_locale.g_LLCODE_NONE);
            };
            if (t_trait == 18){
                return bb_class_locale.g_LText("trait_Diver", t_localiseLater, bb_class_locale.g_LLCODE_NONE);
            };
            if (t_trait == 19){
                return bb_class_locale.g_LText("trait_TargetMan", t_localiseLater, bb_class_locale.g_LLCODE_NONE);
            };
            if (t_trait == 20){
                return bb_class_locale.g_LText("trait_Commander", t_localiseLater, bb_class_locale.g_LLCODE_NONE);
            };
            
            if (t_trait == 21){
                return bb_class_locale.g_LText("trait_Unbreakable", t_localiseLater, bb_class_locale.g_LLCODE_NONE);
            };
            if (t_trait == 22){
                return bb_class_locale.g_LText("trait_BenchWarmer", t_localiseLater, bb_class_locale.g_LLCODE_NONE);
            };
            if (t_trait == 23){
                return bb_class_locale.g_LText("trait_Likeable", t_localiseLater, bb_class_locale.g_LLCODE_NONE);
            };
            
            if (t_trait == 24){
                return bb_class_locale.g_LText("trait_Lazy", t_localiseLater, bb_class_locale.g_LLCODE_NONE);
            };
            if (t_trait == 25){
                return bb_class_locale.g_LText("trait_Demanding", t_localiseLater, bb_class_locale.g_LLCODE_NONE);
            };
            
            // An unknown id, including 0, gives the "None" label.
            return bb_class_locale.g_LText("trait_None", t_localiseLater, bb_class_locale.g_LLCODE_NONE);
        }
    }
    public final String p_GetStringTrait2(final boolean t_description, final boolean t_localiseLater){
        // Passes the age-checked trait, so a player under 19 resolves to id 0. p_GetStringTrait
        // also checks the age itself.
        return this.p_GetStringTrait(this.p_GetTrait(true), t_description, t_localiseLater);
    }
    public final int p_GetTrait(final boolean t_checkAge){
        // With t_checkAge false, the stored trait is returned at any age.
        if (t_checkAge == true && this.p_GetAge() < 19){
            return 0;
        }else{
            return m_trait;
        }
    }
    // -1 = negative trait, 0 = no trait, 1 = positive trait
    public final int p_GetTraitType(final boolean t_checkAge){
        final int t_VTrait = this.p_GetTrait(t_checkAge);
        // The ids treated as negative are 9 to 12, 24 and 25. Keep this list in line with the
        // trait ids used in p_GetStringTrait and p_GetValue.
        if (t_VTrait == 12 || t_VTrait == 10 || t_VTrait == 11 ||  t_VTrait == 9 ||  t_VTrait == 24 ||  t_VTrait == 25){
            return -1;
        }else{
            if (t_VTrait == 0){
                return 0;
            }else{
                return 1;
            }
        }
    }
    /**
     * 0 puts the player through the full valuation in p_GetValue, and 2 takes a flat 10% off.
     */
    int m_prospect = 0;
    int m_saleattempt = 0;                              //date of last sale attempt
    int m_ban = 0;                                      //any ban to serve by player
    /**
     * 0 means no trait, and 1 to 25 select a trait. Use p_GetTrait to respect the age rule.
     */
    int m_trait = 0;
    int m_careerapps = 0;                               // number of career appearances for club
    int m_goals = 0;                                    // goals scored for club
    int m_assists = 0;                                  // assists for club
    boolean m_shortagePlayer = false;
    int m_apps = 0;                                     // number of appearances for club
    int m_yellows = 0;                                  // yellow cards picked up for club
    int m_reds = 0;                                     // red cards picked up for club
    c_TBid m_transferbid;
    
    
    // ##########################################
    // ##########################################
    // ##### TRANSFERBID STUFFS
    
    public final String p_GetTransferOfferMessage(){
        
        // With no pending bid there is nothing to report.
        if (m_transferbid == null){
            return "";
        }
        String t_message = "";
        c_TClub t_club = c_TClub.m_SelectById(m_transferbid.m_clubid, false);
        // If the bidding club cannot be found, the message stays empty.
        if (t_club != null){
            t_message = bb_class_message.g_ParseNews("MSGINSTANT_CHAIRMAN_TRANSFEROFFER", bb_.g_player.m_myclub,  t_club,  0, m_transferbid.p_GetOffer(), this);
            // Each extra remark is added with a leading space, and its $clubname is replaced with
            // the human club's tla.
            if (this.p_Transfer_BoardWantToSell()){
                t_message = t_message + " " + bb_std_lang.replace(bb_class_locale.g_LText("MSGINSTANT_CHAIRMAN_TRANSFEROFFER_BOARDSELL", false, bb_class_locale.g_LLCODE_NONE), "$clubname", c_TextLTR.m_LTR(bb_.g_player.m_myclub.m_tla));
            }
            if (this.p_Transfer_IsFanFavourite()){
                t_message = t_message + " " + bb_std_lang.replace(bb_class_locale.g_LText("MSGINSTANT_CHAIRMAN_TRANSFEROFFER_FANFAVE", false, bb_class_locale.g_LLCODE_NONE), "$clubname", c_TextLTR.m_LTR(bb_.g_player.m_myclub.m_tla));
            }
            if (this.p_Transfer_PlayerWantsToMove()){
                t_message = t_message + " " + bb_std_lang.replace(bb_class_locale.g_LText("MSGINSTANT_CHAIRMAN_TRANSFEROFFER_PLAYERKEEN", false, bb_class_locale.g_LLCODE_NONE), "$clubname", c_TextLTR.m_LTR(bb_.g_player.m_myclub.m_tla));
            }
            // A popular player never gets the unpopular remark, even if both checks would hold.
            if (this.p_Transfer_PlayerIsPopular()){
                t_message = t_message + " " + bb_std_lang.replace(bb_class_locale.g_LText("MSGINSTANT_CHAIRMAN_TRANSFEROFFER_PLAYERPOPULAR", false, bb_class_locale.g_LLCODE_NONE), "$clubname", c_TextLTR.m_LTR(bb_.g_player.m_myclub.m_tla));
            }else{
                if (this.p_Transfer_PlayerIsUnpopular()){
                    t_message = t_message + " " + bb_std_lang.replace(bb_class_locale.g_LText("MSGINSTANT_CHAIRMAN_TRANSFEROFFER_PLAYERUNPOPULAR", false, bb_class_locale.g_LLCODE_NONE), "$clubname", c_TextLTR.m_LTR(bb_.g_player.m_myclub.m_tla));
                }
            }
            return t_message;
        }else{
            return t_message;
        }
    }
    
    /**
     * With intelligence 60, ego 50 and flamboyance 30, this gives (40 + 50 + 60) / 4 = 37.5.
     * Flamboyance counts double.
     */
    public final float p_GetTroubleMakerPercentage(){
        return  (
                (100 - m_intelligence) + 
                m_ego + (m_flamboyance * 2.0F)
                )  / 4.0F ;
    }
    
    // ##########################################
    // ##########################################
    // ##### VALUING
    
    @Override
    public final int p_GetValue(){
        float t_val = p_GetIntrinsicValue();
        
        // Outside the human squad only the intrinsic value and the trait modifier apply.
        if (this.p_IsInHumanSquad() == false){
            t_val = (t_val * 1.0F);
        }else{
            int t_age = this.p_GetAge();
            // Only m_prospect 0 goes through the contract, appearance, stats, sale, injury and ban
            // adjustments. A value of 2 just takes 10% off, and any other value leaves it as is.
            if (m_prospect == 0){
                if (m_contract < 20){
                    // Contracts under 20 scale the value linearly. An m_contract of 10 halves it,
                    // and 0 makes it 0.
                    t_val = (t_val / 20.0F) * m_contract;
                }
                
                // Under 17, or a shortage player, the value grows with career appearances up to
                // 50. Each later age band caps at fewer appearances. At 18 with 15 career apps,
                // the value is t_val / 30 * 15, which is half.
                if (t_age < 17 || m_shortagePlayer == true){
                    t_val = t_val / 50.0F * bb_various.g_ValidateMinMax(m_careerapps, 0, 50);
                }else{
                    if (t_age < 18){
                        t_val = t_val / 40.0F * bb_various.g_ValidateMinMax(m_careerapps, 0, 40);
                    }else{
                        if (t_age < 19){
                            t_val = t_val / 30.0F * bb_various.g_ValidateMinMax(m_careerapps, 0, 30);
                        }else{
                            if (t_age < 20){
                                t_val = t_val / 20.0F * bb_various.g_ValidateMinMax(m_careerapps, 0, 20);
                            }else{
                                if (t_age < 21){
                                    t_val = t_val / 10.0F * bb_various.g_ValidateMinMax(m_careerapps, 0, 10);
                                }else{
                                    // From 21, only a player signed in the current year is scaled,
                                    // by m_apps with a floor of 1. Zero appearances still keeps
                                    // 10% of the value rather than none.
                                    if (this.p_GetYearSigned() == bb_.g_player.m_date.p_GetYear()){
                                        t_val = t_val / 10.0F * bb_various.g_ValidateMinMax(m_apps, 1, 10);
                                    }
                                }
                            }
                        }
                    }
                }
                
                // Applied after the appearance scaling, so goal and assist bonuses are never
                // scaled by appearances, but the sale discount and the injury and ban multipliers
                // below still reduce them. A value of 1000 with 2 goals, 1 assist and 3 yellows
                // becomes 1000 + 20 + 100 - 60 = 1060.
                t_val = (t_val + (m_assists * 20) + (m_goals * 50)) - (m_yellows * 20) - (m_reds * 50);
                // discount by up to 28% for a recent sale attempt
                float t_weeks = bb_various.g_ValidateMinMaxFloat(28.0F - (bb_.g_player.m_date.m_sdate - m_saleattempt), 0.0F, 28.0F);
                // t_weeks is taken as a percentage. If 10 days of m_sdate have passed since
                // m_saleattempt, t_weeks is 18 and the value drops by 18%. From 28 on, nothing is
                // taken off.
                t_val = t_val - ((t_val / 100.0F) * t_weeks);
                // Injury and ban multipliers compound. An m_injured of 12 with an m_ban of 3 gives
                // 0.6 * 0.9 = 0.54.
                if (m_injured > 10){
                    t_val = t_val * 0.6F;
                }else{
                    if (m_injured > 5){
                        t_val = t_val * 0.75F;
                    }else{
                        if (m_injured > 0){
                            t_val = t_val * 0.9F;
                        }
                    }
                }
                
                if (m_ban > 5){
                    t_val = t_val * 0.75F;
                }else{
                    if (m_ban > 0){
                        t_val = t_val * 0.9F;
                    }
                }
            }else{
                if (m_prospect == 2){
                    t_val = (t_val * 0.9F);
                }
            }
        }
        
        // p_GetTrait(true) gives 0 under age 19, so young players get no trait modifier. Trait 5
        // gives x1.25, 14 gives x1.2, and 9 to 12 give x0.9. Trait 18, 21 to 25 and unknown ids
        // leave the value unchanged. This stacks with every multiplier above.
        if (this.p_GetTrait(true) == 1 || this.p_GetTrait(true) == 2 || this.p_GetTrait(true) == 3 || this.p_GetTrait(true) == 4){
            t_val = t_val * 1.1F;
        }else{
            if (this.p_GetTrait(true) == 5){
                t_val = t_val * 1.25F;
            }else{
                if (this.p_GetTrait(true) == 6 || this.p_GetTrait(true) == 7 || this.p_GetTrait(true) == 8){
                    t_val = t_val * 1.1F;
                }else{
                    if (this.p_GetTrait(true) == 9 || this.p_GetTrait(true) == 10 || this.p_GetTrait(true) == 11 || this.p_GetTrait(true) == 12){
                        t_val = t_val * 0.9F;
                    }else{
                        if (this.p_GetTrait(true) == 13){
                            t_val = t_val * 1.1F;
                        }else{
                            if (this.p_GetTrait(true) == 14){
                                t_val = t_val * 1.2F;
                            }else{
                                if (this.p_GetTrait(true) == 15 || this.p_GetTrait(true) == 16 || this.p_GetTrait(true) == 17){
                                    t_val = t_val * 1.1F;
                                }else{
                                    if (this.p_GetTrait(true) == 18){
                                        // value unchanged for this trait
                                    }else{
                                        if (this.p_GetTrait(true) == 19 || this.p_GetTrait(true) == 20){
                                            t_val = t_val * 1.1F;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

                
        // Below 100 the value is 0, which also covers values pushed negative by cards. Above that
        // it truncates to a step that grows with size: over 100000 to 10000s, over 50000 to 1000s,
        // over 10000 to 500s, over 1000 to 100s, else to 10s. For example, 23456.7 becomes 23000
        // and 123456.7 becomes 120000.
        if (t_val < 100.0F){
            return 0;
        }else{
            if (t_val > 100000.0F){
                return ((int) t_val / 10000) * 10000;
            }else{
                if (t_val > 50000.0F){
                    return ((int) t_val / 1000) * 1000;
                }else{
                    if (t_val > 10000.0F){
                        return ((int) t_val / 500) * 500;
                    }else{
                        if (t_val > 1000.0F){
                            return ((int) t_val / 100) * 100;
                        }else{
                            return ((int) t_val / 10) * 10;
                        }
                    }
                }
            }
        }
    }
    
}
