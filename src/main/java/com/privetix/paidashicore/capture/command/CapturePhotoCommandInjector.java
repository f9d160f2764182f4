/*
 * Dagger members injector for CapturePhotoCommand. It fills the inherited fields through
 * BaseRecorderCommandInjector's static methods and adds the RotationManager that degrees are read
 * from during capture. Each injectMembers call takes one value from each of the four providers.
 */
package com.privetix.paidashicore.capture.command;

import android.content.Context;

import com.privetix.paidashicore.device.manager.RootManager;
import com.privetix.paidashicore.device.manager.RotationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CapturePhotoCommandInjector implements MembersInjector<CapturePhotoCommand> {
    private final Provider<RootManager> rootManagerProvider;
    private final Provider<Context> contextProvider;
    private final Provider<Context> appContextProvider;
    private final Provider<RotationManager> rotationManagerProvider;

    public CapturePhotoCommandInjector(Provider<RootManager> rootManagerProvider, Provider<Context> contextProvider, Provider<Context> appContextProvider, Provider<RotationManager> rotationManagerProvider) {
        this.rootManagerProvider = rootManagerProvider;
        this.contextProvider = contextProvider;
        this.appContextProvider = appContextProvider;
        this.rotationManagerProvider = rotationManagerProvider;
    }

    /**
     * Factory matching the constructor; the provider order is root manager, package context,
     * application context, rotation manager.
     */
    public static MembersInjector<CapturePhotoCommand> create(Provider<RootManager> rootManagerProvider, Provider<Context> contextProvider, Provider<Context> appContextProvider, Provider<RotationManager> rotationManagerProvider) {
        return new CapturePhotoCommandInjector(rootManagerProvider, contextProvider, appContextProvider, rotationManagerProvider);
    }


    public static void injectRotationManager(CapturePhotoCommand instance, RotationManager rotationManager) {
        instance.rotationManager = rotationManager;
    }

    @Override
    public void injectMembers(CapturePhotoCommand instance) {
        // Base fields come first, in the same order as BaseRecorderCommandInjector.injectMembers,
        // then the rotation manager.
        BaseRecorderCommandInjector.injectRootManager(instance, rootManagerProvider.get());
        BaseRecorderCommandInjector.injectContext(instance, contextProvider.get());
        BaseRecorderCommandInjector.injectAppcontext(instance, appContextProvider.get());
        injectRotationManager(instance, rotationManagerProvider.get());
    }
}
