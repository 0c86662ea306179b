/*
 * Handles the splash screen's config request. A non-empty reply goes to the activity's
 * parseAndStoreConfig, while an empty reply or a network failure shows the same no-response
 * dialog. The dialog's response moves on to the welcome screen without a transition animation and
 * finishes the splash screen.
 */
package app.ui;

import android.content.Intent;

import app.store.AppConfig;

import app.splash.dialog.ResponseDialog;

import com.dalvirio.addons.minecraftpe.R;
import com.dalvirio.addons.minecraftpe.activity.SplashActivity;
import com.dalvirio.addons.minecraftpe.activity.WelcomeActivity;

import com.android.volley.VolleyError;

public final class SplashResponseCallback implements AppConfig.ConfigCallback {

    public final SplashActivity activity;

    public SplashResponseCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(VolleyError error) {
        // No navigation happens here; the move to the welcome screen waits for the dialog to call
        // onResponse.
        ResponseDialog.showResponseDialog (
                activity,
                activity.getString(R.string.no_response_title),
                activity.getString(R.string.no_response_description),
                activity.getString(R.string.no_response_btn),
                new ResponseDialog.ResponseCallback() {

                    @Override
                    public void onResponse() {

                        Intent intent = new Intent (activity, WelcomeActivity.class);
                        // FLAG_ACTIVITY_NO_ANIMATION and overridePendingTransition(0, 0) together
                        // suppress the switch animation, and finish removes the splash from the
                        // back stack so back does not return to it.
                        intent.addFlags (Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        activity.startActivity(intent);
                        activity.overridePendingTransition(0, 0);
                        activity.finish();
                    }
                }
        );
    }

    @Override
    public final void onSuccess(String response) {
        // Only an exactly empty string counts as no reply; whitespace-only text still goes to the
        // parser.
        if (!response.equals("")) {

            activity.parseAndStoreConfig(response);

        } else {

            ResponseDialog.showResponseDialog (
                    activity,
                    activity.getString(R.string.no_response_title),
                    activity.getString(R.string.no_response_description),
                    activity.getString(R.string.no_response_btn),
                    new ResponseDialog.ResponseCallback() {

                        @Override
                        public void onResponse() {

                            Intent intent = new Intent (activity, WelcomeActivity.class);
                            intent.addFlags (Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            activity.startActivity(intent);
                            activity.overridePendingTransition(0, 0);
                            activity.finish();
                        }
                    }
            );
        }
    }
}
