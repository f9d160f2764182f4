/*
 * Dagger module that binds ShareTaskBuilder under the Facebook, Twitter and YouTube qualifiers to
 * the matching Test task builders. Each method returns its argument unchanged, mirroring
 * GoplayShareTaskModule with the Test task types.
 */
package com.privetix.system.beans.task.shareTask.module;

import com.privetix.system.beans.task.shareTask.ShareTaskBuilder;
import com.privetix.system.beans.task.shareTask.impl.TestFacebookShareTask;
import com.privetix.system.beans.task.shareTask.impl.TestTwitterShareTask;
import com.privetix.system.beans.task.shareTask.impl.TestYoutubeShareTask;
import com.privetix.system.inject.ShareQualifier;

import dagger.Module;
import dagger.Provides;

@Module
public class TestShareTaskModule {

    /**
     * All three methods return ShareTaskBuilder, so the qualifiers keep the bindings apart. The
     * numbered method names are what the Test factories call.
     */
    @ShareQualifier.Facebook
    @Provides
    public ShareTaskBuilder provideShareTaskBuilder(TestFacebookShareTask.Builder builder) {
        return builder;
    }

    /**
     * Twitter-qualified binding, called by TestTwitterBuilderFactory as provideShareTaskBuilder2.
     */
    @ShareQualifier.Twitter
    @Provides
    public ShareTaskBuilder provideShareTaskBuilder2(TestTwitterShareTask.Builder builder) {
        return builder;
    }

    /**
     * YouTube-qualified binding, called by TestYoutubeBuilderFactory as provideShareTaskBuilder3.
     */
    @ShareQualifier.Youtube
    @Provides
    public ShareTaskBuilder provideShareTaskBuilder3(TestYoutubeShareTask.Builder builder) {
        return builder;
    }

}
