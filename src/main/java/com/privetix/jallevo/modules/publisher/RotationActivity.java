/*
 * Adds navigation and alert dismissal to the shared rotation screen, which sits between a draft
 * and the editor or publisher. goToPublisher and goToEditer each pass videoUri on and finish this
 * screen, so it does not remain under the next one. Back closes an open alert if alertView is set,
 * and otherwise leads to the editor. The screen tracks itself in the static
 * BaseActivity.activeActivities list, moving to its end on create and resume and leaving it on
 * destroy.
 */
package com.privetix.jallevo.modules.publisher;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.privetix.privetixPublisher.RotationActivityBase;
import com.privetix.baselib.util.ActivityNavigator;
import com.privetix.baselib.ui.AlertHost;
import com.privetix.baselib.ui.AlertView;
import com.privetix.jallevo.com.BaseActivity;
import com.privetix.jallevo.com.ExitTask;
import com.privetix.jallevo.modules.editer.EditerActivity;

public class RotationActivity extends RotationActivityBase implements AlertHost
{
    protected AlertView alertView;//一旦存在非null，表示有一个弹窗正在显示。注意不要在开启新弹窗时，不要把原来的冲刷掉，那样会导致原来那个永远无法释放

    /**
     * Removing any existing entry before adding keeps one entry per activity, placed last.
     */
    private void loadPreview()
    {
        if (BaseActivity.activeActivities.contains(this))
        {
            BaseActivity.activeActivities.remove(this);
            Log.v("BaseActivity.remove", String.valueOf(BaseActivity.activeActivities.size()));
        }

        BaseActivity.activeActivities.add(this);

        Log.v("BaseActivity.add", String.valueOf(BaseActivity.activeActivities.size()));
        bindListeners();
    }

    private void bindListeners()
    {
    }

    @Override
    public void dismissAlert()
    {
        // With no alert showing there is nothing to remove.
        if (alertView == null)
            return;

        // The alert must still have a parent view group; release runs only after the alert is
        // detached.
        ViewGroup vg=(ViewGroup)alertView.getParent();
        vg.removeView(alertView);
        alertView.release();
        alertView=null;
    }

    @Override
    protected void goToPublisher()
    {
        // Both targets receive the same videoUri as their data.
        ActivityNavigator.startWithData(activity, PublisherActivity.class.getName(), videoUri);

        finish();
    }

    @Override
    protected void goToEditer()
    {
        ActivityNavigator.startWithData(activity, EditerActivity.class.getName(), videoUri);

        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.v("BaseActivity.onCreate", "onCreate");

        loadPreview();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.v("BaseActivity.onDestroy", "onDestroy");
        // When this is the only tracked activity, the list is cleared and ExitTask
        // runs 500 ms later. The list must not be empty here.
        if (BaseActivity.activeActivities.size() == 1)
        {
            BaseActivity.activeActivities.clear();
            Log.v("BaseActivity.remove", String.valueOf(BaseActivity.activeActivities.size()));

            ExitTask task = new ExitTask(this);
            new Handler().postDelayed(task, 500);
        }
        else
        {
            // Checked before removal, while the last element still reflects the order before this
            // destroy.
            boolean onTop = (BaseActivity.activeActivities.get(BaseActivity.activeActivities.size() - 1) == this);

            BaseActivity.activeActivities.remove(this);
            Log.v("BaseActivity.remove", String.valueOf(BaseActivity.activeActivities.size()));

            if (onTop)
            {
                bindListeners();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Back is always consumed here; other keys fall through to the superclass.
        boolean handled = true;
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            if (alertView != null)
            {
                this.dismissAlert();
            }
            else
            {
                goToEditer();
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

        // Resuming moves this activity back to the end of the shared list.
        loadPreview();
    }
}
