/*
 * Loads a JSON array of wallpaper entries from assets and uses it to fill two views: an
 * auto-looping banner of up to five randomly chosen entries, and a tabbed pager with one
 * WallpaperFragment per category. initView calls initData. initData reads the asset through
 * getJson, parses it with Gson and groups the entries by getClasses. It then gives the pager
 * adapter the groups and their names as two parallel lists. Tapping a banner slide opens the
 * detail screen for that entry.
 */
package com.mivalio.translate.ui.mime.main.fra;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mivalio.translate.R;
import com.mivalio.translate.databinding.FraMainThreeBinding;
import com.mivalio.translate.entitys.WallpaperEntity;
import com.mivalio.translate.ui.adapter.FlowerBannerAdapter;
import com.mivalio.translate.ui.adapter.MyAdapter;
import com.mivalio.translate.ui.mime.wallpaperDetails.WallpaperDetailsActivity;
import com.viterbi.basecore.EventStatConstant;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class ThreeMainFragment extends BaseFragment<FraMainThreeBinding, BasePresenter> {
    /**
     * Runs parallel to mTitle: index i holds the page whose tab title is mTitle.get(i).
     */
    private List<Fragment> fragmentList;
    private List<String> mTitle;

    public static ThreeMainFragment newInstance() {
        return new ThreeMainFragment();
    }

    @Override public void bindEvent() {

    }


    @Override
    public void onResume() {
        super.onResume();
        VTBEventMgr.getInstance().statEventTab(getActivity(), EventStatConstant.PAGE_TAB3);
    }

    @Override public int onSetLayoutId() {
        return R.layout.fra_main_three;
    }

    @Override public void onClickCallback(View view) {

    }

    @Override
    public void initView() {
        initData();
        VTBEventMgr.getInstance().statEventExpress(getActivity(), binding.container5);
    }

    private void initData() {
        String json = getJson("catdog_wallpaper_data.json", mContext);
        List<WallpaperEntity> wallpaperList = new Gson().fromJson(json, new TypeToken<List<WallpaperEntity>>() {
        }.getType());

        List<WallpaperEntity> bannerList = new ArrayList<>();

        Map<String, List<WallpaperEntity>> map = new HashMap<>();

        for (int i = 0; i < wallpaperList.size(); i++) {
            // Picks are made with replacement, one per loop pass while fewer than five are held,
            // so the same entry can appear twice. With three entries in total the loop runs only
            // three times, so the banner gets three picks.
            if (bannerList.size() < 5) {
                bannerList.add(wallpaperList.get(new Random().nextInt(wallpaperList.size())));
            }
            List<WallpaperEntity> listTemp;
            // The first entry of a category starts a new list, and later ones append to the list
            // already stored. The put then stores that list under the same key again.
            if (map.get(wallpaperList.get(i).getClasses()) == null) {
                listTemp = new ArrayList<>();
            } else {
                listTemp = map.get(wallpaperList.get(i).getClasses());
            }
            listTemp.add(wallpaperList.get(i));
            map.put(wallpaperList.get(i).getClasses(), listTemp);
        }

        binding.banner.addBannerLifecycleObserver(mContext)
                .setAdapter(new FlowerBannerAdapter(bannerList))
                .setIndicator(new CircleIndicator(mContext))
                .setIndicatorHeight(20)
                .setBannerRound(20f)
                .setLoopTime(5000)
                .setIndicatorSelectedColor(Color.WHITE);

        binding.banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // position indexes bannerList, the same list given to the banner adapter, so each
                // tapped slide maps to its own entry.
                WallpaperDetailsActivity.start(mContext, bannerList.get(position));
            }
        });

        mTitle = new ArrayList<>();
        fragmentList = new ArrayList<>();
        // A HashMap does not keep JSON order, so tab order follows the map and not the file.
        // mTitle and fragmentList are filled in the same pass, so they stay aligned.
        for (Map.Entry<String, List<WallpaperEntity>> entry : map.entrySet()) {
            mTitle.add(entry.getKey());
            fragmentList.add(WallpaperFragment.newInstance(entry.getValue()));
        }
        binding.viewpager.setAdapter(new MyAdapter(mContext.getSupportFragmentManager(), fragmentList, mTitle));
        // The tabs take their labels from the adapter, which was given mTitle.
        binding.tabLayout.setupWithViewPager(binding.viewpager);
    }

    /**
     * Reads an asset file line by line and joins the lines with no separator. This keeps JSON
     * valid, because line breaks in JSON are only whitespace. On an IOException the trace is
     * printed and whatever was read so far is returned, which may be an empty string.
     */
    public static String getJson(String fileName, Context context) {
        //将json数据变成字符串
        StringBuilder stringBuilder = new StringBuilder();
        try {
            //获取assets资源管理器
            AssetManager assetManager = context.getAssets();
            //通过管理器打开文件并读取
            try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)))) {
                String line;
                while ((line = bf.readLine()) != null) {
                    stringBuilder.append(line);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }
}
