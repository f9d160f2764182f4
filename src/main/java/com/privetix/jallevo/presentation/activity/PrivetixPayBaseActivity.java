/*
 * Lets the user pay for a service named by the "serviceId" extra, showing its title and price from
 * the intent. Every route except the bank builds the same order parameters in orderParams,
 * differing only in sort and payType. Alipay requests the order from the server and pays it
 * through PayTask on a background thread, then handles the answer on the UI thread. WeChat and
 * coins open the order URL in PaiWebViewActivity, and the bank route passes serviceId and bid to
 * BankPayChoiceActivity. The HTTP client, the parameter factory and the bid come from JallevoCore
 * in afterInjectView, so they are null before it runs.
 */
package com.privetix.jallevo.presentation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.privetix.base.core.http.JsonResponseHandler;
import com.privetix.base.net.http.ParamHolder;
import com.privetix.common.core.net.params.RequestParamsFactory;
import com.privetix.common.helper.AsyncRunner;
import com.privetix.common.ui.ToastUtil;
import com.privetix.core.framework.http.HttpRequestClient;
import com.privetix.jallevo.R;
import com.privetix.jallevo.databinding.ActivityPrivetixPayBinding;
import com.privetix.jallevo.infrastructure.pay.AliPayResult;
import com.privetix.paidashicore.JallevoCore;

import org.json.JSONObject;

/**
 * Paying for a service (activity_privetix_pay; extras "serviceId", "title", "price"): by Alipay
 * (the server makes the order, Alipay pays it, and only Alipay's "9000" counts as paid), by a
 * bank (BankPayChoiceActivity), or by WeChat or coins on the order's pay page. The payment's end
 * shows in PaiPayResultActivityWithLuckyMoney.
 */
public class PrivetixPayBaseActivity extends InjectingActivity {
    /**
     * Called with GET for Alipay, and also opened as a web page with the same parameters appended
     * as a query string.
     */
    static final String ORDER_CREATE_URL = "http://api.service.example/mobile/serviceOrder/add";

    private ActivityPrivetixPayBinding binding;
    private HttpRequestClient httpClient;
    private RequestParamsFactory requestParamsFactory;
    private String serviceId;
    private String bid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPrivetixPayBinding.inflate(LayoutInflater.from(this));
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
        httpClient = JallevoCore.getInstance().getJallevoCoreComponent().getHttpRequestClient();
        requestParamsFactory = JallevoCore.getInstance().getJallevoCoreComponent().getRequestParamsFactory();
        bid = JallevoCore.getInstance().getJallevoCoreComponent().provideAccount().getBid();
        serviceId = getIntent().getStringExtra("serviceId");
        binding.titleBar.setTitle(getString(R.string.privetix_pay_title));
        binding.tvServiceTitle.setText(getIntent().getStringExtra("title"));
        binding.tvServicePrice.setText(getIntent().getStringExtra("price"));
        binding.llAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payByAlipay();
            }
        });
        binding.llNetbankpay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PrivetixPayBaseActivity.this, BankPayChoiceActivity.class);
                // The bank screen receives serviceId under the key "order".
                intent.putExtra("order", serviceId);
                intent.putExtra("bid", bid);
                startActivity(intent);
            }
        });
        binding.llWechatpay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // WeChat sends sort "weixin" with payType "71". Coins below send no payType.
                openPayPage("weixin", "71");
            }
        });
        binding.llAipaicoins.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPayPage("privetixBiApp", null);
            }
        });
    }

    /**
     * payType is left out entirely when null, not sent empty. toBid is the current account's bid.
     */
    private ParamHolder orderParams(String sort, String payType) {
        ParamHolder params = requestParamsFactory.create();
        params.put("serviceId", serviceId);
        params.put("sort", sort);
        if (payType != null) {
            params.put("payType", payType);
        }
        params.put("toBid", bid);
        return params;
    }

    void openPayPage(String sort, String payType) {
        Intent intent = new Intent(this, PaiWebViewActivity.class);
        // For example, sort "weixin" gives the order URL, then "?", then the factory's parameters
        // plus serviceId, sort, payType and toBid.
        intent.putExtra("url", ORDER_CREATE_URL + "?" + orderParams(sort, payType).getParamString());
        intent.putExtra("isFromPay", true);
        startActivity(intent);
    }

    void payByAlipay() {
        // The Alipay route uses sort "alipayApp" and payType "20".
        httpClient.get(ORDER_CREATE_URL, orderParams("alipayApp", "20"), new JsonResponseHandler() {
            @Override
            protected void onSuccess(JSONObject json) {
                JSONObject data = json.optJSONObject("data");
                // A reply without a "data" object reuses onFail, so it gets the same order-failed
                // toast as a failed request.
                if (data == null) {
                    onFail(null, "", null);
                    return;
                }
                final String payInfo = data.optString("payInfo");
                final String orderId = data.optString("orderId");
                // PayTask.pay waits for Alipay's answer, so it runs on a background thread, and
                // the answer is passed back to the UI thread.
                AsyncRunner.runOnBackgroundThread(new Runnable() {
                    @Override
                    public void run() {
                        final AliPayResult result = new AliPayResult(new PayTask(PrivetixPayBaseActivity.this).pay(payInfo, true));
                        AsyncRunner.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                onAlipayAnswer(result, orderId);
                            }
                        });
                    }
                });
            }

            @Override
            protected void onFail(Throwable error, String statusCode, String errorMsg) {
                ToastUtil.error(PrivetixPayBaseActivity.this, R.string.privetix_pay_order_failed);
            }
        });
    }

    void onAlipayAnswer(AliPayResult result, String orderId) {
        // A "6001" status shows a cancelled tip and keeps this screen open, so the user can pick
        // another way to pay.
        if ("6001".equals(result.getResultStatus())) {
            ToastUtil.tip(this, R.string.privetix_pay_cancelled);
            return;
        }
        Intent intent = new Intent(this, PaiPayResultActivityWithLuckyMoney.class);
        // Any status other than "6001" opens the result screen. Only "9000" marks it paid, so
        // every other status shows as unpaid.
        boolean paid = "9000".equals(result.getResultStatus());
        intent.putExtra("pay_result", paid);
        // Title, price and order id are sent only for a paid result.
        if (paid) {
            intent.putExtra("pay_result_title", getIntent().getStringExtra("title"));
            intent.putExtra("pay_result_price", getIntent().getStringExtra("price"));
            intent.putExtra("pay_order_id", orderId);
        }
        startActivity(intent);
        // This screen closes once the result screen is started.
        finish();
    }
}
