/*
 * A second VIP purchase screen. It builds one tab per plan name and tracks the chosen index. On
 * confirm it either opens LoginActivity or starts PrivetixPayBaseActivity with the plan's service
 * id and title. The plan ids come from PaiPrePayActivity.PLANS, indexed like the
 * pre_pay_plan_names array. The header's nickname and VIP line are redrawn in onResume, so
 * returning from login or payment shows the current account.
 */
package com.privetix.jallevo.presentation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.privetix.common.core.net.NetState;
import com.privetix.common.core.net.params.RequestParamsFactory;
import com.privetix.core.framework.http.HttpRequestClient;
import com.privetix.jallevo.R;
import com.privetix.jallevo.databinding.ActivityPrePay2Binding;
import com.privetix.jallevo.databinding.TabPrePayBinding;
import com.privetix.paidashicore.JallevoCore;
import com.privetix.paidashicore.bean.Account;
import com.privetix.system.core.account.AccountManager;

import dagger.Lazy;

/**
 * The VIP purchase, second form (activity_pre_pay_2): the account's VIP state on top, the plans as
 * tabs (tab_pre_pay), one chosen; "confirm" pays for it in PrivetixPayBaseActivity, or first signs
 * in when nobody is signed in.
 */
public class PaiPrePayActivity2 extends InjectingActivity {
    AccountManager accountManager;
    HttpRequestClient httpClient;
    RequestParamsFactory requestParamsFactory;
    Lazy<NetState> netStateListener;

    private ActivityPrePay2Binding binding;
    private View[] tabs;
    /**
     * Starts on the last plan, like PaiPrePayActivity.
     */
    private int plan = PaiPrePayActivity.PLANS.length - 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPrePay2Binding.inflate(LayoutInflater.from(this));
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
        binding.titleBar.setTitle(getString(R.string.pre_pay_title));
        final String[] names = getResources().getStringArray(R.array.pre_pay_plan_names);
        // The tab count follows the names array, while a tab index is also used on PLANS, so both
        // must have the same length.
        tabs = new View[names.length];
        for (int i = 0; i < names.length; i++) {
            // With attachToParent true, each tab is appended to llTabContainer in order.
            TabPrePayBinding tab = TabPrePayBinding.inflate(getLayoutInflater(), binding.llTabContainer, true);
            tab.tvVipTime.setText(names[i]);
            final int index = i;
            tab.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    choosePlan(index);
                }
            });
            tabs[i] = tab.getRoot();
        }
        choosePlan(plan);
        binding.btnConfirmChoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A signed-out user is sent to sign in, and plan keeps the choice for the next
                // tap.
                if (!account().isLogined()) {
                    startActivity(new Intent(PaiPrePayActivity2.this, LoginActivity.class));
                    return;
                }
                Intent pay = new Intent(PaiPrePayActivity2.this, PrivetixPayBaseActivity.class);
                // For example, index 3 sends serviceId "vip_year" with names[3] as the title.
                pay.putExtra("serviceId", PaiPrePayActivity.PLANS[plan]);
                pay.putExtra("title", names[plan]);
                startActivity(pay);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        Account account = account();
        // When signed out, the nickname slot shows the sign-in prompt instead.
        binding.llLoginState.tvUserNickName.setText(account.isLogined() ? account.getNickname() : getString(R.string.vip_detail_login));
        // Only a signed-in account with vipStatus 1 is shown as VIP.
        binding.llLoginState.tvVipState.setText(account.isLogined() && account.getVipStatus() == 1
                ? R.string.vip_detail_is_vip : R.string.vip_detail_get_vip);
    }

    private static Account account() {
        // The account is fetched from JallevoCore on each call rather than cached.
        return JallevoCore.getInstance().getJallevoCoreComponent().provideAccount();
    }

    void choosePlan(int index) {
        plan = index;
        for (int i = 0; i < tabs.length; i++) {
            // The selected state lets each tab's state-dependent drawables mark the chosen plan.
            tabs[i].setSelected(i == index);
        }
    }
}
