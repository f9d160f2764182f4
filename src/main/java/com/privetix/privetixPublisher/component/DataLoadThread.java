package com.privetix.privetixPublisher.component;

/**
 * Hands the filling of the list to the main thread once the screen has been set up.
 */
class DataLoadThread extends Thread {
    private final GameList list;

    DataLoadThread(GameList list) {
        this.list = list;
    }

    @Override
    public void run() {
        list.uiHandler.sendEmptyMessage(0);
    }
}
