/*
 * Holds two independent flags, one for general network availability and one for Wi-Fi. The setters
 * do not tie them together, so wifiAvailable can be true while networkAvailable is false.
 */
package com.privetix.web.state;

public class NetworkState {
    private boolean networkAvailable;
    private boolean wifiAvailable;

    public boolean isNetworkAvailable() {
        return networkAvailable;
    }

    public void setNetworkAvailable(boolean networkAvailable) {
        this.networkAvailable = networkAvailable;
    }

    public boolean isWifiAvailable() {
        return wifiAvailable;
    }

    public void setWifiAvailable(boolean wifiAvailable) {
        this.wifiAvailable = wifiAvailable;
    }
}
