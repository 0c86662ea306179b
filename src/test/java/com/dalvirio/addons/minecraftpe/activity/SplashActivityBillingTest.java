/*
 * Checks how the splash reconciles the stored premium flag with billing. Purchases placed in the
 * static BillingClient.owned list decide isPurchasing. The open-ad prefetch recorded in
 * AdsApplication.openAds.fetched is skipped for premium users or when splash ads are off. owned
 * and ADGOPEN.isShowingAd are static and outlive a test, so they are reset around each one.
 */
package com.dalvirio.addons.minecraftpe.activity;

import static org.junit.Assert.*;

import app.AdsApplication;
import app.TestBackend;
import backend.BackendServer;
import billing.BillingClient;
import billing.Purchase;
import com.lib.master.ads.oads.ADGOPEN;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityBillingTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        ADGOPEN.isShowingAd = false;
        BillingClient.owned.clear();
    }

    @After
    public void tearDown() {
        BillingClient.owned.clear();
        server.stop();
    }

    private void start() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Returns once the splash holds a non-empty subscription list, i.e. after the setup answer
        // is handled.
        TestBackend.waitFor(() -> !splash.getSubscriptions().isEmpty());
    }

    @Test
    public void paidStartTurnsPremiumOnAndNextStartSkipsPrefetch() throws Exception {
        BillingClient.owned.add(new Purchase("premium_monthly", "subs", Purchase.PURCHASED));
        start();
        assertTrue(WelcomeActivity.preferencesStore.isPurchasing());
        // Clearing fetched between starts isolates the second start, which must not prefetch now
        // that premium is stored.
        AdsApplication.openAds.fetched.clear();
        start();
        assertTrue(WelcomeActivity.preferencesStore.isPurchasing());
        assertTrue(AdsApplication.openAds.fetched.isEmpty());
    }

    @Test
    public void queryWithoutPurchasedSubscriptionClearsStoredPremium() throws Exception {
        WelcomeActivity.preferencesStore.preferences.edit().putBoolean("isPurchasing", true).commit();
        // The state differs from Purchase.PURCHASED, so this owned subscription does not count and
        // the stored flag must be cleared.
        BillingClient.owned.add(new Purchase("premium_monthly", "subs", 2));
        start();
        assertFalse(WelcomeActivity.preferencesStore.isPurchasing());
    }

    @Test
    public void setupWithoutSplashAdsSkipsPrefetch() throws Exception {
        server.setup = server.setup.replace("\"splash_ads\": \"true\"", "\"splash_ads\": \"false\"");
        start();
        assertTrue(AdsApplication.openAds.fetched.isEmpty());
    }
}
