package uk.seltedor.nsfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Rewarded ads: c_SocialHub's ad manager asks c_AdMobComponent (AdMob) and c_FyberComponent (Fyber)
 * for ads; the networks answer through EventListener events that the components take each frame.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardedAdsTest {
    private c_SocialHub hub;
    private EventListener events;

    @Before
    public void startGameWithBothNetworksConfigured() {
        GameServices.start();
        // The remote configuration's ad setup: rewarded | interstitial providers.
        c_FakeConfigComponent.m_table.p_Set19("Ad_Config", "AdMob,1,1;Fyber,1,1|AdMob,1,1;Fyber,1,1");
        GameServices.startServices();
        hub = c_SocialHub.m_Instance2();
        events = EventListener.GetInstance();
    }

    /** One frame of the update thread's service calls, then the networks' answers. */
    private void frame() {
        hub.p_Update2();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void stopGame() {
        GameServices.stop();
    }

    @Test
    public void aRewardedAdRequestThatFindsNoAdIsReportedFailedAndGivesNoReward() {
        assertFalse(hub.p_IsRewardedAdAvailable());
        hub.p_ForcePreloadRewardedAd();
        frame();
        assertTrue(events.WasEventTriggered("admob-rewarded-advert-failed-load"));
        assertTrue(events.WasEventTriggered(Fyber.REWARDED_ADVERT_FAILED_LOAD_EVENT));
        frame();
        assertFalse(events.WasEventTriggered("admob-rewarded-advert-failed-load"));
        assertFalse(events.WasEventTriggered(Fyber.REWARDED_ADVERT_FAILED_LOAD_EVENT));

        hub.p_DisplayRewardedAd(c_SocialHub.m_REWARDED_AD_RETRY, "");
        shadowOf(Looper.getMainLooper()).idle();
        // No network was asked to show (a show without an ad would be reported failed).
        assertFalse(events.WasEventTriggered("admob-rewarded-advert-failed-load"));
        assertFalse(events.WasEventTriggered(Fyber.REWARDED_ADVERT_FAILED_LOAD_EVENT));
        frame();
        assertEquals(c_SocialHub.m_REWARDED_AD_NONE, hub.m_rewardedSource);
    }

    @Test
    public void aRefreshThatGetsNoAdGivesUpAfterTenMinutesAndShowsNoneAvailable() {
        bb_generated.g_tProfilePlayer_RewardedAdAvailable.m_value = 1.0f;
        hub.p_ForcePreloadRewardedAd();
        frame();
        frame();
        assertEquals(1.0f, bb_generated.g_tProfilePlayer_RewardedAdAvailable.m_value, 0);
        // Ten minutes pass on the game's clock.
        hub.m_adManager.m_preloadStartTime -= 600001;
        frame();
        assertEquals(0.0f, bb_generated.g_tProfilePlayer_RewardedAdAvailable.m_value, 0);
    }
}
