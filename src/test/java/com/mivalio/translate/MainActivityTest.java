/*
 * Robolectric tests that start MainActivity and drive it through its tab strip: page selects a tab
 * and finds the fragment shown, texts reads tab titles or list rows, and started checks the next
 * activity launched. JUnit makes a new instance per test, so each test gets its own freshly set-up
 * activity. The main looper is idled after each tab switch or read so queued fragment transactions
 * and layouts finish first.
 */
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

import com.google.android.material.tabs.TabLayout;
import com.mivalio.translate.common.App;
import com.mivalio.translate.entitys.WallpaperEntity;
import com.mivalio.translate.ui.mime.main.MainActivity;
import com.mivalio.translate.ui.mime.main.fra.*;
import com.mivalio.translate.ui.mime.wallpaperDetails.WallpaperDetailsActivity;
import com.viterbi.common.baseUi.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * setup() takes the activity through create, start and resume, so the pager's first pages
     * exist before any test body runs.
     */
    private final FragmentActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    /**
     * Returns the first fragment of the given class in the activity's own fragment manager after
     * selecting the tab; fragments held in another fragment's child manager are not seen.
     */
    private <T extends Fragment> T page(int tab, Class<T> type) {
        ((TabLayout) activity.findViewById(R.id.main_tabs)).getTabAt(tab).select();
        // The pager commits its fragment transactions through the main looper, which Robolectric
        // holds until it is idled.
        shadowOf(getMainLooper()).idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type + " is not shown");
    }

    /**
     * Gives tab titles for a TabLayout; any other view is taken to be a RecyclerView whose
     * children are TextViews, and only rows currently laid out are counted.
     */
    private List<String> texts(View view) {
        shadowOf(getMainLooper()).idle();
        List<String> texts = new ArrayList<>();
        if (view instanceof TabLayout) {
            for (int i = 0; i < ((TabLayout) view).getTabCount(); i++) {
                texts.add(String.valueOf(((TabLayout) view).getTabAt(i).getText()));
            }
        } else {
            for (int i = 0; i < ((RecyclerView) view).getChildCount(); i++) {
                texts.add(((TextView) ((RecyclerView) view).getChildAt(i)).getText().toString());
            }
        }
        return texts;
    }

    /**
     * Pops the next launch recorded by the shadow; each call consumes one, and with none pending
     * the intent is null and getComponent throws.
     */
    private Intent started(Class<?> screen) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Tab titles must come in this order, and each tab must show its page: 0 the sound page, 1 the
     * wallpaper page, 2 the mine page.
     */
    @Test
    public void startShowsThreeTitledPages() {
        assertEquals(Arrays.asList("声音", "壁纸", "我的"), texts(activity.findViewById(R.id.main_tabs)));
        page(0, TwoMainFragment.class);
        page(1, ThreeMainFragment.class);
        page(2, MyMainFragment.class);
    }

    /**
     * The first list shows the cat sounds, rb_two switches to the dog sounds and rb_one back;
     * tapping the second dog row must leave the fragment's player playing.
     */
    @Test
    public void voicePageSwitchesListsAndPlaysTheTappedSound() throws Exception {
        TwoMainFragment voice = page(0, TwoMainFragment.class);
        View recycler = voice.requireView().findViewById(R.id.recycler);
        assertEquals(Arrays.asList("cat_meow.wav", "cat_purr.wav"), texts(recycler));
        voice.requireView().findViewById(R.id.rb_two).performClick();
        assertEquals(Arrays.asList("dog_bark.wav", "dog_howl.wav"), texts(recycler));

        AssetFileDescriptor howl = activity.getAssets().openFd("dogsVoice/dog_howl.wav");
        // Shadow data sources are keyed by file descriptor; naming each one "asset@" plus its
        // offset makes the key built here equal the one built when the fragment opens the same
        // asset for its player.
        DataSource.setFileDescriptorTransform((fd, offset) -> "asset@" + offset);
        // MediaInfo(300, 0) describes a 300 ms clip that prepares with no delay, so the player is
        // ready without advancing the clock.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(howl.getFileDescriptor(), howl.getStartOffset(), howl.getLength()),
                new ShadowMediaPlayer.MediaInfo(300, 0));
        ((RecyclerView) recycler).getChildAt(1).performClick();
        // Read by reflection, so renaming the fragment's mediaPlayer field breaks this test.
        Field player = TwoMainFragment.class.getDeclaredField("mediaPlayer");
        player.setAccessible(true);
        assertTrue(((MediaPlayer) player.get(voice)).isPlaying());

        voice.requireView().findViewById(R.id.rb_one).performClick();
        assertEquals(Arrays.asList("cat_meow.wav", "cat_purr.wav"), texts(recycler));
    }

    /**
     * Tab titles are compared as sets, so their order is free; page(1, WallpaperFragment.class)
     * returns the first such fragment found, which must hold the pictures of the first tab's
     * class.
     */
    @Test
    public void wallpaperPageShowsATabPerClassAndOpensItsPictures() {
        List<String> classes = texts(page(1, ThreeMainFragment.class).requireView().findViewById(R.id.tab_layout));
        assertEquals(new HashSet<>(Arrays.asList("猫咪壁纸", "狗狗壁纸", "萌宠头像")), new HashSet<>(classes));

        RecyclerView grid = (RecyclerView) page(1, WallpaperFragment.class).requireView();
        // getChildCount counts laid-out cells, so exactly two pictures must be on screen for the
        // first class.
        assertEquals(2, grid.getChildCount());
        for (int i = 0; i < 2; i++) {
            grid.getChildAt(i).performClick();
            // Each tap must launch the details screen with the tapped entity under the
            // "wallpaperDetails" extra.
            WallpaperEntity wallpaper = (WallpaperEntity) started(WallpaperDetailsActivity.class).getSerializableExtra("wallpaperDetails");
            assertEquals(classes.get(0), wallpaper.getClasses());
        }
    }

    /**
     * Each row must open its screen; the terms and privacy rows share one activity and differ by
     * the "type" extra, and the privacy launch also carries the current channel.
     */
    @Test
    public void minePageRowsOpenTheirScreens() {
        View mine = page(2, MyMainFragment.class).requireView();
        // With the default channel the ll_gxh row is expected to be visible.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.ll_gxh).getVisibility());
        mine.findViewById(R.id.ll_mine_message).performClick();
        started(FeedbackActivity.class);
        mine.findViewById(R.id.ll_mine_about_us).performClick();
        started(AboutActivity.class);
        mine.findViewById(R.id.ll_mine_tiaokuan).performClick();
        assertEquals("agreement", started(UserPrivacyOrAgreementActivity.class).getStringExtra("type"));
        mine.findViewById(R.id.ll_mine_yinsi).performClick();
        Intent privacy = started(UserPrivacyOrAgreementActivity.class);
        assertEquals("privacy", privacy.getStringExtra("type"));
        assertEquals(App.viterbi_app_channel, privacy.getStringExtra("channelType"));
    }

    /**
     * The change still takes effect after setup because, with the default offscreen limit of one,
     * setup built only pages 0 and 1; the third page's view is made when its tab is selected
     * below.
     */
    @Test
    public void huaweiChannelHidesTheRecommendationRow() {
        // The channel is static and shared by every test in the JVM, so it is restored in finally.
        String channel = App.viterbi_app_channel;
        App.viterbi_app_channel = "huawei";
        try {
            assertEquals(View.GONE, page(2, MyMainFragment.class).requireView().findViewById(R.id.ll_gxh).getVisibility());
        } finally {
            App.viterbi_app_channel = channel;
        }
    }
}
