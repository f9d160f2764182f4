/*
 * Declares a Dagger component for screens and their pages. Each inject method fills the @Inject
 * members of one screen or fragment type. It depends on the core JallevoComponent for app-wide
 * objects and on BaseActivityModule for the current Activity. AlertBuilderModule and ScreenModule
 * supply per-screen objects such as the alert builder, player, dialog host and HTTP client.
 * DaggerActivityComponent implements it and is built through its Builder from an activity module
 * and the core component.
 */
package com.privetix.jallevo.injection.component;

import com.privetix.common.base.alert.module.AlertBuilderModule;
import com.privetix.framework.core.BaseActivityModule;
import com.privetix.jallevo.injection.module.ScreenModule;
import com.privetix.jallevo.presentation.activity.SettingActivity;
import com.privetix.jallevo.presentation.activity.AlbumCreateActivity;
import com.privetix.jallevo.presentation.activity.EditPhotoActivity;
import com.privetix.jallevo.presentation.activity.FeedBackActivity;
import com.privetix.jallevo.presentation.activity.PaiHWLoginActivity;
import com.privetix.jallevo.presentation.activity.PaiQQLoginActivity;
import com.privetix.jallevo.presentation.activity.PaiWxLoginActivity;
import com.privetix.jallevo.presentation.activity.RotateVideoActivity;
import com.privetix.jallevo.presentation.activity.SingleVideoFullScreenPlayerActivity;
import com.privetix.jallevo.presentation.activity.PaiWebViewActivity;
import com.privetix.jallevo.presentation.activity.PaiWebPlayerActivity;
import com.privetix.jallevo.presentation.activity.SplashActivity;
import com.privetix.jallevo.presentation.activity.PaiVipPrivilegeDetailActivity;
import com.privetix.jallevo.presentation.activity.BankPayChoiceActivity;
import com.privetix.jallevo.presentation.activity.UmengUpdatePanelActivity;
import com.privetix.jallevo.presentation.activity.PaiPayResultActivityWithLuckyMoney;
import com.privetix.jallevo.presentation.activity.PrivetixPayBaseActivity;
import com.privetix.jallevo.presentation.activity.PaiPrePayActivity2;
import com.privetix.paidashicore.component.JallevoComponent;
import com.privetix.jallevo.presentation.activity.mainmyvideo.MainMyVideoActivity;
import com.privetix.jallevo.presentation.activity.mainmyvideo.MyMaterialFragment;
import com.privetix.jallevo.presentation.activity.mainmyvideo.MyWorkFragment;
import com.privetix.jallevo.presentation.activity.mainmyvideo.MyVideoHeaderFragment;
import com.privetix.jallevo.presentation.activity.mainmyvideo.RecommendedVideoFragment;
import com.privetix.jallevo.presentation.activity.mainmyvideo.SelectHeaderFragment;
import com.privetix.jallevo.presentation.activity.mainmyvideo.SelectMediaItemFragment;

import com.privetix.jallevo.presentation.activity.PaiPrePayActivity;

import dagger.Component;

/**
 * The component of a screen (an InjectingActivity) and of its pages, over the core graph.
 */
@Component(dependencies = JallevoComponent.class,
        modules = {BaseActivityModule.class, AlertBuilderModule.class, ScreenModule.class})
public interface ActivityComponent {

    // The album and photo-edit screens also get the package context, besides the base alert
    // builder.
    void inject(AlbumCreateActivity activity);

    void inject(EditPhotoActivity activity);

    void inject(FeedBackActivity activity);

    void inject(RotateVideoActivity activity);

    // Also gets a Player that ScreenModule makes for this activity.
    void inject(SingleVideoFullScreenPlayerActivity activity);

    // The three login screens each take the core HTTP client, the request-params factory and their
    // own AccountManager.
    void inject(PaiQQLoginActivity activity);

    void inject(PaiWxLoginActivity activity);

    void inject(PaiHWLoginActivity activity);

    void inject(PaiWebViewActivity activity);

    // Filled with the same injectors and objects as PaiWebViewActivity.
    void inject(PaiWebPlayerActivity activity);

    void inject(SplashActivity activity);

    void inject(PaiVipPrivilegeDetailActivity activity);

    void inject(BankPayChoiceActivity activity);

    void inject(UmengUpdatePanelActivity activity);

    void inject(PaiPayResultActivityWithLuckyMoney activity);

    void inject(PrivetixPayBaseActivity activity);

    void inject(PaiPrePayActivity2 activity);

    // Gets the core graph's Account, not an AccountManager.
    void inject(MainMyVideoActivity activity);

    // This fragment and the next two are filled as a BaseVideoFragment: alert builder, account,
    // dialog host and package context. The header fragment adds an HTTP client.
    void inject(MyMaterialFragment fragment);

    void inject(MyWorkFragment fragment);

    void inject(MyVideoHeaderFragment fragment);

    // Filled as a plain InjectingFragment, plus its own network, cache and dialog members.
    void inject(RecommendedVideoFragment fragment);

    void inject(SelectHeaderFragment fragment);

    void inject(SelectMediaItemFragment fragment);

    void inject(PaiPrePayActivity activity);

    void inject(SettingActivity activity);

    // Named in full. It gets the package context, the settings of the app's addon graph and a
    // dialog host.
    void inject(com.privetix.jallevo.presentation.activity.AddonStartRecordBarActivity activity);

}
