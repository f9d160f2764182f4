package com.privetix.paidashicore.recorder.lollipop;

import android.content.Intent;

/**
 * The screen-capture grant that recordings reuse: the result code and data the permission screen
 * returned. Unset while RECORD_CODE is 0.
 */
public class RecordAuthState {

    public static int RECORD_CODE = 0;

    public static Intent RECORD_DATA;
}
