/*
 * Supplies SubtitleHelper objects built from the Application. get resolves the Application
 * provider and constructs a new SubtitleHelper on each call. newSubtitleAnimationRespository does
 * the same with an Application the caller already has.
 */
package com.jallevo.mediaoperation.repository;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class SubtitleAnimationRepositoryFactory implements Factory<SubtitleHelper> {
    // Held as a provider, so the Application is looked up only when a helper is requested, not
    // when this factory is created.
    private final Provider<Application> application;

    public SubtitleAnimationRepositoryFactory(Provider<Application> application) {
        this.application = application;
    }

    @Override
    public SubtitleHelper get() {
        return provideInstance(application);
    }

    public static SubtitleAnimationRepositoryFactory create(Provider<Application> application) {
        return new SubtitleAnimationRepositoryFactory(application);
    }

    public static com.jallevo.mediaoperation.repository.SubtitleHelper newSubtitleAnimationRespository(
            Application application) {
        return new SubtitleHelper(application);
    }

    public static com.jallevo.mediaoperation.repository.SubtitleHelper provideInstance(
            Provider<Application> application) {
        return new SubtitleHelper(application.get());
    }
}
