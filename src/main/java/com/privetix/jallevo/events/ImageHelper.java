package com.privetix.jallevo.events;

import android.content.Context;

import com.privetix.framework.core.QualifierPackageContext;
import com.privetix.jallevo.domain.AppSettings;
import com.privetix.system.service.account.IAccount;

import javax.inject.Inject;

/**
 * The images of the signed-in user's works, with the settings, the account and the package context
 * they are made with; filled by the graph's inject(ImageHelper).
 */
public class ImageHelper {

    @Inject
    AppSettings appData;

    @Inject
    IAccount account;

    @Inject
    @QualifierPackageContext.packageContext
    Context packageContext;
}
