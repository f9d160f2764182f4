/*
 * Assigns the player to a VideoRenderObject's injected field. It does this either from a Provider
 * through injectMembers, or directly through the static injectPlayer that the component calls.
 */
package com.privetix.paidashicore.story.engine.renderobject;

import com.privetix.system.api.TimelineEditor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoRenderObject_MembersInjector implements MembersInjector<VideoRenderObject> {
  private final Provider<TimelineEditor> playerProvider;

  public VideoRenderObject_MembersInjector(Provider<TimelineEditor> playerProvider) {  
    this.playerProvider = playerProvider;
  }

  public static MembersInjector<VideoRenderObject> create(Provider<TimelineEditor> playerProvider) {  
      return new VideoRenderObject_MembersInjector(playerProvider);
  }

  @Override
  public void injectMembers(VideoRenderObject instance) {  
    // Takes a player from the provider on every call; whether it is new depends on the provider.
    injectPlayer(instance, playerProvider.get());
  }

  public static void injectPlayer(VideoRenderObject instance, TimelineEditor player) {  
    instance.player = player;
  }
}
