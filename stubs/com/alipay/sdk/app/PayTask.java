package com.alipay.sdk.app;

import android.app.Activity;

/**
 * Stand-in for the Alipay SDK's PayTask. There is no Alipay app or server here: every payment
 * comes back unpaid, as cancelled by the user (resultStatus 6001). Only a test's own call to
 * answerNextPayForTest can make one payment answer otherwise.
 */
public class PayTask {
    private static final String UNPAID = "resultStatus={6001};memo={支付未完成};result={}";
    private static String nextAnswer;

    public PayTask(Activity activity) {
    }

    /**
     * Blocks like the real call would, then answers in Alipay's result format.
     */
    public String pay(String orderInfo, boolean showLoading) {
        synchronized (PayTask.class) {
            String answer = nextAnswer != null ? nextAnswer : UNPAID;
            nextAnswer = null;
            return answer;
        }
    }

    /**
     * For tests only: the next pay call answers with this raw result.
     */
    public static void answerNextPayForTest(String rawResult) {
        synchronized (PayTask.class) {
            nextAnswer = rawResult;
        }
    }
}
