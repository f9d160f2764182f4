package com.privetix.thirdpaysdk.open;

/**
 * The outcome of a payment.
 */
public interface APPayCallback {
    void paySuccess(APPayType payType);

    void payFail(int errorCode, String errorDetail, APPayType payType);

    void payCancel();
}
