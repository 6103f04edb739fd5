package uk.seltedor.nsfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The store, its packs and cards, by touch from a new career. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = GamePlayer.SCREEN)
public class StoreTest {
    @After
    public void stop() {
        GameServices.stop();
    }

    @Test
    public void theStoreSellsAPackForBuxButNoBuxForMoney() {
        GamePlayer p = GamePlayer.newCareer();
        c_TPlayer career = bb_gamestate.g_player;
        int bank = career.m_bank;
        p.tap("commonui.btn_Store");
        p.frames(20);
        assertEquals("store", GamePlayer.top("OverlayLayer1"));
        // The billing stand-in prices nothing, so the bux pack cannot be bought.
        p.tap("store.btn_Buy", "Bux1");
        p.frames(20);
        assertEquals(bank, career.m_bank);
        assertEquals(0, bb_generated.g_tGlobalAnalyticsData_TotalIAPPurchased.m_value, 0);
        // The manager pack costs 500 of the bank and deals its one team-talk card.
        p.tap("store.btn_Buy", "Pack1");
        p.frames(20);
        assertEquals(bank - 500, career.m_bank);
        assertEquals(1, career.p_CountManagerCards(101));
        assertEquals("CardPackOpen", GamePlayer.top("NewCard"));
        // Opening deals the pack's card into the first card slot.
        p.tap("cardpackopen.opened");
        p.frames(20);
        assertEquals(1, c_TweakValueFloat.m_Get("CardPack", "NumCards").p_Output(), 0);
        assertEquals(101, ((c_ManagerCard) c_CardEngine.m_Get().p_GetSlot("CardPackOpen0").p_GetCard()).m_cardtype);
        p.tap("cardpackopen.back");
        p.frames(20);
        assertEquals("", GamePlayer.top("NewCard"));
        p.tap("store.btn_Close");
        p.waitFor("OverlayLayer1", "");
        assertEquals("", GamePlayer.top("OverlayLayer1"));
        assertNotNull(GamePlayer.find("home.btn_Play"));
    }

    @Test
    public void theStoresCloseTakesOneTouchWhileTheFirstTimeBarShows() {
        GamePlayer p = GamePlayer.launch();
        p.waitFor("GameScreen", "mainmenu");
        p.tap("message.btn_Ok");
        p.tap("ftue.btn_Disable");
        p.tap("mainmenu.btn_Continue");
        p.tap("saveslots.btn_NewCareer");
        p.setUpCareer("Sam", "Vale");
        p.tap("commonui.btn_Store");
        p.frames(20);
        // The touch at the middle of the store's Close reaches the store, not the bar above it.
        p.tap("store.btn_Close");
        assertEquals("", p.waitFor("OverlayLayer1", ""));
        assertNotNull(GamePlayer.find("ftue.btn_Close"));
    }

    @Test
    public void theStoreOffersNoAdToWatchWhileTheNetworksHaveNone() {
        GamePlayer p = GamePlayer.newCareer();
        int bank = bb_gamestate.g_player.m_bank;
        p.tap("commonui.btn_Store");
        p.frames(20);
        assertNotNull(GamePlayer.find("store.btn_Buy", "Bux1"));
        assertNull(GamePlayer.find("store.btn_Buy", "WatchAd1"));
        assertEquals(bank, bb_gamestate.g_player.m_bank);
    }

    @Test
    public void aPacksInfoShowsItAndBuysIt() {
        GamePlayer p = GamePlayer.newCareer();
        c_TPlayer career = bb_gamestate.g_player;
        int bank = career.m_bank;
        p.tap("commonui.btn_Store");
        p.frames(20);
        // Each pack's info shows its cards.
        p.tap("store.btn_Info", "Pack2");
        p.frames(20);
        assertEquals("store_productinfo", GamePlayer.top("OverlayLayer2"));
        assertEquals("@Contract Pack", bb_generated.g_tStoreInfo_PackName.m_value);
        // Its contents and information (titles, fixed lines, rows of options) are drawn on the screen, not 900 units
        // off, each option inside its row and beside the others.
        java.util.List<c_Gel> shown = new java.util.ArrayList<>();
        java.util.List<String> lists = java.util.Arrays.asList("ContentsList", "Container", "CardHook", "InformationList", "Hook", "InfoOptionContainer");
        GamePlayer.search(g -> g.m_parent instanceof c_Gel && lists.contains(((c_Gel) g.m_parent).m_ref) && !shown.add(g));
        java.util.Set<String> places = new java.util.HashSet<>();
        for (c_Gel g : shown) {
            c_Gel up = (c_Gel) g.m_parent;
            c_GMatrix at = g.p_Bake(), in = up.p_Bake();
            assertTrue(at.m_x >= 0 && at.m_x + g.p_Width() <= c_VirtualDisplay.m_Display.m_vwidth && at.m_y >= 0 && at.m_y + g.p_Height() <= c_VirtualDisplay.m_Display.m_vheight);
            if (up.m_ref.equals("InfoOptionContainer")) {
                assertTrue(at.m_x >= in.m_x && at.m_x + g.p_Width() <= in.m_x + up.p_Width() && at.m_y >= in.m_y && at.m_y + g.p_Height() <= in.m_y + up.p_Height());
                assertTrue(places.add(at.m_x + "," + at.m_y));
            }
        }
        assertTrue(places.size() > 1);
        // Help over the info, closed by the back key: the close refreshes the info beneath, its list rebuilt afresh.
        p.tap("commonui.btn_Help");
        p.frames(20);
        p.activity.onBackPressed();
        p.frames(20);
        p.tap("help.btn_Close");
        p.frames(20);
        assertEquals("store_productinfo", GamePlayer.top("OverlayLayer2"));
        p.tap("store_productinfo.btn_Close");
        p.waitFor("OverlayLayer2", "");
        p.tap("store.btn_Info", "Pack1");
        p.frames(20);
        assertEquals("store_productinfo", GamePlayer.top("OverlayLayer2"));
        assertEquals("@Manager Pack", bb_generated.g_tStoreInfo_PackName.m_value);
        p.tap("store_productinfo.btn_Buy", "Pack1");
        p.frames(20);
        assertEquals(bank - 500, career.m_bank);
        assertEquals(1, career.p_CountManagerCards(101));
    }

    @Test
    public void theCarouselListsABoughtCard() {
        GamePlayer p = GamePlayer.newCareer();
        p.tap("commonui.btn_Store");
        p.frames(20);
        p.tap("store.btn_Buy", "Pack1");
        p.frames(20);
        p.tap("cardpackopen.back");
        p.frames(20);
        p.tap("store.btn_Close");
        p.waitFor("OverlayLayer1", "");
        p.tap("commonui.btn_Carousel");
        p.frames(20);
        assertEquals("cardcarousel", GamePlayer.top("OverlayLayer1"));
        p.tap("cardcarousel.btn_ChangeTab", "2");
        p.frames(20);
        assertEquals(101, ((c_ManagerCard) c_CardEngine.m_Get().p_GetSlot("CardCarouselCard0").p_GetCard()).m_cardtype);
        // The slot's card is drawn on the screen.
        c_GMatrix card = ((c_Gel) GamePlayer.findSlot("CardCarouselCard0").m_child).p_Bake();
        assertTrue(card.m_x > 0 && card.m_x < c_VirtualDisplay.m_Display.m_vwidth && card.m_y > 0 && card.m_y < c_VirtualDisplay.m_Display.m_vheight);
        p.tap("cardcarousel.btn_Close", "1");
        p.waitFor("OverlayLayer1", "");
        assertEquals("", GamePlayer.top("OverlayLayer1"));
    }

    @Test
    public void aContractCardDraggedOntoAPlayersProfileLengthensHisContract() {
        GamePlayer p = GamePlayer.newCareer();
        c_TPlayer career = bb_gamestate.g_player;
        p.tap("commonui.btn_Store");
        p.frames(20);
        p.tap("store.btn_Buy", "Pack2");
        p.frames(20);
        assertEquals(1, career.p_CountManagerCards(104));
        p.tap("cardpackopen.back");
        p.frames(20);
        p.tap("store.btn_Close");
        p.waitFor("OverlayLayer1", "");
        p.toSquad();
        c_Person_Player player = career.m_list_squad.p_Get6(3);
        int contract = player.m_contract;
        p.tapEntry("squad.btn_ViewPlayer", "3");
        p.waitFor("OverlayLayer1", "profileplayer");
        // The rewarded-energy offer shows as the ad manager's refresh says: hidden while the ad stand-ins have no ad.
        assertNull(GamePlayer.find("profileplayer.btn_RewardedEnergy"));
        bb_generated.g_tProfilePlayer_RewardedAdAvailable.m_value = 1;
        p.frames(5);
        assertNotNull(GamePlayer.find("profileplayer.btn_RewardedEnergy"));
        bb_generated.g_tProfilePlayer_RewardedAdAvailable.m_value = 0;
        p.tap("commonui.btn_Carousel");
        p.frames(20);
        // The contract card dragged from the carousel onto the profile's card area is played on the player.
        int boost = ((c_ManagerCard) c_CardEngine.m_Get().p_GetSlot("CardCarouselCard0").p_GetCard()).m_boost;
        p.drag(GamePlayer.findSlot("CardCarouselCard0"), GamePlayer.findSlot("PlayerProfileCardsArea"));
        assertEquals("msg_textsplash", p.waitFor("OverlayBottom", "msg_textsplash"));
        assertEquals(0, career.p_CountManagerCards(104));
        assertEquals(contract + boost, player.m_contract);
        // Playing it completes the contract-card achievement, unclaimed.
        assertTrue(c_AchievementManager.m_GetInstance().hasAchievement("UseContractCard"));
        assertEquals(1, bb_generated.g_tAchievements_UnclaimedCount.m_value, 0);
        // Each splash closes itself when its time is up; the achievement's name shows after the contract's.
        assertEquals("msg_achievement", p.waitFor("OverlayBottom", "msg_achievement"));
        assertEquals("", p.waitFor("OverlayBottom", ""));
    }

    @Test
    public void aRedeemedCodesPackOpensAtOnceAndLeavesNonePending() {
        GamePlayer p = GamePlayer.newCareer();
        c_TPlayer career = bb_gamestate.g_player;
        p.tap("commonui.btn_Options");
        p.tap("redeemcode.btn_Open");
        p.tap("redeemcode.inp_Code_HIT");
        p.type("FREEPACK");
        p.tap("redeemcode.btn_Redeem");
        p.frames(20);
        // The code's pack is claimed and opened at once, not left pending.
        assertEquals("Pack1", c_TweakValueString.m_Get("RedeemCodesSaved", "ClaimedPacks").m_value);
        assertEquals("CardPackOpen", GamePlayer.top("NewCard"));
        assertEquals(1, career.p_CountManagerCards(101));
        p.tap("cardpackopen.back");
        p.frames(20);
        p.tap("redeemcode.btn_Close");
        p.frames(20);
        p.tap("commonui.btn_Store");
        p.frames(20);
        p.tap("store.btn_MyCards");
        p.frames(20);
        assertEquals("unopenedpacks", GamePlayer.top("ShopOverlay"));
        assertEquals(0, c_PendingPackSave.m_GetPendingUnclaimed().p_Count());
        p.tap("unopenedpacks.btn_Back");
        p.frames(20);
        assertEquals("", GamePlayer.top("ShopOverlay"));
    }

    @Test
    public void myCardsOpensAPackWhoseAwardWasCutShort() {
        GamePlayer p = GamePlayer.newCareer();
        p.tap("commonui.btn_Quit");
        p.waitFor("GameScreen", "mainmenu");
        // An award started and cut short before it ended leaves its pack in the career's pending packs.
        bb_app.g_SaveState2("career0_pendingpack.monkeystate", "Pack2");
        p.tap("mainmenu.btn_Continue");
        p.waitFor("GameScreen", "saveslots");
        p.tap("saveslots.loadSlot0");
        p.waitFor("GameScreen", "home");
        // The overview that ends a load.
        p.waitFor("Message", "message");
        p.tap("message.btn_Cancel");
        c_TPlayer career = bb_gamestate.g_player;
        p.tap("commonui.btn_Store");
        p.frames(20);
        p.tap("store.btn_MyCards");
        p.frames(20);
        assertEquals("unopenedpacks", GamePlayer.top("ShopOverlay"));
        p.tapEntry("unopenedpacks.btn_Open", "");
        p.frames(20);
        assertEquals("CardPackOpen", GamePlayer.top("NewCard"));
        assertEquals(1, career.p_CountManagerCards(104));
        assertEquals(0, c_PendingPackSave.m_GetPendingUnclaimed().p_Count());
    }

    /** Each card a soft coaching-card product awards has the quality of its own random skill. */
    @Test
    public void aSoftCardProductAwardedAgainGivesEachCardItsOwnSkillsQuality() {
        GamePlayer.newCareer();
        c_TPlayer career = bb_gamestate.g_player;
        // Training ground (skills 0-2, 10) and fitness centre (3, 4) at levels giving qualities 2 and 1.
        career.m_facilities[6] = 3;
        career.m_facilities[7] = 2;
        new c_TweakValueString().m_TweakValueString_new("SoftCards", "Coach1_Type").m_value = "Coaching";
        c_ProductSoftCard product = (c_ProductSoftCard) new c_ProductSoftCardFactory().m_ProductSoftCardFactory_new().p_CreateProduct(bb_generated.g_tcSoftCards, "Coach1");
        bb_random.g_Seed = 1;
        int cards = career.m_list_coachingcards.p_Size();
        java.util.Set<Integer> qualities = new java.util.HashSet<>();
        for (int i = 0; i < 20; i++) {
            product.p_AwardProduct();
            c_CoachingCard card = career.m_list_coachingcards.p_Get6(cards + i);
            assertEquals(c_CoachingCard.m_CalculateQuality(card.m_attributetype), card.quality);
            qualities.add(card.quality);
        }
        assertEquals(2, qualities.size());
    }
}
