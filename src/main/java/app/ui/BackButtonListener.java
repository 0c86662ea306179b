/*
 * Click handler that passes every click on its view to the held activity's back-press handling, so
 * the view works as a back button.
 */
package app.ui;

import android.view.View;

import com.dalvirio.addons.minecraftpe.activity.NextActivity;

public final class BackButtonListener implements View.OnClickListener {
    public final NextActivity activity;
    @Override
    public final void onClick(final View v) {
        this.activity.onBackPressed();
    }

    public BackButtonListener(final NextActivity activity) {
        this.activity = activity;
    }
}
