/*
 * POSTs api_auth, unique_id and data_type as form fields, matching UniqueIdDataRequest field for
 * field. The values are read from the fields and AppConfig when Volley builds the body, and the
 * constructor expects the error listener first and the URL last.
 */
package app.store;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public final class UniqueIdRequest extends StringRequest {
    public final AppConfig config;
    public final String dataType;
    public final String uniqueId;

    @Override
    public Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        map.put("api_auth", this.config.apiAuth);
        map.put("unique_id", this.uniqueId);
        map.put("data_type", this.dataType);
        return map;
    }

    public UniqueIdRequest(Response.ErrorListener errorListener, Response.Listener<String> responseListener, AppConfig appConfig, String uniqueId, String dataType, String url) {
        super(Method.POST, url, responseListener, errorListener);
        this.config = appConfig;
        this.uniqueId = uniqueId;
        this.dataType = dataType;
    }
}
