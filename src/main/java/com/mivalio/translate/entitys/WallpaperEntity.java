/*
 * Serializable record of a wallpaper's class label and image URL, passed through Bundles and
 * Intents; with no setters it is filled by reflection, as the tests do with Gson.
 */
package com.mivalio.translate.entitys;

import java.io.Serializable;

public class WallpaperEntity implements Serializable {
    private String classes;
    private String url;

    public String getClasses() {
        return classes;
    }

    public String getUrl() {
        return url;
    }
}
