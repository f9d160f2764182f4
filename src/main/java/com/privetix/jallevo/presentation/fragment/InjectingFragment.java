package com.privetix.jallevo.presentation.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.privetix.addonsdk.FancyActivity;
import com.privetix.common.core.dialog.AlertBuilder;
import com.privetix.common.event.EventBus2;
import com.privetix.framework.core.BaseActivityModule;
import com.privetix.framework.mvc.core.AbsRequest;
import com.privetix.jallevo.com.JallevoApplication;
import com.privetix.jallevo.di.component.FragmentComponent;
import com.privetix.jallevo.di.component.JallevoComponentImpl;
import com.privetix.jallevo.di.module.fragment.FragmentBaseModule;
import com.privetix.jallevo.infrastructure.tools.LoadingDialog;
import com.privetix.jallevo.injection.component.ActivityComponent;
import com.privetix.jallevo.injection.component.DaggerActivityComponent;
import com.privetix.paidashicore.JallevoCore;
import com.privetix.paidashicore.application.event.StatisticsEvent;

/**
 * Base of the screens' pages, as InjectingActivity is of the screens: in onCreate it builds the
 * components over the core graph and the page's activity and hands one to onInject (the page
 * injects itself, then calls super), then afterInject; each view the page creates is handed to
 * onInjectView (the page finds its views) and then afterInjectView.
 */
public class InjectingFragment extends BaseFragment {

    /**
     * The written graph of the pages that no first-commit graph names, built in onCreate before
     * onInject.
     */
    protected ActivityComponent injector;

    /**
     * The pages' graph (FragmentComponent's pages inject themselves here) over the application's
     * addon graph, built in onCreate before onInject.
     */
    protected FragmentComponent component;

    /**
     * Set by the page's injector (InjectingFragmentMembersInjector.injectAlertBuilder).
     */
    public AlertBuilder alertBuilder;

    /**
     * The application's context, set in onCreate.
     */
    protected Context appContext;

    private LoadingDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appContext = getActivity().getApplicationContext();
        injector = DaggerActivityComponent.builder()
                .jallevoComponent(JallevoCore.getInstance().getJallevoCoreComponent())
                .baseActivityModule(new BaseActivityModule(getActivity()))
                .build();
        component = JallevoComponentImpl.builder()
                .jallevoAddonComponent(JallevoApplication.getInstance().getJallevoAddonComponent())
                .fragmentBaseModule(new FragmentBaseModule(getActivity()))
                .build();
        onInject(injector);
        afterInject();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onInjectView(view);
        afterInjectView(view);
    }

    public void onInject(Object component) {
    }

    public void afterInject() {
    }

    public void onInjectView(View view) {
    }

    public void afterInjectView(View view) {
    }

    public FancyActivity getFancyActivity() {
        return (FancyActivity) getActivity();
    }

    /**
     * Shows the loading wheel over the screen while the given request (or other work) runs.
     */
    public void showLoading(AbsRequest request) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity());
        }
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Counts a user action in the app's statistics.
     */
    public void sendStatistics(String key) {
        EventBus2.postCommandEvent(new StatisticsEvent("onStatisticsEvent", key));
    }
}
