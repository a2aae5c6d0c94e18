/*
 * Downloads a picture for the details screen: getBitmap reads the URL's bytes on a new thread,
 * then posts to the main thread to hand the view either a stream over those bytes or null,
 * followed by hideLoading. Each call starts its own thread, so results arrive in the order the
 * downloads finish.
 */
package com.mivalio.translate.ui.mime.wallpaperDetails;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class WallpaperDetailsPresenter implements WallpaperDetailsContract.Presenter {
    private final WallpaperDetailsContract.View view;
    /**
     * Bound to the main looper so the view callbacks run on the UI thread, whichever thread posts
     * them.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public WallpaperDetailsPresenter(WallpaperDetailsContract.View view) {
        this.view = view;
    }

    @Override
    public void getBitmap(String url) {
        // Network I/O on the main thread throws NetworkOnMainThreadException on Android, so the
        // fetch runs on a separate thread.
        new Thread(() -> {
            byte[] bytes = fetch(url);
            handler.post(() -> {
                // The body is buffered fully before this callback, so the view gets an in-memory
                // stream it can read without network access; a failed fetch arrives as null.
                view.getBitmapSuccess(bytes == null ? null : new ByteArrayInputStream(bytes));
                // Runs after getBitmapSuccess in the same posted task, so loading is hidden on
                // success and on failure alike.
                view.hideLoading();
            });
        }).start();
    }

    /**
     * Reads the whole response body into memory; any IOException, such as a malformed URL, a
     * refused connection or an error status, yields null instead of propagating.
     */
    private static byte[] fetch(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                // read returns -1 at the end of the stream and never 0 for this non-empty buffer,
                // so the loop stops only at the end.
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                return out.toByteArray();
            } finally {
                // Runs whether reading succeeded or failed, releasing the connection before the
                // bytes are returned.
                connection.disconnect();
            }
        } catch (IOException e) {
            return null;
        }
    }
}
