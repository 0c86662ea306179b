/*
 * Handles taps in the download list. The tapped position picks a URL from the items list, stores
 * it on the activity, and shows the activity's confirm dialog.
 */
package app.ui;

import app.adapter.DownloadAdapter;

import com.dalvirio.addons.minecraftpe.activity.DownloadActivity;

import java.util.ArrayList;

public final class DownloadItemsCallback implements DownloadAdapter.Listener {

    public final DownloadActivity activity;
    /**
     * Read by position; each element must be a String, since onItemClick casts it.
     */
    public final ArrayList items;

    public DownloadItemsCallback(DownloadActivity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    /**
     * A tapped file becomes the one to download, after the user confirms.
     */
    @Override
    public final void onItemClick(int position) {
        activity.selectedUrl = (String) items.get(position);
        activity.showConfirmDialog();
    }
}
