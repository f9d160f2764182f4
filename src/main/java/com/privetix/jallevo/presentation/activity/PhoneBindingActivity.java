/*
 * Shows the phone number bound to the signed-in account, or walks the user through binding a new
 * one. When no number is bound, the user first asks for a code, which is posted on EventBus2, and
 * then submits the number and code. The check of the code comes back on the main looper, and a
 * passing answer calls bind. bind posts to the account server and, on code 0, stores the number on
 * the injected account, sets RESULT_OK and closes.
 */
package com.privetix.jallevo.presentation.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.privetix.base.core.http.JsonResponseHandler;
import com.privetix.base.net.http.ParamHolder;
import com.privetix.common.core.net.params.RequestParamsFactory;
import com.privetix.common.event.EventBus2;
import com.privetix.common.ui.ToastUtil;
import com.privetix.core.framework.http.HttpRequestClient;
import com.privetix.framework.mvc.core.CommandResponse;
import com.privetix.framework.mvc.core.CommandResponseListener;
import com.privetix.framework.mvc.core.ThreadMode;
import com.privetix.jallevo.R;
import com.privetix.jallevo.application.event.AccountEvent;
import com.privetix.jallevo.databinding.ActivityPhoneBindingBinding;
import com.privetix.paidashicore.JallevoCore;
import com.privetix.paidashicore.bean.Account;

import org.json.JSONObject;

/**
 * The account's phone number (activity_phone_binding): a bound number is shown; otherwise a code
 * is sent to the number given (AccountEvent_sendVerifyCode) and the number is checked with that
 * code (AccountEvent_register_verify_code). A good code binds the number on the account server
 * (func=bindPhone), the account keeps it and the screen ends with RESULT_OK.
 */
public class PhoneBindingActivity extends InjectingActivity {
    /**
     * This injected account gives bind its bid and receives the new phone. The bound-or-not check
     * in afterInjectView reads its own Account from JallevoCore.
     */
    Account account;
    HttpRequestClient httpClient;
    RequestParamsFactory requestParamsFactory;
    Context packagecontext;

    private ActivityPhoneBindingBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPhoneBindingBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    public void onInject(Object component) {
        this.component.inject(this);
        super.onInject(component);
    }

    @Override
    public void afterInjectView(View view) {
        super.afterInjectView(view);
        Account account = JallevoCore.getInstance().getJallevoCoreComponent().provideAccount();
        // A number counts as bound only when the account is signed in and its phone is not empty.
        // A signed-out account with a stored phone still gets the binding form.
        boolean bound = account.isLogined() && !TextUtils.isEmpty(account.getPhone());
        binding.llHasBinding.setVisibility(bound ? View.VISIBLE : View.GONE);
        binding.llNotBinding.setVisibility(bound ? View.GONE : View.VISIBLE);
        if (bound) {
            binding.tvNumber.setText(account.getPhone());
            binding.btnBottom.setText(R.string.phone_binding_done);
            binding.btnBottom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            // A bound account gets only a "done" button that closes the screen, so none of the
            // code and number listeners below are set.
            return;
        }
        binding.tvGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number is trimmed before the empty check, so input made only of spaces is
                // rejected.
                String phone = binding.etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.tip(PhoneBindingActivity.this, R.string.login_input_empty);
                    return;
                }
                EventBus2.postCommandEvent(new AccountEvent(AccountEvent.SEND_VERIFY_CODE, phone));
                // The tip changes as soon as the request is posted, not when any answer arrives,
                // and no failure of the send is reported here.
                binding.tvBindingTips.setText(R.string.phone_binding_code_sent);
            }
        });
        binding.btnBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // final, because the response listener passes this exact trimmed number to bind
                // once the code check passes.
                final String phone = binding.etPhone.getText().toString().trim();
                String code = binding.etVerify.getText().toString().trim();
                if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
                    ToastUtil.tip(PhoneBindingActivity.this, R.string.login_input_empty);
                    return;
                }
                Bundle args = new Bundle();
                args.putString("account", phone);
                args.putString("verifyCode", code);
                // The command runs on an async thread, and its response is delivered on the main
                // looper, so the toast and the bind call below run on the UI thread.
                EventBus2.postCommandEvent(new AccountEvent(AccountEvent.REGISTER_JUSTIFY_VERIFY_CODE, args), new CommandResponseListener() {
                    @Override
                    public void onCommandResponse(CommandResponse response) {
                        if (response.getStatus().isSuccess()) {
                            bind(phone);
                        } else {
                            ToastUtil.error(PhoneBindingActivity.this, R.string.phone_binding_failed);
                        }
                    }
                }, ThreadMode.asyncThread, Looper.getMainLooper());
            }
        });
    }

    /**
     * Needs requestParamsFactory, httpClient and account to have been injected. It sends module
     * "space", func "bindPhone", the account's bid and the number to
     * ChangePasswordActivity.ACCOUNT_URL.
     */
    void bind(final String phone) {
        ParamHolder params = requestParamsFactory.create();
        params.put("module", "space");
        params.put("func", "bindPhone");
        params.put("bid", account.getBid());
        params.put("phone", phone);
        httpClient.post(ChangePasswordActivity.ACCOUNT_URL, params, new JsonResponseHandler() {
            @Override
            protected void onSuccess(JSONObject json) {
                // Only a "code" of 0 counts as success. A missing code reads as -1, so a reply
                // without one takes the failure path.
                if (json.optInt("code", -1) == 0) {
                    account.setPhone(phone);
                    // The result is set before finish so the caller receives RESULT_OK.
                    setResult2(Activity.RESULT_OK);
                    finish();
                } else {
                    // A reply with a non-zero code reuses onFail, so a bad code and a failed
                    // request show the same toast.
                    onFail(null, "", null);
                }
            }

            @Override
            protected void onFail(Throwable error, String statusCode, String errorMsg) {
                ToastUtil.error(PhoneBindingActivity.this, R.string.phone_binding_failed);
            }
        });
    }
}
