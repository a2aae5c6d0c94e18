/*
 * Shows one wallpaper full screen and saves it as a JPEG on request. start puts the entity into an
 * intent extra, and initView reads it back, asks the presenter for the image, and loads the same
 * URL into the view with Glide. Two fields are shared state. The download click needs bitmap,
 * which only getBitmapSuccess sets. After the first successful save, saveFileName holds the saved
 * path, so later clicks report success without writing again.
 */
package com.mivalio.translate.ui.mime.wallpaperDetails;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.mivalio.translate.R;
import com.mivalio.translate.databinding.ActivityWallpaperDetailsBinding;
import com.mivalio.translate.entitys.WallpaperEntity;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.utils.PermissionManager;
import com.viterbi.common.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class WallpaperDetailsActivity extends BaseActivity<ActivityWallpaperDetailsBinding, WallpaperDetailsContract.Presenter>
    implements WallpaperDetailsContract.View{


    /**
     * Null when the activity opens without the "wallpaperDetails" extra; both initView and the
     * download click check for that.
     */
    private WallpaperEntity mWallpaper;

    /**
     * Null until getBitmapSuccess decodes a stream; while null, the download click shows the
     * failure toast instead of saving.
     */
    private Bitmap bitmap;
    /**
     * Empty until saveImageToGallery succeeds; after that it holds directory + "/" + file name and
     * makes every later save skip writing.
     */
    private String saveFileName;

    public static void start(Context context, WallpaperEntity wallpaper) {
        Intent intent = new Intent(context, WallpaperDetailsActivity.class);
        // initView reads this key back with getSerializableExtra and a cast, so the key and the
        // entity type must agree on both sides.
        intent.putExtra("wallpaperDetails", wallpaper);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_wallpaper_details);
    }

    @Override
    public void initView() {

        // The presenter must exist before initView calls presenter.getBitmap below.
        createPresenter(new WallpaperDetailsPresenter(this));

        Intent intent = getIntent();
        mWallpaper = (WallpaperEntity) intent.getSerializableExtra("wallpaperDetails");

        // Entities whose classes contain this category text are center-cropped to fill the view;
        // all others keep the layout's scale type.
        if(mWallpaper != null && mWallpaper.getClasses().contains("壁纸")){
            binding.ivDetails.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }

        if(mWallpaper != null) {
            // The URL is fetched twice: the presenter's result becomes the bitmap used for saving,
            // while Glide only draws the image.
            presenter.getBitmap(mWallpaper.getUrl());
            Glide.with(mContext).load(mWallpaper.getUrl()).into(binding.ivDetails);
        }

        VTBEventMgr.getInstance().statEventBanner(this, binding.container);
        VTBEventMgr.getInstance().statEventActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void bindEvent() {
        binding.ivDetailsBack.setOnClickListener(this);
        binding.tvDown.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()){
            case R.id.iv_details_back://返回
                finish();
                break;
            case R.id.tv_down://下载

                // Covers an activity opened without the extra; nothing could be saved.
                if(mWallpaper == null){
                    ToastUtils.showShort("图片打开出错,请返回重新打开.");
                    return;
                }

                // Saving runs only after both storage permissions are granted; a refusal shows no
                // toast.
                PermissionManager.requestPermissions(this, new PermissionManager.PermissionListener() {
                    @Override
                    public void requestResult(boolean allow) {
                        if (allow) {
                            if (bitmap != null) {
                                boolean saveState;
                                // The first successful save fills saveFileName, so repeated taps
                                // produce one file and a success toast each time.
                                if(TextUtils.isEmpty(saveFileName)) {
                                    saveState = saveImageToGallery(mContext, bitmap);
                                } else {
                                    saveState = true;
                                }
                                ToastUtils.showShort(saveState ? "图片保存成功" : "图片保存失败");
                            } else {
                                ToastUtils.showShort("图片下载失败,请重新打开");
                            }
                        }
                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                break;
        }
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void getBitmapSuccess(InputStream is) {
        // decodeStream returns null for data it cannot decode, which also leaves bitmap null.
        if(is != null){
            bitmap = BitmapFactory.decodeStream(is);
        }else{
            ToastUtils.showShort("图片下载失败,请重新打开");
        }
    }

    /**
     * Chooses a "dearxy" folder and names the file by the current millisecond time, e.g. time
     * 123456 gives 123456.jpg. The folder is under internal files if external storage is not
     * mounted, under the app's external files dir on Android 10 (Q) and later, and under the
     * external storage root before that.
     */
    public boolean saveImageToGallery(Context context, Bitmap bitmap) {
        String saveImagePath;
        String sdStatus = Environment.getExternalStorageState();
        // Without mounted external storage the folder goes under the app's own files directory.
        if (!sdStatus.equals(Environment.MEDIA_MOUNTED)) { // 检测sd是否可用
            String storePath =  context.getFilesDir().getAbsolutePath() + File.separator + "dearxy";
            File appDir = new File(storePath);
            if (!appDir.exists()) {
                // mkdir creates only the last level and its result is ignored; if the folder is
                // missing, FileOutputStream throws and the method returns false.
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
            // Quality 60 of 100 trades size for detail.
            boolean isSuccess = bitmap.compress(Bitmap.CompressFormat.JPEG, 60, fos);
            fos.flush();
            // Closing here, before insertImage reads the file, ensures the JPEG is complete on
            // disk; the later close from try-with-resources does nothing more.
            fos.close();

            //通知系统相册刷新
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    file.getAbsolutePath(), fileName, null);
            // insertImage copies the file into MediaStore, and the scan broadcast indexes the file
            // itself; both run even when compress reported failure.
            Uri uri = Uri.fromFile(file);
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));

            // Only the compress result decides the return value and whether saveFileName is
            // recorded.
            if (isSuccess) {
                saveFileName = saveImagePath + "/" + fileName;
                return true;
            } else {
                return false;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }
}
