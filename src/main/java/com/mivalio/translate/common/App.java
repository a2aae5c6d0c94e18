package com.mivalio.translate.common;

import android.app.Application;

public class App extends Application {
    /** The store channel this build is published on. */
    public static String viterbi_app_channel = "official";
}
