/*
 * Streams one HTTP response into a file named after the URL's last path segment, on a new thread
 * for each start call. Progress, success and failure are posted to the main looper, so callback
 * must be set before start.
 */
package app.splash.dialog;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one URL into a folder on a background thread; progress, success and failure reach the
 * callback on the main thread.
 */
public final class DownloadHelper {

    public interface Callback {
        void onProgress(int percent);

        void onSuccess(File file);

        void onFailure(Exception error);
    }

    public final String url;
    public final File directory;
    public Callback callback;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DownloadHelper(String url, File directory) {
        this.url = url;
        this.directory = directory;
    }

    public void start() {
        new Thread(this::download).start();
    }

    private void download() {
        // For "a/b/pack.zip" the file is "pack.zip"; a URL without a slash uses the whole string
        // as the name.
        File file = new File(directory, url.substring(url.lastIndexOf('/') + 1));
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // Any status other than 200 becomes an IOException, handled by the catch below.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            // This is -1 when the length is unknown, and in that case no progress is posted.
            long total = connection.getContentLengthLong();
            long done = 0;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    if (total > 0) {
                        // Multiplying in long before dividing keeps precision: 4096 of 8192 bytes
                        // gives 409600 / 8192 = 50.
                        int percent = (int) (done * 100 / total);
                        // percent is a fresh local on each pass, so every posted lambda reports
                        // its own value.
                        mainHandler.post(() -> callback.onProgress(percent));
                    }
                }
            }
            mainHandler.post(() -> callback.onSuccess(file));
        } catch (IOException e) {
            // Removes the partial or empty file, so a failed download leaves no file behind.
            file.delete();
            mainHandler.post(() -> callback.onFailure(e));
        }
    }
}
