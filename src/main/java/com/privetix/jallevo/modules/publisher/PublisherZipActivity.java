/*
 * Adds this app's dialogs and navigation to the shared upload screen: an error alert, a confirm
 * dialog on Back, and the move to the material screen after a successful upload. Only one
 * in-window AlertView exists at a time, because showAlert releases the current one before adding
 * another. Like the other publisher screens, it keeps itself at the end of the static
 * BaseActivity.activeActivities list while resumed. It removes itself on destroy and schedules
 * ExitTask when it was the last entry.
 */
package com.privetix.jallevo.modules.publisher;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.privetix.privetixPublisher.PublisherZipActivityBase;
import com.privetix.baselib.util.ActivityNavigator;
import com.privetix.baselib.util.ScreenUtil;
import com.privetix.baselib.ui.AlertHost;
import com.privetix.baselib.ui.AlertView;
import com.privetix.jallevo.R;
import com.privetix.jallevo.com.BaseActivity;
import com.privetix.jallevo.com.ExitTask;
import com.privetix.jallevo.modules.material.MaterialActivity;

public class PublisherZipActivity extends PublisherZipActivityBase implements AlertHost
{
    protected AlertView alertView;//一旦存在非null，表示有一个弹窗正在显示。注意不要在开启新弹窗时，不要把原来的冲刷掉，那样会导致原来那个永远无法释放

    /**
     * Removing and then adding leaves exactly one entry for this activity, at the end of the list.
     */
    private void initData(){
        if (BaseActivity.activeActivities.contains(this))
        {
            BaseActivity.activeActivities.remove(this);
            Log.v("BaseActivity.remove", String.valueOf(BaseActivity.activeActivities.size()));
        }

        BaseActivity.activeActivities.add(this);

        Log.v("BaseActivity.add", String.valueOf(BaseActivity.activeActivities.size()));
        startTimer();
    }

    private void startTimer()
    {
    }

    /**
     * Each -1 in text becomes null, and every other entry is looked up as a string resource before
     * the String[] overload builds the alert. For example, showRetryDialog's single id gives a
     * one-element string array.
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
        // Closing the current alert first keeps the alertView field from losing a view that is
        // still attached and not yet released.
        dismissAlert();

        alertView = new AlertView(this, this, layoutId, textviewIds, text, imageviewIds, viewDisplays, imageviewResources, buttonListeners);
        this.addContentView(alertView, new ViewGroup.LayoutParams(widthPixels, heightPixels));

        return alertView;
    }

    @Override
    public void dismissAlert()
    {
        if (alertView == null)
            return;

        // Assumes the alert is still attached; a null parent here would throw.
        ViewGroup vg=(ViewGroup)alertView.getParent();
        vg.removeView(alertView);
        alertView.release();
        alertView=null;
    }

    @Override
    protected void showErrorDialog(String msg)
    {
        // A null message falls back to the zip-failure string resource.
        String msgshow=(msg==null)?getResources().getString(R.string.aipaipublisher_msg_zip_faile):msg;
        // Uses the String[] overload because the message is already text, then gives the returned
        // alert a ZipCancelListener. Close and OK get display value 1 and cancel gets -1.
        this.showAlert(
                ScreenUtil.getScreenWidth(activity),
                ScreenUtil.getScreenHeight(activity),
                R.layout.screenlib_com_alert,
                new int[]{
                        R.id.alert_msg
                },
                new String[]{
                        msgshow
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
        ).setOnCancelListener(new ZipCancelListener(this));
    }

    @Override
    protected void onUploadFinished(boolean succ)
    {
        // Nothing happens once the upload has been cancelled.
        if (!cancelled)
        {
            // The base handler always receives false here, whatever succ is; only a successful
            // upload then opens MaterialActivity with panel set to 3.
            super.onUploadFinished(false);
            if (succ)
            {
                Bundle next = new Bundle();
                next.putInt("panel", 3);
                ActivityNavigator.start(activity, MaterialActivity.class.getName(), next);
            }
        }
    }

    @Override
    protected void showRetryDialog(){
        // All three buttons get display value 1, and only OK has a listener, UploadCancelListener;
        // close and cancel pass null.
        this.showAlert(
                ScreenUtil.getScreenWidth(activity),
                ScreenUtil.getScreenHeight(activity),
                R.layout.screenlib_com_alert,
                new int[]{
                        R.id.alert_msg
                },
                new int[]{
                        R.string.aipaipublisher_msg_upload_cancle2
                },
                new int[]{
                        R.id.alert_close,
                        R.id.alert_btncancle,
                        R.id.alert_btnok
                },
                new int[]{
                        1,
                        1,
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
                        new UploadCancelListener(this)
                }

        );
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.v("BaseActivity.onCreate", "onCreate");
        // Registers the activity in the shared list as soon as it is created.
        initData();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.v("BaseActivity.onDestroy", "onDestroy");

        // When this is the only tracked activity, the list is cleared and ExitTask runs 500
        // ms later. The list must not be empty here, or get(size-1) throws.
        if (BaseActivity.activeActivities.size() == 1)
        {
            BaseActivity.activeActivities.clear();
            Log.v("BaseActivity.remove", String.valueOf(BaseActivity.activeActivities.size()));

            ExitTask task = new ExitTask(this);
            new Handler().postDelayed(task, 500);
        }
        else
        {
            // Read before removal, because removing this entry changes the last element.
            boolean onTop = (BaseActivity.activeActivities.get(BaseActivity.activeActivities.size() - 1) == this);

            BaseActivity.activeActivities.remove(this);
            Log.v("BaseActivity.remove", String.valueOf(BaseActivity.activeActivities.size()));

            if (onTop)
            {
                startTimer();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Back is always consumed: the first press opens the retry dialog, and a second press
        // while it is open dismisses it. Other keys go to the superclass.
        boolean handled = true;
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            if (alertView != null)
            {
                this.dismissAlert();
            }
            else
            {
                showRetryDialog();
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

        // Registering again on resume moves this screen back to the end of the list after another
        // activity has been in front.
        initData();
    }
}
