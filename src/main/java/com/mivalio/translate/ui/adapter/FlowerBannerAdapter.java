/*
 * Feeds a Banner with WallpaperEntity items: each bind loads the item's URL into the holder's
 * ImageView through Glide. Glide.with(itemView) ties the request to the lifecycle of the screen
 * holding that view, and loading into a reused ImageView replaces its earlier request.
 */
package com.mivalio.translate.ui.adapter;

import com.bumptech.glide.Glide;
import com.mivalio.translate.entitys.WallpaperEntity;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

public class FlowerBannerAdapter extends BannerImageAdapter<WallpaperEntity> {

    public FlowerBannerAdapter(List<WallpaperEntity> list) {
        super(list);
    }

    @Override
    public void onBindView(BannerImageHolder holder, WallpaperEntity data, int position, int size) {
        Glide.with(holder.itemView).load(data.getUrl()).into(holder.imageView);
    }
}
