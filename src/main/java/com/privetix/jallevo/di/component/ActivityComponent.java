/*
 * Activity-scoped Dagger component that builds on the application graph: it depends on
 * ApplicationComponent for its provisions and adds the bindings from ActivityModule. Because it
 * also extends ApplicationComponent, it exposes every application-level provision again. An
 * activity calls the inject overload for its own type, and Dagger then fills its annotated fields
 * from both graphs. The three getters let code fetch the activity, the alert builder and the
 * message alert contract directly.
 */
package com.privetix.jallevo.di.component;

import android.app.Activity;

import com.privetix.common.scope.ActivityScope;
import com.privetix.common.core.dialog.AlertBuilder;
import com.privetix.ui.alert.dialog.MessageAlertBuilderContract;
import com.privetix.jallevo.di.module.activity.ActivityModule;
import com.privetix.jallevo.presentation.activity.CameraActivity;
import com.privetix.jallevo.presentation.activity.ChangePasswordActivity;
import com.privetix.jallevo.presentation.activity.DashboardActivity;
import com.privetix.jallevo.presentation.activity.DashboardActivityV2;
import com.privetix.jallevo.presentation.activity.EditMessageActivity;
import com.privetix.jallevo.presentation.activity.EditStoryV3Activity;
import com.privetix.jallevo.presentation.activity.EditVideoActivityV2;
import com.privetix.jallevo.presentation.activity.ExportStoryActivity;
import com.privetix.jallevo.presentation.activity.GameCreateActivity;
import com.privetix.jallevo.presentation.activity.GameIDSelectActivity;
import com.privetix.jallevo.presentation.activity.GameSearchActivity;
import com.privetix.jallevo.presentation.activity.GetMusicActivity;
import com.privetix.jallevo.presentation.activity.GuidelineActivity;
import com.privetix.jallevo.presentation.activity.HelperActivity;
import com.privetix.jallevo.presentation.activity.ImportPhotoActivity;
import com.privetix.jallevo.presentation.activity.LoginActivity;
import com.privetix.jallevo.presentation.activity.LogoutAccountActivity;
import com.privetix.jallevo.presentation.activity.MMCollectionActivity;
import com.privetix.jallevo.presentation.activity.MMDetailActivity;
import com.privetix.jallevo.presentation.activity.MarketActivity;
import com.privetix.jallevo.presentation.activity.NewWebViewActivity;
import com.privetix.jallevo.presentation.activity.NonGameIDSelectActivity;
import com.privetix.jallevo.presentation.activity.PhoneBindingActivity;
import com.privetix.jallevo.presentation.activity.PhotoPreviewActivityV3;
import com.privetix.jallevo.presentation.activity.PhotoPublishActivity;
import com.privetix.jallevo.presentation.activity.PopupPanelActivity;
import com.privetix.jallevo.presentation.activity.PreviewStoryActivity;
import com.privetix.jallevo.presentation.activity.PublishActivityV3;
import com.privetix.jallevo.presentation.activity.PublishManagerActivity;
import com.privetix.jallevo.presentation.activity.RegisterActivity;
import com.privetix.jallevo.presentation.activity.RootActivity;
import com.privetix.jallevo.presentation.activity.ShareActivity;
import com.privetix.jallevo.presentation.activity.ShareViewActivity;
import com.privetix.jallevo.presentation.activity.WebPlayerActivity;
import com.privetix.jallevo.presentation.activity.WebViewActivity;
import com.privetix.jallevo.presentation.activity.mainmyvideo.ImportMaterialActivity;
import com.privetix.jallevo.presentation.activity.v2.SelectMediaItemActivityV2;

import dagger.Component;

/**
 * ActivityScope bindings are cached per component instance, so each activity that builds its own
 * component gets fresh scoped objects; Dagger also requires this scope to differ from
 * ApplicationScope on the ApplicationComponent dependency.
 */
@ActivityScope
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface ActivityComponent extends ApplicationComponent {
    /**
     * Dagger checks at compile time that each getter has a binding in ActivityModule or the
     * dependency; a missing binding fails the build instead of returning null at runtime.
     */
    Activity getActivity();
    AlertBuilder getViewAlertBuilder();
    MessageAlertBuilderContract getMsgAlertAdapterClass();

    /**
     * Members injection follows the declared parameter type: Dagger fills only the fields of that
     * type and its supertypes, so a subclass with extra injected fields needs an overload of its
     * own.
     */
    void inject(ImportMaterialActivity importMaterialActivity);
    /**
     * Parameter names such as event carry no meaning; only the parameter type decides which
     * overload Dagger generates and which one the compiler picks.
     */
    void inject (MarketActivity event);

    void inject(ShareActivity shareActivity);

    void inject (RootActivity shareActivity);

    void inject(EditStoryV3Activity editStoryV3Activity);

    void inject(EditMessageActivity activity);

    void inject(DashboardActivity event);

    void inject (CameraActivity event);

    void inject (MMCollectionActivity event);

    void inject(ImportPhotoActivity event);

    void inject (PhotoPreviewActivityV3 event);

    void inject(WebViewActivity event);

    void inject(ExportStoryActivity activity);

    void inject(ChangePasswordActivity activity);

    void inject(MMDetailActivity activity);

    void inject(ShareViewActivity mActivity);

    void inject(RegisterActivity registerActivity);
    void inject(LogoutAccountActivity activity);
    /**
     * Versioned activities such as DashboardActivityV2 are separate types, so each needs its own
     * overload next to the older DashboardActivity one.
     */
    void inject(DashboardActivityV2 activity);
    void inject(NewWebViewActivity activity);
    void inject(PhoneBindingActivity activity);
    void inject(PreviewStoryActivity activity);

    void inject(LoginActivity mActivity);
    void inject(GameCreateActivity mActivity);
    void inject(GameSearchActivity mActivity);
    void inject(GuidelineActivity mActivity);
    void inject(GetMusicActivity mActivity);

    void inject(SelectMediaItemActivityV2 activity);

    void inject(EditVideoActivityV2 mActivity);
    void inject(PublishActivityV3 mActivity);
    void inject (WebPlayerActivity webPlayerActivity);

    void inject(PhotoPublishActivity photoPublishActivity);
    void inject(HelperActivity mActivity);
    void inject(PublishManagerActivity mActivity);
    void inject(GameIDSelectActivity mActivity);
    void inject(NonGameIDSelectActivity mActivity);
    void inject(PopupPanelActivity mActivity);
}
