/*
 * Dagger members injector for StoryWorkCenter. It holds one Provider for each @Inject field, and
 * injectMembers asks each provider for a value and writes it straight into the instance. It sits
 * in the same package because those fields are package-private. create builds an injector from the
 * fourteen providers, and the static inject methods each set one field for callers that supply the
 * value themselves.
 */
package com.privetix.paidashicore.story.datacenter;

import android.content.Context;

import com.privetix.paidashicore.domain.table.PhotoWork;
import com.privetix.paidashicore.domain.table.VideoWork;
import com.privetix.paidashicore.domain.table.WorkPhotoTable;
import com.privetix.paidashicore.story.datacenter.table.AddOnVOTable;
import com.privetix.paidashicore.story.datacenter.table.WorkTable;
import com.privetix.paidashicore.story.domain.base.TrunkVO;
import com.privetix.paidashicore.story.domain.filter.FilterVO;
import com.privetix.paidashicore.story.domain.mediaclip.PhotoClipVO;
import com.privetix.paidashicore.story.domain.mediaclip.VideoClipVO;
import com.privetix.paidashicore.story.domain.music.MusicVO;
import com.privetix.paidashicore.story.domain.transfer.TransferVO;
import com.privetix.paidashicore.story.domain.videoheader.VideoHeaderVO;
import com.privetix.paidashicore.story.domain.voice.VoiceVO;
import com.j256.ormlite.dao.Dao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoryWorkCenter_MembersInjector implements MembersInjector<StoryWorkCenter> {
  /**
   * The providers are kept rather than their values, so each injectMembers call asks them again.
   * Whether two instances share a DAO depends on how each provider is scoped.
   */
  private final Provider<Context> contextProvider;
  private final Provider<Dao<MusicVO, Integer>> musicDaoProvider;
  private final Provider<Dao<WorkTable, Integer>> workTableDaoProvider;
  private final Provider<Dao<VoiceVO, Integer>> voiceDaoProvider;
  private final Provider<Dao<TrunkVO, Integer>> trunkDaoProvider;
  private final Provider<Dao<VideoClipVO, Integer>> videoClipDaoProvider;
  private final Provider<Dao<PhotoClipVO, Integer>> photoClipDaoProvider;
  private final Provider<Dao<AddOnVOTable, Integer>> addonTableDaoProvider;
  private final Provider<Dao<VideoWork, Integer>> videoWorkDaoProvider;
  private final Provider<Dao<PhotoWork, Integer>> photoWorkDaoProvider;
  private final Provider<Dao<WorkPhotoTable, Integer>> photoWorkTableDaoProvider;
  private final Provider<Dao<TransferVO, Integer>> transDaoProvider;
  private final Provider<Dao<VideoHeaderVO, Integer>> headerDaoProvider;
  private final Provider<Dao<FilterVO, Integer>> filterDaoProvider;

  /**
   * Stores the fourteen providers unchanged; nothing is checked here, so a missing provider only
   * shows when injectMembers calls get() on it.
   */
  public StoryWorkCenter_MembersInjector(
      Provider<Context> contextProvider,
      Provider<Dao<MusicVO, Integer>> musicDaoProvider,
      Provider<Dao<WorkTable, Integer>> workTableDaoProvider,
      Provider<Dao<VoiceVO, Integer>> voiceDaoProvider,
      Provider<Dao<TrunkVO, Integer>> trunkDaoProvider,
      Provider<Dao<VideoClipVO, Integer>> videoClipDaoProvider,
      Provider<Dao<PhotoClipVO, Integer>> photoClipDaoProvider,
      Provider<Dao<AddOnVOTable, Integer>> addonTableDaoProvider,
      Provider<Dao<VideoWork, Integer>> videoWorkDaoProvider,
      Provider<Dao<PhotoWork, Integer>> photoWorkDaoProvider,
      Provider<Dao<WorkPhotoTable, Integer>> photoWorkTableDaoProvider,
      Provider<Dao<TransferVO, Integer>> transDaoProvider,
      Provider<Dao<VideoHeaderVO, Integer>> headerDaoProvider,
      Provider<Dao<FilterVO, Integer>> filterDaoProvider) {  
    this.contextProvider = contextProvider;
    this.musicDaoProvider = musicDaoProvider;
    this.workTableDaoProvider = workTableDaoProvider;
    this.voiceDaoProvider = voiceDaoProvider;
    this.trunkDaoProvider = trunkDaoProvider;
    this.videoClipDaoProvider = videoClipDaoProvider;
    this.photoClipDaoProvider = photoClipDaoProvider;
    this.addonTableDaoProvider = addonTableDaoProvider;
    this.videoWorkDaoProvider = videoWorkDaoProvider;
    this.photoWorkDaoProvider = photoWorkDaoProvider;
    this.photoWorkTableDaoProvider = photoWorkTableDaoProvider;
    this.transDaoProvider = transDaoProvider;
    this.headerDaoProvider = headerDaoProvider;
    this.filterDaoProvider = filterDaoProvider;
  }

  /**
   * Static factory that returns the injector under its MembersInjector type, passing the providers
   * through in the same order as the constructor.
   */
  public static MembersInjector<StoryWorkCenter> create(
      Provider<Context> contextProvider,
      Provider<Dao<MusicVO, Integer>> musicDaoProvider,
      Provider<Dao<WorkTable, Integer>> workTableDaoProvider,
      Provider<Dao<VoiceVO, Integer>> voiceDaoProvider,
      Provider<Dao<TrunkVO, Integer>> trunkDaoProvider,
      Provider<Dao<VideoClipVO, Integer>> videoClipDaoProvider,
      Provider<Dao<PhotoClipVO, Integer>> photoClipDaoProvider,
      Provider<Dao<AddOnVOTable, Integer>> addonTableDaoProvider,
      Provider<Dao<VideoWork, Integer>> videoWorkDaoProvider,
      Provider<Dao<PhotoWork, Integer>> photoWorkDaoProvider,
      Provider<Dao<WorkPhotoTable, Integer>> photoWorkTableDaoProvider,
      Provider<Dao<TransferVO, Integer>> transDaoProvider,
      Provider<Dao<VideoHeaderVO, Integer>> headerDaoProvider,
      Provider<Dao<FilterVO, Integer>> filterDaoProvider) {  
    return new StoryWorkCenter_MembersInjector(
        contextProvider, 
        musicDaoProvider, 
        workTableDaoProvider, 
        voiceDaoProvider, 
        trunkDaoProvider, 
        videoClipDaoProvider, 
        photoClipDaoProvider, 
        addonTableDaoProvider, 
        videoWorkDaoProvider, 
        photoWorkDaoProvider, 
        photoWorkTableDaoProvider, 
        transDaoProvider, 
        headerDaoProvider, 
        filterDaoProvider);
  }

  @Override
  public void injectMembers(StoryWorkCenter instance) {  
    // Each provider's get() runs once per injection, in field declaration order.
    instance.context = contextProvider.get();
    instance.musicDao = musicDaoProvider.get();
    instance.workTableDao = workTableDaoProvider.get();
    instance.voiceDao = voiceDaoProvider.get();
    instance.trunkDao = trunkDaoProvider.get();
    instance.videoClipDao = videoClipDaoProvider.get();
    instance.photoClipDao = photoClipDaoProvider.get();
    instance.addonTableDao = addonTableDaoProvider.get();
    instance.videoWorkDao = videoWorkDaoProvider.get();
    instance.photoWorkDao = photoWorkDaoProvider.get();
    instance.photoWorkTableDao = photoWorkTableDaoProvider.get();
    instance.transDao = transDaoProvider.get();
    instance.headerDao = headerDaoProvider.get();
    instance.filterDao = filterDaoProvider.get();
  }

  /**
   * Each static setter from here on writes one field directly, with no provider involved.
   */
  public static void injectContext(StoryWorkCenter instance, Context context) {
    instance.context = context;
  }

  public static void injectMusicDao(StoryWorkCenter instance, Dao<MusicVO, Integer> musicDao) {
    instance.musicDao = musicDao;
  }

  /**
   * Sets the clip-list DAO used by saveMediaClip, getWorkClipItems and both deleteWorkTable
   * methods.
   */
  public static void injectWorkTableDao(StoryWorkCenter instance, Dao<WorkTable, Integer> workTableDao) {
    instance.workTableDao = workTableDao;
  }

  public static void injectVoiceDao(StoryWorkCenter instance, Dao<VoiceVO, Integer> voiceDao) {
    instance.voiceDao = voiceDao;
  }

  public static void injectTrunkDao(StoryWorkCenter instance, Dao<TrunkVO, Integer> trunkDao) {
    instance.trunkDao = trunkDao;
  }

  public static void injectVideoClipDao(StoryWorkCenter instance, Dao<VideoClipVO, Integer> videoClipDao) {
    instance.videoClipDao = videoClipDao;
  }

  public static void injectPhotoClipDao(StoryWorkCenter instance, Dao<PhotoClipVO, Integer> photoClipDao) {
    instance.photoClipDao = photoClipDao;
  }

  public static void injectAddonTableDao(StoryWorkCenter instance, Dao<AddOnVOTable, Integer> addonTableDao) {
    instance.addonTableDao = addonTableDao;
  }

  public static void injectVideoWorkDao(StoryWorkCenter instance, Dao<VideoWork, Integer> videoWorkDao) {
    instance.videoWorkDao = videoWorkDao;
  }

  public static void injectPhotoWorkDao(StoryWorkCenter instance, Dao<PhotoWork, Integer> photoWorkDao) {
    instance.photoWorkDao = photoWorkDao;
  }

  /**
   * Sets the WorkPhotoTable DAO, which deleteWork uses to clear a photo work's rows.
   */
  public static void injectPhotoWorkTableDao(StoryWorkCenter instance, Dao<WorkPhotoTable, Integer> photoWorkTableDao) {
    instance.photoWorkTableDao = photoWorkTableDao;
  }

  public static void injectTransDao(StoryWorkCenter instance, Dao<TransferVO, Integer> transDao) {
    instance.transDao = transDao;
  }

  public static void injectHeaderDao(StoryWorkCenter instance, Dao<VideoHeaderVO, Integer> headerDao) {
    instance.headerDao = headerDao;
  }

  /**
   * Sets the filter DAO that getFilters reads and deleteFilterByWorkId clears.
   */
  public static void injectFilterDao(StoryWorkCenter instance, Dao<FilterVO, Integer> filterDao) {
    instance.filterDao = filterDao;
  }
}
