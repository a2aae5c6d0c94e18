/*
 * Looks up the wallpaper details screen's views by id once, in the constructor, so callers use
 * typed fields; an id absent from the inflated root leaves its field null, and a view of another
 * type fails the cast there.
 */
package com.mivalio.translate.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mivalio.translate.R;

public class ActivityWallpaperDetailsBinding {
    public final ImageView ivDetails;
    public final View ivDetailsBack;
    public final View tvDown;
    public final ViewGroup container;

    public ActivityWallpaperDetailsBinding(View root) {
        ivDetails = root.findViewById(R.id.iv_details);
        ivDetailsBack = root.findViewById(R.id.iv_details_back);
        tvDown = root.findViewById(R.id.tv_down);
        container = root.findViewById(R.id.container);
    }
}
