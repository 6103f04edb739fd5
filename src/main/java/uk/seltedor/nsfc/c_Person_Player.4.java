package uk.seltedor.nsfc;

class c_Person_Player extends c_Person {
    int m_position = 0;
    int m_ban = 0;
    float[] m_skill = new float[5];
    int m_side = 0;
    float[] m_potential = new float[5];

    //Cards
    int m_injurycarddate = 0;
    int m_appealcarddate = 0;

    //Complaints
    int m_lastcomplaint_training = 0;
    int m_lastcomplaint_date = 0;

    //History
    int[] m_history_SkillRating;
    int[] m_history_Fitness;
    int[] m_history_Happiness;
    int[] m_history_Value;
    float m_avgRating;
    int m_avgRatingCount;
    float m_careerAvgRating;
    int m_careerAvgRatingCount;
    boolean m_historyIsUnique;

    int m_next_news_incident;

    //Contracts
    int m_clubreluctance;

    public final boolean p_Complaint_NotTraining() {

        // The last complaint's concern is stored as the new baseline, so the next complaint needs
        // concern 35 points higher. For example, last 20 means concern must pass 55. Injured,
        // retiring or fully developed players never complain here.
        if (m_injured <= 0 && !p_Retiring() && (p_GetPercentageConcern_Development() > (float)(m_lastcomplaint_training + 35)) && p_GetPotentialRemaining() > 0) {

            m_lastcomplaint_training = (int)p_GetPercentageConcern_Development();
            // The trouble-maker percentage bounds the roll, and only rolls above 50 go public with
            // a happiness penalty of up to 3.
            if (bb_various.g_MyRand((int)p_GetTroubleMakerPercentage()) > 50) {
                //complain in public
                c_Messages.m_CreateTweet(this, p_TweetRand("TWEET_PLAYER_UNHAPPY_NOTTRAINING", null, null, null, 0), 2, (float)(-bb_various.g_MyRand(3)), null, true);
            } else {
                //complain to the manager
                c_Messages.m_CreateTweet(this, p_TweetRand("TWEET_PLAYER_UNHAPPY_ATBOSS_NOTTRAINING", null, null, null, 0), 0, 0.0f, null, true);
            }
            return true;
        }
        return false;
    }

    public final boolean p_Complaint_OutOfPosition() {

        //an unhappy player complains at most once every 28 days
        if ((Game.g_player.m_date.m_sdate > (float)(m_lastcomplaint_date + 28)) && (p_GetHappiness() < 50.0)) {

            // The date is stored before the message is sent, which opens the next 28-day window.
            m_lastcomplaint_date = Game.g_player.m_date.m_sdate;
            if (bb_various.g_MyRand((int)p_GetTroubleMakerPercentage()) > 50) {
                //complain in public
                c_Messages.m_CreateTweet(this, p_TweetRand("TWEET_PLAYER_UNHAPPY_OUTOFPOSITION", null, null, null, 0), 1, (float)(-bb_various.g_MyRand(3)), null, true);
            } else {
                //complain to the manager
                c_Messages.m_CreateTweet(this, p_TweetRand("TWEET_PLAYER_UNHAPPY_ATBOSS_OUTOFPOSITION", null, null, null, 0), 0, 0.0f, null, true);
            }
        }
        return false;
    }

    public final boolean p_CreateNewsIncident() {
        bb_std_lang.print("CreateNewsIncident:" + m_next_news_incident);
        if (m_next_news_incident == 1) {
            // Incidents 1 and 2 are scandals sent from the type-3 character. Incident 3 also costs
            // 5 points of relationship 2. Incidents 4 and 5 come from the assistant. Any other
            // value sends nothing and returns false.
            c_Messages.m_InstantMessage(Game.g_player.p_GetCharacterByType(3), bb_class_message.g_ParseNews(p_GetScandalTag(1), Game.g_player.m_myclub, null, 0, 0, this), this, bb_empty.g_emptyString, 2, (new c_CallFunc_Scandal().m_CallFunc_Scandal_new(this)), 0);
            return true;
        } else if (m_next_news_incident == 2) {
            c_Messages.m_InstantMessage(Game.g_player.p_GetCharacterByType(3), bb_class_message.g_ParseNews(p_GetScandalTag(2), Game.g_player.m_myclub, null, 0, 0, this), this, bb_empty.g_emptyString, 1, (new c_CallFunc_Scandal().m_CallFunc_Scandal_new(this)), 0);
            return true;
        } else if (m_next_news_incident == 3) {
            Game.g_player.p_UpdateRelationship(2, -5.0f, bb_empty.g_emptyString, true);
            c_Messages.m_InstantMessage(Game.g_assistant, bb_class_message.g_ParseNews(p_GetScandalTag(3), Game.g_player.m_myclub, null, 0, 0, this), this, bb_empty.g_emptyString, 8, (new c_CallFunc_Incident().m_CallFunc_Incident_new(this)), 0);
            return true;
        } else if (m_next_news_incident == 4) {
            c_Messages.m_InstantMessage(Game.g_assistant, bb_class_message.g_ParseNews(p_GetScandalTag(4), Game.g_player.m_myclub, null, 0, 0, this), this, bb_empty.g_emptyString, 8, (new c_CallFunc_Incident().m_CallFunc_Incident_new(this)), 0);
            return true;
        } else if (m_next_news_incident == 5) {
            c_Messages.m_InstantMessage(Game.g_assistant, bb_class_message.g_ParseNews(p_GetScandalTag(5), Game.g_player.m_myclub, null, 0, 0, this), this, bb_empty.g_emptyString, 9, (new c_CallFunc_Request().m_CallFunc_Request_new(this)), 0);
            return true;
        }
        return false;
    }

    public final boolean p_DislikesTeammate(c_Person_Player t_teammate) {
        //Players with trait 23 never dislike or get disliked, and happy players get along
        if ((p_GetTrait(true) != 23) && ((t_teammate.p_GetTrait(true) != 23) && (!((p_GetHappiness() >= bb_generated.g_tEconomyBalance_DislikeThreshold.p_Output())) && !((t_teammate.p_GetHappiness() >= bb_generated.g_tEconomyBalance_DislikeThreshold.p_Output()))))) {
            //Personality mismatch
            t_teammate.m_disliker = (float) bb_math2.g_Abs(t_teammate.m_ego - m_ego);

            t_teammate.m_disliker += bb_math2.g_Abs(t_teammate.m_flamboyance - m_flamboyance);

            t_teammate.m_disliker += bb_math2.g_Abs(t_teammate.m_intelligence - m_intelligence);

            //Happiness reduces dislike
            t_teammate.m_disliker -= (t_teammate.p_GetHappiness() * 0.25f);

            // This player's happiness counts twice as much as the teammate's. For example, trait
            // gaps 10+5+5=20, minus 40*0.25 and minus 40*0.5, gives -10.
            t_teammate.m_disliker -= (p_GetHappiness() * 0.5f);

            //young players are disliked less
            if (t_teammate.p_GetAge() < 20) {
                t_teammate.m_disliker *= 0.5f;
            }

            // rivals for the same position and side dislike each other more
            if ((t_teammate.m_side == 0) || (t_teammate.m_side == 2)) {
                // Position rivalry is only checked when the teammate's side is 0 or 2.
                if ((t_teammate.m_position == m_position) && (t_teammate.m_side == m_side)) {
                    t_teammate.m_disliker *= 1.3f;
                }
            }

            // Dislike starts only strictly above 120 after all adjustments.
            if (t_teammate.m_disliker > 120.0f) {
                return true;
            }

        }
        return false;
    }

    public final int p_DoCard_Appeal(c_ManagerCard t_mc, String t_cardSlotId) {
        bb_various.g_Applog("DoAppeal");
        c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("UseBanAppealCard", 1.0f, false);
        p_UpdateBan(-t_mc.m_boost, true);
        p_AffectHappiness(10.0f);
        // The card is removed before the save is queued, so the saved state no longer holds the
        // used card.
        Game.g_player.m_list_managercards.p_Remove14(t_mc);
        Game.g_player.p_QueueQuickSave(true);
        bb_data_sounds.g_PostSound(c_AudioData_General.m_POSITIVE);
        return 0;
    }

    public final int p_DoCard_Physio(c_ManagerCard t_mc, String t_cardSlotId) {
        bb_various.g_Applog("DoPhysio");
        c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("UsePhysioCard", 1.0f, false);
        p_UpdateInjury(-t_mc.m_boost, true);
        p_UpdateEnergy(t_mc.m_energy);
        p_AffectHappiness(10.0f);
        Game.g_player.m_list_managercards.p_Remove14(t_mc);
        Game.g_player.p_QueueQuickSave(true);
        bb_data_sounds.g_PostSound(c_AudioData_General.m_POSITIVE);
        return 0;
    }

    @Override 
    public final boolean p_DoManagerCard(c_ManagerCard t_mc, String t_dataId) {
        if (t_mc.m_cardtype == 100) {
            return p_TryCard_Physio(t_mc, t_dataId);
        } else if (t_mc.m_cardtype == 102) {
            return p_TryCard_Appeal(t_mc, t_dataId);
        } else if (t_mc.m_cardtype == 103) {
            return p_TryCard_Meeting(t_mc, t_dataId);
        } else if (t_mc.m_cardtype == 104) {
            return p_TryCard_Contract(t_mc, t_dataId);
        } else if (t_mc.m_cardtype == 105) {
            return p_TryCard_NRG(t_mc, t_dataId);
        }
        // Any other card type, 101 included, is refused.
        return false;
    }

    public final boolean p_DoTrainingCard(c_CoachingCard t_cc) {
        //Return false - you cant do it
        c_Person t_sender = this;
        String t_reason = "";
        String t_location = "";
        int t_displayicon = 0;
        
        // Codes 1 to 5 are reported by the assistant. Codes 6 to 9 are reported by the player
        // himself. Unknown codes return false with no message.
        int t_value = p_GetCoachingCardFailure(t_cc);
        if (t_value == 0) {
            p_StartTraining(t_cc);
            return true;
        } else {
            if (t_value == 1) {
                //injured
                t_sender = Game.g_assistant;
                t_reason = "MSGINSTANT_ASSISTANT_NOTRAINING_INJURED";
                t_location = bb_empty.g_emptyString;
                t_displayicon = 1;
            } else if (t_value == 2) {
                //not enough energy
                t_sender = Game.g_assistant;
                t_reason = "MSGINSTANT_ASSISTANT_NOTRAINING_ENERGY";
                t_location = bb_empty.g_emptyString;
                t_displayicon = 1;
            } else if (t_value == 3) {
                //side training for a keeper
                t_sender = Game.g_assistant;
                t_reason = "MSGINSTANT_ASSISTANT_COACHSIDE_KEEPER";
                t_location = bb_empty.g_emptyString;
                t_displayicon = 1;
            } else if (t_value == 4) {
                //side already trained
                t_sender = Game.g_assistant;
                t_reason = "MSGINSTANT_ASSISTANT_COACHSIDE_GOT";
                t_location = bb_empty.g_emptyString;
                t_displayicon = 1;
            } else if (t_value == 5) {
                //skill already at its potential
                t_sender = Game.g_assistant;
                t_reason = c_Messages.m_GetFormattedMessageString("MSGINSTANT_ASSISTANT_COACHSKILL_MAX", new String[]{"$playername", m_lname});
                t_location = bb_empty.g_emptyString;
                t_displayicon = 1;
            } else if (t_value == 6) {
                //retired
                t_reason = "MSGINSTANT_PERSON_CARDFAIL_RETIRED";
                t_location = bb_empty.g_emptyString;
                t_displayicon = 1;
            } else if (t_value == 7) {
                //not in the squad
                t_reason = "MSGINSTANT_OTHERPLAYER_CARDFAIL_NOTINSQUAD";
                t_location = bb_empty.g_emptyString;
                t_displayicon = 1;
            } else if (t_value == 8) {
                //card quality too low
                t_reason = "MSGINSTANT_PERSON_CARDFAIL_NOTRIGHTQUALITY";
                t_location = bb_empty.g_emptyString;
                t_displayicon = 1;
            } else if (t_value == 9) {
                //This player does not have that skill and cannot be coached.
                t_reason = "MSGINSTANT_PERSON_CARDFAIL_DOESNTHAVESKILL";
                t_location = bb_empty.g_emptyString;
                t_displayicon = 1;
            } else {
                return false;
            }
        }
        c_Messages.m_InstantMessage(t_sender, t_reason, null, t_location, t_displayicon, null, 0);
        return false;
    }

    public final int p_EnsureUniqueHistory() {
        if (m_historyIsUnique) {
            return 0;
        }
        // This runs once only. It drops the current references and gives this player its own
        // zero-filled 100-entry arrays. Later calls keep whatever has been written since.
        m_historyIsUnique = true;
        m_history_SkillRating = new int[100];
        m_history_Fitness = new int[100];
        m_history_Happiness = new int[100];
        m_history_Value = new int[100];
        return 0;
    }

    public final int p_GenerateSkillsAndFitness(float t_starrating, boolean t_forceStarRating) {
        int t_change = 0;
        int t_id = 0;
        // The star rating is scaled by 0.2 into the 2..20 skill range. For example, 60 gives 12,
        // and 5 gives 1, which is raised to 2.
        float t_starrating_check = bb_various.g_ValidateMinMaxFloat(0.2f * t_starrating, 2.0f, 20.0f);

        int t_p = 0;
        while (t_p <= 4) {
            m_skill[t_p] = t_starrating_check - bb_various.g_MyRand(3);
            t_p += 1;
        }

        // Keepers and players on sides 0, 2 or 3 trade some of skill 4 for skill 3.
        if ((m_side == 0) || ((m_side == 2) || ((m_side == 3) || (m_position == 0)))) {
            m_skill[4] -= bb_various.g_MyRand(2);
            m_skill[3] += bb_various.g_MyRand2(0, 1);
        }
        if (m_position != 0) {
            if (m_position == 1) {
                m_skill[0] += bb_various.g_MyRand2(0, 3);
                m_skill[1] -= bb_various.g_MyRand2(0, 2);
                m_skill[2] -= bb_various.g_MyRand2(0, 2);
            } else if (m_position == 2) {
                m_skill[0] += bb_various.g_MyRand2(-1, 1);
                m_skill[1] += bb_various.g_MyRand2(-1, 1);
                m_skill[2] += bb_various.g_MyRand2(-1, 1);
            } else if (m_position == 3) {
                m_skill[0] -= bb_various.g_MyRand2(0, 3);
                m_skill[1] += bb_various.g_MyRand2(0, 2);
                m_skill[2] += bb_various.g_MyRand2(0, 2);
            }
        }

        if (t_forceStarRating) {
            int t_p2 = 0;
            while (t_p2 <= 4) {
                // What remains of the star rating after subtracting the skills is spread one point
                // per step. A negative gap turns this into removal. A step is skipped when no
                // skill can take it (-1).
                t_starrating -= m_skill[t_p2];
                t_p2 += 1;
            }
            t_change = 1;
            if (t_starrating < 0.0f) {
                t_starrating *= -1.0f;
                t_change = -1;
            }
            int t_g = 0;
            while (t_g <= t_starrating) {
                t_id = p_GetRandomSkillToAddTo(t_change);
                if (t_id != -1) {
                    m_skill[t_id] += t_change;
                }
                t_g += 1;
            }
        }

        int t_p3 = 0;
        while (t_p3 <= 4) {
            // Skills are clamped after forcing, so a forced total can be cut back by the 1..20
            // bounds.
            m_skill[t_p3] = bb_math2.g_Clamp2(m_skill[t_p3], 1.0f, 20.0f);
            t_p3 += 1;
        }

        int t_s = 0;
        while (t_s <= 4) {
            // Potential is kept between the skill and 20. About one in ten skills gets an extra
            // random boost.
            m_potential[t_s] = m_skill[t_s] + bb_various.g_MyRand(5);
            if (bb_various.g_MyRand(10) == 1) {
                m_potential[t_s] += bb_various.g_MyRand(3);
            }
            if (m_potential[t_s] < m_skill[t_s]) {
                m_potential[t_s] = m_skill[t_s];
            }
            if (m_potential[t_s] > 20.0f) {
                m_potential[t_s] = 20.0f;
            }
            t_s += 1;
        }

        m_energy = bb_various.g_MyRand2(65, 95);
        return 0;
    }

    public final float p_GetAvgRating() {
        if (m_avgRatingCount == 0) {
            return 0.0f;
        }
        // m_avgRating is a running sum. For example, 21.0 over 3 ratings gives 7.0. No ratings
        // gives 0.
        return (m_avgRating / m_avgRatingCount);
    }

    public final int p_GetCardColourId() {
        return m_GetCardColourId(p_GetStarRating2(false, false, false, -1, -1));
    }

    public final String p_GetCardColourRef() {
        int t_c = p_GetCardColourId();
        if (t_c == 4) {
            return c_PersonCardInstantiator.m_C_Q_BLACK;
        }
        if (t_c == 3) {
            return c_PersonCardInstantiator.m_C_Q_GOLD;
        }
        if (t_c == 2) {
            return c_PersonCardInstantiator.m_C_Q_SILVER;
        }
        if (t_c == 1) {
            return c_PersonCardInstantiator.m_C_Q_BRONZE;
        }
        if (t_c == 0) {
            return c_PersonCardInstantiator.m_C_Q_GREY;
        }
        // Colour ids outside 0..4 give an empty reference.
        return "";
    }

    public final int p_GetCardFailure_Appeal(c_ManagerCard t_mc) {
        // The checks run in a fixed order, so a player with no ban reports 6 even if he is also
        // retired or elsewhere.
        if (m_ban == 0) {
            return 6;
        }
        // A card of this kind is refused on the game day stored in m_appealcarddate.
        if (Game.g_player.m_date.m_sdate == m_appealcarddate) {
            return 7;
        }

        if (p_IsRetired()) {
            return 10;
        }
        if (m_clubid != Game.g_player.m_myclub.m_id) {
            return 11;
        }
        return 0;

    }

    public final int p_GetCardFailure_Physio(c_ManagerCard t_mc) {
        if (m_injured == 0) {
            return 4;
        }
        if (Game.g_player.m_date.m_sdate == m_injurycarddate) {
            return 5;
        }

        if (p_IsRetired()) {
            return 10;
        }
        if (m_clubid != Game.g_player.m_myclub.m_id) {
            return 11;
        }
        return 0;

    }

    public final float p_GetCareerAvgRating() {
        if (m_careerAvgRatingCount == 0) {
            return 0.0f;
        }
        return (m_careerAvgRating / m_careerAvgRatingCount);
    }

    public final int p_GetClubReluctancePriceAdjustment() {
        // -1 means not yet computed. Any other value, including 0, is returned as cached.
        if (m_clubreluctance != -1) {
            return m_clubreluctance;
        }
        // The value is set to 0 first, so human-squad players or a missing club keep 0.
        m_clubreluctance = 0;
        if (!p_IsInHumanSquad()) {

            c_TClub t_club = c_TClub.m_SelectById(m_clubid, false);

            if (t_club != null) {
                // The squad is generated before its values are read.
                t_club.p_GenerateSquad(false, false);
                if (t_club.m_list_squad != null) {
                    float t_rating = 0.0f;
                    float t_avg = 0.0f;
                    int t_numofplayers = t_club.m_list_squad.p_Size();
                    int t_p = 0;
                    while (t_p <= t_numofplayers - 1) {
                        t_rating += t_club.m_list_squad.p_Get6(t_p).p_GetValue();
                        t_p += 1;
                    }
                    // An empty squad makes this 0/0, which is NaN. Then no band below matches and
                    // only the flat adjustments apply.
                    t_avg = t_rating / t_numofplayers;
                    //value relative to the squad average
                    t_avg = p_GetValue() / t_avg;

                    // Later bands overwrite earlier ones, so the highest match wins. For example,
                    // a ratio of 1.35 gives +20, and exactly 1.3 gives +10.
                    if (t_avg < 0.9f) {
                        m_clubreluctance = -5;
                    }
                    if (t_avg < 0.5f) {
                        m_clubreluctance = -10;
                    }
                    if (t_avg > 1.1f) {
                        m_clubreluctance = +5;
                    }
                    if (t_avg > 1.2f) {
                        m_clubreluctance = +10;
                    }
                    if (t_avg > 1.3f) {
                        m_clubreluctance = +20;
                    }
                    if (t_avg > 1.4f) {
                        m_clubreluctance = +30;
                    }
                    if (t_avg > 1.5f) {
                        m_clubreluctance = +40;
                    }
                    //add reluctances
                    if (t_club.m_leagueid == Game.g_player.m_myclub.m_leagueid) {
                        m_clubreluctance += 10;
                    }

                    if (p_GetIssueType() != 0) {
                        m_clubreluctance -= 10;
                    }
                    if (p_GetTraitType(false) < 0) {
                        m_clubreluctance -= 5;
                    }
                }
            }
        }

        return m_clubreluctance;
    }

    public final int p_GetCoachingCardFailure(c_CoachingCard t_cc) {
        int r_Value = 0;
        //Keeper cards only for keepers; keepers only take attribute 3 and 4 cards otherwise
        if ((t_cc.m_goaliecard && !p_IsAGoalKeeper()) || (!t_cc.m_goaliecard && p_IsAGoalKeeper() && (t_cc.m_attributetype != 3 && t_cc.m_attributetype != 4))) {
            return 9;
        }
        if (m_injured != 0) {
            return 1;
        }
        if (m_energy < t_cc.m_energycost) {
            return 2;
        }

        // Side cards (type 10) skip the retired, club and quality checks.
        if (t_cc.m_attributetype == 10) {
            //side
            if (m_position == 0) {
                return 3;
            }

            if (t_cc.p_GetAdditionalSideBoost(m_side) < 0) {
                return 4;
            } else {
                //Nothing wrong
                return 0;
            }
        } else {
            // While the FTUE is enabled, a skill already at its potential falls through to 0 and
            // skips the retired, club and quality checks.
            if (m_skill[t_cc.m_attributetype] >= p_GetPotentialBySkill(t_cc.m_attributetype)) {
                if (!c_FTUE.m_Get().p_IsEnabled()) {
                    return 5;
                }
            } else if (p_IsRetired()) {
                return 6;
            } else if (m_clubid != Game.g_player.m_myclub.m_id) {
                return 7;
            } else if (t_cc.m_quality < p_GetCardColourId()) {
                return 8;
            } else {
                //Nothing wrong
                return 0;
            }

            //Nothing wrong
            return r_Value;
        }
    }

    /**
     * Positions are 0 keeper, 1 defender, 2 midfielder and 3 attacker. Any other value gives
     * white.
     */
    public final String p_GetColourPosition() {
        if (m_position == 0) {
            return bb_class_matchformation.g_COL_KEEPER;
        }
        if (m_position == 1) {
            return bb_class_matchformation.g_COL_DEFENDER;
        }
        if (m_position == 2) {
            return bb_class_matchformation.g_COL_MIDFIELDER;
        }
        if (m_position == 3) {
            return bb_class_matchformation.g_COL_ATTACKER;
        }
        return "FFFFFF";
    }
}
