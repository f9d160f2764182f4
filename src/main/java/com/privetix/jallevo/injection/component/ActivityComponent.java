package com.privetix.jallevo.injection.component;

import com.privetix.common.base.alert.module.AlertBuilderModule;
import com.privetix.framework.core.BaseActivityModule;
import com.privetix.jallevo.injection.module.ScreenModule;
import com.privetix.jallevo.presentation.activity.AlbumCreateActivity;
import com.privetix.jallevo.presentation.activity.EditPhotoActivity;
import com.privetix.jallevo.presentation.activity.FeedBackActivity;
import com.privetix.jallevo.presentation.activity.LoginActivity;
import com.privetix.jallevo.presentation.activity.PaiHWLoginActivity;
import com.privetix.jallevo.presentation.activity.PaiQQLoginActivity;
import com.privetix.jallevo.presentation.activity.PaiWxLoginActivity;
import com.privetix.jallevo.presentation.activity.PhotoPublishActivity;
import com.privetix.jallevo.presentation.activity.PublishActivityV3;
import com.privetix.jallevo.presentation.activity.RootActivity;
import com.privetix.paidashicore.component.JallevoComponent;

import dagger.Component;

/**
 * The component of a screen (an InjectingActivity) and of its pages, over the core graph.
 */
@Component(dependencies = JallevoComponent.class,
        modules = {BaseActivityModule.class, AlertBuilderModule.class, ScreenModule.class})
public interface ActivityComponent {

    void inject(AlbumCreateActivity activity);

    void inject(EditPhotoActivity activity);

    void inject(FeedBackActivity activity);

    void inject(PublishActivityV3 activity);

    void inject(PhotoPublishActivity activity);

    void inject(LoginActivity activity);

    void inject(PaiQQLoginActivity activity);

    void inject(PaiWxLoginActivity activity);

    void inject(PaiHWLoginActivity activity);

    void inject(RootActivity activity);

}
