/*
 * Event-scoped Dagger component that fills the fields of command handlers, combining EventModule
 * bindings with everything ApplicationComponent provides and exposes again.
 */
package com.privetix.jallevo.di.component;

import com.privetix.jallevo.di.module.event.EventModule;
import com.privetix.jallevo.event.handler.AlbumEventHandler;
import com.privetix.jallevo.event.handler.CameraEventHandler;
import com.privetix.jallevo.event.handler.MediaListHandler;
import com.privetix.jallevo.event.handler.PhotoQueryHandler;
import com.privetix.jallevo.event.handler.RecorderBarViewHandler;
import com.privetix.jallevo.event.handler.RootEventHandler;
import com.privetix.jallevo.event.handler.StatisticsHandler;
import com.privetix.jallevo.event.handler.StoryDataHandler;
import com.privetix.jallevo.event.handler.VideoQueryTask;
import com.privetix.jallevo.event.handler.WorkPublishTask;
import com.privetix.paidashicore.di.scope.EventScope;

import dagger.Component;

/**
 * Each handler type needs its own overload because Dagger injects only the members of the declared
 * type, so a newly registered handler gets nothing from this graph until an overload is added.
 */
@EventScope
@Component(dependencies = ApplicationComponent.class, modules = EventModule.class)
public interface EventComponent extends ApplicationComponent {

	/**
	 * Handlers injected through one component instance share its EventScope-cached bindings.
	 */
	void inject(StoryDataHandler event);

    void inject (RecorderBarViewHandler event);

    void inject(PhotoQueryHandler event);

    void inject(RootEventHandler event);

    void inject(StatisticsHandler event);

    void inject(VideoQueryTask event);

    void inject(WorkPublishTask event);

    void inject(AlbumEventHandler event);

    void inject(CameraEventHandler event);

    void inject(MediaListHandler event);

}
