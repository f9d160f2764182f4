package com.switfpass.pay.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.switfpass.pay.bean.RequestMsg;

/**
 * Stand-in for the SwiftPass SDK's pay plugin. The real one opens SwiftPass's WeChat H5 payment
 * page and hands the result back through onActivityResult ("resultCode"). Here no page can run:
 * UnpaidActivity, declared in the manifest, finishes at once with resultCode "unpaid", so the
 * caller hears that nothing was paid.
 */
public class PayPlugin {

    public static void unifiedH5Pay(Activity activity, RequestMsg msg) {
        activity.startActivityForResult(new Intent(activity, UnpaidActivity.class), 0x2000);
    }

    public static class UnpaidActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            Intent result = new Intent();
            result.putExtra("resultCode", "unpaid");
            setResult(RESULT_OK, result);
            finish();
        }
    }
}
