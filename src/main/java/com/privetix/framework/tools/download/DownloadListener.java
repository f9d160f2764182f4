package com.privetix.framework.tools.download;

import com.privetix.base.file.download.DownloadCallback;

/**
 * The download tools' name for {@link DownloadCallback}.
 */
public interface DownloadListener extends DownloadCallback {
}
