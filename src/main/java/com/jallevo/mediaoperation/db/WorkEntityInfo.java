/*
 * Describes the Work entity to ObjectBox: its stored name and entity id, nine properties with
 * their ordinals and property ids, the WorkCursor factory, an id getter, and five relations to
 * node entities. A single __INSTANCE is built first and every Property and RelationInfo is bound
 * to it, so the order of the static fields matters. The overridden EntityInfo methods hand these
 * static values back to ObjectBox unchanged.
 */
package com.jallevo.mediaoperation.db;

import com.jallevo.mediaoperation.db.audio.MusicNode;
import com.jallevo.mediaoperation.db.audio.MusicNodeEntityInfo;
import com.jallevo.mediaoperation.db.audio.SoundNode;
import com.jallevo.mediaoperation.db.audio.SoundNodeEntityInfo;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

import java.util.List;

public final class WorkEntityInfo implements EntityInfo<Work> {

    public final static String __DB_NAME = "Work";

    /**
     * Identifies Work among the store's entity types, next to MusicNode's 12 and SoundNode's 13;
     * getEntityId returns it.
     */
    public final static int __ENTITY_ID = 7;

    public final static String __ENTITY_NAME = "Work";

    public final static Class<Work> __ENTITY_CLASS = Work.class;

    /**
     * Writes of Work go through WorkCursor, whose factory getCursorFactory returns.
     */
    public final static CursorFactory<Work> __CURSOR_FACTORY = new WorkCursor.WorkCursorFactory();

    @Internal
    final static WorkIdGetter __ID_GETTER = new WorkIdGetter();

    /**
     * Must be created before the Property and RelationInfo fields below. Java runs static
     * initializers top to bottom, so if this line came later those fields would be bound to a null
     * entity.
     */
    public final static WorkEntityInfo __INSTANCE = new WorkEntityInfo();

    /**
     * The arguments are entity, ordinal, property id, type and name. The trailing true and "id"
     * mark this long as the primary key, which is the one __ID_PROPERTY returns.
     */
    public final static Property<Work> id = new Property<>(__INSTANCE, 0, 2, long.class, "id", true, "id");

    /**
     * In Work every property id is two above its ordinal: id is ordinal 0 with id 2, scale is 1
     * with 3, and videoUrl is 8 with 10.
     */
    public final static Property<Work> scale = new Property<>(__INSTANCE, 1, 3, String.class, "scale");

    public final static Property<Work> bgColor = new Property<>(__INSTANCE, 2, 4, int.class, "bgColor");

    public final static Property<Work> bgBlur = new Property<>(__INSTANCE, 3, 5, int.class, "bgBlur");

    public final static Property<Work> data = new Property<>(__INSTANCE, 4, 6, long.class, "data");

    public final static Property<Work> title = new Property<>(__INSTANCE, 5, 7, String.class, "title");

    public final static Property<Work> startTime = new Property<>(__INSTANCE, 6, 8, long.class, "startTime");

    public final static Property<Work> endTime = new Property<>(__INSTANCE, 7, 9, long.class, "endTime");

    public final static Property<Work> videoUrl = new Property<>(__INSTANCE, 8, 10, String.class, "videoUrl");

    /**
     * Listed in ordinal order, so index i holds the property with ordinal i. It must follow the
     * property declarations, or it would capture nulls.
     */
    @SuppressWarnings("unchecked")
    public final static Property<Work>[] __ALL_PROPERTIES = new Property[]{
            id,
            scale,
            bgColor,
            bgBlur,
            data,
            title,
            startTime,
            endTime,
            videoUrl
    };

    public final static Property<Work> __ID_PROPERTY = id;

    /**
     * A standalone to-many link with relation id 6. The getter reads the Work's musics list, and
     * the link is kept as its own relation rather than in a property of MusicNode.
     */
    @SuppressWarnings("unchecked")
    public final static RelationInfo<Work, MusicNode> musics = new RelationInfo<>(__INSTANCE,
            MusicNodeEntityInfo.__INSTANCE, new ToManyGetter<Work>() {
        @Override
        public List<MusicNode> getToMany(Work entity) {
            return entity.musics;
        }
    }, 6);

    /**
     * Same form as musics, with relation id 7, linking Work to SoundNode through the sounds list.
     */
    @SuppressWarnings("unchecked")
    public final static RelationInfo<Work, SoundNode> sounds = new RelationInfo<>(__INSTANCE,
            SoundNodeEntityInfo.__INSTANCE, new ToManyGetter<Work>() {
        @Override
        public List<SoundNode> getToMany(Work entity) {
            return entity.sounds;
        }
    }, 7);

    /**
     * A backlink: the link lives in each MaterialNode's workId property, reached through its work
     * ToOne. Work's materials list is resolved from those nodes, and Work stores nothing for it.
     */
    @SuppressWarnings("unchecked")
    public final static RelationInfo<Work, MaterialNode> materials = new RelationInfo<>(__INSTANCE,
            MaterialNodeInfo.__INSTANCE, new ToManyGetter<Work>() {
        @Override
        public List<MaterialNode> getToMany(Work entity) {
            return entity.materials;
        }
    }, MaterialNodeInfo.workId, new ToOneGetter<MaterialNode>() {
        @Override
        public ToOne<Work> getToOne(MaterialNode entity) {
            return entity.work;
        }
    });

    /**
     * A backlink of the same form as materials, resolved through PipNodeInfo.workId and each
     * PipNode's work ToOne.
     */
    @SuppressWarnings("unchecked")
    public final static RelationInfo<Work, PipNode> pips = new RelationInfo<>(__INSTANCE,
            PipNodeInfo.__INSTANCE, new ToManyGetter<Work>() {
        @Override
        public List<PipNode> getToMany(Work entity) {
            return entity.pips;
        }
    }, PipNodeInfo.workId, new ToOneGetter<PipNode>() {
        @Override
        public ToOne<Work> getToOne(PipNode entity) {
            return entity.work;
        }
    });

    /**
     * A backlink of the same form, resolved through SubtitleNodeInfo.workId and each
     * SubtitleNode's work ToOne.
     */
    @SuppressWarnings("unchecked")
    public final static RelationInfo<Work, SubtitleNode> subtitles = new RelationInfo<>(__INSTANCE,
            SubtitleNodeInfo.__INSTANCE, new ToManyGetter<Work>() {
        @Override
        public List<SubtitleNode> getToMany(Work entity) {
            return entity.subtitles;
        }
    }, SubtitleNodeInfo.workId, new ToOneGetter<SubtitleNode>() {
        @Override
        public ToOne<Work> getToOne(SubtitleNode entity) {
            return entity.work;
        }
    });


    /**
     * Returns the shared static array itself, not a copy.
     */
    @SuppressWarnings("unchecked")
    @Override
    public Property<Work>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<Work> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<Work> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<Work> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<Work> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    /**
     * Reads the key through Work.getId(); getIdGetter hands out this single instance.
     */
    @Internal
    static final class WorkIdGetter implements IdGetter<Work> {
        @Override
        public long getId(Work object) {
            return object.getId();
        }
    }


}
