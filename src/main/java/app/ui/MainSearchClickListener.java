/*
 * Opens the search screen from the main screen, forwarding the dataType extra of the main screen's
 * Intent; that extra is null if the Intent had none.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.dalvirio.addons.minecraftpe.activity.MainActivity;
import com.dalvirio.addons.minecraftpe.activity.SearchActivity;

public final class MainSearchClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public MainSearchClickListener(MainActivity activity) { this.activity = activity; }

    @Override
    public final void onClick(View v) {

        Intent intent = new Intent (
                activity,
                SearchActivity.class
        );

        intent.putExtra("dataType", activity.getIntent().getStringExtra("dataType"));
        activity.startActivity(intent);
    }
}
