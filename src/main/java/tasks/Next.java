package tasks;

import android.content.Intent;

import com.dalvirio.addons.minecraftpe.activity.SplashActivity;
import com.dalvirio.addons.minecraftpe.activity.WelcomeActivity;

/**
 * Leaves the splash for the welcome screen.
 */
public final class Next implements Runnable {
    public final int type;
    public final SplashActivity activity;

    public Next(int type, SplashActivity activity) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.startActivity(new Intent(activity, WelcomeActivity.class));
        activity.finish();
    }
}
