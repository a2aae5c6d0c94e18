// Stand-in for the maker's base library (not served): a screen bound to its layout's binding class.
package com.viterbi.common.base;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import java.lang.reflect.ParameterizedType;

public abstract class BaseActivity<VB, P extends BasePresenter> extends FragmentActivity implements View.OnClickListener {
    protected VB binding;
    protected P presenter;
    protected FragmentActivity mContext = this;

    public abstract void initView();

    public abstract void bindEvent();

    public abstract void onClickCallback(View view);

    protected void setDataBindingLayout(int layoutId) {
        View root = getLayoutInflater().inflate(layoutId, null);
        setContentView(root);
        binding = bind(this, root);
        initView();
        bindEvent();
    }

    protected void createPresenter(P presenter) {
        this.presenter = presenter;
    }

    /** This stand-in shows no loading dialog, so there is none to hide. */
    public void hideLoadingDialog() {
    }

    @Override
    public void onClick(View view) {
        onClickCallback(view);
    }

    @SuppressWarnings("unchecked")
    static <VB> VB bind(Object screen, View root) {
        Class<VB> type = (Class<VB>) ((ParameterizedType) screen.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            return type.getConstructor(View.class).newInstance(root);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
