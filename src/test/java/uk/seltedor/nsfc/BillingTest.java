/*
 * Starts the game services with a recorder for analytics events whose name begins with IAP,
 * defines one bux product through parsed tweaks, fills the store and sets consent, then checks
 * purchases end to end. One test starts a purchase, lets the main looper run, and expects a
 * failure event, started and failed analytics, nothing consumable, an unchanged purchase total and
 * the purchasing pipe back at idle. Another expects an unpriced product to refuse both purchase
 * paths. The last feeds the billing callback a purchase whose signature fails and expects nothing
 * owned.
 */
package uk.seltedor.nsfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** In-app purchases: store -> ProductHard -> c_SocialHub -> c_GoogleIAPComponent -> GooglePlayBB. */
@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    private final List<String> analytics = new ArrayList<String>();
    private ProductHard bux;
    /**
     * Purchase total read before each test, so the asserts compare against it and need no
     * assumption about the global's starting value.
     */
    private float purchasedBefore;

    @Before
    public void startGameWithOneProductForSale() {
        GameServices.start();
        // Replaces the analytics singleton: only events whose name starts with IAP are kept, as
        // the name followed by the bracketed params, e.g. "IAPStarted[SKU, bux_pack_1]".
        BBFlurry.s_instance = new BBFlurry() {
            @Override
            public void logEvent(String name, String[] params) {
                if (name.startsWith("IAP")) analytics.add(name + Arrays.toString(params));
            }
        };
        // The store's tweaks: one bux pack, with its store sku, and no staff products.
        c_Tweaks.allowCreation = true;
        // Each Category block ends at EndCategory; Bux lists the single product Bux1, whose sku
        // here is Bux_Pack_1.
        c_Tweaks.parse("Category:(Store)\nString:(StoreCategoriesBux,,Bux)\nEndCategory\n"
                + "Category:(Bux)\nString:(Products,,Bux1)\nString:(Bux1_Name,,Bux1)\nString:(Bux1_Sku,,Bux_Pack_1)\nEndCategory\n"
                + "Category:(StaffIAP)\nString:(StaffTypes,,Coach)\nFloat:(Coach_PurchaseCount,,0)\nEndCategory\n",
                false, false, true, false, 0, 7);
        c_Tweaks.allowCreation = false;
        c_Store.m_Inst2().p_Populate();
        GameServices.startServices();
        c_ConsentManager.m_SetConsent(1);
        bux = (ProductHard) c_Store.m_Inst2().p_GetProduct("Bux1");
        purchasedBefore = bb_generated.g_tGlobalAnalyticsData_TotalIAPPurchased.m_value;
    }

    @After
    public void stopGame() {
        GameServices.stop();
    }

    @Test
    public void aPurchaseTheStoreNeverCompletesIsReportedFailedAndNothingIsOwned() {
        c_Pipe purchasing = c_PumpStation.m_main.p_pipesGet("Purchasing");
        assertTrue(bux.p_InitiatePurchase());
        // Runs the work posted to the main looper so the purchase start and its outcome are
        // handled before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(purchasing.m_flow instanceof c_F_PurchaseInProgress);
        assertFalse(c_SocialHub.m_Instance2().p_IsPurchaseInProgress());
        // The failure event carries the sku in lower case: the tweak's Bux_Pack_1 comes back as
        // bux_pack_1.
        assertEquals("bux_pack_1", EventListener.GetInstance().GetStringValue(GooglePlayBB.PURCHASE_FAILED_EVENT));

        AnalyticsHelper.getInstance().update();
        // After update the failure event no longer reads as triggered, and the log holds exactly
        // the start and then the failure.
        assertFalse(EventListener.GetInstance().WasEventTriggered(GooglePlayBB.PURCHASE_FAILED_EVENT));
        assertEquals(Arrays.asList("IAPStarted[SKU, bux_pack_1]", "IAPFailed[SKU, bux_pack_1]"), analytics);

        assertFalse(bux.canConsume());
        // The store's heartbeat: nothing to hand out, and the purchase wait ends.
        c_Store.m_Inst2().p_CheckForPurchases();
        // The check found nothing to grant, so the total is unchanged and the purchasing flow has
        // returned to idle.
        assertEquals(purchasedBefore, bb_generated.g_tGlobalAnalyticsData_TotalIAPPurchased.m_value, 0);
        assertTrue(purchasing.m_flow instanceof c_F_PurchasesIdle);
    }

    @Test
    public void theStoreNeitherSellsNorGivesAwayAProductItHasNoPriceFor() {
        // An empty price string marks the product unpriced; both purchase paths must then refuse
        // without raising a failure event.
        assertEquals("", bux.p_GetPriceString());
        assertFalse(c_Store.m_Inst2().p_BeginPurchase("Bux1"));
        assertFalse(c_Store.m_Inst2().p_ShortCircuitPurchaseFlow("Bux1"));
        assertFalse(EventListener.GetInstance().WasEventTriggered(GooglePlayBB.PURCHASE_FAILED_EVENT));
        assertEquals(purchasedBefore, bb_generated.g_tGlobalAnalyticsData_TotalIAPPurchased.m_value, 0);
    }

    @Test
    public void aPurchaseReportWhoseSignatureDoesNotVerifyOwnsNothing() throws Exception {
        // A store report claiming the pack was bought, signed with no key the game knows.
        Constructor<BillingResult> ok = BillingResult.class.getDeclaredConstructor(int.class, String.class);
        // The BillingResult constructor is not public, so it is fetched by reflection and opened
        // to build an OK result by hand.
        ok.setAccessible(true);
        Purchase forged = new Purchase() {
            public List<String> getProducts() { return Collections.singletonList("bux_pack_1"); }
            public int getPurchaseState() { return Purchase.PurchaseState.PURCHASED; }
            public String getPurchaseToken() { return "token"; }
            public String getOriginalJson() { return "{\"productId\":\"bux_pack_1\"}"; }
            public String getSignature() { return "c2lnbmF0dXJl"; }
        };
        // Delivers the report straight to the billing callback, as if the store had answered a
        // purchase.
        GooglePlayBB.GetInstance().onPurchasesUpdated(ok.newInstance(BillingClient.BillingResponseCode.OK, ""), Collections.singletonList(forged));

        // A report that fails its signature check counts as a failed purchase and grants nothing,
        // even after the store's next check.
        assertTrue(EventListener.GetInstance().WasEventTriggered(GooglePlayBB.PURCHASE_FAILED_EVENT));
        assertFalse(bux.canConsume());
        c_Store.m_Inst2().p_CheckForPurchases();
        assertEquals(purchasedBefore, bb_generated.g_tGlobalAnalyticsData_TotalIAPPurchased.m_value, 0);
    }
}
