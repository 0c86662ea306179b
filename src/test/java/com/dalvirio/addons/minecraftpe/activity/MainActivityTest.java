/*
 * Tests the main screen for a data type against the local test backend, whose answer decides the
 * categories and lists. The static helpers are shared with SearchActivityTest. main builds the
 * screen, rows waits for the category list to fill, ids reduces items to their ids, next pops the
 * last started intent, and open taps a list item and returns the pack sent to the details screen.
 * A malformed answer must leave the screen open, empty, and with nothing stored.
 */
package com.dalvirio.addons.minecraftpe.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.TestBackend;
import app.model.PackItem;
import app.store.AppConfig;
import app.store.PreferencesStore;

import backend.BackendServer;

import com.dalvirio.addons.minecraftpe.R;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    BackendServer server;

    @Before
    public void setUp() throws Exception { server = TestBackend.start(); }

    @After
    public void tearDown() { server.stop(); }

    static MainActivity main(String type) {
        return Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("dataType", type)).setup().get();
    }

    /**
     * The rows appear after an asynchronous request, so this polls until at least one exists.
     * Callers use it before reading rows or clicking category buttons.
     */
    static ViewGroup rows(MainActivity a) throws Exception {
        ViewGroup rows = a.findViewById(R.id.categoryList);
        TestBackend.waitFor(() -> rows.getChildCount() > 0);
        return rows;
    }

    static List<String> ids(List<PackItem> items) {
        return items.stream().map(i -> i.uniqueId).collect(Collectors.toList());
    }

    static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * Scrolls first and idles the main looper for 100 ms so the RecyclerView lays out a holder at
     * that position. findViewHolderForAdapterPosition returns null for positions that are not laid
     * out.
     */
    static PackItem open(Activity a, RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent i = next(a);
        assertEquals(NextActivity.class.getName(), i.getComponent().getClassName());
        return (PackItem) i.getSerializableExtra("dataModel");
    }

    @Test
    public void showsAndSavesListsOfItsTypeAndAnItemOpensDetails() throws Exception {
        MainActivity a = main("maps");
        assertEquals(4, rows(a).getChildCount());
        // Four rows for "maps": the Trending and Featured lists around the type's two categories.
        assertEquals("[Trending, Adventure, Parkour, Featured]", a.categories.stream().map(c -> c.name).collect(Collectors.toList()).toString());
        assertEquals(List.of("401", "501"), ids(PreferencesStore.getTrendingList(a)));
        assertEquals(List.of("401", "402"), ids(PreferencesStore.getFeaturedList(a)));
        assertEquals(4, PreferencesStore.getAllData(a).size());
        assertEquals("Parkour Tower", open(a, a.findViewById(R.id.recyclerViewTrending), 1).title);
        assertEquals("402", open(a, a.findViewById(R.id.recyclerViewFeatured), 1).uniqueId);
    }

    @Test
    public void seeAllAndCategoryOpenCategoryScreen() throws Exception {
        MainActivity a = main("addons");
        ViewGroup rows = rows(a);
        a.findViewById(R.id.btnSeeAllFeatured).performClick();
        Intent i = next(a);
        assertEquals(CategoryActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("Featured", i.getStringExtra("categoryTitle"));
        // The Featured ids come from several categories, so "see all" passes the whole list rather
        // than one category's items.
        assertEquals(List.of("101", "102", "103", "203", "302"), ids((List) i.getSerializableExtra("categoryList")));
        a.findViewById(R.id.btnSeeAllTrending).performClick();
        assertEquals(List.of("101", "104", "201", "204", "301"), ids((List) next(a).getSerializableExtra("categoryList")));
        // Row 2 is the Weapons category, and its extras carry only that category's ids plus the
        // data type.
        rows.getChildAt(2).performClick();
        i = next(a);
        assertEquals("Weapons", i.getStringExtra("categoryTitle"));
        assertEquals(List.of("201", "202", "203", "204"), ids((List) i.getSerializableExtra("categoryList")));
        assertEquals("addons", i.getStringExtra("dataType"));
    }

    @Test
    public void malformedAnswerIsLoggedAndScreenKept() throws Exception {
        // A trending entry holding only unique_id is the malformed case. The screen must log under
        // its own tag, show no rows, and store no data.
        server.setup = "{\"data\":[],\"trending\":[{\"unique_id\":\"x\"}],\"featured\":[]}";
        AppConfig.instance.baseUrl = server.url() + "/apps?"; // answers the setup body above
        MainActivity a = main("addons");
        TestBackend.waitFor(() -> ShadowLog.getLogsForTag("MainActivity").size() > 0);
        assertFalse(a.isFinishing());
        assertEquals(0, ((ViewGroup) a.findViewById(R.id.categoryList)).getChildCount());
        assertNull(PreferencesStore.getAllData(a));
    }
}
