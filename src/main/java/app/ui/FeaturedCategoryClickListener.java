/*
 * Opens the category screen for the featured list. The Intent carries the title "Featured", the
 * featured list read from the shared preferences store, and the dataType extra taken from the main
 * screen's own Intent.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.dalvirio.addons.minecraftpe.activity.CategoryActivity;
import com.dalvirio.addons.minecraftpe.activity.MainActivity;
import com.dalvirio.addons.minecraftpe.activity.WelcomeActivity;

public final class FeaturedCategoryClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public FeaturedCategoryClickListener(MainActivity activity) { this.activity = activity; }

    @Override
    public final void onClick(View v) {

        Intent intent = new Intent(activity, CategoryActivity.class);
        intent.putExtra("categoryTitle", "Featured");

        intent.putExtra (
                "categoryList",
                WelcomeActivity.preferencesStore.getFeaturedList(activity)
        );

        // Forwarded unchanged; CategoryScrollListener later reads dataType from this Intent when
        // it loads more pages.
        intent.putExtra("dataType", activity.getIntent().getStringExtra("dataType"));
        activity.startActivity(intent);
    }
}
