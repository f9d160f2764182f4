package com.privetix.common.data;

import com.privetix.storage.media.MediaRegistry;

/**
 * The data layer's name for {@link MediaRegistry}.
 */
public class VideoLibrary extends MediaRegistry {
}
