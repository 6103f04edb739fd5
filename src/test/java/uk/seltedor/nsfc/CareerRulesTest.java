package uk.seltedor.nsfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The career's rules: cash as the screens show it, the season calendar, transfer bids, and the career's save slots. */
@RunWith(RobolectricTestRunner.class)
public class CareerRulesTest {
    @Before
    public void startRuntime() {
        GameServices.startRuntime();
    }

    @Test
    public void cashShowsItsSignStarGroupsAndBillions() {
        assertEquals("\u2605 1,500", bb_various.g_GetStringCash(1500, true, 0));
        // An empty bank after another amount shows 0, not the amount before.
        assertEquals("\u2605 0", bb_various.g_GetStringCash(0, true, 0));
        assertEquals("0", bb_various.g_GetStringCash(0, false, 0));
        assertEquals("-\u2605 1,234,567", bb_various.g_GetStringCash(-1234567, true, 0));
        // Savings past the int range: whole billions before the nine low digits.
        assertEquals("2,000,001,234", bb_various.g_GetStringCash(1234, false, 2));
    }

    @Test
    public void seasonWeeksAndCalendarDaysRollOver() {
        // The last day of a season's 52 weeks, then the first of the next season.
        c_TMyDate date = c_TMyDate.m_Create(7, 52, 1);
        assertEquals(7, date.getDay());
        assertEquals(52, date.p_GetWeek());
        assertEquals(1, date.p_GetYear());
        assertEquals(12, c_TMyDate.m_GetMonth(52));
        date.addDays(1);
        assertEquals(1, date.getDay());
        assertEquals(1, date.p_GetWeek());
        assertEquals(2, date.p_GetYear());
        date.addWeeks(52);
        assertEquals(3, date.p_GetYear());

        // Real time, as cooldowns count it: minutes borrowed back over a leap day.
        DateTime now = new DateTime();
        now.create(0, 0, -90, 0, 1, 3, 2024, true);
        assertEquals("2024:2:29:22:30:0:0", now.p_ToString2());
        DateTime later = new DateTime();
        later.create(0, 0, 0, 1, 1, 3, 2024, true);
        assertEquals(150 * 60, later.differenceSeconds(now));
        later.create(0, 0, 0, 0, 1, 1, 2025, true);
        assertEquals((366 - 59) * 86400 - (22 * 60 + 30) * 60, later.differenceSeconds(now));
    }

    private static c_TBid bid(int clubid, int... offers) {
        c_TBid bid = new c_TBid().m_TBid_new();
        bid.m_clubid = clubid;
        bid.m_clubname = "C" + clubid;
        bid.m_clubcol = "ff0000";
        System.arraycopy(offers, 0, bid.m_offer, 0, offers.length);
        c_TBid.m_list_bids.p_AddLast45(bid);
        return bid;
    }

    @Test
    public void bestBidSkipsWithdrawnOffersAndABidSurvivesTheSquadSave() {
        c_TBid.m_ClearAll();
        c_TBid low = bid(4, 1000, 1400);
        c_TBid withdrawn = bid(5, 3000, 0, -1);
        c_TBid high = bid(6, 0, 2000);
        assertSame(high, c_TBid.m_GetBestOffer());
        assertEquals(0, withdrawn.p_GetOffer());
        assertEquals(3000, withdrawn.p_GetOfferByStage(1));
        assertEquals(1000, low.p_GetOfferByStage(0));
        assertEquals(1400, low.p_GetOfferByStage(99));
        // A raise never passes twice the player's value; stage 0 is the opening bid and is not raised.
        low.p_IncreaseOffer(2, 700);
        assertEquals(1400, low.m_offer[2]);
        assertEquals("", low.p_IncreaseOffer(0, 700));
        c_TBid.m_ClearAll();
        assertNull(c_TBid.m_GetBestOffer());

        // The bid a listed player holds is written with him and read back in its place.
        c_TPlayer career = new c_TPlayer().m_TPlayer_new();
        bb_gamestate.g_player = career;
        career.m_myclub = new c_TClub().m_TClub_new();
        career.m_myclub.m_id = 9;
        career.m_list_squad = new c_ArrayList10().m_ArrayList_new();
        int[] signed = {120, 0};
        for (int i = 0; i < 2; i++) {
            c_Person_Player p = new c_Person_Player().m_Person_Player_new();
            p.m_id = 31 + i;
            p.m_fname = "Ann";
            p.m_lname = "Lee";
            p.m_nationality = 44;
            p.m_contractsigneddate = signed[i];
            career.m_list_squad.p_AddLast19(p);
        }
        career.m_list_squad.p_Get6(0).m_transferbid = high;
        c_GameSave.m_currentCareerData = bb_std_lang.stringArray(16);
        c_GameSave.m_currentCareerData[2] = career.p_GetSquadData();
        career.p_LoadSquadData();

        c_Person_Player listed = career.m_list_squad.p_Get6(0);
        assertEquals(31, listed.m_id);
        assertEquals(6, listed.m_transferbid.m_clubid);
        assertEquals("C6", listed.m_transferbid.m_clubname);
        assertEquals(2000, listed.m_transferbid.p_GetOffer());
        assertEquals(120, listed.m_contractsigneddate);
        c_Person_Player unlisted = career.m_list_squad.p_Get6(1);
        assertNull(unlisted.m_transferbid);
        assertEquals(0, unlisted.m_contractsigneddate);
        assertEquals(9, unlisted.m_clubid);
    }

    @Test
    public void clubsTopScorerIsThePlayerWithTheMostGoals() {
        // Goals by player id, as the fixture info's top scorer reads them from a club's fixtures.
        c_TClub club = new c_TClub().m_TClub_new();
        club.m_list_squad = new c_ArrayList10().m_ArrayList_new();
        IntMap14 goals = new IntMap14().m_IntMap_new();
        int[] scored = {3, 1, 2};
        for (int i = 0; i < 3; i++) {
            c_Person_Player p = new c_Person_Player().m_Person_Player_new();
            p.m_id = 21 + i;
            club.m_list_squad.p_AddLast19(p);
            goals.p_Set13(p.m_id, scored[i]);
        }
        c_List16 top = club.p_GetListTopScorers(goals);
        assertEquals(1, top.p_Count());
        assertEquals(21, top.p_First().m_id);
    }

    @Test
    public void careerSlotsSaveSixteenPartsReadLegacySavesAndDelete() throws Exception {
        c_GameSave.m_opSaveSlot = 1;
        c_GameSave.m_currentCareerData = bb_std_lang.stringArray(16);
        for (int i = 0; i < 16; i++) {
            c_GameSave.m_currentCareerData[i] = "part" + i;
        }
        c_GameSave.m_SaveCurrentCareer();
        c_GameSave.m_currentCareerData = null;
        assertEquals("", c_GameSave.m_LoadCurrentCareer(false));
        assertEquals("part0", c_GameSave.m_GetCareerSlotData(0));
        assertEquals("part15", c_GameSave.m_GetCareerSlotData(15));
        assertTrue(c_GameSave.m_HasSlotCareer(1));
        assertFalse(c_GameSave.m_HasSlotCareer(2));

        // An older version kept the whole career in one file, its parts split by "]-P-[".
        c_GameSave.m_opSaveSlot = 2;
        c_GameSave.m_SaveCareerData(2, "old0]-P-[old1]-P-[old2");
        assertTrue(c_GameSave.m_HasSlotCareer(2));
        c_GameSave.m_LoadCurrentCareer(false);
        assertEquals("old1", c_GameSave.m_GetCareerSlotData(1));
        // The debug copy of such a career holds its text.
        c_GameSave.m_ClipboardCareer(2);
        File copy = new File(BBAndroidGame.AndroidGame().GetActivity().getExternalFilesDir(null), "CareerCopy.txt");
        assertEquals("old0]-P-[old1]-P-[old2", new String(Files.readAllBytes(copy.toPath()), StandardCharsets.UTF_8));

        c_GameSave.m_DeleteSlotCareer(1);
        c_GameSave.m_DeleteSlotCareer(2);
        assertFalse(c_GameSave.m_HasSlotCareer(1));
        assertFalse(c_GameSave.m_HasSlotCareer(2));
    }
}
