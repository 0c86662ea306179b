/*
 * Covers the details screen for one pack: the text shown from the pack item, the view count sent
 * to the test backend, the download, read-more, premium and back buttons, and the ad requests
 * recorded in AdLog.asked. open builds the screen from a fixed pack whose thumbnail and file URLs
 * point at the server. splash runs the splash first so the ad setup is stored, which the ad tests
 * need before opening details. AdLog.asked is shared static state, so it is cleared before each
 * test and between openings.
 */
package com.dalvirio.addons.minecraftpe.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ads.AdLog;
import app.TestBackend;
import app.model.PackItem;
import backend.BackendServer;
import com.dalvirio.addons.minecraftpe.R;
import com.dalvirio.addons.minecraftpe.purchasing.PurchasingActivity;

import java.util.Arrays;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class NextActivityTest {
    /**
     * Expected AdLog entries in the order they are asked: load and show of the interstitial, then
     * the native ad that fills the frame.
     */
    private static final String LOAD = "google interstitial load ca-app-pub-test/interstitial_ads_one",
            SHOW = "google interstitial show ca-app-pub-test/interstitial_ads_one",
            NATIVE = "google native ca-app-pub-test/native_ads_four";
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        AdLog.asked.clear();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private NextActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NextActivity.class);
        intent.putExtra("dataModel", new PackItem("101", "1", "Dragon Mounts", "<b>Tame</b> and ride dragons.",
                server.url() + "/files/thumb.png", server.url() + "/files/dragon_mounts.mcaddon", "1.20+", "Free", "1.2 MB"));
        intent.putExtra("dataType", "addons");
        return Robolectric.buildActivity(NextActivity.class, intent).setup().get();
    }

    /**
     * Clicks the view and returns the intent it started, or null if it started none.
     */
    private Intent click(android.app.Activity a, int id) {
        a.findViewById(id).performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    private void splash() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Waits for hasAdsConfig so the ad settings from the setup answer are stored before any
        // details screen opens.
        TestBackend.waitFor(() -> WelcomeActivity.adsPreferences.hasAdsConfig());
    }

    @Test
    public void trendingItemOpensDetailsShowingPackAndCountingOneView() throws Exception {
        Intent main = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("dataType", "addons");
        MainActivity m = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        RecyclerView list = m.findViewById(R.id.recyclerViewTrending);
        TestBackend.waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        Intent intent = shadowOf(m).getNextStartedActivity();
        NextActivity next = Robolectric.buildActivity(NextActivity.class, intent).setup().get();
        assertEquals("Dragon Mounts", next.binding.txtTitle.getText().toString());
        assertEquals("1.2 MB", next.binding.txtSize.getText().toString());
        assertEquals("1.20+", next.binding.txtVersion.getText().toString());
        // The description's bold tags are dropped from the displayed text.
        assertEquals("Tame and ride dragons.", next.binding.txtDescription.getText().toString());
        // The view count is sent asynchronously, so this polls until exactly one view is counted
        // for pack 101.
        TestBackend.waitFor(() -> server.views.getOrDefault("101", 0) == 1);
        assertEquals(5, next.binding.recyclerViewTrending.getAdapter().getItemCount());
        // The trending section below the details holds five items in a two-column grid.
        assertEquals(2, ((GridLayoutManager) next.binding.recyclerViewTrending.getLayoutManager()).getSpanCount());
    }

    @Test
    public void backFinishes() {
        NextActivity next = open();
        next.binding.btnBack.performClick();
        assertTrue(next.isFinishing());
    }

    @Test
    public void downloadOpensDownloadWithPackAndType() {
        Intent intent = click(open(), R.id.btnNext);
        assertEquals(DownloadActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("101", ((PackItem) intent.getSerializableExtra("dataModel")).uniqueId);
        assertEquals("addons", intent.getStringExtra("dataType"));
    }

    @Test
    public void readMoreShowsWholeDescriptionAndBackReturns() {
        Intent intent = click(open(), R.id.txtReadMore);
        ReadActivity read = Robolectric.buildActivity(ReadActivity.class, intent).setup().get();
        assertEquals("Tame and ride dragons.", ((TextView) read.findViewById(R.id.txtDescription)).getText().toString());
        read.findViewById(R.id.btnBack).performClick();
        assertTrue(read.isFinishing());
    }

    @Test
    public void premiumOpensPurchasing() {
        assertEquals(PurchasingActivity.class.getName(), click(open(), R.id.btnPremium).getComponent().getClassName());
    }

    @Test
    public void adsOnInterstitialOnlyWhenCounterReachesIntervalAndNativeFillsFrame() throws Exception {
        splash();
        // Opens details four times. The interstitial must be loaded and shown only on openings 1
        // and 4, while 2 and 3 ask for the native ad alone. Every opening leaves exactly one
        // native child in a visible frame.
        for (int i = 1; i <= 4; i++) {
            AdLog.asked.clear();
            NextActivity next = open();
            boolean due = i == 1 || i == 4;
            assertEquals("opening " + i, due ? Arrays.asList(LOAD, SHOW, NATIVE) : Arrays.asList(NATIVE), AdLog.asked);
            assertEquals(View.VISIBLE, next.binding.frame.getVisibility());
            assertEquals(1, next.binding.frame.getChildCount());
        }
    }

    @Test
    public void adsOffAsksNothing() throws Exception {
        // Setting app_ads to false before the splash stores ads as off. The frame is then hidden
        // and nothing is asked.
        server.setup = server.setup.replace("\"app_ads\": \"true\"", "\"app_ads\": \"false\"");
        splash();
        NextActivity next = open();
        assertEquals(View.GONE, next.binding.frame.getVisibility());
        assertTrue(AdLog.asked.isEmpty());
    }

    @Test
    public void facebookNetworkUsesFacebookAdsOnlyOnHuawei() throws Exception {
        // Changing the open-ad entry's network leaves details ads unchanged on this device: the
        // first opening still asks for the default load, show and native entries.
        server.setup = server.setup.replace("Google#ca-app-pub-test/open#true", "Facebook#fb-open#true");
        splash();
        open();
        assertEquals(Arrays.asList(LOAD, SHOW, NATIVE), AdLog.asked);
        PackageInfo huawei = new PackageInfo();
        huawei.packageName = "com.huawei.hwid";
        // Once this package is installed, the details screen switches to the other network's
        // interstitial and native requests, with no separate show entry.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(huawei);
        // Resetting the universal counter to adsCountOne makes the interstitial due again on the
        // next opening. Without the reset, the second opening would not ask for one.
        WelcomeActivity.preferencesStore.setUniversalCounter(SplashActivity.adsCountOne);
        AdLog.asked.clear();
        open();
        assertEquals(Arrays.asList("facebook interstitial ca-app-pub-test/interstitial_ads_six",
                "facebook native ca-app-pub-test/native_ads_four"), AdLog.asked);
    }

    @Test
    public void failedViewRequestAndNoStoredTrendingLeaveScreenUsable() throws Exception {
        // Stopping the server makes the view request fail, which is logged under "TAG" with a
        // "failure" prefix. No trending list is stored, yet the title still shows and back still
        // works.
        server.stop();
        NextActivity next = open();
        TestBackend.waitFor(() -> ShadowLog.getLogsForTag("TAG").stream().anyMatch(l -> l.msg.startsWith("failure")));
        assertEquals("Dragon Mounts", next.binding.txtTitle.getText().toString());
        assertEquals(0, next.binding.recyclerViewTrending.getAdapter().getItemCount());
        next.binding.btnBack.performClick();
        assertTrue(next.isFinishing());
    }
}
