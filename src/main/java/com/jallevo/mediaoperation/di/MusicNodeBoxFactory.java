/*
 * Supplies a Box of MusicNode to Dagger. It takes a BoxStore from boxStoreProvider and passes it
 * to NetworkModule.provideMusicMaterial. Only the dependencies are kept in fields, so each get
 * resolves the store again and repeats the module call.
 */
package com.jallevo.mediaoperation.di;

import com.jallevo.mediaoperation.db.audio.MusicNode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.objectbox.Box;
import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class MusicNodeBoxFactory implements Factory<Box<MusicNode>> {
    private final NetworkModule module;

    private final Provider<BoxStore> boxStoreProvider;

    public MusicNodeBoxFactory(NetworkModule module, Provider<BoxStore> boxStoreProvider) {
        this.module = module;
        this.boxStoreProvider = boxStoreProvider;
    }

    public static MusicNodeBoxFactory create(NetworkModule module, Provider<BoxStore> boxStoreProvider) {
        return new MusicNodeBoxFactory(module, boxStoreProvider);
    }

    public static Box<MusicNode> provideInstance(NetworkModule module, Provider<BoxStore> boxStoreProvider) {
        // The static method lets callers build the box without holding a factory instance.
        return proxyProvideMusicMaterial(module, boxStoreProvider.get());
    }

    public static Box<MusicNode> proxyProvideMusicMaterial(NetworkModule instance, BoxStore boxStore) {
        // Dagger's checkNotNull throws a NullPointerException with this message when
        // provideMusicMaterial returns null.
        return Preconditions.checkNotNull(instance.provideMusicMaterial(boxStore), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Box<MusicNode> get() {
        return provideInstance(module, boxStoreProvider);
    }
}
