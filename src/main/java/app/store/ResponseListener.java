package app.store;

import com.android.volley.Response;

public final class ResponseListener implements Response.Listener<String> {
    public final AppConfig.ConfigCallback callback;

    public ResponseListener(AppConfig.ConfigCallback configCallback) {
        this.callback = configCallback;
    }

    @Override
    public final void onResponse(String obj) {
        AppConfig.ConfigCallback configCallback = this.callback;
        // Any response that is not a String throws ClassCastException before the callback runs.
        String response = (String) obj;
        configCallback.onSuccess(response);
    }
}
