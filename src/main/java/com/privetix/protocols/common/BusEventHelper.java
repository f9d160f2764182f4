/*
 * Moves bus events across Intents and across class loaders. wrapBusEvent records the event's class
 * name, then stores either the whole event, when it is Serializable or Parcelable, or its type,
 * token, addon target and payload as separate extras. unWrapBusEvent checks the same extras in the
 * same order and rebuilds the field-by-field form with makeBusEvent and the setters. cloneBusEvent
 * does a similar round trip through a Parcel read with a chosen ClassLoader, falling back to
 * makeBusEvent plus copy.
 */
package com.privetix.protocols.common;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.privetix.protocols.Keys;
import com.privetix.protocols.event.BusEvent;

import java.io.Serializable;

public class BusEventHelper {
    /**
     * Extra keys read and written by both wrapBusEvent and unWrapBusEvent; renaming one changes
     * both sides together, but Intents built with the old key will no longer unwrap.
     */
    private static final String EVENT_PARCELABLE = "eventTypeParcelable";
    private static final String EVENT_SERIALIZABLE = "eventTypeSerializable";
    private static final String KEY_POST_EVENT_CLASS_NAME = "eventClassName";
    private static final String KEY_POST_EVENT_DATA = "eventData";
    public static final String KEY_POST_EVENT_DATA_LOST = "eventDataLost";
    private static final String KEY_POST_EVENT_TOKEN = "eventToken";
    private static final String KEY_POST_EVENT_TYPE = "eventType";
    private static final String EVENT_TO_ADDON_DIR = "toDir";
    private static final String EVENT_TO_ADDON_NAME = "toAddonName";

    /**
     * 用给定的ClassLoader重新构造事件对象；既不可序列化也不可Parcel时，新建同类对象并复制原对象的内容
     *
     * Note：仅限BusEvent子类使用此类
     */
    public static <T extends BusEvent> T cloneBusEvent(Object rawEvent, ClassLoader cl) {
        T datalessEvent = null;
        // Both clone helpers write the event into a Parcel and read it back with readValue(cl),
        // handing cl to the Parcel for class lookup.
        if (rawEvent instanceof Serializable) {
            datalessEvent = cloneSerializableBusEvent((Serializable) rawEvent, cl);
        } else if (rawEvent instanceof Parcelable) {
            datalessEvent = cloneParcelableBusEvent((Parcelable) rawEvent, cl);
        }
        if (datalessEvent != null)
            return datalessEvent;
        // rawEvent must be non-null: a null passes neither instanceof test, and getClass() throws
        // NullPointerException here.
        datalessEvent = makeBusEvent(rawEvent.getClass().getName(), cl);
        // makeBusEvent returns null when no tried constructor exists, and that null is returned to
        // the caller.
        if (datalessEvent != null) {
            datalessEvent.copy(rawEvent);
        }
        return datalessEvent;
    }

    /**
     * Note：仅限BusEvent子类使用此类
     */
    public static <T extends BusEvent> T cloneParcelableBusEvent(Parcelable srcEvent, ClassLoader cl) {
        T datalessEvent = null;
        Parcel parcel = Parcel.obtain();
        parcel.writeValue(srcEvent);
        // Rewinding to the start makes readValue read the value writeValue just wrote; without it
        // the read would begin after the written data.
        parcel.setDataPosition(0);
        // The cast is checked against BusEvent, the erasure of T, so a value that is not a
        // BusEvent throws ClassCastException at this line.
        datalessEvent = (T) parcel.readValue(cl);
        parcel.recycle();
        return datalessEvent;
    }

    public static <T extends BusEvent> T cloneSerializableBusEvent(Serializable srcEvent, ClassLoader cl) {
        T datalessEvent = null;
        Parcel parcel = Parcel.obtain();
        parcel.writeValue(srcEvent);
        parcel.setDataPosition(0);
        datalessEvent = (T) parcel.readValue(cl);
        parcel.recycle();
        return datalessEvent;
    }

    public static boolean isBusEvent(Object object, ClassLoader cl) {
        try {
            // The class is looked up by name through cl and compared by identity with BusEvent as
            // loaded here, so a BusEvent defined by a different loader does not match.
            Class<?> cls = cl.loadClass(object.getClass().getName());
            // Walks up the superclass chain: for VipEvent the first step reaches BusEvent and the
            // result is true; for a plain class the chain ends at Object, whose superclass is
            // null, giving false.
            while (cls != BusEvent.class) {
                cls = cls.getSuperclass();
                if (cls == null)
                    return false;
            }
            return true;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static <T extends BusEvent> T makeBusEvent(String className, ClassLoader cl) {
        // Tries constructors in a fixed order, passing null for every argument: none, (String),
        // (String, String), (String, Object), then (String, String, Object). The first that exists
        // and succeeds wins, and each miss prints a stack trace inside Reflection.
        Object event = Reflection.newInstance(className, cl);
        if (event == null)
            event = Reflection.newInstance(className, cl, new Class<?>[] { String.class }, (Object) null);
        if (event == null)
            event = Reflection.newInstance(className, cl, new Class<?>[] { String.class, String.class }, null, null);
        if (event == null)
            event = Reflection.newInstance(className, cl, new Class<?>[] { String.class, Object.class }, null, null);
        if (event == null)
            event = Reflection.newInstance(className, cl, new Class<?>[] { String.class, String.class, Object.class }, null, null, null);
        return (T) event;
    }

    public static void setIntentExtra(Intent intent, Object data) {
        // Order matters where types overlap: a String is stored as a String before the
        // CharSequence test, and an object that is both Parcelable and Serializable is stored as
        // Parcelable. A null payload writes nothing at all.
        if (data instanceof Bundle)
            intent.putExtra(KEY_POST_EVENT_DATA, (Bundle) data);
        else if (data instanceof String)
            intent.putExtra(KEY_POST_EVENT_DATA, (String) data);
        else if (data instanceof Integer)
            intent.putExtra(KEY_POST_EVENT_DATA, (Integer) data);
        else if (data instanceof Long)
            intent.putExtra(KEY_POST_EVENT_DATA, (Long) data);
        else if (data instanceof Boolean)
            intent.putExtra(KEY_POST_EVENT_DATA, (Boolean) data);
        else if (data instanceof Float)
            intent.putExtra(KEY_POST_EVENT_DATA, (Float) data);
        else if (data instanceof Double)
            intent.putExtra(KEY_POST_EVENT_DATA, (Double) data);
        else if (data instanceof Character)
            intent.putExtra(KEY_POST_EVENT_DATA, (Character) data);
        else if (data instanceof CharSequence)
            intent.putExtra(KEY_POST_EVENT_DATA, (CharSequence) data);
        else if (data instanceof Byte)
            intent.putExtra(KEY_POST_EVENT_DATA, (Byte) data);
        else if (data instanceof Short)
            intent.putExtra(KEY_POST_EVENT_DATA, (Short) data);
        else if (data instanceof Parcelable)
            intent.putExtra(KEY_POST_EVENT_DATA, (Parcelable) data);
        else if (data instanceof Serializable)
            intent.putExtra(KEY_POST_EVENT_DATA, (Serializable) data);
        else if (data instanceof String[])
            intent.putExtra(KEY_POST_EVENT_DATA, (String[]) data);
        else if (data instanceof Integer[])
            intent.putExtra(KEY_POST_EVENT_DATA, (Integer[]) data);
        else if (data instanceof Long[])
            intent.putExtra(KEY_POST_EVENT_DATA, (Long[]) data);
        else if (data instanceof Boolean[])
            intent.putExtra(KEY_POST_EVENT_DATA, (Boolean[]) data);
        else if (data instanceof Float[])
            intent.putExtra(KEY_POST_EVENT_DATA, (Float[]) data);
        else if (data instanceof Double[])
            intent.putExtra(KEY_POST_EVENT_DATA, (Double[]) data);
        else if (data instanceof Character[])
            intent.putExtra(KEY_POST_EVENT_DATA, (Character[]) data);
        else if (data instanceof CharSequence[])
            intent.putExtra(KEY_POST_EVENT_DATA, (CharSequence[]) data);
        else if (data instanceof Byte[])
            intent.putExtra(KEY_POST_EVENT_DATA, (Byte[]) data);
        else if (data instanceof Short[])
            intent.putExtra(KEY_POST_EVENT_DATA, (Short[]) data);
        else if (data instanceof Parcelable[])
            intent.putExtra(KEY_POST_EVENT_DATA, (Parcelable[]) data);
        else if (data != null) {
            // Any other non-null payload cannot go into the Intent, so this flag is set instead;
            // unWrapBusEvent passes it to setLostData, so a dropped payload can be told apart from
            // a null one.
            intent.putExtra(KEY_POST_EVENT_DATA_LOST, true);
        }
    }

    public static <T extends BusEvent> T unWrapBusEvent(Intent intent) {
        // Checks follow wrapBusEvent's order: whole Serializable event, then whole Parcelable
        // event, then the field-by-field form.
        BusEvent data = (BusEvent) intent.getSerializableExtra(EVENT_SERIALIZABLE);
        if (data != null)
            return (T) data;
        data = (BusEvent) intent.getParcelableExtra(EVENT_PARCELABLE);
        if (data != null)
            return (T) data;
        // The rebuild uses BusEvent's own class loader, unlike cloneBusEvent, so only event
        // classes visible to that loader can be restored this way.
        data = makeBusEvent(intent.getStringExtra(KEY_POST_EVENT_CLASS_NAME), BusEvent.class.getClassLoader());
        if (data != null) {
            Bundle bundle = intent.getExtras();
            // Missing keys read as null for the strings and payload and as false for the lost
            // flag, and the setters receive those defaults.
            String type = bundle.getString(KEY_POST_EVENT_TYPE);
            String eventToken = bundle.getString(KEY_POST_EVENT_TOKEN);
            Object eventData = bundle.get(KEY_POST_EVENT_DATA);
            String toAddonDir = bundle.getString(EVENT_TO_ADDON_DIR);
            String toAddonName = bundle.getString(EVENT_TO_ADDON_NAME);
            boolean dataLost = bundle.getBoolean(KEY_POST_EVENT_DATA_LOST);
            data.setType(type);
            data.setToken(eventToken);
            data.setData(eventData);
            data.setToAddonDir(toAddonDir);
            data.setToAddonName(toAddonName);
            data.setLostData(dataLost);
        }
        return (T) data;
    }

    public static <T extends BusEvent> Intent wrapBusEvent(T eventObj) {
        Intent intent = new Intent(Keys.APBusKeys.BROADCAST_ACTION_POST);
        intent.putExtra(KEY_POST_EVENT_CLASS_NAME, eventObj.getClass().getName());
        if (eventObj instanceof Serializable) {
            intent.putExtra(EVENT_SERIALIZABLE, (Serializable) eventObj);
        } else if (eventObj instanceof Parcelable) {
            intent.putExtra(EVENT_PARCELABLE, (Parcelable) eventObj);
        } else {
            intent.putExtra(KEY_POST_EVENT_TYPE, eventObj.getType());
            intent.putExtra(KEY_POST_EVENT_TOKEN, eventObj.getToken());
            intent.putExtra(EVENT_TO_ADDON_DIR, eventObj.getToAddonDir());
            intent.putExtra(EVENT_TO_ADDON_NAME, eventObj.getToAddonName());
            setIntentExtra(intent, eventObj.getData());
        }
        return intent;
    }
}
