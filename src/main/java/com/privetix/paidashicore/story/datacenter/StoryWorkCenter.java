/*
 * Stores and loads the parts of an editing work through ORMLite DAOs: the work record (video or
 * photo), its clip list (WorkTable rows pointing at video clips, photo clips or headers), the
 * trunks of each clip, and per-work voices, music, transitions, filters and add-on rows.
 * saveMediaClip stores a clip before it writes the clip's WorkTable row and trunks, so those rows
 * get the clip's id. getWorkClipItems and getMediaClipVOs read the clips back. All methods share
 * one set of DAO fields that the constructor fills by injection, and getInstance hands out a
 * lazily created shared instance. Deleting a video work clears the per-work tables listed in
 * deleteWork and then removes the work's files.
 */
package com.privetix.paidashicore.story.datacenter;

import android.content.Context;

import com.privetix.framework.core.QualifierApplicationContext;
import com.privetix.paidashicore.JallevoCore;
import com.privetix.paidashicore.domain.table.IWork;
import com.privetix.paidashicore.domain.table.PhotoWork;
import com.privetix.paidashicore.domain.table.VideoWork;
import com.privetix.paidashicore.domain.table.WorkPhotoTable;
import com.privetix.paidashicore.util.work.WorkFileUtils;
import com.privetix.paidashicore.story.datacenter.table.AddOnVOTable;
import com.privetix.paidashicore.story.datacenter.table.WorkTable;
import com.privetix.paidashicore.story.domain.base.AbsAddOnVO;
import com.privetix.paidashicore.story.domain.base.AbsClipVO;
import com.privetix.paidashicore.story.domain.base.AbsTimeBaseVO;
import com.privetix.paidashicore.story.domain.base.HeadTimeVO;
import com.privetix.paidashicore.story.domain.base.TrunkVO;
import com.privetix.paidashicore.story.domain.filter.FilterVO;
import com.privetix.paidashicore.story.domain.mediaclip.PhotoClipVO;
import com.privetix.paidashicore.story.domain.mediaclip.VideoClipVO;
import com.privetix.paidashicore.story.domain.music.MusicVO;
import com.privetix.paidashicore.story.domain.transfer.TransferVO;
import com.privetix.paidashicore.story.domain.videoheader.VideoHeaderVO;
import com.privetix.paidashicore.story.domain.voice.VoiceVO;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class StoryWorkCenter {
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * object to other threads.
     */
    private static volatile StoryWorkCenter sInstance;
    /**
     * Application context, read only by deleteWork when it removes the work's files.
     */
    @QualifierApplicationContext.applicatonContext
    @Inject
    Context context;

    /**
     * One ORMLite DAO per stored table, all filled by field injection in the constructor; every
     * query and delete below goes through one of them.
     */
    @Inject
    Dao<MusicVO, Integer> musicDao;
    @Inject
    Dao<WorkTable, Integer> workTableDao;
    @Inject
    Dao<VoiceVO, Integer> voiceDao;

    @Inject
    Dao<TrunkVO, Integer> trunkDao;
    @Inject
    Dao<VideoClipVO, Integer> videoClipDao;
    @Inject
    Dao<PhotoClipVO, Integer> photoClipDao;
    @Inject
    Dao<AddOnVOTable, Integer> addonTableDao;
    @Inject
    Dao<VideoWork, Integer> videoWorkDao;
    @Inject
    Dao<PhotoWork, Integer> photoWorkDao;
    @Inject
    Dao<WorkPhotoTable, Integer> photoWorkTableDao;
    @Inject
    Dao<TransferVO, Integer> transDao;
    @Inject
    Dao<VideoHeaderVO, Integer> headerDao;

    @Inject
    Dao<FilterVO, Integer> filterDao;

    /**
     * Double-checked locking: the unlocked read skips the lock once the instance exists, and the
     * second check inside the lock stops two threads that both saw null from each building an
     * instance.
     */
    public static StoryWorkCenter getInstance() {
        if (sInstance == null) {
            synchronized (StoryWorkCenter.class) {
                if (sInstance == null) {
                    sInstance = new StoryWorkCenter();
                }
            }
        }
        return sInstance;
    }

    public StoryWorkCenter() {
        JallevoCore.getInstance().getJallevoCoreComponent().inject(this);
    }

    /**
     * 按片段索引与时间重建 HeadTime
     */
    private void updateVOHeadTime(AbsTimeBaseVO absTimeBaseVO) {
        // Replaces both head-time objects with fresh ones built from the stored index/time pairs,
        // e.g. clipIndex 2 and clipTime 1500 give HeadTimeVO(2, 1500). getAddonsByType, getMusics
        // and getVoices call this on each row they load.
        absTimeBaseVO.setHeadTime(new HeadTimeVO(absTimeBaseVO.getClipIndex(), absTimeBaseVO.getClipTime()));
        absTimeBaseVO.setEndHeadTime(new HeadTimeVO(absTimeBaseVO.getClipEndIndex(), absTimeBaseVO.getClipEndTime()));
    }

    /**
     * Converts the VO into an AddOnVOTable row with parse and stores that row, not the VO itself.
     */
    public Dao.CreateOrUpdateStatus createOrUpdateAddonVO(AbsAddOnVO addOnVO) throws SQLException {
        AddOnVOTable addOnVOTable = new AddOnVOTable();
        addOnVOTable.parse(addOnVO);
        Dao.CreateOrUpdateStatus status = addonTableDao.createOrUpdate(addOnVOTable);
        // Copies the row id back onto the VO, so a later deleteAddonVO, which deletes by id,
        // targets this row.
        addOnVO.setId(addOnVOTable.getId());
        return status;
    }

    /**
     * Routes on the clip type code: 1 goes to the video clip DAO, 2 to the photo clip DAO and 3 to
     * the header DAO. Any other code stores nothing and raises no error, and the object's class
     * must match its code for the cast to succeed.
     */
    public void createOrUpdateClipVO(AbsClipVO clipVO) throws SQLException {
        if (clipVO.getType() == 1) {
            videoClipDao.createOrUpdate((VideoClipVO) clipVO);
        } else if (clipVO.getType() == 2) {
            photoClipDao.createOrUpdate((PhotoClipVO) clipVO);
        } else if (clipVO.getType() == 3) {
            headerDao.createOrUpdate((VideoHeaderVO) clipVO);
        }
    }

    public Dao.CreateOrUpdateStatus createOrUpdateFilterVO(FilterVO filterVO) throws SQLException {
        return filterDao.createOrUpdate(filterVO);
    }

    public Dao.CreateOrUpdateStatus createOrUpdateMusicVO(MusicVO musicVO) throws SQLException {

        return musicDao.createOrUpdate(musicVO);
    }

    public Dao.CreateOrUpdateStatus createOrUpdateTrans(TransferVO transVO) throws SQLException {
        return transDao.createOrUpdate(transVO);
    }

    public void createOrUpdateTrunkVO(TrunkVO trunkVO) throws SQLException {
        trunkDao.createOrUpdate(trunkVO);
    }

    public Dao.CreateOrUpdateStatus createOrUpdateVoiceVO(VoiceVO voiceVO) throws SQLException {
        return voiceDao.createOrUpdate(voiceVO);
    }

    public void createOrUpdateWork(IWork iWork) throws SQLException {
        // Stamps the save time. getAllWorks, getWorkByState, getWorkByStates and getWorksByBid
        // sort on it in descending order, so the work saved last lists first.
        iWork.setDate(System.currentTimeMillis());
        // Type codes 1 and 4 are stored as video works; every other code is cast to PhotoWork.
        if (iWork.getWorkType() == 1) {
            videoWorkDao.createOrUpdate((VideoWork) iWork);
        } else if (iWork.getWorkType() == 4) {
            videoWorkDao.createOrUpdate((VideoWork) iWork);
        } else {
            photoWorkDao.createOrUpdate((PhotoWork) iWork);
        }
    }

    /**
     * Deletes every add-on row of one work that has the given type code; the subtitle, PIP and gif
     * helpers below pass 1, 2 and 5.
     */
    public void deleteAddonByWorkId(int workId, int type) throws SQLException {
        DeleteBuilder<AddOnVOTable, Integer> dbuilder = addonTableDao.deleteBuilder();
        dbuilder.where().eq("workId", workId).and().eq("type", type);
        dbuilder.delete();
    }

    public void deleteAddonVO(AbsAddOnVO addOnVO) throws SQLException {
        DeleteBuilder<AddOnVOTable, Integer> deleteBuilder = addonTableDao.deleteBuilder();
        deleteBuilder = addonTableDao.deleteBuilder();
        deleteBuilder.where().eq("id", addOnVO.getId());
        deleteBuilder.delete();
    }

    public void deleteFilterByWorkId(int workId) throws SQLException {
        DeleteBuilder<FilterVO, Integer> dbuilder = filterDao.deleteBuilder();
        dbuilder.where().eq("workId", workId);
        dbuilder.delete();
    }

    public void deleteGifByWorkId(int workId) throws SQLException {
        deleteAddonByWorkId(workId, 5);
    }

    public void deleteMusicByWorkId(int workId) throws SQLException {
        DeleteBuilder<MusicVO, Integer> dbuilder = musicDao.deleteBuilder();
        dbuilder.where().eq("workId", workId);
        dbuilder.delete();
    }

    public void deletePIPByWorkId(int workId) throws SQLException {
        deleteAddonByWorkId(workId, 2);
    }

    public void deleteSubtitleByWorkId(int workId) throws SQLException {
        deleteAddonByWorkId(workId, 1);
    }

    public void deleteTransByWorkId(int workId) throws SQLException {
        DeleteBuilder<TransferVO, Integer> dbuilder = transDao.deleteBuilder();
        dbuilder.where().eq("workId", workId);
        dbuilder.delete();
    }

    public void deleteTrunkByWorkId(int workId) throws SQLException {
        DeleteBuilder<TrunkVO, Integer> dbuilder = trunkDao.deleteBuilder();
        dbuilder.where().eq("workId", workId);
        dbuilder.delete();
    }

    public void deleteTrunkVO(TrunkVO trunkVO) throws SQLException {
        DeleteBuilder<TrunkVO, Integer> dbuilder = trunkDao.deleteBuilder();
        // Matches on work id and index only, so it removes every trunk stored for that clip
        // position, not only this object's row.
        dbuilder.where().eq("workId", trunkVO.getWorkId()).and().eq("mIndex", trunkVO.getIndex());
        dbuilder.delete();
    }

    public void deleteVideoHeaderByWorkId(int workId) throws SQLException {
        DeleteBuilder<VideoHeaderVO, Integer> dbuilder = headerDao.deleteBuilder();
        dbuilder.where().eq("workId", workId);
        dbuilder.delete();
    }

    public void deleteVoiceByWorkId(int workId) throws SQLException {
        DeleteBuilder<VoiceVO, Integer> dbuilder = voiceDao.deleteBuilder();
        dbuilder.where().eq("workId", workId);
        dbuilder.delete();
    }

    public void deleteVoiceVO(VoiceVO voiceVO) throws SQLException {
        DeleteBuilder<VoiceVO, Integer> deleteBuilder = voiceDao.deleteBuilder();
        deleteBuilder.where().eq("id", voiceVO.getId());
        deleteBuilder.delete();
    }

    public void deleteWork(IWork iWork) throws SQLException {
        // A work id of 0 returns at once and leaves all rows and files untouched.
        if (iWork.getWorkId() == 0) {
            return;
        }
        // Type 1 deletes the work row, its clip list, trunks, voices, add-ons of types 1, 2 and 5,
        // headers, music, transitions and filters, then the files. Any other type deletes the
        // photo work row and its WorkPhotoTable rows, then the files. A thrown SQLException stops
        // the sequence and leaves the later tables and the files in place.
        if (iWork.getWorkType() == 1) {
            videoWorkDao.deleteById(iWork.getWorkId());
            deleteWorkTableByWorkId(iWork.getWorkId());
            deleteTrunkByWorkId(iWork.getWorkId());
            deleteVoiceByWorkId(iWork.getWorkId());
            deleteSubtitleByWorkId(iWork.getWorkId());
            deletePIPByWorkId(iWork.getWorkId());
            deleteVideoHeaderByWorkId(iWork.getWorkId());
            deleteMusicByWorkId(iWork.getWorkId());
            deleteTransByWorkId(iWork.getWorkId());
            deleteGifByWorkId(iWork.getWorkId());
            deleteFilterByWorkId(iWork.getWorkId());
            WorkFileUtils.deleteWorkFiles(context, iWork);
        } else {
            photoWorkDao.deleteById(iWork.getWorkId());
            DeleteBuilder<WorkPhotoTable, Integer> dbuilder = photoWorkTableDao.deleteBuilder();
            dbuilder.where().eq("workId", iWork.getWorkId());
            dbuilder.delete();
            WorkFileUtils.deleteWorkFiles(context, iWork);

        }

    }

    /**
     * Removes a single clip-list entry, matched on the same four fields that saveMediaClip uses to
     * find an existing row.
     */
    public void deleteWorkTable(int clipId, int clipType, int index, int workid) throws SQLException {
        DeleteBuilder<WorkTable, Integer> dbuilder = workTableDao.deleteBuilder();
        dbuilder.where().eq("workId", workid).and().eq("clipId", clipId).and().eq("clipType", clipType).and().eq
                ("index", index);
        dbuilder.delete();
    }

    public void deleteWorkTableByWorkId(int workId) throws SQLException {
        DeleteBuilder<WorkTable, Integer> dbuilder = workTableDao.deleteBuilder();
        dbuilder.where().eq("workId", workId);
        dbuilder.delete();
    }

    public List<AddOnVOTable> getAddonsByType(int workId, int type) throws SQLException {
        // Filters on both type and work id, then rebuilds the head times of each row before
        // returning it.
        List<AddOnVOTable> voTables = addonTableDao.queryBuilder().where().eq("type", type).and().eq("workId", workId)
                .query();
        for (AddOnVOTable table : voTables) {
            updateVOHeadTime(table);
        }
        return voTables;
    }

    public List<IWork> getAllWorks(int type) throws SQLException {
        // Stays null for any type other than 1 or 2.
        List<IWork> result = null;
        if (type == 1) {
            QueryBuilder<VideoWork, Integer> qbuilder = videoWorkDao.queryBuilder();
            // The video listing leaves out works flagged isFromShare; the photo branch has no such
            // filter.
            qbuilder.where().eq("isFromShare", false);
            qbuilder.orderBy("date", false);
            // The double cast through List<?> reinterprets the same list object without copying
            // it; its elements are VideoWork instances used as IWork.
            result = (List<IWork>) (List<?>) qbuilder.query();
        } else if (type == 2) {
            result = (List<IWork>) (List<?>) photoWorkDao.queryBuilder().orderBy("date", false).query();
        }
        return result;
    }

    public List<FilterVO> getFilters(int workId) throws SQLException {
        return filterDao.queryBuilder().where().eq("workId", workId).query();
    }

    public List<TrunkVO> getMediaClipTrunks(int workId, int clipId, int clipType, int clipIndex) throws SQLException {
        // Filters on the four values that saveMediaClip stamps on each trunk, so it returns the
        // trunks saved for that clip at that position.
        return trunkDao.queryBuilder().where().eq("workId", workId).and().eq("clipId", clipId).and().eq("clipType",
                clipType).and()
                .eq("mIndex", clipIndex).query();
    }

    public List<AbsClipVO> getMediaClipVOs(int workId) throws SQLException {
        List<WorkTable> workTables = getWorkClipItems(workId);
        // An empty clip list yields null rather than an empty list, so callers must check for
        // null.
        if (workTables.size() != 0) {
            List<AbsClipVO> clipVOs = new ArrayList<>();
            // Clips keep the order in which the query returns them, because no ordering by index
            // is requested. An entry whose clip row is no longer found is skipped, and an entry
            // with an unknown clip type adds nothing.
            for (WorkTable workTable : workTables) {
                if (workTable.getClipType() == 1) {
                    VideoClipVO videoClipVO = videoClipDao.queryForId(workTable.getClipId());
                    if (videoClipVO != null)
                        clipVOs.add(videoClipVO);
                } else if (workTable.getClipType() == 2) {
                    PhotoClipVO photoClipVO = photoClipDao.queryForId(workTable.getClipId());
                    if (photoClipVO != null) {
                        clipVOs.add(photoClipVO);

                    }
                } else if (workTable.getClipType() == 3) {
                    VideoHeaderVO headerVO = headerDao.queryForId(workTable.getClipId());
                    if (headerVO != null) {
                        // Header rows are passed through parse() before they are returned; video
                        // and photo clips are returned as loaded.
                        headerVO.parse();
                        clipVOs.add(headerVO);
                    }
                }
            }
            return clipVOs;
        } else {
            return null;
        }

    }

    public List<MusicVO> getMusics(int workId) throws SQLException {
        List<MusicVO> musicVOs = musicDao.queryBuilder().where().eq("workId", workId).query();
        for (MusicVO musicVO : musicVOs) {
            updateVOHeadTime(musicVO);
        }
        return musicVOs;
    }

    public List<TransferVO> getTrans(int workId) throws SQLException {
        return transDao.queryBuilder().where().eq("workId", workId).query();
    }

    public List<VoiceVO> getVoices(int workId) throws SQLException {
        List<VoiceVO> voiceVOs = voiceDao.queryBuilder().where().eq("workId", workId).query();
        for (VoiceVO voiceVO : voiceVOs) {
            updateVOHeadTime(voiceVO);
        }
        return voiceVOs;
    }

    public List<? extends IWork> getWorkByState(int state, int type) throws SQLException {
        List<? extends IWork> works;
        if (type == 1) {
            // Type 1 queries video works; any other value queries photo works. Both sort newest
            // first.
            works = videoWorkDao.queryBuilder().orderBy("date", false).where().eq("state", state).query();
        } else {
            works = photoWorkDao.queryBuilder().orderBy("date", false).where().eq("state", state).query();
        }
        return works;
    }

    public List<VideoWork> getWorkByStates(int... states) throws SQLException {
        // Boxes the varargs into a list for the SQL IN clause; only video works are searched.
        List<Integer> mStates = new ArrayList<>();
        for (int i = 0; i < states.length; i++) {
            mStates.add(states[i]);
        }

        return videoWorkDao.queryBuilder().orderBy("date", false).where().in("state", mStates).query();

    }

    public IWork getWorkByWorkId(int workId, int type) throws SQLException {
        // Type 1 reads the video table and any other value reads the photo table; an id with no
        // row gives null from queryForId.
        return type == 1 ? videoWorkDao.queryForId(workId) : photoWorkDao.queryForId(workId);
    }

    public List<WorkTable> getWorkClipItems(int workId) throws SQLException {
        return workTableDao.queryBuilder().where().eq("workId", workId).query();
    }

    public List<TrunkVO> getWorkTrunks(int workId) throws SQLException {
        return trunkDao.queryBuilder().where().eq("workId", workId).query();
    }

    public List<? extends IWork> getWorksByBid(String bid, int type) throws SQLException {
        List<? extends IWork> works;
        if (type == 1) {
            works = videoWorkDao.queryBuilder().orderBy("date", false).where().eq("bid", bid).query();
        } else {
            works = photoWorkDao.queryBuilder().orderBy("date", false).where().eq("bid", bid).query();
        }
        return works;
    }

    /**
     * store added clip and its WorkTable row
     *
     * @param clip  mediaClip to store
     * @param index index of the clip in the work
     * @param trunk trunks in this clip
     */
    public void saveMediaClip(AbsClipVO clip, int workId, int index, List<TrunkVO> trunk) throws SQLException {
        // A header gets the work id and writes its XML before createOrUpdateClipVO stores its row.
        if (clip.getType() == 3) {
            VideoHeaderVO headerVO = (VideoHeaderVO) clip;
            headerVO.workId = workId;
            headerVO.saveXml();
        }
        // Stores the clip first, so the clip.getId() used for the clip-list row and the trunks
        // below refers to the stored row.
        createOrUpdateClipVO(clip);
        // Looks for an existing clip-list row with the same work, clip, type and index. If one is
        // found it is updated in place, otherwise a new row is built, so saving the same clip at
        // the same index twice leaves a single row.
        List<WorkTable> tables = workTableDao.queryBuilder().where().eq("workId", workId).and().eq("clipId", clip
                .getId()).and().eq("clipType", clip.getType()).and().eq("index", index).query();
        WorkTable table;
        if (tables != null && tables.size() > 0) {
            table = tables.get(0);
        } else {
            table = new WorkTable();
            table.setWorkId(workId);
            table.setClipId(clip.getId());
            table.setClipType(clip.getType());
        }
        table.setIndex(index);
        workTableDao.createOrUpdate(table);

        //save clip trunk
        for (TrunkVO trunkVO : trunk) {
            // Stamps each trunk with the same work id, clip id, type and index as the clip-list
            // row, which are the values getMediaClipTrunks filters on.
            trunkVO.setWorkId(workId);
            trunkVO.setClipId(clip.getId());
            trunkVO.setClipType(clip.getType());
            trunkVO.setIndex(index);
            createOrUpdateTrunkVO(trunkVO);
        }
    }

    /**
     * Empty Dagger module that declares no bindings.
     */
    @dagger.Module
    public static class MyModule {

    }
}
