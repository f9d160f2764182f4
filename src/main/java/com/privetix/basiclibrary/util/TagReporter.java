/*
 * Sends the current tag, together with AppConfig identifiers, URL, device id and a timestamp, as a
 * JSON monitor event. It clears the stored tag in memory and in preferences just before sending.
 */
package com.privetix.basiclibrary.util;

import com.privetix.aprsdk.ApMobileSDK;
import com.privetix.basiclibrary.config.AppConfig;

import org.json.JSONObject;

public class TagReporter {
    private static void clearTag(){
        AppConfig.getInstance().setTag("");
        PreferenceUtils.putString(AppConfig.getInstance().getContext(), "bs_privetix_basic_info", "bs_tag", "");
    }

    /**
     * The tag is read into the JSON before clearTag runs, so the report keeps its value. If a put
     * throws, the tag is not cleared.
     */
    public static void updateTagInfo(){
        JSONObject json = new JSONObject();
        try {
            json.put("tag", AppConfig.getInstance().getTag());
            json.put("apaky", AppConfig.getInstance().getCurrentApaky());
            json.put("apatg", AppConfig.getInstance().getCurrentApatg());
            json.put("currentUrl", AppConfig.getInstance().getCurrentUrl());
            json.put("device", AppConfig.getInstance().getDiviceId());
            // The time is in whole seconds, not milliseconds.
            json.put("time", System.currentTimeMillis() / 1000);
            clearTag();
            ApMobileSDK.newInstance().appMonitor("basic.tag", "0", json.toString());
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
