/*
 * Continue button on the intro screen. If the checkedPermission preference is already true, it
 * records mcIntroduced as true, opens the dashboard and finishes the intro. Otherwise it asks the
 * activity to request permissions and stays.
 */
package app.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.dalvirio.addons.minecraftpe.activity.DashboardActivity;
import com.dalvirio.addons.minecraftpe.activity.IntroActivity;
import com.dalvirio.addons.minecraftpe.activity.WelcomeActivity;

public final class IntroContinueClickListener implements View.OnClickListener {

    public final IntroActivity activity;

    public IntroContinueClickListener(IntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (WelcomeActivity.settings.preferences.getBoolean("checkedPermission", false)) {
            SharedPreferences.Editor editor = WelcomeActivity.settings.preferences.edit();
            editor.putBoolean("mcIntroduced", true);
            // apply writes in the background, so the dashboard starts without waiting for the disk
            // write.
            editor.apply();
            activity.startActivity(new Intent(activity, DashboardActivity.class));
            activity.finish();
        } else {
            activity.askPermissions();
        }
    }
}
