/*
 * Tells Dagger how the core builds its device managers, the user's Account and the pre-publish
 * task. None of these @Provides methods carries a scope annotation, so Dagger calls them on every
 * request: RotationManager, CameraOrientationSensor, OrientationRecorder and Account are new
 * objects each time. Account is built over the user SharedPreferences, and requests for IAccount
 * receive that Account.
 */
package com.privetix.paidashicore.di.provider;

import android.content.Context;
import android.content.SharedPreferences;

import com.privetix.common.beans.net.di.HttpRequestClientModule;
import com.privetix.framework.tools.taskqueue.Task;
import com.privetix.paidashicore.bean.Account;
import com.privetix.paidashicore.device.manager.CameraOrientationSensor;
import com.privetix.paidashicore.device.manager.OrientationRecorder;
import com.privetix.paidashicore.device.manager.RootManager;
import com.privetix.paidashicore.device.manager.RotationManager;
import com.privetix.paidashicore.publish.application.tasks.VideoPrePublishTask;
import com.privetix.system.service.account.IAccount;

import dagger.Module;
import dagger.Provides;

/**
 * The recording core's own bindings: the device managers, the user's account and the video
 * pre-publish task; the user preferences and the core's HTTP client come as the network module
 * makes them.
 */
@Module
public class AppModule extends HttpRequestClientModule {

    @Provides
    public RootManager provideRootManager() {
        // The instance comes from RootManager's own getInstance, so whether callers share one
        // object is decided in RootManager, not by this module.
        return RootManager.getInstance();
    }

    @Provides
    public RotationManager provideRotationManager(Context context) {
        return new RotationManager(context);
    }

    @Provides
    public CameraOrientationSensor provideDeviceOrientation(Context context) {
        return new CameraOrientationSensor(context);
    }

    @Provides
    public OrientationRecorder provideOrientationRecorder() {
        return new OrientationRecorder();
    }

    @Provides
    public Account provideAccount(SharedPreferences userPrefs) {
        return new Account(userPrefs);
    }

    @Provides
    public IAccount provideIAccount(Account account) {
        // Returns the injected Account itself, so code asking for IAccount gets an Account built
        // over the same user preferences as a direct Account request.
        return account;
    }

    @Provides
    public Task provideVideoPrePublishTask(VideoPrePublishTask task) {
        // Binds the general Task type to VideoPrePublishTask, which Dagger must be able to build
        // from its own bindings. A second binding of Task in the same graph would be a
        // duplicate-binding error.
        return task;
    }
}
