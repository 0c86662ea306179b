package app.store;

import h4.v_2;

import java.util.HashMap;
import java.util.Map;

import w2.i_2;

public final class SearchRequest extends i_2 {
    public final String searchCategory;
    public final String searchQuery;
    public final AppConfig config;

    /**
     * searchCategory is passed through va.f_2.b before use; searchQuery and apiAuth are sent
     * unchanged.
     */
    @Override
    public Map<String, String> j() {
        Map<String, String> map = new HashMap<>();
        String category = this.searchCategory;
        va.f_2.b(category);
        map.put("search_category", category);
        map.put("search_query", this.searchQuery);
        map.put("api_auth", this.config.apiAuth);
        return map;
    }

    /**
     * Results go through ResponseListener, so they reach the callback's onSuccess as a String.
     */
    public SearchRequest(v_2 errorListener, ResponseListener responseListener, AppConfig appConfig, String searchCategory, String searchQuery, String url) {
        super(url, responseListener, errorListener);
        this.searchCategory = searchCategory;
        this.searchQuery = searchQuery;
        this.config = appConfig;
    }
}
