/*
 * Click listener that hands a tap to the search screen's onBackPressed, the same method the system
 * back button calls.
 */
package app.ui;

import android.view.View;

import com.dalvirio.addons.minecraftpe.activity.SearchActivity;

public final class SearchBackClickListener implements View.OnClickListener {

    public final SearchActivity activity;

    public SearchBackClickListener(SearchActivity activity) { this.activity = activity; }

    @Override
    public final void onClick(View v) {
        activity.onBackPressed();
    }
}
