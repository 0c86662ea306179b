/*
 * Click listener that closes the dialog it was built with whenever the view it is attached to is
 * tapped.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

public final class DismissDialogClickListener implements View.OnClickListener {

    public final Dialog dialog;

    public DismissDialogClickListener(Dialog dialog) { this.dialog = dialog; }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
