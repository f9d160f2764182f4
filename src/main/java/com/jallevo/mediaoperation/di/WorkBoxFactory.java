/*
 * Supplies a Box of Work to Dagger. It takes a BoxStore from boxStoreProvider and passes it to
 * NetworkModule.provideWorkBox. Nothing is cached here, so each get resolves the store again and
 * calls the module again.
 */
package com.jallevo.mediaoperation.di;

import com.jallevo.mediaoperation.db.Work;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.objectbox.Box;
import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class WorkBoxFactory implements Factory<Box<Work>> {
    private final NetworkModule module;

    private final Provider<BoxStore> boxStoreProvider;

    public WorkBoxFactory(NetworkModule module, Provider<BoxStore> boxStoreProvider) {
        this.module = module;
        this.boxStoreProvider = boxStoreProvider;
    }

    public static WorkBoxFactory create(NetworkModule module, Provider<BoxStore> boxStoreProvider) {
        return new WorkBoxFactory(module, boxStoreProvider);
    }

    public static Box<Work> provideInstance(NetworkModule module, Provider<BoxStore> boxStoreProvider) {
        // The static path builds the box without a factory instance.
        return proxyProvideWorkBox(module, boxStoreProvider.get());
    }

    public static Box<Work> proxyProvideWorkBox(NetworkModule instance, BoxStore boxStore) {
        // A null from provideWorkBox makes checkNotNull throw a NullPointerException with this
        // message.
        return Preconditions.checkNotNull(instance.provideWorkBox(boxStore), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Box<Work> get() {
        return provideInstance(module, boxStoreProvider);
    }
}
