/*
 * Runs a search through the real navigation path. The addons main screen loads first, its search
 * button opens SearchActivity, and the query is typed and submitted with the IME search action.
 * search returns once either results arrive or the empty state shows, so both outcomes can be
 * asserted. The test relies on MainActivityTest's helpers and starts its own backend per test.
 */
package com.dalvirio.addons.minecraftpe.activity;

import static org.junit.Assert.*;

import android.view.View;
import android.view.inputmethod.EditorInfo;

import app.TestBackend;

import backend.BackendServer;

import com.dalvirio.addons.minecraftpe.R;

import java.util.List;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    BackendServer server;

    @Before
    public void setUp() throws Exception { server = TestBackend.start(); }

    @After
    public void tearDown() { server.stop(); }

    static SearchActivity search(String query) throws Exception {
        MainActivity main = MainActivityTest.main("addons");
        MainActivityTest.rows(main);
        main.findViewById(R.id.btnSearch).performClick();
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class, MainActivityTest.next(main)).setup().get();
        a.binding.searchField.setText(query);
        a.binding.searchField.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Either condition ends the wait, because a query with no matches never fills dataList.
        TestBackend.waitFor(() -> !a.dataList.isEmpty() || a.binding.noDataLayout.getVisibility() == View.VISIBLE);
        return a;
    }

    @Test
    public void aWordListsTheMatchingPacks() throws Exception {
        SearchActivity a = search("dragon");
        assertEquals(List.of("101", "103", "108", "202"), MainActivityTest.ids(a.dataList));
        assertEquals(4, a.adapter.getItemCount());
        assertEquals(View.GONE, a.binding.noDataLayout.getVisibility());
        // Position 3 is the fourth match, pack 202, and tapping it opens details with that pack.
        assertEquals("Dragon Sword", MainActivityTest.open(a, a.binding.recyclerView, 3).title);
        a.binding.btnBack.performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void noMatchShowsNoDataState() throws Exception {
        SearchActivity a = search("zzz");
        assertEquals(View.VISIBLE, a.binding.noDataLayout.getVisibility());
        assertEquals("No data found", a.binding.noDataTitle.getText().toString());
        assertEquals(0, a.adapter.getItemCount());
    }
}
