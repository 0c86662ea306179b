/*
 * POSTs the device and token strings together with api_auth and AppConfig's app_code. AppConfig
 * has a tokenRequest field of this type. Like CategoryRequest, the constructor takes the error
 * listener first and the URL last.
 */
package app.store;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public final class DeviceTokenRequest extends StringRequest {
    public final AppConfig config;
    public final String deviceString;
    public final String tokenString;

    @Override
    public Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        map.put("api_auth", this.config.apiAuth);
        map.put("device_string", this.deviceString);
        map.put("token_string", this.tokenString);
        map.put("app_code", this.config.appCode);
        return map;
    }

    public DeviceTokenRequest(Response.ErrorListener errorListener, Response.Listener<String> listener, AppConfig appConfig, String deviceString, String tokenString, String url) {
        super(Method.POST, url, listener, errorListener);
        this.config = appConfig;
        this.deviceString = deviceString;
        this.tokenString = tokenString;
    }
}
