/*
 * Lets the user pick one of four VIP plans and pays for it through the Alipay SDK's PayTask.
 * PLANS, the plan views and the pre_pay_plan_names array are parallel by index, and plan holds the
 * chosen index that pay reads. pay runs the blocking PayTask call on a background thread and hands
 * the raw result string back to the UI thread, where onPayAnswer decides between success and a
 * toast.
 */
package com.privetix.jallevo.presentation.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.privetix.common.core.net.params.RequestParamsFactory;
import com.privetix.common.event.EventBus2;
import com.privetix.common.helper.AsyncRunner;
import com.privetix.common.ui.ToastUtil;
import com.privetix.core.framework.http.HttpRequestClient;
import com.privetix.jallevo.R;
import com.privetix.jallevo.application.event.AccountEvent;
import com.privetix.jallevo.databinding.ActivityPrePayBinding;
import com.privetix.jallevo.presentation.titlebar.TitleBar;
import com.privetix.system.core.account.AccountManager;

/**
 * The VIP purchase (activity_pre_pay): the plans (a month, three months, half a year, a year),
 * one of them chosen, and the payment through Alipay. Only a payment that Alipay answers as paid
 * (resultStatus 9000) refreshes the account's VIP state and ends the screen with RESULT_OK; any
 * other answer leaves everything as it was.
 */
public class PaiPrePayActivity extends InjectingActivity {
    public static final String EXTRA_FROM = "from";
    /**
     * Service ids in the same order as the plan views. PaiPrePayActivity2 also indexes this array.
     */
    static final String[] PLANS = {"vip_month", "vip_three_months", "vip_half_year", "vip_year"};

    HttpRequestClient httpClient;
    RequestParamsFactory requestParamsFactory;
    AccountManager accountManager;
    private ActivityPrePayBinding binding;
    private TextView[] planViews;
    /**
     * Starts on the last plan, index 3, "vip_year".
     */
    private int plan = PLANS.length - 1;

    /**
     * Opens the purchase; from tells which place of the app sent the user.
     */
    public static void startVipActivity(Activity activity, int from) {
        Intent intent = new Intent(activity, PaiPrePayActivity.class);
        intent.putExtra(EXTRA_FROM, from);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPrePayBinding.inflate(LayoutInflater.from(this));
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
        binding.titleBar.setOnBackCall(new TitleBar.OnBackCall() {
            @Override
            public void onBack() {
                finish();
            }
        });
        planViews = new TextView[]{binding.tvCostAMonth, binding.tvCostThreeMonths,
                binding.tvCostHalfYear, binding.tvCostAYear};
        // The array needs at least as many entries as there are plan views, or the loop throws
        // ArrayIndexOutOfBoundsException.
        String[] names = getResources().getStringArray(R.array.pre_pay_plan_names);
        for (int i = 0; i < planViews.length; i++) {
            final int index = i;
            planViews[i].setText(names[i]);
            planViews[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    choosePlan(index);
                }
            });
        }
        // Runs the normal selection for the default plan, so one plan is shown selected and priced
        // before any tap.
        choosePlan(plan);
        binding.btnConfirmChoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pay();
            }
        });
    }

    void choosePlan(int index) {
        plan = index;
        for (int i = 0; i < planViews.length; i++) {
            planViews[i].setSelected(i == index);
        }
        // The cost line copies the chosen plan's label; choosing index 0 shows names[0].
        binding.tvCost.setText(planViews[index].getText());
    }

    void pay() {
        // Built from plan at tap time, for example plan 3 gives "service=vip_year".
        final String order = "service=" + PLANS[plan];
        AsyncRunner.runOnBackgroundThread(new Runnable() {
            @Override
            public void run() {
                // PayTask.pay blocks until the Alipay flow ends, so it must run off the main
                // thread.
                final String answer = new PayTask(PaiPrePayActivity.this).pay(order, true);
                // Back on the UI thread, because onPayAnswer shows a toast, sets the result and
                // finishes the activity.
                AsyncRunner.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onPayAnswer(answer);
                    }
                });
            }
        });
    }

    void onPayAnswer(String answer) {
        // Success is a substring match on the raw result. A null result or any other status ends
        // in the toast.
        if (answer != null && answer.contains("resultStatus={9000}")) {
            // The refresh event is posted before the screen closes, so listeners reload the
            // account's VIP state.
            EventBus2.postCommandEvent(new AccountEvent(AccountEvent.VIP_REFRESH_EVENT));
            setResult2(Activity.RESULT_OK);
            finish();
        } else {
            ToastUtil.error(this, R.string.pre_pay_unpaid);
        }
    }
}
