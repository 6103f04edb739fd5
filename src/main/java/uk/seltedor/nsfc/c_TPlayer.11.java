package uk.seltedor.nsfc;

class c_TPlayer
{
    // ----------------------------------------- staff (one slot per staff type)
    c_Person_Staff[] m_coach = new c_Person_Staff[5];

    // team facilities
    int[] m_facilities = new int[12];

    // squad objects
    c_ArrayList10 m_list_squad = null;
    c_ArchivedPlayerDataMap m_map_archive = null;

    // ------------------- relationship gauges
    float m_relation_Board = 50.0F;
    float m_relation_Fans = 50.0F;
    float m_relation_Sponsor = 0.0F;
    float m_relation_Press = 10.0F;
    float m_relation5 = 0.0F;

    // stats data
    int[] m_stats_BiggestWinScr1 = new int[2];
    int[] m_stats_BiggestWinScr2 = new int[2];
    String[] m_stats_BiggestWinOpp = bb_std_lang.stringArray(2);
    int[] m_stats_BiggestLossScr1 = new int[2];
    int[] m_stats_BiggestLossScr2 = new int[2];
    String[] m_stats_BiggestLossOpp = bb_std_lang.stringArray(2);

    c_ArrayList32 m_list_staffboostcards = null;
    c_List8 m_list_shortlisted = null;


    /**
     * Codes 1 to 5 map to fans, board, sponsor, press and m_relation5. Any other code gives 0. The
     * result is always clamped to 0..100, even if a stored gauge has drifted outside it.
     */
    public final float p_GetRelationship(int t_relationship)
    {
        float result;
        if (t_relationship == 1)      result = m_relation_Fans;
        else if (t_relationship == 2) result = m_relation_Board;
        else if (t_relationship == 3) result = m_relation_Sponsor;
        else if (t_relationship == 4) result = m_relation_Press;
        else if (t_relationship == 5) result = m_relation5;
        else result = 0.0F;

        return bb_math2.g_Clamp2(result, 0.0F, 100.0F);
    }


    /**
     * Falls back to the global assistant when scout slot 3 is empty, so callers always get a
     * person when that global is set.
     */
    public final c_Person p_GetScout()
    {
        if (m_coach[3] != null)
            return m_coach[3];
        else
            return bb_.g_assistant;
    }



    public final String p_GetShortlistedData()
    {
        final c_StringBuilder b = bb_stringbuilder.g_GlobalStringBuilder();

        // Values are joined with ',' and no trailing comma. Commas are written between values
        // only.
        c_Node18 n = m_list_shortlisted.p_FirstNode();
        while (n != null)
        {
            b.p_Append2(n.p_Value());

            n = n.p_NextNode();
            if (n != null)
                b.p_AppendChar(',');
        }

        return b.p_ToString2();
    }


    public final c_ArrayList10 p_GetSquad(boolean withProspects)
    {
        final c_ArrayList10 list = new c_ArrayList10().m_ArrayList_new();

        final int sz = m_list_squad.p_Size();
        for (int i = 0; i < sz; i++)
        {
            final c_Person_Player p = m_list_squad.p_Get6(i);
            // Prospect 0 marks a regular player. withProspects returns the whole squad.
            if (withProspects || p.m_prospect == 0)
            {
                list.p_Add21(p);
            }
        }

        return list;
    }

    public final c_ArrayList10 p_GetSquad2(boolean justRegulars, boolean youthProspects, boolean scoutProspects, boolean freeAgentProspects, boolean reserveNos)
    {
        final c_ArrayList10 list = new c_ArrayList10().m_ArrayList_new();

        final int sz = m_list_squad.p_Size();
        for (int i = 0; i < sz; i++)
        {
            final c_Person_Player p = m_list_squad.p_Get6(i);

            boolean ok = true;
            // Prospect codes 1, 2 and 3 each have their own flag. Any other value, including 0, is
            // handled as a regular player.
            if (p.m_prospect == 1)
            {
                ok = youthProspects;
            }
            else if (p.m_prospect == 2)
            {
                ok = scoutProspects;
            }
            else if (p.m_prospect == 3)
            {
                ok = freeAgentProspects;
            }
            else // is a normal player
            {
                // Regulars with selection number 18 or higher are included only when reserveNos is
                // set.
                ok = justRegulars && (reserveNos || p.m_selno < 18);
            }

            if (ok)
            {
                list.p_Add21(p);
            }
        }

        return list;
    }



    public final String p_GetSquadArchiveData()
    {
        // Serialises the archive map; m_map_archive must be set before this is called.
        return m_map_archive.p_GetWriteData2();
    }



    public final float p_GetSquadAveragePotential()
    {
        float sum = 0.0F;
        float count = 0.0F;

        final c_IDepEnumerator6 en = m_list_squad.p_ObjectEnumerator();
        while (en.hasNext())
        {
            final c_Person_Player p = en.p_NextObject();

            // Prospects, banned and injured players are left out of the average.
            if (p.m_prospect != 0 || p.m_ban > 0 || p.m_injured > 0)
                continue;

            count += 100.0F;
            sum += (float) p.p_GetPotential();
        }

        // Each counted player adds 100 to count, so sum / count * 100 is the plain mean:
        // potentials 60 and 80 give 140 / 200 * 100 = 70. With no counted player count stays 0 and
        // the float result is NaN, not an exception.
        return sum / count * 100.0F;
    }



    public final String p_GetSquadData()
    {
        final c_StringBuilder b = bb_stringbuilder.g_GlobalStringBuilder();

        final c_IDepEnumerator6 en = m_list_squad.p_ObjectEnumerator();
        while (en.p_HasNext())
        {
            en.p_NextObject().p_GetWriteData(b);
        }

        return b.p_ToString2();
    }


    public final float p_GetSquadEnergy(boolean justFirstTeam)
    {
        float sum = 0.0F;
        float count = 0.0F;

        final c_IDepEnumerator6 en = m_list_squad.p_ObjectEnumerator();
        while (en.p_HasNext())
        {
            final c_Person_Player p = en.p_NextObject();

            // With justFirstTeam, only selection numbers below 11 count. Banned and injured
            // players still count here.
            if (p.m_prospect == 0 && !(justFirstTeam && p.m_selno >= 11))
            {
                count += 100.0F;
                sum += p.m_energy;
            }
        }

        // Same mean as the other averages: energies 50 and 70 give 120 / 200 * 100 = 60. An empty
        // selection yields NaN.
        return sum / count * 100.0F;
    }



    public final float p_GetSquadHappiness(boolean justFirstTeam)
    {
        float sum = 0.0F;
        float count = 0.0F;

        final c_IDepEnumerator6 en = m_list_squad.p_ObjectEnumerator();
        while (en.p_HasNext())
        {
            final c_Person_Player p = en.p_NextObject();

            if (p.m_prospect == 0 && !(justFirstTeam && p.m_selno >= 11))
            {
                count += 100.0F;
                sum += p.p_GetHappiness();
            }
        }

        return sum / count * 100.0F;
    }


    public final c_Person_Player p_GetSquadPlayer(final int id)
    {
        final c_IDepEnumerator6 en = m_list_squad.p_ObjectEnumerator();
        while (en.p_HasNext())
        {
            final c_Person_Player p = en.p_NextObject();
            // Returns the first squad member with this id, or null if none matches. Prospects are
            // searched too.
            if (p.m_id == id)
                return p;
        }

        return null;
    }



    public final float p_GetSquadRating(boolean justFirstTeam, boolean adjustIdealPosition, boolean adjustEnergy, boolean flatPlayerRating)
    {
        float sum = 0.0F;
        float count = 0.0F;

        final c_IDepEnumerator6 en = m_list_squad.p_ObjectEnumerator();
        while (en.p_HasNext())
        {
            final c_Person_Player p = en.p_NextObject();

            // Only selection numbers 0 to 17 count. justFirstTeam narrows this to 0 to 10.
            // Prospects, banned and injured players are skipped.
            if (p.m_prospect != 0 || p.m_ban > 0 || p.m_injured > 0 || p.m_selno > 17 || (justFirstTeam && p.m_selno >= 11))
                continue;

            count += 100.0F;
            sum += (float) p.p_GetStarRating2(adjustIdealPosition, adjustEnergy, flatPlayerRating, -1, -1);
        }

        return sum / count * 100.0F;
    }




    /// <summary>
    /// Returns the average star rating of the squad players of the specified position.
    /// </summary>
    /// <param name="availableOnly">Whether only available players are to be counted.</param>
    /// <param name="unavailableOnly">Whether only unavailable players are to be counted (ignored when availableOnly is set).</param>
    /// <param name="sideFilter">Side to filter on, or -1 for any side.</param>
    /// <returns>The star rating.</returns>
    public final int p_GetSquadRatingByPosition(int position, boolean availableOnly, boolean unavailableOnly, int sideFilter)
    {
        float tempRating = 0.0F;
        int playerCount = 0;

        final c_IDepEnumerator6 en = m_list_squad.p_ObjectEnumerator();
        while (en.p_HasNext())
        {
            final c_Person_Player p = en.p_NextObject();

            if (p.m_prospect > 0)
                continue;

            // Side 6 passes every filter. Filter 0 also admits 3, filter 1 admits 4 and 5, and
            // filter 2 admits 5. Filters 3 to 5 admit only themselves and 6. A filter value
            // outside -1..6 excludes nobody.
            if (sideFilter != -1)
            {
                if (sideFilter == 0)
                {
                    if (p.m_side != 0 && p.m_side != 3 && p.m_side != 6)
                        continue;
                }
                else if (sideFilter == 1)
                {
                    if (p.m_side != 1 && p.m_side != 4 && p.m_side != 5 && p.m_side != 6)
                        continue;
                }
                else if (sideFilter == 2)
                {
                    if (p.m_side != 2 && p.m_side != 5 && p.m_side != 6)
                        continue;
                }
                else if (sideFilter == 3)
                {
                    if (p.m_side != 3 && p.m_side != 6)
                        continue;
                }
                else if (sideFilter == 4)
                {
                    if (p.m_side != 4 && p.m_side != 6)
                        continue;
                }
                else if (sideFilter == 5)
                {
                    if (p.m_side != 5 && p.m_side != 6)
                        continue;
                }
                else if (sideFilter == 6)
                {
                    if (p.m_side != 6)
                        continue;
                }
            }

            // availableOnly takes precedence. unavailableOnly is only checked when availableOnly
            // is false, and keeps only injured or banned players.
            if (availableOnly)
            {
                if (p.m_injured != 0 || p.m_ban != 0)
                    continue;
            }
            else if (unavailableOnly && p.m_injured == 0 && p.m_ban == 0)
                continue;

            if (p.m_position != position)
                continue;
            tempRating += (float) p.p_GetStarRating2(false, false, false, -1, -1);
            playerCount++;
        }

        // The mean is truncated to int, so ratings 3 and 4 give 3. The result is 0 when no player
        // matched.
        if (playerCount > 0)
            return (int) (tempRating / playerCount);
        else
            return 0;
    }



    public final int p_GetSquadSize()
    {
        int sz = 0;

        final c_IDepEnumerator6 en = m_list_squad.p_ObjectEnumerator();
        while (en.p_HasNext())
        {
            // Prospects are not counted in the squad size.
            if (en.p_NextObject().m_prospect == 0)
                sz++;
        }

        return sz;
    }



    public final int p_GetSquadValue()
    {
        int sum = 0;

        final c_IDepEnumerator6 en = m_list_squad.p_ObjectEnumerator();
        while (en.p_HasNext())
        {
            final c_Person_Player p = en.p_NextObject();

            // Only regular players add to the squad value.
            if (p.m_prospect == 0)
                sum += p.p_GetValue();
        }

        return sum;
    }


    /// <summary>
    /// Returns the average level of the stadium facilities.
    /// </summary>
    /// <param name="includePitch">Indicates whether or not the pitch should be included in the calculation.</param>
    public final int p_GetStadiumAverageLevel(boolean includePitch)
    {
        // Facility 0 is the pitch and facilities 1 to 5 are the stands. The sum is divided by
        // integer division, so a total of 17 over five facilities gives 3.
        int totalFacilLvl = m_facilities[1] + m_facilities[3] + m_facilities[2] + m_facilities[4] + m_facilities[5];

        if (includePitch)
        {
            totalFacilLvl += m_facilities[0];
            return totalFacilLvl / 6; // six facilities
        }
        else
            return totalFacilLvl / 5; // five facilities
    }


    public final int p_GetStadiumCapacity()
    {
        // whole stadium rebuilt
        if (m_facilities[1] == 6 && !p_LockedFromConstruction(1))
            return (int) bb_generated.g_tEconomyBalance_StadiumRebuildCapacity.p_Output();

        final int capacity = (int) bb_generated.g_tEconomyBalance_StadiumBlockCapacity.p_Output();
        int result = 0;

        // stands above level 4 get the larger multiplier
        if (!p_LockedFromConstruction(1))
            result += m_facilities[1] > 4 ? m_facilities[1] * capacity * 3 : m_facilities[1] * capacity * 2;

        if (!p_LockedFromConstruction(2))
            result += m_facilities[2] > 4 ? m_facilities[2] * capacity * 3 : m_facilities[2] * capacity * 2;

        if (!p_LockedFromConstruction(3))
            result += m_facilities[3] > 4 ? m_facilities[3] * capacity * 6 : m_facilities[3] * capacity * 4;

        if (!p_LockedFromConstruction(4))
            result += m_facilities[4] > 4 ? m_facilities[4] * capacity * 6 : m_facilities[4] * capacity * 4;

        // Corner stands add nothing at level 2. Each level above 2 adds 4 blocks, so level 4 gives
        // 2 * capacity * 4.
        if (!p_LockedFromConstruction(5))
            result += (m_facilities[5] - 2) * capacity * 4;

        return result;
    }



    /**
     * Same sums as p_GetStadiumCapacity, but locked facilities still count.
     */
    public final int p_GetStadiumCapacityIgnoreLocked()
    {
        // whole stadium rebuilt
        if (m_facilities[1] == 6)
            return (int) bb_generated.g_tEconomyBalance_StadiumRebuildCapacity.p_Output();

        final int capacity = (int) bb_generated.g_tEconomyBalance_StadiumBlockCapacity.p_Output();
        int result = 0;

        result += m_facilities[1] > 4 ? m_facilities[1] * capacity * 3 : m_facilities[1] * capacity * 2;
        result += m_facilities[2] > 4 ? m_facilities[2] * capacity * 3 : m_facilities[2] * capacity * 2;
        result += m_facilities[3] > 4 ? m_facilities[3] * capacity * 6 : m_facilities[3] * capacity * 4;
        result += m_facilities[4] > 4 ? m_facilities[4] * capacity * 6 : m_facilities[4] * capacity * 4;
        result += (m_facilities[5] - 2) * capacity * 4;

        return result;
    }



    public final int p_GetStadiumFacilityCount()
    {
        int result = 0;

        // These counts read the global player's facilities, not this instance's array.
        if (bb_.g_player.m_facilities[1] > 0) result++;
        if (bb_.g_player.m_facilities[2] > 0) result++;
        if (bb_.g_player.m_facilities[3] > 0) result++;
        if (bb_.g_player.m_facilities[4] > 0) result++;
        // Corner stands at level 2 or below are not counted as a facility.
        if (bb_.g_player.m_facilities[5] > 2) result++;     // corner stands count only above level 2

        return result;
    }



    public final String p_GetStaffBoostCardData()
    {
        final c_StringBuilder b = bb_stringbuilder.g_GlobalStringBuilder();

        for (int idx = 0; idx < m_list_staffboostcards.p_Size(); idx++)
        {
            m_list_staffboostcards.p_Get6(idx).p_GetWriteData(b);
        }

        return b.p_ToString2();
    }



    public final c_ArrayList36 p_GetStaffBoostCards()
    {
        final c_ArrayList36 array = new c_ArrayList36().m_ArrayList_new();
        for (int idx = 0; idx < m_list_staffboostcards.p_Size(); idx++)
        {
            array.p_Add51(m_list_staffboostcards.p_Get6(idx));
        }
        return array;
    }


    public final c_Person_Staff p_GetStaffById(final int staffId)
    {
        final int sz = bb_std_lang.length(m_coach);
        for (int i = 0; i < sz; i++)
        {
            final c_Person_Staff s = m_coach[i];
            if (s != null && s.m_id == staffId)
                return s;
        }

        return null;
    }



    public final String p_GetStaffData()
    {
        final c_StringBuilder b = bb_stringbuilder.g_GlobalStringBuilder();

        // One leading '?' is followed by one entry per slot, with '?' for an empty slot. The
        // output always covers all five slots, so slot positions survive the round trip.
        b.p_AppendChar('?');

        for (int i = 0; i <= bb_std_lang.length(m_coach) - 1; i++)
        {
            if (m_coach[i] == null)
            {
                b.p_AppendChar('?');
            }
            else
            {
                m_coach[i].p_GetWriteData(b);
            }
        }

        return b.p_ToString2();
    }



    public final float p_GetStaffEnergy()
    {
        float sum = 0.0F;
        float count = 0.0F;

        for (int i = 0; i < bb_std_lang.length(m_coach); i++)
        {
            final c_Person_Staff s = m_coach[i];
            if (s != null)
            {
                count += 100.0F;
                sum += s.m_energy;
            }
        }

        // Empty slots are skipped. With no staff at all the result is NaN.
        return sum / count * 100.0F;
    }



    public final float p_GetStaffHappiness()
    {
        float sum = 0.0F;
        float count = 0.0F;

        for (int i = 0; i < bb_std_lang.length(m_coach); i++)
        {
            final c_Person_Staff s = m_coach[i];
            if (s != null)
            {
                count += 100.0F;
                sum += s.p_GetHappiness();
            }
        }

        return sum / count * 100.0F;
    }



    public final c_ArrayList33 p_GetStaffList()
    {
        final c_ArrayList33 result = new c_ArrayList33().m_ArrayList_new();
        for (int i = 0; i < 5; i++)
        {
            final c_Person_Staff staff = m_coach[i];
            if (staff != null)
                result.p_Add47(staff);
        }

        return result;
    }


    /**
     * contractSlot must be 0 to 4. Any other value throws ArrayIndexOutOfBoundsException rather
     * than returning null.
     */
    public final c_Person_Staff p_GetStaffMemberByType(final int contractSlot)
    {
        if (m_coach[contractSlot] != null)
            return m_coach[contractSlot];
        else
            return null;
    }



    public final c_Stack38 p_GetStaffPlayerLikes(final int playerId)
    {
        final c_Stack38 output = new c_Stack38().m_Stack_new();

        final int sz = bb_std_lang.length(m_coach);
        for (int i = 0; i < sz; i++)
        {
            final c_Person_Staff staff = m_coach[i];
            if (staff != null)
            {
                // Each staff member appears at most once, even if the player occurs more than once
                // in the liked-by list.
                final c_ArrayList34 likesList = staff.p_GetListLikedBy(5);
                final int lsz = likesList.p_Size();
                for (int j = 0; j < lsz; j++)
                {
                    if (likesList.p_Get6(j).m_id == playerId)
                    {
                        output.p_Push113(staff);
                        break;  // each staff member is added once
                    }
                }
            }
        }

        return output;
    }



    public final float p_GetStaffRating()
    {
        float sum = 0.0F;
        float count = 0.0F;

        for (int i = 0; i < bb_std_lang.length(m_coach); i++)
        {
            final c_Person_Staff s = m_coach[i];
            if (s != null)
            {
                count += 100.0F;
                sum += (float) s.p_GetStarRating();
            }
        }

        return sum / count * 100.0F;
    }



    public final int p_GetStaffValue()
    {
        int sum = 0;

        for (int i = 0; i < 5; i++)
        {
            final c_Person_Staff s = m_coach[i];
            if (s != null)
            {
                sum += s.p_GetValue();
            }
        }

        return sum;
    }



    /**
     * Sets the shared static sort key and sorts the squad list in place, so the stored squad order
     * changes for every later reader. The first non-prospect after the sort is returned.
     */
    public final c_Person_Player p_GetStarPlayer()
    {
        c_Person_Player.m_sortby = 10;
        m_list_squad.p_Sort2(true, null);

        final int sz = m_list_squad.p_Size();
        for (int i = 0; i < sz; i++)
        {
            final c_Person_Player p = m_list_squad.p_Get6(i);
            if (p.m_prospect == 0)
                return p;
        }

        // If every squad member is a prospect, the first entry in the sorted list is returned.
        return m_list_squad.p_Get6(0);
    }



    /// <summary>
    /// Puts together a string such as "2 - 1 vs. Zaragoza"
    /// </summary>
    public final String p_GetStringBiggestLoss(int period)
    {
        // A stored 0 - 0 score means no result has been recorded, and "-" is shown instead.
        if ((m_stats_BiggestLossScr1[period] + m_stats_BiggestLossScr2[period]) == 0)
            return "-";

        // The score and the opponent name are wrapped separately for left-to-right display.
        return c_TextLTR.m_LTR(String.valueOf(m_stats_BiggestLossScr1[period]) + " - " + String.valueOf(m_stats_BiggestLossScr2[period])) + " " + bb_class_locale.g_LText("league_FIXTURES_VERSUS_sla", false, bb_class_locale.g_LLCODE_NONE) + " " + c_TextLTR.m_LTR(m_stats_BiggestLossOpp[period]);
    }

    /// <summary>
    /// Puts together a string such as "2 - 1 vs. Zaragoza"
    /// </summary>
    public final String p_GetStringBiggestWin(int period)
    {
        if ((m_stats_BiggestWinScr1[period] + m_stats_BiggestWinScr2[period]) == 0)
            return "-";

        return c_TextLTR.m_LTR(String.valueOf(m_stats_BiggestWinScr1[period]) + " - " + String.valueOf(m_stats_BiggestWinScr2[period])) + " " + bb_class_locale.g_LText("league_FIXTURES_VERSUS_sla", false, bb_class_locale.g_LLCODE_NONE) + " " + c_TextLTR.m_LTR(m_stats_BiggestWinOpp[period]);
    }

    /// <summary>
    /// Returns the localised description of the board relationship.
    /// </summary>
    public final String p_GetStringBoardRelationship()
    {
        // Reads the raw board gauge without clamping. The thresholds are 30, 50, 70 and 90, so a
        // value of 50 reads as Satisfied.
        if (m_relation_Board < 30.0F)
            return bb_class_locale.g_LText("relationship_DeeplyConcerned", false, bb_class_locale.g_LLCODE_NONE);
        else if (m_relation_Board < 50.0F)
            return bb_class_locale.g_LText("relationship_Unsatisfied", false, bb_class_locale.g_LLCODE_NONE);
        else if (m_relation_Board < 70.0F)
            return bb_class_locale.g_LText("relationship_Satisfied", false, bb_class_locale.g_LLCODE_NONE);
        else if (m_relation_Board < 90.0F)
            return bb_class_locale.g_LText("relationship_VerySatisfied", false, bb_class_locale.g_LLCODE_NONE);
        else
            return bb_class_locale.g_LText("relationship_ExtremelySatisfied", false, bb_class_locale.g_LLCODE_NONE);
    }


    /// <summary>
    /// String interpretation of the price bands. A band of -1 uses the player's club shop band.
    /// </summary>
    public final String p_GetStringClubShopPrices(int band)
    {
        // -1 is replaced by the global player's club shop band, not this instance's.
        if (band == -1)
            band = bb_.g_player.m_priceband_clubshop;

        if (band == 0)
            return bb_class_locale.g_LText("prices_VeryLow", false, bb_class_locale.g_LLCODE_NONE);
        else if (band == 1)
            return bb_class_locale.g_LText("prices_Low", false, bb_class_locale.g_LLCODE_NONE);
        else if (band == 2)
            return bb_class_locale.g_LText("prices_Fair", false, bb_class_locale.g_LLCODE_NONE);
        else if (band == 3)
            return bb_class_locale.g_LText("prices_High", false, bb_class_locale.g_LLCODE_NONE);
        else if (band == 4)
            return bb_class_locale.g_LText("prices_VeryHigh", false, bb_class_locale.g_LLCODE_NONE);
        else if (band == 5)
            return bb_class_locale.g_LText("prices_Extreme", false, bb_class_locale.g_LLCODE_NONE);
        else
            return "";
    }




    /// <summary>
    /// Returns the string representation, in the current language, of the specified facility.
    /// </summary>
    /// <param name="fac">The facility you want to get the name of.</param>
    /// <returns>The string representation of the specified facility.</returns>
    public final String p_GetStringFacilityName(int fac, boolean localiseLater)
    {
        // Indices 0 to 11 match the 12 m_facilities entries. Any other index returns "Unknown"
        // without localisation.
        String name = "Unknown";

        if (fac == 0)
            name = bb_class_locale.g_LText("facilities_Pitch", localiseLater, bb_class_locale.g_LLCODE_NONE);
        else if (fac == 1)
            name = bb_class_locale.g_LText("facilities_NorthStand", localiseLater, bb_class_locale.g_LLCODE_NONE);
        else if (fac == 2)
            name = bb_class_locale.g_LText("facilities_SouthStand", localiseLater, bb_class_locale.g_LLCODE_NONE);
        else if (fac == 3)
            name = bb_class_locale.g_LText("facilities_EastStand", localiseLater, bb_class_locale.g_LLCODE_NONE);
        else if (fac == 4)
            name = bb_class_locale.g_LText("facilities_WestStand", localiseLater, bb_class_locale.g_LLCODE_NONE);
        else if (fac == 5)
            name = bb_class_locale.g_LText("facilities_CornerStands", localiseLater, bb_class_locale.g_LLCODE_NONE);
        else if (fac == 6)
            name = bb_class_locale.g_LText("facilities_TrainingGround", localiseLater, bb_class_locale.g_LLCODE_NONE);
        else if (fac == 7)
            name = bb_class_locale.g_LText("facilities_FitnessCentre", localiseLater, bb_class_locale.g_LLCODE_NONE);
        else if (fac == 8)
            name = bb_class_locale.g_LText("facilities_YouthAcademy", localiseLater, bb_class_locale.g_LLCODE_NONE);
        else if (fac == 9)
            name = bb_class_locale.g_LText("facilities_MedicalUnit", localiseLater, bb_class_locale.g_LLCODE_NONE);
        else if (fac == 10)
            name = bb_class_locale.g_LText("facilities_ClubShop", localiseLater, bb_class_locale.g_LLCODE_NONE);
        else if (fac == 11)
            name = bb_class_locale.g_LText("facilities_ScoutsOffice", localiseLater, bb_class_locale.g_LLCODE_NONE);

        return name;
    }
}
