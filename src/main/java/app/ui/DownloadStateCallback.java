/*
 * Reacts to a file download run by DownloadHelper. Progress percentages move the activity's
 * progress bar, and a failure sets the failure status text. A finished file triggers a server
 * request recording the download, sets the done status and opens the install screen with the
 * file's name.
 */
package app.ui;

import android.content.Intent;

import app.splash.dialog.DownloadHelper;
import app.store.AppConfig;
import app.store.UniqueIdDataRequest;

import com.android.volley.DefaultRetryPolicy;
import com.dalvirio.addons.minecraftpe.R;
import com.dalvirio.addons.minecraftpe.activity.InstallActivity;

import com.dalvirio.addons.minecraftpe.activity.DownloadActivity;

import java.io.File;

public final class DownloadStateCallback implements DownloadHelper.Callback {

    public final DownloadActivity activity;
    public final DownloadHelper helper;

    public DownloadStateCallback(DownloadActivity activity, DownloadHelper helper) {
        this.activity = activity;
        this.helper = helper;
    }

    @Override
    public final void onProgress(int percent) {
        activity.progressBar.setProgress(percent);
    }

    /**
     * Counts the download on the back end, then opens the install screen with the file's name.
     */
    @Override
    public final void onSuccess(File file) {
        AppConfig config = AppConfig.instance;
        EmptyResponseCallback callback = new EmptyResponseCallback();
        // The reply is not used: EmptyResponseCallback ignores success and only logs failures, so
        // the install screen opens whether or not the report reaches the server.
        UniqueIdDataRequest request = new UniqueIdDataRequest(callback::onFailure, callback::onSuccess, config,
                activity.dataModel.uniqueId, activity.getIntent().getStringExtra("dataType"),
                config.baseUrl + "/new-data-download/");
        // No retries, so a failed report is logged once.
        request.setRetryPolicy(new DefaultRetryPolicy(0, 0, 1f));
        config.requestQueue.add(request);
        activity.status.setText(R.string.download_done);
        Intent intent = new Intent(activity, InstallActivity.class);
        intent.putExtra("fileName", file.getName());
        activity.startActivity(intent);
    }

    @Override
    public final void onFailure(Exception error) {
        activity.status.setText(R.string.download_failed);
    }
}
