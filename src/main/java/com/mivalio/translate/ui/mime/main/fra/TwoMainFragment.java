/*
 * Shows a two-column grid of sound files read from two asset folders, and two radio buttons switch
 * between the cat and dog sets. initView must run before bindEvent, because bindEvent uses the
 * adapter created there. A tap marks its position, then the event manager's common callback plays
 * that file. The file comes from the folder that matches the checked button and plays through one
 * reused MediaPlayer, which onDestroy releases.
 */
package com.mivalio.translate.ui.mime.main.fra;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivalio.translate.R;
import com.mivalio.translate.databinding.FraMainTwoBinding;
import com.mivalio.translate.ui.adapter.VoiceAdapter;
import com.mivalio.translate.utils.VTBStringUtils;
import com.viterbi.basecore.EventStatConstant;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.utils.LogUtil;
import com.viterbi.common.widget.view.ItemDecorationPading;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TwoMainFragment extends BaseFragment<FraMainTwoBinding, BasePresenter> {

    /**
     * Holds the file names of the set now shown. Item clicks read from it by position, so it has
     * to match what the adapter shows.
     */
    private List<String> list;
    /**
     * Filled once in initView from the asset folder listing. It holds bare file names, with no
     * folder prefix.
     */
    private String[] cats;
    private String[] dogs;
    private VoiceAdapter adapter;
    /**
     * Created on the first play, reused afterwards, and set back to null after it is released.
     */
    private MediaPlayer mediaPlayer;

    public static TwoMainFragment newInstance() {
        return new TwoMainFragment();
    }

    @Override public void bindEvent() {
        binding.rbOne.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbTwo.setOnCheckedChangeListener(onCheckedChangeListener);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener<String>() {
            @Override
            public void onItemClick(View view, int position, String item) {
                // notifyDataSetChanged redraws every row, so the row selected before loses its
                // mark too.
                adapter.setSelectedPosition(position);
                adapter.notifyDataSetChanged();


                VTBEventMgr.getInstance().statEventCommon(getActivity(), new VTBEventMgr.EventCallback() {
                    @Override
                    public void eventFinish() {
                        // The folder prefix is chosen from the radio button at play time and
                        // joined with the name, for example "catsVoice/" plus an entry of list.
                        playAssetWav(mContext, (binding.rbOne.isChecked() ? "catsVoice/" : "dogsVoice/") + list.get(position));
                    }
                });
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        VTBEventMgr.getInstance().statEventTab(getActivity(), EventStatConstant.PAGE_TAB2);
    }

    @Override public int onSetLayoutId() {
        return R.layout.fra_main_two;
    }

    @Override public void onClickCallback(View view) {

    }

    private final CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Checking one button unchecks the other, and that also calls this listener with
            // false. The isChecked guard makes only the newly checked button reload the list.
            if (isChecked) {
                switch (buttonView.getId()) {
                    case R.id.rb_one:
                        // Clearing the selection first keeps the highlighted index from carrying
                        // over into the other set.
                        adapter.setSelectedPosition(RecyclerView.NO_POSITION);
                        list.clear();
                        list.addAll(Arrays.asList(cats));
                        adapter.addAllAndClear(list);
                        break;
                    case R.id.rb_two:
                        adapter.setSelectedPosition(RecyclerView.NO_POSITION);
                        list.clear();
                        list.addAll(Arrays.asList(dogs));
                        adapter.addAllAndClear(list);

                        break;
                }
            }
        }
    };

    @Override
    public void initView() {
        cats = VTBStringUtils.searchAssets(mContext, "catsVoice");
        dogs = VTBStringUtils.searchAssets(mContext, "dogsVoice");

        list = new ArrayList<>();
        // Starts with the cat names. The dog set is loaded only when rb_two gets checked.
        list.addAll(Arrays.asList(cats));

        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false);
        binding.recycler.setLayoutManager(layoutManager);

        binding.recycler.addItemDecoration(new ItemDecorationPading(5));
        adapter = new VoiceAdapter(mContext, list, R.layout.item_voice);
        binding.recycler.setAdapter(adapter);

        VTBEventMgr.getInstance().statEventBanner(getActivity(), binding.container);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping and then releasing frees the native player. Setting it to null keeps later code
        // from touching a released instance.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * 播放assets中的音频文件
     */
    private void playAssetWav(Context context, String name) {
        LogUtil.e("--------------", name);
        // openFd returns a descriptor with an offset and a length because the asset sits inside
        // the package file. The descriptor is closed when the block exits, after setDataSource has
        // used it.
        try (AssetFileDescriptor fileDescriptor = context.getAssets().openFd(name)) {
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            } else {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                // reset returns the player to the idle state, which a new setDataSource requires.
                // Stopping first halts any sound still playing.
                mediaPlayer.reset();
            }
            mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
            // prepare is synchronous, so start can follow at once, but the calling thread waits
            // while the file loads.
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException e) {
            // A missing or unreadable asset only prints the trace, and nothing plays.
            e.printStackTrace();
        }
    }
}
