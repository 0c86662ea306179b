/*
 * Tests the splash against the local test backend. It requests /apps, stores links and ad flags in
 * adsPreferences, and stores the review counter and subscriptions in preferencesStore. It also
 * connects billing, prefetches the open ad, and moves to WelcomeActivity after its delay. An
 * update request in the setup shows a non-cancelable dialog and holds the splash. An empty,
 * unreachable or incomplete setup shows the no-response dialog, whose button still continues to
 * WelcomeActivity. Tests vary the setup body through server.setup before starting.
 */
package com.dalvirio.addons.minecraftpe.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.widget.TextView;

import app.AdsApplication;
import app.TestBackend;

import backend.BackendServer;

import com.dalvirio.addons.minecraftpe.R;
import com.dalvirio.addons.minecraftpe.utils.MCMA;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        // Owned purchases are static, so they are cleared here to keep premium from being set; the
        // first test expects isPurchasing to be false.
        billing.BillingClient.owned.clear();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static SharedPreferences ads() {
        return WelcomeActivity.adsPreferences.preferences;
    }

    /** Starts the splash and idles until the setup answer (or its failure) has been handled. */
    private SplashActivity start(java.util.concurrent.Callable<Boolean> until) throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestBackend.waitFor(until);
        return splash;
    }

    /**
     * Idles 3.5 seconds of main-looper time, past the splash delay, and returns the started intent
     * or null.
     */
    private static Intent afterSplashDelay(SplashActivity splash) {
        ShadowLooper.idleMainLooper(3500, TimeUnit.MILLISECONDS);
        return shadowOf(splash).getNextStartedActivity();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void startStoresSetupAndOpensWelcome() throws Exception {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        TestBackend.waitFor(() -> WelcomeActivity.adsPreferences.preferences.contains("appPrivacy"));
        assertTrue(server.paths.contains("/apps"));
        assertEquals(server.url() + "/privacy", WelcomeActivity.adsPreferences.preferences.getString("appPrivacy", null));
        assertTrue(WelcomeActivity.adsPreferences.preferences.getBoolean("isAppAds", false));
        assertEquals(3, WelcomeActivity.preferencesStore.preferences.getInt("reviewCounter", 0));
        assertEquals("premium_yearly", WelcomeActivity.preferencesStore.getSubscriptions().get(1).code);
        assertTrue(splash.getBillingClient().connected);
        assertFalse(WelcomeActivity.preferencesStore.preferences.getBoolean("isPurchasing", true));
        assertTrue(AdsApplication.openAds.fetched.contains("ca-app-pub-test/open"));
        ShadowLooper.idleMainLooper(3500, java.util.concurrent.TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void updateSetupShowsBlockingUpdateDialog() throws Exception {
        // With app_update true the splash must stop. The dialog cannot be dismissed, its button
        // opens the stored update URL, and no timed move to WelcomeActivity follows.
        server.setup = server.setup.replace("\"app_update\": \"false\"", "\"app_update\": \"true\"");
        SplashActivity splash = start(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals("Update available", text(dialog, R.id.dialogTitle));
        assertEquals("A new version is ready.", text(dialog, R.id.dialogDescription));
        assertEquals("Update now", text(dialog, R.id.updateNow));
        dialog.findViewById(R.id.updateNow).performClick();
        Intent open = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(ads().getString("appUpdateUrl", null), open.getDataString());
        assertNull(afterSplashDelay(splash));
        assertFalse(splash.isFinishing());
    }

    @Test
    public void noResponseDialogWhenServerDownOrBodyEmpty() throws Exception {
        // The first pass serves an empty body and the second stops the server first; both must
        // produce the same dialog.
        server.setup = "";
        for (int i = 0; i < 2; i++) {
            if (i == 1) {
                server.stop();
            }
            // Each pass waits for a dialog other than the one already showing, so the second pass
            // cannot match the first pass's dialog.
            Dialog old = ShadowDialog.getLatestDialog();
            SplashActivity splash = start(() -> ShadowDialog.getLatestDialog() != old);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals(splash.getString(R.string.no_response_title), text(dialog, R.id.dialogTitle));
            assertEquals(splash.getString(R.string.no_response_description), text(dialog, R.id.dialogDescription));
            assertEquals(splash.getString(R.string.no_response_btn), text(dialog, R.id.responseNow));
            dialog.findViewById(R.id.responseNow).performClick();
            assertEquals(WelcomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
            assertTrue(splash.isFinishing());
        }
    }

    @Test
    public void storedTokenIsSentWithDeviceId() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Set before MCMA.setInstance so the new instance is created with this id in place; the
        // server must record the stored token under "device-1".
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        MCMA.setInstance(new MCMA(app));
        WelcomeActivity.preferencesStore.preferences.edit().putString("UserTokenID", "tok-1").apply();
        start(() -> server.tokens.containsValue("tok-1"));
        assertEquals("tok-1", server.tokens.get("device-1"));
    }

    @Test
    public void flagsAndMissingKeys() throws Exception {
        String base = server.setup;
        // toBoolean() flags ignore case; app_update must be exactly "true", so the splash goes on.
        server.setup = base.replace("\"app_ads\": \"true\"", "\"app_ads\": \"TRUE\"")
                .replace("\"app_update\": \"false\"", "\"app_update\": \"TRUE\"");
        // Waits for isAppUpdate because that key appears only once the flags from this setup are
        // stored.
        SplashActivity splash = start(() -> ads().contains("isAppUpdate"));
        assertTrue(ads().getBoolean("isAppAds", false));
        assertFalse(ads().getBoolean("isAppUpdate", true));
        assertEquals(WelcomeActivity.class.getName(), afterSplashDelay(splash).getComponent().getClassName());
        // A setup without update_url stores nothing and offers the no-response dialog.
        ads().edit().clear().commit();
        // Renaming the key removes update_url from the body while leaving everything else intact.
        server.setup = base.replace("\"update_url\"", "\"no_url\"");
        Dialog old = ShadowDialog.getLatestDialog();
        splash = start(() -> ShadowDialog.getLatestDialog() != old);
        assertFalse(ads().contains("appPrivacy"));
        // No timed move happens here; the splash waits on the no-response dialog instead.
        assertNull(afterSplashDelay(splash));
        assertEquals(splash.getString(R.string.no_response_title), text(ShadowDialog.getLatestDialog(), R.id.dialogTitle));
    }
}
