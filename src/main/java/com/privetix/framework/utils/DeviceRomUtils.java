package com.privetix.framework.utils;

import com.privetix.util.DeviceInfo;

/**
 * The framework's name for the ROM checks of {@link DeviceInfo} (isMIUI, isEMUI, isSmartisan...).
 */
public class DeviceRomUtils extends DeviceInfo {
}
