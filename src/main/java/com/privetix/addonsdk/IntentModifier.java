/*
 * Redirects outgoing intents to a container activity, packing the original extras into one byte
 * array, and unpacks that array on the way back. encode points the intent at a container activity
 * in the given context and keeps the addon path, target class and window flag entries as plain
 * extras beside the serialized original bundle. decode swaps the extras for the deserialized
 * bundle. init sets the default addon path, default container name and per-class container index
 * that every later encode reads.
 */
package com.privetix.addonsdk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.privetix.addonsdk.proxyAPI.ProxyAPI;
import com.privetix.protocols.common.ParcelHelper;

import java.util.Map;

public final class IntentModifier {
    private static String sDefaultAddonApkPath = "";
    private static String sDefaultContainerActivityName;
    private static Map<String, Integer> sSpecalContainerActivityIndex;

    public static Intent decode(Intent intent) {
        if (null == intent) {
            return intent;
        }
        Bundle bundle = intent.getExtras();
        if (null == bundle) {
            return intent;
        }
        // Only intents that carry the packed array are unpacked; a null array under that key
        // leaves the intent as received.
        if (bundle.containsKey("_intent_bundle_bytes")) {

            byte[] buf = bundle.getByteArray("_intent_bundle_bytes");
            if (buf != null) {
                bundle = (Bundle) ParcelHelper.byteArray2parcelable(buf);
                intent.replaceExtras(bundle);
            }

        }
        return intent;
    }


    public static Intent encode(Intent intent, Context context) {
        // A null context or null intent is returned as given with nothing changed.
        if( null == context ) return intent;

        if (null == intent)
            return intent;

        Bundle bundle = intent.getExtras();
        if (null == bundle)
            bundle = new Bundle();

        // An intent that is already packed is returned unchanged, so encoding twice never nests
        // one packed bundle inside another.
        if (bundle.containsKey("_intent_bundle_bytes")) {
            return intent;
        }

        // A per-intent addon path overrides the default from init. An empty path or the host
        // marker path leaves the intent's target and extras as they are.
        String addonApkPath = bundle.getString("__target_activity_addonpath__");
        if( null == addonApkPath ) {
            addonApkPath = sDefaultAddonApkPath;
        }
        if( !TextUtils.isEmpty(addonApkPath) && !addonApkPath.equals("<host>.apk") ) {
            String className = null;
            if ( null != intent.getComponent() ) {
                className = intent.getComponent().getClassName();
            }
            // The target class comes from the explicit component first, then from the extra.
            if( null == className ) {
                className = bundle.getString("__target_activity_class__");
            }
            String containerActivityName = IntentModifier.sDefaultContainerActivityName;
            // A class in the index picks a container by position in ProxyAPI's name list. An index
            // past the end keeps the default; for example, index 3 with three names falls back.
            if(sSpecalContainerActivityIndex != null && sSpecalContainerActivityIndex.containsKey(className)) {
                int index = sSpecalContainerActivityIndex.get(className);
                if( index < ProxyAPI.getContainerActivityNames().length)
                    containerActivityName = ProxyAPI.getContainerActivityNames()[index];
            }
            intent.setClassName(context, containerActivityName);

            int flag = bundle.getInt("window_flag", 0);
            int mask = bundle.getInt("window_mask", 0);
            int[] windowFlagArray = bundle.getIntArray("window_flag_array");
            Bundle newBundle = new Bundle();
            newBundle.putString("__target_activity_addonpath__", addonApkPath);
            newBundle.putString("__target_activity_class__", className);
            newBundle.putInt("window_flag", flag);
            newBundle.putInt("window_mask", mask);
            if (windowFlagArray != null && windowFlagArray.length > 0) {
                newBundle.putIntArray("window_flag_array", windowFlagArray);
            }
            // Serializes the whole original bundle, not newBundle, so every original extra
            // survives the round trip through decode.
            byte[] stream = ParcelHelper.parcelable2byteArray(bundle);
            newBundle.putByteArray("_intent_bundle_bytes", stream);
            intent.replaceExtras(newBundle);
        }

        return intent;
    }

    public static void init(String defaultAddonApkPath, String containerActivityName, Map<String, Integer> specalContainerActivityIndex) {
        IntentModifier.sDefaultAddonApkPath = defaultAddonApkPath;
        IntentModifier.sDefaultContainerActivityName = containerActivityName;
        IntentModifier.sSpecalContainerActivityIndex = specalContainerActivityIndex;
    }
}
