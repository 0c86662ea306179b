/*
 * Adapts a Volley success callback to ConfigCallback by passing the response string straight to
 * onSuccess. onFailure is never called from this class.
 */
package app.store;

import com.android.volley.Response;

public final class ResponseListener implements Response.Listener<String> {
    public final AppConfig.ConfigCallback callback;

    public ResponseListener(AppConfig.ConfigCallback configCallback) {
        this.callback = configCallback;
    }

    @Override
    public final void onResponse(String response) {
        this.callback.onSuccess(response);
    }
}
