package com.privetix.common.utils;

import com.privetix.util.DeviceInfo;

/**
 * The telephony name for {@link DeviceInfo} (getIMSINumber, getIMEI).
 */
public class TelephonyUtil extends DeviceInfo {
}
