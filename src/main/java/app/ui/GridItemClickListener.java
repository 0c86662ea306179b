/*
 * Item-click handler that turns a tapped position into an entry of the featured list read from the
 * shared preferences store, then starts the detail screen with that entry and the caller's data
 * type.
 */
package app.ui;

import android.content.Intent;

import app.adapter.RecyclerAdapter;

import com.dalvirio.addons.minecraftpe.activity.MainActivity;
import com.dalvirio.addons.minecraftpe.activity.NextActivity;
import com.dalvirio.addons.minecraftpe.activity.WelcomeActivity;

import java.io.Serializable;

public final class GridItemClickListener implements RecyclerAdapter.OnItemClickListener {
    public final MainActivity activity;

    @Override
    public final void onItemClick(final int position) {
        final Intent intent = new Intent(this.activity, NextActivity.class);
        // The position indexes the stored featured list, not the adapter's data, so both must have
        // the same order and length.
        intent.putExtra("dataModel", (Serializable) WelcomeActivity.preferencesStore.getFeaturedList(this.activity).get(position));
        intent.putExtra("dataType", this.activity.getIntent().getStringExtra("dataType"));
        this.activity.startActivity(intent);
    }

    public GridItemClickListener(final MainActivity activity) {
        this.activity = activity;
    }
}
