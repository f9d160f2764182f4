package com.privetix.jallevo.presentation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.privetix.core.framework.http.HttpRequestClient;
import com.privetix.paidashicore.bean.Account;
import com.privetix.system.manager.statistics.StatisticsManager;

/**
 * The older home screen, which nothing in the program opens any more: DashboardActivityV2 took its
 * place, and this one hands over to it. Written from its injector (DashboardActivityInjector) and
 * its one reader (AccountCommand, add3DayVip): only what they use.
 */
public class DashboardActivity extends InjectingActivity {

    /**
     * Whether a sign-in on this channel is given three days of VIP; no screen of this program
     * offers it, so it stays false.
     */
    public static boolean add3DayVip;

    Account account;

    HttpRequestClient httpClient;

    Context packageContext;

    StatisticsManager statisticsManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, DashboardActivityV2.class));
        finish();
    }

    @Override
    public void onInject(Object component) {
        this.component.inject(this);
        super.onInject(component);
    }
}
