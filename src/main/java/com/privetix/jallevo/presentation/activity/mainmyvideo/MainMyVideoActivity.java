/*
 * Hosts a bottom-tab screen that swaps fragments inside one container. The MASK extra from the
 * launch intent picks the first page through changeTab. FUNCTION_MASK can raise a login or VIP
 * popup on the first onResume only. showFragment creates pages lazily, adds each one to the
 * container once, and switches between them by hiding all added pages and showing one. currentTab
 * records which page the second bottom tab returns to, and selectIndex records the page for
 * position 3; FunctionEvents posted over EventBus2 update both and switch pages. Pending publish
 * tasks, checked on resume and on PublishWorkEvent, decide whether the third tab shows a dot.
 */
package com.privetix.jallevo.presentation.activity.mainmyvideo;

import android.app.Activity;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.privetix.common.event.EventBus2;
import com.jallevo.androidapp.utils.utils.DensityUtils;
import com.privetix.jallevo.R;
import com.privetix.jallevo.domain.entity.TabEntity;
import com.privetix.jallevo.infrastructure.alert.AlertManager;
import com.privetix.jallevo.infrastructure.helper.ActivityLauncher;
import com.privetix.jallevo.infrastructure.helper.PopupHelper;
import com.privetix.jallevo.presentation.activity.InjectingActivity;
import com.privetix.jallevo.presentation.activity.LogoutAccountActivity;
import com.privetix.jallevo.presentation.fragment.BaseFragment;
import com.privetix.jallevo.presentation.fragment.InjectingFragment;
import com.privetix.jallevo.presentation.titlebar.TitleBar;
import com.privetix.paidashicore.JallevoCore;
import com.privetix.paidashicore.bean.Account;
import com.privetix.paidashicore.publish.application.event.PublishWorkEvent;
import com.privetix.protocol.jallevo.event.FunctionEvent;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.flyco.tablayout.utils.UnreadMsgUtils;
import com.flyco.tablayout.widget.MsgView;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * 我的界面
 */
public class MainMyVideoActivity extends InjectingActivity {
    private CommonTabLayout bottomTabLayout;
    private FrameLayout container;

    /**
     * tabNames, checkedIcons and uncheckedIcons are parallel arrays read with the same index in
     * initTabEntities, so they must stay the same length.
     */
    private String[] tabNames = {"大神作品秀", "我的视频",  "个人"};

    private int[] checkedIcons = {R.drawable.icon_tara_checked, R.drawable.icon_video_checked,
            R.drawable.icon_me_checked};
    private int[] uncheckedIcons = {R.drawable.icon_tara_uncheck, R.drawable.icon_video_uncheck,
            R.drawable.icon_me_uncheck};
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    /**
     * Every fragment added to the container so far; showFragment hides each of them before showing
     * the chosen one.
     */
    private ArrayList<BaseFragment> fragments = new ArrayList<>();

    /**
     * These values serve both as MASK values and as the case numbers in showFragment; TO_LOGIN (7)
     * has no case there and is also used as the request code in onActivityResult2.
     */
    public static final int TO_DEFAULT = 0;
    public static final int TO_MY_MATERIAL = 1;
    public static final int TO_MY_VIDEO = 2;
    public static final int TO_USERSPACE = 3;
    public static final int TO_VIDEO_HEADER = 4;
    public static final int TO_SELECT_MEDIA = 5;
    public static final int TO_SELECT_HEADER = 6;
    public static final int TO_LOGIN = 7;

    /**
     * The page behind bottom position 1; it starts at TO_MY_MATERIAL and changes through changeTab
     * and events "3", "4" and "5".
     */
    private int currentTab = 1;
    /**
     * The page shown for bottom position 3; it starts at TO_SELECT_MEDIA.
     */
    private int selectIndex = 5;
    public static final String MASK = "mask";
    private int mask;

    public static final String FUNCTION_MASK = "function_mask";
    public static final int FUNCTION_SHOW_VIP_REQUIREMENT = 1;
    /**
     * Read from the intent and cleared after its first use in onResume.
     */
    private int functionMask;
    private RecommendedVideoFragment recommendedFragment;
    private MyMaterialFragment myMaterialFragment;
    private MyWorkFragment myWorkFragment;
    private UserSpaceFragment userSpaceFragment;
    private MyVideoHeaderFragment myVideoHeaderFragment;
    private SelectMediaItemFragment selectMediaItemFragment;
    private SelectHeaderFragment selectHeaderFragment;
    private TitleBar titleBar;
    @Inject
    Account userInfo;
    private com.privetix.framework.tools.helper.ToolHelper helper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        Intent intent = getIntent();
        // A missing extra falls back to TO_DEFAULT, which opens the recommended page.
        mask = intent.getIntExtra(MASK, TO_DEFAULT);
        functionMask = intent.getIntExtra(FUNCTION_MASK, 0);
        // Fills tabEntities, which onInjectView hands to setTabData.
        initTabEntities();
        setContentView(R.layout.activity_main_my_video);

        // Registered here for FunctionEvent and PublishWorkEvent handlers and unregistered in
        // onDestroy.
        EventBus2.register(this);
    }


    private void initTabEntities() {
        for (int i = 0; i < tabNames.length; i++) {
            tabEntities.add(new TabEntity(tabNames[i], checkedIcons[i], uncheckedIcons[i]));
        }
    }

    @Override
    public void onInjectView(View view) {
        super.onInjectView(view);
        bottomTabLayout = (CommonTabLayout) view.findViewById(R.id.tl_bottom);
        container = (FrameLayout) view.findViewById(R.id.fl_main_my_viedo_container);


        bottomTabLayout.setTabData(tabEntities);
        titleBar = (TitleBar) view.findViewById(R.id.titleBar);
    }

    // Shows the page for the given TO_* target, creating its fragment on first use.
    private void showFragment(int i) {
        // Stays null for any number outside 0–6, for example TO_LOGIN, and the method then returns
        // without adding or showing anything.
        InjectingFragment baseFragment = null;
        switch (i) {
            case 0:
                if (recommendedFragment == null) {
                    recommendedFragment = new RecommendedVideoFragment();
                }
                titleBar.setVisibility(View.VISIBLE);
                baseFragment = recommendedFragment;
                titleBar.setTitle("大神作品秀");
                break;
            case 1:
                if (myMaterialFragment == null) {
                    myMaterialFragment = new MyMaterialFragment();
                }
                titleBar.setVisibility(View.GONE);
                baseFragment = myMaterialFragment;
                break;
            case 2:
                if (myWorkFragment == null) {
                    myWorkFragment = new MyWorkFragment();
                }
                titleBar.setVisibility(View.GONE);
                baseFragment = myWorkFragment;
                break;
            case 3:
                if (userSpaceFragment == null) {
                    userSpaceFragment = new UserSpaceFragment();
                    userSpaceFragment.setOnClickAccount(() -> ActivityLauncher.startActivity(this, LogoutAccountActivity.class));
                }
                titleBar.setVisibility(View.VISIBLE);
                // Only the settings page recolours the title bar's first child; the other cases
                // leave its colour as it is.
                if (titleBar.getChildAt(0) != null) {
                    titleBar.getChildAt(0).setBackgroundColor(getResources().getColor(R.color.toolbar_bg));
                }
                baseFragment = userSpaceFragment;
                titleBar.setTitle("设置");
                break;
            case 4:
                if (myVideoHeaderFragment == null) {
                    myVideoHeaderFragment = new MyVideoHeaderFragment();
                }
                titleBar.setVisibility(View.GONE);
                baseFragment = myVideoHeaderFragment;
                break;
            case 5:
                if (selectMediaItemFragment == null) {
                    selectMediaItemFragment = new SelectMediaItemFragment();
                }
                titleBar.setVisibility(View.GONE);
                baseFragment = selectMediaItemFragment;
                break;
            case 6:
                if (selectHeaderFragment == null) {
                    selectHeaderFragment = new SelectHeaderFragment();
                }
                titleBar.setVisibility(View.GONE);
                baseFragment = selectHeaderFragment;
                break;
        }


        FragmentTransaction ft = getFragmentManager().beginTransaction();
        if (baseFragment == null) {
            return;
        }
        // Adds each fragment to the container only once; later calls for it only change which
        // fragment is visible.
        if (!fragments.contains(baseFragment)) {
            fragments.add(baseFragment);
            ft.add(R.id.fl_main_my_viedo_container, baseFragment);
        }

        // Hides every added fragment, including the target, and then shows the target, so exactly
        // one page is visible after the commit.
        for (int j = 0; j < fragments.size(); j++) {
            ft.hide(fragments.get(j));
        }
        ft.show(baseFragment);

        // Allowing state loss lets page switches from events or activity results go through after
        // state is saved, but such a change may be lost if the activity is restored.
        ft.commitAllowingStateLoss();
    }

    @Override
    public void afterInjectView(View view) {
        super.afterInjectView(view);
        // Maps bottom positions to pages: 0 gives the recommended page, 1 gives whichever page
        // currentTab holds, 2 gives user space (TO_USERSPACE), and 3 gives selectIndex.
        bottomTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                switch (position) {
                    case 0:
                        showFragment(0);
                        break;
                    case 1:
                        showFragment(currentTab);
                        break;
                case 2:
                    showFragment(3);
                    break;
                case 3:
                    showFragment(selectIndex);
                    break;
                default:
                    break;
            }
        }

            @Override
            public void onTabReselect(int position) {

            }
        });

        titleBar.setTitle("");
        titleBar.setOnBackCall(new TitleBar.OnBackCall() {
            @Override
            public void onBack() {
                MainMyVideoActivity.this.finish();
            }
        });

        // Creates the recommended page ahead of time, so showFragment(0) reuses this instance.
        if (recommendedFragment == null) {
            recommendedFragment = new RecommendedVideoFragment();
        }
        // Runs after titleBar and the tab listener are in place, because showFragment changes
        // titleBar.
        changeTab();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the publish dot, since the task count may have changed while the screen was
        // paused.
        updateView();
        AlertManager.getInstance().alertBuilder = alertBuilder;
        // Checked once per launch: a logged-out user gets the login popup, a logged-in user whose
        // VIP status is anything other than 1 gets the VIP popup, and status 1 gets neither.
        if (functionMask == FUNCTION_SHOW_VIP_REQUIREMENT) {
            if (!userInfo.isLogined()) {
                PopupHelper.showToLoginPopup(getString(R.string.record_video_limit_max_length), this);
            } else if (userInfo.getVipStatus() != 1) {
                PopupHelper.showGetVipPopup(getString(R.string.record_video_limit_max_length), this);
            }
            functionMask = 0;
        }
    }

    @Override
    public void onInject(Object data) {
        // Injection runs before the superclass handling, so userInfo is set by the time later
        // callbacks read it.
        injector.inject(this);
        super.onInject(data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus2.unregister(this);
    }

    /**
     * Types "3", "4" and "5" record pages 1, 4 and 2 in currentTab and show them, so bottom
     * position 1 later returns to the same page. Type "6" opens import, "11" and "12" set
     * selectIndex and show the media or header picker, and any other type is ignored.
     */
    public void onEvent(FunctionEvent event) {
        if (event.getType().equals("3")) {
            currentTab = 1;
            showFragment(1);
        } else if (event.getType().equals("4")) {
            currentTab = 4;
            showFragment(4);
        } else if (event.getType().equals("6")) {
            ActivityLauncher.startActivity(this, ImportMaterialActivity.class);
        } else if (event.getType().equals("5")) {
            currentTab = 2;
            showFragment(2);
        } else if (event.getType().equals("11")) {
            selectIndex = TO_SELECT_MEDIA;
            showFragment(TO_SELECT_MEDIA);
        } else if (event.getType().equals("12")) {
            selectIndex = TO_SELECT_MEDIA;
            showFragment(TO_SELECT_HEADER);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }



    @Override
    protected void onActivityResult2(int requestCode, int resultCode, Intent data) {
        super.onActivityResult2(requestCode, resultCode, data);
        // After a successful TO_LOGIN result, the page stored in currentTab is shown again.
        if (resultCode == Activity.RESULT_OK && requestCode == TO_LOGIN) {
            showFragment(currentTab);
        } 
    }

    /**
     * 根据启动参数切换到对应页面
     */
    public void changeTab() {
        // Material, video and header targets record currentTab and highlight bottom position 1;
        // user space highlights position 2; the select targets record selectIndex and leave the
        // highlight alone; TO_DEFAULT and any unlisted value, for example TO_LOGIN, show the
        // recommended page.
        switch (mask) {
            case TO_DEFAULT:
            default:
                showFragment(TO_DEFAULT);
                break;
            case TO_MY_MATERIAL:
                currentTab = TO_MY_MATERIAL;
                showFragment(TO_MY_MATERIAL);
                bottomTabLayout.setCurrentTab(1);
                break;
            case TO_MY_VIDEO:
                currentTab = TO_MY_VIDEO;
                showFragment(TO_MY_VIDEO);
                bottomTabLayout.setCurrentTab(1);
                break;
            case TO_VIDEO_HEADER:
                currentTab = TO_VIDEO_HEADER;
                showFragment(TO_VIDEO_HEADER);
                bottomTabLayout.setCurrentTab(1);
                break;
            case TO_USERSPACE:
                showFragment(TO_USERSPACE);
                bottomTabLayout.setCurrentTab(2);
                break;
            case TO_SELECT_MEDIA:
                selectIndex = TO_SELECT_MEDIA;
                showFragment(TO_SELECT_MEDIA);
                break;
            case TO_SELECT_HEADER:
                selectIndex = TO_SELECT_HEADER;
                showFragment(TO_SELECT_HEADER);
                break;
        }
    }

    public void onEventMainThread(PublishWorkEvent event) {
        // Only the state-change type refreshes the tab dot; other publish events are ignored.
        if ("PublishWorkEvent_stateChange".equals(event.getType())) {
            updateView();
        }
    }

    public void updateView() {
        // For example, 2 pending publish tasks show a 7.5dp dot on tab index 2, and 0 tasks hide
        // it.
        if (JallevoCore.getInstance().getPublisher().getPublishTaskNum() > 0) {
            bottomTabLayout.showDot(2);
            MsgView msgView = bottomTabLayout.getMsgView(2);
            if (msgView != null) {
                UnreadMsgUtils.setSize(msgView, DensityUtils.dip2px(7.5f, context));
            }

        } else {
            bottomTabLayout.hideMsg(2);
        }
    }
}
