/*
 * Singleton that links each request type to the command class that handles it in the shared
 * CommandDispatcher. Callers get it through getInstance() and then call initialize(). That call
 * first initializes the dispatcher and then registers eleven request-to-command pairs through
 * bindCommand.
 */
package com.privetix.jallevo.di;

import com.privetix.framework.mvc.core.AbsRequest;
import com.privetix.framework.mvc.core.Command;
import com.privetix.framework.mvc.core.CommandDispatcher;
import com.privetix.jallevo.application.event.AccountEvent;
import com.privetix.jallevo.application.event.AlbumEvent;
import com.privetix.jallevo.application.event.CameraEvent;
import com.privetix.jallevo.application.event.MediaEvent;
import com.privetix.jallevo.application.event.PhotoEvent;
import com.privetix.jallevo.application.event.StoryDataRequest;
import com.privetix.jallevo.application.event.VideoEvent;
import com.privetix.jallevo.application.event.WorkEvent;
import com.privetix.jallevo.event.handler.AccountCommand;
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
import com.privetix.jallevo.presentation.recorderbar.RecorderBarEvent;
import com.privetix.paidashicore.application.event.RootEvent;
import com.privetix.paidashicore.application.event.StatisticsEvent;

public class EventCommandRegistry {
	
	/**
	 * volatile makes a fully constructed instance visible to other threads before they can read a
	 * non-null reference, which the double-checked locking in getInstance depends on.
	 */
	private volatile static EventCommandRegistry instance;

	/**
	 * Passes one pair to the dispatcher singleton; the bounded wildcards let the compiler reject
	 * any class that is not an AbsRequest or Command subtype.
	 */
	private void bindCommand(
			Class<? extends AbsRequest> requestCls,
			Class<? extends Command> commandCls) {
		CommandDispatcher.getInstance().registerCommand(requestCls, commandCls);
	}

	public static EventCommandRegistry getInstance() {
		// The outer null check skips the lock once the instance exists; the inner one, inside the
		// lock, stops two threads that both saw null from each creating an instance.
		if (instance == null) {
			synchronized (EventCommandRegistry.class) {
				if (instance == null) {
					instance = new EventCommandRegistry();
				}
			}
		}
		return instance;
	}

	public void initialize() {
		// Runs before the bindings, so the registrations are made after the dispatcher's own
		// setup; swapping the order would register first and initialize afterwards.
		CommandDispatcher.getInstance().initialize();
		
		// Each request class is bound to exactly one command class here, so a new request type
		// needs its own bindCommand line.
		bindCommand(AccountEvent.class, AccountCommand.class);
		bindCommand(VideoEvent.class, VideoQueryTask.class);
		bindCommand(WorkEvent.class, WorkPublishTask.class);
		bindCommand(PhotoEvent.class, PhotoQueryHandler.class);
		bindCommand(RootEvent.class, RootEventHandler.class);
		bindCommand(StatisticsEvent.class, StatisticsHandler.class);
		bindCommand(AlbumEvent.class, AlbumEventHandler.class);
		bindCommand(RecorderBarEvent.class, RecorderBarViewHandler.class);
		bindCommand(StoryDataRequest.class, StoryDataHandler.class);
		bindCommand(CameraEvent.class, CameraEventHandler.class);
		bindCommand(MediaEvent.class, MediaListHandler.class);
	}
	
}
