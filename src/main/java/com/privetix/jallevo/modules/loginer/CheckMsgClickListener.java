/*
 * Shows the user agreement text in an alert sized to the screen.
 */
package com.privetix.jallevo.modules.loginer;

import android.view.View;

import com.privetix.baselib.util.ScreenUtil;
import com.privetix.jallevo.R;

/**
 * A tap on the agreement note shows the user agreement.
 */
class CheckMsgClickListener implements View.OnClickListener {
    private final RegisterActivity activity;

    CheckMsgClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The arrays run in parallel for close, cancel and OK. Cancel gets -1 where the others get
        // 1, and no button gets a new text or a listener.
        activity.showAlertWithResIds(ScreenUtil.getWidth(activity), ScreenUtil.getHeight(activity),
                R.layout.screenlib_com_alert, new int[] { R.id.alert_msg }, new int[] { R.string.regist_agreement },
                new int[] { R.id.alert_close, R.id.alert_btncancle, R.id.alert_btnok }, new int[] { 1, -1, 1 },
                new int[] { -1, -1, -1 }, new View.OnClickListener[] { null, null, null });
    }
}
