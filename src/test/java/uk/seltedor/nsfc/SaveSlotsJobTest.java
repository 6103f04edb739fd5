package uk.seltedor.nsfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Save slots by touch: careers in other slots, loaded and deleted, and the last one back after a relaunch. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = GamePlayer.SCREEN)
public class SaveSlotsJobTest {
    @After
    public void stop() {
        GameServices.stop();
    }

    private static String slotName(int slot) {
        return c_TweakValueString.m_Get("SaveSlots", "SlotName" + slot).m_value;
    }

    @Test
    public void careersInOtherSlotsAreLoadedAndDeleted() {
        GamePlayer p = GamePlayer.newCareer();
        // a change since the last save, which Quit saves
        p.tap("commonui.btn_Club");
        p.tap("club.cmb_Open");
        p.tap("club.cmb_View", "2");
        p.tap("club.btn_ShopUp");
        p.tap("club.btn_ShopConfirm");
        int shop = bb_gamestate.g_player.m_priceband_clubshop;
        p.toSlots();
        p.tap("saveslots.btn_NewCareer");
        p.setUpCareer("Ann", "Lee");
        assertEquals(1, c_GameSave.m_opSaveSlot);
        p.toSlots();
        // An empty slot starts a career there.
        p.tap("saveslots.loadSlot2");
        p.setUpCareer("Bo", "Day");
        p.toSlots();
        assertEquals("SAM VALE/ANN LEE/BO DAY", slotName(0) + "/" + slotName(1) + "/" + slotName(2));

        p.tap("saveslots.loadSlot0");
        p.waitFor("GameScreen", "home");
        assertEquals("Sam Vale", bb_gamestate.g_player.m_fullname);
        assertEquals(shop, bb_gamestate.g_player.m_priceband_clubshop);
        // Loading a career ends with the assistant's overview.
        p.waitFor("Message", "message");
        p.tap("message.btn_Cancel");

        p.toSlots();
        p.tap("saveslots.deleteSlot1");
        assertEquals("message", GamePlayer.top("Message"));
        p.tap("message.btn_Ok");
        assertFalse(c_GameSave.m_HasSlotCareer(1));
        assertEquals("NEW CAREER", slotName(1));
    }

    @Test
    public void continueAfterARelaunchReopensTheLastCareer() throws Exception {
        GamePlayer.newCareer();
        String was = career();

        GamePlayer p = GamePlayer.launch();
        p.waitFor("GameScreen", "mainmenu");
        p.tap("ftue.btn_Close");
        p.tap("mainmenu.btn_Continue");
        p.waitFor("GameScreen", "saveslots");
        // The slot marked as last played is the one to touch.
        assertEquals(0.0f, bb_generated.g_tSaveSlots_MostRecentSlot.m_value, 0);
        reopenSlot0(p, was);

        // The same career as an older version kept it: one file, without the last two parts.
        File files = p.activity.getFilesDir();
        StringBuilder legacy = new StringBuilder();
        for (int i = 0; i < 16; i++) {
            File part = new File(files, "career0_" + i + ".monkeystate");
            if (i < 14) {
                legacy.append(i > 0 ? "]-P-[" : "").append(new String(Files.readAllBytes(part.toPath()), StandardCharsets.UTF_8));
            }
            assertTrue(part.delete());
        }
        Files.write(new File(files, "career0.monkeystate").toPath(), legacy.toString().getBytes(StandardCharsets.UTF_8));
        reopenSlot0(p, was);
        assertTrue(new File(files, "career0_15.monkeystate").isFile());
    }

    /** A new career read back from its slot, as the slots screen reads it, has no record sale or signing (an empty id). */
    @Test
    public void aNewCareersSlotHasNoRecordSaleOrSigning() {
        GamePlayer.newCareer();
        c_TPlayer slot = new c_TPlayer().m_TPlayer_new();
        assertTrue(slot.p_LoadPlayerData(0));
        assertEquals("", slot.m_stats_BiggestSale[1].m_playerId);
        assertEquals("", slot.m_stats_BiggestSign[1].m_playerId);
    }

    /** Loads slot 0, checks that it is the career that was saved, and goes back to the slots. */
    private static void reopenSlot0(GamePlayer p, String was) {
        p.tap("saveslots.loadSlot0");
        p.waitFor("GameScreen", "home");
        assertEquals(was, career());
        p.waitFor("Message", "message");
        p.tap("message.btn_Cancel");
        p.toSlots();
    }

    /** The career's name, club, date, bank and the date of its next fixture. */
    private static String career() {
        c_TPlayer c = bb_gamestate.g_player;
        return c.m_fullname + " " + c.m_clubName + " " + c.m_date.m_sdate + " " + c.m_bank + " " + c.p_GetNextFixture().m_sdate;
    }
}
