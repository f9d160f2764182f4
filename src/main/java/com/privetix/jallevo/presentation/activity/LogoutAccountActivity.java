/*
 * Wires three clicks on one layout. Back leaves the screen. Confirm sends the close-account
 * request with the signed-in account's bid. "Known" posts LOGOUT to the account command and
 * leaves. The success panel starts hidden, and LogoutAccountCallback receives this activity to act
 * on the server's reply.
 */
package com.privetix.jallevo.presentation.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.privetix.base.net.http.ParamHolder;
import com.privetix.common.event.EventBus2;
import com.privetix.common.ui.ToastUtil;
import com.privetix.core.framework.http.HttpRequestClient;
import com.privetix.jallevo.R;
import com.privetix.jallevo.application.event.AccountEvent;
import com.privetix.jallevo.databinding.ActivityLogoutAccountBinding;
import com.privetix.paidashicore.bean.Account;

/**
 * Closing the signed-in account (activity_logout_account): once the terms box is ticked, the
 * request goes to the account server; LogoutAccountCallback shows the result. "Known" on the
 * result signs the user out and ends the screen.
 */
public class LogoutAccountActivity extends InjectingActivity {
    static final String ACCOUNT_URL = "http://m.host.example/mobile/apps/apps.php";

    /**
     * Filled by component.inject(this) in onInject during super.onCreate, before any click handler
     * can use them.
     */
    HttpRequestClient mHttpClient;
    Account mAccount;
    ActivityLogoutAccountBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLogoutAccountBinding.inflate(LayoutInflater.from(this));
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
        // Hidden at start, so the confirmation part of the layout is what the user sees first.
        binding.clLogoutAccountSuccess.setVisibility(View.GONE);
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.tvLogoutAccountConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent to the server unless the terms box is ticked.
                if (!binding.cbProtocol.isChecked()) {
                    ToastUtil.tip(LogoutAccountActivity.this, R.string.logout_account_accept_tips);
                    return;
                }
                ParamHolder params = new ParamHolder();
                params.put("module", "space");
                params.put("func", "cancelAccount");
                // The bid comes from the injected signed-in account and names the account the
                // request is about.
                params.put("bid", mAccount.getBid());
                mHttpClient.post(ACCOUNT_URL, params, new LogoutAccountCallback(LogoutAccountActivity.this));
            }
        });
        binding.tvLogoutAccountKnown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sign-out goes to the account command as a command event; the screen finishes
                // without waiting for it.
                EventBus2.postCommandEvent(new AccountEvent(AccountEvent.LOGOUT));
                finish();
            }
        });
    }
}
