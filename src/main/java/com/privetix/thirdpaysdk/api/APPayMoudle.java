/*
 * Places and pays orders over HTTP. Both entry points post the shared order fields from
 * orderParams to the pay center, read a JSON answer that carries a numeric code, and report the
 * outcome through the callback. payToThird then hands the answer's payInfo to the chosen channel's
 * API: for APPayType.Alipay it calls that API on the HTTP callback's thread, and for the other two
 * types it posts the call to the main thread. Each outcome this class reports goes through
 * succeed, fail or cancel, which post to mainHandler.
 */
package com.privetix.thirdpaysdk.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.privetix.thirdpaysdk.base.APPayController;
import com.privetix.thirdpaysdk.open.APPayCallback;
import com.privetix.thirdpaysdk.open.APPayInfo;
import com.privetix.thirdpaysdk.open.APPayType;
import com.privetix.thirdpaysdk.utils.APHttpNetUtil;
import com.privetix.thirdpaysdk.utils.HttpCallBackListener;
import com.privetix.thirdpaysdk.utils.PayConstant;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Pays an order. payToThird asks the pay center to place the order for one channel (20 Alipay,
 * 70 WeChat, 71 WeChat through SwiftPass) and hands what it answers ("payInfo") to that channel's
 * SDK; other codes are left alone. priveTixBiPay pays with platform coins at the pay center itself.
 * The callback hears the outcome on the main thread; only the channel or the pay center can report
 * a payment made.
 */
public class APPayMoudle {

    /**
     * Bound to the main looper, so every callback method runs on the UI thread, whatever thread
     * the HTTP answer came in on.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * With a null info, only fid and serviceId are sent. Both are read at call time from
     * APPayController's static fields.
     */
    private static Map<String, String> orderParams(APPayInfo info) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("fid", APPayController.fid);
        params.put("serviceId", APPayController.serviceId);
        if (info != null) {
            params.put("orderId", info.getOrderId());
            params.put("sign", info.getSign());
            params.put("time", String.valueOf(info.getTime()));
        }
        return params;
    }

    public static void payToThird(final Activity activity, APPayInfo info, final int payType,
            final APPayCallback callback) {
        // fromCode gives null for a code it does not know, such as 99; the return below then
        // leaves the callback uncalled.
        final APPayType type = APPayType.fromCode(payType);
        // Platform coins go through priveTixBiPay; APPayController passes -1 here for them.
        if (type == null || type == APPayType.PriveTix_PAY) {
            return;
        }
        Map<String, String> params = orderParams(info);
        params.put("payType", String.valueOf(payType));
        APHttpNetUtil.post(PayConstant.AP_GET_ORDER, params, new HttpCallBackListener() {
            @Override
            public void onFinish(String response) {
                final String payInfo;
                try {
                    JSONObject json = new JSONObject(response);
                    // A missing code reads as -1, so an answer without one fails too, reporting -1
                    // and the server's msg or a fixed fallback text.
                    if (json.optInt("code", -1) != 0) {
                        String msg = json.optString("msg");
                        fail(callback, json.optInt("code", -1), TextUtils.isEmpty(msg) ? "下单失败" : msg, type);
                        return;
                    }
                    payInfo = json.optString("payInfo");
                } catch (JSONException e) {
                    // Code 2011 is reported whenever the answer is not a JSON object.
                    fail(callback, 2011, "数据格式异常", type);
                    return;
                }
                // Only Alipay, WX_Native and WX_WFT reach this switch, so default serves WX_WFT
                // alone.
                switch (type) {
                    case Alipay:
                        String orderInfo = AliPayAPI.getOrderInfo(payInfo);
                        // A null from getOrderInfo is reported with the same 2011 as an answer
                        // that cannot be parsed.
                        if (orderInfo == null) {
                            fail(callback, 2011, "数据格式异常", type);
                            break;
                        }
                        // PayTask blocks until Alipay answers, so it runs here, off the main thread.
                        PayResult result = new PayResult(AliPayAPI.alipay(activity, orderInfo));
                        // Status 9000 succeeds and 6001 cancels; anything else fails with the
                        // status as its code. For example, "4000" gives 4000, and a null or
                        // non-numeric status gives -1 through parseCode.
                        if (TextUtils.equals(result.getResultStatus(), "9000")) {
                            succeed(callback, type);
                        } else if (TextUtils.equals(result.getResultStatus(), "6001")) {
                            cancel(callback);
                        } else {
                            fail(callback, parseCode(result.getResultStatus()), "支付失败", type);
                        }
                        break;
                    case WX_Native:
                        // For WX_Native and WX_WFT the callback is handed to the channel API, and
                        // this class reports nothing more for the order.
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                WXNativeAPI.getInstance().wxNativePToPay(payInfo, callback);
                            }
                        });
                        break;
                    default:
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                new WFTPayAPI(activity, payInfo, callback).wftToPay();
                            }
                        });
                        break;
                }
            }

            @Override
            public void onError(String error) {
                // A transport failure is reported as code 2002 with the network layer's error
                // text.
                fail(callback, 2002, error, type);
            }
        });
    }

    /**
     * Sends the shared order fields with no payType. Code 0 means paid; any other code fails with
     * the server's msg or a fallback text.
     */
    public static void priveTixBiPay(Activity activity, APPayInfo info, final APPayCallback callback) {
        APHttpNetUtil.post(PayConstant.AP_AIPAIBI_PAY, orderParams(info), new HttpCallBackListener() {
            @Override
            public void onFinish(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    int code = json.optInt("code", -1);
                    if (code == 0) {
                        succeed(callback, APPayType.PriveTix_PAY);
                    } else {
                        String msg = json.optString("msg");
                        fail(callback, code, TextUtils.isEmpty(msg) ? "支付失败" : msg, APPayType.PriveTix_PAY);
                    }
                } catch (JSONException e) {
                    fail(callback, 2011, "数据格式异常", APPayType.PriveTix_PAY);
                }
            }

            @Override
            public void onError(String error) {
                fail(callback, 2002, error, APPayType.PriveTix_PAY);
            }
        });
    }

    /**
     * Integer.parseInt throws NumberFormatException for null as well as for non-numeric text, so
     * both come back as -1.
     */
    private static int parseCode(String status) {
        try {
            return Integer.parseInt(status);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static void succeed(final APPayCallback callback, final APPayType type) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.paySuccess(type);
            }
        });
    }

    /**
     * The callback is dereferenced only later, on the main thread, so a null callback fails there
     * rather than at the call.
     */
    private static void fail(final APPayCallback callback, final int code, final String detail, final APPayType type) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.payFail(code, detail, type);
            }
        });
    }

    private static void cancel(final APPayCallback callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.payCancel();
            }
        });
    }
}
