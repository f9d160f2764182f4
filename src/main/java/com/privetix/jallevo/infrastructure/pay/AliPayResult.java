/*
 * Splits Alipay's raw answer on ";" and keeps the text inside the braces of each known key. A
 * missing or empty answer, an unknown key, or a part without the "key={...}" shape leaves that
 * getter returning null.
 */
package com.privetix.jallevo.infrastructure.pay;

import android.text.TextUtils;

/**
 * Alipay's answer to a payment, "resultStatus={9000};memo={...};result={...}", read into its
 * parts. "9000" is paid, "8000" still being confirmed, "6001" cancelled, "4000" failed.
 */
public class AliPayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public AliPayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String part : rawResult.split(";")) {
            // resultStatus must be tested before result because "resultStatus" also starts with
            // "result". In the reverse order the status part would fall to the result branch, fail
            // its "result={" prefix, and be lost.
            if (part.startsWith("resultStatus")) {
                resultStatus = valueOf(part, "resultStatus");
            } else if (part.startsWith("result")) {
                result = valueOf(part, "result");
            } else if (part.startsWith("memo")) {
                memo = valueOf(part, "memo");
            }
        }
    }

    private static String valueOf(String part, String key) {
        String prefix = key + "={";
        if (!part.startsWith(prefix) || !part.endsWith("}")) {
            return null;
        }
        // For "result={ok}" the prefix "result={" is 8 long, so substring(8, 10) gives "ok".
        return part.substring(prefix.length(), part.length() - 1);
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }

    public String getResult() {
        return result;
    }
}
