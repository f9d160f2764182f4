/*
 * Shows whether a payment went through and, for a paid order, offers a button that asks the server
 * to open the order's lucky money. afterInjectView renders the outcome from intent extras and
 * wires both buttons. openLuckyMoney disables the open button while its request runs. It writes
 * the amount on success and re-enables the button on any failure, including a server answer whose
 * code is not 0.
 */
package com.privetix.jallevo.presentation.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.privetix.base.core.http.JsonResponseHandler;
import com.privetix.base.net.http.ParamHolder;
import com.privetix.common.core.net.params.RequestParamsFactory;
import com.privetix.common.ui.ToastUtil;
import com.privetix.core.framework.http.HttpRequestClient;
import com.privetix.jallevo.R;
import com.privetix.jallevo.databinding.ActivityPayResultLuckyMoneyBinding;

import org.json.JSONObject;

/**
 * The end of a payment (activity_pay_result_lucky_money), as the pay flow hands it over
 * ("pay_result", "pay_result_title", "pay_result_price", and the order "pay_order_id"). A paid
 * order comes with a lucky money to open: the server says how much it held. "Done" ends the
 * screen.
 */
public class PaiPayResultActivityWithLuckyMoney extends InjectingActivity {
    static final String OPEN_LUCKY_URL = "http://api.service.example/mobile/luckyMoney/open";

    HttpRequestClient httpClient;
    RequestParamsFactory requestParamsFactory;

    private ActivityPayResultLuckyMoneyBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPayResultLuckyMoneyBinding.inflate(LayoutInflater.from(this));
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
        // A missing extra counts as unpaid.
        boolean paid = getIntent().getBooleanExtra("pay_result", false);
        binding.titleBar.setTitle(getString(R.string.pay_result_title));
        binding.tvPayResult.setText(paid ? R.string.pay_result_paid : R.string.pay_result_unpaid);
        if (paid) {
            // The remark is filled from the paid item's title and price only when paid.
            binding.tvRemark.setText(getString(R.string.pay_result_remark,
                    getIntent().getStringExtra("pay_result_title"), getIntent().getStringExtra("pay_result_price")));
        }
        // The lucky money block, and with it btnSplit, is hidden for an unpaid result.
        binding.flLuckyMoney.setVisibility(paid ? View.VISIBLE : View.GONE);
        binding.btnSplit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openLuckyMoney();
            }
        });
        binding.btnChoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    void openLuckyMoney() {
        // Disabling stops repeated taps from sending duplicate requests. Only onFail re-enables
        // it, so after a success the lucky money cannot be opened again.
        binding.btnSplit.setEnabled(false);
        ParamHolder params = requestParamsFactory.create();
        params.put("orderId", getIntent().getStringExtra("pay_order_id"));
        httpClient.get(OPEN_LUCKY_URL, params, new JsonResponseHandler() {
            @Override
            protected void onSuccess(JSONObject json) {
                JSONObject data = json.optJSONObject("data");
                // Success needs code 0 and a data object. A missing code defaults to -1 and counts
                // as failure.
                if (json.optInt("code", -1) == 0 && data != null) {
                    binding.btnMoneyCount.setText(getString(R.string.pay_result_lucky_money, data.optString("money")));
                } else {
                    // A failure reported by the server goes through the same onFail path, which
                    // re-enables the button and shows the server's msg. optString gives "" when
                    // msg is absent.
                    onFail(null, "", json.optString("msg"));
                }
            }

            @Override
            protected void onFail(Throwable error, String statusCode, String errorMsg) {
                binding.btnSplit.setEnabled(true);
                // An empty message, for example "" from a server answer without msg, falls back to
                // the pay_result_lucky_failed string.
                ToastUtil.error(PaiPayResultActivityWithLuckyMoney.this,
                        TextUtils.isEmpty(errorMsg) ? getString(R.string.pay_result_lucky_failed) : errorMsg);
            }
        });
    }
}
