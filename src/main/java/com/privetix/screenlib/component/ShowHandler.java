/*
 * Bound to the main looper, so each visibility change asked for by ShowAnimThread's messages
 * happens on the UI thread; each message number selects one change.
 */
package com.privetix.screenlib.component;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

/**
 * The steps of ShowView's demonstration: a tap on the small control (its circles), the large
 * control opening with its tips, and back. Step 10 ends the run and starts the next one while the
 * view is on screen.
 */
class ShowHandler extends Handler {
    private final ShowView view;

    ShowHandler(ShowView view) {
        super(Looper.getMainLooper());
        this.view = view;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // Steps 1 and 2 show the small control's inner circle, then its outer one.
            case 1:
                view.smallCircleSmall.setVisibility(View.VISIBLE);
                break;
            case 2:
                view.smallCircleBig.setVisibility(View.VISIBLE);
                break;
            // Step 3 hides the small control together with its circles and shows the large one, so
            // the small control is back without circles when step 9 shows it again.
            case 3:
                view.smallCircleSmall.setVisibility(View.GONE);
                view.smallCircleBig.setVisibility(View.GONE);
                view.smallLayout.setVisibility(View.GONE);
                view.largeLayout.setVisibility(View.VISIBLE);
                break;
            case 4:
                view.largeCircleSmall.setVisibility(View.VISIBLE);
                break;
            case 5:
                view.largeCircleBig.setVisibility(View.VISIBLE);
                break;
            case 6:
                view.largeTipsPress.setVisibility(View.VISIBLE);
                break;
            case 7:
                view.largeTipsFind.setVisibility(View.VISIBLE);
                break;
            case 8:
                view.largeHide.setVisibility(View.VISIBLE);
                break;
            case 9:
                view.largeLayout.setVisibility(View.GONE);
                view.smallLayout.setVisibility(View.VISIBLE);
                break;
            case 10:
                // animating is cleared first; the next run starts only while the view is attached,
                // since getWindowToken returns null once it has left its window, and the
                // demonstration then stops.
                view.animating = false;
                if (view.getWindowToken() != null) {
                    view.startAnimation();
                }
                break;
            default:
                break;
        }
    }
}
