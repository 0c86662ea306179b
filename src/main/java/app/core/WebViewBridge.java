/*
 * Contract for a web view wrapper: state, readiness, URL loading, scripts, view attachment and
 * teardown.
 */
package app.core;

import android.view.View;

import java.util.Map;

public interface WebViewBridge {
    State getState();

    boolean isReady();

    void loadUrl(String url, Map headers, int mode);

    void evaluateScript(String js);

    void destroy();

    void attachView(View view);
}
