/*
 * Fetches an order's payment options with a GET whose query string carries fid, serviceId and the
 * order's id, sign and time, then turns the answer's payType codes into APPayType values. Success
 * and every failure reach the callback on the main thread through mainHandler; failures go through
 * answerFail.
 */
package com.privetix.thirdpaysdk.api;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.privetix.thirdpaysdk.base.APPayController;
import com.privetix.thirdpaysdk.open.APPayType;
import com.privetix.thirdpaysdk.open.APPayTypeCallback;
import com.privetix.thirdpaysdk.utils.APHttpNetUtil;
import com.privetix.thirdpaysdk.utils.HttpCallBackListener;
import com.privetix.thirdpaysdk.utils.PayConstant;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks the pay center how an order can be paid ("payType", a list of codes); the callback hears
 * the known ways on the main thread.
 */
public class APPayTypeMoudle {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void getPrivetixPayType(String orderId, String sign, long time, final APPayTypeCallback callback) {
        // fid and serviceId are read from APPayController's static fields on each call.
        String url = PayConstant.AP_GET_ORDER_INFO + "?fid=" + APPayController.fid + "&serviceId="
                + APPayController.serviceId + "&orderId=" + orderId + "&sign=" + sign + "&time=" + time;
        APHttpNetUtil.get(url, new HttpCallBackListener() {
            @Override
            public void onFinish(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    final int code = json.optInt("code", -1);
                    // A missing code reads as -1 and fails like any other non-zero code, with the
                    // server's msg or a fixed fallback text.
                    if (code != 0) {
                        String msg = json.optString("msg");
                        answerFail(callback, code, TextUtils.isEmpty(msg) ? "获取订单信息失败" : msg);
                        return;
                    }
                    // payType is read back as text and parsed again. A missing field gives "[]"
                    // and an empty list, while text that is not an array throws and is reported as
                    // 2011.
                    JSONArray codes = new JSONArray(json.optString("payType", "[]"));
                    final List<APPayType> types = new ArrayList<APPayType>();
                    for (int i = 0; i < codes.length(); i++) {
                        // Entries that are not numbers read as -1. These and unknown codes are
                        // dropped, so [20, 60, 99] gives Alipay and PriveTix_PAY, and the list may
                        // be empty.
                        APPayType type = APPayType.fromCode(codes.optInt(i, -1));
                        if (type != null) {
                            types.add(type);
                        }
                    }
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onPayTypes(types);
                        }
                    });
                } catch (JSONException e) {
                    answerFail(callback, 2011, "数据格式异常");
                }
            }

            @Override
            public void onError(String error) {
                // A transport failure comes back as 2002 with the network layer's text.
                answerFail(callback, 2002, error);
            }
        });
    }

    private static void answerFail(final APPayTypeCallback callback, final int code, final String detail) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFail(code, detail);
            }
        });
    }
}
