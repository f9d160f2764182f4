/*
 * Splits the raw text on semicolons and keeps the value between "key={" and the final "}" of each
 * part. A field whose part is missing stays null, and a part that starts with the key but lacks
 * the braces gives an empty string.
 */
package com.privetix.thirdpaysdk.api;

/**
 * Alipay's answer to a payment, "resultStatus={9000};result={...};memo={...}", taken apart.
 * 9000 is paid, 6001 cancelled by the user, 8000 waiting for the pay center, others failed.
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(String rawResult) {
        if (rawResult == null) {
            return;
        }
        for (String part : rawResult.split(";")) {
            // resultStatus must be tested before result, because it also starts with "result".
            // Tested the other way round, "resultStatus={9000}" would set result to an empty
            // string and leave resultStatus null.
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
        if (part.startsWith(prefix) && part.endsWith("}")) {
            return part.substring(prefix.length(), part.length() - 1);
        }
        return "";
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
