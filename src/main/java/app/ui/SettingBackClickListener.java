/*
 * Click listener that hands a tap to the settings screen's onBackPressed, the same method the
 * system back button calls.
 */
package app.ui;

import android.view.View;

import com.dalvirio.addons.minecraftpe.activity.SettingActivity;

public final class SettingBackClickListener implements View.OnClickListener {

    public final SettingActivity activity;

    public SettingBackClickListener(SettingActivity activity) { this.activity = activity; }

    @Override
    public final void onClick(View v) {
        activity.onBackPressed();
    }
}
