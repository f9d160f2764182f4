/*
 * Fills the four DAO fields of a StoryAssetCenter from providers given at construction.
 * injectMembers asks each provider for one DAO and assigns them in the order video, photo, music,
 * header through the static inject methods, which can also be called alone to set one field.
 * Because fields are written directly, they must stay non-private and this class must share
 * StoryAssetCenter's package.
 */
package com.privetix.paidashicore.story.datacenter;

import com.privetix.paidashicore.story.domain.mediaclip.MusicClipVO;
import com.privetix.paidashicore.story.domain.mediaclip.PhotoClipVO;
import com.privetix.paidashicore.story.domain.mediaclip.VideoClipVO;
import com.privetix.paidashicore.story.domain.videoheader.VideoHeaderVO;
import com.j256.ormlite.dao.Dao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoryAssetCenter_MembersInjector implements MembersInjector<StoryAssetCenter> {
  private final Provider<Dao<VideoClipVO, Integer>> videoDaoProvider;
  private final Provider<Dao<PhotoClipVO, Integer>> photoDaoProvider;
  private final Provider<Dao<MusicClipVO, Integer>> musicDaoProvider;
  private final Provider<Dao<VideoHeaderVO, Integer>> headVideoDaoProvider;

  public StoryAssetCenter_MembersInjector(
      Provider<Dao<VideoClipVO, Integer>> videoDaoProvider,
      Provider<Dao<PhotoClipVO, Integer>> photoDaoProvider,
      Provider<Dao<MusicClipVO, Integer>> musicDaoProvider,
      Provider<Dao<VideoHeaderVO, Integer>> headVideoDaoProvider) {
    this.videoDaoProvider = videoDaoProvider;
    this.photoDaoProvider = photoDaoProvider;
    this.musicDaoProvider = musicDaoProvider;
    this.headVideoDaoProvider = headVideoDaoProvider;
  }

  /**
   * Only forwards to the constructor; no provider is asked for a value until injectMembers runs.
   */
  public static MembersInjector<StoryAssetCenter> create(
      Provider<Dao<VideoClipVO, Integer>> videoDaoProvider,
      Provider<Dao<PhotoClipVO, Integer>> photoDaoProvider,
      Provider<Dao<MusicClipVO, Integer>> musicDaoProvider,
      Provider<Dao<VideoHeaderVO, Integer>> headVideoDaoProvider) {
    return new StoryAssetCenter_MembersInjector(
        videoDaoProvider, photoDaoProvider, musicDaoProvider, headVideoDaoProvider);
  }

  /**
   * Every call asks every provider again, so whether instances share a DAO depends on how each
   * provider is scoped.
   */
  @Override
  public void injectMembers(StoryAssetCenter instance) {
    injectVideoDao(instance, videoDaoProvider.get());
    injectPhotoDao(instance, photoDaoProvider.get());
    injectMusicDao(instance, musicDaoProvider.get());
    injectHeadVideoDao(instance, headVideoDaoProvider.get());
  }

  /**
   * Assigns without a null check, so a null DAO is stored as given.
   */
  public static void injectVideoDao(
      StoryAssetCenter instance, Dao<VideoClipVO, Integer> videoDao) {
    instance.videoDao = videoDao;
  }

  public static void injectPhotoDao(
      StoryAssetCenter instance, Dao<PhotoClipVO, Integer> photoDao) {
    instance.photoDao = photoDao;
  }

  public static void injectMusicDao(
      StoryAssetCenter instance, Dao<MusicClipVO, Integer> musicDao) {
    instance.musicDao = musicDao;
  }

  public static void injectHeadVideoDao(
      StoryAssetCenter instance, Dao<VideoHeaderVO, Integer> headVideoDao) {
    instance.headVideoDao = headVideoDao;
  }
}
