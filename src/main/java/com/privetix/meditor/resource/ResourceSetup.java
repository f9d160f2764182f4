/*
 * Copies bundled assets into app directories: native libraries from the lib asset folder into the
 * files directory, and filter images from filters into the directory from AppDirs.getFilterDir.
 * setupResources runs both passes, libraries first, and passes one overlap flag to AssetCopier, so
 * existing files are either all replaced or all kept.
 */
package com.privetix.meditor.resource;

import android.content.Context;
import android.util.Log;

import com.privetix.meditor.utils.AppDirs;

public class ResourceSetup {
    private static final String TAG = ResourceSetup.class.getName();

    /**
     * Each name is copied from filters/<name> to the same name in the filter directory. A failing
     * file is logged and skipped, and the loop goes on.
     */
    private static void copyFilterAssets(Context context, boolean overlap) {
        String[] filterResources = new String[] { "lookup_amatorka.png", "lomo_map.png", "vignette_map.png", "tex2file.png", "nmap.png",
                "amaro_map.png", "blackboard.png", "overlay_map.png", "brannan_process.png", "brannan_blowout.png", "brannan_contrast.png",
                "brannan_luma.png", "brannan_screen.png", "earlybird_curves.png", "earlybird_overlay_map.png", "earlybird_blowout.png",
                "earlybird_map.png", "edge_burn.png", "hefe_map.png", "hefe_gradient_map.png", "hefe_soft_light.png", "hefe_metal.png",
                "hudson_background.png", "hudson_map.png", "inkwell_map.png", "kelvin_map.png", "nashville_map.png", "rise_map.png",
                "sierra_vignette.png", "sierra_map.png", "sutro_metal.png", "soft_light.png", "sutro_edge_burn.png", "sutro_curves.png",
                "toaster_metal.png", "toaster_soft_light.png", "toaster_curves.png", "toaster_overlay_map_warm.png", "toaster_color_shift.png",
                "valencia_map.png", "valencia_gradient_map.png", "walden_map.png", "xpro_map.png", };

        AssetCopier assetCopier = new AssetCopier(context.getAssets());

        Log.d(TAG, "setFilterResources ");
        for (int i = 0; i < filterResources.length; i++) {
            String name = filterResources[i];
            // If the target directory does not exist, createNewFile inside AssetCopier throws and
            // that file is only logged.
            assetCopier.copyAssertFile("filters/" + name, AppDirs.getFilterDir(context) + "/" + name, overlap);
        }
    }

    /**
     * Six .so files are copied flat into the files directory itself, not into a subfolder.
     */
    private static void copyLibraryAssets(Context context, boolean overlap) {
        String[] libs = new String[] { "libformat.so", "libme.so", "libomxcodec.so", "libomxcodec15Plus.so", "libomxcodec19Plus.so",
                "libomxcodec23Plus.so", };
        AssetCopier assetCopier = new AssetCopier(context.getAssets());

        Log.d(TAG, "setLibrary ");
        for (int i = 0; i < libs.length; i++) {
            String name = libs[i];
            assetCopier.copyAssertFile("lib/" + name, AppDirs.getFilesDir(context) + "/" + name, overlap);
        }
    }

    /**
     * With overlap true, every file is refreshed from the assets; with false, only missing files
     * are copied and older copies stay.
     */
    public static void setupResources(Context context, boolean overlap) {
        Log.d(TAG, "setupResources overlap:" + overlap);
        // Both passes run on the calling thread, and each runs whatever happens to files in the
        // other.
        copyLibraryAssets(context, overlap);
        copyFilterAssets(context, overlap);
    }
}
