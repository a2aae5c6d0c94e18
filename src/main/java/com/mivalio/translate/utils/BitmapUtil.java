/*
 * Static image helpers. displayCircle loads a URL into an ImageView cropped to a circle with
 * Glide. saveImageToGallery writes a bitmap as a JPEG and returns its path, or "" on failure,
 * without notifying the media store.
 */
package com.mivalio.translate.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.mivalio.translate.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtil {

    /**
     * Glide 圆形裁剪显示
     */
    public static void displayCircle(ImageView imageView, String url, boolean isDisk, Context context){
        // A null view does nothing; exceptions raised while building the request are printed and
        // swallowed.
        if(imageView != null){
            try{
                // With isDisk true, the memory cache and the transformed disk cache are on; with
                // false, both are off, so each call fetches again. thumbnail(0.5f) shows a
                // half-size version first.
                Glide.with(context)
                        .load(url)
                        .skipMemoryCache(!isDisk)//不缓存时禁用内存缓存
                        .diskCacheStrategy(isDisk ? DiskCacheStrategy.RESOURCE : DiskCacheStrategy.NONE)//不缓存时禁用磁盘缓存
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .placeholder(R.mipmap.ic_camera)
                        .error(R.mipmap.ic_camera)
                        .thumbnail(0.5f).priority(Priority.HIGH)
                        .into(imageView);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Picks the same "dearxy" folder as the activity's save: internal files when storage is not
     * mounted, the app's external files dir on Q and later, the storage root otherwise. Returns
     * e.g. ".../dearxy/123456.jpg".
     */
    public static String saveImageToGallery(Context context, Bitmap bitmap) {
        String saveImagePath;
        String sdStatus = Environment.getExternalStorageState();
        if (!sdStatus.equals(Environment.MEDIA_MOUNTED)) { // 检测sd是否可用
            String storePath =  context.getFilesDir().getAbsolutePath() + File.separator + "dearxy";
            File appDir = new File(storePath);
            if (!appDir.exists()) {
                appDir.mkdir();
            }
            saveImagePath = storePath;
        } else {
            String storePath ;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                storePath = context.getExternalFilesDir(null).getAbsolutePath() + File.separator + "dearxy";
            } else {
                storePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "dearxy";
            }
            File appDir = new File(storePath);
            if (!appDir.exists()) {
                appDir.mkdir();
            }
            saveImagePath = storePath;
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(saveImagePath, fileName);
        try (FileOutputStream fos = new FileOutputStream(file)) {
            boolean isSuccess = bitmap.compress(Bitmap.CompressFormat.JPEG, 60, fos);
            fos.flush();
            fos.close();
            // If compress returns false, control falls through to the empty-string return.
            if (isSuccess) {
                return saveImagePath + "/" + fileName;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Empty means compress failed or an IOException occurred; callers test with isEmpty, since
        // null is never returned.
        return "";
    }
}
