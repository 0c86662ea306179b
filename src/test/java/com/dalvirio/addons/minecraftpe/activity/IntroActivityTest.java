/*
 * Verifies that the intro's Continue button keeps the user on the intro until the permissions are
 * granted. A denied answer and an empty, cancelled answer both leave the stored flags unset and
 * the screen open.
 */
package com.dalvirio.addons.minecraftpe.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IntroActivityTest {

    @Test
    public void deniedOrCancelledPermissionsKeepTheIntro() {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        SharedPreferences prefs = WelcomeActivity.settings.preferences;
        // In the first pass the first permission is granted (0) and the second denied. The second
        // pass answers with an empty array, the form a cancelled request takes.
        for (int[] results : new int[][] {{0, PackageManager.PERMISSION_DENIED}, {}}) {
            intro.binding.btnContinue.performClick();
            WelcomeActivityTest.answer(intro, results);
            assertFalse(prefs.getBoolean("checkedPermission", false));
            assertFalse(intro.isFinishing() || prefs.getBoolean("mcIntroduced", false));
        }
        // Granted outside the request: Continue stores the flag without asking again.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(IntroActivity.PERMISSIONS);
        intro.binding.btnContinue.performClick();
        assertTrue(prefs.getBoolean("checkedPermission", false));
        assertNull(shadowOf(intro).getNextStartedActivity());
    }
}
