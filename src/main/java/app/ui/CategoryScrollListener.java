/*
 * Pages more items into a category list as the user scrolls. When the last item is fully in view
 * and no page is loading, it marks the adapter as loading, shows the progress bar and posts a
 * request for the next page at the activity's current offset. The success callback parses the
 * returned items, appends them, moves the offset on and clears the loading flag. A failure only
 * clears the flag and hides the bar. All shared state (list, adapter, offset, progress bar) lives
 * on the activity.
 */
package app.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model.PackItem;
import app.store.AppConfig;
import app.store.CategoryRequest;

import com.dalvirio.addons.minecraftpe.activity.CategoryActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;

public final class CategoryScrollListener extends RecyclerView.OnScrollListener {

    public final CategoryActivity activity;

    public CategoryScrollListener(CategoryActivity activity) { this.activity = activity; }

    @Override
    public final void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

        // The cast assumes a LinearLayoutManager; the null check covers a list that has no layout
        // manager attached yet.
        LinearLayoutManager manager =
                (LinearLayoutManager) recyclerView.getLayoutManager();

        if (manager != null) {

            // Only a completely visible last row counts, so a partly shown last row does not
            // trigger a load yet.
            int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();

            // Load the next page once the last item of a non-empty list is fully visible, unless a
            // page is still loading
            if (lastVisibleItem != RecyclerView.NO_POSITION && lastVisibleItem == activity.dataList.size() - 1
                    && !activity.adapter.isLoading) {

                // Set before the request is queued, so further scroll events fail the isLoading
                // check and do not post a second request for the same page.
                activity.adapter.isLoading = true;
                activity.binding.progressBar.setVisibility(View.VISIBLE);

                AppConfig appConfig = AppConfig.instance;
                // The list cannot be empty here: with size 0, size() - 1 is -1, which equals
                // NO_POSITION and is excluded above. The first item's category stands for the
                // whole list.
                String categoryId = activity.dataList.get(0).categoryId;
                // Passed on unchanged from the Intent that opened the category screen; it is null
                // if that Intent had no such extra.
                String dataType = activity.getIntent().getStringExtra("dataType");
                // The offset is captured before the request; the callback raises activity.offset
                // by the items appended. For example, offset 20 with 10 items returned gives 30
                // for the next page.
                int offset = activity.offset;

                AppConfig.ConfigCallback callback = new AppConfig.ConfigCallback () {

                    @Override
                    public void onSuccess(String result) {

                        try {

                            // The reply must be an object with a "data" array, and each element
                            // must have every key read below, or a JSONException drops the whole
                            // page.
                            JSONObject root = new JSONObject(result);
                            JSONArray data = root.getJSONArray("data");

                            // Items are gathered here first, so a parse error partway through
                            // appends nothing to the activity's list.
                            ArrayList<PackItem> tempData = new ArrayList<>();
                            for (int i = 0; i < data.length(); i++) {

                                JSONObject item = data.getJSONObject(i);

                                String UniqueId     = String.valueOf(item.getInt("unique_id"));
                                String CategoryId   = String.valueOf(item.getInt("category_id"));
                                String ItemTitle    = item.getString("data_name");
                                String ItemDesc     = item.getString("data_description");
                                String ItemImage    = item.getString("data_image");
                                String ItemBundle   = item.getString("data_bundle");

                                String Support      = item.getString("data_support_version");
                                String ItemPrice    = item.getString("data_price");
                                String FileSize     = item.getString("data_size");

                                tempData.add(new PackItem (
                                        UniqueId, CategoryId, ItemTitle, ItemDesc,
                                        ItemImage, ItemBundle, Support, ItemPrice, FileSize
                                ));

                            }

                            activity.dataList.addAll(tempData);
                            activity.offset += tempData.size();

                            // The adapter is pointed at the activity's list and told that the
                            // whole data set changed.
                            activity.adapter.dataList = activity.dataList;
                            activity.adapter.isLoading = false;
                            activity.adapter.notifyDataSetChanged();

                            activity.binding.progressBar.setVisibility(View.GONE);

                        } catch (JSONException e) {
                            e.printStackTrace();

                            // The progress bar is hidden and loading cleared on parse errors and on
                            // failure too, so neither stays after a request ends.
                            activity.adapter.isLoading = false;
                            activity.binding.progressBar.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(VolleyError error) {
                        activity.adapter.isLoading = false;
                        activity.binding.progressBar.setVisibility(View.GONE);
                    }
                };

                RequestQueue queue = appConfig.requestQueue;
                // The offset is the last path segment; offset 20 gives baseUrl +
                // "/json/view-data/20".
                String url = appConfig.baseUrl + "/json/view-data/" + offset;
                CategoryRequest request = new CategoryRequest (
                        callback::onFailure, callback::onSuccess,
                        appConfig, categoryId, dataType, url
                );
                // Zero retries, so one failed attempt goes straight to onFailure, which clears
                // isLoading.
                request.setRetryPolicy(new DefaultRetryPolicy(0, 0, 1f));
                queue.add(request);
            }
        }
    }

    /**
     * Scroll state changes are ignored; loading is driven only by onScrolled.
     */
    @Override
    public final void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {}

}
