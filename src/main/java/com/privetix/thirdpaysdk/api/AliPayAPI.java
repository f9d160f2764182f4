/*
 * Builds an Alipay order string from a JSON payment description and runs a payment through the
 * Alipay SDK's PayTask. getOrderInfo parses the JSON into a static OrderInfo, then joins its
 * fields into a fixed-order string of key="value" pairs joined by &. alipay takes an order string
 * and returns the SDK's result text as is. The two static methods share no state and can be called
 * separately.
 */
package com.privetix.thirdpaysdk.api;

import android.app.Activity;

import com.privetix.thirdpaysdk.entity.OrderInfo;
import com.alipay.sdk.app.PayTask;

import org.json.JSONException;
import org.json.JSONObject;

public class AliPayAPI {
  /**
   * Replaced by a new OrderInfo on every getOrderInfo call, so after a call it holds the last
   * order parsed.
   */
  private static OrderInfo mOrderInfo;

  /**
   * Passes the order string to PayTask.pay with false as the second argument and returns whatever
   * the SDK returns, without parsing it.
   */
  public static String alipay(Activity act, String info){
    PayTask alipay = new PayTask(act);
    String result = alipay.pay(info,false);
    return result;
  }

  /**
   * All fourteen keys are required, because getString throws JSONException when a key is missing,
   * and any such failure returns null instead of a partial string. Values are inserted verbatim
   * inside double quotes with no escaping, so {"partner":"p","seller_id":"s",...} yields
   * partner="p"&seller_id="s"&... in the order of the statements below.
   */
  public static String getOrderInfo(String info){
    mOrderInfo = new OrderInfo();
    try {
      JSONObject payInfo = new JSONObject(info);

      mOrderInfo.partner = payInfo.getString("partner");
      mOrderInfo.seller_id = payInfo.getString("seller_id");
      mOrderInfo.out_trade_no = payInfo.getString("out_trade_no");
      mOrderInfo.subject = payInfo.getString("subject");
      mOrderInfo.body = payInfo.getString("body");
      mOrderInfo.total_fee = payInfo.getString("total_fee");
      mOrderInfo.notify_url = payInfo.getString("notify_url");
      mOrderInfo.service = payInfo.getString("service");
      mOrderInfo.payment_type = payInfo.getString("payment_type");
      mOrderInfo._input_charset = payInfo.getString("_input_charset");
      mOrderInfo.it_b_pay = payInfo.getString("it_b_pay");
      mOrderInfo.return_url = payInfo.getString("return_url");
      mOrderInfo.sign = payInfo.getString("sign");
      mOrderInfo.sign_type = payInfo.getString("sign_type");

    } catch (JSONException e) {
      e.printStackTrace();
      return null;
    }
    // 签约合作者身份ID
    String orderInfo = "partner=" + "\"" + mOrderInfo.partner + "\"";

    // 签约卖家支付宝账号
    orderInfo += "&seller_id=" + "\"" + mOrderInfo.seller_id + "\"";

    // 商户网站唯一订单号
    orderInfo += "&out_trade_no=" + "\"" + mOrderInfo.out_trade_no + "\"";

    // 商品名称
    orderInfo += "&subject=" + "\"" + mOrderInfo.subject + "\"";

    // 商品详情
    orderInfo += "&body=" + "\"" + mOrderInfo.body + "\"";

    // 商品金额
    orderInfo += "&total_fee=" + "\"" + mOrderInfo.total_fee + "\"";

    // 服务器异步通知页面路径
    orderInfo += "&notify_url=" + "\"" + mOrderInfo.notify_url + "\"";

    // 服务接口名称
    orderInfo += "&service=" + "\"" +mOrderInfo.service + "\"";

    // 支付类型
    orderInfo += "&payment_type=" + "\"" + mOrderInfo.payment_type + "\"";

    // 参数编码
    orderInfo += "&_input_charset=" + "\"" + mOrderInfo._input_charset + "\"";

    // 未付款交易的超时时间
    orderInfo += "&it_b_pay=" + "\"" + mOrderInfo.it_b_pay + "\"";

    // 支付宝处理完请求后，当前页面跳转到商户指定页面的路径
    orderInfo += "&return_url=" + "\"" + mOrderInfo.return_url + "\"";

    // 签名
    orderInfo += "&sign=" + "\"" + mOrderInfo.sign + "\"";
    // 签名方式
    orderInfo += "&sign_type=" + "\"" + mOrderInfo.sign_type + "\"";

    // sign and sign_type come from the input and are appended last; nothing is signed or checked
    // here.
    return orderInfo;
  }
}
