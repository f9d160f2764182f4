/*
 * Supplies a Box of MaterialTable to Dagger. It takes a BoxStore from boxStoreProvider and passes
 * it to NetworkModule.provideMaterialTable. The factory stores only its two dependencies, so each
 * get resolves the store again and calls the module again.
 */
package com.jallevo.mediaoperation.di;

import com.jallevo.mediaoperation.db.MaterialTable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.objectbox.Box;
import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class MaterialTableBoxFactory implements Factory<Box<MaterialTable>> {
    private final NetworkModule module;

    private final Provider<BoxStore> boxStoreProvider;

    public MaterialTableBoxFactory(NetworkModule module, Provider<BoxStore> boxStoreProvider) {
        this.module = module;
        this.boxStoreProvider = boxStoreProvider;
    }

    public static MaterialTableBoxFactory create(NetworkModule module, Provider<BoxStore> boxStoreProvider) {
        return new MaterialTableBoxFactory(module, boxStoreProvider);
    }

    public static Box<MaterialTable> provideInstance(NetworkModule module, Provider<BoxStore> boxStoreProvider) {
        // The provider is read on every call, not captured when the factory is built.
        return proxyProvideMaterialTable(module, boxStoreProvider.get());
    }

    public static Box<MaterialTable> proxyProvideMaterialTable(NetworkModule instance, BoxStore boxStore) {
        // A null from provideMaterialTable ends in a NullPointerException with this message rather
        // than being injected.
        return Preconditions.checkNotNull(instance.provideMaterialTable(boxStore), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Box<MaterialTable> get() {
        return provideInstance(module, boxStoreProvider);
    }
}
