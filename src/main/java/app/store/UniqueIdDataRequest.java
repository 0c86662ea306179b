package app.store;

import h4.s_2;

import java.util.HashMap;
import java.util.Map;

import w2.i_2;

public final class UniqueIdDataRequest extends i_2 {
    public final AppConfig config;
    public final String dataType;
    public final String uniqueId;

    /**
     * Built fresh on each call from the shared config, so api_auth reflects its current value.
     */
    @Override
    public Map<String, String> j() {
        Map<String, String> map = new HashMap<>();
        map.put("api_auth", this.config.apiAuth);
        map.put("unique_id", this.uniqueId);
        map.put("data_type", this.dataType);
        return map;
    }

    /**
     * The error listener comes first here, but the superclass receives it second.
     */
    public UniqueIdDataRequest(r8.b_2 errorListener, s_2 responseListener, AppConfig appConfig, String uniqueId, String dataType, String url) {
        super(url, responseListener, errorListener);
        this.config = appConfig;
        this.uniqueId = uniqueId;
        this.dataType = dataType;
    }
}
