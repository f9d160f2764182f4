/*
 * Describes nine entities to ObjectBox in code and returns a store builder that knows them.
 * getModel() lists each entity with its properties, to-one relation properties and to-many
 * relations, each under a fixed id and uid, and serialises the result. builder() hands those bytes
 * to BoxStoreBuilder and then registers the EntityInfo object of each entity. The names, ids and
 * uids here must agree with those EntityInfo classes and with any database already on the device,
 * because ObjectBox matches stored entities and properties by uid.
 */
package com.jallevo.mediaoperation;

import com.jallevo.mediaoperation.bean.http.material.MaterialBean_;
import com.jallevo.mediaoperation.db.AudioDubInfo;
import com.jallevo.mediaoperation.db.MaterialNodeInfo;
import com.jallevo.mediaoperation.db.MaterialTableInfo;
import com.jallevo.mediaoperation.db.PipNodeInfo;
import com.jallevo.mediaoperation.db.SubtitleNodeInfo;
import com.jallevo.mediaoperation.db.WorkEntityInfo;
import com.jallevo.mediaoperation.db.audio.MusicNodeEntityInfo;
import com.jallevo.mediaoperation.db.audio.SoundNodeEntityInfo;

import io.objectbox.BoxStore;
import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;
import io.objectbox.ModelBuilder.EntityBuilder;
import io.objectbox.model.PropertyFlags;
import io.objectbox.model.PropertyType;

/**
 * Starting point for working with the module's ObjectBox store; every entity's box is set up here.
 * Written by hand in the form of ObjectBox's generated MyObjectBox: the entity, property, index and
 * relation ids are those of the entities' info classes.
 * <p>
 * Get a builder using {@link #builder()}, call {@link BoxStoreBuilder#androidContext(Object)}, and
 * {@link BoxStoreBuilder#build()} to get a {@link BoxStore} to work with.
 */
public class BoxStoreFactory {

    /**
     * Registers the nine info objects in the same order that getModel defines the entities; each
     * entity of the model appears once.
     */
    public static BoxStoreBuilder builder() {
        // getModel() runs on every call, so each builder gets its own freshly built model bytes.
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.entity(AudioDubInfo.__INSTANCE);
        builder.entity(MaterialTableInfo.__INSTANCE);
        builder.entity(PipNodeInfo.__INSTANCE);
        builder.entity(SubtitleNodeInfo.__INSTANCE);
        builder.entity(WorkEntityInfo.__INSTANCE);
        builder.entity(MaterialNodeInfo.__INSTANCE);
        builder.entity(MaterialBean_.__INSTANCE);
        builder.entity(MusicNodeEntityInfo.__INSTANCE);
        builder.entity(SoundNodeEntityInfo.__INSTANCE);
        return builder;
    }

    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // Each last id names the highest id in use and must carry that item's uid. Entity 13 is
        // SoundNode, index 4 is SubtitleNode's workId index, and relation 7 is Work's sounds. A
        // new entity, index or relation would take the next number.
        modelBuilder.lastEntityId(13, 7283577124182947208L);
        modelBuilder.lastIndexId(4, 3816421872070530482L);
        modelBuilder.lastRelationId(7, 3085724316451838010L);

        // Reused for every entity; each one is closed with entityDone() before modelBuilder starts
        // the next.
        EntityBuilder entityBuilder;

        entityBuilder = modelBuilder.entity("AudioDub");
        // id takes the entity's model id and uid. lastPropertyId names the highest property id
        // with that property's uid, here isLoop with id 9.
        entityBuilder.id(1, 4929704824250259186L).lastPropertyId(9, 1372823480127433558L);
        // ObjectBox creates objects of this entity through the no-argument constructor and then
        // sets their fields.
        entityBuilder.flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);

        // The ID flag marks the Long key that ObjectBox assigns on put. In this entity every other
        // Long, Float and Bool carries NOT_NULL, while path, a String, has no flag and may be
        // null.
        entityBuilder.property("id", PropertyType.Long).id(1, 631771662520192382L)
            .flags(PropertyFlags.ID);
        entityBuilder.property("path", PropertyType.String).id(2, 1244827125162942763L);
        entityBuilder.property("duration", PropertyType.Long).id(3, 3921529511338057371L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("startTime", PropertyType.Long).id(4, 6862092331602849799L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("endTime", PropertyType.Long).id(5, 5895527363532128051L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("timeOffset", PropertyType.Long).id(6, 8211160171660437301L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("playDuration", PropertyType.Long).id(7, 7003942861651415535L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("weight", PropertyType.Float).id(8, 4253509178278520802L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("isLoop", PropertyType.Bool).id(9, 1372823480127433558L)
            .flags(PropertyFlags.NOT_NULL);

        entityBuilder.entityDone();

        entityBuilder = modelBuilder.entity("MaterialTable");
        entityBuilder.id(4, 8810853574055669669L).lastPropertyId(12, 2255274185057044945L);
        entityBuilder.flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);

        entityBuilder.property("id", PropertyType.Long).id(1, 3259628296557322467L)
            .flags(PropertyFlags.ID);
        entityBuilder.property("path", PropertyType.String).id(2, 8543376121992343125L);
        entityBuilder.property("width", PropertyType.Int).id(3, 3392793360929942941L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("height", PropertyType.Int).id(4, 8877764882942780725L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("date", PropertyType.Long).id(5, 1071253983870774840L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("duration", PropertyType.Long).id(6, 8114496525421748899L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("source", PropertyType.Int).id(7, 8534199890483345631L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("type", PropertyType.Int).id(8, 3849628188780806742L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("isCanUse", PropertyType.Bool).id(9, 2485589528707394741L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("orientationData", PropertyType.String).id(10, 6395473056816174005L);
        // parentName holds property id 12, the last one; no property of MaterialTable uses id 11.
        entityBuilder.property("parentName", PropertyType.String).id(12, 2255274185057044945L);

        entityBuilder.entityDone();

        entityBuilder = modelBuilder.entity("PipNode");
        // PipNode and SubtitleNode have the same five properties; only their ids, uids and index
        // ids differ.
        entityBuilder.id(5, 6153722049577207116L).lastPropertyId(5, 7295554351357630142L);
        entityBuilder.flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);

        entityBuilder.property("id", PropertyType.Long).id(1, 4531366250493195574L)
            .flags(PropertyFlags.ID);
        entityBuilder.property("info", PropertyType.String).id(2, 7847488832467057228L);
        entityBuilder.property("startTime", PropertyType.Long).id(3, 3548407667869440429L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("endTime", PropertyType.Long).id(4, 8501989786816477103L)
            .flags(PropertyFlags.NOT_NULL);
        // A to-one relation stored as the target's id. workId points at Work, and VIRTUAL means
        // the entity class has no such field; a relation named work holds the value. INDEXED with
        // INDEX_PARTIAL_SKIP_ZERO indexes it but leaves out rows whose id is 0, that is, rows with
        // no Work set.
        entityBuilder.property("workId", "Work", "work", PropertyType.Relation).id(5, 7295554351357630142L).indexId(3, 3970954338735509739L)
            .flags(PropertyFlags.NOT_NULL | PropertyFlags.VIRTUAL | PropertyFlags.INDEXED | PropertyFlags.INDEX_PARTIAL_SKIP_ZERO);

        entityBuilder.entityDone();

        entityBuilder = modelBuilder.entity("SubtitleNode");
        entityBuilder.id(6, 4971561480872563354L).lastPropertyId(5, 5123582176098777162L);
        entityBuilder.flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);

        entityBuilder.property("id", PropertyType.Long).id(1, 7099469534070258581L)
            .flags(PropertyFlags.ID);
        entityBuilder.property("info", PropertyType.String).id(2, 8201855199150411800L);
        entityBuilder.property("startTime", PropertyType.Long).id(3, 7633869131329301010L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("endTime", PropertyType.Long).id(4, 6451439199333584850L)
            .flags(PropertyFlags.NOT_NULL);
        // The same relation as PipNode's, with its own index id 4, the highest index id in the
        // model.
        entityBuilder.property("workId", "Work", "work", PropertyType.Relation).id(5, 5123582176098777162L).indexId(4, 3816421872070530482L)
            .flags(PropertyFlags.NOT_NULL | PropertyFlags.VIRTUAL | PropertyFlags.INDEXED | PropertyFlags.INDEX_PARTIAL_SKIP_ZERO);

        entityBuilder.entityDone();

        entityBuilder = modelBuilder.entity("Work");
        entityBuilder.id(7, 2931499324956079353L).lastPropertyId(10, 1246378919372206963L);
        entityBuilder.flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);

        // Work's key property has id 2; no property of this entity uses id 1.
        entityBuilder.property("id", PropertyType.Long).id(2, 1495281564965475884L)
            .flags(PropertyFlags.ID);
        entityBuilder.property("scale", PropertyType.String).id(3, 8594083650133109611L);
        entityBuilder.property("bgColor", PropertyType.Int).id(4, 583121073705247064L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("bgBlur", PropertyType.Int).id(5, 6783657015508766320L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("data", PropertyType.Long).id(6, 948151601355099558L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("title", PropertyType.String).id(7, 782960506203479702L);
        entityBuilder.property("startTime", PropertyType.Long).id(8, 6583333503418274605L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("endTime", PropertyType.Long).id(9, 1535897465509541398L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("videoUrl", PropertyType.String).id(10, 1246378919372206963L);

        // Standalone to-many relations. Each gives the relation's id and uid, then the target
        // entity's id and uid: 12 for MusicNode, 13 for SoundNode. Both target pairs must match
        // those entities' own ids.
        entityBuilder.relation("musics", 6, 7844013224524939450L, 12, 6293537985886399157L);
        entityBuilder.relation("sounds", 7, 3085724316451838010L, 13, 7283577124182947208L);

        entityBuilder.entityDone();

        entityBuilder = modelBuilder.entity("MaterialNode");
        entityBuilder.id(8, 7315198807552083471L).lastPropertyId(19, 6777469759653351848L);
        entityBuilder.flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);

        // MaterialNode lists rotation (id 1) and materialIndex (id 18) ahead of its key, so
        // listing order does not follow the ids; isNeedBgNode, id 19, is the highest.
        entityBuilder.property("rotation", PropertyType.Int).id(1, 6009767506473191059L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("materialIndex", PropertyType.Int).id(18, 6551202644455124213L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("id", PropertyType.Long).id(2, 3969479052178305939L)
            .flags(PropertyFlags.ID);
        entityBuilder.property("startTime", PropertyType.Long).id(3, 371951398719175068L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("endTime", PropertyType.Long).id(4, 5259623788013243304L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("backWeight", PropertyType.Float).id(5, 600948111365500138L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("transDuration", PropertyType.Long).id(6, 5565482248948006830L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("transType", PropertyType.Int).id(7, 3693776147887616289L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("filter", PropertyType.Int).id(8, 3002478478140534596L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("mirror", PropertyType.Int).id(9, 8733569504065360329L)
            .flags(PropertyFlags.NOT_NULL);
        // speed is the only Double among MaterialNode's properties.
        entityBuilder.property("speed", PropertyType.Double).id(10, 6253159789727553445L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("bgBlur", PropertyType.Int).id(11, 2379678484734515410L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("bgColor", PropertyType.Int).id(12, 1903887021391846984L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("lOffsetX", PropertyType.Int).id(13, 2268285894637453530L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("lOffsetY", PropertyType.Int).id(14, 1888986632399716441L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("scaling", PropertyType.Float).id(15, 1680587623758740431L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("isNeedBgNode", PropertyType.Bool).id(19, 6777469759653351848L)
            .flags(PropertyFlags.NOT_NULL);
        // Two to-one relations, to MaterialTable through material and to Work through work, each
        // with its own zero-skipping index (index ids 1 and 2).
        entityBuilder.property("materialId", "MaterialTable", "material", PropertyType.Relation).id(16, 8951500261530306836L).indexId(1, 4948307065721806023L)
            .flags(PropertyFlags.NOT_NULL | PropertyFlags.VIRTUAL | PropertyFlags.INDEXED | PropertyFlags.INDEX_PARTIAL_SKIP_ZERO);
        entityBuilder.property("workId", "Work", "work", PropertyType.Relation).id(17, 8508507746256947297L).indexId(2, 8337361572260087828L)
            .flags(PropertyFlags.NOT_NULL | PropertyFlags.VIRTUAL | PropertyFlags.INDEXED | PropertyFlags.INDEX_PARTIAL_SKIP_ZERO);

        entityBuilder.entityDone();

        entityBuilder = modelBuilder.entity("MaterialBean");
        entityBuilder.id(9, 2847571030674048456L).lastPropertyId(18, 5098757897453297647L);
        entityBuilder.flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);

        entityBuilder.property("strData", PropertyType.String).id(1, 7402783182786904747L);
        // In MaterialBean the ObjectBox key is materialId; the Int property named id is an
        // ordinary non-null value, not the key.
        entityBuilder.property("materialId", PropertyType.Long).id(2, 2093708628829562708L)
            .flags(PropertyFlags.ID);
        entityBuilder.property("id", PropertyType.Int).id(3, 3985164116455655427L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("name", PropertyType.String).id(4, 8503622337215691436L);
        entityBuilder.property("description", PropertyType.String).id(5, 1385652642399208603L);
        entityBuilder.property("vip", PropertyType.Int).id(6, 4492270275768606935L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("share", PropertyType.Int).id(7, 2963162366594848764L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("price", PropertyType.Double).id(8, 3429594445422625603L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("productId", PropertyType.Int).id(9, 7163556361451219320L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("iconUrl", PropertyType.String).id(10, 323479052508752661L);
        entityBuilder.property("categoryId", PropertyType.Int).id(11, 5998668274879990584L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("downloadUrl", PropertyType.String).id(12, 5639266027936193343L);
        entityBuilder.property("contentUrl", PropertyType.String).id(13, 3162438402826564898L);
        entityBuilder.property("playUrl", PropertyType.String).id(14, 1978714730195801451L);
        entityBuilder.property("downloadState", PropertyType.Int).id(15, 5247388540482022562L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("lastTime", PropertyType.Long).id(16, 7087025968118773287L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("type", PropertyType.Int).id(17, 6565388576955235570L)
            .flags(PropertyFlags.NOT_NULL);
        // saveData, id 18, is the property that lastPropertyId names for this entity.
        entityBuilder.property("saveData", PropertyType.String).id(18, 5098757897453297647L);

        entityBuilder.entityDone();

        entityBuilder = modelBuilder.entity("MusicNode");
        // MusicNode and SoundNode share musicDuration through layer, then duration, filePath and
        // maxDuration; MusicNode adds hash, loop and downloadState, so the property ids after
        // layer differ.
        entityBuilder.id(12, 6293537985886399157L).lastPropertyId(13, 190718936688968183L);
        entityBuilder.flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);

        // The key comes second in the list but has property id 2; musicDuration holds id 1.
        entityBuilder.property("musicDuration", PropertyType.Double).id(1, 2244988115344032235L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("id", PropertyType.Long).id(2, 5246642460038292187L)
            .flags(PropertyFlags.ID);
        // startTime and endTime are Doubles here, while AudioDub, PipNode, SubtitleNode, Work and
        // MaterialNode store them as Long.
        entityBuilder.property("startTime", PropertyType.Double).id(3, 8290460015621874401L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("endTime", PropertyType.Double).id(4, 7512385843149163773L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("weight", PropertyType.Float).id(5, 3389069257806761460L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("timeOffset", PropertyType.Long).id(6, 3632401528560741315L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("layer", PropertyType.Int).id(7, 4747322773605044227L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("hash", PropertyType.String).id(8, 687246546078057413L);
        entityBuilder.property("loop", PropertyType.Bool).id(9, 4702555574188764879L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("duration", PropertyType.Long).id(10, 954968080343109317L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("filePath", PropertyType.String).id(11, 937185368244191027L);
        entityBuilder.property("downloadState", PropertyType.Int).id(12, 2412546068457382828L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("maxDuration", PropertyType.Double).id(13, 190718936688968183L)
            .flags(PropertyFlags.NOT_NULL);

        entityBuilder.entityDone();

        entityBuilder = modelBuilder.entity("SoundNode");
        // This entity id and uid are also the target of Work's sounds relation and the model's
        // lastEntityId, so all three must change together.
        entityBuilder.id(13, 7283577124182947208L).lastPropertyId(10, 1205767226302619867L);
        entityBuilder.flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);

        entityBuilder.property("musicDuration", PropertyType.Double).id(1, 3255799315949828741L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("id", PropertyType.Long).id(2, 3833398641933585424L)
            .flags(PropertyFlags.ID);
        entityBuilder.property("startTime", PropertyType.Double).id(3, 6708030671435208636L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("endTime", PropertyType.Double).id(4, 4429185740747278073L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("weight", PropertyType.Float).id(5, 2959769169710965752L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("timeOffset", PropertyType.Long).id(6, 4799366928274065970L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("layer", PropertyType.Int).id(7, 5640482869178034287L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("duration", PropertyType.Long).id(8, 8031650545292542014L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("filePath", PropertyType.String).id(9, 6339120703701126897L);
        entityBuilder.property("maxDuration", PropertyType.Double).id(10, 1205767226302619867L)
            .flags(PropertyFlags.NOT_NULL);

        entityBuilder.entityDone();

        // Serialises the whole model into the byte array that builder() passes to BoxStoreBuilder.
        return modelBuilder.build();
    }

}
