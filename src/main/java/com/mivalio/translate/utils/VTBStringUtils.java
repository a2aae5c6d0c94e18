/*
 * Lists the entry names inside an assets folder; an IOException yields an empty array instead, so
 * callers can loop over the result without a try block.
 */
package com.mivalio.translate.utils;

import android.content.Context;

import java.io.IOException;

public class VTBStringUtils {

    public static String[] searchAssets(Context context, String folder) {
        try {
            return context.getAssets().list(folder);
        } catch (IOException e) {
            return new String[0];
        }
    }
}
