/*
 * Supplies a Box of MaterialBean to Dagger. It takes a BoxStore from boxStoreProvider and passes
 * it to NetworkModule.provideMaterial. Nothing is cached here, so each get asks the provider for a
 * store and calls the module again.
 */
package com.jallevo.mediaoperation.di;

import com.jallevo.mediaoperation.bean.http.material.MaterialBean;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.objectbox.Box;
import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class MaterialBoxFactory implements Factory<Box<MaterialBean>> {
    private final NetworkModule module;

    private final Provider<BoxStore> boxStoreProvider;

    public MaterialBoxFactory(NetworkModule module, Provider<BoxStore> boxStoreProvider) {
        this.module = module;
        this.boxStoreProvider = boxStoreProvider;
    }

    public static MaterialBoxFactory create(NetworkModule module, Provider<BoxStore> boxStoreProvider) {
        return new MaterialBoxFactory(module, boxStoreProvider);
    }

    public static Box<MaterialBean> provideInstance(NetworkModule module, Provider<BoxStore> boxStoreProvider) {
        // Whether the store is shared depends on what boxStoreProvider returns.
        return proxyProvideMaterial(module, boxStoreProvider.get());
    }

    public static Box<MaterialBean> proxyProvideMaterial(NetworkModule instance, BoxStore boxStore) {
        // Dagger's checkNotNull throws a NullPointerException with this message when
        // provideMaterial returns null.
        return Preconditions.checkNotNull(instance.provideMaterial(boxStore), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Box<MaterialBean> get() {
        return provideInstance(module, boxStoreProvider);
    }
}
