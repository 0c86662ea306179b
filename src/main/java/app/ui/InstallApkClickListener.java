/*
 * Opens the file named by the install screen through a FileProvider content URI, using a VIEW
 * intent that lets the receiving app read it; any error while building or launching it shows a
 * short toast.
 */
package app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.storage.StorageUtils;

import com.dalvirio.addons.minecraftpe.R;
import com.dalvirio.addons.minecraftpe.activity.InstallActivity;

import java.io.File;

public final class InstallApkClickListener implements View.OnClickListener {

    public final InstallActivity activity;
    public final Dialog dialog;

    public InstallApkClickListener(InstallActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {

        // The dialog is closed first, so it goes away even if the launch fails; a failure is then
        // told in a toast.
        dialog.dismiss();
        try {

            // The file is looked for in the app's download directory; a fileName of "a.zip" gives
            // "<download dir>/a.zip".
            String currentApkPath = StorageUtils.getDownloadDirectory(activity).getAbsolutePath() + "/" + activity.fileName;
            // The authority is the package name plus ".provider" and must match a declared
            // FileProvider, or getUriForFile throws and the catch shows the toast.
            String authority = activity.getPackageName() + ".provider";

            Uri apkUri = FileProvider.getUriForFile(activity, authority,
                    new File(currentApkPath));

            // The MIME type is asked of the provider that serves the URI, so the receiving app is
            // chosen by the file's type.
            String mimeType = activity.getContentResolver().getType(apkUri);
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setDataAndType(apkUri, mimeType);
            // Without this flag the receiving app could not read the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(intent);

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, R.string.open_failed, Toast.LENGTH_SHORT).show();
        }
    }
}
