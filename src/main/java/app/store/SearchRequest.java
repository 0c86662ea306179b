/*
 * POSTs search_category, search_query and api_auth. Success is routed through ResponseListener to
 * a ConfigCallback.
 */
package app.store;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public final class SearchRequest extends StringRequest {
    public final String searchCategory;
    public final String searchQuery;
    public final AppConfig config;

    /**
     * searchCategory must not be null (requireNonNull throws); searchQuery and apiAuth are sent
     * unchanged.
     */
    @Override
    public Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        // Because getParams runs when Volley sends the request, a null category is not caught at
        // construction. It throws NullPointerException only when the body is built.
        map.put("search_category", Objects.requireNonNull(this.searchCategory));
        map.put("search_query", this.searchQuery);
        map.put("api_auth", this.config.apiAuth);
        return map;
    }

    /**
     * The success listener is typed as ResponseListener rather than a general Response.Listener,
     * so only a ConfigCallback-backed listener can be passed. As elsewhere, the error listener
     * comes first and the URL last.
     */
    public SearchRequest(Response.ErrorListener errorListener, ResponseListener responseListener, AppConfig appConfig, String searchCategory, String searchQuery, String url) {
        super(Method.POST, url, responseListener, errorListener);
        this.searchCategory = searchCategory;
        this.searchQuery = searchQuery;
        this.config = appConfig;
    }
}
