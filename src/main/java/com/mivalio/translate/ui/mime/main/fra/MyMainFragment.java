/*
 * Builds the settings-style page. It puts a banner into its container, sends taps on four rows to
 * the feedback, about, user agreement and privacy screens, and passes a switch's checked state to
 * the event manager. The row taps are told apart by view ID in onClickCallback.
 */
package com.mivalio.translate.ui.mime.main.fra;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.mivalio.translate.R;
import com.mivalio.translate.common.App;
import com.mivalio.translate.databinding.FraMainMyBinding;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;

public class MyMainFragment extends BaseFragment<FraMainMyBinding, BasePresenter> {

    public static MyMainFragment newInstance() {
        return new MyMainFragment();
    }

    @Override
    public void initView() {
        VTBEventMgr.getInstance().statEventBanner(getActivity(), binding.container);
    }
    @Override public void bindEvent() {
        // Each row gets the fragment itself as its listener, and all four taps end up in
        // onClickCallback.
        binding.llMineMessage.setOnClickListener(this);
        binding.llMineAboutUs.setOnClickListener(this);
        binding.llMineYinsi.setOnClickListener(this);
        binding.llMineTiaokuan.setOnClickListener(this);

        // For one specific channel value the llGxh row is hidden, so its switch cannot be reached
        // there. On every other channel the row stays as laid out.
        if (App.viterbi_app_channel.equals("huawei")){
            binding.llGxh.setVisibility(View.GONE);
        }

        binding.stGxh.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Every toggle passes the new state, true or false, so the manager hears about
                // turning off as well as turning on.
                VTBEventMgr.getInstance().statEventPersonalType(getActivity(), isChecked);
            }
        });

    }

    @Override public int onSetLayoutId() {
        return R.layout.fra_main_my;
    }

    @Override public void onClickCallback(View view) {
        

        // An ID that matches no case falls through the switch and does nothing.
        switch (view.getId()){
            case R.id.ll_mine_message:
                skipAct(FeedbackActivity.class);
                break;
            case R.id.ll_mine_about_us:
                skipAct(AboutActivity.class);
                break;
            case R.id.ll_mine_tiaokuan:
                Intent agreementIntent = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                // The "type" extra is the enum constant's name as a string, and it tells the
                // screen which text to show. The two "replay" extras pass fixed name strings along
                // with it.
                agreementIntent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.agreement.name());
                agreementIntent.putExtra("replayCompanyName", "示例工作室");
                agreementIntent.putExtra("replayAppName", "萌宠日常助手");
                startActivity(agreementIntent);

                break;

            case R.id.ll_mine_yinsi:
                Intent privacyIntent = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                privacyIntent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.privacy.name());
                privacyIntent.putExtra("replayCompanyName", "示例工作室");
                privacyIntent.putExtra("replayAppName", "萌宠日常助手");
                // Only the privacy branch also passes the app channel, under "channelType". The
                // agreement branch leaves it out.
                privacyIntent.putExtra("channelType", App.viterbi_app_channel);
                startActivity(privacyIntent);

                break;
        }
    }

}
