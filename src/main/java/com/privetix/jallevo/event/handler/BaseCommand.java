package com.privetix.jallevo.event.handler;

import android.os.Handler;
import android.os.Looper;

import com.privetix.framework.mvc.core.AbsRequest;
import com.privetix.framework.mvc.core.Command;
import com.privetix.framework.mvc.core.CommandResponse;
import com.privetix.framework.mvc.core.CommandResponseListener;
import com.privetix.paidashicore.JallevoCore;
import com.privetix.paidashicore.component.JallevoComponent;

/**
 * Base of the commands CommandDispatcher runs. A command is made once, injected through onInject,
 * and then handles each request of its classes in execute(), with the request in event; it answers
 * once per request through sendResult or an error.
 */
public abstract class BaseCommand implements Command {

    protected AbsRequest event;

    /**
     * The recording core's object graph, for onInject.
     */
    protected JallevoComponent component;

    private CommandResponseListener listener;
    private Looper looper;

    public BaseCommand() {
        component = JallevoCore.getInstance().getJallevoCoreComponent();
        onInject();
    }

    /**
     * Injects the command's dependencies; runs once, when the command is made.
     */
    public void onInject() {
    }

    @Override
    public void handle(AbsRequest request, CommandResponseListener listener, Looper looper) {
        this.event = request;
        this.listener = listener;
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
        respond(CommandResponse.success(event, data));
    }

    protected void handleError() {
        respond(CommandResponse.fail(event, null, null));
    }

    protected void onError(String errorCode, String errorMsg) {
        respond(CommandResponse.fail(event, errorCode, errorMsg));
    }

    protected void onDestroy() {
    }

    @Override
    public void destroy() {
        onDestroy();
    }

    private void respond(final CommandResponse response) {
        final CommandResponseListener target = listener;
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
