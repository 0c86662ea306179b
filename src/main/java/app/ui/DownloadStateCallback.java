package app.ui;

import app.splash.dialog.DownloadHelper;

import com.dalvirio.addons.minecraftpe.activity.DownloadActivity;

/**
 * Pairs the download activity with the DownloadHelper that reports its state.
 */
public final class DownloadStateCallback implements DownloadHelper.Callback {

    public final DownloadActivity activity;
    public final DownloadHelper helper;

    public DownloadStateCallback(DownloadActivity activity, DownloadHelper helper) {
        this.activity = activity;
        this.helper = helper;
    }
}
