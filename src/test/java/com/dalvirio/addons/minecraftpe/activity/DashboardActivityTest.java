/*
 * Drives the dashboard and settings screens under Robolectric. One test taps a data-type button
 * and checks the MainActivity intent it starts. The other first runs the splash against a local
 * test backend so the setup links get stored, then stops the server and opens settings to check
 * each row's link and the back button.
 */
package com.dalvirio.addons.minecraftpe.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;

import app.TestBackend;

import com.dalvirio.addons.minecraftpe.R;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DashboardActivityTest {

    @Test
    public void buttonOpensMainWithItsDataType() {
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        ViewGroup types = dashboard.findViewById(R.id.dataTypes);
        // Two data-type buttons are expected, and the second one (index 1) carries the "maps"
        // type.
        assertEquals(2, types.getChildCount());
        types.getChildAt(1).performClick();
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("maps", next.getStringExtra("dataType"));
    }

    @Test
    public void settingsOpensStoredLinksAndGoesBack() throws Exception {
        BackendServer server = TestBackend.start();
        try {
            Robolectric.buildActivity(SplashActivity.class).setup();
            // Polls until "appTerms" exists so the setup links are stored before the server stops;
            // the settings rows must then produce URIs built from that server's URL.
            TestBackend.waitFor(() -> WelcomeActivity.adsPreferences.preferences.contains("appTerms"));
        } finally {
            server.stop();
        }
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        dashboard.findViewById(R.id.btnSettings).performClick();
        Intent open = shadowOf(dashboard).getNextStartedActivity();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, open).setup().get();
        int[] rows = {R.id.rowPrivacy, R.id.rowTerms, R.id.rowContact};
        // Entries line up with rows by index: privacy and terms point at the test backend, and
        // contact is a mail link.
        String[] uris = {server.url() + "/privacy", server.url() + "/terms", "mailto:support@example.com"};
        for (int i = 0; i < 3; i++) {
            setting.findViewById(rows[i]).performClick();
            assertEquals(Uri.parse(uris[i]), shadowOf(setting).getNextStartedActivity().getData());
        }
        setting.findViewById(R.id.btnBack).performClick();
        assertTrue(setting.isFinishing());
    }
}
