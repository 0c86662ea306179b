package app.storage;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public final class StorageUtils {
    /**
     * The app's own download folder on external storage, created when missing.
     */
    public static File getDownloadDirectory(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        dir.mkdirs();
        return dir;
    }
}
