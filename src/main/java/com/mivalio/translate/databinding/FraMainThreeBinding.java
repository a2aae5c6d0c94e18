/*
 * Resolves the wallpaper page's banner, pager, tab strip and container from the inflated root
 * once, in the constructor. MainActivityTest finds tab_layout by id and reads its tab titles, so
 * that id must stay in the layout.
 */
package com.mivalio.translate.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.mivalio.translate.R;
import com.youth.banner.Banner;

public class FraMainThreeBinding {
    /**
     * Banner is generic and is held here without a type argument, hence the raw-type suppression.
     */
    @SuppressWarnings("rawtypes")
    public final Banner banner;
    public final ViewPager viewpager;
    public final TabLayout tabLayout;
    public final ViewGroup container5;

    public FraMainThreeBinding(View root) {
        banner = root.findViewById(R.id.banner);
        viewpager = root.findViewById(R.id.viewpager);
        tabLayout = root.findViewById(R.id.tab_layout);
        container5 = root.findViewById(R.id.container5);
    }
}
