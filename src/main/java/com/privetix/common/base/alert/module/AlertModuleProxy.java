package com.privetix.common.base.alert.module;

import com.privetix.common.core.alert.module.ViewAlertBuilderModuleProxy;

/**
 * The fragment components' name for {@link ViewAlertBuilderModuleProxy}.
 */
public class AlertModuleProxy extends ViewAlertBuilderModuleProxy {
}
