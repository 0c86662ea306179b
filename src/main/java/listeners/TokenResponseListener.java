package listeners;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * The token request's answer is only logged.
 */
public final class TokenResponseListener implements Response.Listener<String>, Response.ErrorListener {

    @Override
    public final void onResponse(String response) {
        Log.d("TAG", "token: " + response);
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        Log.e("TAG", "token failure: " + error.getMessage());
    }
}
