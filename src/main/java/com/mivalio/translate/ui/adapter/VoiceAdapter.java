package com.mivalio.translate.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.viterbi.common.base.BaseRecylerAdapter;

import java.util.List;

public class VoiceAdapter extends BaseRecylerAdapter<String> {
    private int se = -1;

    public VoiceAdapter(Context context, List<String> list, int layoutId) {
        super(context, list, layoutId);
    }

    public void setSe(int se) {
        this.se = se;
    }

    @Override
    protected void convert(View itemView, int position, String item) {
        ((TextView) itemView).setText(item);
        itemView.setBackgroundColor(position == se ? 0xFFFFB74D : 0xFFEEEEEE);
    }
}
