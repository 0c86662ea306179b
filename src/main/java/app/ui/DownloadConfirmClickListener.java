/*
 * Confirm button handler for the download dialog: it starts the download on the screen, then
 * closes the dialog.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import com.dalvirio.addons.minecraftpe.activity.DownloadActivity;

public final class DownloadConfirmClickListener implements View.OnClickListener {

    public final DownloadActivity activity;
    public final Dialog dialog;

    public DownloadConfirmClickListener(DownloadActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // startDownload is called before dismiss, so the dialog stays up until that call returns.
        activity.startDownload();
        dialog.dismiss();
    }
}
