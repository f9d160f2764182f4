/*
 * Dagger module that binds ShareTaskBuilder three times, once per platform qualifier, each time to
 * the matching Goplay task builder. Each provide method returns its argument unchanged, so the
 * qualifier alone decides which concrete builder a consumer receives.
 */
package com.privetix.system.beans.task.shareTask.module;

import com.privetix.system.beans.task.shareTask.ShareTaskBuilder;
import com.privetix.system.beans.task.shareTask.impl.GoplayFacebookShareTask;
import com.privetix.system.beans.task.shareTask.impl.GoplayTwitterShareTask;
import com.privetix.system.beans.task.shareTask.impl.GoplayYoutubeShareTask;
import com.privetix.system.inject.ShareQualifier;

import dagger.Module;
import dagger.Provides;

@Module
public class GoplayShareTaskModule {

    /**
     * The three methods share a return type, so the qualifiers are what keep these bindings from
     * clashing. The differing method names are what the generated factories call.
     */
    @ShareQualifier.Facebook
    @Provides
    public ShareTaskBuilder provideShareTaskBuilder(GoplayFacebookShareTask.Builder builder) {
        return builder;
    }

    /**
     * Twitter-qualified binding, called by GoplayTwitterBuilderFactory through the name
     * provideShareTaskBuildert.
     */
    @ShareQualifier.Twitter
    @Provides
    public ShareTaskBuilder provideShareTaskBuildert(GoplayTwitterShareTask.Builder builder) {
        return builder;
    }

    /**
     * YouTube-qualified binding, called by GoplayYoutubeBuilderFactory through the name
     * provideShareTaskBuildery.
     */
    @ShareQualifier.Youtube
    @Provides
    public ShareTaskBuilder provideShareTaskBuildery(GoplayYoutubeShareTask.Builder builder) {
        return builder;
    }

}
