package com.dalvirio.addons.minecraftpe.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.TestBackend;

import backend.BackendServer;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void startStoresSetupAndOpensWelcome() throws Exception {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        TestBackend.waitFor(() -> WelcomeActivity.adsPreferences.preferences.contains("appPrivacy"));
        assertEquals(server.url() + "/privacy", WelcomeActivity.adsPreferences.preferences.getString("appPrivacy", null));
        assertTrue(WelcomeActivity.adsPreferences.preferences.getBoolean("isAppAds", false));
        assertEquals(3, WelcomeActivity.preferencesStore.preferences.getInt("reviewCounter", 0));
        ShadowLooper.idleMainLooper(3500, java.util.concurrent.TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
