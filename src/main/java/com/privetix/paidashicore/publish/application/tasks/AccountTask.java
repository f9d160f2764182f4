package com.privetix.paidashicore.publish.application.tasks;

import com.privetix.paidashicore.bean.Account;
import com.welretra.tools.queue.AbstractTask;

import javax.inject.Inject;

/**
 * A publishing task done for the signed-in account.
 */
public abstract class AccountTask extends AbstractTask {

    @Inject
    Account account;
}
