package com.privetix.jallevo.infrastructure.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Reading Alipay's answer: only a well-formed resultStatus gives a status, so a garbled or empty
 * answer is never taken for "paid".
 */
@RunWith(RobolectricTestRunner.class)
public class AliPayResultTest {

    @Test
    public void partsAreReadWhateverTheirOrder() {
        AliPayResult answer = new AliPayResult("memo={done};result={partner=1&sign=x};resultStatus={9000}");
        assertEquals("9000", answer.getResultStatus());
        assertEquals("done", answer.getMemo());
        assertEquals("partner=1&sign=x", answer.getResult());
    }

    @Test
    public void garbledOrEmptyAnswersHaveNoStatus() {
        assertNull(new AliPayResult("resultStatus=9000").getResultStatus());
        assertNull(new AliPayResult("resultStatus={9000").getResultStatus());
        assertNull(new AliPayResult("").getResultStatus());
        assertNull(new AliPayResult(null).getResultStatus());
    }
}
