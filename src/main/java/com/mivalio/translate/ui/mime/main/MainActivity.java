/*
 * Hosts the three main pages in a ViewPager and ties a TabLayout to it, so tapping a tab switches
 * pages and each tab takes its title from the adapter.
 */
package com.mivalio.translate.ui.mime.main;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.mivalio.translate.R;
import com.mivalio.translate.ui.adapter.MyAdapter;
import com.mivalio.translate.ui.mime.main.fra.MyMainFragment;
import com.mivalio.translate.ui.mime.main.fra.ThreeMainFragment;
import com.mivalio.translate.ui.mime.main.fra.TwoMainFragment;

import java.util.Arrays;

public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ViewPager pager = findViewById(R.id.main_pager);
        // Fragments and titles are paired by index: 0 is the sound page "声音", 1 the wallpaper page
        // "壁纸", 2 the "我的" page. MainActivityTest checks this order, and setupWithViewPager then
        // builds one tab per page from MyAdapter.getPageTitle.
        pager.setAdapter(new MyAdapter(getSupportFragmentManager(),
                Arrays.asList(TwoMainFragment.newInstance(), ThreeMainFragment.newInstance(), MyMainFragment.newInstance()),
                Arrays.asList("声音", "壁纸", "我的")));
        ((TabLayout) findViewById(R.id.main_tabs)).setupWithViewPager(pager);
    }
}
