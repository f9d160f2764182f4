/*
 * Every sign-in route ends in one of two places. Either the account command answers with an
 * AccountEvent handled in onEventMainThread, or a WeChat, Huawei or register screen started for a
 * result returns RESULT_OK to onActivityResult2. Both places pass RESULT_OK on and finish.
 * Password sign-in disables its button until a failure event turns it back on. The screen
 * registers on the event bus in onCreate and unregisters in onDestroy, so command answers reach it
 * only in between.
 */
package com.privetix.jallevo.presentation.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.privetix.common.core.net.params.RequestParamsFactory;
import com.privetix.common.event.EventBus2;
import com.privetix.common.ui.ToastUtil;
import com.privetix.core.framework.http.HttpRequestClient;
import com.privetix.jallevo.R;
import com.privetix.jallevo.application.event.AccountEvent;
import com.privetix.jallevo.databinding.ActivityLoginBinding;
import com.privetix.paidashicore.bean.Account;
import com.privetix.system.config.ShareConfig;
import com.privetix.system.service.login.loginer.PrivetixLoginerByQQ;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

/**
 * Sign-in (activity_login): account and password go to the account command
 * (AccountEvent_login), QQ through the QQ SDK and then the account command
 * (AccountEvent_login_qq), WeChat and Huawei through their own sign-in screens. A sign-in ends
 * the screen with RESULT_OK; the terms box must be ticked first.
 */
public class LoginActivity extends InjectingActivity {
    /**
     * onActivityResult2 never checks these codes and treats any RESULT_OK the same, so a finished
     * registration also ends this screen as signed in.
     */
    private static final int REQUEST_REGISTER = 1;
    private static final int REQUEST_OUTER_LOGIN = 2;

    /**
     * These are read only after onInject has run component.inject(this); afterInjectView reads
     * account to prefill the name field.
     */
    Account account;
    HttpRequestClient httpClient;
    RequestParamsFactory requestParamsFactory;
    ShareConfig shareConfig;
    Context packagecontex;
    PrivetixLoginerByQQ mPrivetixLoginerByQQ;

    private ActivityLoginBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginBinding.inflate(LayoutInflater.from(this));
        // setContentView runs afterInjectView, which uses binding, so binding has to be assigned
        // first.
        setContentView(binding.getRoot());
        EventBus2.register(this);
    }

    @Override
    public void onInject(Object component) {
        this.component.inject(this);
        super.onInject(component);
    }

    @Override
    public void afterInjectView(View view) {
        super.afterInjectView(view);
        // Prefills the stored account name when there is one; nothing here fills the password.
        if (!TextUtils.isEmpty(account.getAccount())) {
            binding.accountInput.setText(account.getAccount());
        }
        binding.btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
        binding.btnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Registration is the one route not gated on the terms box.
                startActivityForResult(new Intent(LoginActivity.this, RegisterActivity.class), REQUEST_REGISTER);
            }
        });
        binding.btnQQLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkProtocol()) {
                    loginQQ();
                }
            }
        });
        binding.btnWxLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkProtocol()) {
                    startActivityForResult(new Intent(LoginActivity.this, PaiWxLoginActivity.class), REQUEST_OUTER_LOGIN);
                }
            }
        });
        binding.btnHuaweiLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkProtocol()) {
                    startActivityForResult(new Intent(LoginActivity.this, PaiHWLoginActivity.class), REQUEST_OUTER_LOGIN);
                }
            }
        });
    }

    private boolean checkProtocol() {
        if (!binding.cbProtocol.isChecked()) {
            ToastUtil.tip(this, R.string.login_accept_protocol);
            return false;
        }
        return true;
    }

    void login() {
        // Only the name is trimmed; the password is sent exactly as typed, spaces included.
        String name = binding.accountInput.getText().toString().trim();
        String password = binding.passwordInput.getText().toString();
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(password)) {
            ToastUtil.tip(this, R.string.login_input_empty);
            return;
        }
        // The empty-field check comes first, so with both an empty field and an unticked box the
        // user sees the empty-input hint.
        if (!checkProtocol()) {
            return;
        }
        Bundle args = new Bundle();
        args.putString("account", name);
        args.putString("password", password);
        // Disabled so that repeated taps do not post duplicate commands; only a LOGIN_FAIL event
        // enables it again.
        binding.btnLogin.setEnabled(false);
        EventBus2.postCommandEvent(new AccountEvent(AccountEvent.LOGIN, args));
    }

    private void loginQQ() {
        // A QQ SDK instance is created on each tap, from ShareConfig's app id and the package
        // context.
        Tencent tencent = Tencent.createInstance(shareConfig.getQQLoginAppId(), packagecontex);
        tencent.login(this, "all", new IUiListener() {
            @Override
            public void onComplete(Object response) {
                try {
                    // A failed cast or a missing openid or access_token key falls into the catch,
                    // which shows the failure toast and posts nothing.
                    JSONObject json = (JSONObject) response;
                    Bundle args = new Bundle();
                    args.putString("openid_qq", json.getString("openid"));
                    args.putString("token_qq", json.getString("access_token"));
                    EventBus2.postCommandEvent(new AccountEvent(AccountEvent.LOGIN_QQ, args));
                } catch (Exception e) {
                    ToastUtil.error(LoginActivity.this, R.string.login_failed);
                }
            }

            @Override
            public void onError(UiError error) {
                ToastUtil.error(LoginActivity.this, R.string.login_failed);
            }

            // Cancelling the QQ screen leaves silently, with no toast.
            @Override
            public void onCancel() {
            }
        });
    }

    public void onEventMainThread(AccountEvent event) {
        // LOGIN_SUCCESS ends the screen whichever route started the sign-in; event types other
        // than success and failure are ignored.
        if (AccountEvent.LOGIN_SUCCESS.equals(event.getType())) {
            setResult2(Activity.RESULT_OK);
            finish();
        } else if (AccountEvent.LOGIN_FAIL.equals(event.getType())) {
            // Enables the button again so the user can retry after the toast.
            binding.btnLogin.setEnabled(true);
            ToastUtil.error(this, R.string.login_failed);
        }
    }

    @Override
    public void onActivityResult2(int requestCode, int resultCode, Intent data) {
        super.onActivityResult2(requestCode, resultCode, data);
        // Any other result code, such as a cancelled WeChat or Huawei screen, keeps this screen
        // open.
        if (resultCode == Activity.RESULT_OK) {
            setResult2(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus2.unregister(this);
    }
}
