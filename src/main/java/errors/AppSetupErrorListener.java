package errors;

import app.store.AppConfig;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Hands a failed setup request to the callback.
 */
public final class AppSetupErrorListener implements Response.ErrorListener {
    public final AppConfig.ConfigCallback callback;

    public AppSetupErrorListener(AppConfig.ConfigCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        callback.onFailure(error);
    }
}
