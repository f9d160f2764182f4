/*
 * Describes the AudioDub entity to ObjectBox: its name, numeric type id, Java class, properties,
 * id property, cursor factory and id getter. Each Property is built from the shared __INSTANCE, an
 * ordinal position, a property id and a Java type. The cursor reads those property ids to tag each
 * value it writes. Static fields initialize in textual order, so __INSTANCE must come before every
 * Property that refers to it. Each getter returns one of these static constants, so every
 * AudioDubInfo instance answers the same way.
 */
package com.jallevo.mediaoperation.db;

import io.objectbox.EntityInfo;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class AudioDubInfo implements EntityInfo<AudioDub> {

  /** DB name of this entity. */
  public static final String __DB_NAME = "AudioDub";

  /** ID of this entity type. */
  public static final int __ENTITY_ID = 1;

  public static final String __ENTITY_NAME = "AudioDub";

  public static final Class<AudioDub> __ENTITY_CLASS = AudioDub.class;

  /**
   * The store uses this factory to build an AudioDubCursor for each transaction.
   */
  public static final CursorFactory<AudioDub> __CURSOR_FACTORY = new AudioDubCursor.AudioDubCursorFactory();

  /**
   * AudioDubCursor reads this same getter instance for its getId.
   */
  @Internal
  static final AudioDubIdGetter idGetter = new AudioDubIdGetter();

  public final static AudioDubInfo __INSTANCE = new AudioDubInfo();

  // The properties refer to __INSTANCE, so they are declared after it
  public final static io.objectbox.Property<AudioDub> id = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

  /**
   * The second argument is the ordinal and the third the property id. For example, path has
   * ordinal 1 and id 2, and AudioDubCursor reads path.id, which is 2, as its __ID_path tag.
   */
  public final static io.objectbox.Property<AudioDub> path = new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "path");

  public final static io.objectbox.Property<AudioDub> duration = new io.objectbox.Property<>(__INSTANCE, 2, 3, long.class, "duration");

  public final static io.objectbox.Property<AudioDub> startTime = new io.objectbox.Property<>(__INSTANCE, 3, 4, long.class, "startTime");

  public final static io.objectbox.Property<AudioDub> endTime = new io.objectbox.Property<>(__INSTANCE, 4, 5, long.class, "endTime");

  public final static io.objectbox.Property<AudioDub> timeOffset = new io.objectbox.Property<>(__INSTANCE, 5, 6, long.class, "timeOffset");

  public final static io.objectbox.Property<AudioDub> playDuration = new io.objectbox.Property<>(__INSTANCE, 6, 7, long.class, "playDuration");

  /**
   * weight is the only float-typed property of the entity.
   */
  public final static io.objectbox.Property<AudioDub> weight = new io.objectbox.Property<>(__INSTANCE, 7, 8, float.class, "weight");

  /**
   * Declared as boolean, but AudioDubCursor stores it as 1 or 0.
   */
  public final static io.objectbox.Property<AudioDub> isLoop = new io.objectbox.Property<>(__INSTANCE, 8, 9, boolean.class, "isLoop");

  /**
   * The order matches the ordinals 0 to 8, so a new property must be added here in the same
   * position as its ordinal. The unchecked cast is needed because Java cannot create a generic
   * array directly.
   */
  @SuppressWarnings("unchecked")
  public final static io.objectbox.Property<AudioDub>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
    id,
    path,
    duration,
    startTime,
    endTime,
    timeOffset,
    playDuration,
    weight,
    isLoop
  };

  /**
   * This is the property whose constructor passes true as the id flag.
   */
  public final static io.objectbox.Property<AudioDub> __ID_PROPERTY = id;

      @Override
      public io.objectbox.Property<AudioDub>[] getAllProperties() {
          return __ALL_PROPERTIES;
      }

      @Override
      public io.objectbox.internal.CursorFactory<AudioDub> getCursorFactory() {
          return __CURSOR_FACTORY;
      }

      @Override
      public String getDbName() {
          return __DB_NAME;
      }

      @Override
      public Class<AudioDub> getEntityClass() {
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

      @Override
      public IdGetter<AudioDub> getIdGetter() {
          return idGetter;
      }

      @Override
      public io.objectbox.Property<AudioDub> getIdProperty() {
          return __ID_PROPERTY;
      }
      /** Returns the ID of an AudioDub entity. */
      @Internal
      static final class AudioDubIdGetter implements IdGetter<AudioDub> {
          @Override
          public long getId(AudioDub object) {
              // Reads the id straight from the entity, the value the cursor sends when it
              // completes a put.
              return object.getId();
          }
      }
}
