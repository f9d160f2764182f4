package com.privetix.paidashicore.recorder.lollipop;

import android.content.Intent;

/**
 * The screen-capture grant that screenshots reuse: the result code and data the permission screen
 * returned. Unset while SHOT_CODE is 0.
 */
public class ProjectionHolder {

    public static int SHOT_CODE = 0;

    public static Intent SHOT_DATA;
}
