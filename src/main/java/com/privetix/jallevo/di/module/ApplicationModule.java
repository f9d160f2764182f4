/*
 * Provides the objects of the application graph. With @ApplicationScope the component keeps one
 * instance of each, while TestBean, being unscoped, is made anew on every request. Most methods
 * only construct their object. The "appData" preferences feed AppSettings, ShareConfig feeds
 * UmengShareManager, and the recorder takes the package context. Each method is reached through
 * its generated factory, which lets no null through.
 */
package com.privetix.jallevo.di.module;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.privetix.framework.core.QualifierApplicationContext;
import com.privetix.framework.core.QualifierPackageContext;
import com.privetix.jallevo.bean.ApplicationBean;
import com.privetix.jallevo.com.JallevoApplication;
import com.privetix.jallevo.di.scope.ApplicationScope;
import com.privetix.jallevo.domain.AppSettings;
import com.privetix.jallevo.domain.ModelLocator;
import com.privetix.jallevo.download.DataManager;
import com.privetix.jallevo.download.MusicDownloadManager;
import com.privetix.jallevo.download.SelfRootManager;
import com.privetix.jallevo.download.StatLogger;
import com.privetix.jallevo.event.bean.TestBean;
import com.privetix.jallevo.service.sound.SoundManager;
import com.privetix.paidashicore.recorder.api.Recorder;
import com.privetix.paidashicore.recorder.custom.DelegatingRecorder;
import com.privetix.system.beans.shareManager.UmengShareManager;
import com.privetix.system.config.ShareConfig;

import javax.inject.Named;

import dagger.Module;
import dagger.Provides;

/**
 * The application graph's own objects: the settings and their preferences, the managers of the
 * addon (root check, game data, log server, music downloads, models), sharing, sounds and the
 * camera recorder the camera screen and the commands share.
 */
@Module
public class ApplicationModule {

    /**
     * Named "appData" so it does not clash with other SharedPreferences bindings; AppSettings asks
     * for exactly this name.
     */
    @Provides
    @ApplicationScope
    @Named("appData")
    SharedPreferences provideAppDataPrefs(@QualifierApplicationContext.applicatonContext Context context) {
        // Private mode: only this app can read or write the file.
        return context.getSharedPreferences("appData", Context.MODE_PRIVATE);
    }

    @Provides
    @ApplicationScope
    AppSettings provideAppData(@Named("appData") SharedPreferences prefs,
                               @QualifierApplicationContext.applicatonContext Context context) {
        return new AppSettings(prefs, context);
    }

    @Provides
    @ApplicationScope
    SelfRootManager provideRootCheckManager() {
        return new SelfRootManager();
    }

    /**
     * The sign-in and share ids come from the application's manifest meta-data (JallevoKeys.SdkKeys).
     */
    @Provides
    @ApplicationScope
    ShareConfig provideShareConfig() {
        // Reads the application through JallevoApplication.getInstance() instead of an injected
        // context.
        Context app = JallevoApplication.getInstance();
        // Stays null when the package lookup fails, and ShareConfig then gets a null Bundle.
        Bundle metaData = null;
        try {
            // Without GET_META_DATA, info.metaData comes back null.
            ApplicationInfo info = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
            metaData = info.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            // The failure is only logged, and the method still returns a config.
            e.printStackTrace();
        }
        return new ShareConfig(metaData);
    }

    @Provides
    @ApplicationScope
    UmengShareManager provideUmengShareManager(ShareConfig config) {
        return new UmengShareManager(config);
    }

    @Provides
    @ApplicationScope
    SoundManager provideSoundManager() {
        return new SoundManager();
    }

    @Provides
    @ApplicationScope
    ModelLocator provideModelLocator() {
        return new ModelLocator();
    }

    @Provides
    @ApplicationScope
    DataManager provideGameDataManager() {
        return new DataManager();
    }

    @Provides
    @ApplicationScope
    StatLogger provideALogServerManager() {
        return new StatLogger();
    }

    @Provides
    @ApplicationScope
    MusicDownloadManager provideDownloadMusicManager() {
        return new MusicDownloadManager();
    }

    /**
     * The camera recorder: the recorder kind is chosen by its video encoder and source.
     */
    @Provides
    @ApplicationScope
    @Named("custom_camera")
    Recorder provideRecorder(@QualifierPackageContext.packageContext Context context) {
        // One instance per scope, shared by everyone who asks for the @Named("custom_camera")
        // Recorder.
        return new DelegatingRecorder(context);
    }

    @Provides
    TestBean provideTestBean(ApplicationBean applicationBean) {
        return new TestBean(applicationBean);
    }
}
