package app.store;

import app.ui.b0_2;

import v2.q_2;

public final class ResponseListener implements q_2.b_2 {
    public final AppConfig.ConfigCallback callback;

    public ResponseListener(b0_2 configCallback) {
        this.callback = configCallback;
    }

    @Override
    public final void a(Object obj) {
        AppConfig.ConfigCallback configCallback = this.callback;
        // Any response that is not a String throws ClassCastException before the callback runs.
        String response = (String) obj;
        configCallback.onSuccess(response);
    }
}
