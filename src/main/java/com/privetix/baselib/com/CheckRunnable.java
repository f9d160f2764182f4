package com.privetix.baselib.com;

/**
 * Checks the layout's position for a keyboard change. A reported change moves the layout again,
 * so the check that its next layout would post is skipped.
 */
class CheckRunnable implements Runnable {
    private final KeyboardListenRelativeLayout layout;

    CheckRunnable(KeyboardListenRelativeLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        if (layout.checkKeyboardState()) {
            layout.skipCheck = 1;
        }
    }
}
