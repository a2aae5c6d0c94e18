/*
 * Application subclass holding a static, mutable channel name that tests read and temporarily
 * replace.
 */
package com.mivalio.translate.common;

import android.app.Application;

public class App extends Application {
    public static String viterbi_app_channel = "official";
}
