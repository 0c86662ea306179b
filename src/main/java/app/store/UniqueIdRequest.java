package app.store;

import h4.l_2;

import java.util.HashMap;
import java.util.Map;

import w2.i_2;

public final class UniqueIdRequest extends i_2 {
    public final AppConfig config;
    public final String dataType;
    public final String uniqueId;

    /**
     * Sends the same three parameters as UniqueIdDataRequest; only the listener types differ.
     */
    @Override
    public Map<String, String> j() {
        Map<String, String> map = new HashMap<>();
        map.put("api_auth", this.config.apiAuth);
        map.put("unique_id", this.uniqueId);
        map.put("data_type", this.dataType);
        return map;
    }

    public UniqueIdRequest(l_2 errorListener, l_2 responseListener, AppConfig appConfig, String uniqueId, String dataType, String url) {
        // The superclass takes the response listener before the error listener, the reverse of
        // this constructor's order.
        super(url, responseListener, errorListener);
        this.config = appConfig;
        this.uniqueId = uniqueId;
        this.dataType = dataType;
    }
}
