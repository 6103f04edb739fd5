/*
 * A coaching card that boosts one attribute, with static helpers that roll its random skill,
 * goalie flag and attempts and derive its quality from the player's facilities. Attribute codes 0
 * to 4 are skills and 10 is the add-side card, and the goalie flag picks a goalkeeper variant for
 * codes 0 to 2. Instances serialise to a slash-separated record and sort under two modes, with
 * card id as the final tie-break. They combine only with matching cards and map an add-side boost
 * onto a player's current side.
 */
package uk.seltedor.nsfc;

class c_CoachingCard extends c_Card {
    /**
     * True for a goalkeeper card. It selects the goalkeeper store name, sorts apart from outfield
     * cards and must match for two cards to combine.
     */
    boolean m_goaliecard = false;
    /**
     * Attribute code: 0 to 4 for a skill, 10 for the add-side card.
     */
    int m_attributetype = 0;
    int m_energycost = 0;
    /**
     * Boost amount. p_GetAdditionalSideBoost reads it as a code in its side table.
     */
    int m_skillboost = 0;
    int m_attempts = 0;
    
    public c_CoachingCard() {}
    
    /**
     * Draws from g_MyRand2(0, 5) and remaps a draw of 5 to the add-side code 10. Other draws pass
     * through unchanged.
     */
    public static int m_GetRandomSkill() {
        int t_skill = bb_various.g_MyRand2(0, 5);
        if (t_skill == 5) {
            t_skill = 10;
        }
        return t_skill;
    }
    
    /**
     * Returns 1 for a goalie card, else 0. With a player and squad loaded, the player decides.
     * Otherwise pace (3), strength (4) and add-side (10) never get one, and other skills get one
     * when g_MyRand2(1, 10) returns 1.
     */
    public static int m_GetRandomGoalieCard(int t_skill) {
        int t_ret = 0;
        
        if (bb_gamestate.g_player != null && bb_gamestate.g_player.m_list_squad != null) {
            if (bb_gamestate.g_player.p_ShouldGenerateGoalieCard(t_skill)) {
                t_ret = 1;
            }
        } else {
            if (t_skill != 3 && t_skill != 4 && t_skill != 10 && bb_various.g_MyRand2(1, 10) == 1) {
                t_ret = 1;
            }
        }
        
        return t_ret;
    }
    
    /**
     * The number of attempts comes straight from g_MyRand2(1, 3).
     */
    public static int m_GetRandomAttempts() {
        return bb_various.g_MyRand2(1, 3);
    }
    
    /**
     * Reads the level of facility 6 from the current player, or facility 7 for skills 3 and 4,
     * then subtracts 1 and clamps the result to 0..4. Skills not listed also use facility 6. For
     * example, a level of 3 gives quality 2, level 0 gives 0 and level 8 gives 4. g_player must be
     * non-null, because it is dereferenced without a check.
     */
    public static int m_CalculateQuality(int t_skill) {
        int t_ret = 0;
        int t_qualifyingFacility = 6;
        if (t_skill == 0 || t_skill == 0) {
            t_qualifyingFacility = 6;
        } else if (t_skill == 1 || t_skill == 1) {
            t_qualifyingFacility = 6;
        } else if (t_skill == 2 || t_skill == 2) {
            t_qualifyingFacility = 6;
        } else if (t_skill == 10) {
            t_qualifyingFacility = 6;
        } else if (t_skill == 3 || t_skill == 4) {
            t_qualifyingFacility = 7;
        }
        
        t_ret = bb_gamestate.g_player.m_facilities[t_qualifyingFacility];
        t_ret -= 1;
        t_ret = bb_math2.g_Clamp(t_ret, 0, 4);
        
        return t_ret;
    }
    
    /**
     * Maps skill and goalie flag to the store tweak name. Codes 0, 1 and 2 have separate outfield
     * and goalkeeper names, 3, 4 and 10 ignore the flag, and any other code gives an empty string.
     * For example, (2, 1) gives "CoachingReflexesCard".
     */
    public static String m_GetStoreTweakName(int t_skill, int t_goalie) {
        String t_ret = "";
        
        if (t_skill == 0 || t_skill == 0) {
            if (t_goalie != 0) {
                t_ret = "CoachingHandlingCard";
            } else {
                t_ret = "CoachingTackleCard";
            }
        } else if (t_skill == 2 || t_skill == 2) {
            if (t_goalie != 0) {
                t_ret = "CoachingReflexesCard";
            } else {
                t_ret = "CoachingDribbleCard";
            }
        } else if (t_skill == 1 || t_skill == 1) {
            if (t_goalie != 0) {
                t_ret = "CoachingAgilityCard";
            } else {
                t_ret = "CoachingTechniqueCard";
            }
        } else if (t_skill == 3) {
            t_ret = "CoachingPaceCard";
        } else if (t_skill == 4) {
            t_ret = "CoachingStrengthCard";
        } else if (t_skill == 10) {
            t_ret = "CoachingAddSideCard";
        }
        
        return t_ret;
    }
    
    /**
     * Stores the given values unchanged after base initialisation. The quality goes into the base
     * class field.
     */
    public final c_CoachingCard m_CoachingCard_new(int t_attributetype, int t_energycost, int t_boost, int t_attempts, int t_quality, boolean t_goaliecard) {
        super.init();
        this.m_attributetype = t_attributetype;
        this.m_energycost = t_energycost;
        this.m_skillboost = t_boost;
        this.m_attempts = t_attempts;
        this.quality = t_quality;
        this.m_goaliecard = t_goaliecard;
        return this;
    }
    
    public final c_CoachingCard m_CoachingCard_new2() {
        super.init();
        return this;
    }
    
    /**
     * Attribute codes map to themselves except 10, which becomes 5 so the add-side filter sits
     * right after codes 0 to 4.
     */
    public final int getCarouselFilter() {
        int t_ret = this.m_attributetype;
        if (t_ret == 10) {
            t_ret = 5;
        }
        return t_ret;
    }
    
    /**
     * Type 4 identifies coaching cards, and sort mode 36 orders other card types around it.
     */
    public final int getType() {
        return 4;
    }
    
    /**
     * Writes attribute, energy cost, boost, attempts, quality and goalie flag (1 or 0), each
     * followed by '/', then a closing '?'. For example, attribute 2, cost 3, boost 1, attempts 2,
     * quality 4 and goalie true produce "2/3/1/2/4/1/?".
     */
    public final int p_GetWriteData(c_StringBuilder t_buf) {
        t_buf.p_Append(this.m_attributetype);
        t_buf.p_AppendChar(47);
        t_buf.p_Append(this.m_energycost);
        t_buf.p_AppendChar(47);
        t_buf.p_Append(this.m_skillboost);
        t_buf.p_AppendChar(47);
        t_buf.p_Append(this.m_attempts);
        t_buf.p_AppendChar(47);
        t_buf.p_Append(this.quality);
        t_buf.p_AppendChar(47);
        t_buf.p_Append(this.m_goaliecard ? 1 : 0);
        t_buf.p_AppendChar(47);
        t_buf.p_AppendChar(63);
        return 0;
    }
    
    /**
     * Disabled only when no player screen is active and the staff screen check returns true.
     * Otherwise enabled.
     */
    public final boolean isEnabled() {
        boolean t_ret = true;
        
        if (!c_Card.m_IsPlayerScreenActive()) {
            if (c_Card.m_IsStaffScreenActive(true)) {
                t_ret = false;
            }
        }
        
        return t_ret;
    }
    
    /**
     * A positive result places this card after the other. Mode 33 puts goalie cards first, then
     * sorts by ascending attribute, then ascending energy cost. Mode 36 puts card types below 4
     * first and above 4 last, and orders coaching cards goalie first, then by ascending attribute,
     * descending quality, ascending energy cost and ascending boost. Any other mode, and any tie,
     * falls through to ascending cid.
     */
    public final int p_Compare8(Object t_O) {
        int t_ret = 0;
        
        if (c_Card.m_sortby == 33) {
            if (bb_std_lang.as(c_CoachingCard.class, t_O).m_goaliecard && !this.m_goaliecard) {
                t_ret = 1;
            } else if (!bb_std_lang.as(c_CoachingCard.class, t_O).m_goaliecard && this.m_goaliecard) {
                t_ret = -1;
            } else {
                if (bb_std_lang.as(c_CoachingCard.class, t_O).m_attributetype < this.m_attributetype) {
                    t_ret = 1;
                } else if (bb_std_lang.as(c_CoachingCard.class, t_O).m_attributetype > this.m_attributetype) {
                    t_ret = -1;
                } else {
                    if (bb_std_lang.as(c_CoachingCard.class, t_O).m_energycost < this.m_energycost) {
                        t_ret = 1;
                    } else if (bb_std_lang.as(c_CoachingCard.class, t_O).m_energycost > this.m_energycost) {
                        t_ret = -1;
                    }
                }
            }
        } else if (c_Card.m_sortby == 36) {
            c_Card t_otherCardGeneric = (c_Card) t_O;
            if (t_otherCardGeneric.getType() < 4) {
                t_ret = 1;
            } else if (t_otherCardGeneric.getType() > 4) {
                t_ret = -1;
            } else {
                c_CoachingCard t_otherCard = bb_std_lang.as(c_CoachingCard.class, t_O);
                // If the cast yields null, this card sorts after the other.
                if (t_otherCard == null) {
                    t_ret = 1;
                } else {
                    if (t_otherCard.m_goaliecard && !this.m_goaliecard) {
                        t_ret = 1;
                    } else if (!t_otherCard.m_goaliecard && this.m_goaliecard) {
                        t_ret = -1;
                    } else {
                        //Order by attribute, then quality, then energy cost, then skill boost
                        
                        if (t_otherCard.m_attributetype < this.m_attributetype) {
                            t_ret = 1;
                        } else if (t_otherCard.m_attributetype > this.m_attributetype) {
                            t_ret = -1;
                        } else {
                            if (t_otherCard.quality > quality) {
                                t_ret = 1;
                            } else if (t_otherCard.quality < quality) {
                                t_ret = -1;
                            } else {
                                if (t_otherCard.m_energycost < m_energycost) {
                                    t_ret = 1;
                                } else if (t_otherCard.m_energycost > m_energycost) {
                                    t_ret = -1;
                                } else {
                                    // Lower skill boost comes first, and equal boosts fall through
                                    // to cid.
                                    if (t_otherCard.m_skillboost > m_skillboost) {
                                        t_ret = -1;
                                    } else if (t_otherCard.m_skillboost < m_skillboost) {
                                        t_ret = 1;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        
        // An equal cid gives 0, so cards that tie on every compared field and share a cid compare
        // equal.
        if (t_ret == 0) {
            if (bb_std_lang.as(c_Card.class, t_O).cid < cid) {
                t_ret = 1;
            } else if (bb_std_lang.as(c_Card.class, t_O).cid > cid) {
                t_ret = -1;
            } else {
                t_ret = 0;
            }
        }
        
        return t_ret;
    }
    
    /**
     * Looks up a new side code from the current side and the boost, returning -1 where the table
     * has no entry. For example, side 1 with boost 2 gives 5, side 0 with boost 1 gives 4, and
     * side 3 with boost 0 or any side above 5 gives -1.
     */
    public final int p_GetAdditionalSideBoost(int t_currentSide) {
        int t_ret = -1;
        
        if (t_currentSide == 0) {
            if (this.m_skillboost == 0) {
                //nothing. keep -1.
            } else if (this.m_skillboost == 1) {
                t_ret = 4;
            } else if (this.m_skillboost == 2) {
                t_ret = 3;
            }
        } else if (t_currentSide == 1) {
            if (this.m_skillboost == 0) {
                t_ret = 4;
            } else if (this.m_skillboost == 1) {
                //nothing. keep -1.
            } else if (this.m_skillboost == 2) {
                t_ret = 5;
            }
        } else if (t_currentSide == 2) {
            if (this.m_skillboost == 0) {
                t_ret = 3;
            } else if (this.m_skillboost == 1) {
                t_ret = 5;
            } else {
                //nothing. keep -1.
            }
        } else if (t_currentSide == 3) {
            if (this.m_skillboost == 0) {
                //nothing. keep -1.
            } else if (this.m_skillboost == 1) {
                t_ret = 6;
            } else {
                //nothing. keep -1.
            }
        } else if (t_currentSide == 4) {
            if (this.m_skillboost == 0) {
                //nothing. keep -1.
            } else if (this.m_skillboost == 1) {
                //nothing. keep -1.
            } else if (this.m_skillboost == 2) {
                t_ret = 6;
            }
        } else if (t_currentSide == 5) {
            if (this.m_skillboost == 0) {
                t_ret = 6;
            }
        }
        
        return t_ret;
    }
    
    public final String getStoreTweakName() {
        return m_GetStoreTweakName(m_attributetype, m_goaliecard ? 1 : 0);
    }
    
    /**
     * The boost is card quality minus player quality plus one, with no clamp. Quality 3 on a
     * player of quality 1 gives 3, and quality 0 on a player of quality 2 gives -1.
     */
    public final int p_GetSkillBoostForPlayer(int t_playerQuality) {
        int t_ret;
        
        t_ret = this.quality - t_playerQuality + 1;
        
        return t_ret;
    }
    
    public final int p_GetSkillBoostForPlayer2(c_Person_Player t_pp) {
        // The player's card colour id serves as the player quality.
        int t_playerQuality = t_pp.p_GetCardColourId();
        
        return p_GetSkillBoostForPlayer(t_playerQuality);
    }
    
    public final boolean sameGroup(Object t_o) {
        //only coaching cards with matching attribute, goalie flag, boost, energy cost and quality combine
        c_CoachingCard t_otherCoaching = bb_std_lang.as(c_CoachingCard.class, t_o);
        if (t_otherCoaching == null) {
            return false;
        } else {
            if (this.m_attributetype == t_otherCoaching.m_attributetype) {
                if (t_otherCoaching.m_goaliecard != this.m_goaliecard) {
                    return false;
                } else {
                    if (t_otherCoaching.m_skillboost != this.m_skillboost) {
                        return false;
                    } else {
                        if (t_otherCoaching.m_energycost != this.m_energycost) {
                            return false;
                        } else {
                            //Add side coaching cards don't care about coaching quality in terms of combining
                            if (this.m_attributetype == 10) {
                                //quality ignored
                            } else {
                                if (t_otherCoaching.quality != this.quality) {
                                    return false;
                                }
                            }
                        }
                    }
                }
            } else {
                return false;
            }
        }
        
        return true;
    }
    
}
