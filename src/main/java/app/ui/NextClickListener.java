/*
 * Opens ReadActivity with the details screen's PackItem under "dataModel". The item is read at
 * click time, so it is the one set in that screen's onCreate.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.dalvirio.addons.minecraftpe.activity.NextActivity;
import com.dalvirio.addons.minecraftpe.activity.ReadActivity;

/**
 * Read-more card of the details screen: opens the pack's whole description.
 */
public final class NextClickListener implements View.OnClickListener {
    public final NextActivity activity;

    public NextClickListener(final NextActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        final Intent intent = new Intent(this.activity, ReadActivity.class);
        intent.putExtra("dataModel", this.activity.dataModel);
        this.activity.startActivity(intent);
    }
}
