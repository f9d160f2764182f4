/*
 * Runs one payment through a remote pay gateway and then a plugin's H5 pay screen. wftToPay starts
 * a GetOrderInfoTask. Its background step turns the JSON in data into an XML request, posts it,
 * and parses the XML reply into a map. Its UI-thread step then either launches
 * PayPlugin.unifiedH5Pay or reports failure through the callback. getParams also saves the order
 * number and fee into fields, which onPostExecute reads later, so the request must be built before
 * the result is handled.
 */
package com.privetix.thirdpaysdk.api;

import android.app.Activity;
import android.os.AsyncTask;
import android.widget.Toast;

import com.privetix.thirdpaysdk.open.APPayCallback;
import com.privetix.thirdpaysdk.open.APPayType;
import com.switfpass.pay.MainApplication;
import com.switfpass.pay.activity.PayPlugin;
import com.switfpass.pay.bean.RequestMsg;
import com.switfpass.pay.service.GetPrepayIdResult;
import com.switfpass.pay.utils.MD5;
import com.switfpass.pay.utils.SignUtils;
import com.switfpass.pay.utils.Util;
import com.switfpass.pay.utils.XmlUtils;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WFTPayAPI{
  private Activity context;
  private String data;
  private APPayCallback callback;
  private String payOrderNo;
  private String payTotalFee;
  public WFTPayAPI(Activity context, String data, APPayCallback callback){
    this.context = context;
    this.data = data;
    this.callback = callback;
  }

  /**
   * Joins the params with SignUtils.buildPayParams, appends &key= and the key, and returns the
   * upper-case MD5 hex of that text. The builder capacity is only an estimate of about ten
   * characters per entry.
   */
  private String createSign(String key, Map<String, String> params) {
    StringBuilder sb = new StringBuilder((params.size() + 1) * 10);
    SignUtils.buildPayParams(sb, params, false);
    String preStr = sb.append("&key=").append(key).toString();
    String sign = "";
    try {
      sign = MD5.md5s(preStr).toUpperCase();
    } catch (Exception e) {
      sign = MD5.md5s(preStr).toUpperCase();
    }
    return sign;
  }

  /**
   * Returns an MD5 digest of the decimal text of a random long.
   */
  private String genNonceStr() {
    SecureRandom random = new SecureRandom();
    return MD5.getMessageDigest(String.valueOf(random.nextLong()).getBytes());
  }

  private String genOutTradNo() {
    SecureRandom random = new SecureRandom();
    return MD5.getMessageDigest(String.valueOf(random.nextLong()).getBytes());
  }

  /**
   * optString returns an empty string for a missing key, so absent fields are sent as empty values
   * and only malformed JSON throws. The sign is copied from the input, not computed.
   */
  private String getParams() throws JSONException {
    JSONObject obj = new JSONObject(data);
    Map<String, String> params = new HashMap<String, String>();
    params.put("body", obj.optString("body"));
    params.put("mch_create_ip", obj.optString("mch_create_ip"));
    params.put("mch_id", obj.optString("mch_id"));
    params.put("nonce_str", obj.optString("nonce_str"));
    params.put("notify_url", obj.optString("notify_url"));
    params.put("out_trade_no", obj.optString("out_trade_no"));
    params.put("service", obj.optString("service"));
    params.put("total_fee", obj.optString("total_fee"));
    params.put("sign", obj.optString("sign"));
    // Saved for onPostExecute, which runs later on the UI thread and has no other access to the
    // request.
    payOrderNo = obj.optString("out_trade_no");
    payTotalFee = obj.optString("total_fee");

    String xmlstring = XmlUtils.toXml(params);
    return xmlstring;
  }

  private class GetOrderInfoTask extends AsyncTask<Void, Void, HashMap<String, String>> {

    @Override
    protected void onPreExecute() {
      super.onPreExecute();
    }

    /**
     * Returns null if the JSON is malformed or the POST gives no bytes. onPostExecute treats null
     * as a failure. The reply is decoded with the platform default charset.
     */
    @Override
    protected HashMap<String, String> doInBackground(Void... voids) {
      HashMap<String, String> retmap = null;
      byte[] buf = null;
      String reqUrl = "https://paya.swiftpass.cn/pay/gateway";
      String xmlstring = null;
      try {
        xmlstring = getParams();
      } catch (JSONException e) {
        e.printStackTrace();
        return null;
      }
      buf = Util.httpPost(reqUrl, xmlstring);
      if(buf == null || buf.length == 0){
        return null;
      }
      GetPrepayIdResult prepayIdResult = new GetPrepayIdResult();
      String content = new String(buf);
      prepayIdResult.parseFrom(content);
      retmap = XmlUtils.parse(content);
      return retmap;
    }

    @Override
    protected void onPostExecute(HashMap<String, String> result) {
      super.onPostExecute(result);

      // A null result shows a toast and reports code 2001.
      if(result == null){
        Toast.makeText(context, "支付失败!!!", Toast.LENGTH_SHORT).show();
        if(callback != null){
          callback.payFail(2001, "支付参数错误", APPayType.WX_WFT);
        }
        return;
      }
      // A status of "0" starts the H5 pay. The token comes from the reply, while the order number
      // and amount come from the request. total_fee must be numeric text here, for example "1"
      // becomes 1.0.
      if (result.get("status").equalsIgnoreCase("0")) {
        RequestMsg msg = new RequestMsg();
        msg.setTokenId(result.get("token_id"));
        msg.setOutTradeNo(payOrderNo);
        msg.setMoney(Double.parseDouble(payTotalFee));
        msg.setTradeType(MainApplication.PAY_WX_WAP);
        PayPlugin.unifiedH5Pay(context, msg);
      }else{
        if(callback != null){
          callback.payFail(2001, "支付参数错误", APPayType.WX_WFT);
        }
        return;
      }

    }
  }
  /**
   * Each call creates a new task, because an AsyncTask instance can only be executed once.
   */
  public void wftToPay() {
    GetOrderInfoTask task = new GetOrderInfoTask();
    task.execute();
  }
}
