package com.privetix.common.utils;

import com.privetix.util.DeviceInfo;

/**
 * The common name for {@link DeviceInfo} (getAndroidId and the like).
 */
public class DeviceUtil extends DeviceInfo {
}
