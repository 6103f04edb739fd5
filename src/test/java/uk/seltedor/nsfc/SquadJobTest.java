package uk.seltedor.nsfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The squad: its formation and line-up, by touch from a new career. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = GamePlayer.SCREEN)
public class SquadJobTest {
    @After
    public void stop() {
        GameServices.stop();
    }

    /** Steps frames until a gadget sends the message: side-menu slides run on the clock. */
    private static void await(GamePlayer p, String message) {
        for (long end = System.currentTimeMillis() + 5000; GamePlayer.find(message) == null
                && System.currentTimeMillis() < end; ) {
            p.frames(5);
        }
    }

    /** The side-menu push runs on the clock: the screen takes touches when it ends. */
    private static void settle(GamePlayer p) {
        p.hold(1500);
    }

    private static String lineUp() {
        StringBuilder s = new StringBuilder();
        c_IDepEnumerator6 it = bb_gamestate.g_player.m_list_squad.p_ObjectEnumerator();
        while (it.p_HasNext()) {
            c_Person_Player pl = it.p_NextObject();
            s.append(pl.m_id).append('=').append(pl.m_selno).append(' ');
        }
        return s.toString();
    }

    @Test
    public void formationPickedAndTeamAutoPicked() {
        GamePlayer p = GamePlayer.newCareer();
        c_TFormation formation = bb_gamestate.g_player.m_formation;
        p.tap("commonui.btn_Squad");
        assertEquals("formationmenu", p.waitFor("GameScreen", "formationmenu"));
        await(p, "formation.btn_AutoPick");
        p.tap("formation.btn_Preset", "6");
        assertEquals(6, formation.m_t_formationpreset);
        assertEquals("4-3-3", formation.p_GetStringTacticName());
        String before = lineUp();
        p.tap("formation.btn_AutoPick");
        p.frames(30);
        // The assistant's pick for the new shape moves players between positions.
        assertNotEquals(before, lineUp());
        // Its cards slid into place, the sheet takes drags again: a starter's card dropped on a substitute's, the two change places.
        c_CardEngine cards = c_CardEngine.m_Get();
        c_Person_Player a = ((c_PlayerCard) cards.p_GetSlot("Starter9").p_GetCard()).p_GetPlayer();
        c_Person_Player b = ((c_PlayerCard) cards.p_GetSlot("Substitute2").p_GetCard()).p_GetPlayer();
        p.drag(GamePlayer.findSlot("Starter9"), GamePlayer.findSlot("Substitute2"));
        p.frames(20);
        assertEquals(12, a.m_selno);
        assertEquals(9, b.m_selno);
    }

    @Test
    public void squadRowOpensTheProfileThatComparesPlayers() {
        GamePlayer p = GamePlayer.newCareer();
        p.tap("commonui.btn_Squad");
        p.waitFor("GameScreen", "formationmenu");
        await(p, "formation.btn_SquadData");
        p.tap("formation.btn_SquadData");
        assertEquals("squad", p.waitFor("GameScreen", "squad"));
        settle(p);
        c_ArrayList10 squad = bb_gamestate.g_player.m_list_squad;
        for (int i = 0; i < squad.p_Size(); i++) {
            assertNotNull("row " + i, GamePlayer.findEntry("squad.btn_ViewPlayer", String.valueOf(i)));
        }
        c_Person_Player shown = squad.p_Get6(3);
        p.tapEntry("squad.btn_ViewPlayer", "3");
        assertEquals("profileplayer", p.waitFor("OverlayLayer1", "profileplayer"));
        assertEquals(shown.p_GetFullName(false), c_TweakValueString.m_TryGetValue("ProfilePlayer", "Name", ""));
        assertEquals(shown.p_GetAge(), (int) c_TweakValueFloat.m_TryGetValue("ProfilePlayer", "Age", -1));
        // Compare: the player beside another; a squad row touched takes the second place.
        p.tap("profileplayer.btn_Compare");
        assertEquals("profilecompare", p.waitFor("OverlayLayer3", "profilecompare"));
        assertEquals(shown.p_GetFullName(false), c_TweakValueString.m_TryGetValue("ProfileCompare", "P1Name", ""));
        assertNotEquals("", c_TweakValueString.m_TryGetValue("ProfileCompare", "P2Name", ""));
        c_Person_Player other = ProfileCompareScreen.squadList.p_Get6(5);
        p.tap("profilecompare.btn_ComparePlayer", "5");
        assertEquals(other.p_GetFullName(false), c_TweakValueString.m_TryGetValue("ProfileCompare", "P2Name", ""));
        assertEquals(other.p_GetAge(), (int) c_TweakValueFloat.m_TryGetValue("ProfileCompare", "P2Age", -1));
        // Each compared player's role marker names that player's own position (a keeper's has no side).
        for (c_Person_Player pl : new c_Person_Player[] {shown, other}) {
            String marker = c_Person_Player.m_GetStringPosition(pl.m_position, false, false, bb_class_locale.g_LLCODE_NONE)
                    + (pl.m_position == 0 ? "" : pl.p_GetStringSide(true, "/").split("/")[0]);
            assertNotNull(marker, GamePlayer.search(g -> g instanceof c_GelText && marker.equals(((c_GelText) g).m_rawtext)));
        }
        // Close, beside the list (not under its rows), takes the comparison away.
        p.tap("profilecompare.btn_Close");
        assertEquals("", GamePlayer.top("OverlayLayer3"));
    }
}
