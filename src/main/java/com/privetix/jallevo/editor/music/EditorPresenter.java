package com.privetix.jallevo.editor.music;

import android.app.Activity;
import android.view.View;

import com.privetix.common.event.EventBus2;
import com.privetix.jallevo.presentation.activity.EditStoryV3Activity;
import com.privetix.jallevo.presentation.timeline.EditMode;
import com.privetix.paidashicore.story.Story;

/**
 * The base of the story editor's panels: each works over its own views in the editor
 * (EditStoryV3Activity, its host) on the host's story, receives the timeline's and the story's
 * events while it lives, and acts only while the timeline is in its edit mode. The host calls
 * onEditMe when the mode changes and onConfirmSaveMe when the panel is left.
 */
public abstract class EditorPresenter {
    private final EditStoryV3Activity host;
    protected final Activity activity;
    protected final View view;
    protected Story story;
    protected Story storyEditor;
    protected Story storyController;

    public EditorPresenter(Activity activity, View view) {
        this.activity = activity;
        this.host = (EditStoryV3Activity) activity;
        this.view = view;
        story = storyEditor = storyController = host.getStory();
        EventBus2.register(this);
    }

    public EditStoryV3Activity getHost() {
        return host;
    }

    public EditStoryV3Activity getEditActivity() {
        return host;
    }

    public EditStoryV3Activity getEditorActivity() {
        return host;
    }

    public EditStoryV3Activity getPresenter() {
        return host;
    }

    /** The panel's edit mode; each panel answers it under one of these names. */
    public EditMode getMode() {
        EditMode[] modes = {getEditModeType(), getTrackType(), getEditMode(), getEditMode2(), getTimelineMode()};
        for (EditMode mode : modes) {
            if (mode != null) {
                return mode;
            }
        }
        return EditMode.IDLE;
    }

    protected EditMode getEditModeType() {
        return null;
    }

    protected EditMode getTrackType() {
        return null;
    }

    protected EditMode getEditMode() {
        return null;
    }

    protected EditMode getEditMode2() {
        return null;
    }

    protected EditMode getTimelineMode() {
        return null;
    }

    public abstract void onEditMe();

    public abstract void onConfirmSaveMe();

    public void release() {
        EventBus2.unregister(this);
    }
}
