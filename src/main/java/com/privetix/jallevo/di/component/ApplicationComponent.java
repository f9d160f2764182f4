/*
 * Declares what the application-level graph hands out and which objects it fills in after they are
 * created elsewhere. Provision methods such as getRecorder expose single bindings to the dependent
 * activity, event and fragment components. The inject overloads fill the fields of objects Dagger
 * does not construct, from the application class to views and helpers.
 */
package com.privetix.jallevo.di.component;

import android.content.SharedPreferences;

import com.privetix.jallevo.BaseHttpRequest;
import com.privetix.jallevo.di.module.ApplicationModule;
import com.privetix.jallevo.di.scope.ApplicationScope;
import com.privetix.jallevo.domain.AppSettings;
import com.privetix.jallevo.domain.ModelLocator;
import com.privetix.jallevo.event.bean.TestBean;
import com.privetix.jallevo.infrastructure.helper.PrePublishHelper;
import com.privetix.jallevo.presentation.component.ClarityView;
import com.privetix.jallevo.presentation.component.PaiShareView;
import com.privetix.jallevo.presentation.component.StyleChooseView;
import com.privetix.jallevo.download.DataManager;
import com.privetix.jallevo.download.MultiAccountManager;
import com.privetix.jallevo.download.MusicDownloadManager;
import com.privetix.jallevo.download.SelfRootManager;
import com.privetix.jallevo.download.StatLogger;
import com.privetix.jallevo.service.sound.SoundManager;
import com.privetix.jallevo.util.handler.QHandler;
import com.privetix.paidashicore.component.JallevoComponent;
import com.privetix.paidashicore.recorder.api.Recorder;
import com.privetix.system.beans.shareManager.UmengShareManager;
import com.privetix.system.config.ShareConfig;

import dagger.Component;

import javax.inject.Named;

/**
 * Application-scoped graph built on JallevoComponent. Anything a dependent component needs from
 * here must appear as a provision method. Extending JallevoComponent re-exposes its provisions as
 * well.
 */
@ApplicationScope
@Component(
        dependencies = JallevoComponent.class,
        modules = {ApplicationModule.class}
)
public interface ApplicationComponent extends JallevoComponent{


    // The named qualifier must match the one on the Recorder binding in ApplicationModule or
    // JallevoComponent; an unqualified Recorder binding would not satisfy it.
    @Named("custom_camera") Recorder getRecorder();
    DataManager getGameDataManager();
    StatLogger getALogServerManager();
    UmengShareManager getUmengShareManager();
    ShareConfig getShareConfig();
    AppSettings getAppData();
    ModelLocator getModelLocator();
    TestBean getTestBean();
    SoundManager getSoundManager();
    SelfRootManager getRootCheckManager();
    // The qualifier keeps this SharedPreferences apart from any other SharedPreferences binding in
    // the graph.
    @Named("appData") SharedPreferences getAppDataPrefs();
    MusicDownloadManager getDownloadMusicManager();
    void inject(com.privetix.jallevo.com.JallevoApplication fragment);
    // ModelLocator is both provided and member-injected; injecting an instance only fills its
    // annotated fields and does not change what getModelLocator returns.
    void inject(ModelLocator fragment);
    void inject(BaseHttpRequest event);
    void inject(com.privetix.jallevo.events.ImageHelper event);
    void inject(PrePublishHelper event);
    void inject(StatLogger event);
     void inject (MusicDownloadManager event);
     void inject (DataManager event);
     void inject (MultiAccountManager event);
    void inject (SelfRootManager event);
    // Views and adapters are created by Android or by callers rather than by Dagger, so they
    // receive their dependencies through these overloads.
    void inject(  com.privetix.jallevo.presentation.adapter.list.ListAdapter event  );
    void inject(  ClarityView event  );
    void inject(  PaiShareView event  );
    void inject(  StyleChooseView event  );
    void inject( com.privetix.jallevo.presentation.component.subscaleimageview.SubsamplingScaleImageView event  );
    void inject( QHandler event  );
}
