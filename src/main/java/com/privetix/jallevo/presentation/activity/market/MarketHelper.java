package com.privetix.jallevo.presentation.activity.market;

/**
 * Where the material market keeps what it downloads: one folder per material type under
 * market/ (type 5: the pictures and GIFs laid over a story).
 */
public class MarketHelper {

    public static String getMarketSavaDirNameByType(int type) {
        return "type" + type;
    }
}
