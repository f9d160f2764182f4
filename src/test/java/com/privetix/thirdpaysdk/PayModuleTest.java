/*
 * Runs APPayController against an in-process JDK HttpServer on a free loopback port. The server's
 * address goes into the system property the HTTP client reads, so order requests reach this
 * server. The handler logs each request's path and body and answers with code 0 and the current
 * payInfo. A test may swap payInfo for an incomplete order, or set missingBytes so the server
 * announces more bytes than it sends. Outcomes can arrive from other threads and through the main
 * looper, so awaitOutcomes polls while idling the looper. The last test feeds results straight
 * into payResultCallBack to check how pay-page answers map to failure, cancel and success.
 */
package com.privetix.thirdpaysdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.privetix.core.framework.http.HttpRequestClient;
import com.privetix.thirdpaysdk.base.APPayController;
import com.privetix.thirdpaysdk.open.APPayCallback;
import com.privetix.thirdpaysdk.open.APPayInfo;
import com.privetix.thirdpaysdk.open.APPayType;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** The pay module: an order placed at the (local) pay center and paid through the Alipay stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PayModuleTest {

    private HttpServer payCenter;
    private final List<String> requests = new ArrayList<>();
    private final List<String> outcomes = new ArrayList<>();
    /** The order the pay center places: every field of an Alipay order. */
    private String payInfo = "{\"partner\":\"p1\",\"seller_id\":\"s1\",\"out_trade_no\":\"o1\",\"subject\":\"VIP\","
            + "\"body\":\"VIP\",\"total_fee\":\"0.01\",\"notify_url\":\"n\",\"service\":\"mobile.securitypay.pay\","
            + "\"payment_type\":\"1\",\"_input_charset\":\"utf-8\",\"it_b_pay\":\"30m\",\"return_url\":\"r\","
            + "\"sign\":\"x\",\"sign_type\":\"RSA\"}";
    /** Bytes of the answer that the pay center announces and never sends, as when the connection breaks. */
    private int missingBytes;

    /**
     * Each outcome becomes one string, so the tests compare whole lists in order.
     */
    private final APPayCallback callback = new APPayCallback() {
        @Override
        public void paySuccess(APPayType payType) {
            outcomes.add("paid " + payType);
        }

        @Override
        public void payFail(int errorCode, String errorDetail, APPayType payType) {
            outcomes.add("failed " + errorCode + " " + errorDetail + " " + payType);
        }

        @Override
        public void payCancel() {
            outcomes.add("cancelled");
        }
    };

    @Before
    public void startPayCenter() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below; a backlog of 0 takes
        // the system default.
        payCenter = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        payCenter.createContext("/", exchange -> {
            // The path and body are joined by a space, which the prefix check in the first test
            // relies on.
            requests.add(exchange.getRequestURI().getPath() + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // payInfo is quoted into a JSON string, so the order travels as a string field holding
            // JSON, not as a nested object.
            byte[] body = ("{\"code\":0,\"payInfo\":" + JSONObject.quote(payInfo) + "}")
                    .getBytes(StandardCharsets.UTF_8);
            // The announced length is body.length plus missingBytes; with missingBytes at 10,
            // closing the stream after the body breaks the answer off 10 bytes short, while at 0
            // the length matches.
            exchange.sendResponseHeaders(200, body.length + missingBytes);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        payCenter.start();
        // The server is started first, so its actual port is known when the address is built.
        System.setProperty(HttpRequestClient.SERVER_PROPERTY, "http://127.0.0.1:" + payCenter.getAddress().getPort());
    }

    @After
    public void stopPayCenter() {
        payCenter.stop(0);
        // The property is cleared so this server's address does not carry over to later tests.
        System.clearProperty(HttpRequestClient.SERVER_PROPERTY);
    }

    private void awaitOutcomes(int count) throws InterruptedException {
        // This polls at most 100 rounds of 50 ms, about five seconds, and returns without failing,
        // leaving the assertion to report a short list.
        for (int i = 0; i < 100 && outcomes.size() < count; i++) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void alipayOrderIsPlacedAndComesBackUnpaidUnlessAlipaySaysPaid() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        APPayController.getInstance().init("f1", "s1");
        APPayInfo info = new APPayInfo();
        info.setOrderId("42");

        APPayController.getInstance().startPayNoLayout(activity, info, APPayType.Alipay, callback);
        awaitOutcomes(1);
        // With no answer queued for PayTask, this payment is expected to come back as cancelled.
        assertEquals(List.of("cancelled"), outcomes);
        assertTrue(requests.get(0), requests.get(0).startsWith("/index.php/sy/mobile/mobilepay/getorder "));
        // The order request is expected to carry the order id and payType=20 for Alipay.
        assertTrue(requests.get(0), requests.get(0).contains("orderId=42") && requests.get(0).contains("payType=20"));

        // This queues the answer for the next PayTask call; a resultStatus of 9000 is expected to
        // count as paid.
        PayTask.answerNextPayForTest("resultStatus={9000};memo={};result={ok}");
        APPayController.getInstance().startPayNoLayout(activity, info, APPayType.Alipay, callback);
        awaitOutcomes(2);
        assertEquals("paid Alipay", outcomes.get(1));
    }

    @Test
    public void anAlipayOrderThatLacksAFieldIsNotPaid() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        APPayController.getInstance().init("f1", "s1");
        // This order keeps only two fields of the full one and is expected to fail with code 2011.
        payInfo = "{\"partner\":\"p1\",\"out_trade_no\":\"o1\"}";

        APPayController.getInstance().startPayNoLayout(activity, new APPayInfo(), APPayType.Alipay, callback);
        awaitOutcomes(1);
        assertEquals(List.of("failed 2011 数据格式异常 Alipay"), outcomes);
    }

    @Test
    public void anAnswerBrokenOffWhileItIsReadFailsThePayment() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        APPayController.getInstance().init("f1", "s1");
        // The answer is now announced 10 bytes longer than it is, so reading it breaks off; the
        // expected code is 2002.
        missingBytes = 10;

        APPayController.getInstance().startPayNoLayout(activity, new APPayInfo(), APPayType.Alipay, callback);
        awaitOutcomes(1);
        assertEquals(List.of("failed 2002 网络请求失败 Alipay"), outcomes);
    }

    @Test
    public void aPayPageAnswerOtherThanSuccessCountsAsUnpaid() {
        APPayController controller = APPayController.getInstance();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // startPay registers the callback that payResultCallBack reports to below.
        controller.startPay(activity, new APPayInfo(), callback);

        // Request code 7 with a resultCode other than success is expected to fail with code 2011
        // and the WX_WFT type.
        controller.payResultCallBack(7, Activity.RESULT_OK, new Intent().putExtra("resultCode", "unpaid"));
        // A type of -2 is expected to map to a cancel.
        controller.payResultCallBack(controller.PAY_REQUEST, Activity.RESULT_OK,
                new Intent().putExtra("type", -2));
        // A type of 0 is expected to count as paid, with the payType extra naming the reported
        // type.
        controller.payResultCallBack(controller.PAY_REQUEST, Activity.RESULT_OK,
                new Intent().putExtra("type", 0).putExtra("payType", APPayType.WX_Native));
        assertEquals(List.of("failed 2011 未支付 WX_WFT", "cancelled", "paid WX_Native"), outcomes);
    }
}
