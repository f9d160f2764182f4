/*
 * Field injection happens in onInject, which InjectingFragment.onCreate calls. onCreateView then
 * inflates the binding, and InjectingFragment.onViewCreated calls onInjectView, where every tile
 * and entry gets its click listener. So the binding is set before any listener is wired. The
 * injected account is read twice: on each resume, to show or hide the VIP banner, and on a guide
 * tap, to choose between the VIP page and sign-in. bindFunction and bindScreen share the listener
 * code for the tiles.
 */
package com.privetix.jallevo.presentation.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidapp.paidashi.com.workmodel.activity.AddMaterialActivity;
import androidapp.paidashi.com.workmodel.utils.SelectionManager;

import com.privetix.base.locator.ServiceLocator;
import com.privetix.common.core.net.params.RequestParamsFactory;
import com.privetix.core.framework.http.HttpRequestClient;
import com.privetix.framework.core.QualifierPackageContext;
import com.privetix.jallevo.R;
import com.privetix.jallevo.databinding.FragmentDashboardBinding;
import com.privetix.jallevo.domain.AppSettings;
import com.privetix.jallevo.presentation.activity.AddonStartRecordBarActivity;
import com.privetix.jallevo.presentation.activity.CameraActivity;
import com.privetix.jallevo.presentation.activity.EditStoryV3Activity;
import com.privetix.jallevo.presentation.activity.LoginActivity;
import com.privetix.paidashicore.bean.Account;
import com.privetix.service.account.AccountService;

import javax.inject.Inject;

/**
 * The home page: the video editor, the screen recorder and the camera, and the editing functions
 * as tiles, each of which picks materials (AddMaterialActivity) for its page of FunctionActivity;
 * the VIP guide while the user is no VIP, which opens the VIP page (signing in first).
 */
public class DashboardFragment extends InjectingFragment {

    @Inject
    Account account;

    @Inject
    AppSettings appData;

    @Inject
    @QualifierPackageContext.packageContext
    Context packageContext;

    @Inject
    HttpRequestClient mRequestClient;

    @Inject
    RequestParamsFactory paramsFactory;

    private FragmentDashboardBinding binding;

    @Override
    public void onInject(Object component) {
        // Injects through the FragmentComponent field that InjectingFragment.onCreate builds just
        // before it calls onInject, not through the parameter, which is the ActivityComponent.
        // Injecting before super keeps the order InjectingFragment asks of its pages.
        this.component.inject(this);
        super.onInject(component);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to container
        // itself. The binding is kept for onInjectView and onResume, which both run later.
        binding = FragmentDashboardBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onInjectView(View view) {
        super.onInjectView(view);
        // Each editing tile starts AddMaterialActivity with its own key under
        // SelectionManager.EDIT_ACTIVITY. For example, the trim tile sends "single_clip".
        bindFunction(binding.ivFunctionTrim, "single_clip");
        bindFunction(binding.ivFunctionTransition, "single_transition");
        bindFunction(binding.ivFunctionSubtitle, "single_subtitle");
        bindFunction(binding.ivFunctionMusic, "single_music");
        bindFunction(binding.ivFunctionGif, "single_gif");
        bindFunction(binding.ivFunctionMerge, "single_merge");
        bindFunction(binding.ivFunctionCanvas, "single_canvas");
        bindFunction(binding.ivFunctionRecord, "single_record");
        // Camera and screen recorder open their screens directly, with no material picking first.
        bindScreen(binding.ivFunctionCamera, CameraActivity.class);
        bindScreen(binding.tvScreen, AddonStartRecordBarActivity.class);
        binding.ivFunctionMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every function is on the home screen's small-tool page.
                View tools = getActivity().findViewById(R.id.rly_small_tool);
                // findViewById searches the host activity's whole view tree. When the host has no
                // such view, the tap does nothing. performClick reuses whatever listener the host
                // gave that view.
                if (tools != null) {
                    tools.performClick();
                }
            }
        });
        binding.tvVideoEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), EditStoryV3Activity.class));
            }
        });
        binding.mzGuideVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a signed-in account can open the VIP page. A guest is sent to LoginActivity
                // instead, and nothing reopens the VIP page afterwards.
                if (account.isLogined()) {
                    ((AccountService) ServiceLocator.getService(AccountService.class)).openVipPage(getActivity());
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // This is recomputed on every resume, so a sign-in or VIP purchase made on another screen
        // shows up on return. The banner is hidden only when the account is both signed in and
        // VIP.
        binding.flBannerContainer.setVisibility(account.isLogined() && account.isVip() ? View.GONE : View.VISIBLE);
    }

    /**
     * Each call makes a new listener that captures that tile's function key.
     */
    private void bindFunction(View tile, final String function) {
        tile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), AddMaterialActivity.class)
                        .putExtra(SelectionManager.EDIT_ACTIVITY, function));
            }
        });
    }

    private void bindScreen(View entry, final Class<?> screen) {
        entry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), screen));
            }
        });
    }
}
