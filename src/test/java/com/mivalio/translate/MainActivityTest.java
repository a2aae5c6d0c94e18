package com.mivalio.translate;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.mivalio.translate.common.App;
import com.mivalio.translate.entitys.WallpaperEntity;
import com.mivalio.translate.ui.mime.main.MainActivity;
import com.mivalio.translate.ui.mime.main.fra.MyMainFragment;
import com.mivalio.translate.ui.mime.main.fra.ThreeMainFragment;
import com.mivalio.translate.ui.mime.main.fra.TwoMainFragment;
import com.mivalio.translate.ui.mime.main.fra.WallpaperFragment;
import com.mivalio.translate.ui.mime.wallpaperDetails.WallpaperDetailsActivity;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static FragmentActivity launch() {
        FragmentActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    private static View page(FragmentActivity activity, Class<? extends Fragment> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.requireView();
            }
        }
        throw new AssertionError(type + " is not shown");
    }

    private static List<String> texts(RecyclerView recycler) {
        shadowOf(getMainLooper()).idle();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            texts.add(((TextView) recycler.getChildAt(i)).getText().toString());
        }
        return texts;
    }

    private static Intent next(FragmentActivity activity, Class<?> screen) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void startShowsThreeTitledPages() {
        FragmentActivity activity = launch();
        TabLayout tabs = activity.findViewById(R.id.main_tabs);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        assertEquals(Arrays.asList("声音", "壁纸", "我的"), titles);
        page(activity, TwoMainFragment.class);
        page(activity, ThreeMainFragment.class);
        page(activity, MyMainFragment.class);
    }

    @Test
    public void voicePageSwitchesListsAndPlaysTheTappedSound() throws Exception {
        FragmentActivity activity = launch();
        View view = page(activity, TwoMainFragment.class);
        RecyclerView recycler = view.findViewById(R.id.recycler);
        assertEquals(Arrays.asList("cat_meow.wav", "cat_purr.wav"), texts(recycler));

        view.findViewById(R.id.rb_two).performClick();
        assertEquals(Arrays.asList("dog_bark.wav", "dog_howl.wav"), texts(recycler));

        AssetFileDescriptor howl = activity.getAssets().openFd("dogsVoice/dog_howl.wav");
        DataSource.setFileDescriptorTransform((fd, offset) -> "asset@" + offset);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(howl.getFileDescriptor(), howl.getStartOffset(), howl.getLength()),
                new ShadowMediaPlayer.MediaInfo(300, 0));
        recycler.getChildAt(1).performClick();
        Field player = TwoMainFragment.class.getDeclaredField("mediaPlayer");
        player.setAccessible(true);
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TwoMainFragment) {
                assertTrue(((MediaPlayer) player.get(fragment)).isPlaying());
            }
        }

        view.findViewById(R.id.rb_one).performClick();
        assertEquals(Arrays.asList("cat_meow.wav", "cat_purr.wav"), texts(recycler));
    }

    @Test
    public void wallpaperPageShowsATabPerClassAndOpensItsPictures() {
        FragmentActivity activity = launch();
        View view = page(activity, ThreeMainFragment.class);
        TabLayout tabs = view.findViewById(R.id.tab_layout);
        HashSet<String> titles = new HashSet<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        assertEquals(new HashSet<>(Arrays.asList("猫咪壁纸", "狗狗壁纸", "萌宠头像")), titles);

        ViewPager pager = view.findViewById(R.id.viewpager);
        pager.setCurrentItem(2);
        shadowOf(getMainLooper()).idle();
        String shown = String.valueOf(tabs.getTabAt(2).getText());
        RecyclerView grid = (RecyclerView) ((WallpaperFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":2")).requireView();
        assertEquals(2, grid.getChildCount());
        HashSet<String> urls = new HashSet<>();
        for (int i = 0; i < 2; i++) {
            grid.getChildAt(i).performClick();
            WallpaperEntity wallpaper = (WallpaperEntity) next(activity, WallpaperDetailsActivity.class)
                    .getSerializableExtra("wallpaperDetails");
            assertEquals(shown, wallpaper.getClasses());
            urls.add(wallpaper.getUrl());
        }
        assertEquals(2, urls.size());
    }

    @Test
    public void minePageRowsOpenTheirScreens() {
        FragmentActivity activity = launch();
        View view = page(activity, MyMainFragment.class);
        assertEquals(View.VISIBLE, view.findViewById(R.id.ll_gxh).getVisibility());
        view.findViewById(R.id.ll_mine_message).performClick();
        next(activity, FeedbackActivity.class);
        view.findViewById(R.id.ll_mine_about_us).performClick();
        next(activity, AboutActivity.class);
        view.findViewById(R.id.ll_mine_tiaokuan).performClick();
        assertEquals("agreement", next(activity, UserPrivacyOrAgreementActivity.class).getStringExtra("type"));
        view.findViewById(R.id.ll_mine_yinsi).performClick();
        Intent privacy = next(activity, UserPrivacyOrAgreementActivity.class);
        assertEquals("privacy", privacy.getStringExtra("type"));
        assertEquals(App.viterbi_app_channel, privacy.getStringExtra("channelType"));
    }

    @Test
    public void huaweiChannelHidesTheRecommendationRow() {
        String channel = App.viterbi_app_channel;
        App.viterbi_app_channel = "huawei";
        try {
            assertEquals(View.GONE, page(launch(), MyMainFragment.class).findViewById(R.id.ll_gxh).getVisibility());
        } finally {
            App.viterbi_app_channel = channel;
        }
    }
}
