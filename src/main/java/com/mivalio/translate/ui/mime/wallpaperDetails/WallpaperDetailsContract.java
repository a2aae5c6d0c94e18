package com.mivalio.translate.ui.mime.wallpaperDetails;

import com.viterbi.common.base.BasePresenter;

import java.io.InputStream;

public interface WallpaperDetailsContract {

    interface View {
        void hideLoading();

        /** The fetched picture, or null when it could not be fetched. */
        void getBitmapSuccess(InputStream is);
    }

    interface Presenter extends BasePresenter {
        void getBitmap(String url);
    }
}
