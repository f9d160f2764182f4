/*
 * Asks, through an alert sized to the screen, whether to delete the photo; the deleting itself is
 * left to the OK button's listener.
 */
package com.privetix.jallevo.modules.editer.photo;

import android.view.View;

import com.privetix.baselib.util.ScreenUtil;
import com.privetix.jallevo.R;

/**
 * Delete asks first; OK removes the photo and closes the editor.
 */
class DeleteClickListener implements View.OnClickListener {
    private final PhoEditerActivity activity;

    DeleteClickListener(PhoEditerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The button arrays run in parallel: close, cancel, OK. Only OK gets a text (btn_delok)
        // and a listener.
        activity.showAlertWithResIds(ScreenUtil.getWidth(activity), ScreenUtil.getHeight(activity), R.layout.com_alert_h,
                new int[]{R.id.alert_msg}, new int[]{R.string.msg_del_photo},
                new int[]{R.id.alert_close, R.id.alert_btncancle, R.id.alert_btnok}, new int[]{1, 1, 1},
                new int[]{-1, -1, R.string.btn_delok},
                new View.OnClickListener[]{null, null, new DeleteConfirmListener(activity)});
    }
}
