package app.store;

import h8.j0_2;

import java.util.HashMap;
import java.util.Map;

import w2.i_2;

import y9.f_2;

public final class AppInfoRequest extends i_2 {
    public final AppConfig config;

    /**
     * Sends only app_code and app_version, either of which may be "error".
     */
    @Override
    public Map<String, String> j() {
        Map<String, String> map = new HashMap<>();
        map.put("app_code", this.config.appCode);
        map.put("app_version", this.config.appVersion);
        return map;
    }

    public AppInfoRequest(AppConfig appConfig, String url, f_2 listener, j0_2 errorListener) {
        super(url, listener, errorListener);
        this.config = appConfig;
    }
}
