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
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    private static Account account() {
        return JallevoCore.getInstance().getJallevoCoreComponent().provideAccount();
    }

    private static int shown(PaiVipPrivilegeDetailActivity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    @Test
    public void vipDetailOffersSignInThenPurchaseAndMarksAVip() {
        account().setLogined(false);
        PaiVipPrivilegeDetailActivity activity = Robolectric.buildActivity(PaiVipPrivilegeDetailActivity.class).setup().get();
        assertEquals(View.VISIBLE, shown(activity, R.id.iv_login_now));
        assertEquals(View.GONE, shown(activity, R.id.iv_get_vip_now));
        activity.findViewById(R.id.iv_login_now).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        account().setLogined(true);
        account().setVipStatus(0);
        activity = Robolectric.buildActivity(PaiVipPrivilegeDetailActivity.class).setup().get();
        assertEquals(View.GONE, shown(activity, R.id.iv_login_now));
        assertEquals(View.GONE, shown(activity, R.id.iv_imVip));
        activity.findViewById(R.id.iv_get_vip_now).performClick();
        assertEquals(PaiPrePayActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        account().setVipStatus(1);
        activity = Robolectric.buildActivity(PaiVipPrivilegeDetailActivity.class).setup().get();
        assertEquals(View.VISIBLE, shown(activity, R.id.iv_imVip));
        assertEquals(View.GONE, shown(activity, R.id.iv_get_vip_now));
    }

    @Test
    public void bankPaymentNeedsABankAndOpensTheOrdersPayPageForIt() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), BankPayChoiceActivity.class)
                .putExtra("order", "vip_year").putExtra("bid", "3003");
        BankPayChoiceActivity activity = Robolectric.buildActivity(BankPayChoiceActivity.class, start).setup().get();
        activity.findViewById(R.id.btnNext).performClick();
        assertEquals(activity.getString(R.string.bank_choice_none), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        GridView grid = (GridView) activity.findViewById(R.id.gridViewBanks);
        shadowOf(grid).populateItems();
        shadowOf(grid).performItemClick(4);
        activity.findViewById(R.id.btnNext).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaiWebViewActivity.class.getName(), page.getComponent().getClassName());
        String url = page.getStringExtra("url");
        assertTrue(url, url.startsWith("http://api.service.example/mobile/serviceOrder/add?"));
        assertTrue(url, url.contains("serviceId=vip_year") && url.contains("bank=CMB") && url.contains("toBid=3003"));
        assertTrue(activity.isFinishing());
    }
}
