/*
 * Drives the pay and VIP screens under Robolectric and checks where each one sends the user. Each
 * test builds a screen, clicks its views, then reads the next started intent, the latest toast or
 * the visibility of views. The sign-in and VIP state come from the Account object of the core
 * component, which the tests set before building a screen. Payment tests run a LoopbackServer,
 * give it one answer, and check the request path it recorded. Its stop() call sits in finally so
 * that a failing assert does not leave it running.
 */
package com.privetix.jallevo.presentation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import com.privetix.jallevo.R;
import com.privetix.paidashicore.JallevoCore;
import com.privetix.paidashicore.bean.Account;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The pay and VIP screens: what they offer follows the account, and a payment goes to the order's
 * pay page.
 */
@RunWith(RobolectricTestRunner.class)
public class PayScreensTest {

    @Before
    public void clearStart() {
        // Clears the record of intents started so far, so getNextStartedActivity in a test returns
        // only what that test started.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    private static Account account() {
        // Every call returns the account held by the core component, so a change made through it
        // is seen by screens built afterwards.
        return JallevoCore.getInstance().getJallevoCoreComponent().provideAccount();
    }

    private static int shown(PaiVipPrivilegeDetailActivity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    @Test
    public void vipDetailOffersSignInThenPurchaseAndMarksAVip() {
        // While signed out, only the sign-in button is shown, and tapping it opens the login
        // screen.
        account().setLogined(false);
        PaiVipPrivilegeDetailActivity activity = Robolectric.buildActivity(PaiVipPrivilegeDetailActivity.class).setup().get();
        assertEquals(View.VISIBLE, shown(activity, R.id.iv_login_now));
        assertEquals(View.GONE, shown(activity, R.id.iv_get_vip_now));
        activity.findViewById(R.id.iv_login_now).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        account().setLogined(true);
        account().setVipStatus(0);
        // A new activity is built after each account change because the asserts check the views as
        // setup leaves them; the earlier activity is not asserted on again.
        activity = Robolectric.buildActivity(PaiVipPrivilegeDetailActivity.class).setup().get();
        assertEquals(View.GONE, shown(activity, R.id.iv_login_now));
        assertEquals(View.GONE, shown(activity, R.id.iv_imVip));
        activity.findViewById(R.id.iv_get_vip_now).performClick();
        assertEquals(PaiPrePayActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // A VIP status of 1 shows the VIP mark and hides the purchase button, while 0 above hides
        // the mark and leads to the pre-pay screen.
        account().setVipStatus(1);
        activity = Robolectric.buildActivity(PaiVipPrivilegeDetailActivity.class).setup().get();
        assertEquals(View.VISIBLE, shown(activity, R.id.iv_imVip));
        assertEquals(View.GONE, shown(activity, R.id.iv_get_vip_now));
    }

    @Test
    public void bankPaymentNeedsABankAndOpensTheOrdersPayPageForIt() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), BankPayChoiceActivity.class)
                .putExtra("order", "vip_year").putExtra("bid", "3003");
        // The order and bid extras are the values the payment URL must later carry as serviceId
        // and toBid.
        BankPayChoiceActivity activity = Robolectric.buildActivity(BankPayChoiceActivity.class, start).setup().get();
        // Pressing next before any bank is picked only shows the bank_choice_none toast and starts
        // nothing.
        activity.findViewById(R.id.btnNext).performClick();
        assertEquals(activity.getString(R.string.bank_choice_none), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        GridView grid = (GridView) activity.findViewById(R.id.gridViewBanks);
        // populateItems has the grid create its item views from its adapter, so performItemClick
        // has an item at that position to click.
        shadowOf(grid).populateItems();
        // The item at position 4 is the bank whose code the URL then carries as bank=CMB.
        shadowOf(grid).performItemClick(4);
        activity.findViewById(R.id.btnNext).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaiWebViewActivity.class.getName(), page.getComponent().getClassName());
        String url = page.getStringExtra("url");
        assertTrue(url, url.startsWith("http://api.service.example/mobile/serviceOrder/add?"));
        assertTrue(url, url.contains("serviceId=vip_year") && url.contains("bank=CMB") && url.contains("toBid=3003"));
        // After handing over to the pay page, the bank choice screen finishes itself.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void onlyAPaidOrderOpensItsLuckyMoney() throws Exception {
        Intent unpaid = new Intent(RuntimeEnvironment.getApplication(), PaiPayResultActivityWithLuckyMoney.class);
        // With no pay_result extra the screen treats the order as unpaid: it shows the unpaid text
        // and hides the lucky money frame.
        PaiPayResultActivityWithLuckyMoney result = Robolectric.buildActivity(PaiPayResultActivityWithLuckyMoney.class, unpaid).setup().get();
        assertEquals(result.getString(R.string.pay_result_unpaid),
                ((android.widget.TextView) result.findViewById(R.id.tv_pay_result)).getText().toString());
        assertEquals(View.GONE, result.findViewById(R.id.fl_lucky_money).getVisibility());

        LoopbackServer server = new LoopbackServer();
        try {
            // The amount 1.88 in this answer is what the button text must show once the lucky
            // money is opened.
            server.answer = "{\"code\":0,\"data\":{\"money\":\"1.88\"}}";
            Intent paid = new Intent(RuntimeEnvironment.getApplication(), PaiPayResultActivityWithLuckyMoney.class)
                    .putExtra("pay_result", true).putExtra("pay_result_title", "VIP").putExtra("pay_result_price", "30")
                    .putExtra("pay_order_id", "o-9");
            result = Robolectric.buildActivity(PaiPayResultActivityWithLuckyMoney.class, paid).setup().get();
            assertEquals(View.VISIBLE, result.findViewById(R.id.fl_lucky_money).getVisibility());
            result.findViewById(R.id.btn_split).performClick();
            final android.widget.TextView money = (android.widget.TextView) result.findViewById(R.id.btn_money_count);
            String expected = result.getString(R.string.pay_result_lucky_money, "1.88");
            // Polls every 10 ms, up to 300 times (about 3 s), idling the main looper so posted
            // results are applied, until the button shows the expected text; on timeout the assert
            // below fails.
            for (int i = 0; i < 300 && !expected.equals(money.getText().toString()); i++) {
                Thread.sleep(10);
                shadowOf(android.os.Looper.getMainLooper()).idle();
            }
            assertEquals(expected, money.getText().toString());
            // The last recorded request must be the open call for this order, carrying the id from
            // the pay_order_id extra.
            assertTrue(server.last(), server.last().startsWith("/mobile/luckyMoney/open?") && server.last().contains("orderId=o-9"));
        } finally {
            server.stop();
        }
    }

    /**
     * Taps the Alipay option and polls until the screen starts another activity or any toast
     * appears, idling the main looper each time. It returns the started intent, or null when only
     * a toast came or 300 polls (about 3 s) passed.
     */
    private static Intent payAndWait(PrivetixPayBaseActivity activity) throws Exception {
        activity.findViewById(R.id.ll_alipay).performClick();
        Intent next = null;
        for (int i = 0; i < 300 && next == null && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(10);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }

    @Test
    public void alipayPaymentIsPaidOnlyWhenAlipaySaysSo() throws Exception {
        LoopbackServer server = new LoopbackServer();
        try {
            server.answer = "{\"data\":{\"payInfo\":\"order=1\",\"orderId\":\"o-1\"}}";
            Intent start = new Intent(RuntimeEnvironment.getApplication(), PrivetixPayBaseActivity.class)
                    .putExtra("serviceId", "vip_month").putExtra("title", "VIP").putExtra("price", "15");
            PrivetixPayBaseActivity cancelled = Robolectric.buildActivity(PrivetixPayBaseActivity.class, start).setup().get();
            // No PayTask answer is prepared here, and the run ends with the cancelled toast and no
            // started screen.
            assertNull(payAndWait(cancelled));
            assertEquals(cancelled.getString(R.string.privetix_pay_cancelled), ShadowToast.getTextOfLatestToast());
            // The order request sent before paying carries the service id from the extras and
            // sort=alipayApp.
            assertTrue(server.last(), server.last().contains("serviceId=vip_month") && server.last().contains("sort=alipayApp"));

            // The earlier toast is cleared; otherwise payAndWait would stop at its first poll
            // because a toast is already present.
            ShadowToast.reset();
            // A resultStatus of 4000 still opens the result screen, but with pay_result set to
            // false.
            com.alipay.sdk.app.PayTask.answerNextPayForTest("resultStatus={4000};memo={};result={}");
            Intent failed = payAndWait(Robolectric.buildActivity(PrivetixPayBaseActivity.class, start).setup().get());
            assertEquals(PaiPayResultActivityWithLuckyMoney.class.getName(), failed.getComponent().getClassName());
            assertTrue(!failed.getBooleanExtra("pay_result", true));

            // With resultStatus 9000, pay_result is true and the order id o-1 from the server's
            // answer is passed on.
            com.alipay.sdk.app.PayTask.answerNextPayForTest("resultStatus={9000};memo={};result={ok}");
            Intent paid = payAndWait(Robolectric.buildActivity(PrivetixPayBaseActivity.class, start).setup().get());
            assertTrue(paid.getBooleanExtra("pay_result", false));
            assertEquals("o-1", paid.getStringExtra("pay_order_id"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void vipPlansAskASignedOutUserToSignInAndPayForTheChosenPlan() {
        account().setLogined(false);
        // While signed out, confirming a plan sends the user to the login screen instead of
        // paying.
        PaiPrePayActivity2 activity = Robolectric.buildActivity(PaiPrePayActivity2.class).setup().get();
        activity.findViewById(R.id.btn_confirm_choice).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        account().setLogined(true);
        activity = Robolectric.buildActivity(PaiPrePayActivity2.class).setup().get();
        ((android.view.ViewGroup) activity.findViewById(R.id.ll_tab_container)).getChildAt(0).performClick();
        // Signed in, with the first tab of ll_tab_container picked, confirming opens the pay
        // screen with serviceId vip_month.
        activity.findViewById(R.id.btn_confirm_choice).performClick();
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrivetixPayBaseActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("vip_month", pay.getStringExtra("serviceId"));
    }
}
