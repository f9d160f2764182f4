package com.privetix.jallevo.event.handler;

import android.os.Handler;
import android.os.Looper;

import com.privetix.framework.mvc.core.AbsRequest;
import com.privetix.framework.mvc.core.Command;
import com.privetix.framework.mvc.core.CommandResponse;
import com.privetix.framework.mvc.core.CommandResponseListener;
import com.privetix.jallevo.com.JallevoApplication;
import com.privetix.jallevo.di.component.EventComponent;
import com.privetix.jallevo.di.component.JallevoComponent;
import com.privetix.paidashicore.JallevoCore;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Base of the commands CommandDispatcher runs. A command is made once, injected through onInject
 * (the core's commands) or inject() (the app's handlers, over the addon graph),
 * and then handles each request of its classes in execute(), with the request in event; it answers
 * once per request through sendResult or an error. Work that answers after execute() has returned
 * keeps its request and answers it by name, since later requests may have come in meanwhile.
 */
public abstract class BaseCommand implements Command {

    protected AbsRequest event;

    /**
     * The recording core's object graph, for onInject.
     */
    protected com.privetix.paidashicore.component.JallevoComponent component;

    /**
     * The handlers' graph over the addon's, for inject(); null before the application has started.
     */
    protected EventComponent taskComponent;

    private final Map<AbsRequest, CommandResponseListener> listeners = Collections.synchronizedMap(new WeakHashMap<AbsRequest, CommandResponseListener>());
    private final Map<AbsRequest, Looper> loopers = Collections.synchronizedMap(new WeakHashMap<AbsRequest, Looper>());
    private Looper looper;

    public BaseCommand() {
        component = JallevoCore.getInstance().getJallevoCoreComponent();
        onInject();
        if (JallevoApplication.getInstance() != null) {
            taskComponent = JallevoComponent.builder()
                    .jallevoAddonComponent(JallevoApplication.getInstance().getJallevoAddonComponent())
                    .build();
            inject();
        }
    }

    /**
     * Injects a handler's members from taskComponent; runs once, when the command is made.
     */
    protected void inject() {
    }

    /**
     * Injects the command's dependencies; runs once, when the command is made.
     */
    public void onInject() {
    }

    @Override
    public void handle(AbsRequest request, CommandResponseListener listener, Looper looper) {
        this.event = request;
        this.listeners.put(request, listener);
        this.loopers.put(request, looper);
        this.looper = looper;
        execute();
    }

    protected abstract void execute();

    /**
     * The looper the current request wants its answer on; null when it takes it on the command's
     * thread.
     */
    protected Looper getLooper() {
        return looper;
    }

    protected void sendResult(Object data) {
        sendResult(event, data);
    }

    protected void sendResult(AbsRequest request, Object data) {
        respond(CommandResponse.success(request, data));
    }

    /**
     * Ends the current request with a success that carries no data.
     */
    protected void notifyDone() {
        notifyDone(event);
    }

    protected void notifyDone(AbsRequest request) {
        respond(CommandResponse.success(request, null));
    }

    protected void notifyError(Object data) {
        notifyError(event, data);
    }

    protected void notifyError(AbsRequest request, Object data) {
        respond(CommandResponse.fail(request, data));
    }

    protected void handleError() {
        respond(CommandResponse.fail(event, null, null));
    }

    protected void onError(String errorCode, String errorMsg) {
        onError(event, errorCode, errorMsg);
    }

    protected void onError(AbsRequest request, String errorCode, String errorMsg) {
        respond(CommandResponse.fail(request, errorCode, errorMsg));
    }

    protected void onDestroy() {
    }

    @Override
    public void destroy() {
        onDestroy();
    }

    private void respond(final CommandResponse response) {
        final CommandResponseListener target = listeners.remove(response.getRequest());
        Looper looper = loopers.remove(response.getRequest());
        if (target == null) {
            return;
        }
        if (looper == null) {
            target.onCommandResponse(response);
        } else {
            new Handler(looper).post(new Runnable() {
                @Override
                public void run() {
                    target.onCommandResponse(response);
                }
            });
        }
    }
}
