package app.ui;

import app.adapter.DownloadAdapter;

import com.dalvirio.addons.minecraftpe.activity.DownloadActivity;

import java.util.ArrayList;

/**
 * Holds the download activity and its item list for DownloadAdapter events.
 */
public final class DownloadItemsCallback implements DownloadAdapter.Listener {

    public final DownloadActivity activity;
    public final ArrayList items;

    public DownloadItemsCallback(DownloadActivity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }
}
