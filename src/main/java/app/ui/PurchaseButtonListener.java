/*
 * Click handler that starts the purchasing screen from the held activity; unlike the download
 * handler, it passes no extras.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.dalvirio.addons.minecraftpe.activity.NextActivity;
import com.dalvirio.addons.minecraftpe.purchasing.PurchasingActivity;

public final class PurchaseButtonListener implements View.OnClickListener {
    public final NextActivity activity;
    @Override
    public final void onClick(final View v) {
        this.activity.startActivity(new Intent(this.activity, PurchasingActivity.class));
    }

    public PurchaseButtonListener(final NextActivity activity) {
        this.activity = activity;
    }
}
