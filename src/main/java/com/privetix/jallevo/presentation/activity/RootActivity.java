/*
 * Shows the recorder's root status and lets the user start root. showState turns RootManager's
 * flags into one tip and enables the start button only when no attempt is running. The screen
 * redraws after setup, after the start button is pressed, and on each ROOT_END RootEvent. That
 * event also closes the screen once root is granted.
 */
package com.privetix.jallevo.presentation.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.privetix.common.event.EventBus2;
import com.privetix.jallevo.R;
import com.privetix.jallevo.databinding.ActivityRootBinding;
import com.privetix.jallevo.databinding.FragmentNormalRootBinding;
import com.privetix.jallevo.download.SelfRootManager;
import com.privetix.paidashicore.application.event.RootEvent;
import com.privetix.paidashicore.device.manager.RootManager;

/**
 * Root authorisation of the screen recorder, opened by RootEventHandler (extra "type"): asks for
 * root through RootManager, tells how it went, and closes once it is granted.
 */
public class RootActivity extends InjectingActivity {

    Context packagecontext;

    SelfRootManager rootCheckManager;

    private FragmentNormalRootBinding page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the layout is set, and unregistered in onDestroy before super.
        EventBus2.register(this);
        setContentView(R.layout.activity_root);
    }

    @Override
    public void onInject(Object component) {
        this.component.inject(this);
        super.onInject(component);
    }

    @Override
    public void onInjectView(View view) {
        super.onInjectView(view);
        ActivityRootBinding root = ActivityRootBinding.bind(view);
        // The page is inflated straight into the root layout's container (attach true), so page is
        // ready before showState runs below.
        page = FragmentNormalRootBinding.inflate(getLayoutInflater(), root.container, true);
        page.btnAutoRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RootManager.getInstance().startRecorderProcess();
                // Redrawn right away, so the tip and the button reflect a started attempt as soon
                // as RootManager reports one as running.
                showState();
            }
        });
        // The close button is looked up by its id inside btnRootClose.
        page.btnRootClose.findViewById(R.id.btnClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        showState();
    }

    public void onEventMainThread(RootEvent event) {
        if (RootEvent.ROOT_END.equals(event.getType())) {
            showState();
            // Only a granted result closes the screen; any other outcome leaves it open with its
            // tip.
            if (RootManager.getInstance().isAuth()) {
                finish();
            }
        }
    }

    private void showState() {
        RootManager manager = RootManager.getInstance();
        // The first matching flag wins: rooting, granted, no solution, refused, else ask. Example:
        // a manager that is both rooting and refused shows the rooting tip.
        int tip;
        if (manager.isRooting()) {
            tip = R.string.root_tip_rooting;
        } else if (manager.isAuth()) {
            tip = R.string.root_tip_granted;
        } else if (manager.isFaildByAutoRootNoSolution()) {
            tip = R.string.root_tip_no_solution;
        } else if (manager.isRefused()) {
            tip = R.string.root_tip_refused;
        } else {
            tip = R.string.root_tip_ask;
        }
        page.tvTips.setText(tip);
        // The start button stays disabled while an attempt runs, so no second attempt can be
        // started from here.
        page.btnAutoRoot.setEnabled(!manager.isRooting());
    }

    @Override
    protected void onDestroy() {
        EventBus2.unregister(this);
        super.onDestroy();
    }
}
