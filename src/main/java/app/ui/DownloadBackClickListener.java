/*
 * Click listener that hands a tap to the download screen's onBackPressed, the same method the
 * system back button calls.
 */
package app.ui;

import android.view.View;

import com.dalvirio.addons.minecraftpe.activity.DownloadActivity;

public final class DownloadBackClickListener implements View.OnClickListener {

    public final DownloadActivity activity;

    public DownloadBackClickListener(DownloadActivity activity) { this.activity = activity; }

    @Override
    public final void onClick(View v) {
        activity.onBackPressed();
    }
}
