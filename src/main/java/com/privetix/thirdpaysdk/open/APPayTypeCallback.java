package com.privetix.thirdpaysdk.open;

import java.util.List;

/**
 * The ways an order can be paid, as the pay center lists them.
 */
public interface APPayTypeCallback {
    void onPayTypes(List<APPayType> types);

    void onFail(int errorCode, String errorDetail);
}
