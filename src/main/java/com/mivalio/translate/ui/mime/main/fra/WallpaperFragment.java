/*
 * A grid page of wallpapers: the list given to newInstance travels in the fragment arguments, each
 * cell loads its picture with Glide, and tapping a cell opens the details screen for that item.
 * Keeping the list in the arguments instead of a field lets a recreated fragment rebuild the same
 * grid.
 */
package com.mivalio.translate.ui.mime.main.fra;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mivalio.translate.R;
import com.mivalio.translate.entitys.WallpaperEntity;
import com.mivalio.translate.ui.mime.wallpaperDetails.WallpaperDetailsActivity;
import com.viterbi.common.base.BaseRecylerAdapter;

import java.util.ArrayList;
import java.util.List;

public class WallpaperFragment extends Fragment {

    public static WallpaperFragment newInstance(List<WallpaperEntity> list) {
        Bundle args = new Bundle();
        // Copies into an ArrayList because putSerializable needs a Serializable, which a plain
        // List is not guaranteed to be; a null list throws NullPointerException here.
        args.putSerializable("list", new ArrayList<>(list));
        WallpaperFragment fragment = new WallpaperFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Built in code and returned as the page's whole view, so requireView() is this grid.
        RecyclerView recycler = new RecyclerView(requireContext());
        // Three columns: eight items, for example, fill two full rows and two cells of a third.
        recycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // Unchecked cast of the stored ArrayList; requireArguments throws if the fragment was
        // created without newInstance.
        List<WallpaperEntity> list = (List<WallpaperEntity>) requireArguments().getSerializable("list");
        BaseRecylerAdapter<WallpaperEntity> adapter = new BaseRecylerAdapter<WallpaperEntity>(getContext(), list, R.layout.item_wallpaper) {
            @Override
            protected void convert(View itemView, int position, WallpaperEntity item) {
                // The item_wallpaper layout's root must be an ImageView for this cast to succeed.
                Glide.with(itemView).load(item.getUrl()).into((ImageView) itemView);
            }
        };
        // Passes the tapped entity itself, so the details screen gets both its URL and its class.
        adapter.setOnItemClickLitener((view, position, item) -> WallpaperDetailsActivity.start(requireContext(), item));
        recycler.setAdapter(adapter);
        return recycler;
    }
}
