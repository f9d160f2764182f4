package com.privetix.jallevo.modules.loginer;

import android.app.Activity;
import android.view.View;

import com.privetix.jallevo.account.PaiLoginState;

/**
 * Confirms leaving while a login runs: the form closes without a result.
 */
class CancelLoginListener implements View.OnClickListener {
    private final LoginerActivity activity;

    CancelLoginListener(LoginerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PaiLoginState.setState(0);
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
}
