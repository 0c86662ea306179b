/*
 * POSTs app_code and app_version from AppConfig. Unlike the other requests here it sends no
 * api_auth. Both values may be the literal "error" when AppConfig's package-hash check failed.
 */
package app.store;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public final class AppInfoRequest extends StringRequest {
    public final AppConfig config;

    @Override
    public Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        map.put("app_code", this.config.appCode);
        map.put("app_version", this.config.appVersion);
        return map;
    }

    public AppInfoRequest(AppConfig appConfig, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(Method.POST, url, listener, errorListener);
        this.config = appConfig;
    }
}
