/*
 * Turns the JSON body of a successful config request into pack items and categories on the held
 * activity, saves them through the preferences store and then has the activity render them.
 * Parsing runs in a fixed order: trending first, then each entry of data, then featured. These
 * steps share the activity's items and categories fields, so categories ends with Trending first,
 * the data categories next and Featured last. A failed request is only logged.
 */
package app.ui;

import android.util.Log;

import app.model.Category;
import app.model.PackItem;
import app.store.AppConfig;

import com.dalvirio.addons.minecraftpe.activity.MainActivity;
import com.dalvirio.addons.minecraftpe.activity.WelcomeActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.VolleyError;

public final class MainDataLoader implements AppConfig.ConfigCallback {
    public final MainActivity activity;
    @Override
    public final void onSuccess(final String str) {
        try {
            final JSONObject obj = new JSONObject(str);
            // All three arrays are read up front, so a response missing data, trending or featured
            // throws before anything is added to the activity.
            final JSONArray allDataArray = obj.getJSONArray("data");
            final JSONArray trendingArray = obj.getJSONArray("trending");
            final JSONArray featuredArray = obj.getJSONArray("featured");

            // Trending items are appended to the activity's current items list, which is not
            // cleared here, so any entries already in it stay ahead of them.
            for (int i = 0; i < trendingArray.length(); i++) {
                final JSONObject itemObj = trendingArray.getJSONObject(i);
                // unique_id and category_id must be readable as ints or a JSONException ends
                // parsing; they are kept as text, so 42 becomes "42".
                final String uniqueId = String.valueOf(itemObj.getInt("unique_id"));
                final String categoryId = String.valueOf(itemObj.getInt("category_id"));
                final String dataName = itemObj.getString("data_name");
                final String dataDescription = itemObj.getString("data_description");
                final String dataImage = itemObj.getString("data_image");
                final String packData = itemObj.getString("data_bundle");
                final String supportVersion = itemObj.getString("data_support_version");
                final String price = itemObj.getString("data_price");
                final String size = itemObj.getString("data_size");
                final PackItem trendingItem = new PackItem(uniqueId, categoryId, dataName, dataDescription, dataImage, packData, supportVersion, price, size);
                this.activity.items.add(trendingItem);
            }
            // The Trending category keeps a reference to this same items list, which is why items
            // is later replaced rather than cleared.
            final Category trendingCategory = new Category("Trending", this.activity.items);
            this.activity.categories.add(trendingCategory);
            WelcomeActivity.preferencesStore.saveTrending(this.activity, this.activity.items);

            for (int i = 0; i < allDataArray.length(); i++) {
                final JSONObject categoryObj = allDataArray.getJSONObject(i);
                final String catId = categoryObj.getString("category_id");
                final String catName = categoryObj.getString("category_name");
                final JSONArray packsArray = categoryObj.getJSONArray("packs");
                // Each category gets a fresh list, so packs from one category never carry over
                // into the next.
                final ArrayList<PackItem> packs = new ArrayList();

                for (int j = 0; j < packsArray.length(); j++) {
                    final JSONObject packObj = packsArray.getJSONObject(j);
                    final String uniqueId = String.valueOf(packObj.getInt("unique_id"));
                    final String categoryId = String.valueOf(packObj.getInt("category_id"));
                    final String dataName = packObj.getString("data_name");
                    final String dataDescription = packObj.getString("data_description");
                    final String dataImage = packObj.getString("data_image");
                    final String packData = packObj.getString("data_bundle");
                    final String supportVersion = packObj.getString("data_support_version");
                    final String price = packObj.getString("data_price");
                    final String size = packObj.getString("data_size");
                    final PackItem pack = new PackItem(uniqueId, categoryId, dataName, dataDescription, dataImage, packData, supportVersion, price, size);
                    packs.add(pack);
                }

                final Category category = new Category(catName, packs);
                this.activity.categories.add(category);
            }


            // A new list keeps featured items out of the list the Trending category holds; from
            // here on, items holds only the featured entries.
            this.activity.items = new ArrayList();
            for (int i = 0; i < featuredArray.length(); i++) {
                final JSONObject itemObj = featuredArray.getJSONObject(i);
                final String uniqueId = String.valueOf(itemObj.getInt("unique_id"));
                final String categoryId = String.valueOf(itemObj.getInt("category_id"));
                final String dataName = itemObj.getString("data_name");
                final String dataDescription = itemObj.getString("data_description");
                final String dataImage = itemObj.getString("data_image");
                final String packData = itemObj.getString("data_bundle");
                final String supportVersion = itemObj.getString("data_support_version");
                final String price = itemObj.getString("data_price");
                final String size = itemObj.getString("data_size");
                final PackItem featuredItem = new PackItem(uniqueId, categoryId, dataName, dataDescription, dataImage, packData, supportVersion, price, size);
                this.activity.items.add(featuredItem);
            }
            final Category featuredCategory = new Category("Featured", this.activity.items);
            this.activity.categories.add(featuredCategory);
            WelcomeActivity.preferencesStore.saveFeatured(this.activity, this.activity.items);

            // Display runs only after every list is filled. With 2 trending entries, 3 data
            // categories and 1 featured entry, categories gains 5 entries: Trending, the three
            // data categories, then Featured.
            MainActivity.showCategories(this.activity);
            MainActivity.showFeatured(this.activity);
            MainActivity.showTrending(this.activity);
            WelcomeActivity.preferencesStore.saveAllData(this.activity, this.activity.categories);
        } catch (final JSONException e) {
            Log.e("MainActivity", "JSONException: " + e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public final void onFailure(final VolleyError error) {
        Log.e("TAG", "failure: " + error.getMessage());
    }

    public MainDataLoader(final MainActivity activity) {
        this.activity = activity;
    }
}
