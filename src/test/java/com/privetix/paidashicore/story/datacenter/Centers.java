package com.privetix.paidashicore.story.datacenter;

import com.privetix.framework.mvc.core.CommandDispatcher;
import com.privetix.hostsdk.api.PrivetixBus;
import com.privetix.jallevo.presentation.recorderbar.PopupWindowManager;
import com.privetix.jallevo.presentation.recorderbar.RecorderBarController;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import sun.misc.Unsafe;

/**
 * The core's process singletons (the work and asset centers, the command dispatcher, the event
 * bus) outlive a Robolectric test's application: a test that needs this one's store forgets the
 * centers first (the next getInstance() makes them afresh), and a test that runs the program's
 * commands or bus resets them all when it ends, so that nothing it left (a command still running,
 * a subscriber, a pending main-thread delivery) reaches the next test.
 */
public final class Centers {
    private Centers() {
    }

    public static void forget() throws Exception {
        for (Class<?> center : new Class<?>[]{StoryWorkCenter.class, StoryAssetCenter.class}) {
            set(center, null, "sInstance", null);
        }
    }

    /**
     * Waits (up to 10 s) for the commands still running, then drops the dispatcher, the bus and the
     * centers; the next application's start makes and registers them afresh.
     */
    public static void reset() throws Exception {
        CommandDispatcher dispatcher = CommandDispatcher.getInstance();
        for (String name : new String[]{"asyncExecutor", "backgroundExecutor"}) {
            ExecutorService executor = (ExecutorService) field(CommandDispatcher.class, name).get(dispatcher);
            executor.shutdown();
            executor.awaitTermination(10, TimeUnit.SECONDS);
        }
        set(CommandDispatcher.class, null, "instance", null);
        set(EventBus.class, null, "defaultInstance", null);
        forget();
    }

    /**
     * The recorder bar's controller (and its window manager) is made once per process, over the
     * first application that asked for it: a test of the bar makes it afresh over this test's
     * application.
     */
    public static void renewRecorderBar() throws Exception {
        set(PopupWindowManager.class, null, "instance", null);
        Field instance = field(RecorderBarController.class, "INSTANCE");
        Field theUnsafe = field(Unsafe.class, "theUnsafe");
        Unsafe unsafe = (Unsafe) theUnsafe.get(null);
        unsafe.putObject(unsafe.staticFieldBase(instance), unsafe.staticFieldOffset(instance), new RecorderBarController());
    }

    /**
     * The host bus keeps its init flag, bus, receiver (registered on the application that inited it)
     * and the services it started for the process: a test of the bus starts it afresh.
     */
    public static void resetHostBus() throws Exception {
        set(PrivetixBus.class, null, "isInited", false);
        for (String name : new String[]{"sBus", "sApplication", "sPrivetixBroadcastReceiver"}) {
            set(PrivetixBus.class, null, name, null);
        }
        set(PrivetixBus.class, null, "sInitResults", new HashMap<>());
        set(PrivetixBus.class, null, "apksMap", new HashMap<>());
        set(PrivetixBus.class, null, "sPrivetixBusServices", new ArrayList<>());
        set(PrivetixBus.class, null, "sPrivetixBusServices_inited", new ArrayList<>());
    }

    private static Field field(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    private static void set(Class<?> type, Object owner, String name, Object value) throws Exception {
        field(type, name).set(owner, value);
    }
}
