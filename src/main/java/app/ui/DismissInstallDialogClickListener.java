/*
 * Click listener that dismisses its dialog; InstallCheckClickListener attaches it to the cancel
 * icon of the install check dialog.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

public final class DismissInstallDialogClickListener implements View.OnClickListener {

    public final Dialog dialog;

    public DismissInstallDialogClickListener(Dialog dialog) { this.dialog = dialog; }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
