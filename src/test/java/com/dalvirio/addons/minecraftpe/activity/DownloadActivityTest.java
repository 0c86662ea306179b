/*
 * Exercises the download screen against a local test backend that is started before and stopped
 * after every test. Each test builds a pack item whose bundle lists file URLs and opens
 * DownloadActivity with it. It then taps a file row and answers the confirmation dialog through
 * choose. Finally it checks the server's download counter, the saved file, the screen started
 * next, or the failure status text.
 */
package com.dalvirio.addons.minecraftpe.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.TestBackend;
import com.dalvirio.addons.minecraftpe.R;
import com.dalvirio.addons.minecraftpe.purchasing.PurchasingActivity;
import app.model.PackItem;
import app.storage.StorageUtils;

import backend.BackendServer;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DownloadActivityTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Joins the names into one comma-separated string of URLs under the server's /files/ path. For
     * names a and b the result is "<url>/files/a,<url>/files/b". No leading comma appears because
     * the separator is added only once bundle is non-empty. The id passed here is the key the
     * server counts downloads under.
     */
    private DownloadActivity open(String id, String... files) {
        String bundle = "";
        for (String f : files) bundle += (bundle.isEmpty() ? "" : ",") + server.url() + "/files/" + f;
        Intent intent = new Intent().putExtra("dataType", "addons").putExtra("dataModel",
                new PackItem(id, "1", "Pack " + id, "", "", bundle, "1.20+", "Free", "1 MB"));
        return Robolectric.buildActivity(DownloadActivity.class, intent).setup().get();
    }

    /**
     * Taps the given row, presses the given button in the most recent dialog, and requires the
     * dialog to have closed. It returns the list so callers can inspect the rows.
     */
    private RecyclerView choose(DownloadActivity activity, int row, int button) {
        RecyclerView list = activity.findViewById(R.id.recyclerViewFiles);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(button).performClick();
        assertFalse(dialog.isShowing());
        return list;
    }

    @Test
    public void onePackFileDownloadsCountsAndOpensInstall() throws Exception {
        DownloadActivity activity = open("101", "dragon_mounts.mcaddon");
        choose(activity, 0, R.id.btnConfirm);
        // The download runs asynchronously, so the test polls until the server has counted exactly
        // one download for pack 101.
        TestBackend.waitFor(() -> server.downloads.getOrDefault("101", 0) == 1);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(InstallActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("dragon_mounts.mcaddon", next.getStringExtra("fileName"));
        // The saved copy must match the backend's stub file byte for byte.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/backend/files/dragon_mounts.mcaddon")),
                Files.readAllBytes(new File(StorageUtils.getDownloadDirectory(activity), "dragon_mounts.mcaddon").toPath()));
        assertEquals(100, activity.progressBar.getProgress());
    }

    @Test
    public void severalFilesListedAndChosenOneDownloaded() throws Exception {
        DownloadActivity activity = open("203", "arsenal_swords.mcpack", "arsenal_shields.mcpack", "arsenal_bows.mcpack");
        // Row 2 is the third file, arsenal_bows, so only that one may be fetched and passed to the
        // install screen.
        RecyclerView list = choose(activity, 2, R.id.btnConfirm);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("arsenal_shields.mcpack", ((TextView) list.findViewHolderForAdapterPosition(1).itemView).getText().toString());
        // Uses peek so the intent is left in place for the next line to consume.
        TestBackend.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("arsenal_bows.mcpack", shadowOf(activity).getNextStartedActivity().getStringExtra("fileName"));
        assertFalse(new File(StorageUtils.getDownloadDirectory(activity), "arsenal_swords.mcpack").exists());
    }

    @Test
    public void missingFileReportsFailureAndStays() throws Exception {
        DownloadActivity activity = open("204", "missing.mcpack");
        choose(activity, 0, R.id.btnConfirm);
        // A missing file must leave no partial file, start no screen, and record no download on
        // the server.
        TestBackend.waitFor(() -> activity.status.getText().toString().equals("Download failed"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
        assertFalse(new File(StorageUtils.getDownloadDirectory(activity), "missing.mcpack").exists());
        assertTrue(server.downloads.isEmpty());
    }

    @Test
    public void cancelStartsNothingPremiumOpensPurchasingBackCloses() {
        DownloadActivity activity = open("101", "dragon_mounts.mcaddon");
        choose(activity, 0, R.id.btnCancel);
        activity.findViewById(R.id.btnPremium).performClick();
        assertEquals(PurchasingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // After Cancel in the dialog, the purchasing screen is the only activity started, and the
        // status text stays empty.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("", activity.status.getText().toString());
        activity.findViewById(R.id.btnBack).performClick();
        assertTrue(activity.isFinishing());
    }
}
