/*
 * Builds the injector that gives a VideoRenderObject its player. The builder must receive a
 * MyModule before build, and inject asks that module for a player through the factory's static
 * proxy and stores it on the target.
 */
package com.privetix.paidashicore.story.engine.renderobject;

import dagger.internal.Preconditions;

public final class DaggerVideoRenderObject_VideoRenderComponent implements VideoRenderObject.VideoRenderComponent {
  private VideoRenderObject.MyModule myModule;

  private DaggerVideoRenderObject_VideoRenderComponent(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    this.myModule = builder.myModule;
  }

  @Override
  public void inject(VideoRenderObject videoRenderObject) {
    injectVideoRenderObject(videoRenderObject);
  }

  private VideoRenderObject injectVideoRenderObject(VideoRenderObject instance) {
    // Each inject call asks the module for a player, and nothing is cached between calls.
    VideoRenderObject_MembersInjector.injectPlayer(instance, VideoRenderObject_MyModule_ProvideVideoPlayerFactory.proxyProvideVideoPlayer(myModule));
    return instance;
  }

  public static final class Builder {
    private VideoRenderObject.MyModule myModule;
    
    private Builder() {  
    }
    
    public VideoRenderObject.VideoRenderComponent build() {  
      // build throws IllegalStateException if myModule was never set; the myModule setter already
      // rejects null through checkNotNull.
      if (myModule == null) {
        throw new IllegalStateException(VideoRenderObject.MyModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerVideoRenderObject_VideoRenderComponent(this);
    }
    
    public Builder myModule(VideoRenderObject.MyModule myModule) {
      this.myModule = Preconditions.checkNotNull(myModule);
      return this;
    }
  }
}
