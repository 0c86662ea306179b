package listener;

import android.app.Activity;
import android.content.Intent;

import com.dalvirio.addons.minecraftpe.activity.DashboardActivity;

/**
 * Leaves the wait screen for the dashboard.
 */
public final class DelayedStartRunnable implements Runnable {
    public final Activity activity;
    public final int type;

    public DelayedStartRunnable(Activity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void run() {
        activity.startActivity(new Intent(activity, DashboardActivity.class));
        activity.finish();
    }
}
