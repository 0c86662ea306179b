package app.store;

import e8.b_2;

import h9.m0_2;

import java.util.HashMap;
import java.util.Map;

import w2.i_2;

public final class CategoryRequest extends i_2 {
    public final String categoryId;
    public final AppConfig config;
    public final String dataType;

    /**
     * Adds category_id to api_auth and data_type; values go into the map unchecked, so a null
     * argument becomes a null entry.
     */
    @Override
    public Map<String, String> j() {
        Map<String, String> map = new HashMap<>();
        map.put("api_auth", this.config.apiAuth);
        map.put("category_id", this.categoryId);
        map.put("data_type", this.dataType);
        return map;
    }

    public CategoryRequest(m0_2 errorListener, b_2 listener, AppConfig appConfig, String categoryId, String dataType, String url) {
        super(url, listener, errorListener);
        this.config = appConfig;
        this.categoryId = categoryId;
        this.dataType = dataType;
    }
}
