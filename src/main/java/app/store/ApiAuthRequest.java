/*
 * Volley POST string request whose form body carries the shared api_auth value and a caller-given
 * data_type. The response and any error go to the listeners passed in.
 */
package app.store;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public final class ApiAuthRequest extends StringRequest {
    public final AppConfig config;
    public final String dataType;

    @Override
    public Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        // Volley calls getParams when it builds the body, so the current config.apiAuth is read
        // then, not when the request is constructed.
        map.put("api_auth", this.config.apiAuth);
        map.put("data_type", this.dataType);
        return map;
    }

    public ApiAuthRequest(AppConfig appConfig, String dataType, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(Method.POST, url, listener, errorListener);
        this.config = appConfig;
        this.dataType = dataType;
    }
}
