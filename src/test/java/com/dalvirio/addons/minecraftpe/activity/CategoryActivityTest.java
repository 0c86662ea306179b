package com.dalvirio.addons.minecraftpe.activity;

import static org.junit.Assert.*;

import android.view.View;

import app.TestBackend;
import app.store.AppConfig;

import backend.BackendServer;

import java.util.List;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class CategoryActivityTest {
    BackendServer server;

    @Before
    public void setUp() throws Exception { server = TestBackend.start(); }

    @After
    public void tearDown() { server.stop(); }

    static CategoryActivity mobs() throws Exception {
        MainActivity main = MainActivityTest.main("addons");
        MainActivityTest.rows(main).getChildAt(1).performClick();
        return Robolectric.buildActivity(CategoryActivity.class, MainActivityTest.next(main)).setup().get();
    }

    static void scrollToEnd(CategoryActivity a) throws Exception {
        a.binding.recyclerView.scrollBy(0, -5000);
        a.binding.recyclerView.scrollBy(0, 5000);
        assertEquals(View.VISIBLE, a.binding.progressBar.getVisibility());
        TestBackend.waitFor(() -> a.binding.progressBar.getVisibility() == View.GONE);
    }

    @Test
    public void scrollingToTheEndAppendsTheNextPage() throws Exception {
        CategoryActivity a = mobs();
        assertEquals("Mobs", a.binding.txtTitle.getText().toString());
        assertEquals(4, a.offset);
        // reaching the end again before the page arrives asks for it once
        a.binding.recyclerView.scrollBy(0, -5000);
        a.binding.recyclerView.scrollBy(0, 5000);
        scrollToEnd(a);
        Thread.sleep(300);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals(List.of("101", "102", "103", "104", "105", "106", "107", "108"), MainActivityTest.ids(a.dataList));
        assertEquals(8, a.offset);
        assertEquals(8, a.adapter.getItemCount());
        assertEquals("106", MainActivityTest.open(a, a.binding.recyclerView, 5).uniqueId);
        a.binding.btnBack.performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void malformedOrFailedPageHidesProgressBarAndKeepsOffset() throws Exception {
        CategoryActivity a = mobs();
        // a page with a malformed 2nd item (through /apps), then no answer
        server.setup = "{\"data\":[{\"unique_id\":105,\"category_id\":1,\"data_name\":\"a\",\"data_description\":\"\","
                + "\"data_image\":\"\",\"data_bundle\":\"\",\"data_support_version\":\"\",\"data_price\":\"\",\"data_size\":\"\"},{}]}";
        AppConfig.instance.baseUrl = server.url() + "/apps?";
        for (int i = 0; i < 2; i++) {
            scrollToEnd(a);
            assertEquals(4, a.adapter.getItemCount());
            assertEquals(4, a.offset);
            server.stop();
        }
    }
}
