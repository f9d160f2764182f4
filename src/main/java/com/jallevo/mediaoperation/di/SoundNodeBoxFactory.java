/*
 * Supplies a Box of SoundNode to Dagger. It takes a BoxStore from boxStoreProvider and passes it
 * to NetworkModule.provideSoundMaterial. The factory holds only its dependencies, so each get
 * resolves the store again and calls the module again.
 */
package com.jallevo.mediaoperation.di;

import com.jallevo.mediaoperation.db.audio.SoundNode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.objectbox.Box;
import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class SoundNodeBoxFactory implements Factory<Box<SoundNode>> {
    private final NetworkModule module;

    private final Provider<BoxStore> boxStoreProvider;

    public SoundNodeBoxFactory(NetworkModule module, Provider<BoxStore> boxStoreProvider) {
        this.module = module;
        this.boxStoreProvider = boxStoreProvider;
    }

    public static SoundNodeBoxFactory create(NetworkModule module, Provider<BoxStore> boxStoreProvider) {
        return new SoundNodeBoxFactory(module, boxStoreProvider);
    }

    public static Box<SoundNode> provideInstance(NetworkModule module, Provider<BoxStore> boxStoreProvider) {
        // The provider is consulted on every call; which store comes back depends on that
        // provider.
        return proxyProvideSoundMaterial(module, boxStoreProvider.get());
    }

    public static Box<SoundNode> proxyProvideSoundMaterial(NetworkModule instance, BoxStore boxStore) {
        // Dagger's checkNotNull throws a NullPointerException with this message when
        // provideSoundMaterial returns null.
        return Preconditions.checkNotNull(instance.provideSoundMaterial(boxStore), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Box<SoundNode> get() {
        return provideInstance(module, boxStoreProvider);
    }
}
