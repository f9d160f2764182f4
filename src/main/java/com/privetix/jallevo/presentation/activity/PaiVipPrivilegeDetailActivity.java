/*
 * Shows the VIP privileges with a call to action matched to the account, using three pairs of
 * views: sign in, get VIP and is VIP. afterInjectView gives both views of a pair the same
 * listener. onResume works out which pair is visible.
 */
package com.privetix.jallevo.presentation.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.privetix.jallevo.R;
import com.privetix.jallevo.databinding.ActivityVipPrivilegeDetailBinding;
import com.privetix.paidashicore.JallevoCore;
import com.privetix.paidashicore.bean.Account;
import com.privetix.system.core.account.AccountManager;

/**
 * What a VIP gets (activity_vip_privilege_detail), with the step the account is at: signed out,
 * "sign in"; signed in without VIP, "get VIP" (the VIP purchase); a VIP, the VIP mark. The
 * account's VIP state decides; it is read again each time the screen shows.
 */
public class PaiVipPrivilegeDetailActivity extends InjectingActivity {
    /**
     * Sent as the "from" extra so the purchase screen can tell it was opened from here.
     */
    static final int FROM_PRIVILEGE_DETAIL = 3;

    AccountManager accountManager;

    private ActivityVipPrivilegeDetailBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVipPrivilegeDetailBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    public void onInject(Object component) {
        injector.inject(this);
        super.onInject(component);
    }

    @Override
    public void afterInjectView(View view) {
        super.afterInjectView(view);
        binding.titleBar.setTitle(getString(R.string.vip_detail_title));
        View.OnClickListener login = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After sign-in returns, onResume redraws the pairs for the new state.
                startActivity(new android.content.Intent(PaiVipPrivilegeDetailActivity.this, LoginActivity.class));
            }
        };
        binding.ivLoginNow.setOnClickListener(login);
        binding.ivLoginNow2.setOnClickListener(login);
        View.OnClickListener getVip = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PaiPrePayActivity.startVipActivity(PaiVipPrivilegeDetailActivity.this, FROM_PRIVILEGE_DETAIL);
            }
        };
        binding.ivGetVipNow.setOnClickListener(getVip);
        binding.ivGetVipNow2.setOnClickListener(getVip);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Account account = JallevoCore.getInstance().getJallevoCoreComponent().provideAccount();
        boolean logined = account.isLogined();
        // VIP requires being signed in and a vipStatus of 1.
        boolean vip = logined && account.getVipStatus() == 1;
        // The three conditions exclude one another, so exactly one pair is visible: signed out,
        // signed in without VIP, or VIP.
        show(!logined, binding.ivLoginNow, binding.ivLoginNow2);
        show(logined && !vip, binding.ivGetVipNow, binding.ivGetVipNow2);
        show(vip, binding.ivImVip, binding.ivImVip2);
    }

    /**
     * Applies the same visibility to every view passed in.
     */
    private static void show(boolean visible, View... views) {
        for (View view : views) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
