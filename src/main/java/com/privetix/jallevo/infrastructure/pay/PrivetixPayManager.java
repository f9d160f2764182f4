/*
 * Starts the app's payment flows. For coin and Alipay payments it creates an order on the server
 * and hands the returned order data to the matching screen or payment SDK; it also launches the
 * WeChat request, the net bank screen and the in-app web payment page. The constructor fills the
 * HTTP client, parameter factory and account manager from the application's injection component,
 * and both order requests send the account manager's getBId value as toBid. Alipay results are
 * read on a background thread and routed to a result screen, a toast, an app-wide refresh or the
 * web payment page.
 */
package com.privetix.jallevo.infrastructure.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Keep;

import com.privetix.core.framework.http.HttpRequestClient;
import com.privetix.base.core.http.JsonResponseHandler;
import com.privetix.base.net.http.ParamHolder;
import com.privetix.common.util.SubtitleInfo;
import com.privetix.common.core.net.params.RequestParamsFactory;
import com.privetix.util.CryptoUtils;
import com.privetix.common.helper.AsyncRunner;
import com.privetix.common.ui.ToastUtil;
import com.privetix.jallevo.com.JallevoApplication;
import com.privetix.jallevo.application.Bean.AliPayPayment;
import com.privetix.jallevo.application.Bean.PayOrder;
import com.privetix.jallevo.presentation.activity.PriveTixCoinsPayActivity;
import com.privetix.jallevo.presentation.activity.BankPayChoiceActivity;
import com.privetix.jallevo.presentation.activity.PaiPayResultActivity;
import com.privetix.jallevo.presentation.activity.PaiWebViewActivity;
import com.privetix.system.core.account.AccountManager;
import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class PrivetixPayManager {

    private static final String PARTNER_ID = "YOUR_WECHAT_PARTNER_ID";
    public static final String ORDER_CREATE_URL = "http://api.service.example/mobile/serviceOrder/add";
    public static final String ORDER_STATUS_URL = "http://api.service.example/mobile/order/status";
    public static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    public static final String OPEN_LUCKY_URL = "http://api.service.example/mobile/luckyMoney/open";


    /**
     * These fields are filled in by the injection component during construction; each is
     * package-visible so the members injector can assign it directly.
     */
    @Inject
    HttpRequestClient httpClient;
    @Inject
    RequestParamsFactory requestParamsFactory;
    @Inject
    AccountManager mAccount;

    /**
     * Holds the handle returned by the most recent httpClient.get; each new order request replaces
     * it.
     */
    private SubtitleInfo request;

    public PrivetixPayManager(Activity activity) {
        // Injection must run before any other method, because every method except startNetBankPay
        // and startWeChatPay reads the injected fields.
        JallevoApplication.getInstance().getJallevoHostComponent().inject(this);
    }


    /**
     * 创建充值订单并跳转到充值币支付界面
     *
     * @param serviceId 充值服务的id
     */
    public void startPrivetixCoinPay(final Context context, String serviceId) {
        ParamHolder paramHolder = requestParamsFactory.create();
        paramHolder.put("serviceId", serviceId);
        paramHolder.put("sort", "privetixBiApp");
        paramHolder.put("toBid", mAccount.getBId());
        // The request is asynchronous; the coin payment screen starts only from onSuccess, after
        // the server returns the order under "data".
        request = httpClient.get(ORDER_CREATE_URL, paramHolder, new JsonResponseHandler() {
            @Override
            protected void onFail(Throwable error, String status, String statusInfo) {
                ToastUtil.error(JallevoApplication.getInstance().getApplicationContext(), "金币支付请求失败");
            }
            @Override
            protected void onSuccess(JSONObject jsonObject) {
                try {
                    JSONObject data = jsonObject.getJSONObject("data");
                    PayOrder info = new PayOrder(data);
                    Intent intent = new Intent(context, PriveTixCoinsPayActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("info", info);
                    intent.putExtras(bundle);
                    // context may be any Context, such as the application, and starting an
                    // activity from outside an Activity requires FLAG_ACTIVITY_NEW_TASK.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // onFail shows its fixed toast text, so a parse error looks the same to the
                    // user as a network failure.
                    onFail(null,"","解析服务器数据出错！");
                    return;
                }


            }
        });

    }


    /**
     * 启动支付宝支付
     *
     * @param serviceId 提交服务器订单服务号
     */
    @Keep
    public void startAlipay(final Activity activity, String serviceId) {
        // Unlike the coin flow, this request adds payType "20", the same value that the web
        // fallback later reuses.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("serviceId", serviceId);
        map.put("sort", "alipayApp");
        map.put("payType", "20");
        map.put("toBid", mAccount.getBId());
        ParamHolder paramHolder = requestParamsFactory.create(map);
        request = httpClient.get(ORDER_CREATE_URL, paramHolder, new JsonResponseHandler() {
            @Override
            protected void onFail(Throwable error, String status, String statusInfo) {
                ToastUtil.error(JallevoApplication.getInstance().getApplicationContext(), "支付宝支付请求失败");
            }

            @Override
            protected void onSuccess(JSONObject jsonObject) {
                try {
                    JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                    final AliPayPayment aliPayPayment = new AliPayPayment(jsonObject1);
                    // payInfo from the server response is passed unchanged to PayTask.pay.
                    final String payInfo = aliPayPayment.getPayInfo();

                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            // PayTask.pay blocks until the Alipay flow ends, which is why this
                            // runnable goes to AsyncRunner instead of running inside the response
                            // callback.
                            PayTask alipay = new PayTask(activity);
                            Log.e("@@@@","执行到了打开app");
                            // The second argument asks the SDK to show its loading indicator while
                            // paying.
                            String result = alipay.pay(payInfo, true);
                            AliPayResult payResult = new AliPayResult(result);
                            payResult.getResult();
                            // resultStatus comes from parsing the raw result string, and each
                            // branch below handles one status code.
                            String resultStatus = payResult.getResultStatus();
                            if (TextUtils.equals(resultStatus, "9000")) {// 支付成功

                                Intent intent = new Intent(activity, PaiPayResultActivity.class);
                                intent.putExtra("pay_result", true);
                                intent.putExtra("pay_result_title", aliPayPayment.getSubject());
                                intent.putExtra("pay_result_price", aliPayPayment.getTotal_fee());
                                // pay_result_type is always 3 for this flow, and the title and
                                // price come from the server's order data.
                                intent.putExtra("pay_result_type", 3);
                                activity.startActivity(intent);

                            } else if (TextUtils.equals(resultStatus, "4000")) {
                                // 改为打开h5支付页面
                                String bid = mAccount.getBId();
                                // Status 4000 falls back to the web payment page, rebuilding the
                                // order with the same service id, channel "alipay", payType "20"
                                // and the current getBId value.
                                openPayWebPage(activity, serviceId, "alipay", "20", bid);

                            } else if (TextUtils.equals(resultStatus, "8000")) {// 支付结果确认中
                                ToastUtil.tip(JallevoApplication.getInstance().getApplicationContext(), "支付结果确认中");
                                // After the toast, the application closes its payment screens and
                                // refreshes status, since the outcome is not yet known.
                                JallevoApplication.getInstance().removeAllPayActivityAndRefreshStatus();

                            } else if (TextUtils.equals(resultStatus, "6001")) {// 支付取消
                                ToastUtil.tip(activity, "已取消支付");
                            } else { // 支付失败
                                // Any status not matched above, including an empty one, is shown
                                // as a failed payment.
                                Intent intent = new Intent(activity, PaiPayResultActivity.class);
                                intent.putExtra("pay_result", false);
                                activity.startActivity(intent);
                            }
                        }
                    };
                    AsyncRunner.runOnAsyncThread(payRunnable);
                } catch (JSONException e) {
                    e.printStackTrace();
                    onFail(null, "","解析服务器数据出错！");
                    return;
                }

            }
        });


    }


    /**
     * 启动网银支付
     */
    public void startNetBankPay(final Activity activity, String bank, String bid) {
        // No server call happens here: the bank string goes to BankPayChoiceActivity under the key
        // "order", together with bid.
        Intent intent = new Intent(activity, BankPayChoiceActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("order", bank);
        bundle.putString("bid", bid);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }


    /**
     * 发起微信支付请求
     *
     * @return 请求是否发送成功
     */
    public boolean startWeChatPay(Context context, String nonceStr, String prepayId, String timeStamp, String sign) {
        // 打开微信APP
        final IWXAPI wxapi = WXAPIFactory.createWXAPI(context, null);
        // The app id is registered with WeChat before sending, and the same id goes into the
        // request.
        wxapi.registerApp(WECHAT_APP_ID);
        PayReq payReq = new PayReq();
        payReq.appId = WECHAT_APP_ID;
        payReq.partnerId = PARTNER_ID;
        // Only the four caller values vary per payment; app id, partner id and package are the
        // same for every request.
        payReq.packageValue = "Sign=WXPay";
        payReq.nonceStr = nonceStr;
        payReq.prepayId = prepayId;
        payReq.timeStamp = timeStamp;
        payReq.sign = sign;
        // true only means the request was handed to WeChat; this method does not return the
        // payment outcome.
        return wxapi.sendReq(payReq);
    }

    /**
     * 打开h5支付页面
     *
     * @param serviceId 商品标识
     * @param sort      支付方式
     * @param payType   支付类型，可为空
     * @param toBid     充值对象
     */
    final void openPayWebPage(Activity activity, String serviceId, String sort, String payType, String toBid) {
        ParamHolder paramHolder = requestParamsFactory.create();
        paramHolder.put("serviceId", serviceId);
        paramHolder.put("sort", sort);
        // payType is left out of the parameters when it is null or empty.
        if (!CryptoUtils.isEmptyOrNull(payType))
            paramHolder.put("payType", payType);
        paramHolder.put("toBid", toBid);
        String url = ORDER_CREATE_URL;
        // The encoded parameters are appended after "&" to the order creation address, and the web
        // screen loads that address with isFromPay set.
        url = url + "&" + paramHolder.getParamString();
        Intent intent = new Intent(activity, PaiWebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putBoolean("isFromPay", true);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
