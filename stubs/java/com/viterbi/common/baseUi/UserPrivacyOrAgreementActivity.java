// Stand-in for the maker's base library (not served): the terms or the privacy text, by the extra "type".
package com.viterbi.common.baseUi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

public class UserPrivacyOrAgreementActivity extends Activity {

    public enum PRIVACY { agreement, privacy }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String format = PRIVACY.privacy.name().equals(intent.getStringExtra("type"))
                ? "《%1$s隐私政策》\n%2$s重视您的隐私，只在提供服务所需时使用您的信息。"
                : "《%1$s用户协议》\n%1$s由%2$s提供，使用即表示您同意本协议。";
        TextView text = new TextView(this);
        text.setText(String.format(format, intent.getStringExtra("replayAppName"), intent.getStringExtra("replayCompanyName")));
        setContentView(text);
    }
}
