/*
 * Config callback that ignores successful responses and only logs the error message of a failed
 * request under a generic tag.
 */
package app.ui;

import android.util.Log;

import app.store.AppConfig;

import com.android.volley.VolleyError;

public final class ErrorOnlyCallback implements AppConfig.ConfigCallback {

    @Override
    public final void onSuccess(final String str) {
    }

    @Override
    public final void onFailure(final VolleyError error) {
        Log.e("TAG", "failure: " + error.getMessage());
    }
}
