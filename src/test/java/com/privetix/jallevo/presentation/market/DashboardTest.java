/*
 * Checks the home page fragment and its host screen, DashboardActivityV2, under Robolectric.
 * show() sets the account's sign-in and VIP fields before the fragment is added, so each fragment
 * test picks its case with that one flag. The fragment tests then click a tile or the VIP guide
 * and read the intent that was started. The screen tests cover the double back press and the tools
 * tab surviving a recreate.
 */
package com.privetix.jallevo.presentation.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidapp.paidashi.com.workmodel.activity.AddMaterialActivity;

import com.privetix.jallevo.R;
import com.privetix.jallevo.infrastructure.helper.ActivityLauncher;
import com.privetix.jallevo.presentation.activity.DashboardActivityV2;
import com.privetix.jallevo.presentation.activity.LoginActivity;
import com.privetix.jallevo.presentation.fragment.DashboardFragment;
import com.privetix.paidashicore.JallevoCore;
import com.privetix.paidashicore.bean.Account;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The home page: a function tile picks materials for its function page; the VIP guide shows to
 * those who are no VIP and, signed out, leads to sign in.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    /**
     * With vip false the account is also signed out, which is the case where the VIP guide leads
     * to sign-in. With vip true it gets status 1, level 11 and duration 30. The fields are set
     * before the fragment is added so that its creation already sees them.
     */
    private Activity show(boolean vip) {
        Account account = JallevoCore.getInstance().getJallevoCoreComponent().provideAccount();
        account.setLogined(vip);
        account.setVipStatus(vip ? 1 : 0);
        account.setVipLevel(vip ? 11 : 0);
        account.setVipDuration(vip ? 30 : 0);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        host.getFragmentManager().beginTransaction().add(android.R.id.content, new DashboardFragment()).commitNow();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities(); // the ones the app's own start began
        return host;
    }

    @Test
    public void aFunctionTilePicksMaterialsForItsPage() {
        Activity host = show(false);
        // The GIF tile is expected to open the material picker with edit_activity set to
        // single_gif, which tells the picker which function page the materials are for.
        host.findViewById(R.id.iv_function_gif).performClick();
        Intent pick = shadowOf(host).getNextStartedActivity();
        assertEquals(AddMaterialActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals("single_gif", pick.getStringExtra("edit_activity"));
    }

    @Test
    public void theVipGuideShowsToNonVipsAndLeadsToSignIn() {
        Activity host = show(false);
        assertEquals(View.VISIBLE, host.findViewById(R.id.fl_banner_container).getVisibility());
        host.findViewById(R.id.mz_guide_vip).performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        // A second host with the VIP account should show the banner container as GONE, so it takes
        // up no space rather than only being hidden.
        Activity vipHost = show(true);
        assertEquals(View.GONE, vipHost.findViewById(R.id.fl_banner_container).getVisibility());
    }

    @Test
    public void theHomeScreensBackTwiceStandAloneTipsThenEndsTheScreens() {
        // The launcher is started and its issued intent is read back, so the home screen below is
        // built with the same intent the app would use.
        ActivityLauncher.startActivity(RuntimeEnvironment.getApplication(), DashboardActivityV2.class, null);
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // A plain activity built before home stands for a screen below it. The second back press
        // must finish this one too.
        Activity below = Robolectric.buildActivity(Activity.class).setup().get();
        Activity home = Robolectric.buildActivity(DashboardActivityV2.class, start).setup().get();

        home.onBackPressed();
        // Idling the main looper runs the work the back press posted, such as the toast, before
        // the checks read it.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.getTextOfLatestToast().contains(home.getString(R.string.app_name)));
        // The first press only shows the tip that contains the app name, and the screen stays
        // open.
        assertFalse(home.isFinishing());

        home.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isFinishing());
        assertTrue(below.isFinishing());
    }

    @Test
    public void theToolsTabStaysMarkedWhenTheScreenIsTurned() {
        ActivityController<DashboardActivityV2> screen = Robolectric.buildActivity(DashboardActivityV2.class).setup();
        screen.get().findViewById(R.id.rly_small_tool).performClick();
        screen.recreate(); // as a rotation does
        Activity home = screen.get();

        assertTrue(home.findViewById(R.id.iv_tool_speed).isShown()); // the tools page, restored
        assertTrue(home.findViewById(R.id.tv_small_tool).isSelected());
        assertFalse(home.findViewById(R.id.tv_create).isSelected());
        assertNotEquals(iconColour(home, R.id.img_small_tool), iconColour(home, R.id.img_create)); // the icons too
    }

    /**
     * Reads an icon's colour from the drawable's current state (for a state list, the state
     * matching the view), cast to GradientDrawable, and returns its default fill colour. The cast
     * fails if the icon holds any other drawable type.
     */
    private static int iconColour(Activity screen, int id) {
        return ((GradientDrawable) ((ImageView) screen.findViewById(id)).getDrawable().getCurrent()).getColor().getDefaultColor();
    }
}
