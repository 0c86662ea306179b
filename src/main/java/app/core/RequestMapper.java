/*
 * Turns a RawResponse into an HttpRequest. The request context supplies the Android Context, and
 * the request data supplies the version, label and extra values. Content-Type and User-Agent are
 * first added to the raw object's own header map, and then every header is copied into a Bundle.
 */
package app.core;

import android.content.Context;
import android.os.Bundle;

import java.util.Map;
import java.util.Set;

public final class RequestMapper implements ValueMapper {
    public final RequestContext requestContext;
    public final RequestData requestData;

    @Override
    public final Object apply(Object o) {
        RequestContext cc = this.requestContext;
        RequestData rd = this.requestData;
        RawResponse rr = (RawResponse) o;
        Context ctx = cc.context;
        // These puts change rr.headers in place and replace any existing entries under the same
        // keys. They must come before the copy loop so that the Bundle includes them.
        rr.headers.put("Content-Type", rr.contentType);
        r4.AppEnvironment env = r4.AppEnvironment.instance;
        rr.headers.put("User-Agent", env.utilities.getUserAgent(ctx, rd.versionInfo.version));
        String url = rr.url;
        int method = rr.method;
        Map hdrs = rr.headers;
        Bundle b = new Bundle();
        for (Map.Entry entry : (Set<Map.Entry>) hdrs.entrySet()) {
            // Keys and values are cast to String, so a non-String entry throws ClassCastException.
            b.putString((String) entry.getKey(), (String) entry.getValue());
        }
        byte[] body = rr.body;
        boolean chunked = rr.chunked;
        String contentType = rd.label;
        String extra = rd.extra;
        return new HttpRequest(url, method, b, body, chunked, contentType, extra);
    }

    public RequestMapper(RequestContext requestContext, RequestData requestData) {
        this.requestContext = requestContext;
        this.requestData = requestData;
    }
}
