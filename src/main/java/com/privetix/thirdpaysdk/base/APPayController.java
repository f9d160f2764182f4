/*
 * Process-wide singleton that starts payments and turns their outcomes into APPayCallback calls.
 * startPay opens APPayActivity for a result, and startPayNoLayout hands the payment straight to
 * APPayMoudle. Both store the callback that payResultCallBack later uses, so the host Activity
 * must forward onActivityResult to payResultCallBack. init sets the static fid and serviceId. The
 * discount callback and the sale-change listener are held here and relayed on request.
 */
package com.privetix.thirdpaysdk.base;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.privetix.thirdpaysdk.activity.APPayActivity;
import com.privetix.thirdpaysdk.api.APPayMoudle;
import com.privetix.thirdpaysdk.api.APPayTypeMoudle;
import com.privetix.thirdpaysdk.open.APPayCallback;
import com.privetix.thirdpaysdk.open.APPayDiscountCallBack;
import com.privetix.thirdpaysdk.open.APPayInfo;
import com.privetix.thirdpaysdk.open.APPayType;
import com.privetix.thirdpaysdk.open.APPayTypeCallback;
import com.privetix.thirdpaysdk.open.DiscountInfo;

public class APPayController {


  private static APPayController mAPPayCache;

  /**
   * Request code used by startPay and matched in payResultCallBack.
   */
  public final int PAY_REQUEST  = 0x1000;

  /**
   * Overwritten by each start call, so only the most recent caller receives the outcome.
   */
  private APPayCallback callback;

  private APPayDiscountCallBack mDiscountCallBack;

  /**
   * Static, set by init and readable from any class.
   */
  public static String fid;
  public static String serviceId;

  private APPayActivity.onSaleChange mOnSaleChange;

  private APPayController(){}

  public synchronized static APPayController getInstance(){
    if(mAPPayCache == null){
      mAPPayCache = new APPayController();
    }
    return mAPPayCache;
  }

  public APPayDiscountCallBack getDiscountCallBack() {
    return mDiscountCallBack;
  }

  public void setDiscountCallBack(APPayDiscountCallBack discountCallBack) {
    mDiscountCallBack = discountCallBack;
  }

  /**
   * A null info sends an empty sign and order id and a time of 0.
   */
  public void getPayType(APPayInfo info, APPayTypeCallback callback){
    String sign = "";
    String orderId = "";
    long time = 0;
    if(info != null) {
      sign = info.getSign();
      orderId = info.getOrderId();
      time = info.getTime();
    }
    APPayTypeMoudle.getPrivetixPayType(orderId, sign, time, callback);
  }

   /**
     * init param
     */
    public void init(String fid, String serviceId){
        APPayController.fid = fid;
        APPayController.serviceId = serviceId;
    }

    /**
     * -1 is Activity.RESULT_OK. With PAY_REQUEST, the "type" extra chooses the outcome: 0 means
     * success, -2 means cancel, and -1 means failure. A failure is reported only if an errorCode
     * extra is present, since -100 marks it as absent. For example, (0x1000, -1, type -2) calls
     * payCancel.
     */
    public void payResultCallBack(int requestCode, int resultCode, Intent data){
        if(requestCode == PAY_REQUEST && resultCode == -1 && data != null){
            int type = data.getIntExtra("type", -1);
            if(type == 0){
                if(callback != null){
                    APPayType payType = (APPayType) data.getSerializableExtra("payType");
                    callback.paySuccess(payType);
                }
            }else if(type == -2){
                if(callback != null){
                    callback.payCancel();
                }
            }else if(type == -1){
                int errorCode = data.getIntExtra("errorCode", -100);
                if(errorCode != -100) {
                    String errorMessage = data.getStringExtra("errorDetail");
                    if (callback != null) {
                        APPayType payType = (APPayType) data.getSerializableExtra("payType");
                        callback.payFail(errorCode, errorMessage, payType);
                    }
                }

            }
        }else if(resultCode == -1 && data != null){
          String result = data.getStringExtra("resultCode");
          if(TextUtils.isEmpty(result)){
            return;
          }
          if(result.equalsIgnoreCase("success")){
            if(callback != null){
              callback.paySuccess(APPayType.WX_WFT);
            }
          }else{
            if(callback != null){
              callback.payFail(2011, "未支付", APPayType.WX_WFT);
            }
          }
        }
    }

  /**
   * start pay for not ourself page
   */
  public void startPayNoLayout(Activity activity, APPayInfo info, APPayType type, APPayCallback callback){
    // The payType code is passed to payToThird as is, and types not listed keep -1. For
    // PriveTix_PAY, priveTixBiPay runs first and payToThird is still called afterwards with -1.
    int payType = -1;
    if(type == APPayType.Alipay){
      payType = 20;
    }else if(type == APPayType.WX_WFT) {
      payType = 71;
    }else if(type == APPayType.PriveTix_PAY){
      APPayMoudle.priveTixBiPay(activity, info, callback);
    }else if(type == APPayType.WX_Native){
      payType = 70;
    }
    this.callback = callback;
    APPayMoudle.payToThird(activity, info, payType, callback);
  }

  /**
   * A null info starts the activity with no extras.
   */
  public void startPay(Activity activity, APPayInfo info, APPayCallback callback){
        Intent intent = new Intent(activity, APPayActivity.class);
        if(info != null) {
            intent.putExtras(info.toBundle());
        }
        this.callback = callback;
        activity.startActivityForResult(intent, PAY_REQUEST);
    }

  public void setOnSaleChange(APPayActivity.onSaleChange onSaleChange) {
    mOnSaleChange = onSaleChange;
  }

  /**
   * Does nothing until setOnSaleChange has supplied a listener.
   */
  public void updateSale(DiscountInfo info){
    if(mOnSaleChange != null){
      mOnSaleChange.onChange(info);
    }
  }
}
