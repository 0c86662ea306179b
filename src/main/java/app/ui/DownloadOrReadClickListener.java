/*
 * Click listener shared by two screens that picks its action by type. Type 0 treats the activity
 * as the download screen and opens the purchasing screen; any other type treats it as the read
 * screen and goes back.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.splash.dialog.BaseActivity;

import com.dalvirio.addons.minecraftpe.activity.DownloadActivity;
import com.dalvirio.addons.minecraftpe.activity.ReadActivity;
import com.dalvirio.addons.minecraftpe.purchasing.PurchasingActivity;

public final class DownloadOrReadClickListener implements View.OnClickListener {

    public final int type;
    public final BaseActivity activity;

    public DownloadOrReadClickListener(BaseActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        switch (type) {

            case 0:
                // The cast throws ClassCastException unless type 0 came with a DownloadActivity;
                // the default branch needs a ReadActivity in the same way.
                Context context = (DownloadActivity) activity;
                context.startActivity(new Intent(context, PurchasingActivity.class));
                break;

            default:
                ((ReadActivity) activity).onBackPressed();
                break;

        }
    }
}
