/*
 * Resolves the views of the "mine" page from its inflated root once, in the constructor, so page
 * code reaches the rows and the switch through fields. BaseActivity.bind creates binding classes
 * reflectively through a public constructor taking one View, so that signature must stay.
 */
package com.mivalio.translate.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.mivalio.translate.R;

public class FraMainMyBinding {
    public final ViewGroup container;
    public final View llMineMessage;
    public final View llMineAboutUs;
    public final View llMineYinsi;
    public final View llMineTiaokuan;
    public final View llGxh;
    /**
     * Typed as CompoundButton, so the view with id st_gxh must be a checkable button or the
     * assignment throws ClassCastException.
     */
    public final CompoundButton stGxh;

    public FraMainMyBinding(View root) {
        container = root.findViewById(R.id.container);
        llMineMessage = root.findViewById(R.id.ll_mine_message);
        llMineAboutUs = root.findViewById(R.id.ll_mine_about_us);
        llMineYinsi = root.findViewById(R.id.ll_mine_yinsi);
        llMineTiaokuan = root.findViewById(R.id.ll_mine_tiaokuan);
        llGxh = root.findViewById(R.id.ll_gxh);
        stGxh = root.findViewById(R.id.st_gxh);
    }
}
