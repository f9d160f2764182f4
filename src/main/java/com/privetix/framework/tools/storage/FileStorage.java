package com.privetix.framework.tools.storage;

import com.privetix.common.storage.path.AppDirectory;

/**
 * The storage tools' name for {@link AppDirectory}.
 */
public class FileStorage extends AppDirectory {
}
