package com.privetix.system.service;

import com.privetix.system.api.TimelineEditor;

/**
 * The player that the full-screen player screen is given.
 */
public interface Player extends TimelineEditor {
}
