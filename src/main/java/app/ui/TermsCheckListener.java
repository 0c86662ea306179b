/*
 * Checked-change handler that ties the held privacy screen's start button to the checkbox.
 * Checking the box enables the button with white text and its enabled background; unchecking it
 * disables the button with black text and its disabled background.
 */
package app.ui;

import android.widget.CompoundButton;

import com.dalvirio.addons.minecraftpe.R;
import com.dalvirio.addons.minecraftpe.activity.PrivacyActivity;

public final class TermsCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final PrivacyActivity activity;
    @Override
    public final void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        // Both branches set the enabled state, text colour and background together, so the
        // button's look always matches whether it can be pressed.
        if (isChecked) {
            this.activity.binding.startButton.setEnabled(true);
            this.activity.binding.startButton.setTextColor(this.activity.getResources().getColor(R.color.white));
            this.activity.binding.startButton.setBackground(this.activity.getResources().getDrawable(R.drawable.start_button_true));
        } else {
            this.activity.binding.startButton.setTextColor(this.activity.getResources().getColor(R.color.black));
            this.activity.binding.startButton.setEnabled(false);
            this.activity.binding.startButton.setBackground(this.activity.getResources().getDrawable(R.drawable.start_button_false));
        }
    }

    public TermsCheckListener(final PrivacyActivity activity) {
        this.activity = activity;
    }
}
