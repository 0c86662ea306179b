/*
 * Closes the given dialog, then opens the game's store details page through a view intent started
 * from the install screen.
 */
package app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dalvirio.addons.minecraftpe.activity.InstallActivity;

/**
 * Install button of the install dialog: opens the game's store page and closes the dialog.
 */
public final class OpenPlayStoreClickListener implements View.OnClickListener {

    public final InstallActivity activity;
    public final Dialog dialog;

    public OpenPlayStoreClickListener(InstallActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Dismissed first, so the dialog is already gone when the user returns from the store.
        dialog.dismiss();
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=com.mojang.minecraftpe")));
    }
}
