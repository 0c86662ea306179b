/*
 * Callback for requests whose reply does not matter: success is ignored and failure is only
 * written to the error log.
 */
package app.ui;

import android.util.Log;

import app.store.AppConfig;

import com.android.volley.VolleyError;

public final class EmptyResponseCallback implements AppConfig.ConfigCallback {

    @Override
    public final void onFailure(VolleyError error) { Log.e("TAG", "failure: " + error.getMessage()); }
    @Override
    public final void onSuccess(String response) {}

}
