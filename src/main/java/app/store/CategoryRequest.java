/*
 * POSTs api_auth, category_id and data_type as form fields. The constructor takes the error
 * listener first and the URL last, an order different from ApiAuthRequest's, so callers must pass
 * arguments in this exact sequence.
 */
package app.store;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public final class CategoryRequest extends StringRequest {
    public final String categoryId;
    public final AppConfig config;
    public final String dataType;

    @Override
    public Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        map.put("api_auth", this.config.apiAuth);
        map.put("category_id", this.categoryId);
        map.put("data_type", this.dataType);
        return map;
    }

    public CategoryRequest(Response.ErrorListener errorListener, Response.Listener<String> listener, AppConfig appConfig, String categoryId, String dataType, String url) {
        super(Method.POST, url, listener, errorListener);
        this.config = appConfig;
        this.categoryId = categoryId;
        this.dataType = dataType;
    }
}
