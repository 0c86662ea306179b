/*
 * Back button handler shared by two screens. Type 0 casts the activity to CategoryActivity, any
 * other type casts it to NextActivity, then onBackPressed is called. A type that does not match
 * the real activity class throws ClassCastException on click.
 */
package app.ui;

import android.view.View;

import app.splash.dialog.BaseActivity;

import com.dalvirio.addons.minecraftpe.activity.CategoryActivity;
import com.dalvirio.addons.minecraftpe.activity.NextActivity;

public final class NavigateBackClickListener implements View.OnClickListener {

    public final int type;
    public final BaseActivity activity;

    public NavigateBackClickListener(BaseActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {

        switch (type) {

            case 0:
                ((CategoryActivity) activity).onBackPressed();
                break;

            default:
                ((NextActivity) activity).onBackPressed();
                break;

        }
    }
}
