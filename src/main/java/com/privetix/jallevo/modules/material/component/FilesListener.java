package com.privetix.jallevo.modules.material.component;

import java.io.File;

/**
 * Takes the files that a ListThread has read, on the main thread.
 */
interface FilesListener {
    void onListed(File[] files);
}
