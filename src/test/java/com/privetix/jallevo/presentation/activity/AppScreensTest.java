/*
 * Exercises the opening screen's consent dialog and permission request, the new-version panel, the
 * popup panel host with a locally defined AlertController, and the share-app screen. Each test
 * builds its activity with setup(), clicks views or dialog buttons, and then checks started
 * intents, finishing state and result data. clearStart drops starts left by earlier tests, so
 * getNextStartedActivity sees only this test's intents.
 */
package com.privetix.jallevo.presentation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.preference.PreferenceManager;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.Button;

import com.privetix.jallevo.R;
import com.privetix.ui.widget.popup.AlertController;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The app's own screens around the work: the opening screen and its question, the new-version
 * panel, the popup panel host, the share prompt.
 */
@RunWith(RobolectricTestRunner.class)
public class AppScreensTest {

    @Before
    public void clearStart() {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    @Test
    public void openingAsksOnceThenGoesToTheHub() {
        SplashActivity first = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AlertDialog question = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(question.isShowing());
        // Agreeing, then idling, lets the screen ask for the storage permission.
        question.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(first).getLastRequestedPermission().requestedPermissions[0]);
        // A granted result for request code 1 moves the screen on to MainMyVideoActivity, and it
        // finishes.
        first.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(com.privetix.jallevo.presentation.activity.mainmyvideo.MainMyVideoActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        assertTrue(first.isFinishing());

        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // A second launch shows no new dialog: the latest dialog is still the first one, and the
        // hub opens directly.
        assertTrue(ShadowAlertDialog.getLatestDialog() == question);
        assertEquals(com.privetix.jallevo.presentation.activity.mainmyvideo.MainMyVideoActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void decliningTheQuestionLeaves() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // KEY_AGREED stays false in the default preferences.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean(SplashActivity.KEY_AGREED, false));
    }

    @Test
    public void newVersionPanelOpensTheDownloadOrKeepsTheInstalledOne() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), UmengUpdatePanelActivity.class)
                .putExtra("title", "2.0").putExtra("content", "faster").putExtra("url", "http://update.example/app.apk");
        UmengUpdatePanelActivity update = Robolectric.buildActivity(UmengUpdatePanelActivity.class, start).setup().get();
        // OK opens an intent whose data is the "url" extra, and the panel finishes.
        update.findViewById(R.id.btn_update_ok).performClick();
        Intent download = shadowOf(update).getNextStartedActivity();
        assertEquals(Uri.parse("http://update.example/app.apk"), download.getData());
        assertTrue(update.isFinishing());

        UmengUpdatePanelActivity keep = Robolectric.buildActivity(UmengUpdatePanelActivity.class, start).setup().get();
        // Cancel starts nothing and also finishes the panel.
        keep.findViewById(R.id.btn_update_cancel).performClick();
        assertNull(shadowOf(keep).getNextStartedActivity());
        assertTrue(keep.isFinishing());
    }

    @Test
    public void newVersionPanelShowsItsTitleAndNewsAboveItsButtons() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), UmengUpdatePanelActivity.class)
                .putExtra("title", "2.0").putExtra("content", "faster");
        UmengUpdatePanelActivity panel = Robolectric.buildActivity(UmengUpdatePanelActivity.class, start).setup().get();
        // Comparing getTop values checks the order after layout: title above news, news above the
        // buttons.
        assertTrue(panel.findViewById(R.id.tv_title).getTop() < panel.findViewById(R.id.tv_content).getTop());
        assertTrue(panel.findViewById(R.id.tv_content).getTop() < panel.findViewById(R.id.btn_update_cancel).getTop());
    }

    /** A panel with one button that answers "pick". */
    public static class PickPanel extends AlertController {
        /**
         * Set in createView; initView uses it, so createView must run first.
         */
        Button button;

        @Override
        protected View createView(Context context) {
            button = new Button(context);
            return button;
        }

        @Override
        protected void initView(Bundle data, Activity host) {
            // The offer is read once, when the panel is set up, and the click handler reuses it.
            final String pick = data.getString("offer");
            button.setOnClickListener(v -> {
                Bundle result = new Bundle();
                // The reply holds result 1 and the picked offer.
                result.putInt("result", 1);
                result.putString("pick", pick);
                sendResult(result);
            });
        }

        @Override
        protected void release() {
        }
    }

    @Test
    public void popupPanelsAnswerComesBackAsTheScreensResult() {
        Bundle data = new Bundle();
        data.putString("offer", "x");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), PopupPanelActivity.class)
                .putExtra(PopupPanelActivity.EXTRA_PANEL, PickPanel.class.getName())
                .putExtra(PopupPanelActivity.EXTRA_DATA, data);
        PopupPanelActivity activity = Robolectric.buildActivity(PopupPanelActivity.class, start).setup().get();
        android.app.Dialog shown = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        ViewGroup root = (ViewGroup) shown.findViewById(android.R.id.content);
        ((ViewGroup) root.getChildAt(0)).getChildAt(0).performClick();
        assertTrue(activity.isFinishing());
        // The panel's reply becomes the activity's result: RESULT_OK with the "pick" extra.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("x", shadowOf(activity).getResultIntent().getStringExtra("pick"));
    }

    @Test
    public void theShareAppScreensBackButtonIsShownAndLeaves() {
        ShareViewActivity activity = Robolectric.buildActivity(ShareViewActivity.class).setup().get();
        View back = activity.findViewById(R.id.backImg);
        // A non-zero width and height show the back button was laid out with a size.
        assertTrue(back.getWidth() > 0 && back.getHeight() > 0);
        back.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void sharingTheAppOpensTheShareScreenWithTheAppsCard() {
        ShareViewActivity activity = Robolectric.buildActivity(ShareViewActivity.class).setup().get();
        // The confirm button opens ShareActivity with the app's link and title, and the screen
        // finishes.
        activity.findViewById(R.id.sureBtn).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("http://m.videoapp.example/", share.getStringExtra("targetUrl"));
        assertEquals("Jallevo", share.getStringExtra("title"));
        assertTrue(activity.isFinishing());
    }
}
