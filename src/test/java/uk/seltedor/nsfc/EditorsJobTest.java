package uk.seltedor.nsfc;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The club's badge and kit editors, by touch from the club screen; a change is kept once paid for. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = GamePlayer.SCREEN)
public class EditorsJobTest {
    @After
    public void stop() {
        GameServices.stop();
    }

    private static GamePlayer club() {
        GamePlayer p = GamePlayer.newCareer();
        p.tap("commonui.btn_Club");
        p.waitFor("GameScreen", "club");
        // the slide from the side menu runs on the clock; the club's buttons show at its end
        for (long end = System.currentTimeMillis() + 5000; GamePlayer.find("club.btn_BadgeEditor") == null
                && System.currentTimeMillis() < end; ) {
            p.frames(5);
        }
        return p;
    }

    @Test
    public void aBadgeEditedIsKeptOnlyOncePaidFor() {
        GamePlayer p = club();
        String before = bb_gamestate.g_player.m_badge;
        p.tap("club.btn_BadgeEditor");
        p.tap("badgeeditor.btn_OpenPresets");
        p.tapEntry("badgeeditorpresets.btn_SelectedPreset", "3");
        taps(p, "badgeeditor.btn_", "Layer", "0", "Mask", "2", "SetColour", "#1565C0", "Layer", "1", "Design", "2",
                "SetColour", "#000000", "RotateRight", null);
        // the editor shows shape 2 on blue, then layer 1: design 2 in black, turned by 10 degrees
        c_Stringify.m_Begin2(c_TScreen_BadgeEditor.m_badge.p_GetBadgeCode(), false);
        assertEquals("2", c_Stringify.m_GetString());
        skipFloats(4);
        assertEquals("1565C0FF", c_Stringify.m_GetColour().p_ToString2().substring(0, 8));
        assertEquals("2", c_Stringify.m_GetString());
        skipFloats(3);
        assertEquals(10f, c_Stringify.m_GetFloat(), 0.01f);
        assertEquals("000000FF", c_Stringify.m_GetColour().p_ToString2().substring(0, 8));
        // saving is a purchase, which the unpaid store never completes: the club keeps its badge
        p.tap("badgeeditor.btn_Buy");
        p.hold(2500);
        assertEquals(before, bb_gamestate.g_player.m_badge);
        // paid for, the edited badge is the club's and the editor closes
        String edited = c_TScreen_BadgeEditor.m_badge.p_GetBadgeCode();
        p.buyPaid("badgeeditor.btn_Buy");
        assertEquals("", GamePlayer.top("OverlayLayer1"));
        assertEquals(edited, bb_gamestate.g_player.m_badge);
        // the screens that show the club's badge draw it: the league's table, a rival's profile with its fixtures
        p.tap("commonui.btn_League");
        p.waitFor("GameScreen", "league");
        c_TCompetition league = c_TScreen_League.m_competition;
        int row = league.m_teampool[0].m_pool.p_Get6(0).m_teamid == bb_gamestate.g_player.m_myclub.m_id ? 2 : 1;
        p.tapEntry("standings.row_team", String.valueOf(row));
        assertEquals("clubprofile", p.waitFor(c_TScreen_ClubProfile.m_SHELL, "clubprofile"));
        p.tap("clubprofile.btn_Close");
        // and kept in the career: the load's overview and home show it
        p.reloadCareer();
        assertEquals(edited, bb_gamestate.g_player.m_badge);
    }

    /** Taps the screen's buttons in turn: a name after the prefix, then the parameter (null for any). */
    private static void taps(GamePlayer p, String prefix, String... namesAndParams) {
        for (int i = 0; i < namesAndParams.length; i += 2) {
            p.tap(prefix + namesAndParams[i], namesAndParams[i + 1]);
        }
    }

    private static void skipFloats(int n) {
        for (int i = 0; i < n; i++) {
            c_Stringify.m_GetFloat();
        }
    }

    @Test
    public void aHomeKitEditedIsKeptOncePaidFor() {
        GamePlayer p = club();
        c_TClub club = bb_gamestate.g_player.m_myclub;
        p.tap("club.btn_HomeKitEditor");
        taps(p, "kiteditor.btn_", "KitStyle", "2", "ShirtColourTab", "1", "SetColour", "#1565C0", "ShirtColourTab", "3",
                "SetColour", "#000000");
        assertEquals(2, c_UIScreen_KitEditor.m_GetKitStyle());
        assertEquals("1565C0", c_UIScreen_KitEditor.m_GetShirtColour1Tweak().m_col.p_ToString2().substring(0, 6));
        // paid for, the edited kit is the club's and the editor closes
        p.buyPaid("kiteditor.btn_Buy");
        assertEquals("", GamePlayer.top("OverlayLayer1"));
        assertEquals("2 1565C0 000000", club.m_kitstylehome + " " + club.m_colshirthome1 + " " + club.m_colshortshome);
    }
}
