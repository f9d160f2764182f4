package com.privetix.jallevo.presentation.activity;

import android.app.Activity;
import android.content.Context;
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
import com.privetix.jallevo.databinding.ActivityPhoneBindingBinding;
import com.privetix.paidashicore.JallevoCore;
import com.privetix.paidashicore.bean.Account;

/**
 * The account's phone number (activity_phone_binding): a bound number is shown; otherwise a code
 * is sent to the number given (AccountEvent_sendVerifyCode) and the number is checked with that
 * code (AccountEvent_register_verify_code). A check that signs in ends the screen with RESULT_OK.
 */
public class PhoneBindingActivity extends InjectingActivity {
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
        Account account = JallevoCore.getInstance().getJallevoCoreComponent().provideAccount();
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
            return;
        }
        binding.tvGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = binding.etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.tip(PhoneBindingActivity.this, R.string.login_input_empty);
                    return;
                }
                EventBus2.postCommandEvent(new AccountEvent(AccountEvent.SEND_VERIFY_CODE, phone));
                binding.tvBindingTips.setText(R.string.phone_binding_code_sent);
            }
        });
        binding.btnBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = binding.etPhone.getText().toString().trim();
                String code = binding.etVerify.getText().toString().trim();
                if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
                    ToastUtil.tip(PhoneBindingActivity.this, R.string.login_input_empty);
                    return;
                }
                Bundle args = new Bundle();
                args.putString("account", phone);
                args.putString("verifyCode", code);
                EventBus2.postCommandEvent(new AccountEvent(AccountEvent.REGISTER_JUSTIFY_VERIFY_CODE, args));
            }
        });
    }

    public void onEventMainThread(AccountEvent event) {
        if (AccountEvent.LOGIN_SUCCESS.equals(event.getType())) {
            setResult2(Activity.RESULT_OK);
            finish();
        } else if (AccountEvent.LOGIN_FAIL.equals(event.getType())) {
            ToastUtil.error(this, R.string.phone_binding_failed);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus2.unregister(this);
    }
}
