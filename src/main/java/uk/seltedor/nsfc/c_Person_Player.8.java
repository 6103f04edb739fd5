package uk.seltedor.nsfc;

class c_Person_Player extends c_Person {
    int m_position = 0;
    int m_prospect = 0;
    int m_selno = 0, m_saleattempt = 0, m_ban = 0;
    float m_skill[] = new float[5];
    int m_side = 0;
    float m_potential[] = new float[5];
    int m_height = 0;
    int m_weight = 0;
    float m_missedmatches = 0.0f;
    int m_careerapps = 0, m_goals = 0, m_assists = 0;
    int m_injurycarddate = 0, m_appealcarddate = 0;
    int m_lastcomplaint_selection = 0, m_lastcomplaint_training = 0, m_lastcomplaint_date = 0;
    boolean m_shortagePlayer = false;
    int m_datesigned = 0;
    int m_apps = 0, m_yellows = 0, m_reds = 0, m_careergoals = 0, m_careerassists = 0, m_motm = 0, m_careermotm = 0, m_subs = 0, m_careersubs = 0, m_careeryellows = 0, m_careerreds = 0;
    int m_history_SkillRating[];
    int m_history_Fitness[];
    int m_history_Happiness[];
    int m_history_Value[];
    float m_form[];
    float m_avgRating;
    int m_avgRatingCount;
    float m_careerAvgRating;
    int m_careerAvgRatingCount;
    int m_stat_injuries;
    c_TBid m_transferbid;
    int m_goalsConceded, m_cleanSheets;
    int m_careerGoalsConceded, m_careerCleanSheets;
    int m_matchesSinceLastRewardedAd;
    int m_next_news_incident;

    /**
     * Fields are written in a fixed order that serves as the save layout, so any insertion,
     * removal or reorder shifts every later field. Always returns 0.
     */
    public final int p_GetWriteData(c_StringBuilder t_buf) {
        int i;

        // each field is followed by '/', and the record ends with '?'
        t_buf.p_Append(m_id);
        t_buf.p_AppendChar('/');
        t_buf.p_Append2(m_fname);
        t_buf.p_AppendChar('/');
        t_buf.p_Append2(m_lname);
        t_buf.p_AppendChar('/');
        t_buf.p_Append(m_faceseed);
        t_buf.p_AppendChar('/');
        t_buf.p_Append(m_startage);
        t_buf.p_AppendChar('/');
        t_buf.p_Append7(m_missedtraining);
        t_buf.p_AppendChar('/');
        t_buf.p_Append(m_contract);
        t_buf.p_AppendChar('/');
        t_buf.p_Append(m_contractattemptdate);
        t_buf.p_AppendChar('/');
        t_buf.p_Append(m_contractattemptcount);
        t_buf.p_AppendChar('/');
        t_buf.p_Append7(m_energy);
        t_buf.p_AppendChar('/');
        t_buf.p_Append(m_side);
        t_buf.p_AppendChar('/');
        t_buf.p_Append(m_position);
        t_buf.p_AppendChar('/');
        t_buf.p_Append(m_selno);
        t_buf.p_AppendChar('/');
        // Writes one entry per skill slot, 5 with the array as declared.
        for (i = 0; i < bb_std_lang.length(m_skill); i++) {
            t_buf.p_Append7(m_skill[i]);
            t_buf.p_AppendChar('/');
        }
        t_buf.p_Append(p_GetTrait(false));
        t_buf.p_AppendChar('/');
        t_buf.p_Append(m_injured);
        t_buf.p_AppendChar('/');
        t_buf.p_Append(m_apps);
        t_buf.p_AppendChar('/');
        t_buf.p_Append(m_subs);
        t_buf.p_AppendChar('/');
        t_buf.p_Append(m_goals);
        t_buf.p_AppendChar('/');
        t_buf.p_Append(m_assists);
        t_buf.p_AppendChar('/');
        t_buf.p_Append(m_yellows);
        t_buf.p_AppendChar('/');
        t_buf.p_Append(m_reds);
        t_buf.p_AppendChar('/');
        t_buf.p_Append(m_motm);
        t_buf.p_AppendChar('/');
        t_buf.p_Append(m_careerapps);
        t_buf.p_AppendChar('/');
        t_buf.p_Append(m_careersubs);
        t_buf.p_AppendChar('/');
        t_buf.p_Append(m_careergoals);
        t_buf.p_AppendChar('/');
        t_buf.p_Append(m_careerassists);
        t_buf.p_AppendChar('/');
        t_buf.p_Append(m_careeryellows);
        t_buf.p_AppendChar('/');
        t_buf.p_Append(m_careerreds);
        t_buf.p_AppendChar('/');
        t_buf.p_Append(m_careermotm);
        t_buf.p_AppendChar('/');
        t_buf.p_Append(m_ban);
        t_buf.p_AppendChar('/');
        t_buf.p_Append(m_prospect);
        t_buf.p_AppendChar('/');
        t_buf.p_Append7(m_missedmatches);
        t_buf.p_AppendChar('/');
        t_buf.p_Append(m_lastcomplaint_selection);
        t_buf.p_AppendChar('/');
        t_buf.p_Append(m_lastcomplaint_training);
        t_buf.p_AppendChar('/');
        t_buf.p_Append(m_lastcomplaint_date);
        t_buf.p_AppendChar('/');
        t_buf.p_Append(m_meetingeffect_contract);
        t_buf.p_AppendChar('/');
        t_buf.p_Append(m_meetingeffect_form);
        t_buf.p_AppendChar('/');
        t_buf.p_Append7(m_affect_happiness);
        t_buf.p_AppendChar('/');
        t_buf.p_Append(m_saleattempt);
        t_buf.p_AppendChar('/');
        t_buf.p_Append(m_injurycarddate);
        t_buf.p_AppendChar('/');
        t_buf.p_Append(m_appealcarddate);
        t_buf.p_AppendChar('/');
        t_buf.p_Append(m_ego);
        t_buf.p_AppendChar('/');
        t_buf.p_Append(m_flamboyance);
        t_buf.p_AppendChar('/');
        t_buf.p_Append(m_intelligence);
        t_buf.p_AppendChar('/');
        // Writes 100 entries, four values each, so all four history arrays need at least 100
        // elements or this throws.
        for (i = 0; i < 100; i++) {
            t_buf.p_Append(m_history_SkillRating[i]);
            t_buf.p_AppendChar('/');
            t_buf.p_Append(m_history_Fitness[i]);
            t_buf.p_AppendChar('/');
            t_buf.p_Append(m_history_Happiness[i]);
            t_buf.p_AppendChar('/');
            t_buf.p_Append(m_history_Value[i]);
            t_buf.p_AppendChar('/');
        }
        // Exactly five form entries, indices 0 to 4.
        for (i = 0; i <= 4; i++) {
            t_buf.p_Append7(m_form[i]);
            t_buf.p_AppendChar('/');
        }
        t_buf.p_Append7(m_avgRating);
        t_buf.p_AppendChar('/');
        t_buf.p_Append(m_avgRatingCount);
        t_buf.p_AppendChar('/');
        t_buf.p_Append(m_height);
        t_buf.p_AppendChar('/');
        t_buf.p_Append(m_weight);
        t_buf.p_AppendChar('/');
        // Booleans are stored as 1 or 0.
        t_buf.p_Append((m_unlockedDetails ? 1 : 0));
        t_buf.p_AppendChar('/');
        t_buf.p_Append7(m_careerAvgRating);
        t_buf.p_AppendChar('/');
        t_buf.p_Append(m_careerAvgRatingCount);
        t_buf.p_AppendChar('/');

        for (i = 0; i < bb_std_lang.length(m_potential); i++) {
            t_buf.p_Append7(m_potential[i]);
            t_buf.p_AppendChar('/');
        }
        t_buf.p_Append(m_stat_injuries);
        t_buf.p_AppendChar('/');

        // the transfer bid field is left empty when there is no bid
        if (m_transferbid != null)
        {
            t_buf.p_Append2(m_transferbid.p_GetWriteData2());
        }
        // The separator is written even with no bid, so later fields keep their positions.
        t_buf.p_AppendChar('/');

        t_buf.p_Append(m_contractsigneddate);
        t_buf.p_AppendChar('/');
        t_buf.p_Append(m_datesigned);
        t_buf.p_AppendChar('/');
        t_buf.p_Append(m_goalsConceded);
        t_buf.p_AppendChar('/');
        t_buf.p_Append(m_cleanSheets);
        t_buf.p_AppendChar('/');
        t_buf.p_Append(m_careerGoalsConceded);
        t_buf.p_AppendChar('/');
        t_buf.p_Append(m_careerCleanSheets);
        t_buf.p_AppendChar('/');
        t_buf.p_Append(m_storedage);
        t_buf.p_AppendChar('/');
        t_buf.p_Append((m_shortagePlayer ? 1 : 0));
        t_buf.p_AppendChar('/');
        t_buf.p_Append(m_nationality);
        t_buf.p_AppendChar('/');
        t_buf.p_Append(m_matchesSinceLastRewardedAd);
        t_buf.p_AppendChar('/'); // always put '/' then ?

        t_buf.p_AppendChar('?');

        return 0;
    }

    public final int p_GetYearSigned() {
        if (m_datesigned == 0) {
            return 0;
        }
        // Day 0 means never signed. Days 1 to 364 give year 1 and day 365 gives year 2, since (365
        // - 1) / 364 + 1 = 2.
        return 1 + ((m_datesigned - 1) / 364); // 364 days to a year
    }

    public final boolean p_HasNewsIncident() {
        // Continues only when g_MyRand(20) returns 1.
        if (bb_various.g_MyRand(20) != 1) {
            return false;
        }
        // No incident once more than 28 days have passed since m_lastcomplaint_date.
        if (bb_.g_player.m_date.m_sdate > (m_lastcomplaint_date + 28)) {
            return false;
        }

        // Cleared here, so a stale value survives only the early returns above.
        m_next_news_incident = 0;
        int happy = (int) p_GetHappiness();
        if (m_injured > 0 || (happy > 90)) {
            return false;
        }

        // Adults with an issue type fall into bands: below 20 gives 1, 20 to 39 gives 2, 40 to 59
        // gives 3, and 60 to 90 gives nothing.
        if (p_GetAge() >= 18 && p_GetIssueType() != 0) {
            if (happy < 20) {
                m_next_news_incident = 1;
            }
            else {
                if (happy < 40) {
                    m_next_news_incident = 2;
                }
                else {
                    if (happy < 60) {
                        m_next_news_incident = 3;
                    }
                }
            }
        }
        else {
            if (happy < 60) {
                // Under 18 or with issue type 0, any happiness below 60 picks 4 or 5 at random.
                m_next_news_incident = bb_various.g_RandBool() ? 4 : 5;
            }
        }

        bb_std_lang.print("HasNewsIncident:" + String.valueOf(m_next_news_incident));
        if (m_next_news_incident > 0) {
            // Stamping today makes the 28-day check above count from this incident.
            m_lastcomplaint_date = bb_.g_player.m_date.m_sdate;
        }

        return (m_next_news_incident > 0);
    }

    public final boolean p_IsAGoalKeeper()
    {
		return ((m_position==0));
	}
	
	public final boolean p_IsFan() {
    // Only five-digit club ids count.
    return (m_clubid>=10000 && m_clubid<=99999);
	}

public final boolean p_IsInHumanSquad()
{
    int len = bb_.g_player.m_list_squad.p_Size();
    for (int i = 0; i < len; i++) {
        // Matches by reference, not by id.
        if (bb_.g_player.m_list_squad.p_Get6(i) == this) {
            return true;
        }
    }
    return false;
}

public final boolean p_IsRaw()
    {
		if ((p_GetAge()<17 && m_careerapps<5)) return true;
		return false;
	}
	
public final boolean p_IsRookie()
    {
		if ((p_GetAge()<20 && m_careerapps<10)) return true;
		return false;
	
	}

// whether the player would agree to join the human club; optionally has the scout say why not
public final boolean p_IsWillingToTransfer(boolean p_showmessage, boolean checkwindow)
{
    // Prospect 3 agrees even when the window is closed. Prospect 2 agrees only after the window
    // check.
    if (m_prospect == 3) {
        return true;
    }

    c_TClub club = c_TClub.m_SelectById(m_clubid, false);
    int happy = (int) p_GetHappiness();
    
    if (checkwindow && !bb_.g_player.p_TransferWindowIsOpen(false)) {

        if (p_showmessage) {
            String strarray[] = {"$oppclubname", c_TextLTR.m_LTR(club.m_tla), "$clubhyperlinkid", Integer.toString(club.m_id)};
            c_Messages.m_InstantMessage(bb_.g_player.p_GetScout(), c_Messages.m_GetFormattedMessageString("MSGINSTANT_SCOUT_BUYFAIL_WINDOWCLOSED", strarray), this, bb_empty.g_emptyString, 1, null, 0);
        }
        return false; // transfer window is closed
    }

    if ((m_prospect == 2)) {

        return true;
    }

    if ((club.m_leagueid == bb_.g_player.m_myclub.m_leagueid))
    {
        // Within the same league, a player rated above the club's general rating minus 3 refuses.
        // With a club rating of 60, any rating above 57 blocks the move.
        if ((p_GetStarRating2(false, false, false, -1, -1) > (club.p_GetGeneralPlayerRatingForClub() - 3.0f)))
{

if (p_showmessage) {
String strarray[]=new String[]{"$oppclubname",c_TextLTR.m_LTR(club.m_tla),"$clubhyperlinkid",Integer.toString(club.m_id)};
        c_Messages.m_InstantMessage(bb_.g_player.p_GetScout(), c_Messages.m_GetFormattedMessageString("MSGINSTANT_SCOUT_BUYFAIL_RIVALTEAM", strarray), this, bb_empty.g_emptyString, 1, null, 0);
    }
    return false;
}
}

// Refuses only when all three hold: his club's squad rating is more than 10 above ours, he is in
// the first eleven (selno 0 to 10), and happiness is over 50.
if (club.p_GetSquadRating2(false,false,false,false,true)> bb_.g_player.m_myclub.p_GetSquadRating2(false,false,false,false,true)+10 && (m_selno<11) &&
happy > 50)
{
	if (p_showmessage) 
{
String strarray[]=new String[]{"$clubname",c_TextLTR.m_LTR(bb_.g_player.m_myclub.m_tla),"$clubhyperlinkid",Integer.toString(bb_.g_player.m_myclub.m_id)};        	
          c_Messages.m_InstantMessage(bb_.g_player.p_GetScout(), c_Messages.m_GetFormattedMessageString("MSGINSTANT_SCOUT_BUYFAIL_CLUBRATING", strarray), this, bb_empty.g_emptyString, 1, null, 0);
          }
return false;
}

// Happiness lowers the bar. At happiness 80 the limit is our general rating + 15 - 8, so + 7.
if ((p_GetStarRating2(false, false, false, -1, -1) > (bb_.g_player.m_myclub.p_GetGeneralPlayerRatingForClub() + 15 - (happy * 0.1f))))
{

if (p_showmessage) {
String strarray[]=new String[]{"$clubname",c_TextLTR.m_LTR(bb_.g_player.m_myclub.m_tla),"$clubhyperlinkid",Integer.toString(bb_.g_player.m_myclub.m_id)};        
        c_Messages.m_InstantMessage(bb_.g_player.p_GetScout(), c_Messages.m_GetFormattedMessageString("MSGINSTANT_SCOUT_BUYFAIL_PLAYERRATING", strarray), this, bb_empty.g_emptyString, 1, null, 0);
    }
    return false;
}

return true;
}

/**
 * Returns a selected squad player with trait 14 in position 2, if this player is also selected in
 * position 2 and does not have trait 14 himself. The first match in squad order wins.
 */
public final c_Person_Player p_MidfieldGeneralInTeam() {
    if (m_selno > 10) {
        return null; // not selected
    }
    if (m_clubid != bb_.g_player.m_clubid) {
        return null; // wrong club
    }

    if (p_GetTrait(true) == 14) {
        return null;
    }

    c_TFormation form = c_TScreen_FormationMenu.m_GetFormation();

    if (form == null) {
        return null;
    }

    if (form.p_GetPosFromSelectionNo(m_selno, true) != 2) {
        return null;
    }

    c_IDepEnumerator6 myplayers;

    myplayers = bb_.g_player.m_list_squad.p_ObjectEnumerator();

    while (myplayers.p_HasNext()) {
        c_Person_Player p;

        p = myplayers.p_NextObject();

        if (p.p_GetTrait(true) == 14)
        {
            if (p.m_selno < 11) // p is actually selected
            {
                if (form.p_GetPosFromSelectionNo(p.m_selno, true) == 2)
                {
                    return p;
                }
            }
        }
    }

    // nothing found
    return null;
}

public final int p_NotTransferred_UpdateRelationship() {
    if (p_Transfer_BoardWantToSell()) {
        // Board relationship drops by 7.5% of its current value. At 40 that is -3.
        bb_.g_player.p_UpdateRelationship(2, -bb_.g_player.p_GetRelationship(2) * 0.075f, "BoardWantedToSellPlayer", true);
        c_Messages.m_CreatePersonMessage(bb_.g_player.p_GetCharacterByType(1), c_Messages.m_GetFormattedMessageString("MSGSOCIALMEDIUM_BOARD_BOARDWANTEDTOSELL", new String[]{"$playername", p_GetName3(true, false)}), this, 3, 1);
    }

    if (p_Transfer_PlayerWantsToMove()) {
        p_AffectHappiness(-100.0f);
    }

    return 0;
}

// whether the player's position suits the given position
public final boolean p_PositionOk(int tpos)
{
    // Target positions 0, 1 and 2 accept only an exact match. Target 4 also takes 1 or 2, and
    // target 5 also takes 2 or 3.
    if (m_position==tpos) return true; 
    
    if (tpos==0||tpos==1) return false;
    if (tpos==4) return (m_position==1 || m_position==2);
    if (tpos==2) return false;
    if (tpos==5) return (m_position==2 || m_position==3);
    return false;
    }	
        	
public final int p_ResetComplaints() {
    m_missedtraining = 0f;
    m_missedmatches = 0f;
    // next complaints come at a random day within the next 28
    m_lastcomplaint_selection = bb_.g_player.m_date.m_sdate + bb_various.g_MyRand(28);
    // Each of the three dates gets its own random offset.
    m_lastcomplaint_training = bb_.g_player.m_date.m_sdate + bb_various.g_MyRand(28);
    m_lastcomplaint_date = bb_.g_player.m_date.m_sdate + bb_various.g_MyRand(28);

    return 0;
}

public final boolean p_SideOk(int tside){
    // Side 4 covers targets 0 and 1, side 3 covers 0 and 2, and side 5 covers 1 and 2. Targets 3,
    // 4 and 5 accept only the same side.
    if (m_side==6 || m_position==0) return true; // any side
    if (tside==0) return (m_side==0||m_side==4||m_side==3);
    if (tside==1) return (m_side==1||m_side==4||m_side==5); 
    if (tside==2) return (m_side==2||m_side==3||m_side==5);
    if (tside==4) return (m_side==4);
    if (tside==5) return (m_side==5);
    if (tside==3) return (m_side==3);
    return false;
    }  

// returns 1 if the player may be put up for sale, else has the assistant say why not and returns 0
public final int p_Sell() {
    // Blocks the sale with 21 or fewer players in the squad.
    if (bb_.g_player.p_GetSquadSize() <= 21) {
        c_Messages.m_InstantMessage(bb_.g_assistant, c_Messages.m_GetFormattedMessageString("MSGINSTANT_ASSISTANT_SELLPLAYER_SQUADSIZE", new String[]{"$num", c_TextLTR.m_LTR2(21)}), null, bb_empty.g_emptyString, 1, null, 0);
        return 0;
    }

    // keep at least 3 keepers
    if (m_position==0 && bb_.g_player.p_CountPlayersByPosition(0,false,false,-1) < 3) {
        c_Messages.m_InstantMessage(bb_.g_assistant, "MSGINSTANT_ASSISTANT_SELLPLAYER_KEEPERBACKUP", null, bb_empty.g_emptyString, 1, null, 0);
        return 0;
    }

    // A player with no value or no contract can't be sold. Instead the assistant offers a release,
    // which runs releasecall if accepted.
    if (p_GetValue() == 0 || m_contract < 1) {
        c_CallFunc_ProfileReleasePlayer releasecall = new c_CallFunc_ProfileReleasePlayer().m_CallFunc_ProfileReleasePlayer_new(this);
        final String messagename;

        // Rookies who have never played get their own message.
        if (this.p_IsRookie() && this.m_careerapps==0) {
            messagename = "MSGINSTANT_ASSISTANT_RELEASEPLAYERNOVALUE_NOMATCHES";
        } else {
            messagename = "MSGINSTANT_ASSISTANT_RELEASEPLAYERNOVALUE";
        }
        c_Messages.m_InstantMessage(bb_.g_assistant, messagename, this, bb_empty.g_emptyString, 0, releasecall, 512);
        return 0;
    }

    // Only one sale attempt per day, unless a bid is already pending.
    if (m_saleattempt==bb_.g_player.m_date.m_sdate && m_transferbid == null) {
        c_Messages.m_InstantMessage(bb_.g_assistant, "MSGINSTANT_ASSISTANT_SELLPLAYER_TOOSOON", null, bb_empty.g_emptyString, 1, null, 0);
		    return 0;
        }

    // don't sell a player who is about to retire
    if (p_Retiring()) {
        c_Messages.m_InstantMessage(bb_.g_assistant, "MSGINSTANT_ASSISTANT_SELLPLAYER_RETIRING", null, bb_empty.g_emptyString, 1, null, 0);
		    return 0;
        }

	return 1;
    }

    @Override
    public final int p_StarRating() {
        return p_GetStarRating2(false, false, false, -1, -1);
    }
}
