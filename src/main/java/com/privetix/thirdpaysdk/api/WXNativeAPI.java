/*
 * Sends a WeChat pay request through an IWXAPI held by a lazily created singleton. init stores the
 * api. wxNativePToPay maps the JSON keys onto a WXOrderInfo, and toWXPay copies that into a PayReq
 * and sends it. init must run before any pay call, because toWXPay uses the stored api directly.
 * Failures go to the callback as 2011 for bad JSON and 2012 when the send is refused.
 */
package com.privetix.thirdpaysdk.api;

import com.privetix.thirdpaysdk.entity.WXOrderInfo;
import com.privetix.thirdpaysdk.open.APPayCallback;
import com.privetix.thirdpaysdk.open.APPayType;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class WXNativeAPI {
  private static WXNativeAPI mWXNativeAPI;
  private IWXAPI mWIwxapi;

  private WXNativeAPI(){}

  public static WXNativeAPI getInstance(){
    if(mWXNativeAPI == null){
      mWXNativeAPI = new WXNativeAPI();
    }
    return mWXNativeAPI;
  }

  public void init(IWXAPI api){
    mWIwxapi = api;
  }

  public void toWXPay(WXOrderInfo orderInfo, APPayCallback callback){
    PayReq req = new PayReq();
    req.appId = orderInfo.appid;
    req.partnerId = orderInfo.partnerid;
    req.prepayId = orderInfo.prepay_id;
    req.packageValue = orderInfo.packageValue;
    req.nonceStr = orderInfo.noncestr;
    req.timeStamp = orderInfo.timestamp;
    req.sign = orderInfo.sign;

    // A false return from sendReq reports 2012. A true return reports nothing here, and this class
    // never calls paySuccess.
    boolean isComplate = mWIwxapi.sendReq(req);
    if(!isComplate){
      callback.payFail(2012, "启动微信失败", APPayType.WX_Native);
    }
  }

  /**
   * Key names differ from the field names: nonce_str goes to noncestr, prepayid to prepay_id, and
   * package to packageValue. Missing keys become empty strings, so only unparsable text reaches
   * the catch.
   */
  public void wxNativePToPay(String info, APPayCallback callback) {
    try {
      JSONObject payInfo = new JSONObject(info);

      WXOrderInfo orderInfo = new WXOrderInfo();
      orderInfo.appid = payInfo.optString("appid");
      orderInfo.noncestr = payInfo.optString("nonce_str");
      orderInfo.partnerid = payInfo.optString("partnerid");
      orderInfo.prepay_id = payInfo.optString("prepayid");
      orderInfo.sign = payInfo.optString("sign");
      orderInfo.timestamp = payInfo.optString("timestamp");
      orderInfo.packageValue = payInfo.optString("package");

      toWXPay(orderInfo, callback);

    } catch (JSONException e) {
      e.printStackTrace();
      callback.payFail(2011, "数据格式异常", APPayType.WX_Native);
    }
  }

}
