/*
 * Plain holder pairing a discount title with a discount code, both strings with package-visible
 * fields and public accessors; nothing here validates either value.
 */
package com.privetix.thirdpaysdk.open;

public class DiscountInfo {
    String discountTitle;
    String discountCode;

    public String getDiscountTitle() {
        return discountTitle;
    }

    public void setDiscountTitle(String discountTitle) {
        this.discountTitle = discountTitle;
    }

    public String getDiscountCode() {
        return discountCode;
    }

    public void setDiscountCode(String discountCode) {
        this.discountCode = discountCode;
    }


}
