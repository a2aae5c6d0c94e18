/*
 * Holds the voice page's two list switches, the sound list and its container, found once by id in
 * the constructor; MainActivityTest clicks rb_one and rb_two and reads the recycler's rows by
 * these ids.
 */
package com.mivalio.translate.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.mivalio.translate.R;

public class FraMainTwoBinding {
    public final RadioButton rbOne;
    public final RadioButton rbTwo;
    public final RecyclerView recycler;
    public final ViewGroup container;

    public FraMainTwoBinding(View root) {
        rbOne = root.findViewById(R.id.rb_one);
        rbTwo = root.findViewById(R.id.rb_two);
        recycler = root.findViewById(R.id.recycler);
        container = root.findViewById(R.id.container);
    }
}
