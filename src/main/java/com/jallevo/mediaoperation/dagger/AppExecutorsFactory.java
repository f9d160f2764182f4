/*
 * Supplies AppExecutors objects to the Dagger graph; every get call, like both static helpers,
 * constructs a fresh AppExecutors with no arguments.
 */
package com.jallevo.mediaoperation.dagger;

import dagger.internal.Factory;

@SuppressWarnings("unchecked")
public final class AppExecutorsFactory implements Factory<AppExecutors> {
    /**
     * Holds no state, so one shared factory serves every caller of create.
     */
    private static final AppExecutorsFactory INSTANCE = new AppExecutorsFactory();

    @Override
    public AppExecutors get() {
        return provideInstance();
    }

    public static AppExecutorsFactory create() {
        return INSTANCE;
    }

    public static AppExecutors newAppExecutors() {
        return new AppExecutors();
    }

    public static AppExecutors provideInstance() {
        return new AppExecutors();
    }
}
