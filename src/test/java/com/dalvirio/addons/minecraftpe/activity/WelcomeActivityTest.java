package com.dalvirio.addons.minecraftpe.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    static Intent leave(android.app.Activity from, Class<?> to, long ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(to.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The permission dialog answers as the system does. */
    static void answer(IntroActivity intro, int... results) {
        Intent request = shadowOf(intro).getNextStartedActivity();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, request.getAction());
        shadowOf(intro).receiveResult(request, -1, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", IntroActivity.PERMISSIONS)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
    }

    @Test
    public void firstRunGoesThroughPrivacyAndIntroToDashboard() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Intent next = leave(welcome, PrivacyActivity.class, 3000);
        assertTrue(welcome.isFinishing());
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class, next).setup().get();
        assertFalse(privacy.binding.startButton.isEnabled());
        for (int i = 0; i < 3; i++) {
            privacy.binding.termsCheck.performClick();
            assertEquals(i != 1, privacy.binding.startButton.isEnabled());
            assertEquals(i != 1 ? Color.WHITE : Color.BLACK, privacy.binding.startButton.getCurrentTextColor());
        }
        privacy.binding.startButton.performClick();
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, leave(privacy, IntroActivity.class, 0)).setup().get();
        assertEquals(View.VISIBLE, intro.binding.content.getVisibility());
        assertTrue(intro.animation.hasStarted());
        intro.binding.btnContinue.performClick();
        assertArrayEquals(IntroActivity.PERMISSIONS, shadowOf(intro).getLastRequestedPermission().requestedPermissions);
        assertFalse(intro.isFinishing());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(IntroActivity.PERMISSIONS);
        answer(intro, 0, 0);
        intro.binding.btnContinue.performClick();
        leave(intro, DashboardActivity.class, 0);
        assertTrue(intro.isFinishing());
        assertTrue(WelcomeActivity.settings.preferences.getBoolean("mcIntroduced", false));
    }

    @Test
    public void laterRunGoesToDashboard() {
        WelcomeActivity.settings.preferences.edit().putBoolean("mcIntroduced", true).apply();
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        leave(welcome, DashboardActivity.class, 3000);
        assertTrue(welcome.isFinishing());
    }
}
