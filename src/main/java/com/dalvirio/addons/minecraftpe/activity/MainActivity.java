/*
 * Requests all data for the dataType in its intent and sends the response and any error to one
 * MainDataLoader. Three static helpers take the activity and fill its trending row, featured grid
 * and category list. The category list comes from the categories field, and the other two come
 * from lists stored by PreferencesStore.
 */
package com.dalvirio.addons.minecraftpe.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.RecyclerAdapter;
import app.model.Category;
import app.model.PackItem;
import app.store.ApiAuthRequest;
import app.store.AppConfig;
import app.store.PreferencesStore;
import app.ui.FeaturedCategoryClickListener;
import app.ui.GridItemClickListener;
import app.ui.ListItemClickListener;
import app.ui.MainDataLoader;
import app.ui.MainSearchClickListener;
import app.ui.TrendingCategoryClickListener;

import com.android.volley.DefaultRetryPolicy;
import com.dalvirio.addons.minecraftpe.R;

import java.util.ArrayList;

/**
 * Trending list, featured grid and categories of one data type.
 */
public class MainActivity extends AppCompatActivity {

    public ArrayList<PackItem> items = new ArrayList<>();
    /**
     * Read by showCategories; final, so its contents change but the list object stays the same.
     */
    public final ArrayList<Category> categories = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.btnSearch).setOnClickListener(new MainSearchClickListener(this));
        findViewById(R.id.btnSeeAllFeatured).setOnClickListener(new FeaturedCategoryClickListener(this));
        findViewById(R.id.btnSeeAllTrending).setOnClickListener(new TrendingCategoryClickListener(this));

        AppConfig config = AppConfig.instance;
        MainDataLoader loader = new MainDataLoader(this);
        // The dataType extra from DashboardActivity goes into the request, and both outcomes go to
        // the same loader instance.
        ApiAuthRequest request = new ApiAuthRequest(config, getIntent().getStringExtra("dataType"),
                config.baseUrl + "/json/all-data/", loader::onSuccess, loader::onFailure);
        // Zero retries, so one failure goes straight to loader.onFailure without a resend.
        request.setRetryPolicy(new DefaultRetryPolicy(0, 0, 1f));
        // Added to the process-wide queue created in AdsApplication.
        config.requestQueue.add(request);
    }

    /**
     * One row per category; a row opens the category screen with its packs.
     */
    public static void showCategories(MainActivity activity) {
        LinearLayout list = activity.findViewById(R.id.categoryList);
        // Cleared first, so a second call replaces the rows instead of adding duplicates; two
        // categories give exactly two rows.
        list.removeAllViews();
        for (Category category : activity.categories) {
            TextView row = (TextView) LayoutInflater.from(activity).inflate(R.layout.item_button, list, false);
            row.setText(category.name);
            row.setOnClickListener(v -> {
                Intent intent = new Intent(activity, CategoryActivity.class);
                intent.putExtra("categoryTitle", category.name);
                // The category's ArrayList travels as a Serializable extra. dataType is forwarded
                // so CategoryActivity can pass it on to NextActivity.
                intent.putExtra("categoryList", category.items);
                intent.putExtra("dataType", activity.getIntent().getStringExtra("dataType"));
                activity.startActivity(intent);
            });
            list.addView(row);
        }
    }

    public static void showFeatured(MainActivity activity) {
        RecyclerView grid = activity.findViewById(R.id.recyclerViewFeatured);
        // Two columns; each tap goes to a GridItemClickListener holding this activity.
        grid.setLayoutManager(new GridLayoutManager(activity, 2));
        // The featured list is fetched from PreferencesStore on each call, not taken from the
        // items field.
        RecyclerAdapter adapter = new RecyclerAdapter(activity, PreferencesStore.getFeaturedList(activity));
        adapter.setOnItemClickListener(new GridItemClickListener(activity));
        grid.setAdapter(adapter);
    }

    public static void showTrending(MainActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerViewTrending);
        // Horizontal and not reversed, so trending packs scroll sideways in list order.
        list.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        RecyclerAdapter adapter = new RecyclerAdapter(activity, PreferencesStore.getTrendingList(activity));
        adapter.setOnItemClickListener(new ListItemClickListener(activity));
        list.setAdapter(adapter);
    }
}
