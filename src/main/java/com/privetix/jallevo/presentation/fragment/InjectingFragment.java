package com.privetix.jallevo.presentation.fragment;

import android.os.Bundle;
import android.view.View;

import com.privetix.addonsdk.FancyActivity;
import com.privetix.common.core.dialog.AlertBuilder;
import com.privetix.common.event.EventBus2;
import com.privetix.framework.mvc.core.AbsRequest;
import com.privetix.jallevo.infrastructure.tools.LoadingDialog;
import com.privetix.jallevo.injection.component.ActivityComponent;
import com.privetix.jallevo.presentation.activity.InjectingActivity;
import com.privetix.paidashicore.application.event.StatisticsEvent;

/**
 * Base of the screens' pages: in onCreate the page is handed its screen's component and injects
 * itself (onInject), and its view, once created, goes to onInjectView and then afterInjectView,
 * as on the screens.
 */
public class InjectingFragment extends BaseFragment {

    /**
     * The component of the screen that holds this page, set before onInject.
     */
    protected ActivityComponent injector;

    /**
     * Set by the page's injector (InjectingFragmentMembersInjector.injectAlertBuilder).
     */
    public AlertBuilder alertBuilder;

    private LoadingDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injector = ((InjectingActivity) getActivity()).getComponent();
        onInject(injector);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onInjectView(view);
        afterInjectView(view);
    }

    public void onInject(Object component) {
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
