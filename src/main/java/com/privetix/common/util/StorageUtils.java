package com.privetix.common.util;

import com.privetix.common.storage.path.AppDirectory;

/**
 * The storage helper's name for {@link AppDirectory}: the folders and the free-space check are
 * AppDirectory's.
 */
public class StorageUtils extends AppDirectory {
}
