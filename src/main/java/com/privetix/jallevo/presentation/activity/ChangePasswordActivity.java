/*
 * Checks the three password fields locally, then posts the old and new passwords, each passed
 * through Md5Utils.getMD5, together with the account's bid. The submit button is disabled while
 * the request is pending. A reply code of 0 stores the plain new password in the Account and
 * closes the screen with RESULT_OK. Any other code goes through the same onFail path as a network
 * failure: it re-enables the button and shows the server's msg, or a default text.
 */
package com.privetix.jallevo.presentation.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.privetix.base.core.http.JsonResponseHandler;
import com.privetix.base.net.http.ParamHolder;
import com.privetix.common.core.net.params.RequestParamsFactory;
import com.privetix.common.ui.ToastUtil;
import com.privetix.core.framework.http.HttpRequestClient;
import com.privetix.basiclibrary.util.Md5Utils;
import com.privetix.jallevo.R;
import com.privetix.jallevo.databinding.ActivityChangePasswordBinding;
import com.privetix.paidashicore.bean.Account;

import org.json.JSONObject;

/**
 * Changing the signed-in account's password (activity_change_password): the old password and the
 * new one twice; the account server checks the old one. A change ends the screen with RESULT_OK
 * and the account keeps the new password for its next sign-in.
 */
public class ChangePasswordActivity extends InjectingActivity {
    static final String ACCOUNT_URL = "https://m.host.example/mobile/apps/apps.php";

    HttpRequestClient httpClient;
    RequestParamsFactory requestParamsFactory;
    Account mAccount;

    private ActivityChangePasswordBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChangePasswordBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    public void onInject(Object component) {
        // Fills httpClient, requestParamsFactory and mAccount from this.component before the
        // base's onInject runs.
        this.component.inject(this);
        super.onInject(component);
    }

    @Override
    public void afterInjectView(View view) {
        super.afterInjectView(view);
        binding.titleBar.setTitle(getString(R.string.change_password_title));
        binding.tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    void submit() {
        String oldPassword = binding.etOldPassword.getText().toString();
        final String newPassword = binding.etNewPassword.getText().toString();
        String again = binding.etAgainPassword.getText().toString();
        // The check is for empty, not blank: a password made only of spaces passes it and is sent
        // exactly as typed.
        if (TextUtils.isEmpty(oldPassword) || TextUtils.isEmpty(newPassword) || TextUtils.isEmpty(again)) {
            ToastUtil.tip(this, R.string.login_input_empty);
            return;
        }
        // Only the new password and its repeat are compared here; whether the old password is
        // right is left to the server.
        if (!newPassword.equals(again)) {
            ToastUtil.tip(this, R.string.change_password_not_same);
            return;
        }
        ParamHolder params = requestParamsFactory.create();
        params.put("module", "space");
        params.put("func", "changePassword");
        params.put("bid", mAccount.getBid());
        params.put("oldPassword", Md5Utils.getMD5(oldPassword));
        params.put("newPassword", Md5Utils.getMD5(newPassword));
        // Disabled so that further taps send no second request; both onSuccess and onFail turn it
        // back on.
        binding.tvOk.setEnabled(false);
        httpClient.post(ACCOUNT_URL, params, new JsonResponseHandler() {
            @Override
            protected void onSuccess(JSONObject json) {
                binding.tvOk.setEnabled(true);
                // optInt with a default of -1 treats a missing or non-numeric code as a failure.
                // newPassword is final so that the plain text can reach the account inside this
                // callback.
                if (json.optInt("code", -1) == 0) {
                    mAccount.setPassword(newPassword);
                    ToastUtil.toast(ChangePasswordActivity.this, R.string.change_password_done);
                    setResult2(Activity.RESULT_OK);
                    finish();
                } else {
                    // Reuses onFail with a null error and an empty status. When the reply has no
                    // msg, the default failure text is passed on instead.
                    onFail(null, "", json.optString("msg", getString(R.string.change_password_failed)));
                }
            }

            @Override
            protected void onFail(Throwable error, String statusCode, String errorMsg) {
                binding.tvOk.setEnabled(true);
                ToastUtil.error(ChangePasswordActivity.this,
                        TextUtils.isEmpty(errorMsg) ? getString(R.string.change_password_failed) : errorMsg);
            }
        });
    }
}
