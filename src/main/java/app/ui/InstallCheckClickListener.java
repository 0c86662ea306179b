/*
 * Checks whether the Minecraft package is installed and shows a dialog suited to the result. When
 * it is installed, the button reads Run and opens the downloaded file through
 * InstallApkClickListener. When it is not, the button reads Install and is wired to
 * OpenPlayStoreClickListener. The cancel icon only dismisses the dialog.
 */
package app.ui;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.dalvirio.addons.minecraftpe.R;
import com.dalvirio.addons.minecraftpe.activity.InstallActivity;

public final class InstallCheckClickListener implements View.OnClickListener {

    public final InstallActivity activity;

    public InstallCheckClickListener(InstallActivity activity) { this.activity = activity; }

    @Override
    public final void onClick(View v) {

        PackageManager packageManager = activity.getPackageManager();
        boolean minecraftInstalled = false;
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, so reaching
            // the next line means it is installed; the empty catch leaves the flag false.
            packageManager.getPackageInfo("com.mojang.minecraftpe", 0);
            minecraftInstalled = true;
        } catch (PackageManager.NameNotFoundException e) {}

        String desc, title, status;
        if (minecraftInstalled) {
            desc = "Are you sure you want to open minecraft";
            title = "Open Minecraft";
            status = "Run";

        } else {
            desc = "Are you sure you want to install minecraft from google play store?";
            title = "App Requires Minecraft PE";
            status = "Install";
        }

        Dialog dialog = new Dialog(activity);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_install_check);
        ShapeableImageView dialogIcon = dialog.findViewById(R.id.imageVector);
        MaterialTextView dialogTitle = dialog.findViewById(R.id.dialogTitle);
        MaterialTextView dialogDescription = dialog.findViewById(R.id.dialogDescription);
        MaterialTextView btnInstall = dialog.findViewById(R.id.btnInstall);
        ShapeableImageView btnCancel = dialog.findViewById(R.id.btnCancel);

        btnInstall.setText(status);
        dialogTitle.setText(title);
        dialogDescription.setText(desc);

        // The listener is chosen from the button text, compared ignoring case, so the status
        // strings above and this check must stay in step.
        btnInstall.setOnClickListener (
                status.equalsIgnoreCase("Run")
                        ? new InstallApkClickListener(activity, dialog)
                        : new OpenPlayStoreClickListener(activity, dialog)
        );

        btnCancel.setOnClickListener(new DismissInstallDialogClickListener(dialog));
        dialog.show();
    }
}
