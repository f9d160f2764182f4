/*
 * Opens the app's SQLite database through ORMLite, at a fixed file name in the directory from
 * AppDirectory.getDBDir(), and keeps its schema current. On a fresh install, onCreate builds every
 * table from the entity classes. On an older file, onUpgrade maps the old and new version numbers
 * to an ordered chain of steps. These steps add columns with raw ALTER TABLE statements, create
 * tables, or copy rows out before dropping and recreating a table. Every step gets its DAOs
 * through getRuntimeDaoByTableClass, which caches one RuntimeExceptionDao per entity class. Steps
 * run in ascending version order, since later ones alter tables that earlier ones create.
 */
package com.privetix.paidashicore.bean.service.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.privetix.common.storage.path.AppDirectory;
import com.privetix.paidashicore.bean.database.DatabaseService;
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
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.io.File;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;

// 数据库持久层
public class DatabaseHelper extends OrmLiteSqliteOpenHelper implements DatabaseService {
    /**
     * Context handed to the constructor, kept next to the one passed to the ORMLite base class.
     */
    private Context context;
    /**
     * Joined to the absolute database directory path in both constructors, so the file is opened
     * at that path rather than by bare name.
     */
    private static final String DB_NAME = "jallevo.db";
    /**
     * Schema version given to the base helper; when the stored file is older, the platform calls
     * onUpgrade with the stored number as oldVersion and this value as newVersion. Raising it
     * needs a matching newVersion branch in onUpgrade, because a value with no branch makes
     * onUpgrade run no step at all.
     */
    private static final int DB_VERSION = 16;

    /**
     * Keyed by entity class; filled lazily by getRuntimeDaoByTableClass and never cleared, so
     * every migration step asking for the same class gets the same DAO instance.
     */
    private HashMap<Class<?>, RuntimeExceptionDao<?, ?>> daoCache;

    /**
     * Variant that also forwards appVersionCode to the ORMLite base constructor; path, cursor
     * factory and schema version are the same as in the one-argument constructor.
     */
    public DatabaseHelper(Context context, int appVersionCode) {
        // Path is the database directory, the platform separator and DB_NAME, for example
        // "<dbDir>/jallevo.db"; null selects the default cursor factory.
        super(context, AppDirectory.getDBDir().getAbsolutePath() + File.separator + DB_NAME, null, DB_VERSION,
                appVersionCode);
        this.context = context;
        // Created here, before the database is first opened, because onCreate and onUpgrade both
        // reach getRuntimeDaoByTableClass, which reads this map.
        daoCache = new HashMap<>();
    }

    /**
     * Same path and version as the other constructor, without an app version code.
     */
    public DatabaseHelper(Context context) {
        // Builds the identical absolute path, so both constructors open one and the same file.
        super(context, AppDirectory.getDBDir().getAbsolutePath() + File.separator + DB_NAME, null, DB_VERSION);
        this.context = context;
        daoCache = new HashMap<>();
    }

    /**
     * Annotation needed because the base call's result is returned as the caller-chosen Dao
     * subtype D, an unchecked conversion.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <D extends Dao<T, ?>, T> D getDao(Class<T> clazz) throws SQLException {
        // Delegates unchanged to ORMLite; the generic signature lets callers assign the result to
        // their own Dao type without writing a cast.
        return super.getDao(clazz);
    }

    /**
     * The cast to D is unchecked: the caller's declared element type must match tableClazz, or a
     * ClassCastException surfaces later at the use site rather than here.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <D extends RuntimeExceptionDao<T, ?>, T> D getRuntimeDaoByTableClass(Class<T> tableClazz) {
        // Looks up the cache first. For example, the first call with VoiceVO.class misses, builds
        // the DAO and stores it; every later call in updateFrom3to4, updateFrom4to5 or
        // addPitchColumns returns that stored instance.
        RuntimeExceptionDao<?, ?> dao = daoCache.get(tableClazz);
        if (dao == null) {
            // The base helper builds a DAO whose methods wrap SQLException in RuntimeException.
            // That is why migration steps using only these DAOs can run without a
            // checked-exception try block.
            dao = getRuntimeExceptionDao(tableClazz);
            // Stored under the class key, so a class is looked up in ORMLite at most once per
            // helper instance.
            daoCache.put(tableClazz, dao);
        }
        return (D) dao;
    }

    @Override
    public void onCreate(SQLiteDatabase connectionSource, ConnectionSource connectionSource1) {
        try {
            // The seven domain.table entities are created here. createAllTables then adds the
            // story-layer tables, so a fresh file gets the current columns straight from the
            // entity definitions and runs none of the ALTER steps.
            TableUtils.createTable(connectionSource1, VideoWork.class);
            TableUtils.createTable(connectionSource1, VideoTrunk.class);
            TableUtils.createTable(connectionSource1, WorkVideoTable.class);
            TableUtils.createTable(connectionSource1, PhotoWork.class);
            TableUtils.createTable(connectionSource1, WorkPhotoTable.class);
            TableUtils.createTable(connectionSource1, VideoItem.class);
            TableUtils.createTable(connectionSource1, PhotoItem.class);

            // Runs after the seven tables above. Inside it, the clip tables are dropped with
            // errors ignored before creation, which is harmless on an empty database.
            createAllTables(connectionSource1);
        } catch (SQLException e) {
            // The exception is printed, not rethrown, so onCreate returns normally even if a table
            // could not be created.
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion, int newVersion) {

        // Version 2 is reached only from 1, by adding the media columns; the missing break is
        // harmless because case 1 is the last label.
        if (newVersion == 2) {
            switch (oldVersion) {
                case 1:
                    addMediaColumns();
            }
        }

        else if (newVersion == 3) {
            // From 1 the media columns are added before the migration, the same pair
            // upgradeFromOne runs. From 2 they already exist, so only the item-to-clip migration
            // is needed.
            switch (oldVersion) {
                case 1:
                    addMediaColumns();
                    migrateItemsToClips(connectionSource);
                    break;
                case 2:
                    migrateItemsToClips(connectionSource);
                    break;

            }
        }

        else if (newVersion == 4) {
            // Unlike old version 3, old versions 1 and 2 do not run updateFrom3to4. Their route
            // goes through createAllTables, which creates the voice, music and add-on tables
            // instead of altering existing ones.
            switch (oldVersion) {
                case 1:
                    upgradeFromOne(connectionSource);
                    break;
                case 2:
                    upgradeFromTwo(connectionSource);
                    break;
                case 3:
                    updateFrom3to4(connectionSource);
                    break;
            }
        }


        else if (newVersion == 5) {
            // Each case repeats the version 4 route for its oldVersion and appends updateFrom4to5.
            // Old 4 runs that step alone.
            switch (oldVersion) {
                case 1:
                    upgradeFromOne(connectionSource);
                    updateFrom4to5(connectionSource);
                    break;
                case 2:
                    upgradeFromTwo(connectionSource);
                    updateFrom4to5(connectionSource);
                    break;
                case 3:
                    updateFrom3to4(connectionSource);
                    updateFrom4to5(connectionSource);
                    break;
                case 4:
                    updateFrom4to5(connectionSource);
                    break;
            }
        }

        else if (newVersion == 6) {
            // Same pattern one step further: every route to 5 followed by updateFrom5To6, and old
            // 5 runs only that step.
            switch (oldVersion) {
                case 1:
                    upgradeFromOne(connectionSource);
                    updateFrom4to5(connectionSource);
                    updateFrom5To6(connectionSource);
                    break;
                case 2:
                    upgradeFromTwo(connectionSource);
                    updateFrom4to5(connectionSource);
                    updateFrom5To6(connectionSource);
                    break;
                case 3:
                    updateFrom3to4(connectionSource);
                    updateFrom4to5(connectionSource);
                    updateFrom5To6(connectionSource);
                    break;
                case 4:
                    updateFrom4to5(connectionSource);
                    updateFrom5To6(connectionSource);
                    break;
                case 5:
                    updateFrom5To6(connectionSource);
                    break;
            }
        }

        else if (newVersion == 7) {
            // Appends updateFrom6To7 to each route to 6, so the trunk gets its background weight
            // column whatever the starting version.
            switch (oldVersion) {
                case 1:
                    upgradeFromOne(connectionSource);
                    updateFrom4to5(connectionSource);
                    updateFrom5To6(connectionSource);
                    updateFrom6To7(connectionSource);
                    break;
                case 2:
                    upgradeFromTwo(connectionSource);
                    updateFrom4to5(connectionSource);
                    updateFrom5To6(connectionSource);
                    updateFrom6To7(connectionSource);
                    break;
                case 3:
                    updateFrom3to4(connectionSource);
                    updateFrom4to5(connectionSource);
                    updateFrom5To6(connectionSource);
                    updateFrom6To7(connectionSource);
                    break;
                case 4:
                    updateFrom4to5(connectionSource);
                    updateFrom5To6(connectionSource);
                    updateFrom6To7(connectionSource);
                    break;
                case 5:
                    updateFrom5To6(connectionSource);
                    updateFrom6To7(connectionSource);
                    break;
                case 6:
                    updateFrom6To7(connectionSource);
                    break;
            }
        }

        else if (newVersion == 8) {
            // Appends updateFrom7To8. From old 7, the transfer table and the three trunk
            // transition columns are the only changes.
            switch (oldVersion) {
                case 1:
                    upgradeFromOne(connectionSource);
                    updateFrom4to5(connectionSource);
                    updateFrom5To6(connectionSource);
                    updateFrom6To7(connectionSource);
                    updateFrom7To8(connectionSource);
                    break;
                case 2:
                    upgradeFromTwo(connectionSource);
                    updateFrom4to5(connectionSource);
                    updateFrom5To6(connectionSource);
                    updateFrom6To7(connectionSource);
                    updateFrom7To8(connectionSource);
                    break;
                case 3:
                    updateFrom3to4(connectionSource);
                    updateFrom4to5(connectionSource);
                    updateFrom5To6(connectionSource);
                    updateFrom6To7(connectionSource);
                    updateFrom7To8(connectionSource);
                    break;
                case 4:
                    updateFrom4to5(connectionSource);
                    updateFrom5To6(connectionSource);
                    updateFrom6To7(connectionSource);
                    updateFrom7To8(connectionSource);
                    break;
                case 5:
                    updateFrom5To6(connectionSource);
                    updateFrom6To7(connectionSource);
                    updateFrom7To8(connectionSource);
                    break;
                case 6:
                    updateFrom6To7(connectionSource);
                    updateFrom7To8(connectionSource);
                    break;
                case 7:
                    updateFrom7To8(connectionSource);
                    break;
            }
        }


        else if (newVersion == 9) {
            // Appends updateFrom8To9, which adds the voice flag to both clip tables; old 8 runs
            // just that step.
            switch (oldVersion) {
                case 1:
                    upgradeFromOne(connectionSource);
                    updateFrom4to5(connectionSource);
                    updateFrom5To6(connectionSource);
                    updateFrom6To7(connectionSource);
                    updateFrom7To8(connectionSource);
                    updateFrom8To9(connectionSource);
                    break;
                case 2:
                    upgradeFromTwo(connectionSource);
                    updateFrom4to5(connectionSource);
                    updateFrom5To6(connectionSource);
                    updateFrom6To7(connectionSource);
                    updateFrom7To8(connectionSource);
                    updateFrom8To9(connectionSource);
                    break;
                case 3:
                    updateFrom3to4(connectionSource);
                    updateFrom4to5(connectionSource);
                    updateFrom5To6(connectionSource);
                    updateFrom6To7(connectionSource);
                    updateFrom7To8(connectionSource);
                    updateFrom8To9(connectionSource);
                    break;
                case 4:
                    updateFrom4to5(connectionSource);
                    updateFrom5To6(connectionSource);
                    updateFrom6To7(connectionSource);
                    updateFrom7To8(connectionSource);
                    updateFrom8To9(connectionSource);
                    break;
                case 5:
                    updateFrom5To6(connectionSource);
                    updateFrom6To7(connectionSource);
                    updateFrom7To8(connectionSource);
                    updateFrom8To9(connectionSource);
                    break;
                case 6:
                    updateFrom6To7(connectionSource);
                    updateFrom7To8(connectionSource);
                    updateFrom8To9(connectionSource);
                    break;
                case 7:
                    updateFrom7To8(connectionSource);
                    updateFrom8To9(connectionSource);
                    break;
                case 8:
                    updateFrom8To9(connectionSource);
                    break;
            }
        }


        else if (newVersion == 10) {
            // The version 10 step creates a table rather than altering one: each route to 9 is
            // followed by createVideoHeaderTable, and old 9 runs only that call.
            switch (oldVersion) {
                case 1:
                    upgradeFromOne(connectionSource);
                    updateFrom4to5(connectionSource);
                    updateFrom5To6(connectionSource);
                    updateFrom6To7(connectionSource);
                    updateFrom7To8(connectionSource);
                    updateFrom8To9(connectionSource);
                    createVideoHeaderTable(connectionSource);
                    break;
                case 2:
                    upgradeFromTwo(connectionSource);
                    updateFrom4to5(connectionSource);
                    updateFrom5To6(connectionSource);
                    updateFrom6To7(connectionSource);
                    updateFrom7To8(connectionSource);
                    updateFrom8To9(connectionSource);
                    createVideoHeaderTable(connectionSource);
                    break;
                case 3:
                    updateFrom3to4(connectionSource);
                    updateFrom4to5(connectionSource);
                    updateFrom5To6(connectionSource);
                    updateFrom6To7(connectionSource);
                    updateFrom7To8(connectionSource);
                    updateFrom8To9(connectionSource);
                    createVideoHeaderTable(connectionSource);
                    break;
                case 4:
                    updateFrom4to5(connectionSource);
                    updateFrom5To6(connectionSource);
                    updateFrom6To7(connectionSource);
                    updateFrom7To8(connectionSource);
                    updateFrom8To9(connectionSource);
                    createVideoHeaderTable(connectionSource);
                    break;
                case 5:
                    updateFrom5To6(connectionSource);
                    updateFrom6To7(connectionSource);
                    updateFrom7To8(connectionSource);
                    updateFrom8To9(connectionSource);
                    createVideoHeaderTable(connectionSource);
                    break;
                case 6:
                    updateFrom6To7(connectionSource);
                    updateFrom7To8(connectionSource);
                    updateFrom8To9(connectionSource);
                    createVideoHeaderTable(connectionSource);
                    break;
                case 7:
                    updateFrom7To8(connectionSource);
                    updateFrom8To9(connectionSource);
                    createVideoHeaderTable(connectionSource);
                    break;
                case 8:
                    updateFrom8To9(connectionSource);
                    createVideoHeaderTable(connectionSource);
                    break;
                case 9:
                    createVideoHeaderTable(connectionSource);
                    break;
            }
        }

        else if (newVersion == 11) {
            // Brings the file to version 10 first. When oldVersion is 10, the version 10 switch
            // has no matching case and does nothing, so only the speed column is added.
            onUpgrade(db, connectionSource, oldVersion, 10);

            // The guard keeps the speed column from being added twice when this branch is entered
            // from the version 12 branch with oldVersion 11. For example, onUpgrade(11, 11) runs
            // onUpgrade(11, 10), which matches no case, and 11 < 11 is false.
            if (oldVersion < 11) {
                addTrunkSpeedColumn(connectionSource);
            }
        }

        else if (newVersion == 12) {
            // Reaches version 11 through the branch above, which itself recurses to 10, then adds
            // the trunk start-offset column.
            onUpgrade(db, connectionSource, oldVersion, 11);

            // Skips the offset column when this branch is reached with oldVersion 12, which
            // happens when the version 13 branch recurses here.
            if (oldVersion < 12) {
                addTrunkVideoStartOffsetColumn(connectionSource);
            }
        }

        else if (newVersion == 13) {
            // Recurses through 12, 11 and 10 before rebuilding the video work table. The version
            // 14 and 15 branches list their steps explicitly instead, so this branch runs only
            // when 13 is the target itself.
            onUpgrade(db, connectionSource, oldVersion, 12);

            // Guard so a file already at 13 is not rebuilt; since the rebuild copies all rows out
            // and back, repeating it would redo that work.
            if (oldVersion < 13) {
                rebuildVideoWorkTable(connectionSource);
            }
        }


        else if (newVersion == 14) {
            // Back to explicit lists: each case runs exactly the steps that follow its version.
            // For example, case 11 starts with addTrunkVideoStartOffsetColumn because the speed
            // column was added when that file reached 11.
            switch (oldVersion) {
                case 1:
                    upgradeFromOne(connectionSource);
                    updateFrom4to5(connectionSource);
                    updateFrom5To6(connectionSource);
                    updateFrom6To7(connectionSource);
                    updateFrom7To8(connectionSource);
                    updateFrom8To9(connectionSource);
                    createVideoHeaderTable(connectionSource);
                    addTrunkSpeedColumn(connectionSource);
                    addTrunkVideoStartOffsetColumn(connectionSource);
                    rebuildVideoWorkTable(connectionSource);
                    addPitchColumns(connectionSource);
                    break;
                case 2:
                    upgradeFromTwo(connectionSource);
                    updateFrom4to5(connectionSource);
                    updateFrom5To6(connectionSource);
                    updateFrom6To7(connectionSource);
                    updateFrom7To8(connectionSource);
                    updateFrom8To9(connectionSource);
                    createVideoHeaderTable(connectionSource);
                    addTrunkSpeedColumn(connectionSource);
                    addTrunkVideoStartOffsetColumn(connectionSource);
                    rebuildVideoWorkTable(connectionSource);
                    addPitchColumns(connectionSource);
                    break;
                case 3:
                    updateFrom3to4(connectionSource);
                    updateFrom4to5(connectionSource);
                    updateFrom5To6(connectionSource);
                    updateFrom6To7(connectionSource);
                    updateFrom7To8(connectionSource);
                    updateFrom8To9(connectionSource);
                    createVideoHeaderTable(connectionSource);
                    addTrunkSpeedColumn(connectionSource);
                    addTrunkVideoStartOffsetColumn(connectionSource);
                    rebuildVideoWorkTable(connectionSource);
                    addPitchColumns(connectionSource);
                    break;
                case 4:
                    updateFrom4to5(connectionSource);
                    updateFrom5To6(connectionSource);
                    updateFrom6To7(connectionSource);
                    updateFrom7To8(connectionSource);
                    updateFrom8To9(connectionSource);
                    createVideoHeaderTable(connectionSource);
                    addTrunkSpeedColumn(connectionSource);
                    addTrunkVideoStartOffsetColumn(connectionSource);
                    rebuildVideoWorkTable(connectionSource);
                    addPitchColumns(connectionSource);
                    break;
                case 5:
                    updateFrom5To6(connectionSource);
                    updateFrom6To7(connectionSource);
                    updateFrom7To8(connectionSource);
                    updateFrom8To9(connectionSource);
                    createVideoHeaderTable(connectionSource);
                    addTrunkSpeedColumn(connectionSource);
                    addTrunkVideoStartOffsetColumn(connectionSource);
                    rebuildVideoWorkTable(connectionSource);
                    addPitchColumns(connectionSource);
                    break;
                case 6:
                    updateFrom6To7(connectionSource);
                    updateFrom7To8(connectionSource);
                    updateFrom8To9(connectionSource);
                    createVideoHeaderTable(connectionSource);
                    addTrunkSpeedColumn(connectionSource);
                    addTrunkVideoStartOffsetColumn(connectionSource);
                    rebuildVideoWorkTable(connectionSource);
                    addPitchColumns(connectionSource);
                    break;
                case 7:
                    updateFrom7To8(connectionSource);
                    updateFrom8To9(connectionSource);
                    createVideoHeaderTable(connectionSource);
                    addTrunkSpeedColumn(connectionSource);
                    addTrunkVideoStartOffsetColumn(connectionSource);
                    rebuildVideoWorkTable(connectionSource);
                    addPitchColumns(connectionSource);
                    break;
                case 8:
                    updateFrom8To9(connectionSource);
                    createVideoHeaderTable(connectionSource);
                    addTrunkSpeedColumn(connectionSource);
                    addTrunkVideoStartOffsetColumn(connectionSource);
                    rebuildVideoWorkTable(connectionSource);
                    addPitchColumns(connectionSource);
                    break;
                case 9:
                    createVideoHeaderTable(connectionSource);
                    addTrunkSpeedColumn(connectionSource);
                    addTrunkVideoStartOffsetColumn(connectionSource);
                    rebuildVideoWorkTable(connectionSource);
                    addPitchColumns(connectionSource);
                    break;
                // Old 10 already has the video header table, so its list starts with the version
                // 11 speed column.
                case 10:
                    addTrunkSpeedColumn(connectionSource);
                    addTrunkVideoStartOffsetColumn(connectionSource);
                    rebuildVideoWorkTable(connectionSource);
                    addPitchColumns(connectionSource);
                    break;
                case 11:
                    addTrunkVideoStartOffsetColumn(connectionSource);
                    rebuildVideoWorkTable(connectionSource);
                    addPitchColumns(connectionSource);

                    break;
                case 12:
                    rebuildVideoWorkTable(connectionSource);
                    addPitchColumns(connectionSource);
                    break;
                case 13:
                    addPitchColumns(connectionSource);
                    break;
            }

        }

        else if (newVersion == 15) {
            // Version 15 is the version 14 list with addTrunkDspeedColumn appended to every case;
            // old 14 runs only that final step.
            switch (oldVersion) {
                case 1:
                    upgradeFromOne(connectionSource);
                    updateFrom4to5(connectionSource);
                    updateFrom5To6(connectionSource);
                    updateFrom6To7(connectionSource);
                    updateFrom7To8(connectionSource);
                    updateFrom8To9(connectionSource);
                    createVideoHeaderTable(connectionSource);
                    addTrunkSpeedColumn(connectionSource);
                    addTrunkVideoStartOffsetColumn(connectionSource);
                    rebuildVideoWorkTable(connectionSource);
                    addPitchColumns(connectionSource);
                    addTrunkDspeedColumn(connectionSource);
                    break;
                case 2:
                    upgradeFromTwo(connectionSource);
                    updateFrom4to5(connectionSource);
                    updateFrom5To6(connectionSource);
                    updateFrom6To7(connectionSource);
                    updateFrom7To8(connectionSource);
                    updateFrom8To9(connectionSource);
                    createVideoHeaderTable(connectionSource);
                    addTrunkSpeedColumn(connectionSource);
                    addTrunkVideoStartOffsetColumn(connectionSource);
                    rebuildVideoWorkTable(connectionSource);
                    addPitchColumns(connectionSource);
                    addTrunkDspeedColumn(connectionSource);
                    break;
                case 3:
                    updateFrom3to4(connectionSource);
                    updateFrom4to5(connectionSource);
                    updateFrom5To6(connectionSource);
                    updateFrom6To7(connectionSource);
                    updateFrom7To8(connectionSource);
                    updateFrom8To9(connectionSource);
                    createVideoHeaderTable(connectionSource);
                    addTrunkSpeedColumn(connectionSource);
                    addTrunkVideoStartOffsetColumn(connectionSource);
                    rebuildVideoWorkTable(connectionSource);
                    addPitchColumns(connectionSource);
                    addTrunkDspeedColumn(connectionSource);
                    break;
                case 4:
                    updateFrom4to5(connectionSource);
                    updateFrom5To6(connectionSource);
                    updateFrom6To7(connectionSource);
                    updateFrom7To8(connectionSource);
                    updateFrom8To9(connectionSource);
                    createVideoHeaderTable(connectionSource);
                    addTrunkSpeedColumn(connectionSource);
                    addTrunkVideoStartOffsetColumn(connectionSource);
                    rebuildVideoWorkTable(connectionSource);
                    addPitchColumns(connectionSource);
                    addTrunkDspeedColumn(connectionSource);
                    break;
                case 5:
                    updateFrom5To6(connectionSource);
                    updateFrom6To7(connectionSource);
                    updateFrom7To8(connectionSource);
                    updateFrom8To9(connectionSource);
                    createVideoHeaderTable(connectionSource);
                    addTrunkSpeedColumn(connectionSource);
                    addTrunkVideoStartOffsetColumn(connectionSource);
                    rebuildVideoWorkTable(connectionSource);
                    addPitchColumns(connectionSource);
                    addTrunkDspeedColumn(connectionSource);
                    break;
                case 6:
                    updateFrom6To7(connectionSource);
                    updateFrom7To8(connectionSource);
                    updateFrom8To9(connectionSource);
                    createVideoHeaderTable(connectionSource);
                    addTrunkSpeedColumn(connectionSource);
                    addTrunkVideoStartOffsetColumn(connectionSource);
                    rebuildVideoWorkTable(connectionSource);
                    addPitchColumns(connectionSource);
                    addTrunkDspeedColumn(connectionSource);
                    break;
                case 7:
                    updateFrom7To8(connectionSource);
                    updateFrom8To9(connectionSource);
                    createVideoHeaderTable(connectionSource);
                    addTrunkSpeedColumn(connectionSource);
                    addTrunkVideoStartOffsetColumn(connectionSource);
                    rebuildVideoWorkTable(connectionSource);
                    addPitchColumns(connectionSource);
                    addTrunkDspeedColumn(connectionSource);
                    break;
                case 8:
                    updateFrom8To9(connectionSource);
                    createVideoHeaderTable(connectionSource);
                    addTrunkSpeedColumn(connectionSource);
                    addTrunkVideoStartOffsetColumn(connectionSource);
                    rebuildVideoWorkTable(connectionSource);
                    addPitchColumns(connectionSource);
                    addTrunkDspeedColumn(connectionSource);
                    break;
                case 9:
                    createVideoHeaderTable(connectionSource);
                    addTrunkSpeedColumn(connectionSource);
                    addTrunkVideoStartOffsetColumn(connectionSource);
                    rebuildVideoWorkTable(connectionSource);
                    addPitchColumns(connectionSource);
                    addTrunkDspeedColumn(connectionSource);
                    break;
                case 10:
                    addTrunkSpeedColumn(connectionSource);
                    addTrunkVideoStartOffsetColumn(connectionSource);
                    rebuildVideoWorkTable(connectionSource);
                    addPitchColumns(connectionSource);
                    addTrunkDspeedColumn(connectionSource);
                    break;
                case 11:
                    addTrunkVideoStartOffsetColumn(connectionSource);
                    rebuildVideoWorkTable(connectionSource);
                    addPitchColumns(connectionSource);
                    addTrunkDspeedColumn(connectionSource);
                    break;
                case 12:
                    rebuildVideoWorkTable(connectionSource);
                    addPitchColumns(connectionSource);
                    addTrunkDspeedColumn(connectionSource);
                    break;
                case 13:
                    addPitchColumns(connectionSource);
                    addTrunkDspeedColumn(connectionSource);
                    break;
                // Only the dspeed column separates 14 from 15.
                case 14:
                    addTrunkDspeedColumn(connectionSource);
                    break;
            }

        }

        else if (newVersion == 16) {
            // Reaches 15 through its explicit switch. When oldVersion is 15 that switch has no
            // case 15 and does nothing, so only the share flag is added.
            onUpgrade(db, connectionSource, oldVersion, 15);

            // With DB_VERSION at 16, this is the branch every real upgrade enters; the guard keeps
            // updateFrom15To16 to files older than 16.
            if (oldVersion < 16) {
                updateFrom15To16(connectionSource);
            }

        }
    }

    /**
     * Adds the share flag to the video work table. The built SQL is "ALTER TABLE videowork ADD
     * COLUMN isFromShare BOOLEAN DEFAULT 0", so existing rows read as 0.
     */
    public void updateFrom15To16(ConnectionSource connectionSource) {
        try {
            getRuntimeDaoByTableClass(VideoWork.class).executeRaw("ALTER TABLE "
                    + (VideoWork.class.getSimpleName().toLowerCase()
                    + " ADD COLUMN " + "isFromShare BOOLEAN DEFAULT 0"));
        } catch (Exception e) {
            // Catches every Exception, including the RuntimeException the DAO raises when SQLite
            // rejects the statement, so a failed ALTER is only printed and onUpgrade finishes
            // normally.
            e.printStackTrace();
        }
    }

    /**
     * Adds cut and play time columns: four each to the voice and music tables and two to the
     * add-on table, all defaulting to 0. It has no try block, so a rejected statement propagates
     * as the DAO's RuntimeException out of onUpgrade and the later steps of the chain do not run.
     */
    public void updateFrom3to4(ConnectionSource connectionSource) {
        RuntimeExceptionDao<VoiceVO, Object> daoV = getRuntimeDaoByTableClass(VoiceVO.class);
        // Example of the built statement: "ALTER TABLE voicevo ADD COLUMN mCutBeginTime INTEGER
        // DEFAULT 0"; the table name is the entity's simple class name in lower case.
        daoV.executeRaw("ALTER TABLE " + (VoiceVO.class.getSimpleName().toLowerCase() + " ADD COLUMN " + "mCutBeginTime INTEGER DEFAULT 0"));
        daoV.executeRaw("ALTER TABLE " + (VoiceVO.class.getSimpleName().toLowerCase() + " ADD COLUMN " + "mCutEndTime INTEGER DEFAULT 0"));
        daoV.executeRaw("ALTER TABLE " + (VoiceVO.class.getSimpleName().toLowerCase() + " ADD COLUMN " + "mBeginTime INTEGER DEFAULT 0"));
        daoV.executeRaw("ALTER TABLE " + (VoiceVO.class.getSimpleName().toLowerCase() + " ADD COLUMN " + "mEndTime INTEGER DEFAULT 0"));

        // The same four columns with the same defaults are added to the music table.
        RuntimeExceptionDao<MusicVO, Object> daoM = getRuntimeDaoByTableClass(MusicVO.class);
        daoM.executeRaw("ALTER TABLE " + (MusicVO.class.getSimpleName().toLowerCase() + " ADD COLUMN " + "mCutBeginTime INTEGER DEFAULT 0"));
        daoM.executeRaw("ALTER TABLE " + (MusicVO.class.getSimpleName().toLowerCase() + " ADD COLUMN " + "mCutEndTime INTEGER DEFAULT 0"));
        daoM.executeRaw("ALTER TABLE " + (MusicVO.class.getSimpleName().toLowerCase() + " ADD COLUMN " + "mBeginTime INTEGER DEFAULT 0"));
        daoM.executeRaw("ALTER TABLE " + (MusicVO.class.getSimpleName().toLowerCase() + " ADD COLUMN " + "mEndTime INTEGER DEFAULT 0"));

        RuntimeExceptionDao<AddOnVOTable, Object> daoA = getRuntimeDaoByTableClass(AddOnVOTable.class);
        // The add-on table gets only the begin and end times, not the cut times.
        daoA.executeRaw("ALTER TABLE " + (AddOnVOTable.class.getSimpleName().toLowerCase() + " ADD COLUMN " + "mBeginTime INTEGER DEFAULT 0"));
        daoA.executeRaw("ALTER TABLE " + (AddOnVOTable.class.getSimpleName().toLowerCase() + " ADD COLUMN " + "mEndTime INTEGER DEFAULT 0"));

    }

    /**
     * Runs its parts in a fixed order: work table rebuild, filter table, then column additions.
     * The catch covers only SQLException from TableUtils, so a failing create or drop skips every
     * statement after it in this method. DAO statement failures arrive as RuntimeException and are
     * not caught here.
     */
    public void updateFrom4to5(ConnectionSource connectionSource) {
        //版本号升到5

        try {
            //更新WorkTable
            RuntimeExceptionDao<WorkTable, Object> works = getRuntimeDaoByTableClass(WorkTable.class);
            // Rows are read before the drop; this list is the only copy of the work data while the
            // table is recreated.
            List<WorkTable> dbWorkTables = works.queryForAll();
            // ignoreErrors is true, so a missing table does not raise here.
            TableUtils.dropTable(connectionSource, WorkTable.class, true);
            // Recreated from the current WorkTable definition, so it gets whatever columns that
            // class now declares.
            TableUtils.createTable(connectionSource, WorkTable.class);
            for (WorkTable workTable : dbWorkTables) {
                // Each saved row is written back into the recreated table through the same cached
                // DAO.
                works.createOrUpdate(workTable);
            }

            //创建FilterVO
            TableUtils.createTable(connectionSource, FilterVO.class);

            //作品增加缩略图、时间字段
            RuntimeExceptionDao<VideoWork, Object> videoWorksDao = getRuntimeDaoByTableClass(VideoWork.class);
            // The thumbnail time and duration columns default to 0, so existing video works read
            // as 0 until their values are set again.
            videoWorksDao.executeRaw("ALTER TABLE " + (VideoWork.class.getSimpleName().toLowerCase() + " ADD COLUMN " + "thumbTime INTEGER DEFAULT 0"));
            videoWorksDao.executeRaw("ALTER TABLE " + (VideoWork.class.getSimpleName().toLowerCase() + " ADD COLUMN " + "duration INTEGER DEFAULT 0"));

            //Trunk增加index字段
            RuntimeExceptionDao<TrunkVO, Object> trunkDao = getRuntimeDaoByTableClass(TrunkVO.class);
            // Every existing trunk gets mIndex 0, so they all share that index after this step.
            trunkDao.executeRaw("ALTER TABLE " + (TrunkVO.class.getSimpleName().toLowerCase() + " ADD COLUMN " + "mIndex INTEGER DEFAULT 0"));

            //VoiceVO增加weight字段
            RuntimeExceptionDao<VoiceVO, Object> voiceVODao = getRuntimeDaoByTableClass(VoiceVO.class);
            // Existing voices get weight 50.
            voiceVODao.executeRaw("ALTER TABLE " + (VoiceVO.class.getSimpleName().toLowerCase() + " ADD COLUMN " + "weight INTEGER DEFAULT 50"));

            RuntimeExceptionDao<PhotoWork, Object> photoWorkRuntimeExceptionDao = getRuntimeDaoByTableClass(PhotoWork.class);
            // The detail and lbs columns are text with an empty-string default, limited to 255 and
            // 100 characters in the declared type.
            photoWorkRuntimeExceptionDao.executeRaw("ALTER TABLE " + (PhotoWork.class.getSimpleName().toLowerCase() + " ADD COLUMN " + "detail VARCHAR(255) DEFAULT '' "));
            photoWorkRuntimeExceptionDao.executeRaw("ALTER TABLE " + (PhotoWork.class.getSimpleName().toLowerCase() + " ADD COLUMN " + "lbs VARCHAR(100) DEFAULT '' "));


        } catch (SQLException e) {
            e.printStackTrace();
        }

    }

    /**
     * Creates the music clip table, then sets backgroundWeight to 100 on the voice and music
     * tables and loopEndTime to 0 on music. A TableUtils SQLException skips the ALTERs; a rejected
     * ALTER propagates as RuntimeException.
     */
    public void updateFrom5To6(ConnectionSource connectionSource) {
        //版本号升到6

        try {
            //创建MusicClipVO
            TableUtils.createTable(connectionSource, MusicClipVO.class);


            RuntimeExceptionDao<VoiceVO, Object> voiceVODao = getRuntimeDaoByTableClass(VoiceVO.class);
            // Existing voices get background weight 100.
            voiceVODao.executeRaw("ALTER TABLE " + (VoiceVO.class.getSimpleName().toLowerCase() + " ADD COLUMN " + "backgroundWeight INTEGER DEFAULT 100"));

            RuntimeExceptionDao<MusicVO, Object> musicVODao = getRuntimeDaoByTableClass(MusicVO.class);
            musicVODao.executeRaw("ALTER TABLE " + (MusicVO.class.getSimpleName().toLowerCase() + " ADD COLUMN " + "backgroundWeight INTEGER DEFAULT 100"));
            // Music rows get loopEndTime 0.
            musicVODao.executeRaw("ALTER TABLE " + (MusicVO.class.getSimpleName().toLowerCase() + " ADD COLUMN " + "loopEndTime INTEGER DEFAULT 0"));


        } catch (SQLException e) {
            e.printStackTrace();
        }

    }

    /**
     * The only step with a RuntimeException catch around its DAO call: a rejected ALTER is printed
     * rather than propagated, so the chain continues to the next step. The second catch takes any
     * other exception.
     */
    public void updateFrom6To7(ConnectionSource connectionSource) {
        //版本号升到7
        //增加trunk的音乐音量的字段
        try {
            RuntimeExceptionDao<TrunkVO, Object> trunkVODao = getRuntimeDaoByTableClass(TrunkVO.class);
            // Existing trunks get background weight 100.
            trunkVODao.executeRaw("ALTER TABLE " + (TrunkVO.class.getSimpleName().toLowerCase() + " ADD COLUMN " + "backgroundWeight INTEGER DEFAULT 100"));
        } catch (RuntimeException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the transfer table, links it to trunks through three new columns, then marks clips
     * with isCutClip. Only SQLException from createTable is caught, and it skips every ALTER
     * below.
     */
    public void updateFrom7To8(ConnectionSource connectionSource) {
        //版本号升到8
        //增加转场效果
        try {
            //第一步，创建TransferVO
            TableUtils.createTable(connectionSource, TransferVO.class);

            //第二步，把这个转场效果和Trunk联系起来
            RuntimeExceptionDao<TrunkVO, Object> trunkDao = getRuntimeDaoByTableClass(TrunkVO.class);
            // transTime, preTrans and afterTrans all default to 100 for existing trunks.
            trunkDao.executeRaw("ALTER TABLE " + (TrunkVO.class.getSimpleName().toLowerCase() + " ADD COLUMN " + "transTime INTEGER DEFAULT 100"));
            trunkDao.executeRaw("ALTER TABLE " + (TrunkVO.class.getSimpleName().toLowerCase() + " ADD COLUMN " + "preTrans INTEGER DEFAULT 100"));
            trunkDao.executeRaw("ALTER TABLE " + (TrunkVO.class.getSimpleName().toLowerCase() + " ADD COLUMN " + "afterTrans INTEGER DEFAULT 100"));


            //第三步，增加字段
            RuntimeExceptionDao<VideoClipVO, Object> videoClipDao = getRuntimeDaoByTableClass(VideoClipVO.class);
            // Existing video and photo clips get isCutClip 0.
            videoClipDao.executeRaw("ALTER TABLE " + (VideoClipVO.class.getSimpleName().toLowerCase() + " ADD COLUMN " + "isCutClip INTEGER DEFAULT 0"));

            RuntimeExceptionDao<PhotoClipVO, Object> photoClipDao = getRuntimeDaoByTableClass(PhotoClipVO.class);
            photoClipDao.executeRaw("ALTER TABLE " + (PhotoClipVO.class.getSimpleName().toLowerCase() + " ADD COLUMN " + "isCutClip INTEGER DEFAULT 0"));


        } catch (SQLException e) {
            e.printStackTrace();
        }
    }



    /**
     * Adds voice with default 1 to both clip tables, so every existing clip starts with the flag
     * set. There is no try block, so a rejected statement propagates out of onUpgrade.
     */
    public void updateFrom8To9(ConnectionSource connectionSource) {
        //版本号升到9
        //ClipVO表中添加字段，记录每个视频剪辑是否有音量
        RuntimeExceptionDao<VideoClipVO, Object> videoClipDao = getRuntimeDaoByTableClass(VideoClipVO.class);
        videoClipDao.executeRaw("ALTER TABLE " + (VideoClipVO.class.getSimpleName().toLowerCase() + " ADD COLUMN " + "voice INTEGER DEFAULT 1"));

        RuntimeExceptionDao<PhotoClipVO, Object> photoClipDao = getRuntimeDaoByTableClass(PhotoClipVO.class);
        photoClipDao.executeRaw("ALTER TABLE " + (PhotoClipVO.class.getSimpleName().toLowerCase() + " ADD COLUMN " + "voice INTEGER DEFAULT 1"));

    }

    //版本升级到2
    private void addMediaColumns() {
        // Adds the watermark and source columns to video items, deleteSource to video works and
        // rotation to photo items. migrateItemsToClips later copies sourceFrom, haveWaterMark and
        // rotation from these rows, so on the path from version 1 this step runs first.
        RuntimeExceptionDao<VideoItem, Object> videoItems = getRuntimeDaoByTableClass(VideoItem.class);
        // haveWaterMark is declared BOOLEAN with default 0, so existing items read as false.
        videoItems.executeRaw("ALTER TABLE " + (VideoItem.class.getSimpleName().toLowerCase() + " ADD COLUMN " + "haveWaterMark BOOLEAN DEFAULT 0"));
        videoItems.executeRaw("ALTER TABLE " + (VideoItem.class.getSimpleName().toLowerCase() + " ADD COLUMN " + "sourceFrom INTEGER DEFAULT 0"));

        RuntimeExceptionDao<VideoWork, Object> videoWorks = getRuntimeDaoByTableClass(VideoWork.class);
        videoWorks.executeRaw("ALTER TABLE " + (VideoWork.class.getSimpleName().toLowerCase() + " ADD COLUMN " + "deleteSource BOOLEAN DEFAULT 0"));

        RuntimeExceptionDao<PhotoItem, Object> photoItems = getRuntimeDaoByTableClass(PhotoItem.class);
        photoItems.executeRaw("ALTER TABLE " + (PhotoItem.class.getSimpleName().toLowerCase() + " ADD COLUMN " + "rotation INTEGER DEFAULT 0"));


    }

    /**
     * Trunk speed column, default 0 for existing trunks; the ConnectionSource argument is not used
     * because the DAO runs the SQL.
     */
    private void addTrunkSpeedColumn(ConnectionSource connectionSource) {
        RuntimeExceptionDao<TrunkVO, Object> trunkVODao = getRuntimeDaoByTableClass(TrunkVO.class);

        trunkVODao.executeRaw("ALTER TABLE " + TrunkVO.class.getSimpleName().toLowerCase()+" ADD COLUMN speed INTEGER DEFAULT 0");
    }


    /**
     * Trunk videoStartOffset column, default 0, so existing trunks start from offset 0.
     */
    private void addTrunkVideoStartOffsetColumn(ConnectionSource connectionSource) {
        RuntimeExceptionDao<TrunkVO, Object> trunkVODao = getRuntimeDaoByTableClass(TrunkVO.class);

        trunkVODao.executeRaw("ALTER TABLE " + TrunkVO.class.getSimpleName().toLowerCase()+" ADD COLUMN videoStartOffset INTEGER DEFAULT 0");
    }

    /**
     * Reads all rows before the drop, recreates the table from the current VideoWork definition
     * and writes the rows back. The query sits outside the try, so if it fails the
     * RuntimeException propagates before anything is dropped.
     */
    private void rebuildVideoWorkTable(ConnectionSource connectionSource) {
        RuntimeExceptionDao<VideoWork, Object> videoWorkDao = getRuntimeDaoByTableClass(VideoWork.class);

        List<VideoWork> videoWorks = videoWorkDao.queryForAll();
        try {
            // ignoreErrors is true, so a missing table does not stop the rebuild.
            TableUtils.dropTable(connectionSource, VideoWork.class, true);
            TableUtils.createTable(connectionSource, VideoWork.class);

            for (VideoWork videoWork : videoWorks) {
                // The DAO was taken from the cache before the drop and is reused to write into the
                // recreated table.
                videoWorkDao.createOrUpdate(videoWork);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds mPitch, default 0, to both the voice and the music tables.
     */
    private void addPitchColumns(ConnectionSource connectionSource) {
        RuntimeExceptionDao<VoiceVO, Object> voiceVODao = getRuntimeDaoByTableClass(VoiceVO.class);
        voiceVODao.executeRaw("ALTER TABLE " + VoiceVO.class.getSimpleName().toLowerCase()+" ADD COLUMN mPitch INTEGER DEFAULT 0");


        RuntimeExceptionDao<MusicVO, Object> musicVODao = getRuntimeDaoByTableClass(MusicVO.class);
        musicVODao.executeRaw("ALTER TABLE " + MusicVO.class.getSimpleName().toLowerCase()+" ADD COLUMN mPitch INTEGER DEFAULT 0");

    }


    /**
     * dspeed is a DOUBLE defaulting to 1.0, unlike the INTEGER speed column added for version 11.
     */
    private void addTrunkDspeedColumn(ConnectionSource connectionSource) {
        RuntimeExceptionDao<TrunkVO, Object> trunkVODao = getRuntimeDaoByTableClass(TrunkVO.class);

        trunkVODao.executeRaw("ALTER TABLE " + TrunkVO.class.getSimpleName().toLowerCase()+" ADD COLUMN dspeed DOUBLE DEFAULT 1.0");
    }


    //版本号升到3变更切片属性
    private void upgradeFromOne(ConnectionSource connectionSource) {
        // Order matters: the media columns must exist before migrateItemsToClips reads them from
        // the item tables.
        addMediaColumns();
        migrateItemsToClips(connectionSource);
    }

    /**
     * Recreates the clip tables through createAllTables, then copies each video and photo item
     * into a clip row that keeps the item's id. It then drops and recreates the video and photo
     * work tables without re-inserting their rows, so both are empty afterwards. The catch covers
     * SQLException from TableUtils.
     */
    private void migrateItemsToClips(ConnectionSource connectionSource) {
        try {
            // Runs first so the clip tables exist. Because createAllTables drops them before
            // creating, the copies below land in empty tables.
            createAllTables(connectionSource);
            //video items -> video clips
            List<VideoItem> videoItems = getRuntimeDaoByTableClass(VideoItem.class).queryForAll();
            RuntimeExceptionDao<VideoClipVO, Object> videoClips = getRuntimeDaoByTableClass(VideoClipVO.class);
            for (int i = 0; i < videoItems.size(); i++) {
                VideoItem videoItem = videoItems.get(i);
                // A fresh clip is filled field by field from the item; fields not set here keep
                // the clip class's own initial values.
                VideoClipVO videoClip = new VideoClipVO();

                videoClip.setThumb(videoItem.getThumb());
                videoClip.setPath(videoItem.getPath());
                videoClip.setOrientationData(videoItem.getOrientationData());
                videoClip.setHeight(videoItem.getHeight());
                videoClip.setDate(videoItem.getDate());
                videoClip.setDuration(videoItem.getDuration());
                videoClip.setSourceFrom(videoItem.getSourceFrom());
                videoClip.setHaveWaterMark(videoItem.isHaveWaterMark());
                // The item's videoId becomes the clip's id. createOrUpdate therefore inserts each
                // clip; if two items share an id, the later one updates the earlier row instead of
                // adding a second.
                videoClip.setId(videoItem.getVideoId());
                videoClip.setWidth(videoItem.getWidth());
                videoClips.createOrUpdate(videoClip);
            }

            List<PhotoItem> photoItems = getRuntimeDaoByTableClass(PhotoItem.class).queryForAll();
            //photoItems ->  photo clips
            RuntimeExceptionDao<PhotoClipVO, Object> photoClips = getRuntimeDaoByTableClass(PhotoClipVO.class);
            for (int i = 0; i < photoItems.size(); i++) {
                PhotoItem photoItem = photoItems.get(i);
                PhotoClipVO photoClipVO = new PhotoClipVO();

                photoClipVO.setDate(photoItem.getDate());
                // Rotation is cast to int for the clip setter.
                photoClipVO.setRotation(((int) photoItem.getRotation()));
                photoClipVO.setPath(photoItem.getPath());
                // The photo id carries over as the clip id, with the same duplicate handling as
                // for video clips.
                photoClipVO.setId(photoItem.getPhotoId());

                photoClips.createOrUpdate(photoClipVO);
            }

            //更新video_work table
            TableUtils.dropTable(connectionSource, VideoWork.class, true);
            TableUtils.createTable(connectionSource, VideoWork.class);

            //更新photo_work table
            TableUtils.dropTable(connectionSource, PhotoWork.class, true);
            // The photo work table is likewise recreated empty.
            TableUtils.createTable(connectionSource, PhotoWork.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    private void upgradeFromTwo(ConnectionSource connectionSource) {
        // From version 2 the media columns already exist, so only the migration is needed.
        migrateItemsToClips(connectionSource);
    }

    //增加视频片头表
    private void createVideoHeaderTable(ConnectionSource connectionSource) {
        // Has its own try, so a failing create is printed and the steps after it in the chain
        // still run.
        try {
            TableUtils.createTable(connectionSource, VideoHeaderVO.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    /**
     * Drops and recreates the two clip tables, leaving them empty, and only creates the remaining
     * nine. The first SQLException is printed and skips the rest of the list, and the method
     * returns normally despite its throws clause.
     */
    private void createAllTables(ConnectionSource connectionSource) throws SQLException {
        try {
            // ignoreErrors true lets the drop pass when the clip table does not exist yet, as on a
            // fresh install.
            TableUtils.dropTable(connectionSource, VideoClipVO.class, true);
            TableUtils.createTable(connectionSource, VideoClipVO.class);
            TableUtils.dropTable(connectionSource, PhotoClipVO.class, true);
            TableUtils.createTable(connectionSource, PhotoClipVO.class);
            // No drop before these creates, so existing rows in these tables are not touched here.
            TableUtils.createTable(connectionSource, TrunkVO.class);
            TableUtils.createTable(connectionSource, WorkTable.class);
            TableUtils.createTable(connectionSource, AddOnVOTable.class);
            TableUtils.createTable(connectionSource, MusicVO.class);
            TableUtils.createTable(connectionSource, VoiceVO.class);
            TableUtils.createTable(connectionSource, FilterVO.class);
            TableUtils.createTable(connectionSource, MusicClipVO.class);
            TableUtils.createTable(connectionSource, TransferVO.class);
            TableUtils.createTable(connectionSource, VideoHeaderVO.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
