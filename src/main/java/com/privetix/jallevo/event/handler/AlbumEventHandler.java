package com.privetix.jallevo.event.handler;

import android.content.Context;

import com.privetix.common.core.net.params.RequestParamsFactory;
import com.privetix.core.framework.http.HttpRequestClient;
import com.privetix.framework.core.QualifierApplicationContext;

import javax.inject.Inject;

/**
 * The command registered for AlbumEvent (EventCommandRegistry) with the members its injector sets.
 * Nothing in the program posts an AlbumEvent and the first commit gives no album request, so every
 * request is answered with a failure that names its type.
 */
public class AlbumEventHandler extends BaseCommand {

    @Inject
    HttpRequestClient httpClient;

    @Inject
    RequestParamsFactory requestParamsFactory;

    @QualifierApplicationContext.applicatonContext
    @Inject
    Context context;

    @Override
    protected void execute() {
        onError("", "unsupported album request: " + event.getType());
    }

    @Override
    protected void inject() {
        taskComponent.inject(this);
    }
}
