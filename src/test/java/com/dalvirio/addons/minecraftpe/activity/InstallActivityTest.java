/*
 * Checks the install screen's dialog button in both device states, with each test opening the
 * screen for the same file name. When the game package is absent, the button reads "Install" and
 * opens the store listing. When the package is installed and the file sits in the download
 * directory, it reads "Run" and opens a content URI with read permission granted.
 */
package com.dalvirio.addons.minecraftpe.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import app.storage.StorageUtils;
import com.dalvirio.addons.minecraftpe.R;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class InstallActivityTest {

    /**
     * Taps the screen's install button, requires a dialog to be showing, and returns the dialog's
     * own button, which reuses the R.id.btnInstall id.
     */
    private TextView dialogButton(InstallActivity activity) {
        activity.findViewById(R.id.btnInstall).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog.findViewById(R.id.btnInstall);
    }

    private InstallActivity open() {
        return Robolectric.buildActivity(InstallActivity.class,
                new Intent().putExtra("fileName", "dragon_mounts.mcaddon")).setup().get();
    }

    @Test
    public void gameAbsentShowsInstallAndOpensStore() {
        InstallActivity activity = open();
        TextView button = dialogButton(activity);
        assertEquals("Install", button.getText().toString());
        button.performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.mojang.minecraftpe", store.getDataString());
    }

    @Test
    public void gamePresentShowsRunAndOpensFileUri() throws Exception {
        InstallActivity activity = open();
        PackageInfo game = new PackageInfo();
        game.packageName = "com.mojang.minecraftpe";
        // Registering the package with the shadow package manager is what switches the button to
        // "Run". The file is written first so the content URI can be read back.
        shadowOf(activity.getPackageManager()).installPackage(game);
        Files.write(new File(StorageUtils.getDownloadDirectory(activity), "dragon_mounts.mcaddon").toPath(), new byte[] {1, 2, 3});
        TextView button = dialogButton(activity);
        assertEquals("Run", button.getText().toString());
        button.performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        Intent run = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, run.getAction());
        assertEquals("content://com.dalvirio.addons.minecraftpe.provider/downloads/dragon_mounts.mcaddon", run.getDataString());
        assertTrue((run.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Reading through the content resolver shows that the provider URI resolves to the bytes
        // written above.
        assertArrayEquals(new byte[] {1, 2, 3}, activity.getContentResolver().openInputStream(run.getData()).readAllBytes());
    }
}
