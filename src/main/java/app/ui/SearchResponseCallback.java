/*
 * Turns a search reply into list items for the search screen. When the reply's message is success,
 * every element of its data array is appended to the activity's list. Otherwise the list is
 * cleared and the no-data layout is shown with a fixed image and fixed texts. Either way the
 * activity then refreshes its results through updateResults. Malformed JSON is rethrown unchecked,
 * and a network failure is only logged.
 */
package app.ui;

import android.util.Log;
import android.view.View;

import app.model.PackItem;
import app.store.AppConfig;

import com.dalvirio.addons.minecraftpe.R;
import com.dalvirio.addons.minecraftpe.activity.SearchActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.VolleyError;

public final class SearchResponseCallback implements AppConfig.ConfigCallback {

    public final SearchActivity activity;

    public SearchResponseCallback(SearchActivity activity) { this.activity = activity; }

    @Override
    public final void onSuccess(String result) {

        try {

            JSONObject root = new JSONObject(result);

            // The message is trimmed and compared ignoring case, so " Success " also counts; a
            // missing message key throws JSONException.
            if (root.getString("message").trim().equalsIgnoreCase("success")) {

                JSONArray data = root.getJSONArray("data");
                for (int i = 0; i < data.length(); i++) {

                    JSONObject item     = data.getJSONObject(i);

                    String UniqueId     = String.valueOf(item.getInt("unique_id"));
                    String CategoryId   = String.valueOf(item.getInt("category_id"));
                    String ItemTitle    = item.getString("data_name");
                    String ItemDesc     = item.getString("data_description");
                    String ItemImage    = item.getString("data_image");
                    String ItemBundle   = item.getString("data_bundle");

                    String Support      = item.getString("data_support_version");
                    String ItemPrice    = item.getString("data_price");
                    String FileSize     = item.getString("data_size");

                    // Items are appended to what the list already holds; only the non-success
                    // branch clears it.
                    activity.dataList.add(new PackItem (
                            UniqueId,
                            CategoryId,
                            ItemTitle,
                            ItemDesc,
                            ItemImage,
                            ItemBundle,
                            Support,
                            ItemPrice,
                            FileSize
                    ));
                }

            } else {

                activity.dataList.clear();
                activity.binding.noDataLayout.setVisibility(View.VISIBLE);
                activity.binding.noDataImage.setImageResource(R.drawable.icon_no_data);
                activity.binding.noDataTitle.setText("No data found");
                activity.binding.noDataDescription.setText("We will add the new data as soon as possible.");
            }

            SearchActivity.updateResults(activity);

        } catch (JSONException e) {
            // Parse errors become a RuntimeException, so a malformed reply is not swallowed here
            // but reaches whoever called onSuccess.
            throw new RuntimeException(e);
        }
    }

    @Override
    public final void onFailure(VolleyError error) { Log.e("TAG", "failure: " + error.getMessage()); }
}
