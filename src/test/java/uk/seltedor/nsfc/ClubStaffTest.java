package uk.seltedor.nsfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static uk.seltedor.nsfc.c_EX_Accessor_UIFacilityConsts.FACILITY_TRAINING;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Staff and facilities, by touch from a new career. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = GamePlayer.SCREEN)
public class ClubStaffTest {
    @After
    public void stop() {
        GameServices.stop();
    }

    @Test
    public void trainingGroundBuildStartsFromTheStaffScreen() {
        GamePlayer p = GamePlayer.newCareer();
        c_TPlayer career = bb_gamestate.g_player;
        int bank = career.m_bank;
        p.tap("commonui.btn_Staff");
        assertEquals("staff", p.waitFor("GameScreen", "staff"));
        // The side-menu slide runs on the clock: the staff screen takes touches when it ends.
        for (long end = System.currentTimeMillis() + 5000; GamePlayer.find("staff.btn_BuyTrainingGround") == null
                && System.currentTimeMillis() < end; ) {
            p.frames(5);
        }
        p.tap("staff.btn_BuyTrainingGround");
        assertEquals("facility", p.waitFor("Facility", "facility"));
        int price = career.p_GetNextBuildPrice(FACILITY_TRAINING, -1);
        assertTrue(price > 0);
        p.tap("facility.btn_Upgrade");
        p.frames(10);
        // Paid for and building: the level comes when the build's matches have been played.
        assertEquals(bank - price, career.m_bank);
        assertTrue(career.m_constructionCooldowns[FACILITY_TRAINING].p_IsOnCooldown());
        assertEquals(0, career.m_facilities[FACILITY_TRAINING]);
        assertEquals("", GamePlayer.top("Facility"));
    }

    @Test
    public void hireListShowsTheCandidatesOfTheChosenType() {
        GamePlayer p = GamePlayer.newCareer();
        p.tap("commonui.btn_Staff");
        p.waitFor("GameScreen", "staff");
        for (long end = System.currentTimeMillis() + 5000; GamePlayer.find("staff.btn_HireList") == null
                && System.currentTimeMillis() < end; ) {
            p.frames(5);
        }
        p.tap("staff.btn_HireList");
        assertEquals("staffhirelist", p.waitFor("GameScreen", "staffhirelist"));
        // The side-menu push runs on the clock: the rows take touches when it ends.
        p.hold(1500);
        p.tap("staffhirelist.btn_Tab", "2");
        c_ArrayList33 shown = c_TScreen_StaffHireList.m_hireList.m_staff;
        assertEquals(c_TScreen_StaffHireList.m_list_fitnesscoaches.p_Size(), shown.p_Size());
        for (int i = 0; i < shown.p_Size(); i++) {
            assertEquals(1, shown.p_Get6(i).m_stafftype);
            assertTrue(GamePlayer.findEntry("staffhirelist.btn_ViewStaff", String.valueOf(i)) != null);
        }
    }
    @Test
    public void coachHiredFromTheHireListAtHisDemandsAndSacked() {
        GamePlayer p = GamePlayer.newCareer();
        c_TPlayer career = bb_gamestate.g_player;
        int bank = career.m_bank - career.p_GetNextBuildPrice(FACILITY_TRAINING, -1);
        c_Person_Staff coach = hireCoach(p);
        assertEquals(coach, career.m_coach[0]);
        assertEquals(bank - c_NegotiationController.m_demands, career.m_bank);
        p.tap("profilestaff.btn_Fire");
        p.tap("message.btn_Ok");
        assertEquals(null, career.m_coach[0]);
        assertTrue(career.p_GetStaffList().p_IndexOf4(coach) < 0);
    }

    @Test
    public void trainingGroundSessionGivesATrainingCard() {
        GamePlayer p = GamePlayer.newCareer();
        c_TPlayer career = bb_gamestate.g_player;
        int cards = career.m_list_coachingcards.p_Size();
        assertEquals("newcard", generateCard(p));
        assertTrue(career.m_list_coachingcards.p_Size() > cards);
        assertTrue(career.m_coachingCooldowns[0].p_IsOnCooldown());
        p.tap("newcard.btn_Close");
        assertEquals("home", p.waitFor("GameScreen", "home"));
    }

    @Test
    public void aCoachingCardDraggedOntoAPlayerTrainsHim() {
        GamePlayer p = GamePlayer.newCareer();
        c_TPlayer career = bb_gamestate.g_player;
        generateCard(p);
        p.tap("newcard.btn_Close");
        p.waitFor("GameScreen", "home");
        p.toSquad();
        // The card is played on the first player that it suits.
        c_CoachingCard card = career.m_list_coachingcards.p_Get6(0);
        int i = 0;
        while (career.m_list_squad.p_Get6(i).p_GetCoachingCardFailure(card) != 0) {
            i++;
        }
        c_Person_Player player = career.m_list_squad.p_Get6(i);
        float skill = player.m_skill[card.m_attributetype];
        float energy = player.m_energy;
        p.tapEntry("squad.btn_ViewPlayer", String.valueOf(i));
        p.waitFor("OverlayLayer1", "profileplayer");
        p.tap("commonui.btn_Carousel");
        p.frames(20);
        p.drag(GamePlayer.findSlot("CardCarouselCard0"), GamePlayer.findSlot("PlayerProfileCardsArea"));
        assertTrue(career.m_list_coachingcards.p_IndexOf(card) < 0);
        assertTrue(player.m_skill[card.m_attributetype] > skill);
        assertEquals(energy - card.m_energycost, player.m_energy, 0.01);
    }

    /** Builds the training ground (debug build timers off: built at once), hires the first coach of the hire list at his demands; his profile stays open. */
    private static c_Person_Staff hireCoach(GamePlayer p) {
        p.tap("debug.toggle");
        p.tap("debug.open");
        p.tap("debug.disableBuildTimers");
        p.tap("debug.close");
        p.tap("commonui.btn_Staff");
        p.waitFor("GameScreen", "staff");
        p.tap("staff.btn_BuyTrainingGround");
        p.waitFor("Facility", "facility");
        p.tap("facility.btn_Upgrade");
        assertEquals(1, bb_gamestate.g_player.m_facilities[FACILITY_TRAINING]);
        p.waitFor("GameScreen", "home");
        p.tap("commonui.btn_Staff");
        p.waitFor("GameScreen", "staff");
        p.tap("staff.btn_HireList");
        p.waitFor("GameScreen", "staffhirelist");
        settle(p);
        p.tap("staffhirelist.btn_Tab", "1");
        p.tapEntry("staffhirelist.btn_ViewStaff", "0");
        c_Person_Staff coach = c_TScreen_ProfileStaff.m_person;
        assertEquals(0, coach.m_stafftype);
        p.tap("profilestaff.btn_Negotiate");
        assertTrue(c_NegotiationController.m_demands > 0);
        p.tap("profilestaff.btn_NegotiationAgreed");
        p.tap("message.btn_Ok");
        return coach;
    }

    /** Hires a coach (see hireCoach) and has him make a card on the training ground; gives the screen on top of NewCard. */
    private static String generateCard(GamePlayer p) {
        hireCoach(p);
        p.tap("profilestaff.btn_Close");
        settle(p);
        p.tap("coaching.btn_GenerateCard", "0");
        return p.waitFor("NewCard", "newcard");
    }

    /** Lets a side-menu push or pop end: it runs on the clock, and the screen takes touches when it ends. */
    private static void settle(GamePlayer p) {
        p.hold(1500);
    }
}
