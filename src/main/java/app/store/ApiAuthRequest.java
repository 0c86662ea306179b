package app.store;

import app.support.b_2;

import g4.s_2;

import java.util.HashMap;
import java.util.Map;

import w2.i_2;

public final class ApiAuthRequest extends i_2 {
    public final AppConfig config;
    public final String dataType;

    /**
     * Parameters are read from the shared config on each call, so a replaced apiAuth applies to
     * requests built afterwards.
     */
    @Override
    public Map<String, String> j() {
        Map<String, String> map = new HashMap<>();
        map.put("api_auth", this.config.apiAuth);
        map.put("data_type", this.dataType);
        return map;
    }

    public ApiAuthRequest(AppConfig appConfig, String dataType, String url, b_2 listener, s_2 errorListener) {
        super(url, listener, errorListener);
        this.config = appConfig;
        this.dataType = dataType;
    }
}
