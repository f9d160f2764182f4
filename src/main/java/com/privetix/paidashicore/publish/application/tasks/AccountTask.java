package com.privetix.paidashicore.publish.application.tasks;

import com.privetix.paidashicore.bean.Account;

import javax.inject.Inject;

/**
 * A publishing task (one request to the server) done for the signed-in account.
 */
public abstract class AccountTask extends JsonRequestTask {

    @Inject
    Account account;
}
