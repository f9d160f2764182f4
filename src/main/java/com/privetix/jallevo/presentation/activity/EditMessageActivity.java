/*
 * Builds a two-view form in code, a nickname EditText above a save Button, with no layout
 * resource. After injection it fills the field with the account's current nickname. Saving posts
 * the trimmed nickname with the account's bid to the account endpoint (func updateUserInfo). Only
 * a reply code of 0 changes the local Account and closes the screen with RESULT_OK; anything else
 * ends in onFail's error toast, and the screen stays open.
 */
package com.privetix.jallevo.presentation.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.privetix.base.core.http.JsonResponseHandler;
import com.privetix.base.net.http.ParamHolder;
import com.privetix.common.core.net.params.RequestParamsFactory;
import com.privetix.common.ui.ToastUtil;
import com.privetix.core.framework.http.HttpRequestClient;
import com.privetix.jallevo.R;
import com.privetix.paidashicore.bean.Account;

import org.json.JSONObject;

/**
 * Editing the signed-in user's nickname: the account server stores it, then the account holds it
 * and the screen ends with RESULT_OK.
 */
public class EditMessageActivity extends InjectingActivity {
    static final String ACCOUNT_URL = "http://m.host.example/mobile/apps/apps.php";

    HttpRequestClient httpClient;
    RequestParamsFactory requestParamsFactory;
    Account mAccount;

    EditText nicknameInput;
    Button saveButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        nicknameInput = new EditText(this);
        nicknameInput.setHint(R.string.edit_message_nickname);
        form.addView(nicknameInput);
        saveButton = new Button(this);
        saveButton.setText(R.string.edit_message_save);
        form.addView(saveButton);
        setContentView(form);
    }

    @Override
    public void onInject(Object component) {
        this.component.inject(this);
        super.onInject(component);
    }

    @Override
    public void afterInjectView(View view) {
        super.afterInjectView(view);
        // Done here rather than in onCreate because mAccount is set only once injection has run.
        nicknameInput.setText(mAccount.getNickname());
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    void save() {
        // Trimmed before both the empty check and the request, so "  x  " is sent and stored as
        // "x", and input made only of spaces is refused.
        final String nickname = nicknameInput.getText().toString().trim();
        if (TextUtils.isEmpty(nickname)) {
            ToastUtil.tip(this, R.string.login_input_empty);
            return;
        }
        ParamHolder params = requestParamsFactory.create();
        params.put("module", "space");
        params.put("func", "updateUserInfo");
        params.put("bid", mAccount.getBid());
        params.put("nickname", nickname);
        httpClient.post(ACCOUNT_URL, params, new JsonResponseHandler() {
            @Override
            protected void onSuccess(JSONObject json) {
                if (json.optInt("code", -1) == 0) {
                    mAccount.setNickname(nickname);
                    setResult2(Activity.RESULT_OK);
                    finish();
                } else {
                    // optString without a default gives "" when msg is absent, so onFail falls
                    // back to edit_message_failed.
                    onFail(null, "", json.optString("msg"));
                }
            }

            @Override
            protected void onFail(Throwable error, String statusCode, String errorMsg) {
                ToastUtil.error(EditMessageActivity.this,
                        TextUtils.isEmpty(errorMsg) ? getString(R.string.edit_message_failed) : errorMsg);
            }
        });
    }
}
