/*
 * Shows sound names as text rows and marks one chosen position with its own background colour,
 * while every other row gets the neutral colour.
 */
package com.mivalio.translate.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.viterbi.common.base.BaseRecylerAdapter;

import java.util.List;

public class VoiceAdapter extends BaseRecylerAdapter<String> {
    /**
     * NO_POSITION is -1, which no bound row has, so nothing is highlighted until a position is
     * set.
     */
    private int selectedPosition = RecyclerView.NO_POSITION;

    public VoiceAdapter(Context context, List<String> list, int layoutId) {
        super(context, list, layoutId);
    }

    /**
     * Only stores the index; nothing is notified, so the highlight changes on screen only once the
     * caller notifies the adapter or rows are rebound.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    protected void convert(View itemView, int position, String item) {
        ((TextView) itemView).setText(item);
        itemView.setBackgroundColor(position == selectedPosition ? 0xFFFFB74D : 0xFFEEEEEE);
    }
}
