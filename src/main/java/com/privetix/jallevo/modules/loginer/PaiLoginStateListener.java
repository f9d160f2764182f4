package com.privetix.jallevo.modules.loginer;

/**
 * The login has ended (state 2 or 3): the progress screen closes.
 */
class PaiLoginStateListener extends LoadingEndListener {

    PaiLoginStateListener(LoginerLoadingActivity activity) {
        super(activity);
    }
}
