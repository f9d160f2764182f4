/*
 * Holds one shared instance whose initialize() maps two request classes to command classes on the
 * global CommandDispatcher.
 */
package com.privetix.paidashicore.di;

import com.privetix.framework.mvc.core.CommandDispatcher;
import com.privetix.paidashicore.capture.command.CapturePhotoCommand;
import com.privetix.paidashicore.capture.command.ScreenRecorderCommand;
import com.privetix.paidashicore.recorder.application.event.CapturePhotoEvent;
import com.privetix.paidashicore.recorder.application.event.RecorderEvent;

/**
 * Binds the recording core's requests to its commands: screen recording (RecorderEvent) to
 * ScreenRecorderCommand and screenshots (CapturePhotoEvent) to CapturePhotoCommand.
 */
public class JallevoInitializer {

    private static final JallevoInitializer INSTANCE = new JallevoInitializer();

    public static JallevoInitializer getInstance() {
        return INSTANCE;
    }

    /**
     * Classes, not instances, are registered for both pairs; the instance keeps no state, so
     * calling initialize() again only repeats the same two registrations.
     */
    public void initialize() {
        CommandDispatcher dispatcher = CommandDispatcher.getInstance();
        dispatcher.registerCommand(RecorderEvent.class, ScreenRecorderCommand.class);
        dispatcher.registerCommand(CapturePhotoEvent.class, CapturePhotoCommand.class);
    }
}
