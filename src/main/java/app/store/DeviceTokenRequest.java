package app.store;

import f9.d_2;

import androidx.activity.result.a_2;

import java.util.HashMap;
import java.util.Map;

import w2.i_2;

public final class DeviceTokenRequest extends i_2 {
    public final AppConfig config;
    public final String deviceString;
    public final String tokenString;

    /**
     * The only request here that sends app_code alongside api_auth; the device and token strings
     * are sent unchanged.
     */
    @Override
    public Map<String, String> j() {
        Map<String, String> map = new HashMap<>();
        map.put("api_auth", this.config.apiAuth);
        map.put("device_string", this.deviceString);
        map.put("token_string", this.tokenString);
        map.put("app_code", this.config.appCode);
        return map;
    }

    public DeviceTokenRequest(d_2 errorListener, a_2 listener, AppConfig appConfig, String deviceString, String tokenString, String url) {
        super(url, listener, errorListener);
        this.config = appConfig;
        this.deviceString = deviceString;
        this.tokenString = tokenString;
    }
}
