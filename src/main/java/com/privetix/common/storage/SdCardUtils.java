package com.privetix.common.storage;

import com.privetix.protocols.common.SDCardHelper;

/**
 * The storage name for {@link SDCardHelper} (getSDCardPathOutIn and the like).
 */
public class SdCardUtils extends SDCardHelper {
}
