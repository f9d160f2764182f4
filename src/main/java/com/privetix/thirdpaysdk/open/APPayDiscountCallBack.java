/*
 * Single no-argument callback that an implementer supplies for discount selection.
 */
package com.privetix.thirdpaysdk.open;

public interface APPayDiscountCallBack {
    void onSelectDiscount();
}
