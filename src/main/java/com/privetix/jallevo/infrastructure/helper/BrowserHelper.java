package com.privetix.jallevo.infrastructure.helper;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.privetix.jallevo.presentation.activity.PaiWebViewActivity;

/**
 * Opens a web address: in the app's own web screen (PaiWebViewActivity, which loads the extra
 * "url"; "title" is the web screens' extra for the page's name) or in the system's browser.
 */
public class BrowserHelper {

    /**
     * From a page: its fragment hears the screen's result under requestCode.
     */
    public static void openUrl(Fragment fragment, String url, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        ActivityLauncher.startActivity(fragment, PaiWebViewActivity.class, bundle, requestCode);
    }

    public static void openUrl(Activity activity, String url, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", title);
        ActivityLauncher.startActivity(activity, PaiWebViewActivity.class, bundle);
    }

    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(context, PaiWebViewActivity.class);
        intent.putExtra("url", url);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        ActivityLauncher.startActivity(context, intent);
    }

    public static void openExternalBrowser(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
