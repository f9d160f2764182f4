package com.privetix.jallevo.presentation.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.privetix.addonsdk.FancyActivity;
import com.privetix.common.core.dialog.AlertBuilder;
import com.privetix.common.event.EventBus2;
import com.privetix.common.core.event.EventDispatcher;
import com.privetix.framework.core.BaseActivityModule;
import com.privetix.jallevo.R;
import com.privetix.jallevo.com.JallevoApplication;
import com.privetix.jallevo.di.component.ActivityComponentImpl;
import com.privetix.jallevo.injection.component.ActivityComponent;
import com.privetix.jallevo.injection.component.DaggerActivityComponent;
import com.privetix.jallevo.presentation.titlebar.TitleBar;
import com.privetix.paidashicore.JallevoCore;
import com.privetix.util.DeviceInfo;
import com.privetix.paidashicore.application.event.StatisticsEvent;
import com.privetix.protocol.jallevo.event.HomeWatchEvent;
import com.privetix.protocol.jallevo.event.ScreenRecorderEvent;

/**
 * Base of the screens: builds the screen's component in onCreate and hands it to onInject (the
 * subclass injects itself, then calls super), then afterInject; each content view set is handed
 * to onInjectView (the subclass finds its views) and then afterInjectView.
 */
public class InjectingActivity extends FancyActivity {

    /**
     * The written graph of the screens that no first-commit graph names, built in onCreate before
     * onInject.
     */
    protected ActivityComponent injector;

    /**
     * The screens' graph (di.component.ActivityComponent's screens inject themselves here) over the
     * application's addon graph, built in onCreate before onInject.
     */
    protected com.privetix.jallevo.di.component.ActivityComponent component;

    /**
     * Set by the screen's injector (ActivityMembers.injectAlertBuilder).
     */
    public AlertBuilder alertBuilder;

    /**
     * The context that holds the program's resources (the package context).
     */
    protected Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getPackageContext();
        injector = DaggerActivityComponent.builder()
                .jallevoComponent(JallevoCore.getInstance().getJallevoCoreComponent())
                .baseActivityModule(new BaseActivityModule(this))
                .build();
        component = ActivityComponentImpl.builder()
                .jallevoAddonComponent(JallevoApplication.getInstance().getJallevoAddonComponent())
                .baseActivityModule(new BaseActivityModule(this))
                .build();
        onInject(injector);
        afterInject();
    }

    public void onInject(Object component) {
    }

    public void afterInject() {
    }

    public void onInjectView(View view) {
    }

    public void afterInjectView(View view) {
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Standalone the window inflated the layout; with a container FancyActivity inflated it
        // and passed it to setContentView(View), which injected it already.
        if (containerActivity == null) {
            ViewGroup content = (ViewGroup) findViewById(android.R.id.content);
            injectView(content.getChildAt(0));
        }
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injectView(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injectView(view);
    }

    private void injectView(View view) {
        View bar = view.findViewById(R.id.titleBar);
        if (bar instanceof TitleBar) {
            ((TitleBar) bar).setOnBackCall(new TitleBar.OnBackCall() {
                @Override
                public void onBack() {
                    onTitleBack();
                }
            });
        }
        onInjectView(view);
        afterInjectView(view);
    }

    /**
     * The back button of the screen's title bar (a TitleBar with the id titleBar): leaves the
     * screen, unless the screen goes back another way (a web page through its history).
     */
    protected void onTitleBack() {
        finish();
    }

    /**
     * Whether the screen takes part in the app's foreground tracking: coming back to the
     * foreground restarts home watching and hides the recorder overlays. A screen that shows its
     * own recorder turns it off.
     */
    protected boolean isBaseFeatureEnabled() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isBaseFeatureEnabled() && !JallevoApplication.isAppOnForeground) {
            JallevoApplication.isAppOnForeground = true;
            EventDispatcher.action(getApplication(), new HomeWatchEvent("start"));
            EventDispatcher.action(getApplication(), new ScreenRecorderEvent(ScreenRecorderEvent.HIDE_ALL));
        }
    }

    /**
     * The activity that shows the screen: the host's when the screen runs inside one, else the
     * screen itself.
     */
    @Override
    public Activity getContainerActivity() {
        Activity container = super.getContainerActivity();
        return container != null ? container : this;
    }

    /**
     * The screen's root view, over which a screen lays views of its own (the camera's flying
     * thumbnail).
     */
    public View getRootLayout() {
        return getWindow().getDecorView().findViewById(android.R.id.content);
    }

    /**
     * Counts a user action in the app's statistics.
     */
    public void mobStatistics(String key) {
        EventBus2.postCommandEvent(new StatisticsEvent("onStatisticsEvent", key));
    }

    /**
     * Shows the home screen (the launcher) over this screen's task.
     */
    protected void backHome() {
        DeviceInfo.gotoDestop(this);
    }

    /**
     * The screen's title bar (the TitleBar with the id titleBar in its layout), or null when the
     * screen has none.
     */
    public TitleBar getTitleBar() {
        View bar = findViewById(R.id.titleBar);
        return bar instanceof TitleBar ? (TitleBar) bar : null;
    }
}
