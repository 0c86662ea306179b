/*
 * Click handler that opens the download screen for the pack shown in the held activity, passing
 * along that activity's data model and the data type string it was itself started with.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.dalvirio.addons.minecraftpe.activity.DownloadActivity;
import com.dalvirio.addons.minecraftpe.activity.NextActivity;

public final class DownloadButtonListener implements View.OnClickListener {
    public final NextActivity activity;
    @Override
    public final void onClick(final View v) {
        final Intent intent = new Intent(this.activity, DownloadActivity.class);
        intent.putExtra("dataModel", this.activity.dataModel);
        // The incoming dataType extra is forwarded unchanged; if the activity got none, the value
        // put here is null.
        intent.putExtra("dataType", this.activity.getIntent().getStringExtra("dataType"));
        this.activity.startActivity(intent);
    }

    public DownloadButtonListener(final NextActivity activity) {
        this.activity = activity;
    }
}
