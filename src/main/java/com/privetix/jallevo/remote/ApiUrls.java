package com.privetix.jallevo.remote;

/**
 * Addresses of the site's pages that the app opens.
 */
public class ApiUrls {
    static final String HOME_URL = "http://m.videoapp.example/mobile/apps/apps.php?module=space&func=index&bid=";

    /**
     * A user's home page on the site.
     */
    public static String getHomeUrl(String bid) {
        return HOME_URL + bid;
    }
}
