package com.privetix.thirdpaysdk.open;

/**
 * The ways to pay, each with the code the pay center uses for it.
 */
public enum APPayType {
    Alipay(20),
    PriveTix_PAY(60),
    WX_Native(70),
    WX_WFT(71);

    private final int code;

    APPayType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * The type of a pay center code, or null for a code this app does not know.
     */
    public static APPayType fromCode(int code) {
        for (APPayType type : values()) {
            if (type.code == code) {
                return type;
            }
        }
        return null;
    }
}
