/*
 * Builds a chain: a Context becomes a DatabaseHelper, exposed as DatabaseService; that becomes a
 * DataBaseManager; and that yields one Dao for each table class, all with Integer ids. Every Dao
 * provider takes the DataBaseManager and goes through the private dao helper, which turns the
 * checked SQLException into an unchecked exception so the @Provides methods need no throws clause.
 * Nothing here is scoped, so each request can build a new helper and manager unless a component
 * scopes them.
 */
package com.privetix.paidashicore.di.provider;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.privetix.paidashicore.bean.database.DatabaseService;
import com.privetix.paidashicore.bean.db.DataBaseManager;
import com.privetix.paidashicore.bean.service.database.DatabaseHelper;
import com.privetix.paidashicore.domain.table.PhotoItem;
import com.privetix.paidashicore.domain.table.PhotoWork;
import com.privetix.paidashicore.domain.table.VideoItem;
import com.privetix.paidashicore.domain.table.VideoTrunk;
import com.privetix.paidashicore.domain.table.VideoWork;
import com.privetix.paidashicore.domain.table.WorkPhotoTable;
import com.privetix.paidashicore.domain.table.WorkVideoTable;
import com.privetix.paidashicore.story.datacenter.table.AddOnVOTable;
import com.privetix.paidashicore.story.datacenter.table.WorkTable;
import com.privetix.paidashicore.story.domain.base.TrunkVO;
import com.privetix.paidashicore.story.domain.filter.FilterVO;
import com.privetix.paidashicore.story.domain.mediaclip.MusicClipVO;
import com.privetix.paidashicore.story.domain.mediaclip.PhotoClipVO;
import com.privetix.paidashicore.story.domain.mediaclip.VideoClipVO;
import com.privetix.paidashicore.story.domain.music.MusicVO;
import com.privetix.paidashicore.story.domain.transfer.TransferVO;
import com.privetix.paidashicore.story.domain.videoheader.VideoHeaderVO;
import com.privetix.paidashicore.story.domain.voice.VoiceVO;

import java.sql.SQLException;

import dagger.Module;
import dagger.Provides;

/**
 * The works database and the DAO of each of its tables.
 */
@Module
public class DaoModule {

    @Provides
    public DatabaseService proviceJallevoDBOpenHelpoer(Context context) {
        return new DatabaseHelper(context);
    }

    @Provides
    public DataBaseManager proviceDatabaseManager(DatabaseService databaseService) {
        return new DataBaseManager(databaseService);
    }

    @Provides
    public Dao<AddOnVOTable, Integer> provideAddOnVOTableDao(DataBaseManager dbHelper) {
        return dao(dbHelper, AddOnVOTable.class);
    }

    @Provides
    public Dao<FilterVO, Integer> provideFilterDao(DataBaseManager dbHelper) {
        return dao(dbHelper, FilterVO.class);
    }

    @Provides
    public Dao<MusicClipVO, Integer> provideMusicClipVODap(DataBaseManager dbHelper) {
        return dao(dbHelper, MusicClipVO.class);
    }

    @Provides
    public Dao<MusicVO, Integer> provideMusicVOTableDao(DataBaseManager dbHelper) {
        return dao(dbHelper, MusicVO.class);
    }

    @Provides
    public Dao<PhotoClipVO, Integer> providePhotoClipVODao(DataBaseManager dbHelper) {
        return dao(dbHelper, PhotoClipVO.class);
    }

    @Provides
    public Dao<PhotoItem, Integer> providePhotoDao(DataBaseManager dbHelper) {
        return dao(dbHelper, PhotoItem.class);
    }

    @Provides
    public Dao<PhotoWork, Integer> providePhotoWorkDao(DataBaseManager dbHelper) {
        return dao(dbHelper, PhotoWork.class);
    }

    @Provides
    public Dao<TransferVO, Integer> provideTransferVODao(DataBaseManager dbHelper) {
        return dao(dbHelper, TransferVO.class);
    }

    @Provides
    public Dao<TrunkVO, Integer> provideTrunkVODao(DataBaseManager dbHelper) {
        return dao(dbHelper, TrunkVO.class);
    }

    @Provides
    public Dao<VideoClipVO, Integer> provideVideoClipVODao(DataBaseManager dbHelper) {
        return dao(dbHelper, VideoClipVO.class);
    }

    @Provides
    public Dao<VideoItem, Integer> provideVideoDao(DataBaseManager dbHelper) {
        return dao(dbHelper, VideoItem.class);
    }

    @Provides
    public Dao<VideoHeaderVO, Integer> provideVideoHeaderVODao(DataBaseManager dbHelper) {
        return dao(dbHelper, VideoHeaderVO.class);
    }

    @Provides
    public Dao<VideoTrunk, Integer> provideVideoTrunkDao(DataBaseManager dbHelper) {
        return dao(dbHelper, VideoTrunk.class);
    }

    @Provides
    public Dao<VideoWork, Integer> provideVideoWorkDao(DataBaseManager dbHelper) {
        return dao(dbHelper, VideoWork.class);
    }

    @Provides
    public Dao<VoiceVO, Integer> provideVoiceVOTableDao(DataBaseManager dbHelper) {
        return dao(dbHelper, VoiceVO.class);
    }

    @Provides
    public Dao<WorkPhotoTable, Integer> provideWorkPhotoTableDao(DataBaseManager dbHelper) {
        return dao(dbHelper, WorkPhotoTable.class);
    }

    @Provides
    public Dao<WorkTable, Integer> provideWorkTableDao(DataBaseManager dbHelper) {
        return dao(dbHelper, WorkTable.class);
    }

    @Provides
    public Dao<WorkVideoTable, Integer> provideWorkVideoTableDao(DataBaseManager dbHelper) {
        return dao(dbHelper, WorkVideoTable.class);
    }

    /**
     * The Integer id type is fixed by this signature, so every table routed through here must have
     * an Integer id.
     */
    private static <T> Dao<T, Integer> dao(DataBaseManager dbHelper, Class<T> clazz) {
        try {
            return dbHelper.getDao(clazz);
        } catch (SQLException e) {
            // Rethrowing unchecked lets the generated code call the @Provides methods without
            // handling SQLException. The failure then surfaces at injection time, with the table's
            // simple name in the message and the SQLException as its cause.
            throw new IllegalStateException("no DAO for " + clazz.getSimpleName(), e);
        }
    }
}
