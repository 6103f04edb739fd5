package uk.seltedor.nsfc;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The small screens of a career by touch: help, codes redeemed by c_CodeRedeem's rules, the club renamed. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = GamePlayer.SCREEN)
public class SmallScreensJobTest {
    @After
    public void stop() {
        GameServices.stop();
    }

    @Test
    public void helpOpensOverTheHubAndCloses() {
        GamePlayer p = GamePlayer.newCareer();
        p.tap("commonui.btn_Help");
        assertEquals("help", GamePlayer.top("Help"));
        assertEquals("home", bb_generated.g_tHelp_TopScreen.m_value);
        p.tap("help.btn_Close");
        assertEquals("", GamePlayer.top("Help"));
        assertEquals(1, c_GShell.m_Get("GameScreen").settings.m_Visible);
    }

    /** Types a code in the redeem box and redeems it; the message that answers, read and closed. */
    private static String redeem(GamePlayer p, String code) {
        p.tap("redeemcode.inp_Code_HIT");
        p.type(code);
        p.tap("redeemcode.btn_Redeem");
        String message = c_TScreen_Message.m_currentData.m_newsMsg.text;
        p.tap("message.btn_Ok");
        return message;
    }

    @Test
    public void aCodeIsRedeemedOnceAndABadCodeRefused() {
        GamePlayer p = GamePlayer.newCareer();
        p.tap("commonui.btn_Options");
        p.tap("redeemcode.btn_Open");
        // The code that doubles the cap on codes (RedeemCodes' CapExtention).
        assertEquals("MSGINSTANT_ASSISTANT_codes_RESET", redeem(p, "MORECODES"));
        assertEquals(1.0f, c_TweakValueFloat.m_Get("RedeemCodesSaved", "UseCapDoubled").m_value, 0);
        assertEquals("MSGINSTANT_ASSISTANT_codes_ERROR_CODEUSED", redeem(p, "MORECODES"));
        assertEquals("MSGINSTANT_ASSISTANT_codes_ERROR_BADCODE", redeem(p, "NOSUCHCODE"));
        assertEquals("MORECODES", c_TweakValueString.m_Get("RedeemCodesSaved", "UsedCodes").m_value);
        p.tap("redeemcode.btn_Close");
        assertEquals("settings", GamePlayer.top("Settings"));
    }

    /** A listed code whose pack the store does not sell is refused with the bad-code message. */
    @Test
    public void aCodeOfAPackNotInTheStoreIsRefusedAsBad() {
        GamePlayer p = GamePlayer.newCareer();
        c_TweakValueString.m_Set("RedeemCodes", "ActiveCodes", "Pack1|OldPack");
        new c_TweakValueString().m_TweakValueString_new("RedeemCodes", "OldPack").m_value = "OLDCODE";
        p.tap("commonui.btn_Options");
        p.tap("redeemcode.btn_Open");
        assertEquals("MSGINSTANT_ASSISTANT_codes_ERROR_BADCODE", redeem(p, "OLDCODE"));
    }

    @Test
    public void aChangedClubNameIsKeptOnlyOncePaidFor() {
        GamePlayer p = GamePlayer.newCareer();
        String name = bb_gamestate.g_player.m_clubName;
        p.tap("commonui.btn_Club");
        p.tap("club.btn_NameEditor");
        p.tap("rename.btn_Buy");
        assertEquals("MSGINSTANT_ASSISTANT_IAPFAIL_NOCHANGES", c_TScreen_Message.m_currentData.m_newsMsg.text);
        p.tap("message.btn_Ok");
        p.tap("rename.inp_TeamName_HIT");
        p.type("Rovers");
        // no free edit: Buy starts a purchase of the name, which the unpaid store never completes
        p.tap("rename.btn_Buy");
        assertEquals("ROVERS", c_UIScreen_Rename.m_GetSaveTeamName());
        assertEquals(name, bb_gamestate.g_player.m_clubName);
        assertEquals(name, bb_gamestate.g_player.m_myclub.m_name);
        // paid for, the name is the club's and the dialog closes
        p.buyPaid("rename.btn_Buy");
        assertEquals("ROVERS", bb_gamestate.g_player.m_myclub.m_name);
        assertEquals("", GamePlayer.top(c_TScreen_Rename.m_SHELL));
    }
}
