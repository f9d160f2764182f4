/*
 * Adds this app's screens and dialogs to the shared publisher base screen: it picks the upload
 * path by network state, reopens the editor and shows an in-window alert. At most one AlertView is
 * shown at a time, because showAlert dismisses any current one before adding a new overlay, and
 * Back closes it if present. The activity also keeps its own place in the static
 * BaseActivity.activeActivities list. It moves itself to the end on create and resume, and drops
 * out on destroy, where emptying the list schedules ExitTask.
 */
package com.privetix.jallevo.modules.publisher;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.Formatter;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privetix.privetixPublisher.PublisherConfig;
import com.privetix.privetixPublisher.NetstateActivity;
import com.privetix.privetixPublisher.PublisherActivityBase;
import com.privetix.baselib.util.ActivityNavigator;
import com.privetix.baselib.util.NetworkUtil;
import com.privetix.baselib.util.ScreenUtil;
import com.privetix.baselib.ui.AlertHost;
import com.privetix.baselib.ui.AlertView;
import com.privetix.jallevo.R;
import com.privetix.jallevo.account.LoginManager;
import com.privetix.jallevo.com.BaseActivity;
import com.privetix.jallevo.com.ExitTask;
import com.privetix.jallevo.modules.editer.EditerActivity;

import java.io.File;

public class PublisherActivity extends PublisherActivityBase implements AlertHost
{
    private TextView tipsView;
    protected AlertView alertView;//一旦存在非null，表示有一个弹窗正在显示。注意不要在开启新弹窗时，不要把原来的冲刷掉，那样会导致原来那个永远无法释放

    /**
     * Removing before adding keeps a single entry for this activity and puts it at the end of
     * activeActivities, which onDestroy treats as the top.
     */
    private void loadDraft()
    {
        if (BaseActivity.activeActivities.contains(this))
        {
            BaseActivity.activeActivities.remove(this);
            Log.v("BaseActivity.remove", String.valueOf(BaseActivity.activeActivities.size()));
        }

        BaseActivity.activeActivities.add(this);

        Log.v("BaseActivity.add", String.valueOf(BaseActivity.activeActivities.size()));
        bindViews();
    }

    private void bindViews()
    {
    }

    /**
     * Turns string resource ids into text and passes it to the String[] overload. An id of -1
     * becomes a null entry; for example {R.string.x, -1} gives {resolved text, null}, so the
     * result always has the same length as text.
     */
    public AlertView showAlert(int widthPixels, int heightPixels, int layoutId, int[] textviewIds, int[] text, int[] imageviewIds, int[] viewDisplays, int[] imageviewResources, View.OnClickListener[] buttonListeners)
    {
        String[] realtext=new String[text.length];
        for(int i=0;i<text.length;i++)
        {
            realtext[i]=(text[i]==-1)?null:this.getResources().getString(text[i]);
        }

        return this.showAlert(widthPixels, heightPixels, layoutId, textviewIds, realtext, imageviewIds, viewDisplays, imageviewResources, buttonListeners);
    }
    public AlertView showAlert(int widthPixels, int heightPixels, int layoutId, int[] textviewIds, String[] text, int[] imageviewIds, int[] viewDisplays, int[] imageviewResources, View.OnClickListener[] buttonListeners)
    {
        // Any alert already showing is removed and released first, so the field never drops a view
        // that is still attached.
        dismissAlert();

        alertView = new AlertView(this, this, layoutId, textviewIds, text, imageviewIds, viewDisplays, imageviewResources, buttonListeners);
        // The alert is added as an extra content view on top of the layout, sized by the caller;
        // showNetworkDialog passes the full screen width and height.
        this.addContentView(alertView, new ViewGroup.LayoutParams(widthPixels, heightPixels));

        return alertView;
    }

    @Override
    public void dismissAlert()
    {
        if (alertView == null)
            return;

        // Requires the alert to still be attached; otherwise getParent() returns null and
        // removeView throws.
        ViewGroup vg=(ViewGroup)alertView.getParent();
        vg.removeView(alertView);
        alertView.release();
        alertView=null;
    }

    @Override
    protected void publish(Bundle next) {
        // Off Wi-Fi with the Wi-Fi-only setting off, the user first confirms in NetstateActivity,
        // which gets the next screen's name and the readable file size in its extras. On Wi-Fi, or
        // off Wi-Fi with Wi-Fi-only set, it goes straight to PublisherZipActivity with the
        // only_wifi flag, and this screen finishes.
        if (!NetworkUtil.isWifi(activity) && !PublisherConfig.isOnlyWifi()){//不是wifi
            next.putString("next", PublisherZipActivity.class.getName());

            next.putString("size", Formatter.formatFileSize(activity, draftItem.getFileSize()));
            Intent netstateIntent = new Intent();
            netstateIntent.setClassName(getPackageName(), NetstateActivity.class.getName());
            netstateIntent.putExtras(next);
            // Request code 0; this screen stays open while NetstateActivity runs.
            startActivityForResult(netstateIntent, 0);
        }
        else{
            next.putBoolean("only_wifi", PublisherConfig.isOnlyWifi());
            ActivityNavigator.start(activity, PublisherZipActivity.class.getName(), next);
            finish();
        }
    }

    @Override
    protected void openEditor()
    {
        // This screen finishes before the next one starts, so it is not left under the editor or
        // rotation screen.
        this.finish();

        Uri uri = Uri.fromFile(new File(draftItem.getPath()));
        // Drafts that need rotation go through RotationActivity and all others open EditerActivity
        // directly; both get a file URI built from the draft path.
        if(draftItem.needsRotation()) {
            ActivityNavigator.startWithData(activity, RotationActivity.class.getName(), uri);
        }else{
            ActivityNavigator.startWithData(activity, EditerActivity.class.getName(), uri);
        }
    }

    @Override
    protected void showNetworkDialog()
    {
        // Close and OK get display value 1 and cancel gets -1, with no image resources and no
        // click listeners.
        this.showAlert(
                ScreenUtil.getScreenWidth(activity),
                ScreenUtil.getScreenHeight(activity),
                R.layout.screenlib_com_alert,
                new int[]{
                        R.id.alert_msg
                },
                new int[]{
                        R.string.aipaipublisher_msg_net
                },
                new int[]{
                        R.id.alert_close,
                        R.id.alert_btncancle,
                        R.id.alert_btnok
                },
                new int[]{
                        1,
                        -1,
                        1
                },
                new int[]{
                        -1,
                        -1,
                        -1
                },
                new View.OnClickListener[]{
                        null,
                        null,
                        null
                }
        );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.v("BaseActivity.onCreate", "onCreate");
        // Registers this activity before tipsView is bound; onResume relies on tipsView being set
        // here.
        loadDraft();
        tipsView = (TextView) findViewById(R.id.tips_txt);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.v("BaseActivity.onDestroy", "onDestroy");

        // When this is the only tracked activity, the list is cleared and ExitTask
        // runs 500 ms later. The list must hold at least one entry, since size 0 falls through to
        // get(-1).
        if (BaseActivity.activeActivities.size() == 1)
        {
            BaseActivity.activeActivities.clear();
            Log.v("BaseActivity.remove", String.valueOf(BaseActivity.activeActivities.size()));

            ExitTask task = new ExitTask(this);
            new Handler().postDelayed(task, 500);
        }
        else
        {
            // The top position is read before removal, because removing this entry changes which
            // activity is last.
            boolean onTop = (BaseActivity.activeActivities.get(BaseActivity.activeActivities.size() - 1) == this);

            BaseActivity.activeActivities.remove(this);
            Log.v("BaseActivity.remove", String.valueOf(BaseActivity.activeActivities.size()));

            if (onTop)
            {
                bindViews();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed: it closes an open alert, or else reopens the editor. Other keys
        // go to the superclass.
        boolean handled = true;
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            if (alertView != null)
            {
                this.dismissAlert();
            }
            else
            {
                openEditor();
            }
        }
        else
        {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.v("BaseActivity.onResume", "onResume");

        // Calling loadDraft again moves this activity back to the end of the list each time it
        // returns to the foreground.
        loadDraft();

        // The tips text shows only for a logged-in user whose login type is 1.
        if (LoginManager.isLoggedIn() && LoginManager.getLoginType() == 1) {
            tipsView.setVisibility(View.VISIBLE);
        } else {
            tipsView.setVisibility(View.GONE);
        }
    }
}
