package task;

import android.content.Intent;

import com.dalvirio.addons.minecraftpe.activity.DashboardActivity;
import com.dalvirio.addons.minecraftpe.activity.PrivacyActivity;
import com.dalvirio.addons.minecraftpe.activity.WelcomeActivity;

/**
 * Leaves the welcome screen: a first run goes to the privacy terms, a later one to the dashboard.
 */
public final class NavigationRunnable implements Runnable {
    public final WelcomeActivity activity;
    public final int type;

    public NavigationRunnable(WelcomeActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void run() {
        boolean introduced = WelcomeActivity.settings.preferences.getBoolean("mcIntroduced", false);
        activity.startActivity(new Intent(activity, introduced ? DashboardActivity.class : PrivacyActivity.class));
        activity.finish();
    }
}
