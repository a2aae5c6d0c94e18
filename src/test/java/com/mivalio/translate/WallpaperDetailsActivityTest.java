/*
 * Robolectric tests of the wallpaper details screen's download button and of BitmapUtil. Each test
 * opens the screen with an Intent carrying a WallpaperEntity built from JSON, clicks tv_down and
 * reads the latest toast; one test serves a real PNG from a local HTTP server and polls until the
 * background fetch has been delivered.
 */
package com.mivalio.translate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.mivalio.translate.entitys.WallpaperEntity;
import com.mivalio.translate.ui.mime.wallpaperDetails.WallpaperDetailsActivity;
import com.mivalio.translate.utils.BitmapUtil;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetSocketAddress;

/**
 * NATIVE graphics make Bitmap compress and decode work on real pixels, so the PNG served below is
 * a valid image.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperDetailsActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Saved pictures are expected in the "dearxy" folder under the app's external files directory.
     */
    private final File folder = new File(app.getExternalFilesDir(null), "dearxy");
    private final Bitmap picture = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);

    {
        // Granting storage permissions up front means no permission request is shown, and the
        // mounted state makes external storage usable to the save code.
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /**
     * A null url leaves the extra out entirely; otherwise Gson, which accepts the unquoted keys
     * and single quotes here, reads the JSON into an entity of class 猫咪壁纸.
     */
    private Activity open(String url) {
        Intent intent = new Intent(app, WallpaperDetailsActivity.class);
        if (url != null) {
            intent.putExtra("wallpaperDetails", new Gson().fromJson("{classes:'猫咪壁纸',url:'" + url + "'}", WallpaperEntity.class));
        }
        return Robolectric.buildActivity(WallpaperDetailsActivity.class, intent).setup().get();
    }

    /**
     * Returns the latest toast of the whole run, so a click that shows no toast returns the
     * previous message.
     */
    private static String download(Activity activity) {
        activity.findViewById(R.id.tv_down).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void downloadSavesTheFetchedPictureOnce() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        // Binding to port 0 picks a free port; the handler answers with the PNG bytes and their
        // exact length.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/cat.png", exchange -> {
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        server.start();
        try {
            Activity activity = open("http://127.0.0.1:" + server.getAddress().getPort() + "/cat.png");
            // Polls up to 200 times with 25 ms sleeps, about 5 s, idling the main looper each time
            // so the presenter's posted result is delivered; given the file count checked below,
            // clicks before the picture arrives must not leave files behind.
            for (int i = 0; i < 200 && !"图片保存成功".equals(download(activity)); i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // A further click after success must also report success, and the folder must still
            // hold exactly one .jpg.
            assertEquals("图片保存成功", download(activity));
            assertEquals(1, folder.list().length);
            assertTrue(folder.list()[0].endsWith(".jpg"));
        } finally {
            // stop(0) closes the server at once without waiting for open exchanges.
            server.stop(0);
        }
    }

    @Test
    public void downloadSaysWhyItCannotSave() {
        assertEquals("图片打开出错,请返回重新打开.", download(open(null)));
        assertEquals("图片下载失败,请重新打开", download(open("http://127.0.0.1:1/cat.png")));
    }

    @Test
    public void bitmapUtilShowsItsPlaceholderAndWritesAJpeg() {
        ImageView view = new ImageView(app);
        BitmapUtil.displayCircle(view, "http://127.0.0.1:1/cat.png", false, app);
        assertNotNull(view.getDrawable());
        String path = BitmapUtil.saveImageToGallery(app, picture);
        assertTrue(path.startsWith(folder.getPath()) && path.endsWith(".jpg") && new File(path).length() > 0);
    }
}
