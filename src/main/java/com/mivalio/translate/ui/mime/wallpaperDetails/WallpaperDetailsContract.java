/*
 * Two sides of the wallpaper details screen: the View receives the downloaded picture as a stream
 * and is then told to stop showing progress, while the Presenter starts that download for a URL.
 */
package com.mivalio.translate.ui.mime.wallpaperDetails;

import com.viterbi.common.base.BasePresenter;

import java.io.InputStream;

public interface WallpaperDetailsContract {

    interface View {
        void hideLoading();

        void getBitmapSuccess(InputStream is);
    }

    interface Presenter extends BasePresenter {
        void getBitmap(String url);
    }
}
