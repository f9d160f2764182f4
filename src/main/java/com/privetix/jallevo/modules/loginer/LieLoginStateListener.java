package com.privetix.jallevo.modules.loginer;

/**
 * The registration has ended (state 2 or 3): the progress screen closes.
 */
class LieLoginStateListener extends LoadingEndListener {

    LieLoginStateListener(LoginerLoadingActivity activity) {
        super(activity);
    }
}
