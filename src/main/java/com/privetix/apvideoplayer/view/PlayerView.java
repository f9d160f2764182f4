package com.privetix.apvideoplayer.view;

import android.view.View;
import android.widget.TextView;

/**
 * The view a video plays in: its root (a FrameLayout), the subtitle text over it, and the play time
 * (in seconds, -1 before playing) that what it shows follows.
 */
public interface PlayerView {

    View getRoot();

    TextView getSubTitleView();

    void setTime(int seconds);
}
