/*
 * Opens the held address with a view intent, started from the held activity, when the view is
 * clicked.
 */
package app;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Update button of the update dialog: opens the update address.
 */
public final class UpdateClick implements View.OnClickListener {

    public final Activity activity;
    public final String url;

    public UpdateClick(Activity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public final void onClick(View v) {
        // Throws ActivityNotFoundException when no installed app can view this address.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
