/*
 * Supplies players from a MyModule. get and provideInstance both end in the static proxy, which
 * calls the module's provideVideoPlayer and rejects a null result. This lets the component obtain
 * a player without building a factory instance.
 */
package com.privetix.paidashicore.story.engine.renderobject;

import com.privetix.system.api.TimelineEditor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoRenderObject_MyModule_ProvideVideoPlayerFactory implements Factory<TimelineEditor> {
  private final VideoRenderObject.MyModule module;

  public VideoRenderObject_MyModule_ProvideVideoPlayerFactory(VideoRenderObject.MyModule module) {  
    this.module = module;
  }

  @Override
  public TimelineEditor get() {  
    return provideInstance(module);
  }

  public static TimelineEditor provideInstance(VideoRenderObject.MyModule module) {  
    return proxyProvideVideoPlayer(module);
  }

  public static VideoRenderObject_MyModule_ProvideVideoPlayerFactory create(VideoRenderObject.MyModule module) {  
    return new VideoRenderObject_MyModule_ProvideVideoPlayerFactory(module);
  }
  
  public static TimelineEditor proxyProvideVideoPlayer(VideoRenderObject.MyModule instance) {  
    // A null from provideVideoPlayer raises NullPointerException with this message instead of
    // being injected.
    return Preconditions.checkNotNull(instance.provideVideoPlayer(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
