package com.privetix.framework.mvc.core;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.privetix.framework.mvc.request.RunnerRequest;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Routes each request to the command registered for its class. A command class is instantiated
 * once, on its first request, and then handles every later request of its classes, so a command
 * keeps its state between requests (a recorder started by one request is stopped by the next).
 */
public class CommandDispatcher {
    private static final String TAG = "CommandDispatcher";

    private static volatile CommandDispatcher instance;

    private final Map<Class<? extends AbsRequest>, Class<? extends Command>> bindings = new ConcurrentHashMap<>();
    private final Map<Class<? extends Command>, Command> commands = new HashMap<>();
    private final ExecutorService asyncExecutor = Executors.newCachedThreadPool();
    private final ExecutorService backgroundExecutor = Executors.newSingleThreadExecutor();

    private CommandDispatcher() {
        registerCommand(RunnerRequest.class, RunnerRequest.RunnerCommand.class);
    }

    public static CommandDispatcher getInstance() {
        if (instance == null) {
            synchronized (CommandDispatcher.class) {
                if (instance == null) {
                    instance = new CommandDispatcher();
                }
            }
        }
        return instance;
    }

    /**
     * Destroys the command instances made so far, so that the next request of each class gets a
     * new one. The bindings stay.
     */
    public void initialize() {
        synchronized (commands) {
            for (Command command : commands.values()) {
                command.destroy();
            }
            commands.clear();
        }
    }

    public void registerCommand(Class<? extends AbsRequest> requestCls, Class<? extends Command> commandCls) {
        bindings.put(requestCls, commandCls);
    }

    public boolean isRegistered(Class<? extends AbsRequest> requestCls) {
        return findCommandClass(requestCls) != null;
    }

    public boolean dispatch(AbsRequest request) {
        return dispatch(request, null, ThreadMode.asyncThread, null);
    }

    public boolean dispatch(AbsRequest request, CommandResponseListener listener) {
        return dispatch(request, listener, ThreadMode.asyncThread, Looper.myLooper());
    }

    public boolean dispatch(AbsRequest request, CommandResponseListener listener, ThreadMode mode) {
        return dispatch(request, listener, mode, null);
    }

    /**
     * Runs the request's command on the thread that mode names. The response goes to listener, on
     * looper when one is given.
     *
     * @return false when no command is registered for the request's class
     */
    public boolean dispatch(final AbsRequest request, final CommandResponseListener listener,
                            ThreadMode mode, final Looper looper) {
        final Class<? extends Command> commandCls = findCommandClass(request.getClass());
        if (commandCls == null) {
            Log.w(TAG, "no command for " + request.getClass().getName());
            return false;
        }
        Runnable run = new Runnable() {
            @Override
            public void run() {
                Command command = obtainCommand(commandCls);
                if (command == null) {
                    return;
                }
                command.handle(request, listener, looper);
            }
        };
        if (mode == null) {
            mode = ThreadMode.asyncThread;
        }
        switch (mode) {
            case sameThread:
                run.run();
                break;
            case mainThread:
                new Handler(Looper.getMainLooper()).post(run);
                break;
            case backgroundThrad:
                backgroundExecutor.execute(run);
                break;
            default:
                asyncExecutor.execute(run);
                break;
        }
        return true;
    }

    private Class<? extends Command> findCommandClass(Class<?> requestCls) {
        for (Class<?> c = requestCls; c != null && AbsRequest.class.isAssignableFrom(c); c = c.getSuperclass()) {
            Class<? extends Command> commandCls = bindings.get(c);
            if (commandCls != null) {
                return commandCls;
            }
        }
        return null;
    }

    private Command obtainCommand(Class<? extends Command> commandCls) {
        synchronized (commands) {
            Command command = commands.get(commandCls);
            if (command == null) {
                try {
                    command = commandCls.newInstance();
                } catch (Exception e) {
                    Log.e(TAG, "cannot create " + commandCls.getName(), e);
                    return null;
                }
                commands.put(commandCls, command);
            }
            return command;
        }
    }
}
