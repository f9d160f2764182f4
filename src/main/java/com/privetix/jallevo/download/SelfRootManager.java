package com.privetix.jallevo.download;

import android.content.Context;

import com.privetix.framework.core.QualifierPackageContext;
import com.privetix.jallevo.com.JallevoApplication;
import com.privetix.jallevo.domain.AppSettings;

import javax.inject.Inject;

/**
 * The application's check of its own root authorisation, with the settings and the package
 * context it works in. One per application graph.
 */
public class SelfRootManager {

    @Inject
    AppSettings appData;

    @Inject
    @QualifierPackageContext.packageContext
    Context context;

    public SelfRootManager() {
        JallevoApplication.getInstance().getJallevoAddonComponent().inject(this);
    }
}
